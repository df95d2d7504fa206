package com.lanvebex.PPRNBJdialog.component;

import com.lanvebex.PPRNBbase.interfaces.PPRActivateIF;
import com.lanvebex.catjdialog.CATButton;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATFrame;
import com.lanvebex.catjdialog.CATMenuModel;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATToolbarCommandNotification;
import com.lanvebex.catjdialog.GC;
import com.lanvebex.catjsystem.catjsymonitor.CATIMonitor;
import com.lanvebex.catjsystem.catjsymonitor.CATMonitorManager;

import java.util.Enumeration;

/**
 * A toolbar of text buttons built from a menu model. Activating a button
 * sends the command notification with the item identifier.
 */
public class PPRTextToolbar extends CATDialog implements PPRActivateIF {

  private static CATIMonitor _trace = CATMonitorManager.get("PPRNBJdialog");

  public CATFrame _frame;

  public PPRTextToolbar()
  {
    super();
  }

  public PPRTextToolbar(CATDialog parent,String name)
  {
    super(parent, name);
    setMessageCatalog("PPRTextToolbar");
    instanciate("PPRTextToolbar", name, this);
  }

  /**
   * To associate a callback with the button you will add a callback on the wanted
   * CATCommandNotification cf CATCallbackSource class.
   */
  public CATToolbarCommandNotification getCommandNotification()
  {
    return _command;
  }

  /**
   * To obtain the model of this toolbar.
   */
  public CATMenuModel getModel()
  {
	return _model;
  }

  /*
   * To set the model of this toolbar.
   * @param model the model that describe the toolbar
   */
  public void setModel(CATMenuModel model)
  {
	_model = model;
  }

  /**
   * Implemented to manage model.
   */
  public void clearFrame()
  {
    // Children are only queued for destruction here. _frame must be set before activate or
    // getFirstButton is called.
    Enumeration items = _frame.getChildren();
	if(items != null) {
	  while(items.hasMoreElements()) {
		((CATDialog)items.nextElement()).requestDestruction();
	  }
	} else return;
  }

  /**
   * Implemented to manage model.
   */
  public void activate()
  {
	// Old buttons are removed first, so calling activate again rebuilds the toolbar from the
	// current model.
	clearFrame();
	if(_model == null) return;

    Enumeration items = _model.getItems(null, this);
	if(items == null) return;
	
    // Indexes run 0..n-1 in model order and give each button its name "Bt"+index and its column.
    int id = 0;
	while(items.hasMoreElements())
	  addMenuItem((String)items.nextElement(), null, id++);
  }

  public CATButton getFirstButton()
  {
	CATButton btn = null;
    Enumeration items = _frame.getChildren();
	if(items != null && items.hasMoreElements()) {
      // Casts directly, which relies on every child of _frame being a CATButton as addMenuItem
      // creates.
      btn = (CATButton)items.nextElement();
	}
	return btn;
  }

  public void onButtonActivated(CATDialog d, CATNotification nf, Object buttonID)
  {
    if(_trace.isTracing(1))
      _trace.traceText("PPRTextToolbar.onButtonActivated(" + buttonID + ")");
    // buttonID is the item identifier passed as callback data in addMenuItem. The single _command
    // instance is overwritten on every activation.
    _command.set((String)buttonID);
    sendNotification(_command);
  }

  private void addMenuItem(String itemID, Object pScope, int index)
  {
	String item_text = _model.getItemLabel(itemID, pScope);
    CATButton btn = new CATButton(_frame, "Bt"+index);
    // Column index, row 0: the buttons are laid out left to right in one row.
    _frame.setConstraints(btn, new GC(index, 0, 1, 1, 6, 0));
    btn.setTitle(item_text);
  
    // register the button callback on the callback "onButtonActivated".
    btn.addCallback(btn.getButtonActivatedNotification(), this, "onButtonActivated", itemID);
    // Only the first button can become the parent frame's default button, and only if that frame
    // has none yet.
    if(index == 0) {
	  CATDialog parent = getParent();
	  if(parent instanceof CATFrame && ((CATFrame)parent).getDefaultButton()
		 == null) {
	    ((CATFrame)parent).setDefaultButton(btn);
      }
    }
  }

  private CATMenuModel _model = null;

  /**
   * The notification of this command
   */
  private CATToolbarCommandNotification _command = new CATToolbarCommandNotification("PPR Text Toolbar Command");
 
}
