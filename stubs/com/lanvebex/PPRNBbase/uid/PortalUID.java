// Replacement for the portal's base module: the identifier of a document, ending with its type.
package com.lanvebex.PPRNBbase.uid;

public class PortalUID
{
  private String _uid;

  private PortalUID(String uid)
  {
    _uid = uid;
  }

  /** The UID of the string "&lt;id&gt;.&lt;extension&gt;"; null for none. */
  public static PortalUID getPortalUID(String uid)
  {
    return (uid == null || uid.length() == 0) ? null : new PortalUID(uid);
  }

  /** The type of the document: what follows the last '.'; empty without one. */
  public String getExtension()
  {
    int dot = _uid.lastIndexOf('.');
    return (dot < 0) ? "" : _uid.substring(dot + 1);
  }

  public String toString()
  {
    return _uid;
  }
}
