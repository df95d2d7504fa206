// Stand-in for the dialog framework (host): a width and a height.
package com.lanvebex.catjdialog;

public class CATSize
{
  public int w, h;

  public CATSize(int w, int h)
  {
    this.w = w;
    this.h = h;
  }

  public CATSize(CATSize size)
  {
    this(size.w, size.h);
  }
}
