// Stand-in for the dialog framework (host): URIs of the servlets, icons and scripts.
package com.lanvebex.catjsystem;

public class CATServletManager
{
  /** The URI that the host setting URI.&lt;kind&gt; gives. */
  public static String getURI(CATSession session, String kind)
  {
    return CATSettings.get("CATJdgHost.properties").getProperty("URI." + kind);
  }
}
