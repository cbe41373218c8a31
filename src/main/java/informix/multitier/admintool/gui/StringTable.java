/*
 * Collects the fixed text of the admin tool GUI: window and dialog titles, file-name patterns,
 * error prefixes and a system property key, all as public static final strings in a final class.
 */
package informix.multitier.admintool.gui;

public final class StringTable
{
	public final static String AdminToolWndTitle = "Factory Manager Administrative Tool";
	public final static String ConfigSetupDlgTitle = "Factory Manager-Configuration";
	public final static String UserSetupDlgTitle = "Factory Manager-Users";
	public final static String RfmSetupDlgTitle = "Factory Manager";
	public final static String LogViewDlgTitle = "Factory Manager-LogView";
	public final static String ExportConfigDlgTitle = "ReConfiguring Factory Manager";
	public final static String AboutDlgTitle = "About Factory Manager Administrative Tool";
	public final static String AboutDlgMsg = "Factory Manager Administrative Tool Ver:1.0";
	public final static String ConsoleWndTitle = "AdminTool-Console";
	public final static String AdmtMsgDlgTitle = "AdminTool-Message";

	/**
	 * A wildcard for names ending in .txt; LogFileExt below has the same value.
	 */
	public final static String ConfigFileExt = "*.txt";
	public final static String OpenConfigFileDlgTitle = "Configuration-Open";
	public final static String SaveAsConfigFileDlgTitle = "Configuration-SaveAs";
	public final static String LoggingSaveToDlgTitle = "Logging Save to";
	public final static String OpenLogFileDlgTitle = "LogFile-Open";
	public final static String LogFileExt = "*.txt";

	/**
	 * Every error prefix ends in a newline, so detail text appended after it, as
	 * showUserSetupDlgError in UserSetupDlg does with RFMUserSetupErr, starts on its own line.
	 */
	public final static String RFMStartErr = "Error : FactoryManager Start\n";
	public final static String RFMStopErr = "Error : FactoryManager Stop\n";
	public final static String RFMConnectErr = "Error : FactoryManager Connect\n";
	public final static String RFMLogErr = "Error : FactoryManager Logging\n";
	public final static String RFMSetupErr = "Error : FactoryManager Setup\n";
	public final static String RFMUserSetupErr = "Error : FactoryManager Users\n";
	public final static String RFMConfigSetupErr = "Error : ConfigFile \n";
	public final static String RFMExportConfigErr = "Error : Exporting ConfigFile\n";
	public final static String AdminToolHelpErr = "Error : Admintool Help \n";

	/**
	 * The name of the standard Java system property for the current working directory, not a path;
	 * the directory comes from looking this key up.
	 */
	public final static String USERDIR = "user.dir";

	
}
