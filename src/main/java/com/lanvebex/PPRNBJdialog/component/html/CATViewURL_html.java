/*
 * Renders a CATViewURL as an inline frame that shows the widget's URL, sized to the layout
 * rectangle it is given. render registers openURL on the widget's refresh-state notification and
 * passes the renderer as data. A setURL on the widget therefore makes openURL ask that renderer to
 * redraw the widget, and the redraw writes a frame with the new URL.
 */
package com.lanvebex.PPRNBJdialog.component.html;

import com.lanvebex.PPRNBJdialog.component.CATViewURL;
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
 * Displays the url in an inline frame.
 */
public class CATViewURL_html extends CATHTMLWidgetRenderer {
    public CATViewURL_html() {}
	
  	public void openURL(CATDialog dialog, CATNotification notification, Object  data){

		((CATHTMLRenderer)data).needRefresh(dialog);
	}
  
	public void render(CATHTMLRenderer renderer,  CATHTMLDocumentWriter writer, CATDialog rawIf, CATRect position) throws IOException 
	{
		CATViewURL viewUrl = (CATViewURL)rawIf;
    	viewUrl.addCallback(CATPrivate._refreshState ,this,"openURL", renderer);
		if(viewUrl.getURL()!=null)
		{
			// Name and URL are escaped because they sit inside quoted attributes, and width and
			// height come from position, so a 400 by 400 rectangle gives width="400" height="400".
			// Nothing is written while the URL is null.
			writer.writeln("<IFRAME NAME=\""+escapeHtml(viewUrl.getName())+"\" SRC=\""+escapeHtml(viewUrl.getURL())+"\" width=\""+position.w+"\" height=\""+position.h+"\" FRAMEBORDER=0 marginwidth=\"1\" marginheight=\"1\"></IFRAME>");
		}
	}
  	
  	public void translateMessage(CATNotificationList list, CATDialog dialog, String str, String messageCatalog) {}
  	/**
  	 * Requests a fixed 400 by 400 size, whatever the URL shows.
  	 */
  	public CATSize computeSize(CATDialog dialog) 								{return new CATSize(400,400);}

  	/**
  	 * Entity-escapes & < > " and '; null comes back as null.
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
