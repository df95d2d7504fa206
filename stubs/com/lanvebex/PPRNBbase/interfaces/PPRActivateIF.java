// Replacement for the portal's base module: a widget that builds itself from its model.
package com.lanvebex.PPRNBbase.interfaces;

public interface PPRActivateIF
{
  void activate();

  void clearFrame();
}
