package informix.multitier.bootstrap;

import informix.multitier.authentication.UserProfile;
import informix.multitier.util.RFMConsole;

import java.net.InetAddress;
import java.rmi.Naming;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

/**
 * <code>RemoteFactoryManagerImpl</code> is the implementation class for a RemoteFactoryManager.
 * It provides a server (in the client/server sense) for obtaining remote 
 * factory references.  All <code>RemoteFactoryManagers</code> must have a name
 * and it must binded by that name within the RMI Registry service.  
 * RemoteFactoryManagers are the agent to make RemoteFactories available.
 * In essence, it is really a "RemoteFactoryManager Factory" responsible for
 * maintaining RemoteFactories.
 */
public class RemoteFactoryManagerImpl
    extends UnicastRemoteObject
    implements RemoteFactoryManager
{
    protected RemoteFactoryManagerAdminImpl administrator;
    protected Registry registry;

    /* messages used in the class */

    static final String GET_FACTORY = "Getting Factory = ";
    static final String ADMIN_NULL = "Administrator is null";
    static final String NAME_SERVICE_NULL = "Name service object is null";
    static final String GET_RFM_ADMIN = "Getting RFM admin object";
    static final String TERMINATE_ADMIN = "Terminating RFM Admin";
    static final String FACTORY_DISABLED = "Factory is disabled";
    static final String SHUTDOWN_RFM = "Remote Factory Manager is shutting down";
    static final String LOOKUP_FACTORY = "Looking up factory: ";
    static final String FACTORY_NOT_CONFIGURED = 
	    " factory not configured in the remote factory manager";
    static final String FACTORY_INSTANCE =
	    " factory is an instance of RemoteFactory";
    static final String NOT_FACTORY_INSTANCE =
	    " factory is not an instance of RemoteFacto";
    static final String HEADER =
	    "*****************************************";

    /**
     * Constructs a <code>RemoteFactoryManagerImpl</code> with the given registry.
     *
     * @param registry		the Registry of the RemoteFactoryManager.
     */
    public RemoteFactoryManagerImpl(Registry registry) throws RemoteException { 

	    // The administrator shares the registry this manager is later bound into.
	    administrator = new RemoteFactoryManagerAdminImpl(registry);
	    this.registry = registry;
    }

    /**
     * Obtains a reference to the named RemoteFactory from the naming service.
     * Returns null if the administrator or the naming service is missing,
     * or if the factory is not configured or is disabled.
     *
     * @param name			logical name of the component.
     * @return RemoteFactory	a remote Factory object.
     * @exception RemoteException	thrown if runtime problem arises.
     */
    public RemoteFactory getRemoteFactory(String name) 
	throws RemoteException
    {

	RemoteFactoryNamingService nameService;
	RemoteFactory rf;

	RFMConsole.print (GET_FACTORY + name);
	
	// After terminate() the administrator is null, so every lookup ends here with null.
	if (administrator == null) {
	    RFMConsole.print (ADMIN_NULL);
	    logMessage (ADMIN_NULL);
	    return(null);
	}

	nameService = 
	    administrator.getRemoteFactoryNamingService();
	    
	if (nameService == null) {
	    RFMConsole.print (NAME_SERVICE_NULL);
	    logMessage (NAME_SERVICE_NULL);
	    rf = null;
	}
	else {
	    RFMConsole.print(LOOKUP_FACTORY + name);
	    rf = nameService.lookup(name);
		
	    if (rf == null) {
		RFMConsole.print(name + FACTORY_NOT_CONFIGURED);
		logMessage(name + FACTORY_NOT_CONFIGURED);
	    }
	    else if(!(rf instanceof RemoteFactory)) {
		RFMConsole.print(name + NOT_FACTORY_INSTANCE);
		rf = null;
	    }
	    else {
		RFMConsole.print(name + FACTORY_INSTANCE);
		// A disabled factory is reported to the client as null, the same result as a name that is
		// not configured.
		if (rf.isDisable()) {
		    RFMConsole.print(FACTORY_DISABLED);
		    logMessage(FACTORY_DISABLED);
		    rf = null;	
		}
	    }
	}
	// Null covers every failure case, so the client cannot tell them apart.
	return rf;
    }

    /**
     * Obtains access to this <code>RemoteFactoryManager</code>'s 
     * administrative interface.
     *
     * @param clientIdentificationObject  the client's identification.
     * @return RemoteFactoryManagerAdmin the RFM Admin instance.
     */
    public RemoteFactoryManagerAdmin getRemoteFactoryManagerAdmin(
		UserProfile clientIdentificationObject) 
	throws RemoteException
    {
	Remote obj;

	RFMConsole.print(GET_RFM_ADMIN);
	// After terminate there is no administrator to acquire.
	obj = (administrator == null ? null : administrator.acquire(clientIdentificationObject));
	return((RemoteFactoryManagerAdmin) obj);
    }

    /**
     * terminates this RemoteFactoryManagerImpl's administrative responsibility.
     *
     */         
    public void terminate()
	throws RemoteException
    {
	RFMConsole.print(TERMINATE_ADMIN);
	// Later lookups and admin requests return null. The binding in the registry is not removed
	// here.
	administrator = null;
	registry = null;
    }

    /**
     * Logs a message through the administrator object.
     *
     * @param message	the message.
     */
    private void logMessage(String message) {
	// Once terminate() has run, messages are shown only on the console and are not logged.
	if (administrator != null) {
	    administrator.logMessage(message);
	}
    }

    /**
     * Prints the message and exits after a delay.
     */
    private static void shutdown (String message) {
	// 10000 ms, which gives ten seconds for the message to stay visible before the process exits.
	final int delay = 10000;

	RFMConsole.print(message);
	RFMConsole.print(SHUTDOWN_RFM);

	try {
		// An interrupted sleep is ignored, and the exit still happens.
		Thread.sleep(delay);
	}
	catch (Exception e) {
	}

	// The exit status is 0 whether the shutdown came from an error or not.
	System.exit(0);
    }

    public static void main(String args[]) {

	final Integer defaultPort = new Integer(Registry.REGISTRY_PORT);
	final String envRFMName = new String("RFMNAME");
	final String rmi = new String("//");
	final String colon = new String(":");
	final String slash = new String("/");
	final String consoleName = new String("Console@");
	Integer rmiPort;
	Remote remote = null;
	String hostname = null;
	String rmiName = null;
	RemoteFactoryManagerImpl rfmImpl = null;
	final String notRegistry = 
		new String("Named object is not a Registry");
	final String binding = 
		new String("Binding RFM to the registry");
	final String started = 
		new String("RemoteFactoryManager started.....");
	final String rfmNull = 
		new String("Remote Factory Manager Object is null: ");

	
	if (args.length > 0) {
	    // The first argument is the registry port. A non-numeric value throws
	    // NumberFormatException here, outside any try, so the shutdown delay is skipped.
	    rmiPort = new Integer(args[0]);
	}
	else {
	    rmiPort = defaultPort;
	}

	// Installed before any RMI lookup so the lookup and the later bind run under it.
	System.setSecurityManager(new RFMSecurityManager());
	try {
		// Read from the system property RFMNAME. When it is absent, the default name below is
		// used.
		rmiName = System.getProperty(envRFMName);
		
		if (rmiName == null)
			rmiName = new String("RemoteFactoryManager");

		hostname = (InetAddress.getLocalHost()).getHostName();
		// For example, host "alpha" and port 1099 give "//alpha:1099/". The URL has no object
		// name.
		String url = new String(rmi + hostname + colon + 
			 rmiPort.intValue() + slash);
		// With the default name, host "alpha" and port 1099 this gives
		// "RemoteFactoryManagerConsole@alpha:1099".
		RFMConsole.createRFMConsole(rmiName + consoleName + hostname 
						+ colon + rmiPort);
		remote = Naming.lookup(url);
		// Startup continues only if the lookup yields the Registry itself; any other object shuts
		// the process down.
		if (remote instanceof Registry) {				
			rfmImpl = new 
						RemoteFactoryManagerImpl((Registry) remote);
		}
		else {
			shutdown(notRegistry);
		}
	}
	catch (Exception e) {
		shutdown(e.getMessage());
	}

	try {
	    if (rfmImpl != null) {
		RFMConsole.print(HEADER);
		RFMConsole.print(binding);
		RFMConsole.print(HEADER);
		// rebind replaces whatever was already bound under rmiName.
		rfmImpl.registry.rebind(rmiName, 
							rfmImpl);
		RFMConsole.print(started);
		RFMConsole.print(HEADER);
	    }
	    else {
		shutdown(rfmNull);
	    }
	}
	catch (Exception e) {
	    shutdown(e.getMessage());
	}
    }
}
