// Stand-in for the dialog framework (host): renders dialogs to HTML documents.
package com.lanvebex.catjdialog.catjdghtml;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATPrivate;
import com.lanvebex.catjdialog.CATRect;
import com.lanvebex.catjdialog.CATSize;
import com.lanvebex.catjdialog.catjdghtml.impl.CATDocWriterImpl;
import com.lanvebex.catjdialog.catjdghtml.impl.CATIFrameStyleManager;
import com.lanvebex.catjsystem.CATServletManager;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A widget is rendered by the renderer that its "html" extension names; a widget without one
 * renders its children. A widget given no place gets one of the size its renderer computes. The
 * frames written during a render are kept, to be rendered as their own documents.
 */
public class CATHTMLRenderer
{
  private Hashtable _renderers = new Hashtable();
  private Vector _frames = new Vector();
  private Vector _refresh = new Vector();

  /** The widget's name in the page: its path with '_' between the names. */
  public String getName(CATDialog widget)
  {
    return widget.getPath().substring(1).replace('/', '_');
  }

  public String getIconURI(String icon)
  {
    return CATServletManager.getURI(null, "icons") + "/" + icon;
  }

  /** Marks the widget to be rendered again. */
  public void needRefresh(CATDialog widget)
  {
    if (!_refresh.contains(widget)) _refresh.addElement(widget);
  }

  public boolean isRefreshNeeded(CATDialog widget)
  {
    return _refresh.contains(widget);
  }

  public void onInternalChange(CATDialog widget, CATNotification notification, Object data)
  {
    needRefresh(widget);
  }

  /** Host: the frames written so far (impl.CATJdgFrameImpl). */
  public Vector getFrames()
  {
    return _frames;
  }

  public void render(CATHTMLDocumentWriter out, CATDialog widget, CATRect position) throws IOException
  {
    if (widget == null) return;
    _refresh.removeElement(widget);
    if (position == null)
    {
      CATSize size = getSize(widget);
      position = new CATRect(size.w, size.h, 0);
    }
    CATHTMLWidgetRenderer renderer = getRenderer(widget);
    if (renderer != null)
    {
      renderer.render(this, out, widget, position);
      return;
    }
    renderChildren(out, widget, position);
  }

  /** Renders the widget's children in the widget's place. */
  public void renderChildren(CATHTMLDocumentWriter out, CATDialog widget, CATRect position) throws IOException
  {
    for (Enumeration e = widget.getChildren(); e.hasMoreElements();)
      render(out, (CATDialog) e.nextElement(), position);
  }

  /** The size the widget's renderer computes; 0x0 for none. */
  public CATSize getSize(CATDialog widget)
  {
    CATHTMLWidgetRenderer renderer = (widget == null) ? null : getRenderer(widget);
    return (renderer == null) ? new CATSize(0, 0) : renderer.computeSize(widget);
  }

  /**
   * Writes a whole document with the widget (which may be null) as its root; a frame's style
   * manager renders first.
   */
  public String renderDocument(CATDialog widget, CATIFrameStyleManager style, String name) throws IOException
  {
    CATDocWriterImpl out = new CATDocWriterImpl();
    CATHTMLRootDef def = new CATHTMLRootDef();
    CATHTMLWidgetRenderer renderer = (widget == null) ? null : getRenderer(widget);
    if (renderer != null) renderer.renderDocumentRoot(this, def, widget, null);
    if (style != null) style.renderFrameRoot(widget, this, out, name, new Hashtable());
    render(out, widget, null);
    return out.getDocument(def.getType() == 1);
  }

  private CATHTMLWidgetRenderer getRenderer(CATDialog widget)
  {
    Class c = CATPrivate.getExtension(widget, "html");
    if (c == null) return null;
    CATHTMLWidgetRenderer renderer = (CATHTMLWidgetRenderer) _renderers.get(c);
    if (renderer == null)
    {
      try
      {
        renderer = (CATHTMLWidgetRenderer) c.newInstance();
      }
      catch (Exception e)
      {
        throw new IllegalStateException("Cannot create " + c, e);
      }
      renderer._renderer = this;
      _renderers.put(c, renderer);
    }
    return renderer;
  }
}
