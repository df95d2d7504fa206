// Replacement for the portal's base module: an internal name and its translation.
package com.lanvebex.PPRNBbase.interfaces;

import com.lanvebex.catjsystem.CATSession;

public interface PPRNLSStringIF
{
  String getInternalName();

  String getNLSName(CATSession session);
}
