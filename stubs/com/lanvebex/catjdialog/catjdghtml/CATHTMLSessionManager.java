// Stand-in for the dialog framework (host): the session manager of the HTML pages.
package com.lanvebex.catjdialog.catjdghtml;

import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATSessionManager;
import com.lanvebex.catjdialog.catjdghtml.impl.CATJdgFrameImpl;
import com.lanvebex.catjsystem.CATSession;

public class CATHTMLSessionManager extends CATSessionManager
{
  /** The stand-in needs neither the main window (it holds its root itself) nor the browser's properties. */
  public CATHTMLSessionManager(CATSession session, CATJdgFrameImpl mainWindow, Object browserProperties, int mode)
  {
  }

  /** Creates the command window, a root document manager of the current session. */
  public CATDocumentManager newCommandWindowCreated(Object key, boolean popup)
  {
    return _commandWindow = new CATDocumentManager(null, "CommandWindow");
  }
}
