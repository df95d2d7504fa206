/*
 * Document manager that places every command in a single "WorkArea" child, which the constructor
 * creates. Activation adds persistent commands to the work area and stacking adds transient ones.
 * Views go to the work area's transient area only when it implements LCAMultiStackIF and allows
 * views. Optional "Header" and numbered "Starter" children are looked up by name.
 */
package com.lanvebex.PPRNBJdialog.portal;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATRecord;

public class LCAPortal extends CATDocumentManager implements LCAMultiStackIF {

	private String _title;

	public LCAPortal(CATDialog parent, String name) {
		super(parent, name);
		// Overrides of constructWorkArea must create an LCAWorkArea with the given name, because
		// getWorkArea casts the child "WorkArea".
		constructWorkArea("WorkArea");
	}

	protected String getExtensionClass(String base, String ext) {
		String extClass = base.substring(base.lastIndexOf('.') + 1) + "_" + ext;
		return "com.lanvebex.PPRNBJdialog.portal." + ext + "." + extClass;
	}

	protected void constructWorkArea(String name) {
		new LCAWorkArea(this, name);
	}

	public CATDialog getHeader() {
		return getChild("Header");
	}

	public LCAWorkArea getWorkArea() {
		return (LCAWorkArea) getChild("WorkArea");
	}

	/**
	 * Counts consecutive starters from Starter0 and stops at the first gap, so Starter0, Starter1
	 * and Starter3 give 2.
	 */
	public int countStarterAreas() {
		int i = 0;
		while (getChild("Starter" + i) != null)
			i++;
		return i;
	}

	public CATDialog getStarterArea(int number) {
		return getChild("Starter" + number);
	}

	/**
	 * Every child is reported as displayed.
	 */
	protected boolean isChildDisplayed(CATDialog obj) {
		return true;
	}

	protected boolean displayChild(CATDialog obj) {
		if (getParent() == null) {
			return true;
		} else {
			return true;
		}
	}

	public CATDialog _internalDoActivate(boolean postponed, String commandClassName, String document) {
		return getWorkArea().addPersistent(commandClassName, document);
	}

	protected CATDialog _internalDoStack(boolean postponed, String commandClassName, String document) {
		return getWorkArea().addTransient(commandClassName, document);
	}

	/**
	 * Only commandClass and document reach the work area; postponed, resident and className are
	 * dropped.
	 */
	protected CATDialog _internalDoStack(boolean postponed, boolean resident, Class commandClass, String document, String className) {
		return getWorkArea().addTransient(commandClass, document);
	}

	/**
	 * Always reports that nothing was unstacked at portal level.
	 */
	protected boolean _internalDoUnstack(boolean force) {
		return false;
	}

	public void _internalRecordState(CATRecord record, boolean start) {
	}

	/**
	 * Until setTitle stores a non-null value, the title comes from the NLS "Title" resource,
	 * defaulting to the name; setTitle(null) brings the fallback back.
	 */
	public String getTitle() {
		if (_title == null)
			return getNLS("Title", getName());
		else
			return _title;
	}

	public void setTitle(String title) {
		_title = title;
	}

	public boolean allowsViews() {
		return getWorkArea().getTransientArea() instanceof LCAMultiStackIF
				&& ((LCAMultiStackIF) getWorkArea().getTransientArea()).allowsViews();
	}

	/**
	 * Returns null when allowsViews is false.
	 */
	public CATDialog stackView(String commandClassName, String document) {
		CATDialog ret = null;
		if (allowsViews()) {
			ret = ((LCAMultiStackIF) getWorkArea().getTransientArea()).stackView(commandClassName, document);
		}
		return ret;
	}

	public CATDialog stackView(Class commandClass, String document) {
		CATDialog ret = null;
		if (allowsViews()) {
			ret = ((LCAMultiStackIF) getWorkArea().getTransientArea()).stackView(commandClass, document);
		}
		return ret;
	}

}
