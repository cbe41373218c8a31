/*
 * Gathers the remote handles of one factory manager connection, together with its setup, user
 * profile, config file and log file. setFactoryManager looks the manager up through RMI naming at
 * the setup's URL. setFactoryManagerAdmin then asks that manager for its admin object using the
 * stored user. The log, naming-service, builder and user setters each fetch from the admin object,
 * so the calls must follow that order. Each setter prints any failure to the console and rethrows
 * it as FactoryManagerException, and checkFactoryManagerInfo reports the first handle still
 * missing.
 */
package informix.multitier.admintool;

import informix.multitier.authentication.AdminUser;
import informix.multitier.authentication.UserProfile;
import informix.multitier.bootstrap.Log;
import informix.multitier.bootstrap.RemoteFactoryBuilder;
import informix.multitier.bootstrap.RemoteFactoryManager;
import informix.multitier.bootstrap.RemoteFactoryManagerAdmin;
import informix.multitier.bootstrap.RemoteFactoryNamingService;

import java.io.File;
import java.rmi.Naming;

class FactoryManagerInfo
{
	public SetupObject rfmSetup=null;
	public RemoteFactoryManager rfm=null;
	public RemoteFactoryManagerAdmin rfmAdmin=null;
	public AdminUser rfmUsers=null;
	public RemoteFactoryNamingService rfmNameServer=null;
	public RemoteFactoryBuilder rfmFactoryBuilder=null;
	public Log rfmLogManager=null;
	public UserProfile user=null;
	public ConfigFile configFile=null;
	public File logFile=null;

	public FactoryManagerInfo()
	{
		configFile=null;
		logFile=null;
	}

  /**
   * Shallow copy: the new instance shares every remote handle, the setup, the user and the file
   * objects with this one rather than duplicating them.
   */
  public Object clone()
  {
    FactoryManagerInfo obj=new FactoryManagerInfo();
    obj.rfmSetup=rfmSetup;
    obj.rfm=rfm;
    obj.rfmAdmin=rfmAdmin;
    obj.rfmUsers=rfmUsers;
    obj.rfmNameServer=rfmNameServer;
    obj.rfmFactoryBuilder=rfmFactoryBuilder;
    obj.rfmLogManager=rfmLogManager;
    obj.user=user;
    obj.configFile=configFile;
    obj.logFile=logFile;
    return obj;
  }

	/**
	 * Tests the handles in a fixed order and prints a status line for only the first null one,
	 * returning false; rfmSetup, user, configFile and logFile are not checked.
	 */
	public boolean checkFactoryManagerInfo()
	{
		if (rfm == null)
		{
   		Console.printStatus("Remote Factory Manager not found!!!");
   		return false;
		}
		else if (rfmAdmin == null)
		{
   		Console.printStatus("Remote Factory Manager Admin not found!!!");
   		return false;
		}
		else if (rfmNameServer == null)
		{
   		Console.printStatus("Remote Factory Manager NameServer not found!!!");
   		return false;
		}
		else if (rfmFactoryBuilder == null)
		{
   		Console.printStatus("Remote Factory Manager Factory Builder not found!!!");
   		return false;
		}
		else if (rfmLogManager == null)
		{
   		Console.printStatus("Remote Factory Manager Log Manger not found!!!");
   		return false;
		}
		else if (rfmUsers == null)
		{
   		Console.printStatus("Remote Factory Manager Users not found!!!");
   		return false;
		}
		else
		{
			return true;
		}
	}

	public void setFactoryManager() throws FactoryManagerException 
	{
		// rfmSetup must already be set; a null setup fails here, outside the try, so the caller
		// gets a NullPointerException rather than a FactoryManagerException.
		String rfmRef = rfmSetup.getFactoryManagerURL();
		try {
			// Any lookup failure, such as a malformed URL or no binding under that name, is
			// printed and wrapped with the URL and the original message.
			rfm = (RemoteFactoryManager)Naming.lookup(rfmRef);
		} catch (Exception e) {
   		Console.printException(e);
			throw new FactoryManagerException("Remote Factory Manager not found!!! "+rfmRef+"\n"+e.getMessage());
		}

		if (rfm == null)
		{
			throw new FactoryManagerException("Remote Factory Manager not found!!! "+rfmRef);
		}
		else if (!(rfm instanceof RemoteFactoryManager))
		{
			throw new FactoryManagerException("Unkown Remote Factory Manager in Registry!!!"+rfmRef);
		}
	}

	public void setFactoryManagerAdmin() throws FactoryManagerException 
	{
		// Without a manager there is nothing to ask, so this must follow a successful
		// setFactoryManager.
		if (rfm == null)
		{
			throw new FactoryManagerException("Remote Factory Manager not found!!!");
		}

		try {
  		// The stored user profile is passed along, which is why both failure messages point to
  		// user authentication.
  		rfmAdmin = rfm.getRemoteFactoryManagerAdmin(user);
		} catch (Exception e) {
   	Console.printException(e);
			throw new FactoryManagerException("Could not get Remote Factory Manager Admin (check User authentication) \n"+e.getMessage());
		}

		if (rfmAdmin == null)
		{
			throw new FactoryManagerException("Could not get Remote Factory Manager Admin(check User authentication)");
		}
		else if (!(rfmAdmin instanceof RemoteFactoryManagerAdmin))
		{
			throw new FactoryManagerException("Unkown Remote Factory Manager Admin!!!");
		}
	}

	public void setLogManager() throws FactoryManagerException 
	{
		try {
			// If rfmAdmin is still null, the NullPointerException thrown here is caught below and
			// reported as a missing log like any remote failure; the three setters that follow
			// behave the same way.
			rfmLogManager = rfmAdmin.getLogObject();
		} catch (Exception e ) {
   	Console.printException(e);
				throw new FactoryManagerException("Remote Factory Manager Log not found!!!\n"+e.getMessage());
		}

		if (rfmLogManager == null)
		{
			throw new FactoryManagerException("Remote Factory Manager Log not found!!!");
		}
		else if (!(rfmLogManager instanceof Log))
		{
			throw new FactoryManagerException("Unkown Remote Factory Manager Log!!!");
		}
	}

	public void setNameServer() throws FactoryManagerException 
	{
		try {
 			rfmNameServer = rfmAdmin.getRemoteFactoryNamingService();
		} catch (Exception e ) {
   	Console.printException(e);
				throw new FactoryManagerException("Remote Naming Service not found!!!\n"+e.getMessage());
		}

		if (rfmNameServer == null)
		{
			throw new FactoryManagerException("Remote Naming Service not found!!!");
		}
		else if (!(rfmNameServer instanceof RemoteFactoryNamingService))
		{
			throw new FactoryManagerException("Unkown Remote Naming Service!!!");
		}
	}

	public void setFactoryBuilder() throws FactoryManagerException 
	{
		try {
			rfmFactoryBuilder = rfmAdmin.getRemoteFactoryBuilder();
		} catch (Exception e ) {
   	Console.printException(e);
			throw new FactoryManagerException("Remote Factory Builder not found!!!\n"+e.getMessage());
		}

		if (rfmFactoryBuilder == null)
		{
			throw new FactoryManagerException("Remote Factory Builder not found!!!");
		}
		else if (!(rfmFactoryBuilder instanceof RemoteFactoryBuilder))
		{
			throw new FactoryManagerException("Unkown Remote Factory Builder in Registry!!!");
		}
	}

	public void setFactoryManagerUsers() throws FactoryManagerException 
	{
		try {
  		// This is the last handle checkFactoryManagerInfo tests, after the log manager.
  		rfmUsers = rfmAdmin.getAdminUser();
		} catch (Exception e) {
   	Console.printException(e);
			throw new FactoryManagerException("Remote Factory Manager Users not found!!!\n"+e.getMessage());
		}

		if (rfmUsers == null)
		{
			throw new FactoryManagerException("Remote Factory Manager Users not found!!!");
		}
		else if (!(rfmUsers instanceof AdminUser))
		{
			throw new FactoryManagerException("Unkown Remote Factory Manager Users !!!");
		}
	}

}
