package informix.multitier.neweraproxyfactory;

public interface NewEraProxy extends java.rmi.Remote
{
    /**
     * Connects the proxy to an application server using these settings and the factory that
     * created it, which may later unregister it.
     */
    public void init(String host, String port, String newera, String username, 
                       String password, int protocolType,
                       String protocol, int connectTimeout,
                       int idleTimeout, int maxRetries, String dbLocale,
                       NewEraProxyFactory pf)
        throws java.rmi.RemoteException, NewEraAppServerException, 
              NewEraProxyServerException;

	/**
	 * completed is passed through unchanged to the implementation.
	 */
	public void terminate(boolean completed) throws java.rmi.RemoteException;

}
