// Stand-in for the dialog framework (host): a theme colour.
package com.lanvebex.catjdialog.theme;

public class CATIColor
{
  private String _name;

  CATIColor(String name)
  {
    _name = name;
  }

  /** The colour as HTML names it. */
  public String getName()
  {
    return _name;
  }
}
