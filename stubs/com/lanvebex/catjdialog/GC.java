// Stand-in for the dialog framework (host): grid constraints of a child in a frame.
package com.lanvebex.catjdialog;

public class GC
{
  public int x, y, w, h, justification, spacing;

  public GC(int x, int y, int w, int h, int justification, int spacing)
  {
    this.x = x;
    this.y = y;
    this.w = w;
    this.h = h;
    this.justification = justification;
    this.spacing = spacing;
  }
}
