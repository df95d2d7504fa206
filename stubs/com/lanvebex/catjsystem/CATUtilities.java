// Stand-in for the dialog framework (host): utilities.
package com.lanvebex.catjsystem;

public class CATUtilities
{
  /** Escapes a text for a quoted JavaScript string. */
  public static String encodeToJsString(String text)
  {
    StringBuffer sb = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '\\': sb.append("\\\\"); break;
        case '\'': sb.append("\\'");  break;
        case '"':  sb.append("\\\""); break;
        case '\n': sb.append("\\n");  break;
        case '\r': sb.append("\\r");  break;
        case '<':  sb.append("\\x3C"); break;
        default:   sb.append(c);
      }
    }
    return sb.toString();
  }
}
