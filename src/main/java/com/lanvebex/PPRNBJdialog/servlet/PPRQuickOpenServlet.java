/*
 * Serves a quick-open request that opens documents in a viewer from a browser call. request first
 * gets or creates the session's HTML session manager and its document manager. It then reads a
 * command and document UIDs, either from an XML "OpenData" parameter or from plain parameters, and
 * checks them. For "PPRViewer_" commands it sorts the UIDs into 3D and 2D groups by extension and
 * sends open notifications through the session hookup. getPortalDocumentManager must approve
 * first, and the browser is then redirected to the current dialog's page.
 */
package com.lanvebex.PPRNBJdialog.servlet;

import com.lanvebex.PPRNBbase.notification.PPR2DVOpenDocsNotification;
import com.lanvebex.PPRNBbase.notification.PPR3DVOpenDocsNotification;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.services.viewer.PPRViewerServices;
import com.lanvebex.catjdialog.CATCallbackSource;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATHookup;
import com.lanvebex.catjdialog.CATSessionManager;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLSessionManager;
import com.lanvebex.catjdialog.catjdghtml.impl.CATJdgFrameImpl;
import com.lanvebex.catjsystem.CATError;
import com.lanvebex.catjsystem.CATMessageCatalog;
import com.lanvebex.catjsystem.CATServlet;
import com.lanvebex.catjsystem.CATServletManager;
import com.lanvebex.catjsystem.CATServletRequest;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATXMLNode;
import com.lanvebex.catjsystem.catjsymonitor.CATIMonitor;
import com.lanvebex.catjsystem.catjsymonitor.CATMonitorManager;
import com.lanvebex.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

import java.io.IOException;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Vector;

public class PPRQuickOpenServlet extends CATServlet
{
  private static CATIMonitor _trace = CATMonitorManager.get("PPRQuickOpenServlet");

  /**
   * Creates the session manager and main window frame on the first request of a session; later
   * requests reuse them. frame stays null unless this call created the session manager.
   */
  private static final CATDocumentManager getDocumentManager(CATSession session, CATServletRequest request)
  {
    CATHTMLSessionManager sessionManager = (CATHTMLSessionManager)CATSessionManager.getSessionManager(session);
    CATJdgFrameImpl frame = null;
    if(sessionManager==null)
    {
      frame = CATJdgFrameImpl.newMainWindow();
      sessionManager = new CATHTMLSessionManager(session, frame, request.getBrowserProperties(), 1);
      // Registering the manager on the session is what lets later requests take the found branch
      // instead of building a new window.
      CATSessionManager.setSessionManager(session, sessionManager);
      
      if (_trace.isTracing(1)) _trace.traceText("CATSessionManager created: "+sessionManager);
    }
    else 
    {
      if (_trace.isTracing(1)) _trace.traceText("CATSessionManager found: "+sessionManager);
    }

    // use the document manager of the session manager.
    CATDocumentManager documentManager = sessionManager.getCommandWindow(null);
    if(documentManager==null)
    {
      documentManager = sessionManager.newCommandWindowCreated(null,false);
      // Only a frame created in this same call gets the new document manager as its root; an
      // existing session never has its root replaced here.
      if(frame!=null) frame.setRoot(documentManager);
      if (_trace.isTracing(1)) _trace.traceText("CATDocumentManager created: "+documentManager);
    }
    else
    {
      if (_trace.isTracing(1)) _trace.traceText("CATDocumentManager found: "+documentManager);
    }

    return documentManager;
  }

  /**
   * A non-document command is blocking: it gets a message box and null is returned, so the caller
   * opens no documents. With no active command, the result is whatever the home page activation
   * returns.
   */
  private static final CATDocumentManager getPortalDocumentManager(CATSession session, CATDocumentManager documentManager, String appli, String homePage)
  {
    CATDialog activeCommand = documentManager.getActiveCommand();
    CATDocumentManager ret = documentManager;

    if(activeCommand!=null) // There is an active command !
    {
      if (_trace.isTracing(1)) _trace.traceText("Active Command:"+activeCommand.getName());
      if(activeCommand instanceof CATDocumentManager)
      {
        ret = (CATDocumentManager)activeCommand;
      }
      else
      {
        CATMessageCatalog messageCatalog = session.getMessageCatalog();

        String messageTitle = messageCatalog.get("PPRQuickOpen", "ActiveCommandExit.Title");
        if(messageTitle==null) messageTitle = "Quit Active Command.";

        String messageBody = messageCatalog.get("PPRQuickOpen", "ActiveCommandExit.Details");
        if(messageBody==null) messageBody = "Quit the current page before performing a new action!";

        // The message box uses catalog texts from the "PPRQuickOpen" group, with fixed English
        // text when a key is missing.
        documentManager.MessageBox(messageTitle, messageBody, 1);
        ret = null;
      }
    }
    else // No active command
    {
       // With no homePage parameter, a fixed default application name is activated, so this branch
       // always activates some page.
       String activeApplicationName = (homePage==null)?"ENOVIA3dcom":homePage;

       // Return to HomePage
       if(activeApplicationName!=null){
           if (_trace.isTracing(1)) _trace.traceText("activate home page:"+activeApplicationName);
           ret = (CATDocumentManager)documentManager.activate(activeApplicationName,null);
       }
    }

    return ret;
  }

  /**
   * Builds cmd and ids from the request, opens the documents if allowed, then redirects; the appli
   * value is passed on to getPortalDocumentManager.
   */
  public void request(String name, CATSession session, CATServletRequest request) throws IOException
  {
    String cmd   = null;
    String[] ids = null;
    String appli = null;
    String homePage = null;
    CATDocumentManager documentManager = null;
    try
    {
      documentManager = getDocumentManager(session, request);

      // Parameters
      String openData = request.getParameter("OpenData");
      if(openData!=null)
      {
        // The expected shape is a QuickOpen root with cmd, application and homePage attributes and
        // UID children carrying a value attribute. Any other root tag leaves cmd null, which is
        // then reported as NoCmd.
        CATXmlDefaultNode   node = CATXMLNode.createNode(new StringReader(openData));
        Vector              thevec = new Vector(); 

        if(node!=null)
        {
          if(node.getTag().equals("QuickOpen"))
          {
            cmd      = node.getAttributeValue("cmd");
            appli    = node.getAttributeValue("application");
            homePage = node.getAttributeValue("homePage");

            // Children with other tags, or UID children without a value, are skipped, so ids can
            // end up as an empty array that opens nothing.
            for(Enumeration enume=node.getChildren();enume.hasMoreElements();)
            {
              CATXmlDefaultNode currentchild = (CATXmlDefaultNode)enume.nextElement();
              if(currentchild.getTag().equals("UID"))
              {
                String strid = currentchild.getAttributeValue("value");
                if(strid!=null)
                {
                  thevec.addElement(strid);
                }
              }
            }

            ids = new String[thevec.size()];
            thevec.copyInto(ids);
          }
        }
      }
      else
      {
        // Get Parameters
        cmd   = request.getParameter("Cmd");
        // This path always yields a one-slot array, even when the UID parameter is absent and the
        // slot is null.
        ids   = new String[1];
        ids[0] = request.getParameter("UID");
        if (_trace.isTracing(1)) _trace.traceText("GET Parameters Cmd="+cmd+" UID="+ids[0]);

        appli    = request.getParameter("application");
        homePage = request.getParameter("homePage");
      }

      CATError error = null;
      // cmd is checked before ids, so at most one error is reported per request.
      if      (cmd==null) error = new CATError("PPRQuickOpen","NoCmd");
      else if (ids==null) error = new CATError("PPRQuickOpen","NoId");

      if(error!=null)
      {
        _trace.traceException("Wrong parameters in request", error);

        // All request parameters are written to the trace to help diagnose the bad request.
        Enumeration parameterEnum = request.getParameterNames();
        while(parameterEnum.hasMoreElements())
        {
          String parameterName = (String)parameterEnum.nextElement();
          String parameterValue = request.getParameter(parameterName);
          _trace.traceText("Parameter "+"\""+parameterName+"\""+"="+"\""+parameterValue+"\"");
        }

        documentManager.errorBox(error, "PPRQuickOpen", 2);
        // Returning here skips the redirect, so the user only sees the error box.
        return;
      }

      // Check if Portal is available
      // Generate a GUI Error if a blocking command is active
      if(getPortalDocumentManager(session, documentManager, appli, homePage)!=null)
      {
        if(cmd.startsWith("PPRViewer_"))
        {
          // The rest of the command becomes the display type; for example "PPRViewer_XYZ" gives
          // "XYZ".
          String displayType = cmd.substring("PPRViewer_".length());

          Vector vector3d = new Vector();
          Vector vector2d = new Vector();

          for(int i=0;i<ids.length;i++)
          {
            // UIDs that give no PortalUID are dropped without a trace.
            PortalUID portalUID = PortalUID.getPortalUID(ids[i]);
            if(portalUID!=null)
            {
              String extension = portalUID.getExtension();
              // The 3D test runs first, so an extension accepted by both tests goes to the 3D
              // group.
              if(PPRViewerServices.is3DExtension(session, extension))
              {
                vector3d.addElement(portalUID);
              }
              else if(PPRViewerServices.is2DExtension(session, extension))
              {
                vector2d.addElement(portalUID);
              }
              else
              {
                if (_trace.isTracing(1)) _trace.traceText("Extension \""+extension+"\" not supported by Viewer");
              }
            }
          }

          if(!vector3d.isEmpty())
          {
            PortalUID[] portalUIDs = new PortalUID[vector3d.size()];
            vector3d.copyInto(portalUIDs);
            // All 3D documents go in a single notification together with the display type.
            PPR3DVOpenDocsNotification openEvent = new PPR3DVOpenDocsNotification(portalUIDs, displayType);
            ((CATCallbackSource)CATHookup.getHookup(session)).sendNotification(openEvent);
          }

          if(!vector2d.isEmpty())
          {
            // Only the first 2D document is sent, and without the display type.
            PortalUID[] portalUIDs = new PortalUID[]{(PortalUID)vector2d.firstElement()};
            PPR2DVOpenDocsNotification openEvent = new PPR2DVOpenDocsNotification(portalUIDs);
            ((CATCallbackSource)CATHookup.getHookup(session)).sendNotification(openEvent);
          }
        }
        else
        {
          if (_trace.isTracing(1)) _trace.traceText("Command \""+cmd+"\" not supported by QuickOpen");
        }
      }

      // This runs whether or not documents were opened, including after a blocking message box.
      // The browser always lands on the current dialog page.
      CATDialog dialog = documentManager.getCommand();
      if(dialog!=null)
      {
        String dialogName   = dialog.getName();
        String documentName = CATDocumentManager.getDocument(dialog);
        // The URL is the session's "html" URI plus the dialog name, followed by the document name
        // when it is non-empty. For example, base "/app/html", dialog "Viewer" and document "D1"
        // give "/app/html/Viewer/D1".
        String url = CATServletManager.getURI(session,"html")+"/"+((documentName!=null&&documentName.length()!=0)?(dialogName+"/"+documentName):dialogName);

        if (_trace.isTracing(1)) _trace.traceText("Redirect to URL : "+url);
        
        request.sendFullRedirect(url);
      }
    }
    catch(Exception e)
    {
      // Any failure, including a parse error in OpenData, is traced here. An error box appears
      // only if getDocumentManager had already succeeded.
      _trace.traceException("PPRQuickOpen", e);
      if(documentManager!=null)
      {
        documentManager.errorBox(new CATError(e, "PPRQuickOpen", "Error"), "PPRQuickOpen", 2);
      }
    }
  }
}
