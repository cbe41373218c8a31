/*
 * Keeps the connection state for one remote factory manager and drives administrative calls on it:
 * connecting, starting, stopping, exporting factory configuration, listing factories and editing
 * user profiles. connectFactoryManager first records the setup through setFactoryManagerInfo, then
 * fills in the remote references in a fixed order, and later methods read those references from
 * currentFMI. One earlier state is kept, so a failed connect or a stop can roll back with
 * resetFactoryManagerInfo. Most remote failures are printed to the Console and rethrown as a
 * FactoryManagerException that carries only the message.
 */
package informix.multitier.admintool;

import informix.multitier.admintool.gui.AdminToolWnd;
import informix.multitier.authentication.UserProfile;
import informix.multitier.bootstrap.Log;
import informix.multitier.bootstrap.RemoteFactory;
import informix.multitier.bootstrap.RemoteFactoryAdmin;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.UnmarshalException;
import java.util.Enumeration;

/** 
*   This class performs the Administration functions of the 
*   Remote FactoryManager, including starting, stopping, 
*   and configuring the FactoryManager and its factories.
*/
public class AdminMgr implements Startup, Config, Users {

    /**
     * Info for the manager in use; null means no connection is recorded, and the getters below
     * then return null.
     */
    private FactoryManagerInfo currentFMI = null;
    /**
     * One-deep undo slot holding a clone of currentFMI taken just before it was replaced;
     * resetFactoryManagerInfo restores it and clears it, so only one step back is possible.
     */
    private FactoryManagerInfo previousFMI = null;

    public void setFactoryManagerInfo(SetupObject obj) 
	                        throws IOException, ConfigFileSyntaxException, 
			               FactoryManagerException {
        if (currentFMI != null)
	    previousFMI = (FactoryManagerInfo) currentFMI.clone();

	// The new object is assigned before the config file is loaded, so if load throws, currentFMI
	// holds a partly filled entry until the caller resets it, as connectFactoryManager does in its
	// catch.
	currentFMI = new FactoryManagerInfo();
	currentFMI.rfmSetup = (SetupObject) obj.clone();
	currentFMI.user = new UserProfile(obj.getUsername(), obj.getPassword());
	// With no config file name, configFile stays null, so getFactoryManagerConfigFile returns null
	// and exportFactoryConfiguration throws "Configuration file not set".
	if (obj.getConfigFile() != null){
	    currentFMI.configFile = new ConfigFile();
	    currentFMI.configFile.load(obj.getConfigFile());
	}else
	    currentFMI.configFile = null;

	currentFMI.logFile = obj.getLogFile();
    }

    /**
     * Rolls back one step. Example: connect to A, then to B, and currentFMI is B with previousFMI
     * A; one reset gives A with an empty slot; a second reset gives null.
     */
    public void resetFactoryManagerInfo(){

	if (previousFMI != null){
	    currentFMI = previousFMI;
	    previousFMI = null;
        }else
	    currentFMI = null;
    }
		
     /**
      * True only when info is stored and the URL, username and password of obj all equal the
      * stored ones; with nothing stored it returns false.
      */
     public boolean isCurrentFactoryManagerSetup(SetupObject obj) {
	  //check for FMI URL
	  
	  if (currentFMI != null && currentFMI.rfmSetup != null) {
	        if (!currentFMI.rfmSetup.getFactoryManagerURL().equals(obj.getFactoryManagerURL()))
	            return false;
	        
	        //check for FMI username
	        if (!obj.getUsername().equals(currentFMI.user.getUsername()))
	            return false;
	        
	        //check for FMI password
	        if (!obj.getPassword().equals(currentFMI.user.getPassword()))
	            return false;
		  
		  return true;
	  }
	  return false;
     }

     public boolean isConnectedToFactoryManager() {
	 if (currentFMI == null)
	     return false;
	 // Reports whatever checkFactoryManagerInfo returns for the stored info.
	 return currentFMI.checkFactoryManagerInfo();
     }

     public Log getFactoryManagerLog() {
	  if (currentFMI == null)
	     return null;
	 return currentFMI.rfmLogManager;
     }

     public SetupObject getFactoryManagerSetup() {
	 if (currentFMI == null)
	     return null;
	 return currentFMI.rfmSetup;
     }
    
     /*
      * Returns the configuration file of the current FactoryManager
      */
     public ConfigFile getFactoryManagerConfigFile() {
	 if (currentFMI == null)
	     return null;
	 return currentFMI.configFile;
     }

     public File getFactoryManagerLogFile() {
	if (currentFMI == null)
	    return null;
	return currentFMI.logFile;
     }

     /* Sets the log file of the current FactoryManager
      * and keeps its setup information in step
      */
     public void setFactoryManagerLogFile(String name) throws FileNotFoundException{
	// Does nothing when no connection is recorded; the File is built from the name without
	// checking that it exists.
	if (currentFMI == null)
	    return;
	currentFMI.logFile = new File(name);
	if (currentFMI.rfmSetup != null)
	    currentFMI.rfmSetup.setLogFile(currentFMI.logFile);
     }

     /* Replaces the configuration table held by the
      * configuration file of the current FactoryManager
      */
     public void setFactoryManagerConfigFile(ConfigTable configinfo){
	// Does nothing unless a config file was loaded, so a table can only replace the one held by an
	// existing ConfigFile.
	if ((currentFMI == null) || (currentFMI.configFile == null))
	    return;
	currentFMI.configFile.setConfigTable(configinfo);
     }

     /* Sets the configuration file of the current FactoryManager
      * and keeps its setup information in step
      */
     public void setFactoryManagerConfigFile(ConfigFile configinfo) throws FileNotFoundException{
	if (currentFMI == null)
	    return;
	// The setup is given the new file's name, so a later connect with this same setup loads that
	// file in setFactoryManagerInfo.
	currentFMI.configFile = configinfo;
	if (currentFMI.rfmSetup != null)
	    currentFMI.rfmSetup.setConfigFile(currentFMI.configFile.getConfigFileName());
     }

    /*
     * Iterates through the factories enumerated from the config file,
     * constructs each factory, gets an admin on it and configures it.
     */
    public void exportFactoryConfiguration(ConfigFile config) throws FactoryManagerException{
	// Both preconditions are checked before any remote call, so nothing is configured when either
	// fails.
	if (currentFMI == null)
	    throw new FactoryManagerException("Not connected to any factory manager");
	if (config == null) // not set up config file
	    throw new FactoryManagerException("Configuration file not set");
	Enumeration configObjects;
	// Any failure stops the loop, so factories after the failing one are not configured.
	try{
	
	    configObjects = config.enumerateConfigObjects();

	    while (configObjects.hasMoreElements()){
		ConfigObject configObj = (ConfigObject)configObjects.nextElement();
		// Each ConfigObject either reuses the factory registered under its name or gets a new one,
		// and is then configured.
		createRemoteFactory(configObj);
	    }
	}catch(Exception e){
	    Console.printException(e);
	    throw new FactoryManagerException(e.getMessage());
	}
    }

    /**
     * Reuses a factory already registered under the configured name, otherwise builds one from the
     * configured class and binds the name before configuring it. Errors are printed and thrown
     * on as a FactoryManagerException.
     */
    public void createRemoteFactory(ConfigObject configObj)
            throws FactoryManagerException {
        // currentFMI is not checked here; when no connection is recorded, the dereference throws
        // inside this try, so the caller still gets a FactoryManagerException.
        try {
            // check if such factory name already exists in factorymgr
            RemoteFactory f = 
		currentFMI.rfm.getRemoteFactory(configObj.getFactoryName());
            // Only a missing name leads to building and binding; a factory found by name skips
            // both but is still reconfigured below.
            if (f == null) {
                f = currentFMI.rfmFactoryBuilder.createRemoteFactory(
                                           configObj.getFactoryClass());
                if (f == null || !(f instanceof RemoteFactory))
                    throw new
			FactoryException("could not create Remote factory "+
					 configObj.getFactoryClass());
                // bind factory name
		currentFMI.rfmNameServer.mapRemoteFactory(configObj.getFactoryName(),
							  f);
            }

            // get admin on the new factory instance
            RemoteFactoryAdmin admin = f.getAdmin(currentFMI.user);
            if (admin == null || !(admin instanceof RemoteFactoryAdmin))
                throw new FactoryException("could not get factory admin "+
					   configObj.getFactoryClass());
            // config factory
            admin.configFactory(configObj.getFactoryArgs(), currentFMI.rfmLogManager);
        }catch(Exception e){
	    Console.printException(e);
	    throw new FactoryManagerException(e.getMessage());
        }
     }

     /**
      * Only launches the manager; no connection state changes here, so callers connect afterwards,
      * as AdminUI.startFactoryManager does.
      */
     public void startFactoryManager(SetupObject config) throws FactoryManagerException {
	 Console.printStatus(" Starting factory manager...!");
	 new Launcher().startFactoryManager(config);
     }

     public void stopFactoryManager(SetupObject rfmSetup) throws FactoryManagerException {
	 Console.printStatus(" Stopping Factory Manager...!");
	 //check if the same factory manager
	 try{
	     // Reconnecting with the given setup makes rfmAdmin point at the manager to stop; it also
	     // moves the old currentFMI into previousFMI.
	     connectFactoryManager(rfmSetup);
	 }catch(Exception e){
	     Console.printException(e);
	     throw new FactoryManagerException(e.getMessage());
	 }
	 try{
	     currentFMI.rfmAdmin.terminate(rfmSetup.getRFMName());
	     // Example: connected to A, stop A; the reconnect leaves a new A current and the old A in
	     // previousFMI; the reset restores the old A; its URL matches, so both fields end up null.
	     resetFactoryManagerInfo();
	     // The restored previous info may point at the manager just stopped, as below.
	     if (currentFMI != null && currentFMI.rfmSetup != null &&
		 currentFMI.rfmSetup.getFactoryManagerURL().equals(rfmSetup.getFactoryManagerURL()))
		 currentFMI = previousFMI = null;
	 }catch(Exception e){
	     /*
	      * An EOFException or UnmarshalException means the factory
	      * manager went down; any other failure is reported.
	      */
	     resetFactoryManagerInfo();
	     if (!(e instanceof EOFException) && !(e instanceof UnmarshalException))
		 throw new FactoryManagerException (e.getMessage());
	     else{
		 // The same URL check as on success, so a crash-like ending still clears a state that
		 // points at the stopped manager.
		 if (currentFMI != null && currentFMI.rfmSetup != null &&
		     currentFMI.rfmSetup.getFactoryManagerURL().
		     equals(rfmSetup.getFactoryManagerURL())){
		     currentFMI = null;
		     previousFMI = null;
		 }
	     }
	 }
     }

     /**
      * setFactoryManagerInfo must run first, because the set calls that follow fill in the new
      * currentFMI; a failure at any step restores the earlier info, so a bad setup leaves the
      * prior connection recorded.
      */
     public void connectFactoryManager(SetupObject rfmSetup) throws FactoryManagerException{
	 Console.printStatus(" Connecting to FactoryManager...!");
	//keep the setup information throw exc. if bad
	 try{
	     setFactoryManagerInfo(rfmSetup);
	     currentFMI.setFactoryManager();
	     currentFMI.setFactoryManagerAdmin();
	     currentFMI.setLogManager();
	     currentFMI.setNameServer();
	     currentFMI.setFactoryBuilder();
	     currentFMI.setFactoryManagerUsers();
	     currentFMI.checkFactoryManagerInfo();
	 }catch(Exception e){
	     Console.printException(e);
	     resetFactoryManagerInfo();
	     throw new FactoryManagerException(e.getMessage());
	 }
     }
	
     public String [] listFactories() throws FactoryManagerException{
	 String factoryList [] = null;

	 if (currentFMI == null)
	     throw new FactoryManagerException("Not connected to any factory manager");
	 try{
	     // Names come from the name server and are sorted before they are returned.
	     factoryList = currentFMI.rfmNameServer.enumerateNames();
	     AdminToolWnd.sortStringList(factoryList);
	 }catch(Exception e){
	     Console.printException(e);
	     throw new FactoryManagerException(e.getMessage());
	 }
	 return factoryList;
     }

     public String [] listFactoriesConfiguration (String [] factoryNameList) throws FactoryManagerException{
	 String configurationList[] = null; 
	 RemoteFactoryAdmin	admin = null;

	 if (currentFMI == null)
	     throw new FactoryManagerException("Not connected to any factory manager");
	 // The result runs parallel to the input; each slot starts as an empty string and keeps it
	 // when no factory is registered under that name or no admin is returned. Example: names a and
	 // b with only a registered gives the config of a, then an empty string.
	 configurationList = new String[factoryNameList.length];
	 //initialize the list 
	 for (int i = 0; i < configurationList.length; i++)
	     configurationList[i] = new String();
	 try{	 	
	     for (int i = 0; i < configurationList.length; i++){
		 // Reset on each pass so the admin from an earlier factory is not reused for a missing
		 // name.
		 admin = null;
		 RemoteFactory	f = null;
		 
		 f = currentFMI.rfm.getRemoteFactory(factoryNameList[i]);
		 if (f != null){
		     admin = f.getAdmin(currentFMI.user);
		 }
		 if (admin != null){
		     configurationList[i] = admin.getConfig();
		 }
		 
	     }
	 }catch(Exception e){
	     Console.printException(e);
	     throw new FactoryManagerException(e.getMessage());
	 }
	 return configurationList;
     }
	 
     /**
      * Connects, then exports the config file loaded for this setup; with no config file the
      * export throws, and the error is printed again here.
      */
     public void configureFactoryManager (SetupObject rfmSetup) throws FactoryManagerException{
	 
	 //connect to factorymgr
	 //export configuration
	 try{
	     connectFactoryManager(rfmSetup);
	     exportFactoryConfiguration(getFactoryManagerConfigFile());
	 }catch(Exception e){
	     Console.printException(e);
	     throw new FactoryManagerException(e.getMessage());
	 }
     }

     public void reconfigureFactoryManager ()throws FactoryManagerException{
	 // Reuses the stored config file without reconnecting, so a prior connect is needed.
	 exportFactoryConfiguration(getFactoryManagerConfigFile());
     }

     public UserTable listUserProfile() throws FactoryManagerException{
	 if (currentFMI == null)
	     throw new FactoryManagerException("Not connected to any factory manager");
	 UserTable tempTable = new UserTable();
	 try{
	     UserProfile userProfileArray[] = null;
	     UserObject newObject = null;
	     userProfileArray = currentFMI.rfmUsers.listUserProfile();
	     // Each stored profile becomes a UserObject whose retype field gets the same password, so
	     // both password fields match.
	     for (int i = 0; i < userProfileArray.length; i++){
		 newObject = new UserObject();
		 newObject.setUsername(userProfileArray[i].getUsername());
		 newObject.setPassword(userProfileArray[i].getPassword());
		 newObject.setRetypePassword(userProfileArray[i].getPassword());
		 tempTable.addUserObject(newObject);
	     }
	 }catch(Exception e){
	     Console.printException(e);
	     throw new FactoryManagerException(e.getMessage());
	 }
	 return tempTable;
     }

     /**
      * Like delete and update, this does not check currentFMI; with no connection the null
      * dereference is caught and rethrown as a FactoryManagerException.
      */
     public void addUserProfile(UserObject userInfo) throws FactoryManagerException{
	 try{
	     UserProfile userItem = new UserProfile(userInfo.getUsername(),userInfo.getPassword());
	     currentFMI.rfmUsers.addUserProfile(userItem);
	 }catch(Exception e){
	     Console.printException(e);
	     throw new FactoryManagerException(e.getMessage());
	 }
     }
    
     public void deleteUserProfile(UserObject userInfo)  throws FactoryManagerException{
	 //indicate wich one to delete
	 try{
	     // The profile to delete is built from both the username and the password.
	     UserProfile userItem = new UserProfile(userInfo.getUsername(),userInfo.getPassword());
	     currentFMI.rfmUsers.deleteUserProfile(userItem);
	 }catch(Exception e){
	     Console.printException(e);
	     throw new FactoryManagerException(e.getMessage());
	 }
     }
    
     public void updateUserProfile(UserObject userInfo)  throws FactoryManagerException{
	 try{
	     UserProfile userItem = new UserProfile(userInfo.getUsername(),userInfo.getPassword());
	     currentFMI.rfmUsers.updateUserProfile(userItem);
	 }catch(Exception e){
	     Console.printException(e);
	     throw new FactoryManagerException(e.getMessage());
	 }
     }
    
    public static void main(String[] argv) {
	// Only prints a line; no manager state is touched.
	Console.print("setting AdminMgr");
    }
}
