/*
 * Builds the console's single read-only text area inside a parent container and sizes the
 * container to fit it. CreateControls does its work only once: a later call, or a null parent,
 * returns false without changing anything. On success it shrinks the font, installs a DialogLayout
 * and places the TextArea through that layout.
 */
package informix.multitier.util;

import informix.multitier.admintool.gui.DialogLayout;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.TextArea;

class RFMConsoleWndCtrl
{
	//**************************************************************************
	//
	//**************************************************************************
	Container m_Parent;

	//**************************************************************************
	//
	//**************************************************************************
	boolean m_fInitialized;

	//**************************************************************************
	//
	//**************************************************************************
	DialogLayout m_Layout;

	//**************************************************************************
	//
	//**************************************************************************
	TextArea IDC_CONSOLE_EDT;  

	//**************************************************************************
	//
	//**************************************************************************
	public RFMConsoleWndCtrl(Container parent)
	{
		// Initialize Variables
		m_fInitialized = false;
		m_Parent = parent;
	}

	//**************************************************************************
	//
	//**************************************************************************
	public boolean CreateControls()
	{
		if (m_fInitialized)
			return false;

		if (m_Parent == null)
			return false;

		if (!(m_Parent instanceof Container))
			return false;

		// Set font smaller than system font	
		Font font = m_Parent.getFont();
		if (font != null)
		{
			// Keeps the parent font's name and style and changes only the size, to 10 points.
			Font newFont = new Font(font.getName(), font.getStyle(), 10);
			m_Parent.setFont(newFont);
		}

		// Initialize Layout
		m_Layout = new DialogLayout(m_Parent, 361, 157);
		m_Parent.setLayout(m_Layout);
		// Creates the native peer first, so the insets read below reflect the real window borders.
		m_Parent.addNotify();
	
    	Dimension d = m_Layout.getDialogSize();
	    Insets in = m_Parent.insets();
    	// Resizes the parent to the layout's dialog size plus the border insets, so the borders do
    	// not take space from the area the layout asks for.
    	m_Parent.resize(d.width + in.left + in.right, d.height + in.top + in.bottom);

		// Initialize Controls
		IDC_CONSOLE_EDT = new TextArea(""); 
		m_Parent.add(IDC_CONSOLE_EDT);
		// Placed at 7,7 with size 347 by 145 in the layout's units, which leaves 7 units to the
		// right and 5 below within the 361 by 157 layout.
		m_Layout.setShape(IDC_CONSOLE_EDT, 7, 7, 347, 145);

		IDC_CONSOLE_EDT.setEditable(false);

		m_fInitialized = true;

		return true;
	}
}
