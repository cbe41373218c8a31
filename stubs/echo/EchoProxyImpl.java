package echo;

import informix.multitier.neweraproxyfactory.NewEraAppServerException;
import informix.multitier.neweraproxyfactory.NewEraProxyImpl;
import informix.multitier.neweraproxyfactory.NewEraProxyServerException;

import java.rmi.RemoteException;

/**
 * STAND-IN for a proxy class that, in real use, the application's own tooling generates: the
 * class a proxy factory configuration names; it creates the requestors of the echo server.
 */
public class EchoProxyImpl extends NewEraProxyImpl implements Echo
{
    public EchoProxyImpl() throws RemoteException
    {
        super();
    }

    public EchoServer createEchoServer()
        throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        return new EchoServerImpl(this);
    }
}
