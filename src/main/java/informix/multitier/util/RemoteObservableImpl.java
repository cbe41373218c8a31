/*
 * Server side of RemoteObservable: it keeps registered observers in a Vector and sends each notice
 * to them through scanTable. The flag updatingIsEnabled controls delivery: startUpdates notifies
 * every observer and then sets it, while updateObservers, flushObservers and terminate send
 * nothing while it is clear. terminate clears the flag, tells each observer and unregisters it. A
 * RemoteException from one observer is passed to RFMConsole.print, and the scan moves on to the
 * next observer.
 */
package informix.multitier.util;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

public class RemoteObservableImpl extends UnicastRemoteObject 
								  implements RemoteObservable
{
	// Vector that will contain Observer objects
	protected Vector observerTable;
	
	/**
	 * False until startUpdates runs; stopUpdates and terminate set it back to false.
	 */
	boolean updatingIsEnabled = false;

	private final short STARTUPDATE = 1; // action code for scanTable
	private final short STOPUPDATE  = 2; // action code for scanTable
	private final short TERMINATE   = 3; // action code for scanTable
	private final short FLUSH       = 4; // action code for scanTable
	private final short UPDATE      = 5; // action code for scanTable

	private static final String OBSERVER_EXIST = "Observer already exists";
	private static final String NO_OBSERVER    = "Observer does not exist";

	//**********************************************************************
	// Implementation of the interface
	//**********************************************************************
	public RemoteObservableImpl() throws RemoteException
	{
		// Initialize the vector that will contain the Observers
		observerTable = new Vector();
	}

	//**********************************************************************
	public void startUpdates() throws RemoteException
	{
		// Observers receive updatingStarted even when updates were already on, because the flag is
		// not checked here.
		scanTable(STARTUPDATE, null);
		updatingIsEnabled = true;
	}

	//**********************************************************************
	public void stopUpdates() throws RemoteException
	{	
		// A repeated stopUpdates sends no further updatingStopped notices.
		if (updatingIsEnabled) 
			scanTable(STOPUPDATE, null);

		updatingIsEnabled = false;
	}

	//**********************************************************************
	public void addObserver(RemoteObserver a_Observer)
		   throws RemoteException, DuplicateObserverException
	{
		if (observerTable.contains(a_Observer))  // Observer is already in the list
		{
			// This warning reaches observers only while updates are enabled, and it is sent before
			// the exception is thrown.
			updateObservers(OBSERVER_EXIST); // warn other observers 
	        throw new DuplicateObserverException(OBSERVER_EXIST);
	    }
		else
	    	observerTable.addElement(a_Observer); // add new observer to list
	}

	//**********************************************************************
   	public void deleteObserver(RemoteObserver a_Observer)
		   throws RemoteException, NoSuchRemoteObserverException
	{
		if (observerTable.contains(a_Observer))  // Delete existing observer
			observerTable.removeElement(a_Observer);
		else                                  // cannot remove it
		{
			updateObservers(NO_OBSERVER); // warn other observers
        	throw new NoSuchRemoteObserverException(NO_OBSERVER);
		}
	}

	//**********************************************************************
	public void updateObservers(Object obj) throws RemoteException
	{
		if (updatingIsEnabled)
			scanTable(UPDATE, obj);
	}

	//**********************************************************************
	public void terminate() throws RemoteException
	{
		// Saved because stopUpdates clears the flag, and without this copy the TERMINATE scan
		// would never run. When updates were on, observers therefore get updatingStopped and then
		// updatingTerminated.
		boolean wasUpdating = updatingIsEnabled;
		stopUpdates();

		if (wasUpdating)
			scanTable(TERMINATE, null);

		updatingIsEnabled = false;
	}

	//**********************************************************************
	public void flushObservers() throws RemoteException
	{
		if (updatingIsEnabled)
			scanTable(FLUSH, null);
	}

	//**********************************************************************
	private void scanTable(short reason, Object obj)
	{
		RemoteObserver a_Observer;
		// A copy, because observers may be deleted while the scan runs.
		Vector observers = (Vector)observerTable.clone();
		int i = 0, size = observers.size();

		while (i < size)
		{
			a_Observer = (RemoteObserver)observers.elementAt(i);

			switch(reason)
			{
				case STARTUPDATE:
					try
					{
						a_Observer.updatingStarted();
					}
					catch(RemoteException e)
					{
						RFMConsole.print(e.getMessage());	
					}
					break;

				case STOPUPDATE:
					try
					{
						a_Observer.updatingStopped();
					}
					catch(RemoteException e)
					{
						RFMConsole.print(e.getMessage());	
					}
					break;

				case TERMINATE:
					try
					{
						a_Observer.updatingTerminated();
						// Removal happens only after updatingTerminated succeeds, so an observer
						// whose call throws stays in observerTable. The flag is already false at
						// this point, so deleteObserver's warning path sends nothing.
						deleteObserver(a_Observer);
					}
					catch(RemoteException e)
					{
						RFMConsole.print(e.getMessage());	
					}
					catch(NoSuchRemoteObserverException e)
					{
						RFMConsole.print(e.getMessage());	
					}
					break;

				case UPDATE:
					try
					{
						a_Observer.update(obj);
					}
					catch(RemoteException e)
					{
						RFMConsole.print(e.getMessage());	
					}
					break;

				case FLUSH:
					try
					{
						a_Observer.flushUpdates();
					}
					catch(RemoteException e)
					{
						RFMConsole.print(e.getMessage());	
					}
					break;

				default:
					break;
			}
			i++;
		}
	}
}
