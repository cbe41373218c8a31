/*
 * Builds the AWT controls of a user-maintenance form inside a caller-supplied container: a user
 * list, Add/Modify/Remove and Close buttons, and username, password and retype fields with their
 * labels. The constructor only stores the parent. CreateControls does all the work once: it
 * installs a DialogLayout, sizes the parent to it and registers each control's shape with that
 * layout.
 */
package informix.multitier.admintool.gui;

import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;

public class UserSetupDlgCtrl
{
	/**
	 * Container that receives every control and the layout. If it is null, CreateControls builds
	 * nothing and returns false.
	 */
	Container m_Parent;
	/**
	 * Set only at the end of a full CreateControls run, so a second call returns false instead of
	 * adding a duplicate set of controls.
	 */
	boolean m_fInitialized = false;
	DialogLayout m_Layout;

	List IDC_USER_LIST;
	Button IDC_ADD_B;
	Button IDC_UPDATE_B;
	Button IDC_DELETE_B;
	Button IDOK;
	Label IDC_STATIC1;
	TextField IDC_USRN_EDT;
	Label IDC_STATIC2;
	TextField IDC_PASSWD_EDT;
	Label IDC_STATIC3;
	TextField IDC_REPASSWD_EDT;
	Label IDC_STATIC4;

	public UserSetupDlgCtrl(Container Parent)
	{
		m_Parent = Parent;
	}

	public boolean CreateControls()
	{
		if(m_fInitialized == true)
			return false;

		if(m_Parent == null)
			return false;

		if(!(m_Parent instanceof Container))
			return false;

		// Keeps the parent's font family and style but forces size 10. With no font set on the
		// parent, the font is left alone.
		Font font = m_Parent.getFont();
		if(font != null)
		{
			Font font1 = new Font(font.getName(), font.getStyle(), 10);
			m_Parent.setFont(font1);
		}
		m_Layout = new DialogLayout(m_Parent, 267, 137);
		m_Parent.setLayout(m_Layout);
		Dimension dimension = m_Layout.getDialogSize();
		// The parent is sized to the layout's dialog size plus its border insets. For example, a
		// 4-pixel left inset and a 4-pixel right inset add 8 to the width.
		Insets insets = m_Parent.insets();
		m_Parent.resize(insets.left + dimension.width + insets.right, insets.top + dimension.height + insets.bottom);
		IDC_USER_LIST = new java.awt.List(1, false);
		m_Parent.add(IDC_USER_LIST);
		m_Layout.setShape(IDC_USER_LIST, 0x7, 0x10, 0x6f, 0x45);
		IDC_ADD_B = new Button("Add");
		m_Parent.add(IDC_ADD_B);
		m_Layout.setShape(IDC_ADD_B, 0x7, 0x58, 0x23, 0xd);
		IDC_UPDATE_B = new Button("Modify");
		m_Parent.add(IDC_UPDATE_B);
		m_Layout.setShape(IDC_UPDATE_B, 0x2d, 0x58, 0x23, 0xd);
		IDC_DELETE_B = new Button("Remove");
		m_Parent.add(IDC_DELETE_B);
		m_Layout.setShape(IDC_DELETE_B, 0x53, 0x58, 0x23, 0xd);
		IDOK = new Button("Close");
		m_Parent.add(IDOK);
		m_Layout.setShape(IDOK, 0x72, 0x74, 0x32, 0xe);
		IDC_STATIC1 = new Label("UserName :", 0);
		m_Parent.add(IDC_STATIC1);
		m_Layout.setShape(IDC_STATIC1, 0x89, 0x7, 0x2c, 0x8);
		IDC_USRN_EDT = new TextField("");
		m_Parent.add(IDC_USRN_EDT);
		m_Layout.setShape(IDC_USRN_EDT, 0x89, 0x10, 0x78, 0xd);
		IDC_STATIC2 = new Label("Password :", 0);
		m_Parent.add(IDC_STATIC2);
		m_Layout.setShape(IDC_STATIC2, 0x89, 0x23, 0x2c, 0x8);
		IDC_PASSWD_EDT = new TextField("");
		// The password and retype fields echo '*' so the typed characters are not shown.
		IDC_PASSWD_EDT.setEchoCharacter('*');
		m_Parent.add(IDC_PASSWD_EDT);
		m_Layout.setShape(IDC_PASSWD_EDT, 0x89, 0x2b, 0x78, 0xd);
		IDC_STATIC3 = new Label("Retype Password :", 0);
		m_Parent.add(IDC_STATIC3);
		m_Layout.setShape(IDC_STATIC3, 0x89, 0x41, 0x42, 0x8);
		IDC_REPASSWD_EDT = new TextField("");
		IDC_REPASSWD_EDT.setEchoCharacter('*');
		m_Parent.add(IDC_REPASSWD_EDT);
		m_Layout.setShape(IDC_REPASSWD_EDT, 0x8a, 0x49, 0x78, 0xd);
		IDC_STATIC4 = new Label("Users:", 0);
		m_Parent.add(IDC_STATIC4);
		m_Layout.setShape(IDC_STATIC4, 0x7, 0x7, 0x2c, 0x8);
		m_fInitialized = true;
		return true;
	}
}
