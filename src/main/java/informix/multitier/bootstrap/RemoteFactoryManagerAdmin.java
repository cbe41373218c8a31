package informix.multitier.bootstrap;

import informix.multitier.authentication.AdminUser;
import informix.multitier.authentication.PrivilegedAccess;

import java.rmi.RemoteException;

/**
 * Administrative view of the RFM. The implementation hands itself out through acquire only after
 * checking the caller's profile against the password file.
 */
public interface RemoteFactoryManagerAdmin extends PrivilegedAccess {

    /**
     * Returns the RFNS reference
     * @return RFNS reference
     */
    public RemoteFactoryNamingService getRemoteFactoryNamingService() throws RemoteException;

    /**
     * Returns the log object
     * @return log object
     */
     public Log getLogObject() throws RemoteException;

    /**
     * Returns the ResourceController object
     * @return ResourceController object
     */
     public ResourceController getResource() throws RemoteException;

    /**
     * Returns the RemoteFactoryBuilder object
     * @return RemoteFactoryBuilder object
     */
     public RemoteFactoryBuilder getRemoteFactoryBuilder() throws RemoteException;

    /**
     * Returns the AdminUser object
     * @return AdminUser object
     */
     public AdminUser getAdminUser() throws RemoteException;

    /**
     * Terminates the factory manager
     * @param rfmName is the RFM name
     */
     public void terminate(String rfmName) throws RemoteException;
}
