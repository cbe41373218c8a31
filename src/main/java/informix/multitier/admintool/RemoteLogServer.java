package informix.multitier.admintool;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This interface class extends java.rmi.Remote and is implemented by the remote log servers
 *
 */

public interface RemoteLogServer extends Remote
{

 /**
 * This routine terminates the Remote log Daemon
 * 
 * @exception java.rmi.RemoteException when there is any error in executing the request.
 */
	public void remoteTerminate() throws RemoteException;
}
