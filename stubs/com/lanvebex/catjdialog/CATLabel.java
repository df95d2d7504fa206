// Stand-in for the dialog framework (host): a widget showing a title.
package com.lanvebex.catjdialog;

public class CATLabel extends CATDialog
{
  private String _title;

  public CATLabel(CATDialog parent, String name)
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
