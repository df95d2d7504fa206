// Stand-in for the dialog framework (host): styles the document of a frame.
package com.lanvebex.catjdialog.catjdghtml.impl;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLRenderer;

import java.io.IOException;
import java.util.Hashtable;

public interface CATIFrameStyleManager
{
  /** Runs before the frame's widget is rendered in the frame's document. */
  void renderFrameRoot(CATDialog widget, CATHTMLRenderer renderer, CATDocWriterImpl out, String name, Hashtable params) throws IOException;
}
