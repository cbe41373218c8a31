package informix.multitier.admintool.gui;

import java.awt.TextArea;

/**
 * Holds the log text passed to the text area.
 */
class LogViewDlgCtrlVar extends DialogControlExchange {
    public String logMessage;

    public void setLogMessage(String logMessage) {
	this.logMessage = logMessage;
    }

    public String getLogMessage() {
	return (logMessage);
    }

    /**
     * Appends rather than replaces, so each call adds the held message again.
     */
    public void updateLogMessage(TextArea ctrl, boolean saveFlag) {
        // the log text is only ever written to the control, never read back
        if (!saveFlag) appendData (ctrl, logMessage);
    }

    public void printData() {
	System.out.println("Log : " + logMessage);
    }
}
