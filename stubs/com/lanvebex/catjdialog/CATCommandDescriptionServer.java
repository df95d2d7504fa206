// Stand-in for the dialog framework (host): the command descriptions of the applications.
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATSettings;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Reads the descriptions from the settings CATJdgCmdDesc.properties: &lt;command&gt;.&lt;property&gt;
 * = value, with the properties Class, Group, DefaultPos, Starter and DefaultDoc.
 */
public class CATCommandDescriptionServer
{
  private Properties _descriptions = CATSettings.get("CATJdgCmdDesc.properties");

  /** The commands, in name order, whose Group is a key of groups. */
  public String[] getAllCommandsWithInfo(CATSession session, Hashtable groups)
  {
    TreeSet names = new TreeSet();
    for (Enumeration e = _descriptions.propertyNames(); e.hasMoreElements();)
    {
      String key = (String) e.nextElement();
      String command = key.substring(0, key.lastIndexOf('.'));
      String group = getCommandProperty(session, command, "Group");
      if (group != null && groups.containsKey(group)) names.add(command);
    }
    return (String[]) names.toArray(new String[names.size()]);
  }

  public String getCommandProperty(CATSession session, String command, String property)
  {
    return _descriptions.getProperty(command + "." + property);
  }
}
