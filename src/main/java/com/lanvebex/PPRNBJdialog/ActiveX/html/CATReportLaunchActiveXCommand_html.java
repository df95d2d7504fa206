package com.lanvebex.PPRNBJdialog.ActiveX.html;

import com.lanvebex.PPRNBJdialog.ActiveX.CATReportLaunchActiveXCommand;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATNotificationList;
import com.lanvebex.catjdialog.CATRect;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLDocumentWriter;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLRenderer;
import com.lanvebex.catjdialog.catjdghtml.CATHTMLWidgetRenderer;

import java.io.IOException;

/**
* The CATReportLaunchActiveXCommand_html describes how the CATReportLaunchActiveXCommand is rendered as a html widget.
*/
public class CATReportLaunchActiveXCommand_html extends CATHTMLWidgetRenderer
{
  /**
  * Writes the script launching the viewer command when the widget state is set.
  * @param iWidgetRenderer full renderer
  * @param ioDW the CATHTMLDocumentWriter which has the responsibility to render the widget.
  * @param iWidget the widget on which the current renderer is applied.
  * @param iParentSize size of the parent container of the widget
  */
  public void render(CATHTMLRenderer iWidgetRenderer, CATHTMLDocumentWriter ioDW, CATDialog iWidget, CATRect iParentSize ) throws IOException
  {
      // The script is written only while the state is set. It is then cleared, so one
      // setState(true) yields one launch.
      boolean state = ((CATReportLaunchActiveXCommand)iWidget).isState();
      if(state){


          //call variables
          String command_name = ((CATReportLaunchActiveXCommand)iWidget).get_command();
          String viewer_id = ((CATReportLaunchActiveXCommand)iWidget).get_viewerId();
          String cab_name = ((CATReportLaunchActiveXCommand)iWidget).get_cab();
        System.out.println("command_name == "+command_name+" viewer_id "+ viewer_id+" cab_name "+ cab_name);
          // The page must provide viewerCommandStartCommand. The delay is howManySeconds*100 ms,
          // so 10*100 = 1000 ms, one second.
          String fonction = "<script language=javascript> \n"
             + "var howManySeconds = 10; \n"
             + "function CATReportLaunchActiveXCommand() \n{\n "
                  + "myTimer=setTimeout(\"whatToDo()\",howManySeconds*100) \n} \n"
                + "function whatToDo() \n{\n"
                  +"{viewerCommandStartCommand(\""+viewer_id+"\",\""+command_name+"\",\""+cab_name+"\")}; \n"

                + "\n } \n"
                + "</script> \n";
          System.out.println("fonction :" + fonction );
      //setting script
      ioDW.writeScript("CATReportLaunchActiveXCommand",fonction);

      // Runs the launcher once the page body has loaded, after the script above is defined.
      ioDW.addBodyEventHandler("onLoad","CATReportLaunchActiveXCommand();");
      ((CATReportLaunchActiveXCommand)iWidget).setState(false);
    }
  }

  /**
   * No client messages are handled for this widget.
   */
  public void translateMessage( 
    CATNotificationList iMsg, 
    CATDialog           iWidget, 
    String              iLanguage, 
    String              iEncoding) 
    {
    }
  
}
