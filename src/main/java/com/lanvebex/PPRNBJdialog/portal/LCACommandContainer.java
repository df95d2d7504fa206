package com.lanvebex.PPRNBJdialog.portal;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDialogBox;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATITitleDialog;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATPrivate;

import java.util.Enumeration;

/**
 * Tracks a single active command by child name in _currCommand.
 */
public abstract class LCACommandContainer extends CATDocumentManager {

    protected String _currCommand;

    public LCACommandContainer(CATDialog parent, String name) {
        super(parent, name);
    }

    protected String getExtensionClass(String base, String ext) {
        // For example, base "x.y.Foo" with ext "html" gives ...portal.html.Foo_html.
        String extClass = base.substring(base.lastIndexOf('.') + 1) + "_" + ext;
        return "com.lanvebex.PPRNBJdialog.portal." + ext + "." + extClass;
    }

	/**
	 * Sets the active command in the container and notifies a selection refresh when it changes.
	 */
	public void setActiveCommand(String command) {
		// The refresh is sent only when the active command actually changed.
		if (_internalSetActiveCommand(null, command))
			sendNotification(CATPrivate._refreshSelection);
	}

	/**
	 * Returns the active command of the stack, as reported by the superclass.
	 */
	public CATDialog getActiveStackCommand() {
		// Bypasses the name-based override of getActiveCommand below.
		return super.getActiveCommand();
	}

	/**
	 * Returns the currently selected command, or the first accessible command if none is selected, or
	 * <code>null</code> if there is none.
	 */
	public CATDialog getActiveCommand() {
		if (_currCommand != null) {
			return getChild(_currCommand);
		} else {
			Enumeration cmds = getAccessibleCommands();
			if (cmds != null) {
				// Returns on the first element, so the first accessible command is the default.
				while (cmds.hasMoreElements()) {
					return (CATDialog) cmds.nextElement();
				}
			}
		}
		return null;
	}

	/**
	 * Returns the enumeration of the commands accessible in this container; by default, all its children.
	 */
	public Enumeration getAccessibleCommands() {
		return getChildren();
	}

	/**
	 * Reports whether a command with the given name is among the accessible commands.
	 */
	public boolean isCommandAccessible(String command) {
		Enumeration cmds = getAccessibleCommands();
		// Overrides of getAccessibleCommands must return a non-null enumeration for this method.
		while (cmds.hasMoreElements()) {
			if (((CATDialog) cmds.nextElement()).getName().equals(command))
				return true;
		}
		return false;
	}

	/**
	 * Returns the title of the given child command. If the command was not found, returns the name passed as argument.
	 */
	public String getCommandTitle(String name) {
		CATDialog obj = getChild(name);
		if (obj == null)
			return name;
		if (obj instanceof CATITitleDialog)
			return ((CATITitleDialog) obj).getTitle();
		else
			return obj.getNLS("Title", name);
	}

	/**
	 * Returns whether the given command can be closed. Always <code>false</code> here; subclasses may override it.
	 */
	public boolean isClosable(String command) {
		return false;
	}

	/**
	 * Returns whether the given object is currently displayed.
	 * <p>
	 * This method compares the name of the given object with that of the current active command.
	 */
	protected boolean isChildDisplayed(CATDialog obj) {
		return (_currCommand != null && _currCommand.equals(obj.getName()));
	}

	/**
	 * Overrides the default method for displaying the given object.
	 * <p>
	 * Makes the given CATDialog object the active command before displaying it.
	 */
	protected boolean displayChild(CATDialog obj) {
		// The active command is set, and its refresh sent, before the superclass displays the
		// child.
		setActiveCommand(obj.getName());
		return super.displayChild(obj);
	}

	/**
	 * Returns whether the container may be shared by multiple commands simultaneously. Returns <code>false</code> by
	 * default.
	 */
	public boolean isMultiClosable() {
		return false;
	}

	/**
	 * Executes the activate command for a container.
	 * <p>
	 * The method returns immediately if the given command is not a valid child, or if the command is already selected.
	 */
	public boolean _internalSetActiveCommand(CATNotificationList list, String cmd) {
		// null clears the selection and returns false if nothing was selected. Unknown names and
		// the already active command are rejected without change.
		if (cmd == null) {
			if (_currCommand == null)
				return false;
		} else {
			if (getChild(cmd) == null)
				return false;
			if (_currCommand != null && cmd.equals(_currCommand))
				return false;
		}
		_currCommand = cmd;
		// Recorded only when a notification list is given; setActiveCommand passes null, so its
		// changes are not recorded.
		if (list != null && getRecordSupport() != null) {
			getRecordSupport().addEvent(this, "SetActiveCommand", new Object[] { cmd });
		}
		return true;
	}

	/**
	 * Executes the close command for a container.
	 * <p>
	 * The method returns immediately if the given command is not a valid child.
	 */
	public boolean _internalCloseCommand(CATNotificationList list, String cmd) {
		CATDialog obj = getChild(cmd);
		if (obj == null)
			return false;
		// The close is emulated before removal, so the dialog's callbacks run while it is still a
		// child.
		_triggerCloseButton(obj);
		// Closing the active command clears the selection, and getActiveCommand then falls back to
		// the first accessible command.
		if (_currCommand != null && cmd.equals(_currCommand))
			_currCommand = null;
		_removeCommand(cmd);
		if (list != null && getRecordSupport() != null) {
			getRecordSupport().addEvent(this, "CloseCommand", new Object[] { cmd });
		}
		return true;
	}

	/**
	 * Triggers the emulated close button for the container.
	 */
	protected boolean _triggerCloseButton(CATDialog obj) {
		if (obj == null)
			return false;
		// The CLOSE callback is preferred, otherwise CANCEL. Any dialog box yields true even when
		// neither callback exists.
		if (obj instanceof CATDialogBox) {
			CATDialogBox dialog = (CATDialogBox) obj;
			CATNotification ntf = null;
			ntf = dialog.getCLOSENotification();
			if (dialog.hasCallback(ntf)) {
				dialog.sendNotification(ntf);
				return true;
			} else {
				ntf = dialog.getCANCELNotification();
				if (dialog.hasCallback(ntf))
					dialog.sendNotification(ntf);
				return true;
			}
		}
		return false;
	}

	/**
	 * Closes all the commands in the container. Always returns <code>true</code>.
	 */
	public boolean _internalCloseAll(CATNotificationList list) {
		_currCommand = null;
		_removeAllCommands();
		if (list != null && getRecordSupport() != null) {
			getRecordSupport().addEvent(this, "CloseAll", new Object[] {});
		}
		return true;
	}

	protected boolean _internalDoUnstack(boolean force) {
		boolean ret = super._internalDoUnstack(force);
		// The selection is cleared whatever the superclass returns.
		_currCommand = null;
		return ret;
	}

}
