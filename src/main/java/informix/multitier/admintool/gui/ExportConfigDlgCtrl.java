/*
 * Builds the dialog's widgets inside the parent container on a DialogLayout and exposes them as
 * fields for ExportConfigDlg to wire up and read. CreateControls builds them once; a later call,
 * or a null parent, returns false without touching the container.
 */
package informix.multitier.admintool.gui;

import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;

public class ExportConfigDlgCtrl {
    Container m_Parent;
    boolean   m_fInitialized;
    DialogLayout m_Layout;
    Button	IDOK;
    Button	IDCANCEL;
    TextField	IDC_EXPORT_CONFIGF_EDT;
    Button	IDC_EXPORT_CONFIGF_BROWSE;
    Label	IDC_STATIC1;
    Label	IDC_STATIC2;

    public ExportConfigDlgCtrl(Container parent) {
	m_fInitialized = false;
	m_Parent = parent;
    }

    public boolean CreateControls() {
	if (m_fInitialized) return false;
	if (m_Parent == null) return false;
	if (!(m_Parent instanceof Container)) return false;
	Font font = m_Parent.getFont();
	if (font != null) {
	    // Keeps the parent's font name and style but fixes the size at 10.
	    Font sysFont = new Font(font.getName(),font.getStyle(),10);
	    m_Parent.setFont(sysFont);
	}
	m_Layout = new DialogLayout(m_Parent, 277, 68);
	m_Parent.setLayout(m_Layout);
	// size the container to the dialog layout plus its insets
	Dimension d = m_Layout.getDialogSize();
	Insets insets = m_Parent.insets();
	m_Parent.resize(insets.left + d.width + insets.right,insets.top + d.height + insets.bottom);
	IDOK = new Button("OK");
	m_Parent.add(IDOK);
	// OK and Cancel stack at x 220; the field ends at 145 (17 + 128), so the browse button sits
	// right next to it at 146.
	m_Layout.setShape(IDOK, 220, 7, 50, 14);
	IDCANCEL = new Button("Cancel");
	m_Parent.add(IDCANCEL);
	m_Layout.setShape(IDCANCEL, 220, 24, 50, 14);
	IDC_EXPORT_CONFIGF_EDT = new TextField("");
	m_Parent.add(IDC_EXPORT_CONFIGF_EDT);
	m_Layout.setShape(IDC_EXPORT_CONFIGF_EDT, 17, 24, 128, 14);
	IDC_EXPORT_CONFIGF_BROWSE = new Button("...");
	m_Parent.add(IDC_EXPORT_CONFIGF_BROWSE);
	m_Layout.setShape(IDC_EXPORT_CONFIGF_BROWSE, 146, 24, 24, 14);
	IDC_STATIC1 = new Label("Configuration File :", Label.LEFT);
	m_Parent.add(IDC_STATIC1);
	m_Layout.setShape(IDC_STATIC1, 17, 15, 86, 8);
	// Placeholder text; setConfigURL replaces it with the live manager URL whenever the dialog
	// opens.
	IDC_STATIC2 = new Label("Reconfiguring Manager : " +"rmi://adminhost.example:1099/FactoryManager", Label.LEFT);
	m_Parent.add(IDC_STATIC2);
	m_Layout.setShape(IDC_STATIC2, 17, 47, 247, 8);
	m_fInitialized = true;
	return true;
    }
}
