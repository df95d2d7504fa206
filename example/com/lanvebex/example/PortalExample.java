/*
 * Runs a portal session end to end without a web server. main registers the viewer callbacks on a
 * new session and sends a quick-open request through the servlet. It then takes the portal command
 * that the request leaves in the session's command window and fills its header, starter area,
 * filter and ask box. Last, it renders the portal page, writes each frame the renderer collected
 * during that render, and copies the scripts the pages load.
 */
package com.lanvebex.example;

import com.lanvebex.PPRNBJdialog.PPRAskBox;
import com.lanvebex.PPRNBJdialog.PPRAskBoxUserAnswer;
import com.lanvebex.PPRNBJdialog.component.LCAMultiValueCombo;
import com.lanvebex.PPRNBJdialog.dialog.CATResizeLabel;
import com.lanvebex.PPRNBJdialog.portal.LCAPortal;
import com.lanvebex.PPRNBJdialog.servlet.PPRQuickOpenServlet;
import com.lanvebex.PPRNBbase.notification.PPR2DVOpenDocsNotification;
import com.lanvebex.PPRNBbase.notification.PPR3DVOpenDocsNotification;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDialogBox;
import com.lanvebex.catjdialog.CATHookup;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATSessionManager;
import com.lanvebex.catjdialog.CATUserDialog;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLRenderer;
import com.lanvebex.catjdialog.catjdghtml.impl.CATJdgFrameImpl;
import com.lanvebex.catjsystem.CATServletRequest;
import com.lanvebex.catjsystem.CATSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Does the host's part: serves a quick-open request in a new session, fills the portal it opens,
 * and writes the portal page, its frames and their scripts into the folder given as argument.
 * Run it with this folder (example/) on the class path: it holds the application's settings.
 */
public class PortalExample
{
  /**
   * Pages written by main load these from scripts/, so each is copied there from the class path
   * resource of the same name under /scripts/.
   */
  private static final String[] SCRIPTS = { "PopupWindow.js", "MVComboBox.js", "ResizeImage.js", "FSCollapser.js", "WorkArea.js" };

  /** What the user answers to the ask box. */
  public static class Answer extends PPRAskBoxUserAnswer
  {
    public void userAnswered(CATDialogBox box, boolean answer)
    {
      System.out.println("Answered " + answer + " for " + _inputs);
    }
  }

  /** The viewers: prints what they are asked to open. */
  public void onOpen(CATDialog source, CATNotification notification, Object data)
  {
    // main registers this method for just these two notification types, so anything that is not
    // the 3D one is cast to the 2D one.
    if (notification instanceof PPR3DVOpenDocsNotification)
      System.out.println("3D viewer opens " + Arrays.asList(((PPR3DVOpenDocsNotification) notification).getUIDs())
                         + " in display " + ((PPR3DVOpenDocsNotification) notification).getDisplayType());
    else
      System.out.println("2D viewer opens " + Arrays.asList(((PPR2DVOpenDocsNotification) notification).getUIDs()));
  }

  public static void main(String[] args) throws Exception
  {
    // The output folder is required; without an argument this throws
    // ArrayIndexOutOfBoundsException.
    File folder = new File(args[0]);
    CATSession session = new CATSession();
    // The notification passed here, with empty fields, picks which notifications reach onOpen.
    CATHookup.getHookup(session).addCallback(new PPR3DVOpenDocsNotification(null, null), new PortalExample(), "onOpen", null);
    CATHookup.getHookup(session).addCallback(new PPR2DVOpenDocsNotification(null), new PortalExample(), "onOpen", null);

    Hashtable parameters = new Hashtable();
    // Asks for the full viewer command on two documents, engine.stp and plan.pdf.
    parameters.put("OpenData", "<QuickOpen cmd='PPRViewer_Full'><UID value='engine.stp'/><UID value='plan.pdf'/></QuickOpen>");
    CATServletRequest request = new CATServletRequest(parameters);
    // The servlet opens the portal in this session and records on the request where the browser
    // should go next.
    new PPRQuickOpenServlet().request("PPRQuickOpen", session, request);
    System.out.println("Redirected to " + request.getRedirect());

    // The cast relies on the quick-open request having left the portal as the command of the
    // session's command window.
    LCAPortal portal = (LCAPortal) CATSessionManager.getSessionManager(session).getCommandWindow(null).getCommand();
    CATResizeLabel header = new CATResizeLabel(portal, "Header", 1);
    header.setTitle("Engineering portal");
    header.setImage("Logo.gif");
    // Built from the ExampleStarter definition; the loop below casts every child of its _container
    // to CATResizeLabel, so that definition may only hold resize labels.
    CATUserDialog starter = new CATUserDialog(portal, "Starter0", "ExampleStarter");
    for (Enumeration e = starter.getChild("_container").getChildren(); e.hasMoreElements();)
    {
      CATResizeLabel app = (CATResizeLabel) e.nextElement();
      app.setLevel(3);
      app.setTitle(app.getName());
    }
    // Activating puts Filter in the persistent area of the work area; the cast requires it to be a
    // multi-value combo.
    LCAMultiValueCombo filter = (LCAMultiValueCombo) portal.activate("Filter", null);
    filter.setAllowedValues(new String[] { "Parts", "Drawings", "Specifications" });
    // Blank entries would be dropped here, as setValues keeps only non-blank values.
    filter.setValues(new String[] { "Parts" });
    // Stacked in the transient area; the box builds its title and message from Component and MsgId
    // with P1 filled in, and creates an Answer by the class name in UserAnswer when the user
    // replies.
    PPRAskBox ask = (PPRAskBox) portal.stack(PPRAskBox.class,
      "Component=Example/MsgId=Delete/P1=engine.stp/UserAnswer=" + Answer.class.getName());
    System.out.println("Asks '" + ask.getTitle() + "': " + ask.getMessage());

    CATHTMLRenderer renderer = new CATHTMLRenderer();
    // Rendering the page also gathers its frames in the renderer, so the loop below must run after
    // this call.
    write(new File(folder, "index.html"), renderer.renderDocument(portal, null, portal.getName()));
    for (int i = 0; i < renderer.getFrames().size(); i++)
    {
      CATJdgFrameImpl frame = (CATJdgFrameImpl) renderer.getFrames().elementAt(i);
      // Each frame becomes its own file, named after the frame, next to index.html.
      write(new File(folder, frame.getName() + ".html"), frame.renderDocument());
    }
    for (int i = 0; i < SCRIPTS.length; i++)
    {
      File script = new File(folder, "scripts/" + SCRIPTS[i]);
      script.getParentFile().mkdirs();
      // REPLACE_EXISTING lets a second run overwrite the copies; a script missing from the class
      // path gives a null stream, and Files.copy then fails.
      Files.copy(PortalExample.class.getResourceAsStream("/scripts/" + SCRIPTS[i]), script.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
  }

  /**
   * Writes the text as UTF-8, creating missing parent folders first and replacing any existing
   * file.
   */
  private static void write(File file, String text) throws Exception
  {
    file.getParentFile().mkdirs();
    OutputStream out = new FileOutputStream(file);
    out.write(text.getBytes("UTF-8"));
    out.close();
    System.out.println("Wrote " + file);
  }
}
