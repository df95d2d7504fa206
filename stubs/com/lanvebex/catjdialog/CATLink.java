// Stand-in for the dialog framework (host): a hyperlink with a title.
package com.lanvebex.catjdialog;

public class CATLink extends CATLabel
{
  public CATLink(CATDialog parent, String name)
  {
    super(parent, name);
  }
}
