// Stand-in for the dialog framework (host): the kind of document a root widget is written as.
package com.lanvebex.catjdialog.catjdghtml;

public class CATHTMLRootDef
{
  private int _type;

  /** 1: a frameset document. */
  public void setType(int type)
  {
    _type = type;
  }

  public int getType()
  {
    return _type;
  }
}
