/*
 * Checks helpers used by the dialogs. These are the translator between internal and shown names,
 * and the combo box filling and selection helpers with their three result codes. The others are
 * the message URL built from a widget's place under its command, and the BaseTree properties
 * stored in the session. nls and nlsArray build small NLS sources inline; NAMES gives blue and
 * navy the same shown name so the reverse lookup has to choose.
 */
package com.lanvebex.PPRNBJdialog;

import com.lanvebex.PPRNBJdialog.component.WidgetUtils;
import com.lanvebex.PPRNBJdialog.utils.PPRCATTranslator;
import com.lanvebex.PPRNBJdialog.utils.PPRComboBoxUtils;
import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringArrayIF;
import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringIF;
import com.lanvebex.catjdialog.CATBrowser;
import com.lanvebex.catjdialog.CATComboBox;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATFrame;
import com.lanvebex.catjsystem.CATSession;

import java.util.Hashtable;
import java.util.Vector;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/** The translator, the combo box helpers, the message URL of a widget and the BaseTree properties. */
public class UtilitiesTest
{
  private CATSession session;
  private CATDocumentManager window;

  @Before
  public void setUp()
  {
    session = new CATSession();
    window = new CATDocumentManager(null, "Window");
  }

  /**
   * An NLS string with a fixed internal and shown name; the session is ignored.
   */
  private static PPRNLSStringIF nls(final String internal, final String shown)
  {
    return new PPRNLSStringIF()
    {
      public String getInternalName() { return internal; }
      public String getNLSName(CATSession session) { return shown; }
    };
  }

  private static final String[][] NAMES = { { "red", "Rouge" }, { "blue", "Bleu" }, { "navy", "Bleu" } };

  private static PPRNLSStringArrayIF nlsArray()
  {
    return new PPRNLSStringArrayIF()
    {
      public int getNameCount() { return NAMES.length; }
      public String getInternalName(int i) { return NAMES[i][0]; }
      public String getNLSName(CATSession session, int i) { return NAMES[i][1]; }
      // Lookup by internal name; null for a name not in NAMES.
      public String getNLSName(CATSession session, String internal)
      {
        for (int i = 0; i < NAMES.length; i++) if (NAMES[i][0].equals(internal)) return NAMES[i][1];
        return null;
      }
    };
  }

  @Test
  public void translatorMapsBothWaysAndTheFirstOccurrenceWins()
  {
    // a appears twice: a maps to A, the first pairing, and A maps back to a; z, in neither array,
    // passes through unchanged both ways.
    PPRCATTranslator arrays = new PPRCATTranslator(new String[] { "a", "a", "b" }, new String[] { "A", "A2", "B" }, true);
    assertEquals("A", arrays.translate(window, "a"));
    assertEquals("a", arrays.external2internal(window, "A"));
    assertEquals("z", arrays.translate(window, "z"));
    assertEquals("z", arrays.external2internal(window, "z"));

    // navy shows as Bleu, but Bleu maps back to blue, the first item with that shown name.
    PPRCATTranslator items = new PPRCATTranslator(session, new PPRNLSStringIF[] { nls("red", "Rouge"), nls("blue", "Bleu"), nls("navy", "Bleu") }, true);
    assertEquals("Bleu", items.internal2external(window, "navy"));
    assertEquals("blue", items.external2internal(window, "Bleu"));

    PPRCATTranslator array = new PPRCATTranslator(session, nlsArray(), true);
    assertEquals("Rouge", array.translate(window, "red"));
    assertEquals("blue", array.external2internal(window, "Bleu"));
    // With the last argument false, the reverse lookup returns Bleu unchanged.
    assertEquals("Bleu", new PPRCATTranslator(session, nlsArray(), false).external2internal(window, "Bleu"));
  }

  @Test
  public void comboBoxSelectsAnItemOrFreeTextOrNothing()
  {
    CATComboBox box = new CATComboBox(window, "Box");
    // Filling with a selection in the list selects it and reports SELECTION_CHANGED; selecting it
    // again reports SELECTION_NOT_CHANGED.
    assertEquals(PPRComboBoxUtils.SELECTION_CHANGED, PPRComboBoxUtils.fillComboBox(box, new String[] { "x", "y" }, "y", true));
    assertEquals("y", box.getSelection());
    assertEquals(PPRComboBoxUtils.SELECTION_NOT_CHANGED, PPRComboBoxUtils.selectInComboBox(box, "y"));
    assertEquals(PPRComboBoxUtils.SELECTION_NOT_FOUND, PPRComboBoxUtils.selectInComboBox(box, "zz"));
    // Refilling with a selection not in the list reports SELECTION_NOT_FOUND and leaves nothing
    // selected.
    assertEquals(PPRComboBoxUtils.SELECTION_NOT_FOUND, PPRComboBoxUtils.fillComboBox(box, new String[] { "x" }, "zz", true));
    assertNull(box.getSelection());

    box.setEditable(true);
    // Once the box is editable, text not in the list is taken as the selection and reported as a
    // change.
    assertEquals(PPRComboBoxUtils.SELECTION_CHANGED, PPRComboBoxUtils.fillComboBox(box, new String[] { "x" }, "zz", true));
    assertEquals("zz", box.getSelection());
    assertEquals(PPRComboBoxUtils.SELECTION_CHANGED, PPRComboBoxUtils.selectInComboBox(box, "free"));
    assertEquals("free", box.getSelection());
  }

  @Test
  public void comboBoxShowsNLSNamesAndSelectsByEitherName()
  {
    CATComboBox box = new CATComboBox(window, "Box");
    PPRNLSStringIF[] colours = { nls("red", "Rouge"), nls("blue", "Bleu") };
    // The box lists the NLS names, and the selection given by internal name, blue, appears as
    // Bleu; the box's translator maps red to Rouge.
    assertEquals(PPRComboBoxUtils.SELECTION_CHANGED, PPRComboBoxUtils.fillComboBox(box, colours, "blue", true));
    assertEquals("Bleu", box.getSelection());
    assertEquals("Rouge", box.getItem(0));
    assertEquals("Rouge", box.getItemTranslator().translate(box, "red"));

    // From the array all three names are listed and the selection is given by shown name; green
    // matches neither name.
    assertEquals(PPRComboBoxUtils.SELECTION_CHANGED, PPRComboBoxUtils.fillComboBox(box, nlsArray(), "Bleu", true));
    assertEquals(3, box.getItemCount());
    assertEquals("Bleu", box.getSelection());
    assertEquals(PPRComboBoxUtils.SELECTION_NOT_FOUND, PPRComboBoxUtils.fillComboBox(box, nlsArray(), "green", true));
  }

  @Test
  public void messageURLNamesTheCommandManagerFrameAndWidget()
  {
    CATFrame command = new CATFrame(window, "Edit");
    CATFrame field = new CATFrame(new CATFrame(command, "Form"), "Field");
    // The URL holds the command frame name, the window name as ID, top as FrameName, and the
    // widget path joined by underscores as an empty parameter.
    assertEquals("/jdg/html/Edit?ID=Window&FrameName=top&Window_Edit_Form_Field=", WidgetUtils.getMessageURL(field));
    // containsChild is true for a descendant, not the other way round.
    assertTrue(WidgetUtils.containsChild(command, field));
    assertFalse(WidgetUtils.containsChild(field, command));

    CATBrowser browser = new CATBrowser(window, "Browser");
    CATFrame node = new CATFrame(new CATFrame(browser, "Tree"), "Node");
    // Under a browser the command is the browser's child Tree, and FrameName becomes the path of
    // that child.
    assertEquals("/jdg/html/Tree?ID=Window&FrameName=Window_Browser_Tree&Window_Browser_Tree_Node=", WidgetUtils.getMessageURL(node));

    // A widget with no window above it has no message URL.
    assertNull(WidgetUtils.getMessageURL(new CATFrame(new CATFrame(null, "Alone"), "Child")));
  }

  @Test
  public void baseTreeReadsItsDecodedRootsAndLoadsThem()
  {
    // RootList holds the roots in order, and the same Vector is placed in the session environment
    // under PPRTreeRootList.Documents.
    BaseTreeUIProperties properties = BaseTreeUIProperties.updateBaseTreeUIProperties();
    Vector roots = (Vector) properties._propTable.get("RootList");
    assertEquals("[Products, Parts and Assemblies, Drawings & Specifications]", roots.toString());
    assertSame(roots, ((Hashtable) session.getEnv()).get("PPRTreeRootList.Documents"));
    // get returns the instance the last update made; each update builds a new one.
    assertSame(properties, BaseTreeUIProperties.getBaseTreeUIProperties());
    assertNotSame(properties, BaseTreeUIProperties.updateBaseTreeUIProperties());
  }
}
