/*
 * Base remote factory that hands out an admin object and reports whether it is disabled, both by
 * delegating to factoryAdmin. While that field is null, getAdmin returns null, logMessage does
 * nothing and isDisable returns true.
 */
package informix.multitier.bootstrap;

import informix.multitier.authentication.UserProfile;
import informix.multitier.util.RFMConsole;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RemoteFactoryImpl extends UnicastRemoteObject implements RemoteFactory {

    static final String FACTORY_ADMIN_NULL = "Factory Admin Object is null";

    /**
     * Protected and not set here, so it stays null unless a subclass or same-package code assigns
     * it. logMessage and isDisable need a RemoteFactoryAdminImpl in it, or their casts fail.
     */
    protected RemoteFactoryAdmin factoryAdmin;

    public RemoteFactoryImpl() throws RemoteException {
        super();
    }

    public RemoteFactoryAdmin getAdmin(UserProfile userProfile) throws RemoteException {
        if (factoryAdmin == null)
            return null;

        // Whatever acquire returns for the profile, including null, is passed back to the caller.
        return (RemoteFactoryAdmin)factoryAdmin.acquire(userProfile);
    }

    public void logMessage(String message) {
        if (factoryAdmin != null) {
            ((RemoteFactoryAdminImpl)factoryAdmin).logMessage(message);
        }
    }

    public boolean isDisable() throws RemoteException {
        if (factoryAdmin != null) {
            return ((RemoteFactoryAdminImpl)factoryAdmin).isDisable();
        }
        RFMConsole.print(FACTORY_ADMIN_NULL);
        logMessage(FACTORY_ADMIN_NULL);
        return true;
    }
}
