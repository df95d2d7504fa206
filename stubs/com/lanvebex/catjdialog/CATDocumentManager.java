// Stand-in for the dialog framework (host): a dialog that creates and stacks commands.
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATError;
import com.lanvebex.catjsystem.CATServerManager;
import com.lanvebex.catjsystem.CATTrace;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Creates a command from the class that its description names, or from the class of its name,
 * with (CATDialog parent, String name), keeps its document, pushes it on _stack and sends it its
 * document-changed notification. activate, stack and unstack go through the _internalDo hooks.
 */
public class CATDocumentManager extends CATDialog
{
  private static CATTrace _trace = CATTrace.getTrace("CATDocumentManager");

  protected Vector _stack = new Vector();

  public CATDocumentManager(CATDialog parent, String name)
  {
    super(parent, name);
  }

  protected static class Command
  {
    public CATDialog _command;
  }

  public static String getDocument(CATDialog dialog)
  {
    return dialog._document;
  }

  /** The nearest document manager, the dialog itself included; null when none. */
  public static CATDocumentManager getDocumentManager(CATDialog dialog)
  {
    while (dialog != null && !(dialog instanceof CATDocumentManager)) dialog = dialog.getParent();
    return (CATDocumentManager) dialog;
  }

  /** The name of the command that holds the dialog: the child of its nearest document manager. */
  public static String getCommandName(CATDialog dialog)
  {
    for (; dialog != null && dialog.getParent() != null; dialog = dialog.getParent())
      if (dialog.getParent() instanceof CATDocumentManager) return dialog.getName();
    return null;
  }

  public CATDialog getCommand()
  {
    return _stack.isEmpty() ? null : (CATDialog) _stack.lastElement();
  }

  public CATDialog getActiveCommand()
  {
    return getCommand();
  }

  public CATDialog activate(String command, String document)
  {
    return _internalDoActivate(false, command, document);
  }

  public CATDialog stack(String command, String document)
  {
    return _internalDoStack(false, command, document);
  }

  public CATDialog stack(Class command, String document)
  {
    return _internalDoStack(false, false, command, document, null);
  }

  /** Replaces the top of the stack. */
  protected CATDialog stackReplace(String command, String document)
  {
    _internalDoUnstack(false);
    return _internalDoStack(false, command, document);
  }

  public void unstack()
  {
    _internalDoUnstack(false);
  }

  public CATDialog _internalDoActivate(boolean postponed, String command, String document)
  {
    return push(command, null, document);
  }

  protected CATDialog _internalDoStack(boolean postponed, String command, String document)
  {
    return push(command, null, document);
  }

  protected CATDialog _internalDoStack(boolean postponed, boolean resident, Class command, String document, String className)
  {
    return push(null, command, document);
  }

  /** Pops and destroys the top of the stack; false when it is empty. */
  protected boolean _internalDoUnstack(boolean force)
  {
    if (_stack.isEmpty()) return false;
    CATDialog command = (CATDialog) _stack.lastElement();
    _stack.removeElement(command);
    command.requestDestruction();
    return true;
  }

  protected Command _addCommand(String command, String document)
  {
    CATDialog created = push(command, null, document);
    if (created == null) return null;
    Command cmd = new Command();
    cmd._command = created;
    return cmd;
  }

  protected void _removeCommand(String name)
  {
    CATDialog command = getChild(name);
    if (command == null) return;
    _stack.removeElement(command);
    command.requestDestruction();
  }

  protected void _removeAllCommands()
  {
    for (Enumeration e = ((Vector) _stack.clone()).elements(); e.hasMoreElements();)
      ((CATDialog) e.nextElement()).requestDestruction();
    _stack.removeAllElements();
  }

  protected CATRecordSupport getRecordSupport()
  {
    return (CATRecordSupport) getSession().getProperty("CATRecordSupport");
  }

  public void MessageBox(String title, String message, int type)
  {
    CATDialog old = getChild("MessageBox");
    if (old != null) old.requestDestruction();
    CATDialogBox box = new CATDialogBox(this, "MessageBox");
    box.setTitle(title);
    new CATLabel(box, "Message").setTitle(message);
  }

  public void errorBox(CATError error, String component, int type)
  {
    MessageBox(component, error.getText(getSession()), type);
  }

  /** Creates the command and sends it its document; on failure traces and returns null. */
  private CATDialog push(String command, Class commandClass, String document)
  {
    try
    {
      CATDialog created = newCommand(command, commandClass, document);
      _stack.addElement(created);
      created.sendNotification(created.getDocumentChangedNotification());
      return created;
    }
    catch (Exception e)
    {
      _trace.traceException("Cannot create command " + (command == null ? commandClass : command), e);
      return null;
    }
  }

  /** A new command under this manager, with its document; its name is made unique among the children. */
  CATDialog newCommand(String command, Class commandClass, String document) throws Exception
  {
    if (commandClass == null)
    {
      String className = ((CATCommandDescriptionServer) CATServerManager.getServer(getSession().getEnv(), "CATJdgCmdDesc"))
                           .getCommandProperty(getSession(), command, "Class");
      commandClass = Class.forName(className == null ? command : className);
    }
    String base = (command == null) ? commandClass.getName().substring(commandClass.getName().lastIndexOf('.') + 1) : command;
    String name = base;
    for (int i = 2; getChild(name) != null; i++) name = base + i;
    CATDialog created = (CATDialog) commandClass.getConstructor(new Class[] { CATDialog.class, String.class })
                          .newInstance(new Object[] { this, name });
    created._document = document;
    return created;
  }
}
