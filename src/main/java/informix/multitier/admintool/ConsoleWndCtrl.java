package informix.multitier.admintool;

import informix.multitier.admintool.gui.DialogLayout;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.TextArea;

class ConsoleWndCtrl
{
  Container m_Parent;
  boolean m_fInitialized = false;
  DialogLayout m_Layout;

  // Control declarations
  TextArea IDC_CONSOLE_EDT;

  public ConsoleWndCtrl(Container parent)
  {
    // Save parent for later use
    m_Parent = parent;
  }

  /**
   * Builds the console text area once; returns false if already built or there is no parent.
   */
  public boolean CreateControls()
  {
    // Controls already initialized?
    if (m_fInitialized || m_Parent == null)
      return false;

    // The parent must be of the proper type
    if (!(m_Parent instanceof Container))
      return false;

    Font font = m_Parent.getFont();

    if (font != null)
    {
      // Keeps the parent's font family and style but fixes the size at 10, which the layout's
      // dialog units depend on.
      font = new Font(font.getName(), font.getStyle(), 10);
      m_Parent.setFont(font);
    }

    // Create layout manager
    m_Layout = new DialogLayout(m_Parent, 361, 157);
    m_Parent.setLayout(m_Layout);

    // Resize frame to size prescribed by layout
    Dimension d = m_Layout.getDialogSize();
    Insets i = m_Parent.insets();
    m_Parent.resize(i.left + d.width + i.right, i.top + d.height + i.bottom);

    // Create and add control IDC_CONSOLE_EDT
    IDC_CONSOLE_EDT = new TextArea("");
    m_Parent.add(IDC_CONSOLE_EDT);
    m_Layout.setShape(IDC_CONSOLE_EDT, 7, 7, 347, 125);

    // Read only, so users cannot edit the log output.
    IDC_CONSOLE_EDT.setEditable(false);
    m_fInitialized = true;

    return true;
  }
}
