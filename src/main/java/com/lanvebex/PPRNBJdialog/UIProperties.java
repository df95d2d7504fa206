package com.lanvebex.PPRNBJdialog;

import com.lanvebex.catjsystem.CATTrace;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

/**
 * A named set of UI properties, read from the resource uiproperties/&lt;name&gt;.properties. Its
 * "Repository" property names the repository the set describes. Derived classes keep what they
 * build from it in _propTable.
 */
public class UIProperties {
  CATTrace _trace;
  PropertySet _properties;
  Hashtable _propTable = new Hashtable();
  String _repoName;

  UIProperties(String name) {
    _trace = CATTrace.getTrace("UIProperties");
    _properties = new PropertySet();
    try {
      InputStream in = UIProperties.class.getResourceAsStream("/uiproperties/" + name + ".properties");
      try { _properties.load(in); } finally { in.close(); }
    }
    catch (IOException e) {
      throw new IllegalStateException("Cannot read the UI properties " + name, e);
    }
    _repoName = _properties.getProperty("Repository");
  }

  static class PropertySet extends Properties {
    /** 0 when the property is absent. */
    int getIntProperty(String key) {
      return Integer.parseInt(getProperty(key, "0"));
    }
  }
}
