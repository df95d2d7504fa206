package com.lanvebex.PPRNBJdialog.component;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATTextField;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A multi-select combo box.
 */
public class LCAMultiValueCombo extends CATTextField
{

  /**
   * Creates a new instance of this combo box.
   */
  public LCAMultiValueCombo(CATDialog parent, String name)
  {
    super(parent, name);
    // The height is later written as the rows attribute of the rendered textarea.
    setHeight(4);
  }

  /**
   * Sets the currently selected values in this combo box.
   * @param values - (String[]) list of values (should be a subset of the allowed values).
   */
  public void setValues(String [] values)
  {
    // A null array leaves the current text unchanged, and null or blank entries are skipped.
    if(values != null)
    {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < values.length; i++)
      {
        if(values[i] != null && values[i].trim().length() > 0)
        {
          if(i > 0)
          {
            // separate the values with \r\n
            sb.append("\r\n");
          }
          sb.append(values[i]);
        }
      }
      setText(sb.toString());
    }
  }

  /**
   * Returns the currently selected values.
   * @return values (String[]) : list of values
   */
  public String [] getValues()
  {
    String sValue = getText();
    String [] aValues = null;

    if(sValue != null && sValue.trim().length() != 0)
    {
      // StringTokenizer treats '\r' and '\n' each as a delimiter and drops empty tokens, so
      // "a\r\n\r\nb" yields {"a", "b"}.
      StringTokenizer  st = new StringTokenizer(sValue, "\r\n");
      Vector items = new Vector();

      while(st.hasMoreTokens())
      {
        items.addElement(st.nextElement());
      }
      aValues = new String[items.size()];
      items.copyInto(aValues);
    }
    // Returns null, not an empty array, when the text is empty or only whitespace.
    return aValues;
  }

  /**
   * Returns the list of allowed values.
   * @return values (String[]) : list of values
   */
  public String [] getAllowedValues()
  {
    return _allowed;
  }

  /**
   * Sets the array of allowed values.
   * @param allowed (String[]) : list of values
   */
  public void setAllowedValues(String [] allowed)
  {
    _allowed = allowed;
  }

  /**
   * Returns whether the combo box is enabled.
   * @return boolean : whether the combo box is enabled
   */
  public boolean getEnable()
  {
    // Without allowed values the combo reports itself disabled, so the renderer draws the inactive
    // arrow and emits no script.
    return super.getEnable() && (null != _allowed);
  }

  protected String []  _allowed = null;

  protected String getExtensionClass(String fqn, String platform) {
		String simpleName = fqn.substring(1+fqn.lastIndexOf('.')) + "_" + platform;
		StringBuffer className = new StringBuffer("com.lanvebex.PPRNBJdialog.component") ;
		className.append(".")
      .append(platform)
		  .append(".")
		  .append(simpleName);
		return className.toString();
	}
}
