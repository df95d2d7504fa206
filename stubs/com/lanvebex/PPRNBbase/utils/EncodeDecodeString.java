// Replacement for the portal's base module: values kept %-encoded (UTF-8) in property files.
package com.lanvebex.PPRNBbase.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class EncodeDecodeString
{
  public static String decode(String text)
  {
    try
    {
      return URLDecoder.decode(text, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
