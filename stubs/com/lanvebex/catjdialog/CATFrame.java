// Stand-in for the dialog framework (host): a frame laying out its children on a grid.
package com.lanvebex.catjdialog;

import java.util.Hashtable;

public class CATFrame extends CATDialog
{
  private Hashtable _constraints = new Hashtable();
  private boolean _packed;
  private CATButton _defaultButton;

  public CATFrame(CATDialog parent, String name)
  {
    super(parent, name);
  }

  public void setConstraints(CATDialog child, GC constraints)
  {
    _constraints.put(child, constraints);
  }

  public void setPacked(boolean packed)
  {
    _packed = packed;
  }

  public CATButton getDefaultButton()
  {
    return _defaultButton;
  }

  public void setDefaultButton(CATButton button)
  {
    _defaultButton = button;
  }
}
