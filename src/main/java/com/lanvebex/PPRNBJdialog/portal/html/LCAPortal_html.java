/*
 * Emits an HTML frameset page for a portal widget: a header row, a middle region holding the work
 * area with an optional left column of starter areas, and an optional footer row. render first
 * measures every starter area with getSize to size that column and its rows. It then writes nested
 * FRAMESET tags and has CATJdgFrameImpl emit one frame per child widget, attaching a style manager
 * to each returned frame. The nested style manager classes set the body class of a frame's
 * document; the first starter's manager also writes collapse and expand controls, and
 * OverloadStyleManager can link an extra stylesheet.
 */
package com.lanvebex.PPRNBJdialog.portal.html;

import com.lanvebex.PPRNBJdialog.portal.LCAPortal;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATRect;
import com.lanvebex.catjdialog.CATSize;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLDocumentWriter;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLRenderer;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLRootDef;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLTheme;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLWidgetRenderer;
import com.lanvebex.catjdialog.catjdghtml.impl.CATDocWriterImpl;
import com.lanvebex.catjdialog.catjdghtml.impl.CATIFrameStyleManager;
import com.lanvebex.catjdialog.catjdghtml.impl.CATJdgFrameImpl;
import com.lanvebex.catjdialog.theme.CATIColor;
import com.lanvebex.catjdialog.theme.CATTheme;
import com.lanvebex.catjsystem.CATServletManager;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Renderer for LCAPortal.
 */
public class LCAPortal_html extends CATHTMLWidgetRenderer {
    /**
     * HGAP is added to each starter width and to the header height, and VGAP to each starter
     * height, before those values go into the frameset sizes.
     */
    private static final int HGAP = 5;
    private static final int VGAP = 10;
    /**
     * Floor for the starter column width: a starter wider than this after padding widens the whole
     * column instead.
     */
    private static final int MIN_STARTER_WIDTH = 200;


    /**
     * Constructor.
     */
    public LCAPortal_html() {
    }


    /**
     * Renders the document root.
     */
    @Override
    public void renderDocumentRoot(CATHTMLRenderer r, CATHTMLRootDef def, CATDialog widget,
                        CATRect box) throws IOException {
        // Sets the root definition to type 1, the same value the work area renderer sets for its
        // own root.
        def.setType(1);
    }

    /**
     * Renders a widget document body.
     */
    @Override
    public void render(CATHTMLRenderer r, CATHTMLDocumentWriter out, CATDialog widget, CATRect pos) throws IOException 
    {
        LCAPortal portal = (LCAPortal) widget;
        CATTheme theme   = CATHTMLTheme.getTheme(widget);

        // Writes the document title
        out.writeInHeader("<title>");
        out.writeInHeader(portal.getTitle());
        out.writeInHeader("</title>\n");

        // Prepare to render the starter areas
        int nstarter = portal.countStarterAreas();
        // Padded starter sizes indexed like the starter areas; the widths decide the column width
        // and the heights are reused below for row percentages.
        CATSize[] ss = new CATSize[nstarter];
        int starterWidth = MIN_STARTER_WIDTH;
        int starterSum = 0;
        int i;

        // Example: starters measuring 180x100 and 250x300 pad to 185x110 and 255x310, giving
        // starterWidth 255 and starterSum 420.
        for (i = 0; i < nstarter; i++) 
        {
            ss[i] = getSize(portal.getStarterArea(i));
            ss[i].w += HGAP; ss[i].h += VGAP;
            starterSum += ss[i].h;
            if (ss[i].w > starterWidth) {
                starterWidth = ss[i].w;
            }
        }

        // Render the top banner
        CATSize sHeader = getSize(portal.getHeader());
        // Get the footer if any
        CATDialog footer = portal.getChild("Footer");
        // The footer is found by the child name "Footer"; when absent, sFooter stays null and is
        // only read under the same footer check.
        CATSize sFooter = (footer==null)? null : getSize(footer);
        
        sHeader.h += HGAP;
        // The header row gets a fixed pixel height and the middle row takes the rest, e.g. a
        // 40-pixel header gives rows='45,*', or rows='45,*,<footer height>' with a footer.
        out.write("<FRAMESET rows='");
        out.write(String.valueOf(sHeader.h));
        out.write(",*");
        if (footer!=null) {
            out.write(",");
            out.write(String.valueOf(sFooter.h));
        }
        out.writeln("' framespacing=0 border=0>");
        
        CATJdgFrameImpl frameBanner = CATJdgFrameImpl.renderFrameForWidget(r, out, portal.getHeader(), 
            "frameborder=0 noresize scrolling=no", "Banner");
        
        // The returned frame object carries the style manager that gives the banner document the
        // body class Portal_Banner.
        frameBanner.setStyleManager(new BodyClassStyleManager("Portal_Banner"));
        
        // Render the starters if any
        if (nstarter > 0) {
            // Starter column fixed at starterWidth pixels, work area taking the remaining width;
            // its separator color comes from the theme key Portal.Vertical.Sep.
            out.write("  <FRAMESET id='FSCOLLAPSE' cols='");
            out.write(String.valueOf(starterWidth));
            out.writeln(",*' framespacing=4 border=4 bordercolor='" +
                        theme.getColor("Portal.Vertical.Sep").getName() + 
                        "'>");
            // A nested row frameset is only needed for two or more starters; a single starter
            // frame sits directly in the column frameset.
            if (nstarter > 1) {
                out.write("    <FRAMESET rows='");
                for (i=0; i<nstarter-1; i++) {
                    // Integer percentages for all but the last starter, which gets '*' and so
                    // absorbs the rounding remainder; with the example sizes, 100*110/420 = 26
                    // gives rows='26%,*'.
                    out.write(String.valueOf(100*ss[i].h / starterSum));
                    out.write("%,");
                }
                out.writeln("*' framespacing=2 border=2 bordercolor='" +
                            theme.getColor("Portal.Starters.Sep").getName() + 
                            "'>");
            }

            for (i = 0; i < nstarter; i++) 
            {   
                // Frames are named Starter0, Starter1 and so on, in starter order.
                CATJdgFrameImpl fStarter = CATJdgFrameImpl.renderFrameForWidget(r, out, portal.getStarterArea(i), 
                    "scrolling=no frameborder=0", "Starter"+i);
                
                // Only the first starter gets the collapse controls; every starter gets the body
                // class Portal_Starter_<index>.
                switch (i) {
                case 0:
                    fStarter.setStyleManager(new CollapseStyleManager("Portal_Starter_"+i));
                    break;
                default:
                    fStarter.setStyleManager(new TransparentStyleManager("Portal_Starter_"+i));
                }
            }
            if (nstarter > 1) {
                out.writeln("    </FRAMESET>");
            }
        }


        // Render the work area
        r.render(out, portal.getWorkArea(), null);

        // Closes the column frameset under the same condition that opened it, so the tags stay
        // balanced.
        if (nstarter > 0) {
            out.writeln("  </FRAMESET>");
        }

        // render the bottom part
        if (footer!= null) {
            CATJdgFrameImpl frameFooter = CATJdgFrameImpl.renderFrameForWidget(r, out, footer, 
                "frameborder=0 noresize scrolling=no", "Footer");        
            
            // The footer reuses the banner body class Portal_Banner.
            frameFooter.setStyleManager(new BodyClassStyleManager("Portal_Banner"));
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
     * Computes the preferred size for a widget.
     */
    public CATSize computeSize(CATDialog widget) {
        // Returns 0x0 for any widget; the layout sizes are derived inside render from the
        // children's sizes.
        return new CATSize(0, 0);
    }

    /**
     * Apply a class on the body.
     */
    public static class BodyClassStyleManager implements CATIFrameStyleManager {
        /**
         * Body class applied to the frame's document, stored as given.
         */
        private String _class;

        public BodyClassStyleManager(String _class) {
            this._class = _class;
        }

        public void renderFrameRoot(CATDialog widget,
                                    CATHTMLRenderer renderer, CATDocWriterImpl out, 
                                    String name, Hashtable params) throws IOException 
        {
            // Sets only the body class and writes no markup of its own.
            out.setBodyClass(_class);
        }

    }
        
    /**
     * Renders the body with classname and provides the theme background color
     */
    public static class TransparentStyleManager implements CATIFrameStyleManager {
        private String _class;

        public TransparentStyleManager(String _class) {
            this._class = _class;
        }

        public CATIColor getBgColor(CATTheme theme) {
            // The theme key is derived from the class name, e.g. "Portal_Starter_1" becomes
            // "Portal.Starter.1.Background".
            String colorName = _class.replace('_', '.') + ".Background";
            return theme.getColor(colorName);
        }

        public void renderFrameRoot(CATDialog widget,
                                    CATHTMLRenderer renderer, CATDocWriterImpl out, 
                                    String name, Hashtable params) throws IOException 
        {
            out.setBodyClass(_class);
        }
        
    }
    

    /**
     * Renders the extra code for the collapse starter area
     */
    public static class CollapseStyleManager extends TransparentStyleManager
    {

        public CollapseStyleManager(String _class) {
            super(_class);
        }


        public void renderFrameRoot(CATDialog widget, CATHTMLRenderer renderer,
                                    CATDocWriterImpl out, String  name, Hashtable params)
          throws IOException
        {
            // Renders the usual class name
            super.renderFrameRoot(widget, renderer, out, name, params);
            
            // specific script & icons
            out.includeScript("FSCollapser.js");
            // Each arrow has a normal image and an H variant swapped in while the mouse is over
            // it.
            String  uPortletCollapseLeft       = renderer.getIconURI("CollapseLeft.gif");
            String  uPortletCollapseLeftRO     = renderer.getIconURI("CollapseLeftH.gif");
            String  uPortletCollapseRight      = renderer.getIconURI("CollapseRight.gif");
            String  uPortletCollapseRightRO    = renderer.getIconURI("CollapseRightH.gif");

            // Collapse control pinned to the top right of the starter frame; clicking calls
            // JdgCollapse_collapse, a handler name the included FSCollapser.js is expected to
            // provide.
            out.write("<div id='CollapseDiv' style='position:absolute;width:15px;top:0;right:0;visibility:visible;z-index:100;'>");
            out.write("<img style='margin-top: 5; margin-right: 2;' align=right border=0  src='");
            out.write(uPortletCollapseLeft);
            out.write("' onClick='JdgCollapse_collapse(event);' onMouseOver=\"this.src='");
            out.write(uPortletCollapseLeftRO);
            out.write("';\" onMouseOut=\"this.src='");
            out.write(uPortletCollapseLeft);
            out.write("';\">");
            out.writeln("</div>");

            // The expand strip starts hidden and is painted with the starter's theme background so
            // it matches the frame it sits in.
            CATIColor   bgColor = this.getBgColor(CATHTMLTheme.getTheme(widget));
            
            out.write("<div id='ExpandDiv' style='background-color:");
            out.write(bgColor.getName());
            out.write(";position:absolute;height:100%;visibility:hidden;z-index:100;'>");
            out.write("<img style='margin-top: 5; margin-left: 2; margin-right: 2;' align=left border=0 ");
            out.write(" src='");
            out.write(uPortletCollapseRight);
            out.write("' onClick='JdgCollapse_expand(event);' onMouseOver=\"this.src='");
            out.write(uPortletCollapseRightRO);
            out.write("';\" onMouseOut=\"this.src='");
            out.write(uPortletCollapseRight);
            out.write("';\">");
            out.writeln("</div>");            
        }
        
    }

    /**
     * Specific CSS and body class.
     */
    public static class OverloadStyleManager implements CATIFrameStyleManager 
    {
        private String _class;
        private String _groupSuffix;

        /**
         * colorSuffix is kept as _groupSuffix; null means no extra stylesheet is linked.
         */
        public OverloadStyleManager(String _class, String colorSuffix) {
            this._class  = _class;
            this._groupSuffix = colorSuffix;
        }

        public void renderFrameRoot(CATDialog widget,
                                    CATHTMLRenderer renderer, CATDocWriterImpl out, 
                                    String name, Hashtable params) throws IOException 
        {
            // specific CSS
            if (_groupSuffix != null) 
            {
                // The link target is built as <cssPath>/<themeName>?Suffix=<suffix> from the
                // session's css URI and theme name.
                String cssPath = CATServletManager.getURI(widget.getSession(), "css");
                String themeName = CATTheme.getThemeName(widget.getSession());
                
                String cssURL = cssPath + "/" + themeName + "?Suffix=" + _groupSuffix;
            
                out.writeScript("CSS_OL", "<link rel='stylesheet' type='text/css' href='"+
                                cssURL+"'>\n"); 
            }            

            // The body class is set whether or not a stylesheet was linked.
            out.setBodyClass(_class);
        }
    }
    
}
