// Replacement for the portal's registry module: a cursor over the rows of a query.
package com.lanvebex.PPRNBregistry.action.defaultkit;

import java.util.Vector;

public class ActionRepSet
{
  private Vector _rows;
  private int _position = -1;

  public ActionRepSet(Vector rows)
  {
    _rows = rows;
  }

  /** Moves to the next row; false past the last. */
  public boolean next()
  {
    return ++_position < _rows.size();
  }

  public Object getRow()
  {
    return _rows.elementAt(_position);
  }

  public void resetPosition()
  {
    _position = -1;
  }
}
