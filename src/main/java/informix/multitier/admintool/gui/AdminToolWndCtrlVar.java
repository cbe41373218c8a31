/*
 * Holds the strings for the admin window's status, log status, log file, config file and URL
 * fields, and copies each one between its field here and a TextField. In every update method,
 * fSave picks the direction: true stores getData of the control into the field, and false passes
 * the field to setData for the control.
 */
package informix.multitier.admintool.gui;

import java.awt.TextField;

class AdminToolWndCtrlVar extends DialogControlExchange
{
/**
 * These fields are public, so callers can read or change them without the accessors.
 */
public String  status;
public String  logStatus;
public String  logFStatus;
public String  configFStatus;
public String  URL;

AdminToolWndCtrlVar()
{
}

public void setStatus( String status )             { this.status = status; }
public void setLogStatus( String logStatus )       { this.logStatus = logStatus; }
public void setLogFStatus( String logFStatus )     { this.logFStatus = logFStatus; }
public void setConfigFStatus( String configFStatus )     { this.configFStatus = configFStatus; }
public void setURL( String URL )                { this.URL= URL; }


public String getStatus()          { return status; }
public String getLogStatus()       { return logStatus; }
public String getLogFStatus()      { return logFStatus; }
public String getConfigFStatus()   { return configFStatus; }
public String getURL()          { return URL; }


/**
 * The caller must pass the matching control, since each method touches only its own field.
 */
public void updateStatus( TextField status, boolean fSave )
{
	if( fSave )
		this.status = getData( status );
	else
		setData( status, this.status );
}

public void updateLogStatus( TextField logStatus, boolean fSave )
{
	if( fSave )
		this.logStatus = getData( logStatus );
	else
		setData( logStatus, this.logStatus );
}

public void updateLogFStatus( TextField logFStatus, boolean fSave )
{
	if( fSave )
		this.logFStatus = getData( logFStatus );
	else
		setData( logFStatus, this.logFStatus );
}

public void updateConfigFStatus( TextField configFStatus, boolean fSave )
{
	if( fSave )
		this.configFStatus = getData( configFStatus );
	else
		setData( configFStatus, this.configFStatus );
}

public void updateURL( TextField URL, boolean fSave )
{
	if( fSave )
		this.URL = getData( URL );
	else
		setData( URL, this.URL );
}

/**
 * Writes each value to standard output; an unset value prints as null.
 */
public void printData()
{
System.out.println("Status : "+status);
System.out.println("LogStatus : "+logStatus);
System.out.println("LogFStatus : "+logFStatus);
System.out.println("ConfigFStatus : "+configFStatus);
System.out.println("URL : "+URL);
}	

}
