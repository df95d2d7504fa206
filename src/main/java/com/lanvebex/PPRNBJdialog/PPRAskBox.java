/*
 * Shows a yes/no question whose title, text and answer handler all come from the parameters of the
 * dialog's document. On the first document change, the document is parsed into _inputs. Title and
 * question texts are then read from the message catalog under the Component and MsgId parameters,
 * and their /p<n> placeholders are replaced. Component, MsgId and UserAnswer are then removed, so
 * only the remaining parameters reach the handler. OK and Cancel each create the handler class by
 * name through its public no-argument constructor, pass it the inputs and true or false, and then
 * unstack the document.
 */
package com.lanvebex.PPRNBJdialog;

import com.lanvebex.PPRNBbase.utils.ParametersServices;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDialogBox;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATLabel;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATUserDialog;
import com.lanvebex.catjsystem.CATMessageCatalog;
import com.lanvebex.catjsystem.catjsymonitor.CATIMonitor;
import com.lanvebex.catjsystem.catjsymonitor.CATMonitorManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;

/**
 * Fenetre de yes/no generique.
 * Cette fenetre a un usage synchrone, la reponse de l'utilisateur est 
 * gerer par une classe derivee de PPRAskBoxUserAnswer.
 * 
 * PPRAskBox(text);
 * OK->PPRAskBoxUserAnswer class(true)
 * Cancel->PPRAskBoxUserAnswer class(false)
 */
public class PPRAskBox  extends CATUserDialog 
{  
    // Trace.
    private static CATIMonitor _trace = CATMonitorManager.get("PPRNBJdialog");
    
    /** The dialog box and the label holding the question. */
    public CATDialogBox _dialogBox;
    public CATLabel _lblMsg;

    /**
     * Fully qualified name of a PPRAskBoxUserAnswer subclass, loaded with Class.forName when the
     * user answers.
     */
    private String _userAnswerClassName=null;
    /**
     * Stays null until the first document change; after that onDocumentChanged does nothing, so
     * later document changes are not parsed again.
     */
    private Hashtable _inputs=null;
    
    /**
     * Constructs a new PPRAskBox.
     * @param iParent the parent of this new object.
     * @param iName the name of this new object.
     */
    public PPRAskBox(CATDialog iParent, String iName) {
        super(iParent, iName, "PPRAskBox");
    }

    
    /** Default constructor. */
    public PPRAskBox() {}


    /** Callback called whenever the associated document is changed. */
    public void onDocumentChanged(CATDialog dial, CATNotification notif,Object inputData) {
      if (_trace.isTracing(1)) {_trace.traceText("PPRAskBox.onDocumentChanged ");}
      if (_inputs==null){
        _inputs=ParametersServices.extractParameters(CATDocumentManager.getDocument(dial),'/','=');
       
        String component=(String)_inputs.get("Component");
        String msgId=(String)_inputs.get("MsgId");
        // If either parameter is missing, the title and message keep whatever they held before.
        if ((component != null)&&(msgId != null)){
          CATMessageCatalog mc=dial.getSession().getMessageCatalog();
          // For MsgId "Del" the catalog keys are "Del.AskTitle" and "Del.AskQuestion"; a text the
          // catalog returns as null leaves that field unchanged.
          String text=mc.get(component,msgId+".AskTitle");
          if (text != null){
           setTitle(replaceParameters(text,_inputs));

          }
          text=mc.get(component,msgId+".AskQuestion");
          if (text != null){
           setMessage(replaceParameters(text,_inputs));
          }
        }
        // Removing the keys used here leaves values such as P1 and P2 for the handler's inputs.
        _inputs.remove("Component");
        _inputs.remove("MsgId");
      
        String uca=(String)_inputs.get("UserAnswer");
        // A UserAnswer parameter replaces a class name set earlier through the setter; without
        // one, the earlier name is kept.
        if (uca!=null){setUserAnswerClassName(uca);}
        _inputs.remove("UserAnswer");
      }
    }

    
    /** OK Button. */
    public void onOK(CATDialog dial, CATNotification notif,Object inputData) {
      userAnswer(true);
      // The document is unstacked even when no handler could be created.
      CATDocumentManager.getDocumentManager(dial).unstack();      
    }

    /** Cancel Button. */
    public void onCancel(CATDialog dial, CATNotification notif,Object inputData) {
      userAnswer(false);
      CATDocumentManager.getDocumentManager(dial).unstack();
     }

     public void setTitle(String newTitle) {
    	 _dialogBox.setTitle(newTitle);
     }

     public String getTitle(){
    	 return _dialogBox.getTitle();
     }

     public void setMessage(String msg){
    	 _lblMsg.setTitle(msg);
     }

     public String getMessage(){
    	 return _lblMsg.getTitle();
     }


     public void setUserAnswerClassName(String userAnswerClassName){
    	 _userAnswerClassName=userAnswerClassName;
     }
     public String getUserAnswerClassName(){
    	 return _userAnswerClassName;
     }

    private void userAnswer(boolean answer){
    	// A new handler instance is created for every answer, so handlers keep no state between
    	// answers.
    	PPRAskBoxUserAnswer askBoxUserAnswer=instanciateUserAnswer();
    	if (askBoxUserAnswer!=null){
    	  askBoxUserAnswer.setInputs(_inputs);
    	  askBoxUserAnswer.userAnswered(_dialogBox,answer);
        }
    }

    private PPRAskBoxUserAnswer instanciateUserAnswer(){
    	PPRAskBoxUserAnswer result=null;
    	// A missing class name is reported through the session, and null is returned, so
    	// userAnswer delivers nothing.
    	if (_userAnswerClassName==null){
    		_dialogBox.getSession().assert_("PPRAskBox", "Unknown UserAnswer", "UserAnswer not set");	    
    	}else{
    		
    	    try {
				Class c=Class.forName(_userAnswerClassName);
				// getConstructor finds only public constructors, so the handler class needs a
				// public one with no arguments.
				Constructor cotr=c.getConstructor(new Class[] {});
				Object obj=cotr.newInstance(new Object[] {});
				if (obj instanceof PPRAskBoxUserAnswer){
					result=(PPRAskBoxUserAnswer) obj;	
				}else{
		    		// A class that loads but is not a PPRAskBoxUserAnswer is reported, and result
		    		// stays null.
		    		_dialogBox.getSession().assert_("PPRAskBox", "Unknown UserAnswer","" + _userAnswerClassName + " Not Instance of PPRAskBoxUserAnswer");
				}
			} catch (ClassNotFoundException e) {
				// Each reflection failure is reported with the exception's name and the class
				// name, and null is returned.
				_dialogBox.getSession().assert_("PPRAskBox", "Unknown UserAnswer","ClassNotFoundException " + _userAnswerClassName);
			} catch (NoSuchMethodException e) {
				_dialogBox.getSession().assert_("PPRAskBox", "Unknown UserAnswer","NoSuchMethodException " + _userAnswerClassName + "()");
			} catch (InvocationTargetException e) {
				_dialogBox.getSession().assert_("PPRAskBox", "Unknown UserAnswer","InvocationTargetException " + _userAnswerClassName + "()");
			} catch (IllegalAccessException e) {
				_dialogBox.getSession().assert_("PPRAskBox", "Unknown UserAnswer","IllegalAccessException " + _userAnswerClassName + "()");
			} catch (InstantiationException e) {
				_dialogBox.getSession().assert_("PPRAskBox", "Unknown UserAnswer","InstantiationException " + _userAnswerClassName + "()");
			}

    		
    	}
    	return result;
    }
       
    // Replaces each "/p<n>" with the value of key "P<n>".
    private static final  String replaceParameters(String from,Hashtable hp){
		// Worked case: "Delete /p1 from /p2?" with P1="doc" and no P2 gives "Delete doc from
		// /p2?". A bare "/p" with no digits reads as number 0 and looks up "P0".
		if (from==null){
			return null;
		}
		if ((hp==null)||(hp.size()==0)){
			return from;
		}
		StringBuffer result=new StringBuffer(from.length());
		int startExtract=0;
		int ofs=0;
		// Scanning resumes after the digits just read, so inserted values are never scanned again
		// for placeholders.
		while ((ofs=from.indexOf("/p",startExtract))>=0){
			 int number=0;
			 int end=ofs+2;
			 int len=from.length();
		     while (end<len){
			    char c= from.charAt(end);
			    if (Character.isDigit(c)){
			    	// Digits add up in base ten: "/p12" reads 1, then 1*10+2, which gives key
			    	// "P12".
			    	number*=10;
			    	number+=c-'0';
			    	end++;
			    }else{
			    	break;
			    }
		    }
		    // The placeholder is written with a lowercase p, but the key is looked up with an
		    // uppercase P.
		    String s=(String)hp.get("P"+String.valueOf(number));
			result.append(from.substring(startExtract,ofs));
			// A placeholder with no value is kept as written.
			result.append(s!=null?s:from.substring(ofs,end));
			startExtract=end;
		}
		// Text after the last placeholder, or the whole string when none is found, is copied
		// unchanged.
		result.append(from.substring(startExtract));
		return result.toString();
	}
}
