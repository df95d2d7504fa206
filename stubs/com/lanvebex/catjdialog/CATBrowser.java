// Stand-in for the dialog framework (host): a document manager beside a navigation tree.
package com.lanvebex.catjdialog;

public class CATBrowser extends CATDocumentManager
{
  public CATBrowser(CATDialog parent, String name)
  {
    super(parent, name);
  }

  /** Its navigation tree: the child named Tree. */
  public CATDialog getTree()
  {
    return getChild("Tree");
  }
}
