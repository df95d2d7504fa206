// Stand-in for the dialog framework (host): the theme that the host settings name.
package com.lanvebex.catjdialog.theme;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATSize;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATSettings;

import java.util.Properties;

/**
 * Reads the theme settings Theme_&lt;name&gt;.properties: colours, fonts and image sizes
 * ("&lt;width&gt;x&lt;height&gt;"), integers. A colour it lacks is its Color.
 */
public class CATTheme
{
  private Properties _settings = CATSettings.get("Theme_" + getThemeName((CATSession) null) + ".properties");

  public static String getThemeName(CATDialog widget)
  {
    return getThemeName(widget.getSession());
  }

  public static String getThemeName(CATSession session)
  {
    return CATSettings.get("CATJdgHost.properties").getProperty("Theme");
  }

  public CATIColor getColor(String key)
  {
    return new CATIColor(_settings.getProperty(key, _settings.getProperty("Color")));
  }

  /** A font: the size of its characters. */
  public CATIFont getFont(String key)
  {
    return new CATIFont(getSize(key));
  }

  public int getInteger(String key)
  {
    return Integer.parseInt(_settings.getProperty(key, "0"));
  }

  /** A size; 0x0 when the theme has none. */
  public CATSize getSize(String key)
  {
    String[] wh = _settings.getProperty(key, "0x0").split("x");
    return new CATSize(Integer.parseInt(wh[0]), Integer.parseInt(wh[1]));
  }
}
