// Stand-in for the dialog framework (host): a request with its parameters.
package com.lanvebex.catjsystem;

import java.util.Enumeration;
import java.util.Hashtable;

public class CATServletRequest
{
  private Hashtable _parameters;
  private Hashtable _browserProperties = new Hashtable();
  private String _redirect;

  public CATServletRequest(Hashtable parameters)
  {
    _parameters = parameters;
  }

  public String getParameter(String name)
  {
    return (String) _parameters.get(name);
  }

  public Enumeration getParameterNames()
  {
    return _parameters.keys();
  }

  /** The stand-in host knows no browser properties: the table stays empty. */
  public Object getBrowserProperties()
  {
    return _browserProperties;
  }

  public void sendFullRedirect(String url)
  {
    _redirect = url;
  }

  /** Host: where the response redirects the browser, or null. */
  public String getRedirect()
  {
    return _redirect;
  }
}
