/*
 * Administrative remote object for the factory manager. It owns a log, a resource controller, a
 * factory builder and a naming service, the last three created with that log, plus an admin user
 * read from the file named by the PASSPATH system property. acquire hands out this object only to
 * a profile that validates against that file. terminate unbinds the manager from the registry,
 * terminates the four owned services and exits the process. Most errors are printed to the console
 * and written to the log rather than thrown.
 */
package informix.multitier.bootstrap;

import informix.multitier.authentication.AdminUser;
import informix.multitier.authentication.AdminUserImpl;
import informix.multitier.authentication.UserProfile;
import informix.multitier.authentication.UserProfileValidator;
import informix.multitier.util.RFMConsole;

import java.io.IOException;
import java.rmi.AccessException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

/**
 * <p>Description: This is the implementation of the RemoteFactoryManagerAdmin interface</p>
 */
public class RemoteFactoryManagerAdminImpl extends UnicastRemoteObject implements RemoteFactoryManagerAdmin {

    /**
     * Field initializers run after super() and before the rest of this body, so log already exists
     * when the catch block logs a password file error.
     */
    public RemoteFactoryManagerAdminImpl(Registry registry) throws RemoteException {
        super();
        try {
            String passwordFile = System.getProperty(PASSPATH);
            adminUser = new AdminUserImpl(passwordFile);
        } catch (IOException ioe) {
            RFMConsole.print(PASSWORD_FILE_NOT_FOUND + ioe.getMessage());
            // If reading fails, adminUser stays null and getAdminUser later returns null;
            // construction still succeeds.
            logMessage(PASSWORD_FILE_NOT_FOUND + ioe.getMessage());
        }
        this.registry = registry;
        RFMConsole.print(RFM_ADMIN_CREAT);
    }

    /**
     * Created once per admin object and passed to the three services below, so they all write to
     * the same log; terminate stops it.
     */
    protected Log log = new LogImpl();
    protected ResourceController resourceController = new ResourceControllerImpl(log);
    protected RemoteFactoryBuilder remoteFactoryBuilder = new RemoteFactoryBuilderImpl(log);
    protected RemoteFactoryNamingService factoryNamingService = new RemoteFactoryNamingServiceImpl(log);
    /**
     * Null when the password file could not be read during construction.
     */
    protected AdminUser adminUser;
    /**
     * Registry in which the manager is bound under the name later passed to terminate.
     */
    protected Registry registry;

    static final String PASSWORD_FILE_NOT_FOUND = "Password file error: ";
    static final String RFM_ADMIN_CREAT = "RFM admin object created";
    static final String TERMINATE_RFM_ADMIN = "Terminating RFM admin object";
    static final String UNBIND_RFM = "Unbinding the RFM";
    static final String NAME_NOT_BOUND = "Name not bound";
    static final String RFM_EXIT = "RFM Exiting.......";
    static final String VALIDATE_ADMIN_USER = "Validating the admin user";
    static final String INVALID_ADMIN_PASSWORD = "Invalid admin user password";
    static final String READ_FILE_ERR = "Error reading password file: ";
    /**
     * Name of the system property holding the password file path, read both in the constructor and
     * in acquire.
     */
    static final String PASSPATH ="PASSPATH";
    static final String PASSWORD_FILE_NULL = "Password file name is null";


    /**
     * Returns the RFNS reference
     * @return RFNS reference
     */
    public RemoteFactoryNamingService getRemoteFactoryNamingService() throws RemoteException {
        return factoryNamingService;
    }

    /**
     * Returns the log object
     * @return log object
     */
    public Log getLogObject() throws RemoteException {
        return log;
    }

    /**
     * Returns the ResourceController object
     * @return ResourceController object
     */
    public ResourceController getResource() throws RemoteException {
        return resourceController;
    }
    /**
     * Returns the RemoteFactoryBuilder object
     * @return RemoteFactoryBuilder object
     */
    public RemoteFactoryBuilder getRemoteFactoryBuilder() throws RemoteException {
        return remoteFactoryBuilder;
    }
    /**
     * Returns the AdminUser object
     * @return AdminUser object
     */
    public AdminUser getAdminUser() throws RemoteException {
        return adminUser;
    }

    /**
     * Terminates the factory manager
     */
    public void terminate(String rfmName) throws RemoteException {
        RFMConsole.print(TERMINATE_RFM_ADMIN);
        try {
            RFMConsole.print(UNBIND_RFM);
            // The three unbind failures are printed and logged but do not stop shutdown; the
            // services are terminated regardless.
            registry.unbind(rfmName);
        } catch (NotBoundException nbe) {
            RFMConsole.print(nbe.getMessage());
            logMessage(nbe.getMessage());
        } catch (AccessException ae) {
            RFMConsole.print(ae.getMessage());
            logMessage(ae.getMessage());
        } catch (RemoteException re) {
            RFMConsole.print(re.getMessage());
            logMessage(re.getMessage());
        }
        log.terminate();
        factoryNamingService.terminate();
        resourceController.terminate();
        remoteFactoryBuilder.terminate();
        RFMConsole.print(RFM_EXIT);
        // System.exit(0) ends the JVM, so this method does not return normally and every object
        // exported by this process goes with it.
        System.exit(0);
    }

    /**
     * Builds a new validator from the PASSPATH file on each call. A missing property, a failed
     * validation or an IOException all return null, and only a valid profile gets this object
     * back.
     */
    public Remote acquire(UserProfile adminUserProfile) throws RemoteException {
        RFMConsole.print(VALIDATE_ADMIN_USER);
        try {
            String passwordFile = System.getProperty(PASSPATH);
            if(passwordFile == null) {
                RFMConsole.print(PASSWORD_FILE_NULL);
                logMessage(PASSWORD_FILE_NULL);
                return null;
            }
            UserProfileValidator passwordValidator = new UserProfileValidator(passwordFile);
            if(passwordValidator.validate(adminUserProfile)== true)
                return this;
            else {
                RFMConsole.print(INVALID_ADMIN_PASSWORD);
                logMessage(INVALID_ADMIN_PASSWORD);
            }
        } catch(IOException ioe) {
            RFMConsole.print(READ_FILE_ERR + ioe.getMessage());
            logMessage(READ_FILE_ERR + ioe.getMessage());
        }
        return null;
    }


    /**
     * A failed remote log write is printed to the console instead of thrown, so callers never fail
     * because of logging.
     */
    public void logMessage(String message) {
        try {
            log.write(message);
        } catch (RemoteException e) {
            RFMConsole.print(e.getMessage());
        }
    }
}
