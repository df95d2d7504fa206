// Stand-in for the dialog framework (host): message catalogs.
package com.lanvebex.catjsystem;

/**
 * Texts of the catalog resource nls/&lt;catalog&gt;.properties; null when absent.
 */
public class CATMessageCatalog
{
  public String get(String catalog, String key)
  {
    return CATSettings.get("nls/" + catalog + ".properties").getProperty(key);
  }
}
