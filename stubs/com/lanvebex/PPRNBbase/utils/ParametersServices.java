// Replacement for the portal's base module: parses parameter strings.
package com.lanvebex.PPRNBbase.utils;

import java.util.Hashtable;

public class ParametersServices
{
  /**
   * "k1=v1/k2=v2" with separator '/' and assign '=' gives {k1=v1, k2=v2}; a part without assign
   * is left out.
   */
  public static Hashtable extractParameters(String text, char separator, char assign)
  {
    Hashtable parameters = new Hashtable();
    if (text == null) return parameters;
    String[] parts = text.split(java.util.regex.Pattern.quote(String.valueOf(separator)));
    for (int i = 0; i < parts.length; i++)
    {
      int at = parts[i].indexOf(assign);
      if (at > 0) parameters.put(parts[i].substring(0, at), parts[i].substring(at + 1));
    }
    return parameters;
  }
}
