package echo;

import informix.multitier.neweraproxyfactory.NewEraAppServerException;
import informix.multitier.neweraproxyfactory.NewEraProxy;
import informix.multitier.neweraproxyfactory.NewEraProxyServerException;

import java.rmi.RemoteException;

/**
 * STAND-IN for a proxy interface that, in real use, the application's own tooling generates:
 * the remote interface of the proxy for the echo application server (stubs/echo/EchoAppServer).
 */
public interface Echo extends NewEraProxy
{
    public EchoServer createEchoServer()
        throws RemoteException, NewEraProxyServerException, NewEraAppServerException;
}
