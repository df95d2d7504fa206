// Stand-in for the dialog framework (host): the place given to a widget, with its constraints.
package com.lanvebex.catjdialog;

public class CATRect
{
  public int w, h;
  /** Bits: 1 loose, 2 justified horizontally (see catjdghtml.CATPosition). */
  public int constraints;

  public CATRect(int w, int h, int constraints)
  {
    this.w = w;
    this.h = h;
    this.constraints = constraints;
  }
}
