package informix.multitier.bootstrap;

import informix.multitier.authentication.PrivilegedAccess;

import java.rmi.RemoteException;

/** 
 * This is the interface for the Remote Factory administrator.
 */

public
interface RemoteFactoryAdmin extends PrivilegedAccess
{
    /**
     * configures this factory with the given settings and log.
     */
    public void
    configFactory( String[] newConfig, Log log)
    throws RemoteException;

    /**
     * set this factory in disable state
     */    
    public void
    disableFactory()
    throws RemoteException;

    /**
     * return the current configuration of the factory
     */
    public String
    getConfig()
    throws RemoteException;
    
    /*
     * return current state of the factory
     **/
    public String
    getCurrentState()
    throws RemoteException;

    /**
     * terminate this RemoteFactoryAdmin Server
     */
    public void
    terminate()
    throws RemoteException;
}
