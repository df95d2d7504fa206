// Replacement for the portal's registry module: an action as the user sees it.
package com.lanvebex.PPRNBregistry.action.interfaces;

public interface ActionRepIF
{
  String getAlias();

  boolean isEnabled();
}
