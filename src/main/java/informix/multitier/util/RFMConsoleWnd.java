/*
 * Shows console messages in a read-only text area inside a frame and keeps that text bounded. The
 * constructor packs the frame and has an RFMConsoleWndCtrl build and size the text area.
 * printRFMConsoleMsg then appends messages, keeping a line count in the static RFMConsole.rows and
 * checking it against RFMConsole's limits.
 */
package informix.multitier.util;

import java.awt.Frame;

class RFMConsoleWnd extends Frame 
{
	//**************************************************************************
	//
	//**************************************************************************
	RFMConsoleWndCtrl consoleWndCtrl;

	//**************************************************************************
	//
	//**************************************************************************
	public RFMConsoleWnd(String title)
	{
		super(title);

		// Create the Frame
		pack();

		// create the content of the Frame
		consoleWndCtrl = new RFMConsoleWndCtrl(this);
		// printRFMConsoleMsg writes to the text area this call creates, so messages can only be
		// shown after it has run.
		consoleWndCtrl.CreateControls();
	}

	//**************************************************************************
	// Appends a message; once 300 rows are reached the oldest 100 lines are dropped
	//**************************************************************************
	public void printRFMConsoleMsg(String message)
	{
		// The shared row count grows by one for each newline in the message before the limit is
		// tested, so a single message can push it over the limit.
		int startIndex = -1;
		while ((startIndex = message.indexOf('\n', startIndex + 1)) >= 0)
		{
			++RFMConsole.rows;
		}
		if (RFMConsole.rows >= RFMConsole.MAX_ROWS)
		{	
			int counter = 0;
			String buffer = consoleWndCtrl.IDC_CONSOLE_EDT.getText();
			startIndex = -1;
			// Finds the SKIP_ROWS-th newline of the current text; for example, with SKIP_ROWS 2
			// and text "a\nb\nc" it stops at index 3, and the text kept is "c".
			while ((startIndex = buffer.indexOf('\n', startIndex + 1)) >= 0)
			{
				if (++counter >= RFMConsole.SKIP_ROWS)
					break;
			}
			if (startIndex >= 0)
			{
				buffer = buffer.substring(startIndex + 1);
				consoleWndCtrl.IDC_CONSOLE_EDT.setText(buffer);
				RFMConsole.rows -= counter;
			}
			else
			{
				// When the text holds fewer newlines than SKIP_ROWS, nothing is dropped and the
				// row count is left unchanged.
				consoleWndCtrl.IDC_CONSOLE_EDT.appendText(message);
				return;
			}
		}
		consoleWndCtrl.IDC_CONSOLE_EDT.appendText(message);
	}
}
