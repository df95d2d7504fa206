package com.lanvebex.PPRNBJdialog.dialog;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATPrivate;
import com.lanvebex.catjsystem.CATXMLNode;

/**
 * Label with an optional title and an optional image, wrapped in a heading when the level is above
 * 0. The image is scaled in the page to fit _maxWidth by _maxHeight.
 */
public class CATResizeLabel extends CATDialog {

	private int		_level			= 0;
	private String	_title			= null;
	private boolean	_hasTitle		= false;
	private String	_image			= null;
	private boolean	_hasImage		= false;
	private String	_tooltip		= null;
	private int		_maxWidth		= 130;
	private int		_maxHeight		= 110;

	/**
	 * Creates an <code>CATResizeLabel</code> with the specified contents and default level (h0).
	 * 
	 * @param parent
	 *            the <i>parent</i> for this dialog element.
	 * @param name
	 *            the <i>name</i> for this dialog element.
	 */
	public CATResizeLabel(CATDialog parent, String name) {
		this(parent, name, 0);
	}

	/**
	 * Creates an <code>CATResizeLabel</code> with the specified contents and level.
	 * 
	 * @param parent
	 *            the <i>parent</i> for this dialog element.
	 * @param name
	 *            the <i>name</i> for this dialog element.
	 * @param level
	 *            the Heading level of the label.
	 * 
	 */
	public CATResizeLabel(CATDialog parent, String name, int level) {
		super(parent, name);
		_level = level;
		_tooltip = getNLS("Tooltip", "");
	}

	public int getMaxWidth() {
		return _maxWidth;
	}

	public void setMaxWidth(int maxWidth) {
		_maxWidth = maxWidth;
	}

	public int getMaxHeight() {
		return _maxHeight;
	}

	public void setMaxHeight(int maxHeight) {
		_maxHeight = maxHeight;
	}

	/**
	 * Returns the name of the icon used in this label.
	 */
	public String getImage() {
		return _image;
	}

	/**
	 * Returns the Heading Level of this label.
	 */
	public int getLevel() {
		return _level;
	}

	/**
	 * Sets the Heading Level of this label.
	 */
	public void setLevel(int level) {
		_level = level;
	}

	/**
	 * Returns the text rendered in this label, or <code>null</code> if no text is displayed.
	 */
	public String getTitle() {
		return _title;
	}

	/**
	 * Initializes an Object instance based on the contents of an XML node.
	 * 
	 * @see CATDialog#initFromXML
	 */
	public void initFromXML(CATXMLNode xmlNode) {
		// Integer.parseInt throws NumberFormatException on a non-numeric Level attribute; there is
		// no fallback here, unlike restoreState.
		_level = Integer.parseInt(xmlNode.getAttr("Level", "0"));
		_hasTitle = xmlNode.getAttr("hasText", "true").toLowerCase().equals("true");
		if (_hasTitle) {
			// A title set before initFromXML is kept; only a null one is read from NLS "Title",
			// which defaults to the widget name.
			if (_title == null)
				_title = getNLS("Title", getName());
		} else {
			_title = "";
		}
		// hasImage defaults to false and hasText defaults to true; the comparison ignores case.
		_hasImage = xmlNode.getAttr("hasImage", "false").toLowerCase().equals("true");
		if (_hasImage) {
			if (_image == null)
				_image = getNLS("Image", getName());
		} else {
			_image = "";
		}
	}

	/**
	 * Tells whether this label has a <i>title</i>.
	 */
	public boolean hasTitle() {
		return _hasTitle;
	}

	/**
	 * Tells whether this label has an <i>image</i>.
	 */
	public boolean hasImage() {
		return _hasImage;
	}

	/**
	 * Sets the icon displayed in this label.
	 */
	public void setImage(String imageName) {
		// A null argument clears the image. A refresh is sent only when the value actually
		// changes.
		if (imageName == null) {
			if (!_hasImage) {
				return;
			}
			_hasImage = false;
			_image = null;
			sendNotification(CATPrivate._refreshImage);
		} else if (_image == null || imageName.compareTo(_image) != 0) {
			_image = imageName;
			_hasImage = true;
			sendNotification(CATPrivate._refreshImage);
		}
	}

	/**
	 * Sets the text rendered in this label.
	 */
	public void setTitle(String title) {
		if (title == null) {
			if (!_hasTitle) {
				return;
			}
			_hasTitle = false;
			_title = null;
			sendNotification(CATPrivate._refreshTitle);
		} else if (_title == null || title.compareTo(_title) != 0) {
			_hasTitle = true;
			_title = title;
			sendNotification(CATPrivate._refreshTitle);
		}
	}

	/**
	 * Returns the tooltip associated to the label.
	 */
	public String getTooltip() {
		return _tooltip;
	}

	/**
	 * Sets the tool tip associated to the label.
	 */
	public void setTooltip(String tooltip) {
		_tooltip = tooltip;
	}

	/**
	 * Internally saves the state of this label on a Record.
	 */
	public Object saveState() {
		// The order is level, title, image, tooltip, and restoreState reads these same indexes.
		// The level is stored as a decimal string.
		String[] save = new String[4];
		save[0] = "" + _level;
		save[1] = _title;
		save[2] = _image;
		save[3] = _tooltip;
		return save;
	}

	/**
	 * Internally restores the state of this label from a Record.
	 */
	public void restoreState(Object state) {
		if (state instanceof String[]) {
			String save[] = (String[]) state;
			// Three-element arrays, which have no tooltip, are accepted too, and the tooltip is
			// then reset to null. Any other length leaves the state untouched.
			if (save.length == 3 || save.length == 4) {
				try {
					// Integer.decode also accepts "0x" hex and leading-zero octal forms; a
					// malformed level keeps the previous value.
					_level = Integer.decode(save[0]).intValue();
				} catch (NumberFormatException ex) {
				}
				_title = save[1];
				// The flags are derived from content, so a null or empty title or image restores
				// as absent.
				if (_title != null && _title.length() > 0)
					_hasTitle = true;
				else
					_hasTitle = false;
				_image = save[2];
				if (_image != null && _image.length() > 0)
					_hasImage = true;
				else
					_hasImage = false;
				if (save.length == 4)
					_tooltip = save[3];
				else
					_tooltip = null;
			}
		}
	}

	protected String getExtensionClass(String base, String ext) {
		// base is ignored; for example, ext "html" gives ...dialog.html.CATResizeLabel_html.
		return "com.lanvebex.PPRNBJdialog.dialog." + ext + ".CATResizeLabel_" + ext;
	}

}
