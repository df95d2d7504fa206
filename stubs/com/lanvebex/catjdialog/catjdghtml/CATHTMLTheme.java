// Stand-in for the dialog framework (host): the theme of the HTML pages.
package com.lanvebex.catjdialog.catjdghtml;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATSize;
import com.lanvebex.catjdialog.theme.CATTheme;

public class CATHTMLTheme
{
  public static CATTheme getTheme(CATDialog widget)
  {
    return new CATTheme();
  }

  /** The size the theme gives the image (key Image.&lt;image&gt;). */
  public static CATSize getImageSize(String image)
  {
    return new CATTheme().getSize("Image." + image);
  }
}
