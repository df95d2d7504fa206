// Replacement for the portal's registry module: a registered action and the types it applies to.
package com.lanvebex.PPRNBregistry.action.defaultkit;

import com.lanvebex.PPRNBregistry.action.interfaces.ActionRepIF;

import java.util.Arrays;
import java.util.List;

public class ActionRow implements ActionRepIF
{
  private String _alias;
  private boolean _enabled;
  private List _types;

  public ActionRow(String alias, boolean enabled, String[] types)
  {
    _alias = alias;
    _enabled = enabled;
    _types = Arrays.asList(types);
  }

  public ActionRepIF getRep()
  {
    return this;
  }

  public String getAlias()
  {
    return _alias;
  }

  public boolean isEnabled()
  {
    return _enabled;
  }

  /** Whether the action applies to documents of that type. */
  public boolean appliesTo(String type)
  {
    return _types.contains(type);
  }
}
