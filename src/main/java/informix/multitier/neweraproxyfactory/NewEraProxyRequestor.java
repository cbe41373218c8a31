/*
 * Remote interface with one terminate method, which can fail with remote, proxy-server or
 * app-server exceptions.
 */
package informix.multitier.neweraproxyfactory;

public interface NewEraProxyRequestor extends java.rmi.Remote
{
    public void terminate() throws java.rmi.RemoteException, NewEraProxyServerException, NewEraAppServerException;
};
