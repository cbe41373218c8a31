/*
 * Remote administration side of a proxy factory, through which the factory's proxies are created,
 * unregistered and listed in an ActiveProxyTable.
 */
package informix.multitier.neweraproxyfactory;

import informix.multitier.authentication.UserProfile;
import informix.multitier.bootstrap.RemoteFactoryAdmin;

import java.rmi.Remote;

public interface NewEraProxyFactoryAdmin extends RemoteFactoryAdmin
    {
    
    public void terminate() throws java.rmi.RemoteException;
    
    // new proxy management
    public Remote acquire(UserProfile userProfile) throws java.rmi.RemoteException;
    /**
     * Declares the same checked exceptions as NewEraProxyFactory.createProxy, for the given
     * factory.
     */
    public NewEraProxy createProxy(NewEraProxyFactory fromFactory)
            throws java.rmi.RemoteException, java.lang.ClassNotFoundException, java.lang.IllegalAccessException, 
            java.lang.InstantiationException, NotNewEraProxyException, MaxProxyException,
            NewEraAppServerException, NewEraProxyServerException;
    public void unregisterProxy(NewEraProxy proxy) throws java.rmi.RemoteException, NewEraProxyNotFoundException;
    
    /**
     * ActiveProxyTableImpl logs rejected additions through a NewEraProxyFactoryAdminImpl passed to
     * its constructor.
     */
    public ActiveProxyTable getActiveTable()
     throws java.rmi.RemoteException;
    
   
    }
