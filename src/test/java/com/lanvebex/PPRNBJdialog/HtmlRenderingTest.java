/*
 * Renders single widgets and the portal through the host's HTML renderer and checks fragments of
 * the pages. page renders a widget as a whole document named after it, and assertContains prints
 * the page when a fragment is missing. The portal test also renders each frame the renderer
 * collected during the page render, so the frame checks depend on that render coming first.
 */
package com.lanvebex.PPRNBJdialog;

import com.lanvebex.PPRNBJdialog.ActiveX.CATReportLaunchActiveXCommand;
import com.lanvebex.PPRNBJdialog.component.CATSubmitURL;
import com.lanvebex.PPRNBJdialog.component.CATViewURL;
import com.lanvebex.PPRNBJdialog.component.LCAMultiValueCombo;
import com.lanvebex.PPRNBJdialog.component.html.LCAMultiValueCombo_html;
import com.lanvebex.PPRNBJdialog.dialog.CATResizeLabel;
import com.lanvebex.PPRNBJdialog.portal.LCAPortal;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATFrame;
import com.lanvebex.catjdialog.CATLabel;
import com.lanvebex.catjdialog.CATRect;
import com.lanvebex.catjdialog.CATSize;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLRenderer;
import com.lanvebex.catjdialog.catjdghtml.impl.CATDocWriterImpl;
import com.lanvebex.catjdialog.catjdghtml.impl.CATJdgFrameImpl;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATXMLNode;

import java.io.StringReader;
import java.util.Hashtable;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/** The HTML that the project's renderers write, in the documents of the host. */
public class HtmlRenderingTest
{
  private CATDocumentManager window;
  private CATHTMLRenderer renderer;

  @Before
  public void setUp()
  {
    // A session is created before any widget, though the test keeps no reference to it.
    new CATSession();
    window = new CATDocumentManager(null, "Window");
    renderer = new CATHTMLRenderer();
  }

  private String page(CATDialog widget) throws Exception
  {
    return renderer.renderDocument(widget, null, widget.getName());
  }

  private static void assertContains(String expected, String page)
  {
    assertTrue("no " + expected + " in\n" + page, page.indexOf(expected) >= 0);
  }

  @Test
  public void submitURLPostsToTheEscapedURLOnLoad() throws Exception
  {
    CATSubmitURL submit = new CATSubmitURL(window, "Submit");
    // The ampersand and the double quotes must come out as &amp; and &quot; in the form's ACTION.
    submit.setURL("http://host/post?a=1&b=\"2\"");
    String page = page(submit);
    assertContains("</form>\n<form ACTION=\"http://host/post?a=1&amp;b=&quot;2&quot;\" name=\"submitDatas\" method=POST>\n", page);
    // The form is submitted by the body's onLoad, so the post happens as soon as the page loads.
    assertContains("onLoad=\"window.document.forms['submitDatas'].submit();\"", page);

    // Right after a render no refresh is needed; changing the URL makes one needed.
    assertFalse(renderer.isRefreshNeeded(submit));
    submit.setURL("http://host/other");
    assertTrue(renderer.isRefreshNeeded(submit));
  }

  @Test
  public void viewURLShowsAnInlineFrameOfTheGivenSize() throws Exception
  {
    // The angle brackets in the name check that the frame NAME is escaped like the URL.
    CATViewURL view = new CATViewURL(window, "V<1>");
    view.setURL("http://host/?a=1&b=2");
    CATDocWriterImpl out = new CATDocWriterImpl();
    // The rectangle's 300 by 200 becomes the width and height of the IFRAME.
    renderer.render(out, view, new CATRect(300, 200, 0));
    assertContains("<IFRAME NAME=\"V&lt;1&gt;\" SRC=\"http://host/?a=1&amp;b=2\" width=\"300\" height=\"200\" FRAMEBORDER=0",
                   out.getDocument(false));
  }

  @Test
  public void multiValueComboListsItsValuesAndInitializesItsScript() throws Exception
  {
    LCAMultiValueCombo combo = new LCAMultiValueCombo(window, "Combo");
    // The blank entry is dropped, leaving A and B.
    combo.setValues(new String[] { "A", " ", "B" });
    assertArrayEquals(new String[] { "A", "B" }, combo.getValues());
    // C'D checks that a quote in a value is escaped with a backslash in the onLoad script.
    combo.setAllowedValues(new String[] { "A", "B", "C'D" });
    String page = page(combo);
    // The field name joins the window and widget names with an underscore, and the values are
    // joined with CRLF in the read-only textarea.
    assertContains("<textarea class='MVCombo' name=Window_Combo cols=20 rows=4 READONLY>A\r\nB</textarea>", page);
    assertContains("src='icons/Theme_Blue/ComboArrow.gif' style='cursor:hand;' onMouseDown=\"touchMVCombo(event, 'JdgForm', 'Window_Combo');\"", page);
    // The combo needs the popup script loaded before its own.
    assertContains("<script language='JavaScript' src='scripts/PopupWindow.js'></script>\n"
                   + "<script language='JavaScript' src='scripts/MVComboBox.js'></script>", page);
    assertContains("onLoad=\"initMVCombo('JdgForm', 'Window_Combo', false, false, ['A', 'B', 'C\\'D'], ['A', 'B'], false);\"", page);

    // A combo with no values and no allowed values shows ComboArrowD.gif and writes neither
    // scripts nor an onLoad.
    page = page(new LCAMultiValueCombo(window, "Closed"));
    assertContains("src='icons/Theme_Blue/ComboArrowD.gif'>", page);
    assertEquals(-1, page.indexOf("<script"));
    assertEquals(-1, page.indexOf("onLoad"));

    // A message from the browser is split on CRLF into the new values; null for the list and the
    // last argument is enough here.
    new LCAMultiValueCombo_html().translateMessage(null, combo, "X\r\nY", null);
    assertArrayEquals(new String[] { "X", "Y" }, combo.getValues());
  }

  @Test
  public void resizeLabelWritesItsHeadingAndSizesItself() throws Exception
  {
    // Level 2 writes an h2 heading.
    CATResizeLabel label = new CATResizeLabel(window, "Label", 2);
    label.setTitle("A<B");
    label.setImage("Part.gif");
    label.setTooltip("Part 'one'");
    // The image stays hidden until its onload calls resizeImage with 130 and 110; the tooltip's
    // quotes become &#39; and the title's < becomes &lt;.
    assertContains("<h2><img border=0 hspace=4 name='IMGResize@Window_Label' src='icons/Part.gif'"
                   + " onload=\"resizeImage('IMGResize@Window_Label', 130, 110)\" style=\"visibility:hidden;\""
                   + " title='Part &#39;one&#39;'>A&lt;B</h2>", page(label));
    assertContains("scripts/ResizeImage.js", page(label));
    // The expected width is 9 for each of the 3 title characters plus 32 plus 8, so 67; the height
    // is 24 plus 6 twice, so 36.
    CATSize size = renderer.getSize(label);
    assertEquals(9 * 3 + 32 + 8, size.w);
    assertEquals(24 + 6 + 6, size.h);

    CATResizeLabel logo = new CATResizeLabel(window, "Logo");
    // Read from XML with level 3 and an image, but with no title or image name.
    logo.initFromXML(CATXMLNode.createNode(new StringReader("<CATResizeLabel Level='3' hasImage='true'/>")));
    CATResizeLabel copy = new CATResizeLabel(window, "Copy");
    // The copy gets Logo as both title and image although it is named Copy, so the saved state
    // carries the values Logo took from its own name.
    copy.restoreState(logo.saveState());
    assertEquals(3, copy.getLevel());
    assertEquals("Logo", copy.getTitle());
    assertEquals("Logo", copy.getImage());
    assertTrue(copy.hasImage());
  }

  @Test
  public void reportLaunchWritesItsScriptForOneRender() throws Exception
  {
    CATReportLaunchActiveXCommand launch = new CATReportLaunchActiveXCommand(window, "Launch");
    launch.set_command("Open");
    launch.set_viewerId("V1");
    launch.set_cab("viewer.cab");
    launch.setState(true);
    // The first render writes the launch function and calls it from onLoad.
    String page = page(launch);
    assertContains("{viewerCommandStartCommand(\"V1\",\"Open\",\"viewer.cab\")};", page);
    assertContains("onLoad=\"CATReportLaunchActiveXCommand();\"", page);
    // Rendering again writes neither, since the first render cleared the state.
    page = page(launch);
    assertEquals(-1, page.indexOf("viewerCommandStartCommand"));
    assertEquals(-1, page.indexOf("onLoad"));
  }

  @Test
  public void portalPageIsAFramesetOfItsAreas() throws Exception
  {
    // The header, two starters, a footer and the Heading command make up the areas checked below.
    LCAPortal portal = new LCAPortal(window, "Portal");
    CATResizeLabel header = new CATResizeLabel(portal, "Header", 1);
    header.setTitle("Team");
    new CATFrame(portal, "Starter0");
    new CATFrame(portal, "Starter1");
    new CATLabel(portal, "Footer");
    ((CATResizeLabel) portal.activate("Heading", null)).setTitle("Welcome");

    String page = page(portal);
    // The top row is 22 + 8 + 8 + 5 = 43 pixels for the banner and the last row, 0, holds the
    // footer; between them 200 pixels of starters sit beside the work area, and the two starters
    // share their column at 50% each.
    assertContains("<title>Portal</title>\n</head>\n<FRAMESET rows='" + (22 + 8 + 8 + 5) + ",*,0' framespacing=0 border=0>\n"
                   + "<FRAME name='Banner' src='Banner.html' frameborder=0 noresize scrolling=no>\n"
                   + "  <FRAMESET id='FSCOLLAPSE' cols='200,*' framespacing=4 border=4 bordercolor='#8899aa'>\n"
                   + "    <FRAMESET rows='50%,*' framespacing=2 border=2 bordercolor='#aabbcc'>\n", page);
    // With only the persistent command, the work area frameset gives it all the rows: 100% and 0.
    assertContains("<FRAMESET id='WorkAreaFS' rows='100%,0' framespacing=0", page);
    assertContains("</FRAMESET>\n<FRAME name='Footer' src='Footer.html' frameborder=0 noresize scrolling=no>\n</FRAMESET>\n</html>", page);

    Hashtable frames = new Hashtable();
    CATJdgFrameImpl commandArea = null;
    // Renders each collected frame once; CmdArea is kept so it can be rendered a second time
    // below.
    for (int i = 0; i < renderer.getFrames().size(); i++)
    {
      CATJdgFrameImpl frame = (CATJdgFrameImpl) renderer.getFrames().elementAt(i);
      frames.put(frame.getName(), frame.renderDocument());
      if (frame.getName().equals("CmdArea")) commandArea = frame;
    }
    // TreeSet sorts the names so the set of frames can be compared as one string.
    assertEquals("[Banner, CmdArea, Footer, StackArea, Starter0, Starter1]", new java.util.TreeSet(frames.keySet()).toString());
    assertContains("<body class='Portal_Banner'>\n<form name='JdgForm' method=POST>\n<h1>Team</h1>", (String) frames.get("Banner"));
    // Starter0 is checked for the collapse and expand divs and the collapser script, while
    // Starter1 gets a numbered body class.
    assertContains("<div id='CollapseDiv'", (String) frames.get("Starter0"));
    assertContains("<div id='ExpandDiv' style='background-color:#e8eef4;", (String) frames.get("Starter0"));
    assertContains("scripts/FSCollapser.js", (String) frames.get("Starter0"));
    assertContains("<body class='Portal_Starter_1'>", (String) frames.get("Starter1"));
    String commands = (String) frames.get("CmdArea");
    // The command area's first render sets the work area's visibility and icon on load.
    assertContains("<body class='StdFrame' onLoad=\"wa_setVisibility('JdgForm', 'Window_Portal_WorkArea', true);"
                   + "wa_updateIcon('JdgForm', 'Window_Portal_WorkArea');\">", commands);
    // The script records this area as index 1 and the transient area, StackArea, as the other one.
    assertContains("WA_INDEX=1;\nWA_OTHER_NAME='StackArea';", commands);
    assertContains("WA_PREFERED_HEIGHT=18;", commands);
    // The Heading command's title is followed by the maximize/restore image.
    assertContains("Welcome<img name='MAXMIN@Window_Portal_WorkArea'", commands);
    // This second render of CmdArea no longer sets the visibility on load.
    assertEquals(-1, commandArea.renderDocument().indexOf("wa_setVisibility"));

    // Once a command is stacked, the two areas share the work area at 50% each.
    portal.stack("Note", null);
    assertContains("<FRAMESET id='WorkAreaFS' rows='50%,50%' framespacing=4", page(portal));
  }
}
