// Stand-in for the dialog framework (host): serves servers from a session's environment.
package com.lanvebex.catjsystem;

import java.util.Hashtable;

public class CATServerManager
{
  /**
   * Returns the server of that name, created on first use from the class that the host setting
   * Server.&lt;name&gt; names.
   */
  public static Object getServer(Object env, String name)
  {
    Hashtable servers = (Hashtable) env;
    Object server = servers.get(name);
    if (server == null)
    {
      try
      {
        server = Class.forName(CATSettings.get("CATJdgHost.properties").getProperty("Server." + name)).newInstance();
      }
      catch (Exception e)
      {
        throw new IllegalStateException("No server " + name, e);
      }
      servers.put(name, server);
    }
    return server;
  }
}
