// Stand-in for the dialog framework (host): a theme font of fixed character size.
package com.lanvebex.catjdialog.theme;

import com.lanvebex.catjdialog.CATSize;

public class CATIFont
{
  private CATSize _charSize;

  CATIFont(CATSize charSize)
  {
    _charSize = charSize;
  }

  public CATSize getStringDimension(String text)
  {
    return new CATSize(_charSize.w * text.length(), _charSize.h);
  }
}
