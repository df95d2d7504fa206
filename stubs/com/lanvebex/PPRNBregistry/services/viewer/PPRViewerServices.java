// Replacement for the portal's registry module: which viewer shows a document type.
package com.lanvebex.PPRNBregistry.services.viewer;

import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATSettings;

import java.util.Arrays;

/** The types come from the settings PPRViewer.properties: 3D and 2D, each a list. */
public class PPRViewerServices
{
  public static boolean is3DExtension(CATSession session, String extension)
  {
    return shows("3D", extension);
  }

  public static boolean is2DExtension(CATSession session, String extension)
  {
    return shows("2D", extension);
  }

  private static boolean shows(String viewer, String extension)
  {
    return Arrays.asList(CATSettings.get("PPRViewer.properties").getProperty(viewer).split(",")).contains(extension.toLowerCase());
  }
}
