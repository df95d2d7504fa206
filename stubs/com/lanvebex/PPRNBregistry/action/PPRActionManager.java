// Replacement for the portal's registry module: the registry of external actions.
package com.lanvebex.PPRNBregistry.action;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionRepSet;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionRow;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATSettings;

import java.util.Properties;
import java.util.Vector;

/**
 * Knows the actions of the settings &lt;registry&gt;.properties: Actions = the aliases in order; for
 * each, &lt;alias&gt;.Enabled = true or false and &lt;alias&gt;.Types = the document types it applies
 * to.
 */
public class PPRActionManager
{
  private Vector _rows = new Vector();

  public PPRActionManager(String registry)
  {
    Properties settings = CATSettings.get(registry + ".properties");
    String[] aliases = settings.getProperty("Actions").split(",");
    for (int i = 0; i < aliases.length; i++)
      _rows.addElement(new ActionRow(aliases[i], Boolean.valueOf(settings.getProperty(aliases[i] + ".Enabled")).booleanValue(),
                                     settings.getProperty(aliases[i] + ".Types", "").split(",")));
  }

  /**
   * The actions that apply to all the objects and whose alias contains filter; mode 1 keeps the
   * enabled ones, 2 the disabled ones, 3 both. Null when none is left.
   */
  public ActionRepSet getExternalActionsList(CATSession session, PortalUID[] objects, Object context, String filter, int mode)
  {
    Vector rows = new Vector();
    for (int i = 0; i < _rows.size(); i++)
    {
      ActionRow row = (ActionRow) _rows.elementAt(i);
      boolean applies = row.getAlias().indexOf(filter) >= 0 && (mode & (row.isEnabled() ? 1 : 2)) != 0;
      for (int j = 0; applies && j < objects.length; j++) applies = row.appliesTo(objects[j].getExtension());
      if (applies) rows.addElement(row);
    }
    return rows.isEmpty() ? null : new ActionRepSet(rows);
  }
}
