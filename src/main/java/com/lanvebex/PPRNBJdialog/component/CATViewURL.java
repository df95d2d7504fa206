package com.lanvebex.PPRNBJdialog.component;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATPrivate;

/**
 * This dialog widget displays the page at a url
 */
public class CATViewURL extends CATDialog {

  public void setURL(String url){
  	_url = url;
  	// The refresh notification is what makes the HTML renderer pick up the new URL.
  	sendNotification(CATPrivate._refreshState);
  } 

  public String getURL(){
  	return _url;
  }

  String _url = null;

  protected CATViewURL()
  {
  	super();
  }  

  public CATViewURL(CATDialog parent,String name)
  {
    super(parent, name); 
  }

/**
* Internal use.
*/
  protected String getExtensionClass(String fqn, String platform)
  {
    // Retourne le nom par convention de la classe contenant les traitements
    // specifiques de cette plateforme.
    String rc = new StringBuffer().
    append("com.lanvebex.PPRNBJdialog.component.").
    append(platform).
    append(".").
    append(fqn.substring(fqn.lastIndexOf('.') + 1)).
    append("_").
    append(platform).toString();
    // For fqn "...CATViewURL" and platform "html" this gives
    // "com.lanvebex.PPRNBJdialog.component.html.CATViewURL_html".
    return rc;
  }
}
