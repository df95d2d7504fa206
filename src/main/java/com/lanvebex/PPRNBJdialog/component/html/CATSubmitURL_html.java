/*
 * Renders a CATSubmitURL as an HTML form that the page submits by itself on load, with the
 * widget's URL as the form action. render registers SendDatas on the widget's refresh-state
 * notification and passes the renderer as data. A later setURL on the widget then makes SendDatas
 * ask that renderer to redraw the widget, and the next render writes a form for the new URL.
 */
package com.lanvebex.PPRNBJdialog.component.html;

import com.lanvebex.PPRNBJdialog.component.CATSubmitURL;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATPrivate;
import com.lanvebex.catjdialog.CATRect;
import com.lanvebex.catjdialog.CATSize;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLDocumentWriter;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLRenderer;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLWidgetRenderer;

import java.io.IOException;

/**
 * Redirects url to a submit url request.
 */
public class CATSubmitURL_html extends CATHTMLWidgetRenderer {
    public CATSubmitURL_html() {}
	
  	public void SendDatas(CATDialog dialog, CATNotification notification, Object  data){

		((CATHTMLRenderer)data).needRefresh(dialog);
	}
  
	public void render(CATHTMLRenderer renderer,  CATHTMLDocumentWriter writer, CATDialog rawIf, CATRect position) throws IOException 
	{
		CATSubmitURL submitUrl = (CATSubmitURL)rawIf;
    	submitUrl.addCallback(CATPrivate._refreshState ,this,"SendDatas", renderer);
		
		if(submitUrl.getURL()!=null)
		{
			// Closes the enclosing form so the new form is not nested inside it. Nothing is
			// written while the URL is null.
			writer.writeln("</form>");
			writer.writeln("<form ACTION=\""+escapeHtml(submitUrl.getURL())+"\" name=\"submitDatas\" method=POST>");
			// The onLoad handler posts the form named submitDatas as soon as the page loads, so
			// the browser goes to the URL without any user action.
			writer.addBodyEventHandler("onLoad", "window.document.forms['submitDatas'].submit();");
		}
	}
  	
  	public void translateMessage(CATNotificationList list, CATDialog dialog, String str, String messageCatalog) {}
  	/**
  	 * Each call returns a new CATSize built from the shared 2x2 _size.
  	 */
  	public CATSize computeSize(CATDialog dialog) 								{return new CATSize(_size);}
  	static private CATSize _size = new CATSize(2,2);

  	/**
  	 * Replaces & < > " and ' with their entities, so a&b becomes a&amp;b; a null input is returned
  	 * as null.
  	 */
  	private static String escapeHtml(String s) {
  		if (s == null) return s;
  		StringBuffer sb = new StringBuffer(s.length());
  		for (int i = 0; i < s.length(); i++) {
  			char c = s.charAt(i);
  			switch (c) {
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
