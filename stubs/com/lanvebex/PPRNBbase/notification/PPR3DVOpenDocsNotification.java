// Replacement for the portal's base module: asks the 3D viewer to open documents.
package com.lanvebex.PPRNBbase.notification;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjdialog.CATNotification;

public class PPR3DVOpenDocsNotification extends CATNotification
{
  private PortalUID[] _uids;
  private String _displayType;

  public PPR3DVOpenDocsNotification(PortalUID[] uids, String displayType)
  {
    _uids = uids;
    _displayType = displayType;
  }

  public PortalUID[] getUIDs()
  {
    return _uids;
  }

  public String getDisplayType()
  {
    return _displayType;
  }
}
