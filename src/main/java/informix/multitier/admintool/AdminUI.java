/*
 * Front end passed to the command line UI that forwards Startup, Config, Users and Logging calls
 * to one AdminMgr and owns the LogServer connection. Startup is gated by a password file check
 * made in the constructor. startFactoryManager chains launch, connect, log server start and an
 * optional config export, and stopFactoryManager stops the manager, then drops the log server
 * connection if it belongs to that setup.
 */
package informix.multitier.admintool;

import informix.multitier.bootstrap.Log;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.rmi.Naming;
import java.rmi.UnmarshalException;

/*
 *	general exceptions to be raised come from FactoryManagerException
 */
public class AdminUI implements Startup, Config, Users, Logging
{
    /**
     * Assigned only in the constructor.
     */
    private AdminMgr	adminMgr;
    /**
     * Null until the first startLogServer, which creates it; later starts reuse the same object.
     */
    private LogServer	logServer;
    /**
     * Set only by initRFMStartupAllowed and read by startFactoryManager.
     */
    private boolean	allowStartup = false;
    private String 	passFile;
    final static String PASSWORD_FILE_NOT_FOUND = 
	"Password file error: ";

    public AdminUI(){
		adminMgr = new AdminMgr();
		initRFMStartupAllowed();
	}
	 
	public boolean isCurrentFactoryManagerSetup(SetupObject setUp)
	{
		return ((null != adminMgr)?adminMgr.isCurrentFactoryManagerSetup(setUp): false);
	}
	
	public boolean isConnectedToFactoryManager()
	{
		return ((null != adminMgr)?adminMgr.isConnectedToFactoryManager(): false);
    }
	
    public boolean isLogServerConnected()
	{
		return ((null != logServer)?logServer.isConnected(): false);
    }

    public boolean isLogServerLogging()
	{
		return ((null != logServer)?logServer.isLogging(): false);
    }

    public boolean isRFMStartupAllowed(){
		return allowStartup;
    }

    /**
     * Startup is allowed only if the password file can be opened for reading. It uses system
     * property PASSPATH, or "passwdFile" in the working directory.
     */
    public void initRFMStartupAllowed(){
	// look for PASSPATH variable, if not found use "passwdFile" as 
	// default password name
        passFile = System.getProperty(Launcher.PASSPATH);
        // A system property is read, not an environment variable, so PASSPATH must be passed as a
        // -D option.
        if (passFile == null) 
            passFile = Launcher.defaultPasswordFile;
        try {
        // Opening for reading and closing at once only tests that the file is readable; nothing is
        // read. A missing file raises FileNotFoundException, an IOException, so startup is
        // refused.
        new RandomAccessFile(passFile,"r").close();
	allowStartup = true;}
	catch (IOException e) {
	allowStartup = false;
	}
    }
	
	public SetupObject getFactoryManagerSetup()
	{
		return ((null != adminMgr)?adminMgr.getFactoryManagerSetup() :null );
	}

	public ConfigFile getFactoryManagerConfigFile()
	{
		return ((null != adminMgr)?adminMgr.getFactoryManagerConfigFile() :null );
	}

	
	public void setFactoryManagerConfigFile(ConfigTable configinfo)
	{
		if (null != adminMgr)
		    adminMgr.setFactoryManagerConfigFile(configinfo);
	}

	public void setFactoryManagerConfigFile(ConfigFile configinfo)throws FileNotFoundException
		{
                if (null != adminMgr)
                    adminMgr.setFactoryManagerConfigFile(configinfo);
        }

	/* Returns the log file the AdminMgr holds
	 * for the current FactoryManager
	 */

	public File getFactoryManagerLogFile(){
		return ((null != adminMgr)?adminMgr.getFactoryManagerLogFile() :null);
	}

        public void startLogServer() throws FactoryManagerException {
            Console.printStatus("LogServer Starting...");
            try {
                
                // Both come from the connection recorded in AdminMgr and are null if none is
                // recorded.
                SetupObject factoryManagerSetup = adminMgr.getFactoryManagerSetup();
                Log log = adminMgr.getFactoryManagerLog();
                
                // An existing server is disconnected if needed and then reconnected with the
                // current setup, so it follows the manager connected last.
                if (logServer != null) {
                    if (logServer.isConnected())
                        logServer.disconnectLogServer();
                    logServer.connectLogServer(factoryManagerSetup,log);                
                } else
                    logServer = new LogServer(factoryManagerSetup,log);
                
                // Logging is switched on after either path.
                logServer.setLogging(true);
            }
            catch (Exception e) {
                Console.printException(e);
                throw new FactoryManagerException(e.getMessage());
            }
        }

        public void stopLogServer() throws FactoryManagerException {
            if (logServer != null)
                logServer.disconnectLogServer();
        }

        public void stopRemoteLogServer(SetupObject setup) throws FactoryManagerException {
            RemoteLogServer remoteLogServer = null;
            
            // The names are built from the setup alone and joined for the RMI lookup, so a log
            // server this tool did not start can also be stopped.
            String logRegistryName = LogServer.formatLogRegistryName(setup);
            String logServerName = LogServer.formatLogServerName(setup);
            
        
            try {
                remoteLogServer = (RemoteLogServer)Naming.lookup(logRegistryName + logServerName);
                if (remoteLogServer != null  && remoteLogServer instanceof RemoteLogServer)
                    remoteLogServer.remoteTerminate();
            } 
            catch (Exception e) {
                Console.printException(e);			
                // Every error is printed, but EOFException and UnmarshalException are taken as the
                // remote side going down during the call and are not rethrown.
                if (!(e instanceof EOFException) && !(e instanceof UnmarshalException)) 
                    throw new FactoryManagerException(e.getMessage());
            }
        }

	  
     public void startFactoryManager(SetupObject setup) 
		throws FactoryManagerException{
	
	// Uses the result of the check made at construction, and the message names the file that was
	// tried.
	if (!isRFMStartupAllowed())
	    throw new FactoryManagerException("Access to password file is required in order to start FactoryManager.\nPlease check password file name and access permissions.\n  \n"+"[Specified password file was \""+passFile+"\"]"+"\n \n");
	// Steps run in order and any throw skips the rest; the export runs only when the setup named a
	// config file.
	adminMgr.startFactoryManager(setup);
	adminMgr.connectFactoryManager(setup);
	startLogServer();
	//export configuration, when a configuration file is set
	if (adminMgr.getFactoryManagerConfigFile() != null)
	    adminMgr.exportFactoryConfiguration(adminMgr.getFactoryManagerConfigFile());
    }
	
     public void stopFactoryManager(SetupObject setup) throws FactoryManagerException {
	  adminMgr.stopFactoryManager(setup);
        // The log server is dropped only when it is connected to this same setup.
        if ((logServer != null) && logServer.isConnected(setup))
            logServer.disconnectLogServer();
    }

    public void connectFactoryManager(SetupObject setup) throws FactoryManagerException {
	adminMgr.connectFactoryManager(setup);
    }
	

    public String [] listFactories() throws FactoryManagerException{
	return adminMgr.listFactories();
    }

    public String [] listFactoriesConfiguration (String [] factoryList) throws FactoryManagerException{
	return  adminMgr.listFactoriesConfiguration(factoryList);
    }

    public void configureFactoryManager (SetupObject setup) throws FactoryManagerException{
	adminMgr.configureFactoryManager(setup);
    }

    public void reconfigureFactoryManager() throws FactoryManagerException{
	adminMgr.reconfigureFactoryManager();
    }

    public UserTable listUserProfile() throws FactoryManagerException{
	return adminMgr.listUserProfile();
    }

    public void addUserProfile(UserObject userObj) throws FactoryManagerException{
	adminMgr.addUserProfile(userObj);
    }

    public void deleteUserProfile(UserObject userObj) throws FactoryManagerException{
	adminMgr.deleteUserProfile(userObj);
    }
	
    public void updateUserProfile(UserObject userObj) throws FactoryManagerException{
	adminMgr.updateUserProfile(userObj);
    }

    public void setLogging(boolean onOff) throws FactoryManagerException{
       logServer.setLogging(onOff);
	    }

    public void loggingToFile(File toFile) throws FactoryManagerException{
		try{
			// Without a log server nothing happens, and the AdminMgr log file is not updated
			// either.
			if (logServer == null)
				return;
			logServer.loggingToFile(toFile); 
			if (adminMgr == null)
				return;
           		// The path is recorded in AdminMgr so the stored setup names the same log file;
           		// errors here are wrapped without being printed.
           		adminMgr.setFactoryManagerLogFile(toFile.getPath());
		}catch(Exception e){
	    	throw new FactoryManagerException(e.getMessage());
		}
	}

    public String viewLogging() throws FactoryManagerException{
    Console.print ("Loggig view");
	return "view";
    }

    public static void main(String argv[])
    {
		Console.print("AdminUI class");
    }
}
