// Stand-in for the dialog framework (host): writes the collected parts as one page.
package com.lanvebex.catjdialog.catjdghtml.impl;

import com.lanvebex.catjdialog.catjdghtml.CATHTMLDocumentWriter;

public class CATDocWriterImpl extends CATHTMLDocumentWriter
{
  private String _bodyClass;

  public void setBodyClass(String cssClass)
  {
    _bodyClass = cssClass;
  }

  /** The page; a frameset document has the body text in place of a body. */
  public String getDocument(boolean frameset)
  {
    StringBuffer page = new StringBuffer(getHead());
    if (frameset) return page.append(_body).append("</html>\n").toString();
    page.append("<body");
    if (_bodyClass != null) page.append(" class='").append(_bodyClass).append("'");
    for (int i = 0; i < _events.size(); i++)
      page.append(" ").append(_events.elementAt(i)).append("=\"")
          .append(((String) _handlers.get(_events.elementAt(i))).replace("&", "&amp;").replace("\"", "&quot;")).append("\"");
    page.append(">\n<form name='").append(getFormName()).append("' method=POST>\n").append(_body);
    return page.append("</form>\n</body>\n</html>\n").toString();
  }
}
