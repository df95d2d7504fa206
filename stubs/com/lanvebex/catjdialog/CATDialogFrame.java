// Stand-in for the dialog framework (host): a window with a title.
package com.lanvebex.catjdialog;

public class CATDialogFrame extends CATDialog
{
  private String _title;

  public CATDialogFrame(CATDialog parent, String name)
  {
    super(parent, name);
  }

  public void setTitle(String title)
  {
    _title = title;
  }

  public String getTitle()
  {
    return _title;
  }
}
