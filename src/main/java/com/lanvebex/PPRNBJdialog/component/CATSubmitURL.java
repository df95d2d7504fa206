package com.lanvebex.PPRNBJdialog.component;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATPrivate;

/**
 * This dialog widget is needed to redirect/submit url
 */
public class CATSubmitURL extends CATDialog {

  public void setURL(String url){
  	_url = url;
  	// Storing the URL alone changes nothing on the page; the refresh notification is what makes
  	// the HTML renderer render this widget again.
  	sendNotification(CATPrivate._refreshState);
  } 

  public String getURL(){
  	return _url;
  }

  String _url = null;

  protected CATSubmitURL()
  {
  	super();
  }  

  public CATSubmitURL(CATDialog parent,String name)
  {
    super(parent, name); 
    System.out.println("instanciate CATSubmitURL "+ name);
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
    // For fqn "...CATSubmitURL" and platform "html" this gives
    // "com.lanvebex.PPRNBJdialog.component.html.CATSubmitURL_html", the renderer class.
    return rc;
  }
}
