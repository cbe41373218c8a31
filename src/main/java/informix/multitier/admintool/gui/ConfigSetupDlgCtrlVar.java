/*
 * Holds the four text values of the configuration dialog while they move between its controls and
 * a ConfigObject. Each update method copies one value in the direction its flag picks. True reads
 * the control through getData, which turns empty text into null. False writes the stored value,
 * showing null as empty text.
 */
package informix.multitier.admintool.gui;

import informix.multitier.admintool.Console;

import java.awt.TextArea;
import java.awt.TextField;

class ConfigSetupDlgCtrlVar extends DialogControlExchange
{ 
  public String factoryName;
  public String factoryClass;
  public String configParams;
  public String comments;
  
  // Set methods
	public void setFactoryName(String val){factoryName = val;}
	public void setFactoryClass(String val){factoryClass = val;}
	public void setConfigParams(String val){configParams = val;}
	public void setComments(String val){comments = val;}
	// Get methods
	public String getFactoryName(){return factoryName;}
	public String getFactoryClass(){return factoryClass;}
	public String getConfigParams(){return configParams;}
	public String getComments(){return comments;}
  // ##########################################
	// methods to update the controls from the variables
	// ##########################################  
	public void updateFactoryName(TextField	ctrl,boolean readFromControls)
	{
		// An empty Factory Name box therefore leaves factoryName null rather than an empty string.
		if(readFromControls)	// get from controls
			factoryName = getData(ctrl); 
		else	// set to controls
		 	setData(ctrl,factoryName);
	}	

	public void updateFactoryClass(TextField	ctrl,boolean readFromControls)
	{
		if(readFromControls)	// get from controls
			factoryClass = getData(ctrl); 
		else	// set to controls
		 	setData(ctrl,factoryClass);
	}	

	public void updateConfigParams(TextField	ctrl,boolean readFromControls)
	{
		if(readFromControls)	// get from controls
			configParams = getData(ctrl); 
		else	// set to controls
		 	setData(ctrl,configParams);
	}	

	/**
	 * Comments come from a TextArea, so they may span several lines; the same empty-to-null rule
	 * applies.
	 */
	public void updateComments(TextArea	ctrl,boolean readFromControls)
	{
		if(readFromControls)	// get from controls
			comments = getData(ctrl); 
		else	// set to controls
		 	setData(ctrl,comments);
	}	
	
	/**
	 * Prints the stored values as of the last transfer, which may differ from what the controls
	 * currently show.
	 */
	public void printData()
	{
	  Console.print("FactoryName : "+factoryName);	
	  Console.print("FactoryClass : "+factoryClass);	
	  Console.print("ConfigParams : "+configParams);	
	  Console.print("Comments : "+comments);	
	}
}
