/*
 * Remote contract for one proxy session: init hands it the connection parameters, a key and the
 * creating factory, and terminate ends the session.
 */
package informix.multitier.neweraproxyfactory;

public interface NewEraProxy extends java.rmi.Remote
{
    /**
     * NewEraAppServerException carries the application server's error codes.
     */
    public void init(String user, String password, String instanceId, String asn, 
                       String host, int port,
                       String handshake, int serverTermination,
                       int retryCount, int timeoutHint, String key,
                       NewEraProxyFactory creator)
        throws java.rmi.RemoteException, NewEraAppServerException, 
              NewEraProxyServerException;

	/**
	 * orderly: shut the application server session down and disconnect orderly; else abortively.
	 */
	public void terminate(boolean orderly) throws java.rmi.RemoteException;

}
