// Stand-in for the dialog framework (host): reads the host's settings resources.
package com.lanvebex.catjsystem;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Reads a settings resource once. Every resource of that name on the class path is read, so an
 * application adds its own entries (command descriptions, messages) beside the shipped ones.
 */
public class CATSettings
{
  private static Hashtable _cache = new Hashtable();

  public static synchronized Properties get(String resource)
  {
    Properties settings = (Properties) _cache.get(resource);
    if (settings == null)
    {
      settings = new Properties();
      try
      {
        Enumeration urls = CATSettings.class.getClassLoader().getResources(resource);
        while (urls.hasMoreElements())
        {
          InputStream in = ((URL) urls.nextElement()).openStream();
          try { settings.load(in); } finally { in.close(); }
        }
      }
      catch (IOException e)
      {
        throw new IllegalStateException("Cannot read " + resource, e);
      }
      _cache.put(resource, settings);
    }
    return settings;
  }
}
