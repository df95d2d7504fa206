package com.lanvebex.PPRNBJdialog.portal.html;

import com.lanvebex.PPRNBJdialog.portal.LCACommandContainer;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATRect;
import com.lanvebex.catjdialog.CATSize;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLDocumentWriter;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLRenderer;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLWidgetRenderer;

import java.io.IOException;

/**
 * Renderer for the command containers of the work area.
 */
public class LCACommandContainer_html extends CATHTMLWidgetRenderer
{
    /**
     * Renders the active command, then the work area script with the maximize/restore button.
     */
    public void render(CATHTMLRenderer r, CATHTMLDocumentWriter out, CATDialog widget, CATRect pos) throws IOException
    {
        LCACommandContainer container = (LCACommandContainer) widget;
        r.render(out, container.getActiveCommand(), pos);
        LCAWorkArea_html.renderWorkAreaScript(true, r, out, container);
    }

    /**
     * The size of the active command; 0x0 when there is none.
     */
    public CATSize computeSize(CATDialog widget)
    {
        return getSize(((LCACommandContainer) widget).getActiveCommand());
    }

    public void translateMessage(CATNotificationList l, CATDialog widget, String id, String msg) {
    }
}
