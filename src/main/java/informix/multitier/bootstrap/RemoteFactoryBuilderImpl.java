/*
 * Creates remote factory objects on demand from a fully qualified class name, as an RMI server
 * object. Each request is echoed to the console between two banner lines. The class is then loaded
 * and built through its no-argument constructor. The new object is returned only if it implements
 * RemoteFactory; otherwise the rejection goes to the console and the shared log before
 * NotRemoteFactoryException is thrown.
 */
package informix.multitier.bootstrap;

import informix.multitier.util.RFMConsole;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RemoteFactoryBuilderImpl extends UnicastRemoteObject implements RemoteFactoryBuilder {

    /**
     * Log passed in by the creator; in this class it is only written when a class is rejected.
     */
    protected Log logObject;
    static final String FACT_BUILDER_CREATED = "Factory Builder object created";
    static final String FACTORY_CREATED = " factory created";
    static final String CREATING_FACTORY = "Creating factory = ";
    static final String NOT_FACTORY = " is not a RemoteFactory";
    static final String HEADER = "****************************************";

    public RemoteFactoryBuilderImpl(Log logObject) throws RemoteException {
        super();
        this.logObject = logObject;
        RFMConsole.print(FACT_BUILDER_CREATED);
    }

    /**
     * Instantiates the named class by reflection and returns it if it is a RemoteFactory.
     */
    public RemoteFactory createRemoteFactory(String factoryFQClassName) throws RemoteException,
                                                                               ClassNotFoundException, InstantiationException,
                                                                               IllegalAccessException, NotRemoteFactoryException {
        RFMConsole.print(HEADER);
        RFMConsole.print(factoryFQClassName + FACTORY_CREATED);
        RFMConsole.print(HEADER);
        // Needs an accessible no-argument constructor: a missing class gives
        // ClassNotFoundException, an abstract class or interface InstantiationException, and a
        // non-public constructor IllegalAccessException, all passed straight to the caller.
        Object remoteObj = Class.forName(factoryFQClassName).newInstance();
        if (!(remoteObj instanceof RemoteFactory)) {
            RFMConsole.print(factoryFQClassName + NOT_FACTORY);
            logMessage(factoryFQClassName + NOT_FACTORY);
            // For a class x.Foo that is not a factory, the console, the log and the exception all
            // carry "x.Foo is not a RemoteFactory".
            throw new NotRemoteFactoryException(factoryFQClassName + NOT_FACTORY);
        }
        RFMConsole.print(CREATING_FACTORY + factoryFQClassName);
        return (RemoteFactory)remoteObj;
    }

    public void terminate() throws RemoteException {
    }

    /**
     * A failed remote log write is only printed, so createRemoteFactory still throws its
     * NotRemoteFactoryException.
     */
    private void logMessage(String message) {
        try {
            logObject.write(message);
        } catch (RemoteException e) {
            RFMConsole.print(e.getMessage());
        }
    }
}
