/*
 * Drives the portal's work area both directly and through page notifications. Activated commands
 * go to the persistent container, stacked ones to the transient container, whose views can be
 * scrolled, emptied, reused and closed. setUp gives each test a session, a window whose message
 * catalog is Portal, and a portal with its work area and transient area. onCall records each
 * callback as source name and data, so the close test can check which notifications fired and in
 * what order.
 */
package com.lanvebex.PPRNBJdialog.portal;

import com.lanvebex.catjdialog.CATCallbackSource;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDialogBox;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATFrame;
import com.lanvebex.catjdialog.CATLabel;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATPrivate;
import com.lanvebex.catjdialog.CATRecordSupport;
import com.lanvebex.catjdialog.CATUserDialog;
import com.lanvebex.catjsystem.CATSession;

import java.util.Enumeration;
import java.util.Vector;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/** The portal, its work area with the two command containers, and a starter area. */
public class PortalTest
{
  private CATSession session;
  private LCAPortal portal;
  private LCAWorkArea workArea;
  private LCAWorkArea.LCATransientStackContainer transientArea;
  private Vector calls = new Vector();

  @Before
  public void setUp()
  {
    session = new CATSession();
    // The instance initializer sets the catalog from which the portal takes its title, Team
    // Portal.
    CATDocumentManager window = new CATDocumentManager(null, "Window")
    {
      { setMessageCatalog("Portal"); }
    };
    portal = new LCAPortal(window, "Portal");
    workArea = portal.getWorkArea();
    transientArea = (LCAWorkArea.LCATransientStackContainer) workArea.getTransientArea();
  }

  public void onCall(CATDialog source, CATNotification notification, Object data)
  {
    calls.addElement(source.getName() + ":" + data);
  }

  private static String names(Enumeration e)
  {
    StringBuffer sb = new StringBuffer();
    while (e.hasMoreElements()) sb.append(((CATDialog) e.nextElement()).getName()).append(' ');
    return sb.toString();
  }

  @Test
  public void portalActivatesAndStacksCommandsInItsWorkArea()
  {
    // activate puts the command in the persistent container, makes it active and binds it to
    // document n1.
    CATDialog persistent = portal.activate("Note", "n1");
    assertSame(workArea.getPersistentArea(), persistent.getParent());
    assertSame(persistent, ((LCACommandContainer) workArea.getPersistentArea()).getActiveCommand());
    assertEquals("n1", CATDocumentManager.getDocument(persistent));

    // Stacked commands go to the transient container; the last one is active, and a command
    // stacked from a class is named after the class.
    CATDialog first = portal.stack("Note", "n2");
    CATDialog second = portal.stack(CATLabel.class, "n3");
    assertSame(transientArea, first.getParent());
    assertSame(second, transientArea.getActiveCommand());
    assertEquals("Note CATLabel ", names(transientArea.getAccessibleCommands()));

    // Header is found by its name; the starter count is 2, leaving Starter3 out.
    CATLabel header = new CATLabel(portal, "Header");
    new CATFrame(portal, "Starter0");
    new CATFrame(portal, "Starter1");
    new CATFrame(portal, "Starter3");
    assertSame(header, portal.getHeader());
    assertEquals(2, portal.countStarterAreas());

    assertEquals("Team Portal", portal.getTitle());
    // A portal named Other shows its own name as its title, and setTitle overrides either.
    assertEquals("Other", new LCAPortal(portal.getParent(), "Other").getTitle());
    portal.setTitle("Mine");
    assertEquals("Mine", portal.getTitle());
  }

  @Test
  public void workAreaHandlesThePageRequestsUntilDestroyed()
  {
    // Page requests reach the work area through the page hookup: a non-stacking activate goes to
    // the persistent container, while a stacking one and a stack from class go to the transient
    // one.
    CATCallbackSource hookup = CATPrivate.getPageHookup(portal);
    CATPrivate.CATActivateNotification activate = new CATPrivate.CATActivateNotification(null, false, "Note", "d1");
    hookup.sendNotification(activate);
    assertSame(workArea.getPersistentArea(), activate.getCommandInstance().getParent());
    CATPrivate.CATActivateNotification stack = new CATPrivate.CATActivateNotification(null, true, "Note", "d2");
    hookup.sendNotification(stack);
    assertSame(transientArea, stack.getCommandInstance().getParent());
    CATPrivate.CATStackFromClassNotification fromClass = new CATPrivate.CATStackFromClassNotification(null, CATLabel.class, "d3");
    hookup.sendNotification(fromClass);
    assertSame(transientArea, fromClass.getCommandInstance().getParent());
    assertEquals("d3", CATDocumentManager.getDocument(fromClass.getCommandInstance()));

    LCAWorkArea.LCAPersistentCmdContainer persistentArea = (LCAWorkArea.LCAPersistentCmdContainer) workArea.getPersistentArea();
    // A persistent command added with false cannot be closed; without the flag it can.
    assertFalse(persistentArea.isClosable(workArea.addPersistent("Note", "d4", false).getName()));
    assertTrue(persistentArea.isClosable(workArea.addPersistent("Note", "d5").getName()));

    // After destruction the hookup holds no callback for either request, so the work area no
    // longer answers them.
    workArea.requestDestruction();
    assertFalse(hookup.hasCallback(new CATPrivate.CATActivateNotification(null, true, null, null)));
    assertFalse(hookup.hasCallback(new CATPrivate.CATStackFromClassNotification(null, null, null)));
  }

  @Test
  public void anEmptyViewIsDroppedForTheNextOne()
  {
    // The three commands are named Note, Note2 and Note3.
    portal.stack("Note", "a");
    CATDialog b = portal.stack("Note", "b");
    CATDialog c = portal.stack("Note", "c");
    assertTrue(transientArea._internalSetActiveCommand(null, b.getName()));
    assertSame(b, transientArea.getActiveCommand());

    // Unstacking the active b removes it and activates c; a and c remain.
    transientArea.unstack();
    assertSame(c, transientArea.getActiveCommand());
    assertEquals("Note Note3 ", names(transientArea.getAccessibleCommands()));

    // Unstacking the only command leaves an empty view, so nothing is multi-closable, and the next
    // stack reuses that view: d is the only accessible command and takes back the name Note.
    transientArea.unstackAll();
    portal.stack("Note", "d");
    transientArea.unstack();
    assertFalse(transientArea.isMultiClosable());
    CATDialog d = portal.stack("Note", "d");
    assertEquals("Note ", names(transientArea.getAccessibleCommands()));
    assertSame(d, transientArea.getActiveCommand());

    // A new view for e, once unstacked, leaves its empty view behind: there are still two views to
    // scroll, and d is shown.
    transientArea.stackView("Note", "e");
    transientArea.unstack();
    assertTrue(transientArea.isScrollable());
    assertSame(d, transientArea.getActiveCommand());
  }

  @Test
  public void nextAndPreviousWrapAndHoldTheSelectionForTheRequest()
  {
    // Recording is found through this session property, and the events checked below are what it
    // logged.
    CATRecordSupport record = new CATRecordSupport();
    session.setProperty("CATRecordSupport", record);
    CATNotificationList list = new CATNotificationList();
    CATDialog a = portal.stack("Note", "a");
    CATDialog b = portal.stack("Note", "b");
    CATDialog c = portal.stack("Note", "c");
    assertTrue(transientArea.isScrollable());

    // Next from the last command, c, wraps to a; within the same request a second selection is
    // refused and a stays active.
    transientArea._internalNextCommand(list, "1");
    assertSame(a, transientArea.getActiveCommand());
    assertFalse(transientArea._internalSetActiveCommand(list, b.getName()));
    assertSame(a, transientArea.getActiveCommand());

    // After the request ends, Previous from a wraps to c.
    session.endRequest();
    transientArea._internalPreviousCommand(list, "1");
    assertSame(c, transientArea.getActiveCommand());

    session.endRequest();
    // In a new request the selection of b is accepted; the log holds the three accepted calls with
    // the path of the transient area, without the refused one.
    assertTrue(transientArea._internalSetActiveCommand(list, b.getName()));
    assertSame(b, transientArea.getActiveCommand());
    assertEquals("[/Window/Portal/WorkArea/StackArea NextCommand [1], /Window/Portal/WorkArea/StackArea PreviousCommand [1], "
                 + "/Window/Portal/WorkArea/StackArea SetActiveCommand [Note2]]", record.getEvents().toString());
  }

  @Test
  public void closingUpdatesTheVisibilityOfTheTransientArea()
  {
    // The transient area's visibility is kept in a session property named after its path.
    String visibility = transientArea.getPath() + "@VISIBILITY";
    // The first box listens only for cancel, the second for both close and cancel.
    CATDialogBox first = (CATDialogBox) portal.stack(CATDialogBox.class, null);
    first.addCallback(first.getCANCELNotification(), this, "onCall", "cancel");
    CATDialogBox second = (CATDialogBox) portal.stack(CATDialogBox.class, null);
    second.addCallback(second.getCLOSENotification(), this, "onCall", "close");
    second.addCallback(second.getCANCELNotification(), this, "onCall", "cancel");
    assertEquals("true", session.getProperty(visibility));
    assertTrue(transientArea.isMultiClosable());

    // Closing the second box leaves the first active and the area visible, and closing the last
    // hides it; the second box gets only close, the first its cancel.
    assertTrue(transientArea._internalCloseCommand(null, second.getName()));
    assertEquals("true", session.getProperty(visibility));
    assertSame(first, transientArea.getActiveCommand());
    assertTrue(transientArea._internalCloseCommand(null, first.getName()));
    assertEquals("false", session.getProperty(visibility));
    assertEquals("[CATDialogBox2:close, CATDialogBox:cancel]", calls.toString());

    // Stacking again shows the area; closing all hides it and removes every child.
    portal.stack("Note", "a");
    assertEquals("true", session.getProperty(visibility));
    assertTrue(transientArea._internalCloseAll(null));
    assertEquals("false", session.getProperty(visibility));
    assertFalse(transientArea.getChildren().hasMoreElements());
  }

  @Test
  public void starterControllerAddsTheCommandsOfItsArea()
  {
    // The TestStarter definition fills _container with its commands, StartA and StartB, with
    // StartB bound to docB.
    CATUserDialog starter = new CATUserDialog(portal, "Starter0", "TestStarter");
    CATDocumentManager container = (CATDocumentManager) starter.getChild("_container");
    assertEquals("StartA StartB ", names(container.getChildren()));
    assertEquals("docB", CATDocumentManager.getDocument(container.getChild("StartB")));

    CATLabel app = new CATLabel(starter.getChild("_quickapps"), "App");
    app.addCallback(app.getDocumentChangedNotification(), this, "onCall", "changed");
    // A document change sent to the starter reaches the label under _quickapps.
    starter.sendNotification(starter.getDocumentChangedNotification());
    assertEquals("[App:changed]", calls.toString());
  }
}
