/*
 * Window that shows log text in a read-only area and keeps its length bounded. printLogMessage
 * appends text and counts its line breaks in rows; once rows reaches MAX_ROWS it cuts the oldest
 * SKIP_ROWS lines before appending. Close only hides the window, so its text survives and doModal
 * can show it again, appending the heading line once more.
 */
package informix.multitier.admintool.gui;

import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;

public class LogViewDlg extends Frame {
    LogViewDlgCtrl     logViewDlgCtrl;
    LogViewDlgCtrlVar	logViewDlgCtrlVar;

    /**
     * Count of line breaks held in the text area; clearLog and trimming keep it in step.
     */
    public int rows;
    public static final int MAX_ROWS = 300;
    public static final int SKIP_ROWS = 100;

    public LogViewDlg(String title) {
	super(title);
	pack();
	createControls();
    }

    public void createControls() {
	logViewDlgCtrlVar = new LogViewDlgCtrlVar();
	logViewDlgCtrl    = new LogViewDlgCtrl(this);
	logViewDlgCtrl.CreateControls();
    }

    public void updateData(boolean saveFlag) {
	logViewDlgCtrlVar.updateLogMessage(logViewDlgCtrl.IDC_LOG_EDT, saveFlag);
    }

    public void InitDialog() {
	logViewDlgCtrlVar.setLogMessage("Logging Factory Manager Messages");
	updateData(false);
    }

    public void endDialog() {
	updateData(true);
        hide();
        dispose();
    }

    public void doModal() {
        InitDialog();
        show();
        logViewDlgCtrl.IDOK.requestFocus();
    }

    public boolean handleEvent(Event evt) {
        switch(evt.id) {
        case Event.ACTION_EVENT:
            if(evt.target instanceof Button) {
                // was clicked on a button
                if(evt.target == logViewDlgCtrl.IDOK)    return onClose();
            }
            break;
        }

        return super.handleEvent(evt);
    }

    boolean onClose() {
        hide();

        return false;
    }

    /**
     * Resets the text and the line count.
     */
    public void clearLog() {
	rows = 0;
	logViewDlgCtrlVar.setLogMessage(null);
	logViewDlgCtrlVar.setData(logViewDlgCtrl.IDC_LOG_EDT, null);
    }

    public void printLogMessage(String message) {
        int nlPosition = -1;
        // Counts each newline of message, starting every search just past the last hit; message
        // must not be null.
        while ((nlPosition = message.indexOf('\n', nlPosition+1)) >= 0) {
            rows++;
        }

        // once the log is full, drop the oldest SKIP_ROWS lines
        if (rows >= MAX_ROWS) {
            int skip = 0;
            String logMessage = logViewDlgCtrl.IDC_LOG_EDT.getText();
            nlPosition = -1;
            do {
                // If the area holds fewer than SKIP_ROWS lines, nothing is trimmed and rows stays
                // as is.
                if ((nlPosition = logMessage.indexOf('\n', nlPosition+1)) < 0) {
                    logViewDlgCtrl.IDC_LOG_EDT.appendText(message);
                    return;
                }
            } while (++skip < SKIP_ROWS);
            // Example: rows 298 plus a 3-line message gives 301, so the text up to its 100th
            // newline is cut and rows becomes 201 before the append.
            logMessage = logMessage.substring(nlPosition+1, logMessage.length());
            logViewDlgCtrl.IDC_LOG_EDT.setText(logMessage);
            rows -= skip;
        }
        logViewDlgCtrl.IDC_LOG_EDT.appendText(message);
    }

    public static void main(String[] args) {
	System.out.println("LogViewDlg");
	LogViewDlg dlg = new LogViewDlg("LOG VIEW");
	dlg.doModal();
    }
}
