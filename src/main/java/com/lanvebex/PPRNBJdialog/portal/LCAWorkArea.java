package com.lanvebex.PPRNBJdialog.portal;

import com.lanvebex.catjdialog.CATCallbackSource;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATPrivate;
import com.lanvebex.catjsystem.catjsymonitor.CATIMonitor;
import com.lanvebex.catjsystem.catjsymonitor.CATMonitorManager;

import java.util.Enumeration;
import java.util.Vector;

public class LCAWorkArea extends CATDialog
{
   private static final boolean AUTO_AREAS_VISIBILITY =  true;

   private static CATIMonitor _trace = CATMonitorManager.get("CATWorkArea");

   private LCAPersistentCmdContainer _persistentCmdContainer;
   private LCACommandContainer        _transientCmdContainer;

   /**
    * @param parent super constructor parameter
    * @param name super constructor parameter
    */
   public LCAWorkArea(CATDialog parent, String name)
   {
      super(parent,name);
      
      _persistentCmdContainer = new LCAPersistentCmdContainer(this, this, "CmdArea");
      // Created through an overridable method so subclasses can supply another container. The
      // override runs during this constructor, before subclass fields are initialized.
      _transientCmdContainer  = createTransientCmdContainer("StackArea");

      CATCallbackSource pageHookup = CATPrivate.getPageHookup(parent);
      // Registered on the parent's page hookup. onDestroy must remove the same notification
      // templates and method names to undo these registrations.
      pageHookup.addCallback(new CATPrivate.CATActivateNotification(null, true, null, null), this, "onActivate", null);
      pageHookup.addCallback(new CATPrivate.CATStackFromClassNotification(null, null, null), this, "onStackFromClass", null);

      addCallback(getDestroyNotification(), this, "onDestroy", null);
   }

   /**
    * Builds a class name from the simple class name and the type. For example, "a.b.Foo" with type
    * "edit" gives "com.lanvebex.PPRNBJdialog.portal.edit.Foo_edit". A name with no dot is
    * used whole, because lastIndexOf returns -1.
    */
   protected String getExtensionClass(String className, String type)
   { 
      String extClass 
         = className.substring(className.lastIndexOf('.') + 1) + '_' + type;

      return "com.lanvebex.PPRNBJdialog.portal." + type + '.' + extClass;
   } 

   protected LCACommandContainer createTransientCmdContainer(String name)
   {
      return new LCATransientStackContainer(this, this, name);
   }

   /**
    * Removes the callbacks registered on the page hookup.
    */
   public void onDestroy(CATDialog dialog, CATNotification notification, Object data)
   {
      // Must mirror the registrations made in the constructor.
      CATCallbackSource pageHookup = CATPrivate.getPageHookup(this);
      pageHookup.removeCallback(new CATPrivate.CATActivateNotification(null, true, null, null), this, "onActivate", null);
      pageHookup.removeCallback(new CATPrivate.CATStackFromClassNotification(null, null, null), this, "onStackFromClass", null);
   }

   public CATDialog getPersistentArea()
   {
      return _persistentCmdContainer;
   }

   public CATDialog getTransientArea()
   {
      return _transientCmdContainer;
   }

   /**
    * Callback fired on an activate notification: the command is added to the
    * transient area when stacked, otherwise to the persistent area.
    */
   public void onActivate(CATDialog dialog, CATNotification notification, Object data)
   {
      CATPrivate.CATActivateNotification cmdEvent = (CATPrivate.CATActivateNotification) notification;
      // The command instance may be null when the container could not create it. The notification
      // is consumed either way.
      cmdEvent.setCommandInstance( cmdEvent.isStack() ?
         addTransient( cmdEvent.getCommand(), cmdEvent.getDocument() ) :
         addPersistent( cmdEvent.getCommand(), cmdEvent.getDocument() ) );
      cmdEvent.consume();
   }

   /**
    * Callback fired when a command is stacked from its class.
    */
   public void onStackFromClass(CATDialog dialog, CATNotification notification, Object data)
   {
      CATPrivate.CATStackFromClassNotification cmdEvent = (CATPrivate.CATStackFromClassNotification) notification;
      cmdEvent.setCommandInstance( addTransient( cmdEvent.getCommandClass(), cmdEvent.getDocument() ) );
      cmdEvent.consume();
   }

   /**
    * @param dialog area dialog
    * @param flag visibility flag
    * @return boolean success
    */
   private boolean _internalSetAreaVisibility(CATDialog dialog, boolean flag)
   {
      // Visibility is stored as a session property keyed by the dialog path plus "@VISIBILITY",
      // with the value "true" or "false". Always returns true.
      getSession().setProperty( dialog.getPath() + "@VISIBILITY", String.valueOf(flag) );
      return true;
   }

   /**
    * @param dialog child dialog
    * @return boolean success
    */
   protected boolean displayChild(CATDialog dialog)
   {
      return _internalSetAreaVisibility(dialog,true);
   }

   /**
    * @param commandClassName command class name string
    * @param document          document string
    * @return The active command.
    */
   public CATDialog addPersistent(String commandClassName, String document)              { return addPersistent(commandClassName, document, true); }
   public CATDialog addPersistent(String commandClassName, String document, boolean closeAllowed) 
   {
      CATDialog cmdDialog = _persistentCmdContainer.activate(commandClassName, document);
      // Marks the command unclosable only when it was actually created. The two-argument overload
      // allows closing.
      if (cmdDialog != null && !closeAllowed) _persistentCmdContainer.setUnclosable(cmdDialog.getName());
      return cmdDialog;
   }

   /**
    * @param commandClassName command class name string
    * @param document          document string
    * @return The active command.
    */
   public CATDialog addTransient(String commandClassName, String document)
   {
      // A multi-stack container that allows views opens each command in its own view instead of
      // pushing onto the current stack.
      if (_transientCmdContainer instanceof LCAMultiStackIF && ((LCAMultiStackIF)_transientCmdContainer).allowsViews())
      {
         return ((LCAMultiStackIF)_transientCmdContainer).stackView(commandClassName, document);
      }
      return _transientCmdContainer.stack(commandClassName, document);
   }

   /**
    * @param commandClass command class
    * @param document     document string
    * @return The active command.
    */
   public CATDialog addTransient(Class commandClass, String document)
   {
      if (_transientCmdContainer instanceof LCAMultiStackIF && ((LCAMultiStackIF)_transientCmdContainer).allowsViews())
      {
         return ((LCAMultiStackIF)_transientCmdContainer).stackView(commandClass, document);
      }
      return _transientCmdContainer.stack(commandClass, document);
   }

   public static class LCAPersistentCmdContainer extends LCACommandContainer
   {
      final private LCAWorkArea workArea;

      public LCAPersistentCmdContainer(LCAWorkArea workArea, CATDialog parent, String name)  
      { 
         super(parent, name); 
         this.workArea = workArea;
      }

      /**
       * Created lazily; null means every command is closable. Duplicate names may be added, and
       * lookups compare with equals.
       */
      private Vector _unclosable;

      /**
       * @param commandName command name string
       */
      public void setUnclosable(String commandName) 
      {
         if (_unclosable == null) _unclosable = new Vector();
         _unclosable.addElement(commandName); 
      }   

      /**
       * @param commandName command name string
       * @return boolean closable
       */
      public boolean isClosable(String commandName) 
      { 
         return (_unclosable == null || !_unclosable.contains(commandName)); 
      }

      /**
       * @param flag activity flag
       * @param commandClassName command class name string
       * @param document          document string
       * @return CATDialog dialog
       */
      public CATDialog _internalDoActivate(boolean flag, String commandClassName, String document)
      {
         CATDocumentManager.Command createdCmd = this._addCommand(commandClassName, document);
         // Returns null without changing the active command or visibility when the command could
         // not be added.
         if ( createdCmd == null ) return null;
         setActiveCommand( createdCmd._command.getName() );
         workArea._internalSetAreaVisibility(this, true);
         return createdCmd._command;
      }

      /**
       * @param persistent persistent flag
       * @param commandClassName command class name string
       * @param document          document string
       * @return CATDialog dialog
       */
      protected CATDialog _internalDoStack(boolean persistent, String commandClassName, String document)
      {
         // Stacking on the persistent container is redirected to the work area's transient area.
         // The flags are not used.
         return workArea.addTransient(commandClassName, document);
      }

      /**
       * Stacks the command in the transient area of the work area.
       *
       * @param persistent   persistent flag
       * @param enforceStack enforce stack flag
       * @param commandClass command class
       * @param document     document string
       * @param className    class name string
       * @return CATDialog dialog
       */
      protected CATDialog _internalDoStack(boolean persistent, boolean enforceStack, 
                                           Class commandClass, String document, 
                                           String className)
      {
          return workArea.addTransient(commandClass, document);
      }

      /**
       * Unstacking is a no op for persistent command containers.
       *
       * @param unactivate unactivate flag
       * @return boolean success
       */
      protected boolean _internalDoUnstack(boolean unactivate)
      {
         // Always reports that nothing was unstacked.
         return false;
      }

      /**
       * @param commandName command name string
       */
      public void _internalDestroyCommand(String commandName) 
      {
      }

   } // LCAPersistentCmdContainer

   /**
    * Keeps several command stacks in _stacks. _stack is the current one and must be one of its
    * elements, because indexOf on it drives next, previous and removal.
    */
   public static class LCATransientStackContainer extends LCACommandContainer 
                                                  implements LCACmdContainerScrollableIF, LCAMultiStackIF
   {
      final private LCAWorkArea workArea;

      protected static final String PREVIOUS_NEXT_NAVIGATION = "CATTransientCmdContainer.PreviousNextNavigation";

      public LCATransientStackContainer(LCAWorkArea workArea, CATDialog parent, String name) 
      { 
         super(parent, name); 
         this.workArea = workArea;
         _stacks = new Vector(); 
         // Seeds the list with the current stack so that _stack starts out as a member of _stacks.
         _stacks.addElement(_stack);
      }
   
      /**
       * @return The accessible commands of this container.
       */
      public Enumeration getAccessibleCommands()
      {
         // Temporarily points _stack at each stack in turn, because getActiveStackCommand only
         // looks at _stack. The original stack is put back before returning.
         Vector stack = _stack;
         Vector accessibleStacks = new Vector(_stacks.size());
         for(int stackIndex = 0; stackIndex < _stacks.size(); stackIndex++)
         {
            _stack = (Vector)_stacks.elementAt(stackIndex);
            CATDialog accessibleCommand = getActiveStackCommand();
            if (accessibleCommand!=null)
            {
               accessibleStacks.addElement(accessibleCommand);
            }
         }
         _stack = stack;
         return accessibleStacks.elements();
      }
   
      /**
       * @return true if one of the stacks has an active command.
       */
      public boolean hasAccessibleCommands()
      {
         boolean hasAccessibleCommand = false;
         // Same swap as getAccessibleCommands; finally restores _stack even if a lookup throws.
         Vector stack = _stack;
         try
         {
            for(int stackIndex = 0; stackIndex < _stacks.size(); stackIndex++)
            {
               _stack = (Vector)_stacks.elementAt(stackIndex);
               if (null!=getActiveStackCommand())
               {
                  hasAccessibleCommand = true;
                  break;
               }
            }
         }
         finally { _stack = stack; }
         return hasAccessibleCommand;
      }
   
      protected Vector _stacks;
      /**
       * @return CATDialog dialog
       */
      public  CATDialog getActiveCommand()
      {
         // Drops the current stack while it is empty and other stacks remain. The stack that
         // slides into its index becomes current, or the last stack if it was at the end. For
         // example, with stacks [A, empty, C] and the empty one current, C becomes current. One
         // stack is always kept, even if empty.
         while(_stack.size()==0 && _stacks.size()>1)
         {
            _currCommand = null;
            int registeredStackIndex = _stacks.indexOf(_stack);
            _stacks.removeElementAt(registeredStackIndex);
            if (registeredStackIndex<_stacks.size())
            {
               _stack = (Vector)_stacks.elementAt(registeredStackIndex);
            }
            else
            {
               _stack = (Vector)_stacks.lastElement();
            }
         }
         CATDialog activeStackCommand = getActiveStackCommand();
         if (null!=activeStackCommand)
         {
            setActiveCommand(activeStackCommand.getName());
         }
         return activeStackCommand;
      }
   
      /**
       * @return boolean allows views
       */
      public boolean allowsViews() { return true; }
   
      /**
       * @param commandClassName command class name string
       * @param document command import/export filename
       *
       * @return  The new command in the stack.
       */
      public CATDialog stackView(String commandClassName, String document)
      {
         // A new stack is opened only when the current one already holds commands, so an empty
         // current stack is reused as the new view.
         if (_stack.size()>0)
         {
            _stack = new Vector();
            _stacks.addElement(_stack);
         }
         return stack(commandClassName, document);
      }
   
      /**
       * @param commandClass command class
       * @param document command import/export filename
       *
       * @return  The new command in the stack.
       */
      public CATDialog stackView(Class commandClass, String document)
      {
         if (_stack.size()>0)
         {
            _stack = new Vector();
            _stacks.addElement(_stack);
         }
         return stack(commandClass, document);
      }
      /**
       * @param commandClassName command class name string
       * @param document          document string
       * @return CATDialog dialog
       */
      public CATDialog activate(String commandClassName, String document)
      {
         return workArea.addPersistent(commandClassName, document);
      }

      /**
       * @param commandClassName command class name string
       * @param document          document string
       * @return CATDialog dialog
       */
      public CATDialog stack(String commandClassName, String document)
      {              
         CATDialog command = super.stack(commandClassName, document);
         // On success, the stacked command becomes active and the transient area is shown.
         if (command != null)
         { 
            setActiveCommand(command.getName());
            workArea._internalSetAreaVisibility(this, true); 
         }
         return command;
      }

      /**
       * @param commandClass command class
       * @param document     document string
       * @return CATDialog dialog
       */
      public CATDialog stack(Class commandClass, String document)
      {              
         CATDialog command = super.stack(commandClass, document);
         if (command != null)
         { 
            setActiveCommand(command.getName());
            workArea._internalSetAreaVisibility(this, true); 
         }
         return command;
      }

      /**
       * @param commandClassName command class name string
       * @param document          document string
       * @return CATDialog dialog
       */
      public CATDialog stackReplace(String commandClassName, String document)
      {              
         CATDialog command = super.stackReplace(commandClassName, document);
         if (command != null)
         { 
            setActiveCommand(command.getName());
            workArea._internalSetAreaVisibility(this, true); 
         }
         return command;
      }

      public void unstack()
      {   
         super.unstack();
         // The area stays visible only while some stack still has an active command.
         workArea._internalSetAreaVisibility(this, hasAccessibleCommands());
         sendNotification(CATPrivate._refreshSelection);
      }   

      protected void clearEmptyStacks()
      {
         int index=0;
         // Index advances only when nothing was removed, because removal shifts the following
         // stacks down by one. The current stack is kept even when empty, so that it stays one of
         // _stacks.
         while(index<_stacks.size()) 
         {
            if (((Vector)_stacks.elementAt(index)).size()==0 && _stacks.elementAt(index)!=_stack)
               _stacks.removeElementAt(index);
            else
               index+=1;
         }
      }

      public boolean unstackAll() 
      {
         // _stack must be pointed at a stack before _removeAllCommands, which works on the current
         // stack. All stacks but the first are emptied and dropped, then the first is emptied and
         // kept.
         while(_stacks.size()>1)
         {   
            _stack = (Vector)_stacks.lastElement();
            super._removeAllCommands();
            _stacks.removeElement(_stack);
         }
         _stack = (Vector)_stacks.firstElement();
         super._removeAllCommands();
         // Always hides the transient area and reports success.
         workArea._internalSetAreaVisibility(this, false);
         return true; 
      }   
   
      /**
       * @param commandName command name string
       * @return boolean closable
       */
      public boolean isClosable(String commandName) { return true; }

      public boolean isMultiClosable()
      {
         clearEmptyStacks();
         // Counts as multi-closable when more than one stack remains (all non-empty but the
         // current one) or the current stack holds more than one command.
         return _stacks.size()>1 || _stack.size()>1;
      }
 
      /**
       * Unstacks all the commands, then closes them.
       *
       * @param list command notification list
       *
       * @return boolean success
       */
      public boolean _internalCloseAll(CATNotificationList list)
      {
         // Empties every stack before the superclass closes the commands.
         unstackAll();
         return super._internalCloseAll(list);
      }

      /**
       * @param list command notification list
       * @param commandClassName command class name string
       * @return boolean commandFound
       */
      public boolean _internalSetActiveCommand(CATNotificationList list, String commandClassName)
      {
         // While a previous/next navigation marker is set in the session's volatile properties,
         // activation requests are declined and report no command found. _internalNextCommand and
         // _internalPreviousCommand set that marker.
         if(null != getSession().getVolatileProperty(PREVIOUS_NEXT_NAVIGATION))
         {
            return false;
         }
         boolean commandFound = super._internalSetActiveCommand(list, commandClassName);
         if (commandFound)
         {
            CATDialog activeStackCommand = getActiveStackCommand(); 
            // If the found command is not the top of the current stack, searches every stack for
            // one whose top matches _currCommand and makes it current.
            if (super._currCommand!=null)
            {
               if (activeStackCommand!=null && activeStackCommand.getName().equals(super._currCommand))
               {
                  return commandFound;
               }
               Vector currentStack = _stack;
               for(int index=0; index<_stacks.size(); index++)
               {
                  _stack = (Vector)_stacks.elementAt(index);
                  activeStackCommand = getActiveStackCommand();
                  if (activeStackCommand!=null && activeStackCommand.getName().equals(super._currCommand))
                  {
                     break;
                  }
                  // Restores the original stack after each miss, so _stack only changes when a
                  // match is found.
                  _stack = currentStack;
               }
            }
         }
         return commandFound;
      }
   
      /**
       * @return boolean scrollable
       */
      public boolean isScrollable() 
      {
         clearEmptyStacks();
         // Scrollable only when more than one stack remains after the cleanup, which keeps only
         // non-empty stacks and the current one.
         return _stacks.size()>1; 
      }
   
      /**
       * @param list command notification list
       * @param cycle cycling value
       */
      public void _internalNextCommand(CATNotificationList list, String cycle)
      {
         // Moves to the next stack, wrapping from the last to the first. With 3 stacks and the
         // current at index 2, index 0 becomes current.
         int registeredStackIndex = _stacks.indexOf(_stack);
         registeredStackIndex +=1;
         if (registeredStackIndex>=_stacks.size())
         {
            _stack = (Vector)_stacks.firstElement();
         }
         else 
         {
            _stack = (Vector)_stacks.elementAt(registeredStackIndex);
         }
         super._currCommand = getActiveCommand().getName();
         // Records the event only when a notification list is given and record support exists.
         if (list != null && getRecordSupport() != null) 
            getRecordSupport().addEvent(this, "NextCommand", new Object[] { cycle });
         getSession().setVolatileProperty(PREVIOUS_NEXT_NAVIGATION, cycle);
      }
   
      /**
       * @param list command notification list
       * @param cycle cycling value
       */
      public void _internalPreviousCommand(CATNotificationList list, String cycle)
      {
         // Moves to the previous stack, wrapping from the first to the last.
         int registeredStackIndex = _stacks.indexOf(_stack);
         registeredStackIndex -=1;
         if (registeredStackIndex<0)
         {
            _stack = (Vector)_stacks.lastElement();
         }
         else 
         {
            _stack = (Vector)_stacks.elementAt(registeredStackIndex);
         }
         super._currCommand = getActiveCommand().getName();
         if (list != null && getRecordSupport() != null) 
            getRecordSupport().addEvent(this, "PreviousCommand", new Object[] { cycle });
         getSession().setVolatileProperty(PREVIOUS_NEXT_NAVIGATION, cycle);
      }
   
      /**
       * @param list command notification list
       * @param commandName command name string
       * @return boolean commandClosed
       */
      public boolean _internalCloseCommand(CATNotificationList list, String commandName)
      {
         boolean commandClosed = super._internalCloseCommand(list, commandName);
         // Visibility is recomputed after each close, hiding the area once no stack has an active
         // command.
         workArea._internalSetAreaVisibility(this, hasAccessibleCommands());
         sendNotification(CATPrivate._refreshSelection);
         return commandClosed;
      }
   
   } // LCATransientStackContainer

} // LCAWorkArea
