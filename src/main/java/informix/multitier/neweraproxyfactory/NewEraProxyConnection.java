package informix.multitier.neweraproxyfactory;

import informix.multitier.bootstrap.RemoteFactoryManager;

import java.rmi.Remote;

public final class NewEraProxyConnection {

	//******************************************************************************
	// GetNewEraProxy
	//******************************************************************************
	/**
	 * Get a remote New Era Object.
	 *
	 * @param	serverHost		machine name (eg. java.sun.com)
	 * @param	serverPort		optional  : port on which the RMIregistry is listening
	 * @param	factoryManager	name of Factory Manager			
	 * @param	factoryName		name of Factory Name
	 *          
	 * 
	 * @return  Handle for NewEraProxy object
	 *
	 * @exceptions      NewEraProxyServerException
	 */
	public static NewEraProxy GetNewEraProxy(
		String serverHost,
		int serverPort,
		String factoryManager,
		String factoryName)
		throws NewEraProxyServerException {
		// Builds an RMI URL such as //host:1099/manager and hands it to the URL overload.
		return (
			GetNewEraProxy(
				("//"
					+ serverHost
					+ ":"
					+ serverPort
					+ "/"
					+ factoryManager),
				factoryName));
	}

	//******************************************************************************
	// GetNewEraProxy
	//******************************************************************************
	/**
	 * Get a remote New Era Object.
	 *
	 * @param	serverHost		machine name (eg. java.sun.com)
	 * @param	factoryManager	name of Factory Manager			
	 * @param	factoryName		name of Factory Name
	 *          
	 * 
	 * @return  Handle for NewEraProxy object
	 *
	 * @exceptions      NewEraProxyServerException
	 */
	public static NewEraProxy GetNewEraProxy(
		String serverHost,
		String factoryManager,
		String factoryName)
		throws NewEraProxyServerException {
		// Without a port the URL carries none, so RMI uses the registry default port.
		return (
			GetNewEraProxy(
				("//" + serverHost + "/" + factoryManager),
				factoryName));

	}

	//******************************************************************************
	// GetNewEraProxy
	//******************************************************************************
	/**
	 * Get a remote New EraObject.
	 *
	 * @param	urlString		URL needed to access the remote Factory Manager
	 * @param   factoryName     Name of the factory	
	
	 *          
	 * 
	 * @return  Handle for NewEraProxy object
	 *
	 * @exceptions      NewEraProxyServerException
	 */
	public static NewEraProxy GetNewEraProxy(
		String urlString,
		String factoryName)
		throws NewEraProxyServerException {
		RemoteFactoryManager rfm = null;
		NewEraProxy newEraProxy = null;

		// loadFromURL either returns a RemoteFactoryManager or throws, so it never returns null.
		rfm = loadFromURL(urlString);

		if (rfm != null) {
			newEraProxy = getProxyFromFactory(rfm, factoryName);
		}
		return (newEraProxy);

	}

	//******************************************************************************
	// loadFromURL
	//******************************************************************************
	/**
	 * loadFromURL allows us to obtain the RFM by using a direct URL.
	 *
	 * @return      RemoteFactoryManager that was loaded
	 * @exceptions  NewEraProxyServerException
	 */
	private static RemoteFactoryManager loadFromURL(String urlString)
		throws NewEraProxyServerException 
		{
		Remote remoteFactoryManager = null;

		// Use the urlString (String input) to look up the remote
		// RFM in the RMI registry.
		
		
		try {
				remoteFactoryManager =
					java.rmi.Naming.lookup(urlString);				
				// Checked before the cast below so a foreign object bound under this name gives a
				// clear message instead of ClassCastException.
				if (!(remoteFactoryManager instanceof RemoteFactoryManager))
				 	throw new NewEraProxyServerException(urlString + " is not a Remote Factory Manager") ;		 
			} 
			catch (java.rmi.NotBoundException nbe) {
				throw new NewEraProxyServerException(
					urlString
						+ " not bound to RMI registry");
			} 
			catch (java.rmi.RemoteException re) {
				// The cause is dropped here, so only this fixed message reaches the caller.
				throw new NewEraProxyServerException("RemoteException during lookup.");
			} 
			catch (java.net.MalformedURLException mue) {
				throw new NewEraProxyServerException("Malformed URL for RFM (" + urlString + ")");
			}

		// Return the RFM
		// --------------
		return ((RemoteFactoryManager) remoteFactoryManager);

	}

	//******************************************************************************
	// getProxyFromFactory
	//******************************************************************************
	/**
	 * Use the RemoteFactoryManager to locate the NewEraProxyFactory for the
	 * given name. Through that factory, we can then create the NewEraProxy.
	 */
	private static NewEraProxy getProxyFromFactory(
		RemoteFactoryManager rfm,
		String factoryName)
		throws NewEraProxyServerException {
		NewEraProxyFactory nepf = null;
		NewEraProxy newEraProxy = null;
		
		// Locate the Factory through the Factory Manager
		// ----------------------------------------------
		try {
			// The name must resolve to a NewEraProxyFactory; any other factory type throws
			// ClassCastException, which is not caught here.
			nepf = (NewEraProxyFactory) rfm.getRemoteFactory(factoryName);
			// A null factory means the name is not configured, reported as
			// NewEraProxyServerException.
			if (nepf == null)
				throw new NewEraProxyServerException(factoryName + " factory is not configured in RFM");
		} 
		catch (java.rmi.RemoteException re) {
			throw new NewEraProxyServerException("Could not get NEFactory from RFM - "	+ re.getMessage());
		}

		// Create the proxy
		// ----------------------------------------------
		try {			 
			// Every checked failure from creation is turned into a NewEraProxyServerException
			// carrying the original message.
			newEraProxy = nepf.createProxy();
			if(newEraProxy == null)
				throw new NewEraProxyServerException("CreateProxy failed");
		} catch (java.rmi.RemoteException rex) {
			throw new NewEraProxyServerException("Remote exception while creating NewEraProxy (network failure?): " + rex.getMessage());
		} 
		catch (ClassNotFoundException cnfe) {
			throw new NewEraProxyServerException("NewEraProxy class not found or cannot be loaded: " + cnfe.getMessage());
		} 
		catch (IllegalAccessException iae) {
			throw new NewEraProxyServerException("Access Denied: " + iae.getMessage());
		} 
		catch (InstantiationException ie) {
			throw new NewEraProxyServerException("Cannot create new instance of NewEraProxy: " + ie.getMessage());
		}
		catch (NotNewEraProxyException nnep) {
			throw new NewEraProxyServerException("Not a NewEraProxy: " + nnep.getMessage());
		} 
		catch (MaxProxyException mpe) {
			throw new NewEraProxyServerException("Too many proxies already running from this factory: " + mpe.getMessage());
		}
		 catch (NewEraAppServerException aase) {
			throw new NewEraProxyServerException("Could not create application server: " + aase.getMessage());
		 }

		// Return the NewEraProxy
		// -------------------
		return (newEraProxy);

	}

}
