package com.lanvebex.PPRNBJdialog.portal;

import com.lanvebex.catjdialog.CATDialog;

/**
 * A command container that can keep several stacks of commands, called views.
 */
public interface LCAMultiStackIF {

	/**
	 * Whether stackView may open new views.
	 */
	public boolean allowsViews();

	/**
	 * Stacks the command in a new view, or in the current one while it is empty.
	 */
	public CATDialog stackView(String command, String document);

	public CATDialog stackView(Class command, String document);
}
