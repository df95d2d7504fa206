// Stand-in for the dialog framework (host): callbacks by method name.
package com.lanvebex.catjdialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Calls target.method(CATDialog source, CATNotification notification, Object data) for every
 * callback whose notification matches the one sent.
 */
public class CATCallbackSource
{
  private Vector _callbacks = new Vector();

  public void addCallback(CATNotification notification, Object target, String method, Object data)
  {
    _callbacks.addElement(new Object[] { notification, target, method, data });
  }

  public void removeCallback(CATNotification notification, Object target, String method, Object data)
  {
    for (Enumeration e = ((Vector) _callbacks.clone()).elements(); e.hasMoreElements();)
    {
      Object[] cb = (Object[]) e.nextElement();
      if (notification.matches((CATNotification) cb[0]) && cb[1] == target && cb[2].equals(method))
        _callbacks.removeElement(cb);
    }
  }

  public boolean hasCallback(CATNotification notification)
  {
    for (Enumeration e = _callbacks.elements(); e.hasMoreElements();)
      if (notification.matches((CATNotification) ((Object[]) e.nextElement())[0])) return true;
    return false;
  }

  public void sendNotification(CATNotification notification)
  {
    CATDialog source = (this instanceof CATDialog) ? (CATDialog) this : null;
    for (Enumeration e = ((Vector) _callbacks.clone()).elements(); e.hasMoreElements();)
    {
      Object[] cb = (Object[]) e.nextElement();
      if (notification._consumed) break;
      if (!notification.matches((CATNotification) cb[0])) continue;
      try
      {
        Method m = cb[1].getClass().getMethod((String) cb[2], new Class[] { CATDialog.class, CATNotification.class, Object.class });
        m.setAccessible(true);
        m.invoke(cb[1], new Object[] { source, notification, cb[3] });
      }
      catch (InvocationTargetException ex)
      {
        if (ex.getCause() instanceof RuntimeException) throw (RuntimeException) ex.getCause();
        throw new IllegalStateException(ex.getCause());
      }
      catch (Exception ex)
      {
        throw new IllegalStateException("Callback " + cb[2] + " failed", ex);
      }
    }
  }
}
