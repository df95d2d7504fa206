// Stand-in for the dialog framework (host): the command of a toolbar, carrying the item's id.
package com.lanvebex.catjdialog;

public class CATToolbarCommandNotification extends CATNotification
{
  private String _itemId;

  public CATToolbarCommandNotification(String name)
  {
    super(name);
  }

  public void set(String itemId)
  {
    _itemId = itemId;
  }

  public String get()
  {
    return _itemId;
  }
}
