// Stand-in for the dialog framework (host): HTML utilities.
package com.lanvebex.catjdialog.catjdghtml;

public class CATHTMLUtilities
{
  public static String encodeAsHTML(String text, boolean newlines)
  {
    return CATHTMLDocumentWriter.encodeAsHTML(text, newlines);
  }
}
