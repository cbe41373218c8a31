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
     * @param Log	the <code>Log</code> object.
     */
    public RemoteFactoryNamingServiceImpl(Log Log) 
	throws RemoteException 
    {
      
	logObject = Log;
	associationTable = new Hashtable();
	RFMConsole.print(CREAT_NAME_SERVICE);
    }
    
    public synchronized boolean mapRemoteFactory(String String, 
	                            RemoteFactory RemoteFactory) 
	throws RemoteException
    {
      
	if (String != null) {
	    if (associationTable.containsKey(String)) {
		RFMConsole.print(FAC_EXIST + String);
		logMessage(FAC_EXIST + String);
		return(false);
	    }
	    else {	
		associationTable.put(String, RemoteFactory);
		RFMConsole.print(FAC_ADDED + String);
	    }
	}
	else {
	    RFMConsole.print(NULL_FAC);
	    logMessage(NULL_FAC);
	    return(false);
	}
	return(true);
    }
    
    public synchronized boolean remapRemoteFactory(String String, 
	                              RemoteFactory RemoteFactory) 
	throws RemoteException
    {
      
	if (String == null) {
	    RFMConsole.print(NULL_FAC);
	    logMessage(NULL_FAC);
	    return(false);
	}
	RFMConsole.print(REMAP_FAC + String);
	unmapRemoteFactory(String);
	return(mapRemoteFactory(String, RemoteFactory));
    }
    
    public synchronized void unmapRemoteFactory(String String) 
	throws RemoteException
    {
      
	associationTable.remove(String);
	RFMConsole.print(FAC_REMOVED + String);
    }
    
    public synchronized String[] enumerateNames() throws RemoteException {
      
	int index = 0;
	String[] arrayOfNames = new String[associationTable.size()];
	Enumeration nameEnumerator = associationTable.keys();
	while (nameEnumerator.hasMoreElements()) {
	    arrayOfNames[index++] = (String) nameEnumerator.nextElement();
	}
	return(arrayOfNames);
    }
    
    public Enumeration enumerateFactories() throws RemoteException {

	return(new SerializableEnumeration(associationTable.elements()));
    }
    
    public RemoteFactory lookup(String String) throws RemoteException {

	return((RemoteFactory) associationTable.get(String));
    }
    
    public void terminate() throws RemoteException {
      
	associationTable.clear();
	associationTable = null;
    }
    /**
     * Write log messages whenever necessary
     * 
     * @param String	the message.
     */
    private void logMessage(String message)
    {
      
	try {
	    logObject.write(message);
	}
	catch (RemoteException e) {
	    RFMConsole.print(e.getMessage());
	}
    }
}
