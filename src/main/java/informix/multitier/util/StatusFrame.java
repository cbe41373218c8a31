/*
 * Fixed-size window with two read-only text areas, status messages above remedy messages, and a
 * Cancel button below them. The frame listens to its own window events and to its button. Both
 * Cancel and the window's close box only hide it, so the text stays until a clear method is
 * called. Callers fill the areas with addToStatusList and addToRemedyList, each of which adds the
 * message as its own line.
 */
package informix.multitier.util;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/** StatusFrame
 *	- a frame showing status and remedy messages
 */
public class StatusFrame extends Frame implements WindowListener, ActionListener
{
	// instance variables
	protected Panel			statusPanel;
		protected Label			statusLabel;
		protected TextArea		statusList;

	protected Panel			remedyPanel;
		protected Label			remedyLabel;
		protected TextArea		remedyList;

	protected Panel			panel;
	protected Panel			buttonPanel;
		protected Button		button;

	// static variables
	static final String 	NEWLINE			= "\n";
	static final String 	EMPTY_STRING	= "";

	// constructors
	public StatusFrame(String title)
	{
		super(title);

		setLocation(500, 100);
		// The frame font is set before the labels are created; AWT components without a font of
		// their own use their container's font.
		setFont(new Font("Helvetica", Font.BOLD, 15));
		setSize(400, 375);
		setResizable(false);

		// add Listener
		addWindowListener(this);

		// add Statuses:
		statusPanel = new Panel();
		statusPanel.setLayout(new BorderLayout());
		statusLabel = new Label ("STATUS", Label.LEFT);
		// Five rows by five columns is only the preferred size; BorderLayout stretches each area
		// to the width of its panel.
		statusList = new TextArea(5, 5);
		statusList.setBackground(Color.white);
		statusList.setEditable(false);
		statusPanel.add("North", statusLabel);
		statusPanel.add("Center", statusList);

		// add Remedies:
		remedyPanel = new Panel();
		remedyPanel.setLayout(new BorderLayout());
		remedyLabel = new Label ("REMEDY", Label.LEFT);
		remedyList = new TextArea(5, 5);
		remedyList.setBackground(Color.white);
		remedyList.setEditable(false);
		remedyPanel.add("North", remedyLabel);
		remedyPanel.add("Center", remedyList);

		// add statuses/remedies to the panel:
		panel = new Panel();
		panel.setLayout(new BorderLayout());
		panel.add("North", statusPanel);
		// Status goes north and remedy south of the shared panel, so any extra height ends up in
		// the panel's empty center.
		panel.add("South", remedyPanel);

		// add button - Back to calling window
		button = new Button ("Cancel");
		button.addActionListener(this);

		buttonPanel = new Panel();
		// Panel's default FlowLayout centers the button at its preferred size.
		buttonPanel.add("Center", button);

		add("Center", panel);
		add("South", buttonPanel);		
	}

	public void actionPerformed(ActionEvent event)
	{
		// back to parent:
		setVisible(false);	
	}

	public void windowClosing(WindowEvent e) 
	{
		// Closing from the title bar behaves like Cancel.
		setVisible(false);
	}

	public void windowOpened(WindowEvent e) {}
    public void windowIconified(WindowEvent e) {}
    public void windowDeiconified(WindowEvent e) {}
    public void windowActivated(WindowEvent e) {}
    public void windowDeactivated(WindowEvent e) {}
    public void windowClosed(WindowEvent e) {}

	public void clearAllLists()
	{
		clearStatusList();
		clearRemedyList();
	}

	public void clearRemedyList()
	{
		remedyList.setText(EMPTY_STRING);
	}

	public void clearStatusList()
	{
		statusList.setText(EMPTY_STRING);
	}

	public void addToStatusList(String message)
	{
		// Each message gets a trailing newline, so successive calls show one message per line.
		statusList.append(message + NEWLINE);
	}

	public void addToRemedyList(String message)
	{
		remedyList.append(message + NEWLINE);
	}
}
