/*
 * Holds the username, password and retype-password strings for the user form. One update method
 * per field moves a value between its string and a TextField through the inherited getData and
 * setData, and the fSave flag picks the direction.
 */
package informix.multitier.admintool.gui;

import java.awt.TextField;

class UserSetupDlgCtrlVar extends DialogControlExchange
{
	public String username;
	public String password;
	public String retypePassword;

public void setUsername(String s)	{ username = s; }
public void setPassword(String s)	{ password = s; }
public void setRetypePassword(String s)	{ retypePassword = s; }

public String getUsername()	{ return username; }
public String getPassword()	{ return password; }
public String getRetypePassword()	{ return retypePassword; }

// fSave true copies the control's text into the variable, false copies the variable into the control
public void updateUsername(TextField c, boolean fSave)
{
	if(fSave) {
		username = getData(c); 
	} else {
		setData(c, username);
	}
}
public void updatePassword(TextField c, boolean fSave) 
{
	if(fSave) {
		password = getData(c); 
	} else {
		setData(c, password);
	}
}
public void updateRetypePassword(TextField c, boolean fSave) 
{
	if(fSave) {
		retypePassword = getData(c); 
	} else {
		setData(c, retypePassword);
	}
}

	public void printData()
	{
		// Prints the username as is but shows only null or eight asterisks for each password, so
		// password text never reaches standard output.
		System.out.println("Username : " + username);
		System.out.println("Password : " + (password == null ? "null" : "********"));
		System.out.println("RetypePassord   : " + (retypePassword == null ? "null" : "********"));
	}
}
