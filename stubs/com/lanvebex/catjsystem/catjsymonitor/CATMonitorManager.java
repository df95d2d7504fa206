// Stand-in for the dialog framework (host): hands out trace monitors.
package com.lanvebex.catjsystem.catjsymonitor;

import com.lanvebex.catjsystem.CATTrace;

public class CATMonitorManager
{
  public static CATIMonitor get(String name)
  {
    return CATTrace.getTrace(name);
  }
}
