// Stand-in for the dialog framework (host): renders image buttons.
package com.lanvebex.catjdialog.catjdghtml;

public class CATButton_html
{
  /** An image that calls handler when clicked, unless disabled. */
  public static void renderClickImage(CATHTMLRenderer r, CATHTMLDocumentWriter out, String image, Object pressedImage,
                                      String name, String handler, boolean disabled, String tooltip, boolean handCursor)
  {
    out.write("<img name='" + name + "' src='" + image + "' border=0");
    if (tooltip != null) out.write(" title='" + CATHTMLDocumentWriter.encodeAsHTML(tooltip, false) + "'");
    if (handCursor) out.write(" style='cursor:pointer;'");
    if (!disabled) out.write(" onClick=\"" + handler + "\"");
    out.writeln(">");
  }
}
