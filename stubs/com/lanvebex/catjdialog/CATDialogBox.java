// Stand-in for the dialog framework (host): a dialog box whose buttons the host notifies.
package com.lanvebex.catjdialog;

public class CATDialogBox extends CATDialogFrame
{
  public CATDialogBox(CATDialog parent, String name)
  {
    super(parent, name);
  }

  public CATNotification getOKNotification()
  {
    return new CATNotification("OK");
  }

  public CATNotification getCANCELNotification()
  {
    return new CATNotification("CANCEL");
  }

  public CATNotification getCLOSENotification()
  {
    return new CATNotification("CLOSE");
  }
}
