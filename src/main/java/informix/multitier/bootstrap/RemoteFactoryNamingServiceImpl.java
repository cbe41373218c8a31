/*
 * Keeps a name-to-factory table in a Hashtable and exposes it as a remote object. Mapping,
 * remapping, unmapping and listing names run under the instance lock, while lookup and
 * enumerateFactories read the table without it. A refused mapping, caused by a null or already
 * bound name, is printed to the console and written to the supplied Log. terminate empties the
 * table and then discards it.
 */
package informix.multitier.bootstrap;

import informix.multitier.util.RFMConsole;
import informix.multitier.util.SerializableEnumeration;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * <code>RemoteFactoryNamingServiceImpl</code> is the implementation class of 
 * RemoteFactoryNamingService.
 */
public class RemoteFactoryNamingServiceImpl
    extends UnicastRemoteObject
    implements RemoteFactoryNamingService
{
    /**
     * Keys are factory names; Hashtable does not accept null keys, which is why names are checked
     * before put.
     */
    protected Hashtable associationTable;
    protected Log logObject;
    
    /* constants used in the class */

    static final String CREAT_NAME_SERVICE =
		"Name service object created";
    static final String FAC_EXIST =
		"Factory already exists: ";
    static final String FAC_ADDED =
		"Factory added to the name service: ";
    static final String NULL_FAC =
		"Factory name is null";
    static final String REMAP_FAC = 
		"Remapping factory";
    static final String FAC_REMOVED = 
		"Factory removed from the naming service: ";

    /**
     * Constructs a <code>RemoteFactoryNamingServiceImpl</code> with
     * the given Log object to write its message.
     * 
     * @param log	the <code>Log</code> object.
     */
    public RemoteFactoryNamingServiceImpl(Log log) 
	throws RemoteException 
    {
      
	// Remote log used by logMessage, whose write can fail with RemoteException.
	logObject = log;
	associationTable = new Hashtable();
	RFMConsole.print(CREAT_NAME_SERVICE);
    }
    
    public synchronized boolean mapRemoteFactory(String name, 
	                            RemoteFactory factory) 
	throws RemoteException
    {
      
	if (name != null) {
	    // An existing name is never overwritten here; replacement goes through remapRemoteFactory.
	    if (associationTable.containsKey(name)) {
		RFMConsole.print(FAC_EXIST + name);
		logMessage(FAC_EXIST + name);
		return(false);
	    }
	    else {	
		associationTable.put(name, factory);
		RFMConsole.print(FAC_ADDED + name);
	    }
	}
	else {
	    RFMConsole.print(NULL_FAC);
	    logMessage(NULL_FAC);
	    return(false);
	}
	return(true);
    }
    
    public synchronized boolean remapRemoteFactory(String name, 
	                              RemoteFactory factory) 
	throws RemoteException
    {
      
	if (name == null) {
	    RFMConsole.print(NULL_FAC);
	    logMessage(NULL_FAC);
	    return(false);
	}
	RFMConsole.print(REMAP_FAC + name);
	// Remap is remove then add. Both run under the same reentrant lock, so no other thread can
	// bind the name in between, and mapRemoteFactory then finds no binding.
	unmapRemoteFactory(name);
	return(mapRemoteFactory(name, factory));
    }
    
    public synchronized void unmapRemoteFactory(String name) 
	throws RemoteException
    {
      
	// Removing an absent name changes nothing, yet the removal message is still printed.
	associationTable.remove(name);
	RFMConsole.print(FAC_REMOVED + name);
    }
    
    public synchronized String[] enumerateNames() throws RemoteException {
      
	int index = 0;
	// The array is sized and filled under one lock, so the count cannot change between sizing and
	// copying.
	String[] arrayOfNames = new String[associationTable.size()];
	Enumeration nameEnumerator = associationTable.keys();
	while (nameEnumerator.hasMoreElements()) {
	    arrayOfNames[index++] = (String) nameEnumerator.nextElement();
	}
	return(arrayOfNames);
    }
    
    public Enumeration enumerateFactories() throws RemoteException {

	// The live value enumeration is passed to SerializableEnumeration, and that wrapper is what
	// goes back to the remote caller.
	return(new SerializableEnumeration(associationTable.elements()));
    }
    
    public RemoteFactory lookup(String name) throws RemoteException {

	// Returns null for a name that was never mapped.
	return((RemoteFactory) associationTable.get(name));
    }
    
    public void terminate() throws RemoteException {
      
	associationTable.clear();
	associationTable = null;
    }
    /**
     * Write log messages whenever necessary
     * 
     * @param message	the message.
     */
    private void logMessage(String message)
    {
      
	try {
	    // A RemoteException from the log is only printed, so a remote logging failure does not
	    // fail the calling operation.
	    logObject.write(message);
	}
	catch (RemoteException e) {
	    RFMConsole.print(e.getMessage());
	}
    }
}
