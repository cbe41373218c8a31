/*
 * Callback interface that RemoteObservableImpl calls remotely to deliver each update, flush,
 * start, stop and termination notice to registered observers.
 */
package informix.multitier.util;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteObserver extends Remote
{
	void update(Object obj) throws RemoteException;
	
	void updatingStarted() throws RemoteException;
	
	void updatingStopped() throws RemoteException;
	
	void updatingTerminated() throws RemoteException;
	
	void flushUpdates() throws RemoteException;
}
