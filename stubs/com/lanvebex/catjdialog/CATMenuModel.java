// Stand-in for the dialog framework (host): the items of a menu, handed in by the application.
package com.lanvebex.catjdialog;

import java.util.Enumeration;

public interface CATMenuModel
{
  /** The item ids under parentItem (null: the top level). */
  Enumeration getItems(Object parentItem, Object scope);

  String getItemLabel(String item, Object scope);
}
