package informix.multitier.neweraproxyfactory;

import informix.multitier.util.RFMConsole;
import informix.multitier.util.SerializableEnumeration;

import java.rmi.Remote;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;

/**
 * Each call goes straight to one Hashtable, whose methods are synchronized, so concurrent RMI
 * threads cannot corrupt it; addProxy's check and put happen under this object's lock.
 */
public class ActiveProxyTableImpl extends UnicastRemoteObject
        implements ActiveProxyTable
{
    //****************************************************************
    //CONSTRUCTOR
    //Create the ActiveProxyTable object. The ActiveProxyTable is just a
    //Hashtable.
    //****************************************************************
    
    public ActiveProxyTableImpl(NewEraProxyFactoryAdminImpl factoryAdmin) 
                throws java.rmi.RemoteException
    {
    	        // Exports this object on an anonymous port so remote callers can reach it.
    	        super();

        this.factoryAdmin = factoryAdmin;
        this.activeProxyTable =  new  Hashtable();
        RFMConsole.print("Active proxy table created");
    }
    public synchronized boolean addProxy(String key, NewEraProxy proxy)
                throws java.rmi.RemoteException
    {
	if (proxy != null)
    {
		// A duplicate key is refused rather than overwritten, so the first proxy registered under
		// an id stays.
		if (this.activeProxyTable.containsKey(key) == true)
       	{
           		RFMConsole.print("ActiveProxyTable: Proxy already exists");
           		this.factoryAdmin.logMessage("ActiveProxyTable: Proxy already exists");
	   		return false;
        	}
        	else
         	{
			// Hashtable rejects a null key, so a null id reaching this line throws
			// NullPointerException.
			activeProxyTable.put(key, proxy);
			RFMConsole.print("Proxy added to the active proxy table");
		   	return true;
		}
	}
        // Reached only when the proxy is null.
        RFMConsole.print("ActiveProxyTable : Proxy is null");
        this.factoryAdmin.logMessage("ActiveProxyTable: Proxy is null");
    	return false;
    }
    public void removeProxy(String key)
                        throws java.rmi.RemoteException
    {
	// Removing an absent key is a silent no-op.
	activeProxyTable.remove(key);
       RFMConsole.print("Proxy removed to the active proxy table");
    }
    public Remote lookup(String key)throws java.rmi.RemoteException
    {
	// Returns null for an unknown key; the cast holds because only NewEraProxy values, which
	// extend Remote, are stored.
	return (Remote)activeProxyTable.get(key);    	
	}
    public java.util.Enumeration enumerateProxies()
                        throws java.rmi.RemoteException
    {
	// A copy, because a live Hashtable enumeration cannot be serialized for a remote caller.
	return new SerializableEnumeration(activeProxyTable.elements());    	
	}
    public java.util.Enumeration enumerateKeys()
                       throws java.rmi.RemoteException
    {
    	return new SerializableEnumeration(activeProxyTable.keys());
    }    
    public int getNumProxies() throws java.rmi.RemoteException
    {
	return activeProxyTable.size();    	
    }
    // The list of active proxy 
     protected Hashtable activeProxyTable;
     // The factory admin that receives the log messages
     protected NewEraProxyFactoryAdminImpl factoryAdmin;
}
