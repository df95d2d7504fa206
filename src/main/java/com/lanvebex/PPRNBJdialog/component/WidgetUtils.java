package com.lanvebex.PPRNBJdialog.component;

import com.lanvebex.catjdialog.CATBrowser;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjsystem.CATServletManager;

import java.util.Enumeration;

/**
 * Utilities to build the HTML message URL of a widget.
 */
public class WidgetUtils {
  private static final String TRACE_NAME = "LCAJDialog.LCAJdgBase.WidgetUtils";

  /**
   * Builds "<servlet>/<dialog>?ID=<doc>&FrameName=<frame>&<callerPath>=", leaving the value after
   * the last '=' for the caller to append. Any exception, such as no document manager being found,
   * yields null.
   */
  public static String getMessageURL(CATDialog caller) {
    try {
      StringBuffer sURL = new StringBuffer(512);
      String sServletName = CATServletManager.getURI(caller.getSession(),"html");
      String xmlDlgName  = getXMLDlgName(caller);

      sURL.append( sServletName).append("/").append(xmlDlgName);

      // Add name of the doc manager container
      CATDialog docMan = CATDocumentManager.getDocumentManager(caller);
      String docName = docMan.getName();
      if (docMan instanceof CATBrowser) {
        // A browser is itself a document manager, so the ID names the manager above it.
        docName = CATDocumentManager.getDocumentManager(docMan.getParent()).getName();
      }
      sURL.append("?ID=").append(docName);

      // Add name of tree frame
      String trName = "top";
      if (docMan instanceof CATBrowser) {
        // Look for a tree
        CATBrowser browser = (CATBrowser) docMan;
        // The frame name is the tree's path when the caller is the tree or lies inside it,
        // otherwise the browser's path.
        boolean child = false;
        CATDialog tree = browser.getTree();
        if (tree == caller || containsChild(tree, caller)) child = true;

        String treePath = null;
        if (child) {
          treePath = tree.getPath();
        }
        else {
          treePath = browser.getPath();
        }
        // Paths start with '/', which is dropped, and the remaining separators become '_':
        // "/a/b/c" gives "a_b_c".
        trName = treePath.substring(1).replace('/','_');
      }
      sURL.append("&FrameName=").append(trName);

      // Add caller path
      trName = caller.getPath();
      trName = trName.substring(1).replace('/','_');
      sURL.append("&").append(trName).append("=");

      return sURL.toString();
    }
    catch (Exception e) {
      return null;
    }

  }

  /**
   * Depth-first search over the whole subtree. The parent itself is never compared with child.
   */
  public static boolean containsChild(CATDialog parent, CATDialog child) {
    Enumeration e = parent.getChildren();
    if (e == null) return false;

    while (e.hasMoreElements()) {
      CATDialog cd = (CATDialog) e.nextElement();
      if (cd == child) return true;
      if (containsChild(cd, child)) return true;
    }

    return false;
  }

  /**
   * Gets the name of the dialog to use for the call to the HTML server using the XML
   * browser.  This name will be the name of the navigation tree in most cases or the
   * name of the panel if there is no docmanager.
   * @return the name of the tree or the dialog if there is no doc manager
   */
  public static String getXMLDlgName(CATDialog caller) {
    String cmdName = CATDocumentManager.getCommandName(caller);
    if (cmdName != null) return cmdName;

    //  Crawl the tree up until find a CATDocumentManager
    CATDialog last = null;
    CATDialog parent = caller;
    while (true) {
      if (parent instanceof CATDocumentManager) {
        break;
      }
      last = parent;
      parent = parent.getParent();
      if (parent == null) {
        return caller.getName();
      }
    }

    // last is null only when caller itself is a document manager.
    if (last == null) {
      return caller.getName();
    }

    // This is the ancestor directly below the document manager.
    return last.getName();
  }
}
