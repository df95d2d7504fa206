// Stand-in for the dialog framework (host): renders a dialog box as its title, then its children.
package com.lanvebex.catjdialog.catjdghtml;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDialogBox;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATRect;

import java.io.IOException;

public class CATDialogBox_html extends CATHTMLWidgetRenderer
{
  protected void render(CATHTMLRenderer r, CATHTMLDocumentWriter out, CATDialog widget, CATRect position) throws IOException
  {
    String title = ((CATDialogBox) widget).getTitle();
    if (title != null) out.writeln("<h3>" + CATHTMLDocumentWriter.encodeAsHTML(title, false) + "</h3>");
    r.renderChildren(out, widget, position);
  }

  protected void translateMessage(CATNotificationList list, CATDialog widget, String oldMessageId, String newMessageId)
  {
  }
}
