/*
 * Builds the configuration dialog's AWT controls inside a given container and positions them with
 * a DialogLayout sized 331 by 173. The constructor only stores the parent. CreateControls then
 * sets a 10-point font that keeps the parent's face and style, installs the layout, resizes the
 * parent to fit, and adds each control with its own shape. The control fields stay null until
 * CreateControls succeeds. It builds them at most once and returns false on any later call or when
 * there is no parent.
 */
package informix.multitier.admintool.gui;

import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.TextArea;
import java.awt.TextField;

public class ConfigSetupDlgCtrl 
{
   // Container which contains created controls  
   Container           m_Parent;
   // flag which is set to true after creating all the ctrls.
   boolean             m_fInitialized = false;
   // layout manager for absolute positioning of components
   DialogLayout        m_Layout;

   public ConfigSetupDlgCtrl(Container par)
   {
   	// set the parent
   	m_Parent = par;
   }

  public boolean CreateControls()
  {
	  // Guards against a second build, which would add a duplicate set of controls to the parent
	  // and overwrite the fields. A false result means nothing was created.
	  if(m_fInitialized || m_Parent == null)
	 	  return false;
	    
	  if(!(m_Parent instanceof Container))
		  return false;

	  Font fontDlg = m_Parent.getFont();
 	  if(fontDlg != null)
 	  {
 	  	// Only the size is forced to 10; face and style come from the parent's font. If the parent
 	  	// has no font, it is left without one.
 	  	Font f = new Font(fontDlg.getName(),fontDlg.getStyle(),10);
		m_Parent.setFont(f);
 	  }
 	   // set dialog layout
 	   m_Layout = new DialogLayout(m_Parent,331,173);
 	   // set layout for the parent
 	   m_Parent.setLayout(m_Layout);
 	   // resize it with respect to the insets
 	   Dimension szDlg = m_Layout.getDialogSize();
 	   Insets  insParent = m_Parent.insets();
 	   // Adds the parent's border insets so the layout area itself keeps the full dialog size. For
 	   // example, with left and right insets of 4 and a dialog width of 500, the parent becomes
 	   // 508 wide.
 	   m_Parent.resize(insParent.left + szDlg.width + insParent.right,insParent.top + szDlg.height + insParent.bottom);
       // autocreated controls 
 	   // create 'IDC_CONFIG_LIST'
 	   IDC_CONFIG_LIST = new java.awt.List (1,false);
 	   m_Parent.add (IDC_CONFIG_LIST);
 	   m_Layout.setShape (IDC_CONFIG_LIST,7,23,113,100);
       IDC_STATIC1 = new java.awt.Label ("Configuration ",Label.LEFT);
       m_Parent.add (IDC_STATIC1);
       m_Layout.setShape(IDC_STATIC1,7,10,70,8);
 	   IDC_SAVE_B = new java.awt.Button ("Save");
 	   m_Parent.add (IDC_SAVE_B);
 	   m_Layout.setShape (IDC_SAVE_B,158,152,50,15);
 	   IDC_SAVEAS_B = new java.awt.Button ("Save As...");
 	   m_Parent.add (IDC_SAVEAS_B);
 	   m_Layout.setShape (IDC_SAVEAS_B,216,152,50,15);
 	   IDCANCEL = new java.awt.Button ("Cancel");
 	   m_Parent.add (IDCANCEL);
 	   m_Layout.setShape (IDCANCEL,274,152,50,15);
 	   IDC_ADD_B = new java.awt.Button ("Add");
 	   m_Parent.add (IDC_ADD_B);
 	   m_Layout.setShape (IDC_ADD_B,7,128,33,15);
 	   // The button labelled Modify is stored in IDC_UPDATE_B and the one labelled Remove in
 	   // IDC_DELETE_B. ConfigSetupDlg dispatches on these fields, not on the labels.
 	   IDC_UPDATE_B = new java.awt.Button ("Modify");
 	   m_Parent.add (IDC_UPDATE_B);
 	   m_Layout.setShape (IDC_UPDATE_B,47,128,33,15);
 	   IDC_DELETE_B = new java.awt.Button ("Remove");
 	   m_Parent.add (IDC_DELETE_B);
 	   m_Layout.setShape (IDC_DELETE_B,87,128,33,15);
 	   IDC_STATIC2 = new java.awt.Label ("Factory Name :",Label.LEFT);
 	   m_Parent.add (IDC_STATIC2);
 	   m_Layout.setShape(IDC_STATIC2,141,15,66,8);
 	   IDC_ASN_EDIT = new java.awt.TextField("");
 	   m_Parent.add (IDC_ASN_EDIT);
 	   m_Layout.setShape (IDC_ASN_EDIT,141,23,183,13);
 	   IDC_STATIC3 = new java.awt.Label ("Factory Class :",Label.LEFT);
 	   m_Parent.add (IDC_STATIC3);
 	   m_Layout.setShape(IDC_STATIC3,141,43,69,10);
 	   IDC_ASNCLASS_EDIT = new java.awt.TextField("");
 	   m_Parent.add (IDC_ASNCLASS_EDIT);
 	   m_Layout.setShape (IDC_ASNCLASS_EDIT,141,53,183,13);
 	   IDC_STATIC4 = new java.awt.Label ("Comments :",Label.LEFT);
 	   m_Parent.add (IDC_STATIC4);
 	   m_Layout.setShape(IDC_STATIC4,141,101,44,8);
 	   IDC_COMMENT_EDIT = new java.awt.TextArea ("");
 	   m_Parent.add (IDC_COMMENT_EDIT);
 	   m_Layout.setShape (IDC_COMMENT_EDIT,141,111,183,32);
 	   IDC_STATIC5 = new java.awt.Label ("Configuration Parameters :",Label.LEFT);
 	   m_Parent.add (IDC_STATIC5);
 	   m_Layout.setShape(IDC_STATIC5,141,72,129,10);
 	   IDC_CONFIG_PARAM_EDT2 = new java.awt.TextField("");
 	   m_Parent.add (IDC_CONFIG_PARAM_EDT2);
 	   m_Layout.setShape (IDC_CONFIG_PARAM_EDT2,141,82,183,13);

		// Set only after every control has been added, so the guard above blocks rebuilding only
		// after a complete build.
		m_fInitialized = true;
 	   return true;
  }
   /**
    * These fields are package-private so that ConfigSetupDlg and its tab order can use them
    * directly. They are null before CreateControls runs.
    */
   List IDC_CONFIG_LIST;
   java.awt.Label IDC_STATIC1;
   java.awt.Button IDC_SAVE_B;
   java.awt.Button IDC_SAVEAS_B;
   java.awt.Button IDCANCEL;
   java.awt.Button IDC_ADD_B;
   java.awt.Button IDC_UPDATE_B;
   java.awt.Button IDC_DELETE_B;
   java.awt.Label IDC_STATIC2;
   java.awt.TextField IDC_ASN_EDIT;
   java.awt.Label IDC_STATIC3;
   java.awt.TextField IDC_ASNCLASS_EDIT;
   java.awt.Label IDC_STATIC4;
   java.awt.TextArea IDC_COMMENT_EDIT;
   java.awt.Label IDC_STATIC5;
   java.awt.TextField IDC_CONFIG_PARAM_EDT2;
}
