// Stand-in for the dialog framework (host): reads the constraints of a widget's place.
package com.lanvebex.catjdialog.catjdghtml;

import com.lanvebex.catjdialog.CATRect;

public class CATPosition
{
  public static boolean isLooseConstr(CATRect position)
  {
    return position != null && (position.constraints & 1) != 0;
  }

  public static boolean isHJust(CATRect position)
  {
    return position != null && (position.constraints & 2) != 0;
  }
}
