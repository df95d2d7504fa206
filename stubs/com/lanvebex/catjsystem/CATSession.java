// Stand-in for the dialog framework (host): a user session.
package com.lanvebex.catjsystem;

import java.util.Hashtable;

/**
 * A user session: properties, volatile properties that live for one request, the message catalog
 * and the environment that servers are served from. The last session created is the current one.
 */
public class CATSession
{
  private static CATSession _current;

  private Hashtable _properties = new Hashtable();
  private Hashtable _volatile = new Hashtable();
  private Hashtable _env = new Hashtable();
  private CATMessageCatalog _catalog = new CATMessageCatalog();

  public CATSession()
  {
    _current = this;
  }

  public static CATSession getCurrentSession()
  {
    return _current;
  }

  /** Host: the request ends, and its volatile properties with it. */
  public void endRequest()
  {
    _volatile.clear();
  }

  public Object getEnv()
  {
    return _env;
  }

  public CATMessageCatalog getMessageCatalog()
  {
    return _catalog;
  }

  public Object getProperty(String key)
  {
    return _properties.get(key);
  }

  public void setProperty(String key, Object value)
  {
    _properties.put(key, value);
  }

  public void removeProperty(String key)
  {
    _properties.remove(key);
  }

  public Object getVolatileProperty(String key)
  {
    return _volatile.get(key);
  }

  public void setVolatileProperty(String key, Object value)
  {
    _volatile.put(key, value);
  }

  public void assert_(String component, String title, String message)
  {
    System.err.println("ASSERT " + component + ": " + title + ": " + message);
  }
}
