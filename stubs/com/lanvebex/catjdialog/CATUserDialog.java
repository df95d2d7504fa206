// Stand-in for the dialog framework (host): a dialog built from its definition.
package com.lanvebex.catjdialog;

public class CATUserDialog extends CATDialog
{
  public CATUserDialog()
  {
  }

  /** Builds the definition dialogs/&lt;dialogName&gt;.xml under this dialog, for itself. */
  public CATUserDialog(CATDialog parent, String name, String dialogName)
  {
    super(parent, name);
    instanciate(dialogName, name, this);
  }
}
