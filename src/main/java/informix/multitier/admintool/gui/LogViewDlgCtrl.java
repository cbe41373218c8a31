/*
 * Builds the log window's layout once: a read-only text area across the top and a Close button
 * beneath it, both placed on a DialogLayout sized 361 by 157.
 */
package informix.multitier.admintool.gui;

import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.TextArea;

public class LogViewDlgCtrl {
    Container m_Parent;
    boolean   m_fInitialized;
    DialogLayout m_Layout;
    Button	IDOK;
    TextArea	IDC_LOG_EDT;

    public LogViewDlgCtrl(Container parent) { 
	m_fInitialized = false; 
	m_Parent       = parent; 
    }

    public boolean CreateControls() {
	if (m_fInitialized) return false;
	if (m_Parent == null) return false;
	if (!(m_Parent instanceof Container)) return false;
	Font font = m_Parent.getFont();
	if (font != null) {
	    Font sysFont = new Font(font.getName(),font.getStyle(),10);
	    m_Parent.setFont(sysFont);
	}
	m_Layout = new DialogLayout(m_Parent, 361, 157);
	m_Parent.setLayout(m_Layout);
	// size the container to the dialog layout plus its insets
	Dimension d = m_Layout.getDialogSize();
	Insets insets = m_Parent.insets();
	m_Parent.resize(insets.left + d.width + insets.right,insets.top + d.height + insets.bottom);
	IDOK = new Button("Close");
	m_Parent.add(IDOK);
	// Centered, since 155 plus half of 50 is 180, about half of 361; it sits just below the text
	// area, which ends at 138.
	m_Layout.setShape(IDOK, 155, 140, 50, 14);
	IDC_LOG_EDT = new TextArea("");
	m_Parent.add(IDC_LOG_EDT);
	m_Layout.setShape(IDC_LOG_EDT, 0, 0, 361, 138);
	// Read-only for the user, so LogViewDlg alone writes the text.
	IDC_LOG_EDT.setEditable(false);
	m_fInitialized = true;
	return true;
    }
}
