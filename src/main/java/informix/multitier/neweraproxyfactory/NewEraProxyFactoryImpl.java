/*
 * Hands out NewEraProxy objects by delegating to a NewEraProxyFactoryAdmin built in the
 * constructor, passing itself to the admin's createProxy so each proxy can be tied to its factory.
 * unregisterProxy and logMessage go through the same admin. getAdmin returns whatever the admin's
 * acquire yields for the given profile.
 */
package informix.multitier.neweraproxyfactory;

import informix.multitier.authentication.UserProfile;
import informix.multitier.bootstrap.RemoteFactoryAdmin;
import informix.multitier.bootstrap.RemoteFactoryImpl;
import informix.multitier.util.RFMConsole;

import java.rmi.RemoteException;

public class NewEraProxyFactoryImpl extends RemoteFactoryImpl implements NewEraProxyFactory
{
    NewEraProxy proxyObject;

    public NewEraProxyFactoryImpl()  throws RemoteException
    {
	super();
	// Every other method casts factoryAdmin to the NewEraProxyFactoryAdmin types, so it has to be
	// set here before any call arrives.
	factoryAdmin = new NewEraProxyFactoryAdminImpl();
    }

    public NewEraProxy createProxy() throws ClassNotFoundException,
                                    IllegalAccessException,
                                    InstantiationException,
                                    NotNewEraProxyException,
                                    MaxProxyException,
                                    NewEraProxyServerException,
                                    NewEraAppServerException,
				    RemoteException
    {
	// Only the most recently created proxy is kept in proxyObject, and each call overwrites it;
	// each caller gets back its own.
	NewEraProxy proxy = ((NewEraProxyFactoryAdmin) factoryAdmin).createProxy(this);
	proxyObject = proxy;
	return proxy;
    }

    public void unregisterProxy(NewEraProxy proxy) throws NewEraProxyNotFoundException,
								RemoteException
    {
	((NewEraProxyFactoryAdmin) factoryAdmin).unregisterProxy(proxy);
    }

    public RemoteFactoryAdmin getAdmin(UserProfile profile) throws RemoteException
    {
	return (RemoteFactoryAdmin)factoryAdmin.acquire( profile );
    }

    public void logMessage(String msg)
    {
	// Falls back to the console whenever factoryAdmin is null, so logging never depends on the
	// admin existing.
	if (factoryAdmin != null)
		((NewEraProxyFactoryAdminImpl)factoryAdmin).logMessage(msg);
	else
		RFMConsole.print(msg);
    }

}
