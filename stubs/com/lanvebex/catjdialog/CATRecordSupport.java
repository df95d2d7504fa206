// Stand-in for the dialog framework (host): records the events of a session.
package com.lanvebex.catjdialog;

import java.util.Vector;

/**
 * Records events as "&lt;source path&gt; &lt;event&gt; &lt;args&gt;" lines. Recording is on while the
 * session property "CATRecordSupport" holds one.
 */
public class CATRecordSupport
{
  private Vector _events = new Vector();

  public void addEvent(CATDialog source, String event, Object[] args)
  {
    _events.addElement(source.getPath() + " " + event + " " + java.util.Arrays.asList(args));
  }

  /** Host: the events recorded. */
  public Vector getEvents()
  {
    return _events;
  }
}
