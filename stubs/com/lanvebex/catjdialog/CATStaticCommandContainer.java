// Stand-in for the dialog framework (host): a document manager showing all of its commands.
package com.lanvebex.catjdialog;

public class CATStaticCommandContainer extends CATDocumentManager
{
  public CATStaticCommandContainer(CATDialog parent, String name)
  {
    super(parent, name);
  }

  /** Adds the command beside the others; throws when it can't be created. */
  public void addCommand(String command, String document)
  {
    try
    {
      CATDialog created = newCommand(command, null, document);
      created.sendNotification(created.getDocumentChangedNotification());
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot create command " + command, e);
    }
  }
}
