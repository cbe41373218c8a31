package informix.multitier.admintool.gui;

import java.awt.TextField;

/**
 * Holds the text of each setup field between the dialog and its TextFields; the update methods
 * copy in one direction chosen by saveAndValidate.
 */
class RfmSetupDlgCtrlVar extends DialogControlExchange
{
	public String host;
	public String port;
	public String username;
	public String password;

	public String configFile;
	public String logFile;

	public String className;
	public String rfmName;
	
	/**
	 * Every field starts null until a setter or an update call with saveAndValidate true fills it.
	 */
	RfmSetupDlgCtrlVar()
	{
    }
		
	// Used to set Host
	public void setHost(String newValue)
	{
		host = newValue;
	}
	
	// Used to set Port
	public void setPort(String newValue)
	{
		port = newValue;
	}
	
	// Used to set Username
	public void setUsername(String newValue)
	{
		username = newValue;
	}
	
	// Used to set Password
	public void setPassword(String newValue)
	{
		password = newValue;
	}
	
	// Used to set ClassName
	public void setClassName(String newValue)
	{
		className = newValue;
	}
	
	// Used to set RFMName
	public void setRFMName(String newValue)
	{
		rfmName = newValue;
	}

	// Used to set ConfigFile
	public void setConfigFile(String newValue)
	{
		configFile = newValue;
	}
	
	// Used to set Logfile
	public void setLogFile(String newValue)
	{
		logFile = newValue;
	}

	
	// Used to get Host
	public String getHost()
	{
		return host;
	}
	
	 // Used to get Port
	public String getPort()
	{
		return port;
	}


	// Used to get UserName
	public String getUsername()
	{
		return username;
	}

	// Used to get Password
	public String getPassword()
	{
		return password;
	}

	// Used to get ClassName
	public String getClassName()
	{
		return className;
	}

	// Used to get RFMName
	public String getRFMName()
	{
		return rfmName;
	}

	// Used to get ConfigFile
	public String getConfigFile()
	{
		return configFile;
	}

	// Used to get LogFile
	public String getLogFile()
	{
		return logFile;
	}
	// Used to query/modify Host
	public void updateHost(TextField host_e, boolean saveAndValidate)
	{
		// True reads the field into this object, false writes this object's value into the field;
		// the same flag convention holds for every update method below.
		if(saveAndValidate)
			host = getData(host_e);
		else
			setData(host_e, host);
	}

	// Used to query/modify Port
	public void updatePort(TextField port_e, boolean saveAndValidate)
	{
		if(saveAndValidate)
			port = getData(port_e);
		else
			setData(port_e, port);
	}
	
	// Used to query/modify Username
	public void updateUsername(TextField username_e, boolean saveAndValidate)
	{
		if(saveAndValidate)
			username = getData(username_e);
		else
			setData(username_e, username);
	}

	// Used to query/modify Password
	public void updatePassword(TextField password_e, boolean saveAndValidate)
	{
		// The password is held as plain text, read straight from the field like the other values.
		if(saveAndValidate)
			password = getData(password_e);
		else
			setData(password_e, password);
	}

	// Used to query/modify ConfigFile
	public void updateConfigFile(TextField configFile_e, boolean saveAndValidate)
	{
		if(saveAndValidate)
			configFile = getData(configFile_e);
		else
			setData(configFile_e, configFile);
	}
	
	// Used to query/modify Logfile
	public void updateLogFile(TextField logFile_e, boolean saveAndValidate)
	{
		if(saveAndValidate)
			logFile = getData(logFile_e);
		else
			setData(logFile_e, logFile);
	}
	
	// Used to query/modify ClassName
	public void updateClassName(TextField className_e, boolean saveAndValidate)
	{
		if(saveAndValidate)
			className = getData(className_e);
		else
			setData(className_e, className);
	}

	// Used to query/modify RFMName
	public void updateRFMName(TextField rfmName_e, boolean saveAndValidate)
	{
		if(saveAndValidate)
			rfmName = getData(rfmName_e);
		else
			setData(rfmName_e, rfmName);
	}
	
	// Used to print data
	public void printData()
	{	
		// Values print as they stand, so an unset field shows as "null".
		System.out.println("Host : "+host);
		System.out.println("Port : "+port);
		System.out.println("Username : "+username);
		// the password itself is never printed
		System.out.println("Password : "+(password == null ? null : "********"));
		System.out.println("ConfigFile : "+configFile);
		System.out.println("LogFile : "+logFile);
		System.out.println("ClassName : "+className);
		System.out.println("RFMName: "+rfmName); 
	}	
}
