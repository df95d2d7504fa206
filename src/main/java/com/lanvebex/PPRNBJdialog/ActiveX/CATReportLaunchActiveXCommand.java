package com.lanvebex.PPRNBJdialog.ActiveX;

import com.lanvebex.catjdialog.CATDialog;

/**
 * Launches a command of the client viewer control. Its caller sets the command, the viewer and
 * the cab that holds the control, then setState(true) asks for one launch: the next render writes
 * the launch script and clears the state.
 */
public class CATReportLaunchActiveXCommand extends CATDialog
{
  private boolean _state = false;
  private String _command = null;
  private String _viewerId = null;
  private String _cab = null;

  public CATReportLaunchActiveXCommand(CATDialog parent, String name)
  {
    super(parent, name);
  }

  public boolean isState()
  {
    return _state;
  }

  public void setState(boolean state)
  {
    _state = state;
  }

  public String get_command()
  {
    return _command;
  }

  public void set_command(String command)
  {
    _command = command;
  }

  public String get_viewerId()
  {
    return _viewerId;
  }

  public void set_viewerId(String viewerId)
  {
    _viewerId = viewerId;
  }

  public String get_cab()
  {
    return _cab;
  }

  public void set_cab(String cab)
  {
    _cab = cab;
  }
}
