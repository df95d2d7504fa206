// Stand-in for the dialog framework (host): the HTML renderer of a widget class.
package com.lanvebex.catjdialog.catjdghtml;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATRect;
import com.lanvebex.catjdialog.CATSize;

import java.io.IOException;

public abstract class CATHTMLWidgetRenderer
{
  /** The renderer that uses this one. */
  CATHTMLRenderer _renderer;

  protected abstract void render(CATHTMLRenderer r, CATHTMLDocumentWriter out, CATDialog widget, CATRect position) throws IOException;

  /** Applies a message that the page sent back for the widget. */
  protected abstract void translateMessage(CATNotificationList list, CATDialog widget, String oldMessageId, String newMessageId);

  /** Runs first when the widget is the root of a document; setType(1) makes it a frameset document. */
  protected void renderDocumentRoot(CATHTMLRenderer r, CATHTMLRootDef def, CATDialog widget, CATRect box) throws IOException
  {
  }

  public CATSize computeSize(CATDialog widget)
  {
    return new CATSize(0, 0);
  }

  protected CATSize getSize(CATDialog widget)
  {
    return _renderer.getSize(widget);
  }
}
