// Replacement for the portal's base module: internal names and their translations.
package com.lanvebex.PPRNBbase.interfaces;

import com.lanvebex.catjsystem.CATSession;

public interface PPRNLSStringArrayIF
{
  int getNameCount();

  String getInternalName(int index);

  String getNLSName(CATSession session, int index);

  /** The translation of an internal name; null when unknown. */
  String getNLSName(CATSession session, String internalName);
}
