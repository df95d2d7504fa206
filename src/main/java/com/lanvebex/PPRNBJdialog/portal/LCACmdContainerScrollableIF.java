package com.lanvebex.PPRNBJdialog.portal;

import com.lanvebex.catjdialog.CATNotificationList;

/**
 * A command container whose views the user scrolls through, next and previous.
 */
public interface LCACmdContainerScrollableIF {

	/**
	 * Whether there is more than one view to scroll through.
	 */
	public boolean isScrollable();

	public void _internalNextCommand(CATNotificationList list, String cycle);

	public void _internalPreviousCommand(CATNotificationList list, String cycle);
}
