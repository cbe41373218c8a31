/*
 * Remote interface for a subject that keeps RemoteObserver registrations and pushes update, start,
 * stop, flush and termination notices to them over RMI.
 */
package informix.multitier.util;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteObservable extends Remote
{
	/**
	 * Adding an observer that is already registered, or deleting one that is not, is reported
	 * through the checked exceptions declared here.
	 */
	void addObserver(RemoteObserver a_Observer) throws RemoteException, DuplicateObserverException;
	
	void deleteObserver(RemoteObserver a_Observer) throws RemoteException, NoSuchRemoteObserverException;
	
	void startUpdates() throws RemoteException;
	
	void stopUpdates() throws RemoteException;
	
	void terminate() throws RemoteException;
	
	void flushObservers() throws RemoteException;

	void updateObservers(Object obj) throws RemoteException;
}
