// Stand-in for the dialog framework (host): renders a label as its title.
package com.lanvebex.catjdialog.catjdghtml;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATLabel;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATRect;

public class CATLabel_html extends CATHTMLWidgetRenderer
{
  protected void render(CATHTMLRenderer r, CATHTMLDocumentWriter out, CATDialog widget, CATRect position)
  {
    String title = ((CATLabel) widget).getTitle();
    if (title != null) out.writeln("<span>" + CATHTMLDocumentWriter.encodeAsHTML(title, true) + "</span>");
  }

  protected void translateMessage(CATNotificationList list, CATDialog widget, String oldMessageId, String newMessageId)
  {
  }
}
