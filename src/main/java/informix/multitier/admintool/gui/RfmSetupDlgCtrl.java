/*
 * Creates and positions the setup dialog's labels, text fields and buttons on a given container
 * with a DialogLayout, which is set up with 235 by 187 before the container is resized from its
 * getDialogSize. The control fields are package-visible, so RfmSetupDlg reads, locks and clears
 * them directly. CreateControls builds everything once, guarded by m_fInitialized.
 */
package informix.multitier.admintool.gui;

import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;

public class RfmSetupDlgCtrl
{
	Container m_Parent;
	boolean m_fInitialized = false;
	
	// Controls
	DialogLayout m_Layout;
	Label IDC_STATIC1;
	TextField IDC_HOST_EDT;
	Label IDC_STATIC2;
	TextField IDC_PORT_EDT;
	Label IDC_STATIC3;
	TextField IDC_RFMCLASS_EDT;
	Label IDC_STATIC4;
	TextField IDC_CONFIGF_EDT;
	Button IDC_CONFIGF_BROWSE_B;
	Label IDC_STATIC5;
	TextField IDC_USRN_EDT;
	Label IDC_STATIC6;
	TextField IDC_PASSWD_EDIT;
	Label IDC_STATIC7;
	TextField IDC_LOGF_EDT;
	Button IDC_LOGF_BROWSE_B;
	Label IDC_STATIC8;
	TextField IDC_RFMNAME_EDT;
	Button IDOK;
	Button IDCANCEL;

//--------
//	RfmSetupDlg controls
//--------
	public RfmSetupDlgCtrl( Container parent )
	{
		m_Parent = parent;
	}

	/**
	 * Returns false without changes when it has already run or there is no parent; returns true
	 * after building every control.
	 */
	public boolean CreateControls()
	{
		// If already initialized then return
		if( m_fInitialized || m_Parent == null )
			return false;

		// Yet we are not support non-container as a dialog.
		if( !( m_Parent instanceof Container ) )
			return false;

		// Root layout for the parent panel
		Font dfltFont = m_Parent.getFont();
		if( dfltFont != null )
		{
			// Keeps the parent font's name and style but forces size 10. This is skipped when the
			// parent has no font.
			Font newFont = new Font( dfltFont.getName(), dfltFont.getStyle(), 10 );
			m_Parent.setFont( newFont );
		}
		m_Layout = new DialogLayout( m_Parent, 235, 187 );
		m_Parent.setLayout( m_Layout );
		{
			Dimension sz1 = m_Layout.getDialogSize();
			Insets insets = m_Parent.insets();
			// Adds the container's insets to the layout size, so for example 4-pixel insets on
			// each side widen it by 8 beyond sz1.width.
			m_Parent.resize( insets.left+sz1.width+insets.right, insets.top+sz1.height+insets.bottom );
		}

		// Lay out each controls. As a rule, if you add a control then be sure are you
		// have added a layout shape of it also. Otherwise bounding rectangle may not
		// be calculated accurately.

		//
		// Location field
		//
		IDC_STATIC1 = new Label("Host :", Label.LEFT);
        m_Parent.add(IDC_STATIC1);
        // Shapes are x, y, width, height for the layout. Host and port form a left column at x 11,
        // while user, password and log file form a right column at x 126.
        m_Layout.setShape(IDC_STATIC1, 11, 11, 20, 8);
        IDC_HOST_EDT = new TextField("");
        m_Parent.add(IDC_HOST_EDT);
        m_Layout.setShape(IDC_HOST_EDT, 11, 19, 94, 13);
        IDC_STATIC2 = new Label("Port :",Label.LEFT);
        m_Parent.add(IDC_STATIC2);
        m_Layout.setShape(IDC_STATIC2, 11, 36, 20, 8);
        IDC_PORT_EDT = new TextField("");
        m_Parent.add(IDC_PORT_EDT);
        m_Layout.setShape(IDC_PORT_EDT, 11, 45, 94, 13);
        
        //
        // FactoryManager field
        //
        IDC_STATIC3 = new Label("FactoryManager Class :", Label.LEFT);
        m_Parent.add(IDC_STATIC3);
        // Class and name rows sit at y 100 and 124, below the file row at y 76 to 97, although
        // they are created before it.
        m_Layout.setShape(IDC_STATIC3, 10, 100, 200, 8);
        IDC_RFMCLASS_EDT = new TextField("");
        m_Parent.add(IDC_RFMCLASS_EDT);
        m_Layout.setShape(IDC_RFMCLASS_EDT, 10, 108, 209, 13);
        IDC_STATIC8 = new Label("FactoryManager Name :", Label.LEFT);
        m_Parent.add(IDC_STATIC8);
        m_Layout.setShape(IDC_STATIC8, 10, 124, 200, 8);
        IDC_RFMNAME_EDT = new TextField("");
        m_Parent.add(IDC_RFMNAME_EDT);
        m_Layout.setShape(IDC_RFMNAME_EDT, 10, 132, 209, 13);
        IDC_STATIC4 = new Label("Configuration File :", Label.LEFT);
        m_Parent.add(IDC_STATIC4);
        m_Layout.setShape(IDC_STATIC4, 11, 76, 66, 8);
        IDC_CONFIGF_EDT = new TextField("");
        m_Parent.add(IDC_CONFIGF_EDT);
        // The field ends at x 85, where its browse button begins, and the button ends at 106. The
        // log file pair similarly runs 126 to 199 and 199 to 220.
        m_Layout.setShape(IDC_CONFIGF_EDT, 11, 84, 74, 13);
        IDC_CONFIGF_BROWSE_B = new Button("...");
        m_Parent.add(IDC_CONFIGF_BROWSE_B);
        m_Layout.setShape(IDC_CONFIGF_BROWSE_B, 85, 84, 21, 13);

		//
		// User field
		//
        IDC_STATIC5 = new Label("User Name :", Label.LEFT);
        m_Parent.add(IDC_STATIC5);
        m_Layout.setShape(IDC_STATIC5, 126, 11, 40, 8);
        IDC_USRN_EDT = new TextField("");
        m_Parent.add(IDC_USRN_EDT);
        m_Layout.setShape(IDC_USRN_EDT, 126, 19, 94, 13);
        IDC_STATIC6 = new Label("Password :", Label.LEFT);
        m_Parent.add(IDC_STATIC6);
        m_Layout.setShape(IDC_STATIC6, 126, 36, 44, 8);
        IDC_PASSWD_EDIT = new TextField("");
        // Echoes every typed character as '*' on screen only; the field's text still holds what
        // was typed.
        IDC_PASSWD_EDIT.setEchoCharacter('*');
        m_Parent.add(IDC_PASSWD_EDIT);
        m_Layout.setShape(IDC_PASSWD_EDIT, 127, 45, 93, 13);
        IDC_STATIC7 = new Label("Log File :", Label.LEFT);
        m_Parent.add(IDC_STATIC7);
        m_Layout.setShape(IDC_STATIC7, 126, 76, 36, 8);
        IDC_LOGF_EDT = new TextField("");
        m_Parent.add(IDC_LOGF_EDT);
        m_Layout.setShape(IDC_LOGF_EDT, 126, 84, 73, 13);
        IDC_LOGF_BROWSE_B = new Button("...");
        m_Parent.add(IDC_LOGF_BROWSE_B);
        m_Layout.setShape(IDC_LOGF_BROWSE_B, 199, 84, 21, 13);

        //
        // Default button
        //
        IDOK = new Button("OK");
        m_Parent.add(IDOK);
        // OK spans x 110 to 160 and Cancel x 170 to 220, both from y 164 to 178, inside the
        // 187-unit height.
        m_Layout.setShape(IDOK, 110, 164, 50, 14);
        IDCANCEL = new Button("Cancel");
        m_Parent.add(IDCANCEL);
        m_Layout.setShape(IDCANCEL, 170, 164, 50, 14);
        
		// Set last, so a second call returns false instead of adding a duplicate set of controls.
		m_fInitialized = true;
		return true;
	}
}
