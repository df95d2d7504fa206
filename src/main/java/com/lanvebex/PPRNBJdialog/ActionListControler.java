/*
 * Shows one link for each external action that the session's action manager returns for the given
 * objects and filter. Every setObject/setObjects variant ends in buildActionList: a single object
 * is wrapped in a one-element array, and a missing filter becomes the empty string. Each build
 * first asks the current children of zone to destroy themselves and then adds the new links, so
 * zone must be set before any of these calls.
 */
package com.lanvebex.PPRNBJdialog;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.PPRActionManager;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionRepSet;
import com.lanvebex.PPRNBregistry.action.defaultkit.ActionRow;
import com.lanvebex.PPRNBregistry.action.interfaces.ActionRepIF;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATFrame;
import com.lanvebex.catjdialog.CATLink;
import com.lanvebex.catjdialog.CATUserDialog;
import com.lanvebex.catjdialog.GC;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATTrace;

import java.util.Enumeration;

public class ActionListControler extends CATUserDialog
{

  public CATFrame zone;
  /**
   * Holds the action set from the last build that returned one, rewound to its first row after the
   * links are made.
   */
  ActionRepSet setOfActions = null;
  CATTrace _trace = CATTrace.getTrace("ActionListControler");

  public ActionListControler(CATDialog dial, String name) 
  {
    super(dial,name,"PPRActionListWidget");
    _trace.println("build ActionListControler widget");
  }

  public ActionListControler()
  {
  }
 
  public void setObjects(PortalUID[] objs)
  {
    String filter = "";
    buildActionList(objs,filter);
  }
  
  public void setObject(PortalUID obj)
  {
    PortalUID[] objs = new PortalUID[1];
    objs[0] = obj;
    String filter = "";
    buildActionList(objs,filter);
  }
  
  public void setObjects(PortalUID[] objs, String filter)
  {
    buildActionList(objs,filter);
  }
  
  public void setObject(PortalUID obj, String filter)
  {
    PortalUID[] objs = new PortalUID[1];
    objs[0] = obj;
    buildActionList(objs,filter);
  }

  protected void clear()
  {
    Enumeration childrenList = zone.getChildren();
    if (childrenList!=null)
      while (childrenList.hasMoreElements())
    	  ((CATDialog)childrenList.nextElement()).requestDestruction();
  }

  protected void buildActionList(PortalUID[] objs, String filter)
  {
    // Old links are cleared even when no session is found below, which leaves the zone empty.
    clear();
    CATSession curSes = getSession();
    if (curSes!=null)
    {
      PPRActionManager actionManager = (PPRActionManager) curSes.getProperty("PPR.ActionManager");
      setOfActions = actionManager.getExternalActionsList(curSes,objs,null,filter,3);

      if (setOfActions!=null)
      {
        // The counter, starting at 0, gives each link a distinct name (lnk0, lnk1, …) and its own
        // constraint position, in the order the set returns the rows.
        int i=0;
        while (setOfActions.next())
        {
          ActionRow aRow = (ActionRow) setOfActions.getRow();
          ActionRepIF aAction = aRow.getRep();
          CATLink lnk = new CATLink(zone,"lnk"+i);
          lnk.setTitle(aAction.getAlias());
          // A disabled action still gets a link, shown but not enabled.
          lnk.setEnable(aAction.isEnabled());
          zone.setConstraints(lnk, new GC(0,i,1,1,5,0));
          i++;
        }
        // Without this rewind, the next reader of setOfActions would find the set already at its
        // end.
        setOfActions.resetPosition();
        zone.setPacked (true);
      }
    }
  }
}
