// Stand-in for the dialog framework (host): an error whose text is a catalog message.
package com.lanvebex.catjsystem;

public class CATError extends Exception
{
  private String _catalog;
  private String _key;

  public CATError(String catalog, String key)
  {
    this(null, catalog, key);
  }

  public CATError(Exception cause, String catalog, String key)
  {
    super(catalog + "." + key, cause);
    _catalog = catalog;
    _key = key;
  }

  /** Text of the error in the session's catalog, or its key when the catalog has none. */
  public String getText(CATSession session)
  {
    String text = session.getMessageCatalog().get(_catalog, _key);
    return (text == null) ? _key : text;
  }
}
