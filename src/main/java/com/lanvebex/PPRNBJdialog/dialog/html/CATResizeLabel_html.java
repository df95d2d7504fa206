/*
 * Renders a CATResizeLabel as HTML and computes its layout size. render wraps an optional image
 * and the encoded title in a heading tag when the level is positive. The image is written hidden,
 * and its onload handler calls resizeImage from the included ResizeImage.js with the label's max
 * width and height. computeSize adds the image width plus spacing on both sides to the title's
 * text width, keeps the taller of the two heights, then adds the theme's heading margins.
 */
package com.lanvebex.PPRNBJdialog.dialog.html;

import com.lanvebex.PPRNBJdialog.dialog.CATResizeLabel;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATPrivate;
import com.lanvebex.catjdialog.CATRect;
import com.lanvebex.catjdialog.CATSize;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLDocumentWriter;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLRenderer;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLTheme;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLUtilities;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLWidgetRenderer;
import com.lanvebex.catjdialog.theme.CATTheme;

import java.io.IOException;

public class CATResizeLabel_html extends CATHTMLWidgetRenderer {
	private static final int	HSPACE	= 4;

	public void render(CATHTMLRenderer renderer, CATHTMLDocumentWriter writer, CATDialog widget, CATRect position)
			throws IOException {
		CATResizeLabel label = (CATResizeLabel) widget;
		// Hooks the renderer's onInternalChange to the notification that setTitle sends when the
		// text changes.
		label.addCallback(CATPrivate._refreshTitle, renderer, "onInternalChange", null);
		String fieldId = renderer.getName(label);
		writer.includeScript("ResizeImage.js");
		// A level of zero or less writes no heading tag; level 2 gives <h2>…</h2>.
		if (label.getLevel() > 0) {
			writer.write("<h");
			writer.write(String.valueOf(label.getLevel()));
			writer.write(">");
		}
		if (label.hasImage()) {
			writer.write("<img border=0");
			writer.write(" hspace=" + HSPACE);
			// The image name carries fieldId so that the resize script can find this label's
			// image.
			writer.write(" name='IMGResize@" + fieldId + "'");
			writer.write(" src='" + renderer.getIconURI(label.getImage()) + "'");
			writer.write(" onload=\"resizeImage('IMGResize@" + fieldId + "', " + label.getMaxWidth() + ", "
					+ label.getMaxHeight() + ")\" style=\"visibility:hidden;\"");
			if (label.getTooltip() != null) {
				writer.write(" title='");
				writer.write(CATHTMLUtilities.encodeAsHTML(label.getTooltip(), false));
				writer.write("'");
			}
			writer.write(">");
		}
		if (label.hasTitle()) {
			writer.write(CATHTMLDocumentWriter.encodeAsHTML(label.getTitle(), true));
		}
		if (label.getLevel() > 0) {
			writer.write("</h");
			writer.write(String.valueOf(label.getLevel()));
			writer.write(">");
		}
	}

	public void translateMessage(CATNotificationList list, CATDialog widget, String oldMessageId, String newMessageId) {
	}

	public CATSize computeSize(CATDialog widget) {
		CATResizeLabel label = (CATResizeLabel) widget;
		CATSize dim = new CATSize(0, 0);
		CATTheme th = CATHTMLTheme.getTheme(widget);
		int level = label.getLevel();
		CATSize dimImage = null;
		if (label.hasImage()) {
			dimImage = CATHTMLTheme.getImageSize(label.getImage());
			// HSPACE pads the img on both left and right, so a 20-wide image counts as 28.
			dimImage.w += HSPACE * 2;
		} else
			dimImage = new CATSize(0, 0);
		if (label.hasTitle()) {
			// Level 2 uses "Heading2.Font" and level 0 uses plain "Font", while the margins below
			// always read "Heading" + level, including Heading0.
			String fontKey = level > 0 ? "Heading" + level + ".Font" : "Font";
			dim = th.getFont(fontKey).getStringDimension(label.getTitle());
		}
		// Example: text 50x12 and image 20x16 give width 50+28=78 and height 16, before the
		// margins are added.
		dim.w += dimImage.w;
		dim.h = Math.max(dim.h, dimImage.h);
		dim.h += th.getInteger("Heading" + level + ".Margin-top");
		dim.h += th.getInteger("Heading" + level + ".Margin-bottom");
		return dim;
	}

}
