/*
 * Renders an LCAMultiValueCombo as a one-row table holding a read-only textarea with the widget
 * text and an arrow image. When the combo is enabled, it also adds an onLoad call that sets up the
 * client-side multi-select. The arrow's mouse-down handler and the initMVCombo call both use the
 * same form name and widget name, and the textarea is named after that widget name, which ties the
 * three together in the page. translateMessage writes the text sent back by the browser into the
 * widget through _internalSetText.
 */
package com.lanvebex.PPRNBJdialog.component.html;

import com.lanvebex.PPRNBJdialog.component.LCAMultiValueCombo;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATRect;
import com.lanvebex.catjdialog.CATSize;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLDocumentWriter;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLRenderer;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLWidgetRenderer;
import com.lanvebex.catjdialog.catjdghtml.CATPosition;
import com.lanvebex.catjdialog.theme.CATTheme;
import com.lanvebex.catjsystem.CATUtilities;

import java.io.IOException;

/**
 * HTML renderer for the LCAMultiValueCombo. 
 */
public class LCAMultiValueCombo_html extends CATHTMLWidgetRenderer
{

  public LCAMultiValueCombo_html()
  {
  }

  public void render(CATHTMLRenderer renderer, CATHTMLDocumentWriter writer, CATDialog rawIf, CATRect position) throws IOException
  {
    LCAMultiValueCombo mvc = (LCAMultiValueCombo) rawIf;

    // Icons are looked up in a folder named after the widget's theme, so theme Blue gives
    // Theme_Blue/ComboArrow.gif.
    String themeName = "Theme_" + CATTheme.getThemeName(mvc);
    String widgetName = renderer.getName(rawIf);
    String value = mvc.getText();

    writer.write("<table");
    writer.write(" BORDER=0");
    writer.write(" CELLPADDING=0");
    writer.write(" CELLSPACING=0");

    writer.write("><tr><td valign='top' align='left'");
    // The cell, and the textarea below, stretch to full width only when the position has loose
    // constraints and horizontal justification.
    if (CATPosition.isLooseConstr(position) && CATPosition.isHJust(position))
    {
      writer.write(" width='100%'");
    }
    writer.writeln(">");

    writer.addIndent();

    // The Text Field ...
    writer.write("<textarea");
    writer.write(" class='MVCombo'");
    writer.write(" name="+widgetName);
    writer.write(" cols="+mvc.getWidth());
    writer.write(" rows="+mvc.getHeight());
    if (CATPosition.isLooseConstr(position) && CATPosition.isHJust(position))
    {
      writer.write(" style='width: 100%;'");
    }
    // READONLY stops typing in the field. The escaped text holds the values, which the widget
    // separates with \r\n, so each value shows on its own line.
    writer.write(" READONLY");
    writer.write(">");
    writer.write(escapeHtml(value));
    writer.writeln("</textarea>");

    writer.removeIndent();
    
    writer.write("</td><td valign='top' align='left'");
    writer.write(">");
    writer.addIndent();

    // the Arrow ...
    String mouseOverImage  = null;
    String mouseOutImage   = null;
    String mouseDownHandler = null;

    // getEnable is false when the widget is disabled or has no allowed values. In that case only
    // the greyed ComboArrowD icon is used, with no mouse-down or hover handlers.
    if (mvc.getEnable())
    {
      mouseOutImage = renderer.getIconURI(themeName+"/ComboArrow.gif");
      mouseOverImage = renderer.getIconURI(themeName+"/ComboArrowH.gif");
      mouseDownHandler = "touchMVCombo(event, '" + writer.getFormName() + "', '" + widgetName + "');";
    }
    else
    {
      mouseOutImage = renderer.getIconURI(themeName+"/ComboArrowD.gif");
    }

    writer.write("<img");
    writer.write(" name='COMBO@");
    writer.write(widgetName);
    writer.write("'");
    writer.write(" border=0");
    writer.write(" hspace=0");
    writer.write(" vspace=1");
    writer.write(" UNSELECTABLE=on");
    
    writer.write(" src='");
    writer.write(mouseOutImage);
    writer.write("'");

    if (mouseDownHandler != null)
    {
  	  writer.write(" style='cursor:hand;'");
      writer.write(" onMouseDown=\"");
      writer.write(mouseDownHandler);
      writer.write("\"");
    }
    if (mouseOverImage != null)
    {
      writer.write(" onMouseOver=\"this.src='" + mouseOverImage + "';\"");
      writer.write(" onMouseOut=\"this.src='" + mouseOutImage + "';\"");
    }
    writer.write(">");

    writer.removeIndent();

    writer.writeln("</td></tr></table>");

    // Builds a call such as initMVCombo('f', 'w', false, false, ['a', 'b'], ['a'], false); from
    // the form name, the widget name, the allowed values and the selected values. An enabled combo
    // always has non-null allowed values, so that loop needs no null check. getValues returns null
    // for blank text, which the second loop guards against.
    if(mvc.getEnable())
    {
      writer.includeScript("PopupWindow.js");
      writer.includeScript("MVComboBox.js");

      boolean form = false;
      StringBuffer sb = new StringBuffer("initMVCombo(");
      sb.append("'").append(writer.getFormName()).append("', ");
      sb.append("'").append(widgetName).append("', ");
      sb.append("false").append(", ");
      sb.append("false").append(", ");
      sb.append("[");
      String [] via = mvc.getAllowedValues();
      for (int i = 0; i < via.length; i++)
      {
        if(i > 0)		sb.append(", ");
        // Each value is encoded with encodeToJsString before it goes inside the single quotes of
        // the script literal.
        sb.append("'").append(CATUtilities.encodeToJsString(via[i])).append("'");
      }
      
      sb.append("], ");
      sb.append("[");
      via = mvc.getValues();
      for (int i = 0; (null != via && i < via.length); i++)
      {
        if(i > 0)	sb.append(", ");
        sb.append("'").append(CATUtilities.encodeToJsString(via[i])).append("'");
      }
      sb.append("], ");
      sb.append(String.valueOf(form));
      sb.append(");");
      writer.addBodyEventHandler("onLoad", sb.toString());
    }
  }

  
  /**
   * Text posted back for this widget replaces its content through _internalSetText, with the
   * notification list passed along.
   */
  public void translateMessage(CATNotificationList list, CATDialog dialog, String str, String messageCatalog) {
    LCAMultiValueCombo combo = (LCAMultiValueCombo)dialog;
    combo._internalSetText(list, str);
  }

  /**
   * Requests a fixed 48 by 66 size for layout.
   */
  public CATSize computeSize(CATDialog dialog) 								{return new CATSize(48,66);}

  /**
   * Replaces & < > " and ' with entities, so a value like a<b becomes a&lt;b and cannot close the
   * textarea early. Null is returned unchanged.
   */
  private static String escapeHtml(String s)
  {
    if (s == null) return s;
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '&':  sb.append("&amp;");  break;
        case '<':  sb.append("&lt;");   break;
        case '>':  sb.append("&gt;");   break;
        case '"':  sb.append("&quot;"); break;
        case '\'': sb.append("&#39;");  break;
        default:   sb.append(c);
      }
    }
    return sb.toString();
  }
  
  

}
