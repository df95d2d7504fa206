/*
 * Checks three components built from definitions. The ask box creates the answer class named in
 * its parameters and then unstacks itself. The action list shows as links only the actions that
 * apply to every selected object, and the text toolbar turns each menu-model item into a button.
 * setUp gives each test a fresh window and a session that records its assertion messages, and
 * clears the static answer fields.
 */
package com.lanvebex.PPRNBJdialog;

import com.lanvebex.PPRNBJdialog.component.PPRTextToolbar;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.PPRActionManager;
import com.lanvebex.catjdialog.CATButton;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDialogBox;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATFrame;
import com.lanvebex.catjdialog.CATLink;
import com.lanvebex.catjdialog.CATMenuModel;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATToolbarCommandNotification;
import com.lanvebex.catjsystem.CATSession;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/** The ask box, the action list and the text toolbar, built from their definitions. */
public class DialogJobsTest
{
  /**
   * Static because the box creates its own Answer instance by class name, so the test never holds
   * that instance; setUp resets both.
   */
  public static Hashtable answeredInputs;
  public static Boolean answer;

  public static class Answer extends PPRAskBoxUserAnswer
  {
    public void userAnswered(CATDialogBox box, boolean yes)
    {
      answeredInputs = _inputs;
      answer = Boolean.valueOf(yes);
    }
  }

  private Vector asserts = new Vector();
  private CATSession session;
  private CATDocumentManager window;

  @Before
  public void setUp()
  {
    // Overriding assert_ collects the messages components report, so the unknown-class test can
    // check them.
    session = new CATSession()
    {
      public void assert_(String component, String title, String message)
      {
        asserts.addElement(message);
      }
    };
    window = new CATDocumentManager(null, "Window");
    answeredInputs = null;
    answer = null;
  }

  /**
   * Stacks an ask box with two parameters, P1 and P2, besides Component, MsgId and the answer
   * class name.
   */
  private PPRAskBox ask(String userAnswer)
  {
    return (PPRAskBox) window.stack(PPRAskBox.class,
      "Component=Ask/MsgId=Delete/P1=Part1/P2=Folder/UserAnswer=" + userAnswer);
  }

  @Test
  public void askBoxAsksAndDeliversTheAnswer()
  {
    PPRAskBox box = ask(Answer.class.getName());
    // Title and message come from MsgId Delete with P1 and P2 filled in.
    assertEquals("Delete Part1", box.getTitle());
    assertEquals("Remove Part1 from Folder?", box.getMessage());

    // Sending OK calls Answer with true and with the inputs reduced to P1 and P2, then removes the
    // box: the window has no command and no PPRAskBox child.
    box._dialogBox.sendNotification(box._dialogBox.getOKNotification());
    assertEquals(Boolean.TRUE, answer);
    Hashtable expected = new Hashtable();
    expected.put("P1", "Part1");
    expected.put("P2", "Folder");
    assertEquals(expected, answeredInputs);
    assertNull(window.getCommand());
    assertNull(window.getChild("PPRAskBox"));

    // A new box is needed, as the first one is gone; Cancel delivers false and also unstacks.
    box = ask(Answer.class.getName());
    box._dialogBox.sendNotification(box._dialogBox.getCANCELNotification());
    assertEquals(Boolean.FALSE, answer);
    assertNull(window.getCommand());
  }

  @Test
  public void askBoxReportsAnUnknownAnswerClassAndStillUnstacks()
  {
    PPRAskBox box = ask("no.such.Answer");
    // The unknown class is reported through the session's assert_ as the exception name and the
    // class name, no answer is delivered, and the box is still removed.
    box._dialogBox.sendNotification(box._dialogBox.getOKNotification());
    assertNull(answer);
    assertEquals("[ClassNotFoundException no.such.Answer]", asserts.toString());
    assertNull(window.getCommand());
  }

  /**
   * Reads links lnk0, lnk1 and so on until the first missing one, writing each title followed by +
   * when enabled and - when disabled.
   */
  private String links(ActionListControler list)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; list.zone.getChild("lnk" + i) != null; i++)
    {
      CATLink link = (CATLink) list.zone.getChild("lnk" + i);
      sb.append(link.getTitle()).append(link.getEnable() ? "+" : "-").append(' ');
    }
    return sb.toString();
  }

  @Test
  public void actionListShowsTheActionsThatApplyToAllObjects()
  {
    // The action list looks the action manager up in this session property.
    session.setProperty("PPR.ActionManager", new PPRActionManager("PPRActions"));
    ActionListControler list = new ActionListControler(window, "Actions");

    // One PDF gives Open, a disabled Print and Delete.
    list.setObject(PortalUID.getPortalUID("d1.pdf"));
    assertEquals("Open+ Print- Delete+ ", links(list));

    // With a PDF and an STP, only Open and Delete, the actions shared by both, remain.
    list.setObjects(new PortalUID[] { PortalUID.getPortalUID("d1.pdf"), PortalUID.getPortalUID("p1.stp") }, "e");
    assertEquals("Open+ Delete+ ", links(list));

    // An object with no actions leaves the zone with no children at all.
    list.setObject(PortalUID.getPortalUID("a.zip"));
    assertFalse(list.zone.getChildren().hasMoreElements());
  }

  /**
   * Mutable so the test can change what the model returns between two activations.
   */
  private String[] items = { "new", "save", "quit" };
  private CATToolbarCommandNotification command;

  public void onCommand(CATDialog source, CATNotification notification, Object data)
  {
    command = (CATToolbarCommandNotification) notification;
  }

  @Test
  public void textToolbarMakesAButtonPerMenuItem()
  {
    CATFrame bar = new CATFrame(window, "Bar");
    PPRTextToolbar toolbar = new PPRTextToolbar(bar, "Text");
    toolbar.setModel(new CATMenuModel()
    {
      public Enumeration getItems(Object parentItem, Object scope)
      {
        Vector v = new Vector();
        for (int i = 0; i < items.length; i++) v.addElement(items[i]);
        return v.elements();
      }

      public String getItemLabel(String item, Object scope)
      {
        return item.toUpperCase();
      }
    });
    // Activation makes one button per item, named Bt0, Bt1 and so on and titled with the model's
    // label, and makes the first one the default button of the enclosing frame.
    toolbar.activate();
    CATButton first = (CATButton) toolbar._frame.getChild("Bt0");
    assertEquals("NEW", first.getTitle());
    assertEquals("QUIT", ((CATButton) toolbar._frame.getChild("Bt2")).getTitle());
    assertSame(first, bar.getDefaultButton());

    toolbar.addCallback(toolbar.getCommandNotification(), this, "onCommand", null);
    CATButton save = (CATButton) toolbar._frame.getChild("Bt1");
    // Pressing Bt1 sends the toolbar's command notification carrying the item itself, save, not
    // its label.
    save.sendNotification(save.getButtonActivatedNotification());
    assertEquals("save", command.get());

    items = new String[] { "open" };
    // Activating again with one item rebuilds the buttons: Bt1 disappears, while the frame's
    // default button is still the one set the first time.
    toolbar.activate();
    assertEquals("OPEN", ((CATButton) toolbar._frame.getChild("Bt0")).getTitle());
    assertNull(toolbar._frame.getChild("Bt1"));
    assertSame(first, bar.getDefaultButton());
  }
}
