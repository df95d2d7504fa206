// Stand-in for the dialog framework (host): a node of the dialog tree of a session.
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATXMLNode;
import com.lanvebex.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A dialog joins its parent's children. A root belongs to the session that was current when it was
 * created; the other dialogs to their root's.
 */
public class CATDialog extends CATCallbackSource
{
  private CATDialog _parent;
  private String _name;
  private Vector _children = new Vector();
  private CATSession _session;
  private String _catalog;
  private boolean _enable = true;
  /** The document of a command, kept by its document manager. */
  String _document;
  /** The page hookup, held by the root of a page. */
  CATCallbackSource _pageHookup;

  protected CATDialog()
  {
    _session = CATSession.getCurrentSession();
  }

  protected CATDialog(CATDialog parent, String name)
  {
    _parent = parent;
    _name = name;
    if (parent == null) _session = CATSession.getCurrentSession();
    else parent._children.addElement(this);
  }

  public String getName()
  {
    return _name;
  }

  public CATDialog getParent()
  {
    return _parent;
  }

  public CATDialog getChild(String name)
  {
    for (Enumeration e = _children.elements(); e.hasMoreElements();)
    {
      CATDialog child = (CATDialog) e.nextElement();
      if (child._name.equals(name)) return child;
    }
    return null;
  }

  /** A snapshot: the children may be destroyed while it is enumerated. */
  public Enumeration getChildren()
  {
    return ((Vector) _children.clone()).elements();
  }

  public String getPath()
  {
    return (_parent == null ? "" : _parent.getPath()) + "/" + _name;
  }

  public CATSession getSession()
  {
    return (_parent == null) ? _session : _parent.getSession();
  }

  /** Destroys the children, sends the destroy notification, then leaves the parent. */
  public void requestDestruction()
  {
    for (Enumeration e = getChildren(); e.hasMoreElements();)
      ((CATDialog) e.nextElement()).requestDestruction();
    sendNotification(getDestroyNotification());
    if (_parent != null) _parent._children.removeElement(this);
  }

  public CATNotification getDestroyNotification()
  {
    return new CATNotification("Destroy");
  }

  public CATNotification getDocumentChangedNotification()
  {
    return new CATNotification("DocumentChanged");
  }

  /** Sent once a definition is instanciated. */
  public CATNotification getCreateNotification()
  {
    return new CATNotification("Create");
  }

  public boolean getEnable()
  {
    return _enable;
  }

  public void setEnable(boolean enable)
  {
    _enable = enable;
  }

  /** The text of key &lt;name&gt;.&lt;key&gt; in the nearest message catalog above, or the default. */
  public String getNLS(String key, String defaultValue)
  {
    for (CATDialog d = this; d != null; d = d._parent)
    {
      if (d._catalog != null)
      {
        String text = getSession().getMessageCatalog().get(d._catalog, _name + "." + key);
        return (text == null) ? defaultValue : text;
      }
    }
    return defaultValue;
  }

  protected void setMessageCatalog(String catalog)
  {
    _catalog = catalog;
  }

  /**
   * Names the class holding the &lt;ext&gt; extension of the class base: &lt;pkg&gt;.&lt;ext&gt;.&lt;Simple&gt;_&lt;ext&gt;;
   * the host's own widgets (this package) have theirs in &lt;pkg&gt;.catjdg&lt;ext&gt;.
   */
  protected String getExtensionClass(String base, String ext)
  {
    int dot = base.lastIndexOf('.');
    String host = base.substring(0, dot).equals(CATDialog.class.getPackage().getName()) ? "catjdg" : "";
    return base.substring(0, dot + 1) + host + ext + "." + base.substring(dot + 1) + "_" + ext;
  }

  /** Reads the attributes its definition gives it. */
  public void initFromXML(CATXMLNode node)
  {
  }

  protected boolean displayChild(CATDialog child)
  {
    return true;
  }

  /**
   * Creates the widgets of the definition dialogs/&lt;dialogName&gt;.xml under this dialog, assigns
   * each to the controller's public field of its name and registers the callbacks it names on the
   * controller; then sends the create notification. A root attribute "controller" names a class
   * that is built, with the strings of the attribute "args", to take the controller's place.
   */
  protected void instanciate(String dialogName, String name, CATDialog controller)
  {
    InputStream in = CATDialog.class.getResourceAsStream("/dialogs/" + dialogName + ".xml");
    try
    {
      CATXmlDefaultNode root = CATXMLNode.createNode(new InputStreamReader(in, "UTF-8"));
      in.close();
      Object target = controller;
      if (root.getAttributeValue("controller") != null)
        target = Class.forName(root.getAttributeValue("controller")).getConstructor(new Class[] { String[].class })
                   .newInstance(new Object[] { root.getAttr("args", "").split(",") });
      build(root, this, target);
      sendNotification(getCreateNotification());
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot instanciate " + dialogName + " as " + name, e);
    }
  }

  private static void build(CATXmlDefaultNode node, CATDialog widget, Object controller) throws Exception
  {
    for (Enumeration e = node.getChildren(); e.hasMoreElements();)
    {
      CATXmlDefaultNode child = (CATXmlDefaultNode) e.nextElement();
      String name = child.getAttributeValue("name");
      if (child.getTag().equals("Callback"))
      {
        CATNotification n = (CATNotification) widget.getClass()
          .getMethod("get" + child.getAttributeValue("notification") + "Notification", new Class[0]).invoke(widget, new Object[0]);
        widget.addCallback(n, controller, child.getAttributeValue("method"), null);
        continue;
      }
      String cls = child.getTag().indexOf('.') < 0 ? "com.lanvebex.catjdialog." + child.getTag() : child.getTag();
      CATDialog w = (CATDialog) Class.forName(cls).getConstructor(new Class[] { CATDialog.class, String.class })
                      .newInstance(new Object[] { widget, name });
      try { controller.getClass().getField(name).set(controller, w); }
      catch (NoSuchFieldException ex) { }
      w.initFromXML(child);
      build(child, w, controller);
    }
  }
}
