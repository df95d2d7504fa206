// Replacement for the portal's base module: the shown strings of NLS names.
package com.lanvebex.PPRNBbase.utils;

import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringArrayIF;
import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringIF;
import com.lanvebex.catjsystem.CATSession;

/**
 * One string per item, in order: its translation, or, where it has none and internalWhenNone is
 * set, its internal name; "" for a null item.
 */
public class PPRNLSStringServices
{
  public static String[] convertToString(CATSession session, PPRNLSStringIF[] items, boolean internalWhenNone)
  {
    if (items == null) return null;
    String[] result = new String[items.length];
    for (int i = 0; i < items.length; i++)
      result[i] = (items[i] == null) ? ""
                : shown(items[i].getNLSName(session), items[i].getInternalName(), internalWhenNone);
    return result;
  }

  public static String[] convertToString(CATSession session, PPRNLSStringArrayIF items, boolean internalWhenNone)
  {
    if (items == null) return null;
    String[] result = new String[items.getNameCount()];
    for (int i = 0; i < result.length; i++)
      result[i] = shown(items.getNLSName(session, i), items.getInternalName(i), internalWhenNone);
    return result;
  }

  private static String shown(String nls, String internal, boolean internalWhenNone)
  {
    return (nls != null || !internalWhenNone) ? nls : internal;
  }
}
