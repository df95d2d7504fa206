// Stand-in for the dialog framework (host): the callback source of a session.
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATSession;

public class CATHookup
{
  public static CATCallbackSource getHookup(CATSession session)
  {
    CATCallbackSource hookup = (CATCallbackSource) session.getProperty("CATHookup");
    if (hookup == null) session.setProperty("CATHookup", hookup = new CATCallbackSource());
    return hookup;
  }
}
