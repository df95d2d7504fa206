// Stand-in for the dialog framework (host): a notification sent to callbacks.
package com.lanvebex.catjdialog;

/**
 * A notification matches a callback registered with the same object, or with one of the same class
 * and name. A consumed notification goes to no further callback.
 */
public class CATNotification
{
  private String _name;
  boolean _consumed;

  public CATNotification()
  {
  }

  public CATNotification(String name)
  {
    _name = name;
  }

  boolean matches(CATNotification other)
  {
    return other == this || (other.getClass() == getClass()
                             && (_name == null ? other._name == null : _name.equals(other._name)));
  }

  public void consume()
  {
    _consumed = true;
  }
}
