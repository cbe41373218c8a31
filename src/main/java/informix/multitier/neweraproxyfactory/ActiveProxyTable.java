/*
 * Remote contract for a table of live proxies keyed by string, which ActiveProxyTableImpl backs
 * with one Hashtable and clients reach through the stub and skeleton.
 */
package informix.multitier.neweraproxyfactory;

import java.rmi.Remote;

public interface ActiveProxyTable extends java.rmi.Remote
{
   /**
    * The implementation adds nothing and returns false when proxy is null or key is already
    * present.
    */
   public boolean addProxy(String proxyId, NewEraProxy proxy)
                   	throws java.rmi.RemoteException;
   public void removeProxy(String proxyId)
                        throws java.rmi.RemoteException;
   public Remote lookup(String key)
                        throws java.rmi.RemoteException;
   public java.util.Enumeration enumerateProxies()
                        throws java.rmi.RemoteException;
   public java.util.Enumeration enumerateKeys()
                        throws java.rmi.RemoteException;
   public int getNumProxies()
                        throws java.rmi.RemoteException;
}
