/*
 * Serves as the graphical front end: each Startup, Config, Users and Logging operation is
 * forwarded to the AdminUI passed to the constructor. The constructor also publishes the instance
 * in the static graphicUI field and builds the main window. startGUI shows that window modally,
 * and stopGUI ends the whole process. Only the getters, the setFactoryManagerConfigFile overloads
 * and disconnectFactoryManager check adminUI for null; the other forwarders need it to be set.
 */
package informix.multitier.admintool;

import informix.multitier.admintool.gui.AdminToolWnd;
import informix.multitier.admintool.gui.StringTable;

import java.io.File;
import java.io.FileNotFoundException;

public class GraphicUI implements Startup, Config, Users, Logging
{
	public	 AdminUI adminUI=null;	
  private AdminToolWnd adminToolWnd=null;
	/**
	 * Points to the most recently constructed instance, since each constructor overwrites it.
	 */
	public static GraphicUI graphicUI;

	public GraphicUI(AdminUI ui)
	{
		adminUI=ui;
		graphicUI=this;
    adminToolWnd = new AdminToolWnd(StringTable.AdminToolWndTitle);
	}

	public void startGUI()
	{
    adminToolWnd.doModal();
	}

	/**
	 * The finally block exits with status 0 even if stopping the log server throws, after printing
	 * the exception.
	 */
	public void stopGUI()
	{
    try
    {
      adminUI.stopLogServer();
    }
    catch(Exception e)
    {
      Console.printException(e);
    }
    finally
    {
			System.exit(0);
    }
	}

	public boolean isCurrentFactoryManagerSetup(SetupObject setup)
	{
		return adminUI.isCurrentFactoryManagerSetup(setup);
	}

	public boolean isConnectedToFactoryManager()
	{
		return adminUI.isConnectedToFactoryManager();
	}

	public boolean isLogServerConnected()
	{
		return adminUI.isLogServerConnected();
	}

	public boolean isLogServerLogging()
	{
		return adminUI.isLogServerLogging();
	}

	/**
	 * Pairs names with configurations by index, so the configuration array must be at least as
	 * long as the name array: names a and b with configurations x and y give two objects, a/x and
	 * b/y. The state field is left null.
	 */
	public FactoryStatusObject[] listFactoriesStatus() throws FactoryManagerException
	{
		String factoryNames[] = adminUI.listFactories();
    String factoryConfigs[] = adminUI.listFactoriesConfiguration(factoryNames);
		FactoryStatusObject factoriesStatus[] = new FactoryStatusObject[factoryNames.length];
		for (int i = 0; i < factoryNames.length; i ++) {
			factoriesStatus[i]=new FactoryStatusObject();
			factoriesStatus[i].setFactoryName(factoryNames[i]);
			factoriesStatus[i].setFactoryConfig(factoryConfigs[i]);
		}
		return factoriesStatus;
	}

	public SetupObject getFactoryManagerSetup()
	{
		if (adminUI != null)
		{
    	return adminUI.getFactoryManagerSetup();
		}

		return null;
	}

	public ConfigFile getFactoryManagerConfigFile()
	{
		if (adminUI != null)
		{
			return adminUI.getFactoryManagerConfigFile();
		}

		return null;
	}

	public void setFactoryManagerConfigFile(ConfigTable configTable)
	{
		if (adminUI != null)
		{
			adminUI.setFactoryManagerConfigFile(configTable);
		}
	}
	
	/**
	 * Unlike the ConfigTable overload, this one can throw FileNotFoundException from the AdminUI
	 * call.
	 */
	public void setFactoryManagerConfigFile(ConfigFile configFile) throws FileNotFoundException		
	{
		if (adminUI != null)
		{
			adminUI.setFactoryManagerConfigFile(configFile);
		}
	}

	public File getFactoryManagerLogFile()
	{
		if (adminUI != null)
		{
			return adminUI.getFactoryManagerLogFile();
		}
		
		return null;
	}

	/**
	 * Only the log server is stopped here; failures are printed rather than thrown, and a null
	 * adminUI makes this a no-op.
	 */
	public void disconnectFactoryManager()
	{
		try 
		{
			if(adminUI== null)return;

			adminUI.stopLogServer();	
		}
		catch(Exception e)
    {
        Console.printException(e);
    }

	}
	public void startFactoryManager(SetupObject rfmsetup) 		
								throws FactoryManagerException
	{
    adminUI.startFactoryManager(rfmsetup);
	}
	public void stopFactoryManager(SetupObject rfmsetup) 		
								throws FactoryManagerException
	{
    adminUI.stopFactoryManager(rfmsetup);
	}
	/**
	 * Order matters: connect first, then start the log server, then reapply the configuration only
	 * when a config file is already loaded. An exception from connectFactoryManager skips both
	 * later steps.
	 */
	public void connectFactoryManager(SetupObject rfmsetup) 		
								throws FactoryManagerException
	{
		adminUI.connectFactoryManager(rfmsetup);
		adminUI.startLogServer();
	  if (adminUI.getFactoryManagerConfigFile() != null) {	
		  adminUI.reconfigureFactoryManager();
		}
	}
	public String[] listFactories() 		
								throws FactoryManagerException
	{
		return adminUI.listFactories();
	}

	public String[] listFactoriesConfiguration(String[] factories) 		
						throws FactoryManagerException
	{
		return adminUI.listFactoriesConfiguration(factories);
	}

	public void configureFactoryManager(SetupObject rfmsetup) 		
								throws FactoryManagerException
	{
		adminUI.configureFactoryManager(rfmsetup);	
	}
	public void reconfigureFactoryManager()
								throws FactoryManagerException
	{
		adminUI.reconfigureFactoryManager();	
	}

	public UserTable listUserProfile()
								throws FactoryManagerException
	{
		return adminUI.listUserProfile();
	}
	public void addUserProfile(UserObject user) 
								throws FactoryManagerException
	{
		adminUI.addUserProfile(user);
	}
	public void deleteUserProfile(UserObject user) 
								throws FactoryManagerException
	{
		adminUI.deleteUserProfile(user);
	}
	public void updateUserProfile(UserObject user) 
								throws FactoryManagerException
	{
		adminUI.updateUserProfile(user);
	}

	public void setLogging(boolean logging) 
								throws FactoryManagerException
	{
		adminUI.setLogging(logging);
	}
	public void loggingToFile(File logfile) 
								throws FactoryManagerException
	{
		adminUI.loggingToFile(logfile);
	}
	public String viewLogging() 
								throws FactoryManagerException
	{
		return adminUI.viewLogging();
	}

}
