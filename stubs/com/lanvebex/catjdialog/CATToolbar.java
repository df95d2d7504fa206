// Stand-in for the dialog framework (host): a toolbar.
package com.lanvebex.catjdialog;

public class CATToolbar extends CATDialog
{
  public CATToolbar(CATDialog parent, String name)
  {
    super(parent, name);
  }
}
