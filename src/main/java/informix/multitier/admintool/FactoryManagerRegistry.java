/*
 * Runs an RMI registry for the factory manager in its own process, on the standard registry port
 * or on the port given as the single argument, and reports progress on the console window.
 */
package informix.multitier.admintool;

import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;

import sun.rmi.registry.RegistryImpl;

public class FactoryManagerRegistry extends RegistryImpl {
	public FactoryManagerRegistry() throws RemoteException
	{
		super(RegistryImpl.REGISTRY_PORT);
		Console.printStatus("Factory Manager Registry started at " + 
											RegistryImpl.REGISTRY_PORT);
	}
	public FactoryManagerRegistry(int port) throws RemoteException 
	{
		super (port);
		Console.printStatus("Factory Manager Registry started at " + port);
	}
	public static void main(String[] args)
	{
		System.setSecurityManager(new RMISecurityManager());
		Console.createConsole();
		try {
			FactoryManagerRegistry registry;
			// Only exactly one argument is read as a port; a non-numeric one throws
			// NumberFormatException, which is printed below, and the registry does not start.
			if (args.length == 1) {
				Integer port = new Integer(args[0]);
				registry = new FactoryManagerRegistry(port.intValue());
			} else {
				registry = new FactoryManagerRegistry();
			}
			Console.printStatus("Factory Manager Registry ready");
			// the exported registry alone does not keep the program running
			synchronized (registry) {
				registry.wait();
			}
		} catch (Exception e) {
						Console.printException(e);
		}
	}

}
