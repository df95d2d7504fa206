/*
 * Emits the work area as a two-row frameset with a persistent area on top and a transient area
 * below, each a frame with body class StdFrame. When the transient area has no children its row is
 * collapsed to zero height and a refresh callback is registered on it, so later content can
 * appear. renderWorkAreaScript is a separate static helper, called for a command container whose
 * parent is the work area. It writes the JavaScript settings used with WorkArea.js, applies a
 * visibility stored in the session once, and can add a maximize/restore button.
 */
package com.lanvebex.PPRNBJdialog.portal.html;

import com.lanvebex.PPRNBJdialog.portal.LCACommandContainer;
import com.lanvebex.PPRNBJdialog.portal.LCAWorkArea;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATPrivate;
import com.lanvebex.catjdialog.CATRect;
import com.lanvebex.catjdialog.CATSize;
import com.lanvebex.catjdialog.catjdghtml.CATButton_html;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLDocumentWriter;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLRenderer;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLRootDef;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLTheme;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLWidgetRenderer;
import com.lanvebex.catjdialog.catjdghtml.impl.CATJdgFrameImpl;
import com.lanvebex.catjdialog.theme.CATTheme;

import java.io.IOException;

/**
 * Renderer for LCAWorkArea.
 */
public class LCAWorkArea_html extends CATHTMLWidgetRenderer 
{
    // Minimum work area size passed to the work area script:
    // WA_MIN_HEIGHT pixels and WA_MIN_PERCENT % of the available working area
    private static int WA_MIN_HEIGHT = 150;
    private static int WA_MIN_PERCENT= 20;
    
    
    /**
     * Constructor.
     */
    public LCAWorkArea_html() 
    {
    }


    /**
     * Renders the document root.
     */
    @Override
    public void renderDocumentRoot(CATHTMLRenderer r, CATHTMLRootDef def, CATDialog widget,
                        CATRect box) throws IOException {
        // Type 1, as in the portal renderer's document root.
        def.setType(1);
    }

    /**
     * Renders a widget document body.
     */
    @Override
    public void render(CATHTMLRenderer r, CATHTMLDocumentWriter out, CATDialog widget, CATRect pos) throws IOException 
    {
        LCAWorkArea wa = (LCAWorkArea) widget;
        CATTheme theme = CATHTMLTheme.getTheme(widget);

        out.write("<FRAMESET id='WorkAreaFS'");

        // Write rows if any
        if (CATPrivate.countChildren(wa.getTransientArea()) > 0) 
        {
            // Fixed 50/50 split, giving rows='50%,50%' with a visible 4-pixel separator.
            int p2 = 50;
            out.write(" rows='" + String.valueOf(p2) + "%," + String.valueOf(100 - p2) + "%'");
            out.write(" framespacing=4 border=4");
        }
        else
        {
            // The transient row is collapsed to zero height and framespacing 0 removes the gap,
            // leaving the persistent area the full height.
            out.write(" rows='100%,0'");
            out.write(" framespacing=0 border=4");
        }
        out.write(" bordercolor='");
        out.write(theme.getColor("Portal.WorkArea.Sep").getName());
        out.write("'");
        out.writeln(">");

        // Frames are named after the area widgets, the same names renderWorkAreaScript writes as
        // WA_OTHER_NAME, so the two must stay consistent.
        CATJdgFrameImpl fTop = CATJdgFrameImpl.renderFrameForWidget(r, out, wa.getPersistentArea(), 
            "scrolling=no frameborder=1 style='border-style: solid; border-width: 0;'", 
            wa.getPersistentArea().getName());
            
        fTop.setStyleManager(new LCAPortal_html.BodyClassStyleManager("StdFrame"));

        CATJdgFrameImpl fBot = CATJdgFrameImpl.renderFrameForWidget(r, out, wa.getTransientArea(), 
            "scrolling=no frameborder=1 style='border-style: solid; border-width: 0;'", 
            wa.getTransientArea().getName());
                    
        fBot.setStyleManager(new LCAPortal_html.BodyClassStyleManager("StdFrame"));

        // No transient work area content: refresh the bottom frame on internal change
        if (CATPrivate.countChildren(wa.getTransientArea()) == 0) 
        {
            // Registered only in the empty case, with the bottom frame as the callback target, so
            // an internal change in the transient area can refresh that frame.
            wa.getTransientArea().addCallback(CATPrivate._refreshSelection, fBot, "onInternalChange", null);
        }
        out.writeln("</FRAMESET>");
    }

    /**
     * Translates the messages.
     */
    @Override
    public void translateMessage(CATNotificationList l, CATDialog widget,
                                 String id, String msg) {
    }


    /**
     * Renders the work area script and, if asked, the maximize/restore button.
     */
    protected static void renderWorkAreaScript(boolean maximize,CATHTMLRenderer r, CATHTMLDocumentWriter out,
                                               LCACommandContainer container)
    {                                            
        // Precondition: the container's parent must be an LCAWorkArea, otherwise this cast throws
        // ClassCastException.
        LCAWorkArea      wa         = (LCAWorkArea) container.getParent();
        String           cntName    = r.getName(wa);

        // Retrieve information for the command button image        
        String themePrefix= "Theme_"+CATTheme.getThemeName(container);
        // Icons are looked up under the theme folder, e.g. Theme_<themeName>/PortletMax.gif and
        // Theme_<themeName>/PortletRestore.gif.
        String maxImg= r.getIconURI(themePrefix+"/PortletMax.gif");
        String minImg= r.getIconURI(themePrefix+"/PortletRestore.gif");

        out.includeScript("WorkArea.js");

        // Initialize the javascript variables
        StringBuffer js = new StringBuffer("<script language='JavaScript'>\n");
        js.append("WA_MAXIMIZE_ICON_URL='");     js.append(maxImg);                 js.append("';\n");
        js.append("WA_RESTORE_ICON_URL='");      js.append(minImg);                 js.append("';\n");
        js.append("WA_MIN_PERCENT=");            js.append(String.valueOf(WA_MIN_PERCENT));  js.append(";\n");
        js.append("WA_MIN_HEIGHT=");             js.append(String.valueOf(WA_MIN_HEIGHT));   js.append(";\n");
        // WA_INDEX is 1 for the persistent (top) area and 2 for the transient one, and
        // WA_OTHER_NAME always names the sibling area.
        if (container == wa.getPersistentArea())
        {
            js.append("WA_INDEX=1;\n");
            js.append("WA_OTHER_NAME='");            js.append(wa.getTransientArea().getName()); js.append("';\n");
        }
        else
        {
            js.append("WA_INDEX=2;\n");
            js.append("WA_OTHER_NAME='");            js.append(wa.getPersistentArea().getName()); js.append("';\n");
        }

        if (container.getActiveCommand() != null)
        {
            // WA_PREFERED_HEIGHT is written only while a command is active, using the container's
            // measured height; otherwise the variable is left out.
            int contentHeight= r.getSize(container).h;
            js.append("WA_PREFERED_HEIGHT="); js.append(String.valueOf(contentHeight));                 js.append(";\n");
        }
        
        js.append("</script>\n");
        out.writeScript("WAInit", js.toString());
        
        //Initializes the work  area visibility
        String visibility= (String) container.getSession().
           getProperty(container.getPath()+"@VISIBILITY");

        // The visibility comes from the session property "<container path>@VISIBILITY" and is
        // removed here, so it is applied on one page load only; its text is inserted unquoted as a
        // script argument.
        if (visibility != null)
        {
            container.getSession().
             removeProperty(container.getPath()+"@VISIBILITY");

            out.addBodyEventHandler("onLoad", 
                                    "wa_setVisibility('"+out.getFormName()+"', '"+cntName+"', "+
                                     visibility+");");
        }

        // The button starts with the restore image, and an onLoad call to wa_updateIcon is added
        // for the script to set the icon.
        if (maximize)
        {
            // Write the maximized/restore button
            String evtHandler= "wa_maximizeOrRestore('"+out.getFormName()+"', '"+cntName+"', event);";
            
            String toolTip= container.getSession().getMessageCatalog()
                .get("CATCmdContainerTooltips", "MaximizeRestore");

            // The button id is "MAXMIN@" plus the container's rendered name, and clicking it calls
            // wa_maximizeOrRestore with the form and container names.
            CATButton_html.renderClickImage(r,out, minImg, null, "MAXMIN@"+cntName,
                                            evtHandler, false, toolTip, true);

            // Initializes the maximize/minimize button icon
            out.addBodyEventHandler("onLoad", "wa_updateIcon('"+out.getFormName()+"', '"+cntName+"');");
            
        }        
    }       
    
    /**
     * Computes the preferred size for a widget.
     */
    public CATSize computeSize(CATDialog widget) {
        // Returns 0x0 for any widget; the frameset sizes come from the row settings in render.
        return new CATSize(0, 0);
    }


}
