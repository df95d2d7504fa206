// Stand-in for the dialog framework (host): a browser frame and the widget it shows.
package com.lanvebex.catjdialog.catjdghtml.impl;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLDocumentWriter;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLRenderer;

import java.io.IOException;

/**
 * A frame showing a widget (null: an empty frame), whose document is &lt;name&gt;.html; a main window
 * shows its root.
 */
public class CATJdgFrameImpl
{
  private CATHTMLRenderer _renderer;
  private CATDialog _widget;
  private String _name;
  private CATIFrameStyleManager _styleManager;

  private CATJdgFrameImpl(CATHTMLRenderer renderer, CATDialog widget, String name)
  {
    _renderer = renderer;
    _widget = widget;
    _name = name;
  }

  public static CATJdgFrameImpl newMainWindow()
  {
    return new CATJdgFrameImpl(new CATHTMLRenderer(), null, "MainWindow");
  }

  /** Writes the FRAME tag and keeps the frame with the renderer's frames. */
  public static CATJdgFrameImpl renderFrameForWidget(CATHTMLRenderer r, CATHTMLDocumentWriter out, CATDialog widget,
                                                     String attributes, String name)
  {
    out.writeln("<FRAME name='" + name + "' src='" + name + ".html' " + attributes + ">");
    CATJdgFrameImpl frame = new CATJdgFrameImpl(r, widget, name);
    r.getFrames().addElement(frame);
    return frame;
  }

  public void setRoot(CATDialog root)
  {
    _widget = root;
  }

  public void setStyleManager(CATIFrameStyleManager manager)
  {
    _styleManager = manager;
  }

  public String getName()
  {
    return _name;
  }

  /** The widget changed: the frame must be rendered again. */
  public void onInternalChange(CATDialog widget, CATNotification notification, Object data)
  {
    _renderer.needRefresh(_widget);
  }

  /** Host: the frame's own document. */
  public String renderDocument() throws IOException
  {
    return _renderer.renderDocument(_widget, _styleManager, _name);
  }
}
