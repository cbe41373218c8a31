/*
 * Shows a message dialog whose label lines and OK button are built and sized by AdmtMsgDlgCtrl.
 * The false passed to Dialog makes it modeless, so doModal returns right after showing it and
 * focusing OK. Pressing OK hides and disposes the dialog. main is a standalone demo that uses a
 * single argument as the message.
 */
package informix.multitier.admintool.gui;

import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;

public class AdmtMsgDlg extends Dialog {
   AdmtMsgDlgCtrl admtMsgDlgCtrl;

   public AdmtMsgDlg(Frame parentFrame, String dlgTitle, String aMessage) {
      super(parentFrame, dlgTitle, false);
      // Makes the dialog displayable before CreateControls reads its insets to compute the window
      // size.
      pack();
      admtMsgDlgCtrl = new AdmtMsgDlgCtrl(this, aMessage);
      admtMsgDlgCtrl.CreateControls();
   }

   public void endDialog(){
      hide();
      dispose();
   }
   
   public void doModal() {
      show();
      admtMsgDlgCtrl.IDOK.requestFocus();
   }

   /**
    * Uses the AWT 1.0 event model, where returning true marks the event as handled.
    */
   public boolean action(Event evt, Object arg) {
      if (evt.target == admtMsgDlgCtrl.IDOK) {
         endDialog();
         return true;
      }
      return false;
   }
   
   /**
    * Sends any focus the dialog window gains on to the OK button.
    */
   public boolean gotFocus(Event evt, Object arg) {
      admtMsgDlgCtrl.IDOK.requestFocus();
      return true;
   }

   public static void main(String args[]) {
      System.out.println("AdmtMsgDlg");
      Frame foo = new Frame("AdmtMsgDlgFrame");
      foo.pack();

      String message;
      if(args.length == 1) {
          message = args[0];
      }
      else {
          message = "Hello! I look \n like this!!";
      }
      AdmtMsgDlg aAdmtMsgDlg = new AdmtMsgDlg(foo, "Admin Tool Message", message);
      aAdmtMsgDlg.doModal();
   }
}
