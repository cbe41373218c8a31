package informix.multitier.bootstrap;

import informix.multitier.authentication.UserProfile;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** 
 * This is the interface for the RemoteFactory server
 */

public
interface RemoteFactory extends Remote 
{
    /** 
     * Return the reference to the administrator of this factory.
	 *
     * @param clientProfile the client's profile
     */

    public RemoteFactoryAdmin
    getAdmin( UserProfile clientProfile) 
    throws RemoteException;

    /**
     * Remote query of the disabled state; a transport failure throws a RemoteException.
     */
    public boolean isDisable()
    throws RemoteException;
}
