// Stand-in for the dialog framework (host): its internal notifications and helpers.
package com.lanvebex.catjdialog;

public class CATPrivate
{
  public static CATNotification _refreshTitle = new CATNotification("refreshTitle");
  public static CATNotification _refreshImage = new CATNotification("refreshImage");
  public static CATNotification _refreshState = new CATNotification("refreshState");
  public static CATNotification _refreshSelection = new CATNotification("refreshSelection");

  public static int countChildren(CATDialog dialog)
  {
    int count = 0;
    for (java.util.Enumeration e = dialog.getChildren(); e.hasMoreElements(); e.nextElement()) count++;
    return count;
  }

  /** The callback source of the page that the dialog belongs to: the same for every dialog of it. */
  public static CATCallbackSource getPageHookup(CATDialog dialog)
  {
    while (dialog.getParent() != null) dialog = dialog.getParent();
    if (dialog._pageHookup == null) dialog._pageHookup = new CATCallbackSource();
    return dialog._pageHookup;
  }

  /**
   * The class holding the dialog's &lt;ext&gt; extension: the one getExtensionClass names for its
   * class, or else for the nearest superclass that has one; null when none has.
   */
  public static Class getExtension(CATDialog dialog, String ext)
  {
    for (Class c = dialog.getClass(); c != CATCallbackSource.class; c = c.getSuperclass())
    {
      try
      {
        return Class.forName(dialog.getExtensionClass(c.getName(), ext));
      }
      catch (ClassNotFoundException e)
      {
      }
    }
    return null;
  }

  /** A request for a command: its document, and the instance the page created for it. */
  static class CATCommandNotification extends CATNotification
  {
    private String _document;
    private CATDialog _instance;

    CATCommandNotification(String document)
    {
      _document = document;
    }

    public String getDocument()
    {
      return _document;
    }

    public void setCommandInstance(CATDialog instance)
    {
      _instance = instance;
    }

    /** Host: the command that the page created. */
    public CATDialog getCommandInstance()
    {
      return _instance;
    }
  }

  /** Asks the host to activate a command, or to stack it, in the page of the requester. */
  public static class CATActivateNotification extends CATCommandNotification
  {
    private boolean _stack;
    private String _command;

    public CATActivateNotification(CATDialog requester, boolean stack, String command, String document)
    {
      super(document);
      _stack = stack;
      _command = command;
    }

    public boolean isStack()
    {
      return _stack;
    }

    public String getCommand()
    {
      return _command;
    }
  }

  /** Asks the host to stack a command of a class in the page of the requester. */
  public static class CATStackFromClassNotification extends CATCommandNotification
  {
    private Class _class;

    public CATStackFromClassNotification(CATDialog requester, Class commandClass, String document)
    {
      super(document);
      _class = commandClass;
    }

    public Class getCommandClass()
    {
      return _class;
    }
  }
}
