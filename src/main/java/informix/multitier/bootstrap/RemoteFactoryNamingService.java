package informix.multitier.bootstrap;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Enumeration;

/**
 * <code>RemoteFactoryNamingService</code> is a service available
 * to maintain and access a set of RemoteFactory references. Each 
 * method in this interface is equivalent to the methods used in 
 * the <code>hashtable</code> except shifted to distributed computing 
 * systems.  It maps a "string" name to a <code>RemoteFactory</code>.
 */
public interface RemoteFactoryNamingService extends 
Remote  {

    /**
     * Maps a name to <code>RemoteFactory</code> object.
     *
     * @param name	logical name of the factory to bind to the naming
     *                  service.
     * @param factory the <code>RemoteFactory</code> object.
     * @return boolean	true - the add was successful, false - unsuccessful
     *                  due to the name being null or already bound in the
     *                  naming service.
     */
    public boolean mapRemoteFactory(String name, 
	                            RemoteFactory factory) 
	throws RemoteException;
    
    /**
     * Maps or overrides an existing name binding to the given
     * <code>RemoteFactory</code>.
     *
     * @param name	the name to override.
     * @param factory the <code>RemoteFactory</code> object.
     * @return boolean	true if the mapping was made.
     */
    public boolean remapRemoteFactory(String name, 
	                              RemoteFactory factory) 
	throws RemoteException;
    
    /**
     * Unmaps or removes a name binding from the naming service.
     *
     * @param name 	the name to remove.
     */    
    public void unmapRemoteFactory(String name) 
	throws RemoteException;
    
    /**
     * Returns a list of names bound to all <code>RemoteFactory</code>
     * managed by this naming service.
     *
     * @return String[]	the string name of all bound entries.
     */
    public String[] enumerateNames() throws RemoteException;
    
    /**
     * Returns an <code>Enumeration</code> of all <code>RemoteFactory</code>
     * objects managed by this naming service.
     *
     * @return Enumeration	the enumeration.
     */
    public Enumeration enumerateFactories() throws RemoteException;
    
    /**
     * Given a name, retrieves the  associated <code>RemoteFactory</code>
     * object to that name.
     *
     * @param name	the name to look up.
     * @return RemoteFactory	the look up result.
     */
    public RemoteFactory lookup(String name) 
	throws RemoteException;
    
    /**
     * Instructs this naming service to terminate.  It will clear out
     * all entries.
     */
    public void terminate() throws RemoteException;
    
}
