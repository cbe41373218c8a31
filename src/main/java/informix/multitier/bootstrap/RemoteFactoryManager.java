package informix.multitier.bootstrap;

import informix.multitier.authentication.UserProfile;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote entry point of the RFM. Clients look up factories here, and administrators obtain the
 * admin object here.
 */
public interface RemoteFactoryManager extends Remote {

    /**
     * This method is to access the RemoteFactory objects.
     * @param factoryName Factory name as registered in the RFNS
     * @return returns the factory object
     */
    public RemoteFactory getRemoteFactory(String factoryName) throws RemoteException;

    /**
     * Returns an RFM admin object
     * @param userProfile has the admin user name and password
     * @return returns an RFM admin object if the given user
     *         profile is valid, otherwise returns null
     */
    public RemoteFactoryManagerAdmin getRemoteFactoryManagerAdmin(UserProfile userProfile) throws RemoteException;

}
