/*
 * Builds a starter area from command descriptions and keeps its child dialogs informed of document
 * changes. The constructor records the area number and the set of command-header groups. onCreate
 * asks the "CATJdgCmdDesc" server for the commands in those groups and adds each one whose
 * DefaultPos names this area to _container. onDocumentChanged forwards a document-changed
 * notification to every child of _quickapps. The caller must assign the public fields before these
 * callbacks run.
 */
package com.lanvebex.catjdialog.wp;

import com.lanvebex.catjdialog.CATCommandDescriptionServer;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATFrame;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATStaticCommandContainer;
import com.lanvebex.catjdialog.CATToolbar;
import com.lanvebex.catjsystem.CATServerManager;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.catjsymonitor.CATIMonitor;
import com.lanvebex.catjsystem.catjsymonitor.CATMonitorManager;

import java.util.Enumeration;
import java.util.Hashtable;

public class CATGenericStarterController  
{
    /**
     * One monitor shared by all instances; onCreate traces through it.
     */
    private static CATIMonitor _trace = CATMonitorManager.get("PortalController");

    /**
     * Leaves _groups null and _id at 0.
     */
    public CATGenericStarterController() {}

    /**
     * s must have a numeric first element, or parsing throws; for {"3","A","B"} the starter gets
     * _id 3 and groups A and B.
     */
    public CATGenericStarterController(String s[])
    {
       // To create a starter <areaX>, associated to a group of commands. 
       // s[0] = X
       // s[1..N] = commandheader groups to connect to the starter
       
        if (s == null) System.out.println( " -> null");
        else
        {
            _id = Integer.parseInt(s[0]);
            System.out.println("_id du Starter: " + _id );
        }

        if (s != null)
        {
            for (int i=1; i<s.length ; i++)
                System.out.println(" -> " + s[i]);
        }
        else System.out.println( " -> null");

        if (s != null)
        {
            _groups = new Hashtable();
            // Each name is stored as both key and value, so the table acts as a set and duplicate
            // names collapse into one entry.
            for (int i=1; i<s.length ; i++)
            {
                _groups.put(s[i],s[i]);
            }
        }
    }

    public void onCreate( CATDialog         iOwnerDialog,
                          CATNotification   iNotification,
                          Object            iUserData    )
    {
        CATSession session = iOwnerDialog.getSession();
        // Requires _container to be set before onCreate runs; otherwise this line throws.
        CATCommandDescriptionServer cds = (CATCommandDescriptionServer) CATServerManager.getServer(_container.getSession().getEnv(),"CATJdgCmdDesc");

        // Commands are chosen from the group table built by the constructor.
        String[]  scNames = cds.getAllCommandsWithInfo(session, _groups);
        String defaultPos ;

        for (int i=0; i<scNames.length; i++)
        {
            defaultPos = cds.getCommandProperty(session, scNames[i], "DefaultPos");
            String defaultPosLC ;
            if ( defaultPos != null)
            {
                defaultPosLC = defaultPos.toLowerCase() ;
                // The match is a plain string comparison after lowercasing: "Area3" becomes
                // "area3", and the suffix "3" matches _id 3, but "area03" would not match.
                if ( defaultPosLC.startsWith( "area" ) &&
                   ( defaultPosLC.substring( 4 ).equals( String.valueOf( _id ) ) )
                  )
                {
                    _trace.traceText("--> add a Starter command: [" + scNames[i] + "]");
                    // A missing Starter property only produces a warning; the command is still
                    // added.
                    if (cds.getCommandProperty(session, scNames[i], "Starter") == null)
                    {
                        _trace.traceText("Warning: command [" + scNames[i] +
                                         "] is marked as DefaultPos='" +
                                         defaultPosLC + "' but not specified " + "to be a 'Starter'.");
                    }
                    int position = Integer.parseInt( defaultPosLC.substring( 4 ) );

                    // The DefaultDoc property is passed with the command name and may be null.
                    String createDoc = cds.getCommandProperty(session, scNames[i], "DefaultDoc");
                    // Failures are caught per command, so one bad command does not stop the rest
                    // from loading; they are logged only when trace level 0 is enabled.
                    try
                    {
                        _container.addCommand( scNames[i], createDoc );
                    }
                    catch(Throwable error) 
                    {
                        if (_trace.isTracing(0)) 
                        {
                            if (error instanceof Exception) 
                                _trace.traceException("  Could not instanciate starter:", (Exception)error);
                            else 
                                _trace.traceText("  Could not instanciate starter: " + error.getMessage());
                        }
                    }
                }
            }
        }
        
        _trace.traceText( "Portal Initialization done!" );

    }

    public void onDocumentChanged(  CATDialog         iOwnerDialog,
                                    CATNotification   iNotification,
                                    Object            iUserData    )
    {
        // Does nothing until the caller has assigned _quickapps.
        if ( _quickapps == null ) return ;
        Enumeration children = _quickapps.getChildren();
        if (children != null) 
        {
            while (children.hasMoreElements()) 
            {
                // Each child must be a CATDialog, or the cast throws.
                CATDialog dialog = (CATDialog) children.nextElement();
                // Each child supplies its own notification, which is then sent back through that
                // same child.
                CATNotification notification = dialog.getDocumentChangedNotification();
                dialog.sendNotification(notification);
            }
        }
    }
    
    /**
     * Public fields assigned by the caller; _container is used by onCreate and _quickapps by
     * onDocumentChanged.
     */
    public CATStaticCommandContainer _container;
    public CATFrame                  _quickapps;
    public CATToolbar                _toolbar;
    public CATFrame                  _tools;
    private Hashtable   _groups;
    private int         _id;
}
