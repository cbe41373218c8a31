package informix.multitier.admintool.gui;

import informix.multitier.admintool.ConfigFile;
import informix.multitier.admintool.ConfigObject;
import informix.multitier.admintool.ConfigTable;
import informix.multitier.admintool.Console;
import informix.multitier.admintool.FactoryManagerException;
import informix.multitier.admintool.FileObject;
import informix.multitier.admintool.GraphicUI;

import java.awt.Button;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.List;
import java.io.File;

/**
 * Non-modal configuration editor. It works on a clone of a config table and writes it out through
 * a ConfigFile. The configFileType value decides whether a save reconfigures the connected factory
 * manager.
 */
public class ConfigSetupDlg extends TabbedDialog 
{
	ConfigSetupDlgCtrl      configSetupDlgCtrl;
	ConfigSetupDlgCtrlVar   configSetupDlgCtrlVar;
	ConfigTable             configTable;
	String                  configFileName;
	/**
	 * Holds one of the *_CONFIG_FILE constants. onSaveB reads it to decide whether a save must be
	 * pushed to the factory manager.
	 */
	int                     configFileType;
  
  public static final int EDIT_CONFIG_FILE = 1;
  public static final int NEW_CONFIG_FILE = 2;
  public static final int OPEN_CONFIG_FILE = 3;
  public static final int VIEW_CONFIG_FILE = 4;
	
	// Constructor
	public ConfigSetupDlg(Frame parent, String windowName)
	{ 
		super(parent, windowName, false/*non modal*/);
    
    // The controls are created after pack, so CreateControls sets the final size through its own
    // resize.
    this.pack();
		createControls();
		addComponentTabOrder();
	}
		
	public void createControls()
	{
		// Create a VarObject which is responsible for the data exchange  
		configSetupDlgCtrlVar = new ConfigSetupDlgCtrlVar();
		
		// Create controls and place them in a parent container ('this)
		configSetupDlgCtrl = new ConfigSetupDlgCtrl(this);
		configSetupDlgCtrl.CreateControls();
	}
  
  public void addComponentTabOrder()
  {
    // Tab order follows the order of these calls: editors first, then the list buttons, the list
    // itself, and last the save and cancel buttons.
    componentTabOrder = new ComponentTabOrder(); 
	  componentTabOrder.setNextTabOrder(configSetupDlgCtrl.IDC_ASN_EDIT);
	  componentTabOrder.setNextTabOrder(configSetupDlgCtrl.IDC_ASNCLASS_EDIT);
	  componentTabOrder.setNextTabOrder(configSetupDlgCtrl.IDC_CONFIG_PARAM_EDT2);
	  componentTabOrder.setNextTabOrder(configSetupDlgCtrl.IDC_COMMENT_EDIT);
	  componentTabOrder.setNextTabOrder(configSetupDlgCtrl.IDC_ADD_B);
	  componentTabOrder.setNextTabOrder(configSetupDlgCtrl.IDC_UPDATE_B);
	  componentTabOrder.setNextTabOrder(configSetupDlgCtrl.IDC_DELETE_B);
	  componentTabOrder.setNextTabOrder(configSetupDlgCtrl.IDC_CONFIG_LIST);
	  componentTabOrder.setNextTabOrder(configSetupDlgCtrl.IDC_SAVE_B);
	  componentTabOrder.setNextTabOrder(configSetupDlgCtrl.IDC_SAVEAS_B);
	  componentTabOrder.setNextTabOrder(configSetupDlgCtrl.IDCANCEL);
  }

	//########################################################################
	//Implementation
	//########################################################################

	// method to move data from ctrlVar(ctrlVar) to the ctrls(readFromCtrls = false)
	// and from ctrls to ctrlVar(readFromCtrls = true) 
	public void updateData(boolean readFromControls)
	{
		// This is the single place that moves data between the four edit controls and the ctrlVar
		// fields. Any new field has to be added here as well as in updateConfigObject.
		configSetupDlgCtrlVar.updateFactoryName(configSetupDlgCtrl.IDC_ASN_EDIT,readFromControls);
		configSetupDlgCtrlVar.updateFactoryClass(configSetupDlgCtrl.IDC_ASNCLASS_EDIT,readFromControls);
		configSetupDlgCtrlVar.updateConfigParams(configSetupDlgCtrl.IDC_CONFIG_PARAM_EDT2,readFromControls);
		configSetupDlgCtrlVar.updateComments(configSetupDlgCtrl.IDC_COMMENT_EDIT,readFromControls);
	}
	
	public void InitDialog()
	{
		updateData(false);
	}
	
	public void endDialog()
	{
		// Edits left in the controls are read into ctrlVar before the window is disposed.
		updateData(true);
		hide();
    dispose();
 	}
	
	public void doModal()
	{
		InitDialog();
		this.show();

		// select the first control
		super.gotFocus(null,null);	  
	}

	public boolean handleEvent(Event evt)
	{
		switch(evt.id)
		{
			case Event.LIST_SELECT:
				if (evt.target instanceof java.awt.List)
				{
					if (evt.target == configSetupDlgCtrl.IDC_CONFIG_LIST)
					{
						return onConfigListSelect();
				  }
				}
				break;
			  
			case Event.ACTION_EVENT:
				  { 
				  	if(evt.target instanceof java.awt.Button)
				  	{
				  		if(evt.target == configSetupDlgCtrl.IDCANCEL)
				  			return onCancel();
				  		else if(evt.target == configSetupDlgCtrl.IDC_SAVE_B)
				  		{
				  			// A file created with New has no name yet, so Save falls back to Save
				  			// As to ask for one.
				  			if(configFileName == null)
				  				return onSaveAsB();
				  			else
				  				return onSaveB();
				  		}	
				  		else if(evt.target == configSetupDlgCtrl.IDC_SAVEAS_B)
				  			return onSaveAsB();
				  		else if(evt.target == configSetupDlgCtrl.IDC_ADD_B)
				  			return onAddB();
				  		else if(evt.target == configSetupDlgCtrl.IDC_UPDATE_B)
				  			return onUpdateB();
				  		else if(evt.target == configSetupDlgCtrl.IDC_DELETE_B)
				  			return onDeleteB();
				  	}
				  }
			   break;
		}	// end of switch(evt.id)
		// Events that are not handled above, including list selections from other lists, go to
		// TabbedDialog.
		return super.handleEvent(evt);
  }	
	//###################################
	// Action Handlers
	//###################################

	public boolean onAsnClassBrowseB()
	{
		// Always returns false, so the event is treated as unhandled.
		return false;
	} 
  
  public void selectConfigListItem(String factoryName)
  {
   	int itemCount = configSetupDlgCtrl.IDC_CONFIG_LIST.countItems ();
 
 		for (int i=0;i<itemCount;i++)
 		{
 			// Matching is exact and case-sensitive. When names repeat, only the first one is
 			// selected.
 			if(factoryName.equals(configSetupDlgCtrl.IDC_CONFIG_LIST.getItem(i)))
 			{
 				configSetupDlgCtrl.IDC_CONFIG_LIST.select(i);
 			  return;
 		  }
 		}
  }
	
	/**
	 * Every handler returns false, so the event is still passed on after it is handled. A failed
	 * validation or insert leaves the table and the list unchanged.
	 */
	public boolean onAddB()
	{
		// get the configobject fron the ctrls, validate it and insert it into
		// the configtable
		ConfigObject configObject = new ConfigObject();
		updateConfigObject(configObject,true);
		try
		{
			configObject.validateConfigObject();			
		}
		catch(Exception ex)
		{
			Console.printException(ex);
			showConfigSetupDlgError(ex.getMessage());
  		return false;
		}
		// insert configobject to the configTable
		try
		{
			configTable.addConfigObject(configObject);
		}
		catch(Exception ex)
		{
			Console.printException(ex);
			showConfigSetupDlgError(ex.getMessage());
  		return false;
		}
		// add factory name to configlist
		String factoryName = configObject.getFactoryName();
		configSetupDlgCtrl.IDC_CONFIG_LIST.addItem(factoryName);
		
		// select newly inserted factory
  	int itemCount = configSetupDlgCtrl.IDC_CONFIG_LIST.countItems();
		// The new name is selected at the end of the list before sorting. The sort decides whether
		// the selection stays on that name.
		configSetupDlgCtrl.IDC_CONFIG_LIST.select(itemCount-1);
    
    AdminToolWnd.sortAWTlist(configSetupDlgCtrl.IDC_CONFIG_LIST);
    
    enableSaving(); 
    
		return false;
	} 
	public boolean onUpdateB()
	{
		try
		{
		 	// get the selected item name
		  String factoryName = configSetupDlgCtrl.IDC_CONFIG_LIST.getSelectedItem();
		  // The index is read before the table changes, so the edited row is replaced in place
		  // even when the factory is renamed.
		  int selectedFactoryIndex = configSetupDlgCtrl.IDC_CONFIG_LIST.getSelectedIndex();
		  if(factoryName == null)
		  	return false;
		  // get the configobject from configctrls and validate it
			ConfigObject configObject = new ConfigObject();
			updateConfigObject(configObject,true);
			try
			{
				configObject.validateConfigObject();			
			}
			catch(Exception ex)
			{
				Console.printException(ex);
				showConfigSetupDlgError(ex.getMessage());
	  		return false;
			}
			// A rename onto another entry's name is refused before the table changes.
			if (!configObject.getFactoryName().equals(factoryName) && configTable.containsKey(configObject.getFactoryName()))
				throw new FactoryManagerException(configObject.getFactoryName()+" Already exists in the file");
			// update the configtable  
			configTable.deleteConfigObject(factoryName);
			configTable.addConfigObject(configObject);
			// update the config list
			String newFactoryName = configObject.getFactoryName();
			configSetupDlgCtrl.IDC_CONFIG_LIST.replaceItem(newFactoryName,selectedFactoryIndex);
			// select newly inserted factory
			configSetupDlgCtrl.IDC_CONFIG_LIST.select(selectedFactoryIndex);
		}
		catch(Exception ex)
		{
			Console.printException(ex);
			showConfigSetupDlgError(ex.getMessage());
	  	return false;			
		}
   	AdminToolWnd.sortAWTlist(configSetupDlgCtrl.IDC_CONFIG_LIST);
   	
   	enableSaving();
		return false;
  }
  
	public boolean onDeleteB()
	{
		// get the name and the index of the selected configobject
		String factoryName = configSetupDlgCtrl.IDC_CONFIG_LIST.getSelectedItem();
		int selectedFactoryIndex = configSetupDlgCtrl.IDC_CONFIG_LIST.getSelectedIndex();
		
		if(factoryName == null)
			return false;
		// remove it from the config table
		configTable.deleteConfigObject(factoryName);
		configSetupDlgCtrl.IDC_CONFIG_LIST.delItem(selectedFactoryIndex);
		// select an item which previously was below the deleted item
		if(configTable.size()-1 < selectedFactoryIndex)
			selectedFactoryIndex--;
		// The list is now empty, so the editors are cleared instead of showing a removed entry.
		if(selectedFactoryIndex < 0)
		{
			clearConfigObject();
	  	return false;
		}
		configSetupDlgCtrl.IDC_CONFIG_LIST.select(selectedFactoryIndex);
		factoryName = configSetupDlgCtrl.IDC_CONFIG_LIST.getSelectedItem();
		// update the ctrls with a new item
		updateConfigObject(configTable.getConfigObject(factoryName),false);

   	AdminToolWnd.sortAWTlist(configSetupDlgCtrl.IDC_CONFIG_LIST);
   	
   	enableSaving();
		return false;
	}
    
	public boolean onSaveB()
	{
		try
		{
			ConfigFile configFile = new ConfigFile();
	    configFile.setConfigFileName(configFileName);
	    configFile.setConfigTable(configTable);
		  configFile.save();
	    
	    boolean reConfigurationIsNeeded = false;
	    // VIEW_CONFIG_FILE matches no case, so a save in that mode never triggers reconfiguration.
	    switch(configFileType)
	    {
	    	case EDIT_CONFIG_FILE:
	    		// the factory manager's own configfile has been edited
	    		reConfigurationIsNeeded = true;
	    		break;

	    	case NEW_CONFIG_FILE:
	    	case OPEN_CONFIG_FILE:
	    		// reconfigure only if the saved file is the configfile
	    		// of the connected factory manager
	    		if(GraphicUI.graphicUI.isConnectedToFactoryManager())
	    		{
			    	ConfigFile fmCfgFile = GraphicUI.graphicUI.getFactoryManagerConfigFile();
			    	if(fmCfgFile != null)
			    	{
			    		FileObject managerFileObject = new FileObject(fmCfgFile.getConfigFileName());
			    		FileObject saveFileObject = new FileObject(this.configFileName);
			    		// FileObject equality is used to decide whether both paths point to the
			    		// manager's own file. A plain string compare of the names is not used.
			    		if(managerFileObject.equals(saveFileObject))
				    		reConfigurationIsNeeded = true;
			    	}
	    		}
			    break;
	    }

	    if(reConfigurationIsNeeded)
	    {
	    	// set fm ConfigFile
			  GraphicUI.graphicUI.setFactoryManagerConfigFile(configFile);		    	
	    	// export the configuration
			  ExportConfigDlg dlg = new ExportConfigDlg((Frame)this.getParent(),StringTable.ExportConfigDlgTitle);
			  dlg.setConfigFileName(configFileName);
			  dlg.doModal();
	    }
		}
		catch(Exception ex)
		{
			Console.printException(ex);
			showConfigSetupDlgError(ex.getMessage());
			// The dialog stays open after a failed save, so the edits can be saved again.
  		return false;
		}
		endDialog();
		return false;
  }
  
	public boolean onSaveAsB()
	{
		FileDialog saveAsDlg = new FileDialog((Frame)this.getParent(),StringTable.SaveAsConfigFileDlgTitle,FileDialog.SAVE);
		
		// This sets an initial file-name pattern and starts browsing in the working directory.
		saveAsDlg.setFile(StringTable.ConfigFileExt);
		saveAsDlg.setDirectory(System.getProperty(StringTable.USERDIR)); 
		saveAsDlg.pack();
		saveAsDlg.show();
		String dir = saveAsDlg.getDirectory();
		String file = saveAsDlg.getFile();

		// user has cancelled the opendialog		
		if(file == null)
			return false;
	
		// set the configfileobject name to choosed name from the dialog	
		configFileName = dir + file;
		// From here on, the chosen name makes plain Save write to this file.
		return onSaveB();
  }
	
	public boolean onCancel()
	{
		endDialog();
		return false;
	}
	public boolean onConfigListSelect()
	{
		String factoryName = configSetupDlgCtrl.IDC_CONFIG_LIST.getSelectedItem();
		if(factoryName == null)
			return false;
		// update the ctrls with a new item
		updateConfigObject(configTable.getConfigObject(factoryName),false);
		return false;
	}
	
	//###################################
	// ConfigFile support 
	//###################################
	public void clearConfigObject()
	{
  	// Null values become empty text when updateData pushes them to the controls.
  	configSetupDlgCtrlVar.setFactoryName(null);
  	configSetupDlgCtrlVar.setFactoryClass(null);
  	configSetupDlgCtrlVar.setConfigParams(null);
  	configSetupDlgCtrlVar.setComments(null);
  	
  	updateData(false);
	}
	public void updateConfigObject(ConfigObject configObject,boolean readFromControls)
	{
		// The order matters. When reading from the controls, updateData runs first so ctrlVar is
		// current. When writing to the controls, ctrlVar is filled first and updateData runs last.
		if(readFromControls)
	  {
	  	updateData(readFromControls);
  		configObject.setFactoryName(configSetupDlgCtrlVar.getFactoryName());
  		configObject.setFactoryClass(configSetupDlgCtrlVar.getFactoryClass());
  		configObject.setFactoryArgs(configSetupDlgCtrlVar.getConfigParams());
  		configObject.setComments(configSetupDlgCtrlVar.getComments());
	  }
	  else
	  {
	  	configSetupDlgCtrlVar.setFactoryName(configObject.getFactoryName());
	  	configSetupDlgCtrlVar.setFactoryClass(configObject.getFactoryClass());
	  	configSetupDlgCtrlVar.setConfigParams(configObject.getFactoryArgsString());
	  	configSetupDlgCtrlVar.setComments(configObject.getComments());
  		updateData(readFromControls);
	  }
	}
	
	// update the configuration list with a new list of factory names
	// after calling this method a new item is 'selected'
	public void updateConfigList()
	{
		String[] factoryNames = configTable.listFactoryNames();
    // sort the factory names array
    AdminToolWnd.sortStringList(factoryNames);
	  // The list is not cleared here, so callers must start with an empty list or names will be
	  // duplicated. With no names, the editors are cleared and nothing is selected.
	  if(factoryNames.length == 0)
	  {
	  	clearConfigObject();
	  	return;
	  }

	  // load data in listbox
	  for(int i = 0;i < factoryNames.length;i++)
	  {
	  	configSetupDlgCtrl.IDC_CONFIG_LIST.addItem(factoryNames[i]);
	  }

	  // select the first factory and show it's configObject
	  configSetupDlgCtrl.IDC_CONFIG_LIST.select(0);
		// The first name after sorting is selected and shown, so the editors always match the
		// selection.
		updateConfigObject(configTable.getConfigObject(factoryNames[0]),false);
	}
		
	// disable editing of configuration file
	public void disableConfigEdit()
	{
   	configSetupDlgCtrl.IDC_ASN_EDIT.setEditable(false);
   	configSetupDlgCtrl.IDC_ASNCLASS_EDIT.setEditable(false);
   	configSetupDlgCtrl.IDC_CONFIG_PARAM_EDT2.setEditable(false);
   	configSetupDlgCtrl.IDC_COMMENT_EDIT.setEditable(false);
   	configSetupDlgCtrl.IDC_ADD_B.disable();
   	configSetupDlgCtrl.IDC_UPDATE_B.disable();
   	configSetupDlgCtrl.IDC_DELETE_B.disable();
   	configSetupDlgCtrl.IDC_SAVE_B.disable();
   	configSetupDlgCtrl.IDC_SAVEAS_B.disable();
	}   	
	public void disableSaving()
	{
   	configSetupDlgCtrl.IDC_SAVE_B.disable();
	}
	
	public void enableSaving()
	{
   	configSetupDlgCtrl.IDC_SAVE_B.enable();
	}
	
	//###################################
	// Events from 'File' menu
	//###################################
	
	// Called from File/Configuration/ViewManagerConfiguration
	public void onViewManagerconfig()
	{
   	try
   	{
  		// disable configuration edit
    	disableConfigEdit();
    
			configFileType = VIEW_CONFIG_FILE;

    	// get configfile of fm and check if connected to 
    	ConfigFile configFile = GraphicUI.graphicUI.getFactoryManagerConfigFile();
    	if(configFile == null)
    		throw new FactoryManagerException("No Configuration File attached"); 
    		
    	configFileName = configFile.getConfigFileName();
    	if(configFileName == null)
    		throw new FactoryManagerException("No Configuration File attached");
    	// get configtable from a configfile
    	configTable = (ConfigTable)configFile.getConfigTable().clone();
    	this.setTitle(StringTable.ConfigSetupDlgTitle+"-["+configFileName+"]" );
  		// load configuration list with factory names
  		updateConfigList();
  		doModal();
  	}
  	catch(Exception ex)
		{
 			Console.printException(ex); 
 			showConfigSetupDlgError(ex.getMessage());
 		}
	}
	// Called from File/Configuration/EditConfigurationFile
	public void onEditConfigurationfile()
	{
   	try
   	{
    	configFileType = EDIT_CONFIG_FILE;
    	
    	ConfigFile configFile = GraphicUI.graphicUI.getFactoryManagerConfigFile();
    	if(configFile == null)
    		throw new FactoryManagerException("No Configuration File attached"); 
    		
    	configFileName = configFile.getConfigFileName();
    	if(configFileName == null)
    		throw new FactoryManagerException("No Configuration File attached");

    	// The table is cloned here too, and Save stays disabled until an add, modify or remove
    	// enables it.
    	configTable = (ConfigTable)configFile.getConfigTable().clone();
    	this.setTitle(StringTable.ConfigSetupDlgTitle+"-["+configFileName+"]" );
    	
  		// load configuration list with factory names
  		updateConfigList();

  		// disable saving
  		disableSaving();
  		
  		doModal();
  	}
  	catch(Exception ex)
		{
 			Console.printException(ex); 	
 			showConfigSetupDlgError(ex.getMessage());
 		}
	}
	// Called from File/Configuration/Open
	public void onFileOpenconfigurationfile(String fileName)
	{	
  	configFileType = OPEN_CONFIG_FILE;
  	
  	ConfigFile configFile = new ConfigFile();
  	File configObjectFile = new File(fileName);
  	
  	try
  	{
	  	configFile.load(configObjectFile);
  	}
  	catch(Exception ex)
		{
 			Console.printException(ex); 	
 			showConfigSetupDlgError(ex.getMessage());
 			return;
 		}

  	// The stored name comes from the loaded ConfigFile, while the title uses the path that was
  	// passed in.
  	configFileName = configFile.getConfigFileName();
  	// get configtable from a configfile
  	configTable = (ConfigTable)configFile.getConfigTable().clone();
  	this.setTitle(StringTable.ConfigSetupDlgTitle+"-["+fileName+"]" );
  	
		// load configuration list with factory names
		updateConfigList();
		
		// disable saving
		disableSaving();
		
		doModal();
	}
	// Called from File/Configuration/New
	public void onFileNewconfigurationfile()
	{
  	 configFileType = NEW_CONFIG_FILE;
    	
  	 configSetupDlgCtrl.IDC_SAVE_B.disable();
  	 // initialize the configuration table
  	 configTable = new ConfigTable();
  	 this.setTitle(StringTable.ConfigSetupDlgTitle+"-[]" );
  	 
		 // load configuration list with factory names
		 updateConfigList();
		 
		 // disable saving
		 disableSaving();
		 
  	 doModal();   	
	}
	
	public void showConfigSetupDlgError(String msg)
	{
		Console.printMessageBox(StringTable.RFMConfigSetupErr + msg);
	}
	
	//###################################
	// test point
	//###################################
	static public void main(String[] args)
	{
		System.out.println("ConfigSetupDlg");
	  Frame cfDlgFrame = new Frame("ConfigSetupDlgFrame");
	  cfDlgFrame.pack();
	  
      new ConfigSetupDlg(cfDlgFrame,"CONFIGURE FILE").doModal();
	}	

}
