package informix.multitier.bootstrap;

import informix.multitier.authentication.UserProfile;
import informix.multitier.util.RFMConsole;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * RemoteFactoryAdminImpl is a abstract class that defines
 * protocol that the remote factory '.*Admin' interface must adhere
 * to.
 */

public
abstract class RemoteFactoryAdminImpl extends UnicastRemoteObject implements RemoteFactoryAdmin
{
    /**
     * In this class only disableFactory sets it, and nothing here clears it.
     */
    protected boolean disableFlag = false;

    /**
     * Constructor
     */
    public RemoteFactoryAdminImpl()
    throws RemoteException
    {
        super();
    } 

    /**
     * return the reference to itself; the client profile is not checked.
     */
    public Remote
    acquire( UserProfile clientProfile)
    throws RemoteException
    {
		// Any profile, including null, gets the same reference back.
		return this;
    }
    
    /**
     * puts this factory in the disabled state.
     */
    public void
    disableFactory()
    throws RemoteException
    {
        disableFlag=true;
    }

    /**
     * returns whether this factory has been disabled.
     */
    public boolean isDisable()
    {
        return disableFlag;	
    }

    /**
     * Null until setLog is called; until then logMessage drops every message.
     */
    protected Log       logObject      = null;

    /** writes the message to the log, if one is set; remote failures
     *  are printed to the console.
     */

    public void logMessage(String msg)
    {
		// A failed remote write is printed to the console and not rethrown, so it does not fail
		// the caller.
		if(logObject != null){
	    	try{
				logObject.write(msg);
			}
			catch(RemoteException remExp){
				RFMConsole.print(remExp.getMessage());
			}
        }
    }
    
    public void setLog(Log log)
    {
		// Replaces any previous log; passing null turns logging off.
		logObject = log;
    }
    public abstract void configFactory(String[] props, Log log) 
    throws RemoteException;

    public abstract String getConfig()
    throws RemoteException;

    public abstract String getCurrentState()
    throws RemoteException;

    public abstract void terminate()
    throws RemoteException;
}
