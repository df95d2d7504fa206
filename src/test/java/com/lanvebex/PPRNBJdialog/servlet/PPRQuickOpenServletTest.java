/*
 * Tests the quick-open servlet against a fresh session per test, reading its effects from what it
 * leaves behind: the requests it redirects, the command window's active command and message boxes,
 * and the open notifications it sends. setUp registers onOpen on the session hookup for both
 * viewer notifications before any request, and onOpen records each one as text in opened, so the
 * tests can compare the whole sequence at once.
 */
package com.lanvebex.PPRNBJdialog.servlet;

import com.lanvebex.PPRNBJdialog.portal.LCAPortal;
import com.lanvebex.PPRNBbase.notification.PPR2DVOpenDocsNotification;
import com.lanvebex.PPRNBbase.notification.PPR3DVOpenDocsNotification;
import com.lanvebex.catjdialog.CATCallbackSource;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATHookup;
import com.lanvebex.catjdialog.CATLabel;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATSessionManager;
import com.lanvebex.catjsystem.CATServletRequest;
import com.lanvebex.catjsystem.CATSession;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/** Requests to the quick-open servlet, with listeners of the viewers on the session hookup. */
public class PPRQuickOpenServletTest
{
  private CATSession session;
  private PPRQuickOpenServlet servlet = new PPRQuickOpenServlet();
  /**
   * One entry per notification received, in the order they arrive, e.g. "3D [a1.stp] Full" or "2D
   * [d1.pdf]"; the Vector's toString wraps them in brackets.
   */
  private Vector opened = new Vector();

  @Before
  public void setUp()
  {
    session = new CATSession();
    CATCallbackSource hookup = CATHookup.getHookup(session);
    // The null arguments are enough here, since these instances only name which notifications to
    // listen for.
    hookup.addCallback(new PPR3DVOpenDocsNotification(null, null), this, "onOpen", null);
    hookup.addCallback(new PPR2DVOpenDocsNotification(null), this, "onOpen", null);
  }

  /**
   * Must stay public with exactly these parameter types: the callback source finds it by name with
   * getMethod, which sees only public methods.
   */
  public void onOpen(CATDialog source, CATNotification notification, Object data)
  {
    if (notification instanceof PPR3DVOpenDocsNotification)
    {
      PPR3DVOpenDocsNotification open = (PPR3DVOpenDocsNotification) notification;
      opened.addElement("3D " + Arrays.asList(open.getUIDs()) + " " + open.getDisplayType());
    }
    else
      opened.addElement("2D " + Arrays.asList(((PPR2DVOpenDocsNotification) notification).getUIDs()));
  }

  /**
   * A null name leaves out the first parameter, so a request can lack Cmd; name2 and value2 must
   * not be null, because Hashtable.put throws on a null key or value.
   */
  private CATServletRequest request(String name, String value, String name2, String value2) throws Exception
  {
    Hashtable parameters = new Hashtable();
    if (name != null) parameters.put(name, value);
    parameters.put(name2, value2);
    CATServletRequest request = new CATServletRequest(parameters);
    // The request is returned so the test can read the redirect the servlet set on it.
    servlet.request("PPRQuickOpen", session, request);
    return request;
  }

  private CATDocumentManager commandWindow()
  {
    return CATSessionManager.getSessionManager(session).getCommandWindow(null);
  }

  @Test
  public void opensTheDocumentAndRedirectsToTheHomePage() throws Exception
  {
    CATServletRequest request = request("Cmd", "PPRViewer_Full", "UID", "a1.stp");
    CATDialog home = commandWindow().getCommand();
    assertTrue(home instanceof LCAPortal);
    assertEquals("[3D [a1.stp] Full]", opened.toString());
    assertEquals("/jdg/html/" + home.getName(), request.getRedirect());

    CATDocumentManager window = commandWindow();
    // A second request on the same session: the window and its home command must be reused, and
    // since opened stays at one entry, no further document is sent.
    request = request("Cmd", "Other", "UID", "a1.stp");
    assertSame(window, commandWindow());
    assertSame(home, window.getCommand());
    assertEquals(1, opened.size());
    assertEquals("/jdg/html/" + home.getName(), request.getRedirect());
  }

  @Test
  public void anActiveCommandThatIsNoDocumentManagerBlocksTheOpening() throws Exception
  {
    request("Cmd", "PPRViewer_Full", "UID", "a1.stp");
    // Stacking a Note command makes the active command something other than a document manager,
    // which must make the next open show a MessageBox instead.
    commandWindow().stack("Note", "n");
    request("Cmd", "PPRViewer_Full", "UID", "a2.stp");
    assertEquals(1, opened.size());
    assertNotNull(commandWindow().getChild("MessageBox"));
  }

  @Test
  public void openDataSends3DAndTheFirst2DDocument() throws Exception
  {
    request(null, null, "OpenData", "<QuickOpen cmd='PPRViewer_Light'><UID value='m.stp'/><UID value='d1.pdf'/>"
                                    + "<UID value='d2.pdf'/><UID value='x.zip'/></QuickOpen>");
    // The cmd suffix "Light" becomes the 3D display type; of the other UIDs only d1.pdf is sent,
    // and d2.pdf and x.zip give no notification.
    assertEquals("[3D [m.stp] Light, 2D [d1.pdf]]", opened.toString());
  }

  @Test
  public void aRequestWithoutCommandShowsTheErrorOnly() throws Exception
  {
    // Without Cmd the servlet must only show the NoCmd message from the PPRQuickOpen catalog: no
    // redirect, no command, nothing opened.
    CATServletRequest request = request(null, null, "UID", "a1.stp");
    CATLabel message = (CATLabel) commandWindow().getChild("MessageBox").getChild("Message");
    assertEquals(session.getMessageCatalog().get("PPRQuickOpen", "NoCmd"), message.getTitle());
    assertNull(request.getRedirect());
    assertNull(commandWindow().getCommand());
    assertEquals(0, opened.size());
  }
}
