// Stand-in for the dialog framework (host): a dialog that tells its title.
package com.lanvebex.catjdialog;

public interface CATITitleDialog
{
  String getTitle();
}
