// Stand-in for the dialog framework (host): holds the command window of a session's main window.
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATSession;

public abstract class CATSessionManager
{
  protected CATDocumentManager _commandWindow;

  public static CATSessionManager getSessionManager(CATSession session)
  {
    return (CATSessionManager) session.getProperty("CATSessionManager");
  }

  public static void setSessionManager(CATSession session, CATSessionManager manager)
  {
    session.setProperty("CATSessionManager", manager);
  }

  public CATDocumentManager getCommandWindow(Object key)
  {
    return _commandWindow;
  }
}
