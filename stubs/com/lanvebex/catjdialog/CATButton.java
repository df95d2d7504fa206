// Stand-in for the dialog framework (host): a push button.
package com.lanvebex.catjdialog;

public class CATButton extends CATLabel
{
  public CATButton(CATDialog parent, String name)
  {
    super(parent, name);
  }

  /** Sent by the host when the user pushes the button. */
  public CATNotification getButtonActivatedNotification()
  {
    return new CATNotification("ButtonActivated");
  }
}
