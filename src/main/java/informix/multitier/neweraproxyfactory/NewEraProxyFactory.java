/*
 * Remote factory that creates proxies and takes them back through unregisterProxy.
 */
package informix.multitier.neweraproxyfactory;

import informix.multitier.bootstrap.RemoteFactory;

public interface NewEraProxyFactory extends RemoteFactory 
{
 	/**
 	 * NewEraProxyConnection turns these checked exceptions, and a null result, into
 	 * NewEraProxyServerException.
 	 */
 	public NewEraProxy createProxy() throws java.lang.ClassNotFoundException, 
                            java.lang.IllegalAccessException, java.lang.InstantiationException,
						   NotNewEraProxyException, MaxProxyException, 
						   NewEraProxyServerException, NewEraAppServerException,
							java.rmi.RemoteException; 
	public void unregisterProxy(NewEraProxy proxy)  
		throws NewEraProxyNotFoundException, java.rmi.RemoteException;

}
