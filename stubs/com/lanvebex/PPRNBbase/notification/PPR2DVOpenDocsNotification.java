// Replacement for the portal's base module: asks the 2D viewer to open documents.
package com.lanvebex.PPRNBbase.notification;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjdialog.CATNotification;

public class PPR2DVOpenDocsNotification extends CATNotification
{
  private PortalUID[] _uids;

  public PPR2DVOpenDocsNotification(PortalUID[] uids)
  {
    _uids = uids;
  }

  public PortalUID[] getUIDs()
  {
    return _uids;
  }
}
