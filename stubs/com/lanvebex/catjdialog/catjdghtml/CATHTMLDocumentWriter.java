// Stand-in for the dialog framework (host): collects the parts of an HTML document.
package com.lanvebex.catjdialog.catjdghtml;

import com.lanvebex.catjsystem.CATServletManager;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Collects header text, included scripts and named scripts (each once), body event handlers
 * (joined per event) and the body text, whose lines addIndent indents.
 */
public class CATHTMLDocumentWriter
{
  protected StringBuffer _header = new StringBuffer();
  protected Vector _scripts = new Vector();
  protected Hashtable _namedScripts = new Hashtable();
  protected Vector _scriptOrder = new Vector();
  protected Hashtable _handlers = new Hashtable();
  protected Vector _events = new Vector();
  protected StringBuffer _body = new StringBuffer();
  private int _indent;

  /** Escapes a text for HTML; newlines become &lt;br&gt; when asked. */
  public static String encodeAsHTML(String text, boolean newlines)
  {
    StringBuffer sb = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '&':  sb.append("&amp;");  break;
        case '<':  sb.append("&lt;");   break;
        case '>':  sb.append("&gt;");   break;
        case '"':  sb.append("&quot;"); break;
        case '\'': sb.append("&#39;");  break;
        case '\n': sb.append(newlines ? "<br>" : "\n"); break;
        default:   sb.append(c);
      }
    }
    return sb.toString();
  }

  /** A text that starts a line is indented; the lines within a text are left as they are. */
  public void write(String text)
  {
    if (_body.length() == 0 || _body.charAt(_body.length() - 1) == '\n')
      for (int j = 0; j < _indent; j++) _body.append("  ");
    _body.append(text);
  }

  public void writeln(String text)
  {
    write(text + "\n");
  }

  public void addIndent()
  {
    _indent++;
  }

  public void removeIndent()
  {
    _indent--;
  }

  public void writeInHeader(String text)
  {
    _header.append(text);
  }

  public void includeScript(String script)
  {
    if (!_scripts.contains(script)) _scripts.addElement(script);
  }

  public void writeScript(String id, String script)
  {
    if (_namedScripts.put(id, script) == null) _scriptOrder.addElement(id);
  }

  public void addBodyEventHandler(String event, String handler)
  {
    String handlers = (String) _handlers.get(event);
    if (handlers == null) _events.addElement(event);
    _handlers.put(event, (handlers == null) ? handler : handlers + handler);
  }

  /** The name of the page's form. */
  public String getFormName()
  {
    return "JdgForm";
  }

  protected String getHead()
  {
    StringBuffer head = new StringBuffer("<html>\n<head>\n").append(_header);
    for (int i = 0; i < _scripts.size(); i++)
      head.append("<script language='JavaScript' src='").append(CATServletManager.getURI(null, "scripts"))
          .append("/").append(_scripts.elementAt(i)).append("'></script>\n");
    for (int i = 0; i < _scriptOrder.size(); i++)
      head.append(_namedScripts.get(_scriptOrder.elementAt(i)));
    return head.append("</head>\n").toString();
  }
}
