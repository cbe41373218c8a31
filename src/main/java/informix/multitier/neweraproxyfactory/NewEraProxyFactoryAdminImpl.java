package informix.multitier.neweraproxyfactory;

import informix.multitier.authentication.UserProfile;
import informix.multitier.authentication.UserProfileValidator;
import informix.multitier.bootstrap.Log;
import informix.multitier.bootstrap.RemoteFactoryAdminImpl;
import informix.multitier.util.RFMConsole;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Enumeration;

/** This class setup the parameters needed to connect to new era application server and 
	shared by all the NewEraProxy objects. 
**/

public class NewEraProxyFactoryAdminImpl extends RemoteFactoryAdminImpl implements NewEraProxyFactoryAdmin
{
	/**
	 * configFactory applies settings only when it gets exactly this many parameters. This matches
	 * the twelve positions listed in its doc.
	 */
	private static final int NUM_ARGS = 12;
	private static final String FACTORY_CONFIGURED = "Factory configured: ";
	private static final String DELIMITER = "    ";
	private static final String NO_STATE = "No Current State";
	private static final String PASSPATH = "PASSPATH";
	private static final String INVALID_PASSWORD = "Invalid admin user password";
	private static final String NOT_CONFIGURED = "Factory not configured: ";
	private static final String CREAT_PROXY = " Creating Proxy object: ";
	private static final String NOT_NEWERA_PROXY = " is not a newera proxy";
	private static final String PROXY_KEY = "myString";
	private static final String PROXY_CREATED = "Proxy object created and initialized: ";
	private static final String PROXY_ADDED = "Proxy object added to the proxy table: ";
	private static final String PROXY_NOT_ADDED = "Proxy object not added to the proxy table: ";
	private static final String MAX_PROXIES_LIMIT = "Exceeding the max limit of ";
	private static final String PROXY_REMOVED = "Proxy removed from the proxy table: ";
	private static final String PROXY_NOT_EXIST = "Proxy doesn't exist in the proxy table: ";
	private static final String HEADER = "***********************************";

	/**
	  Creates an instance of the factory 
	**/
	public NewEraProxyFactoryAdminImpl( ) throws RemoteException
	{
		super( );
		className = null;

		// The table is bound to this factory. createProxy, unregisterProxy and terminate all lock
		// on this object, so it must exist before any of them runs.
		activeTable = new ActiveProxyTableImpl( this );
	}

  /**
   * This method configures this factory. This factory shall be configured prior
   *   to any requests or the use of configurations.
   * The parameters are expected in the following order:
   *     maxNumberOfProxies, className, user, password, instance id,
   *     asn, host, port, handshake, server termination, retry count, timeout hint
   * Nothing is configured unless exactly that many parameters are given.
   * @param log, an Informix Logger
   *
   * @exception  RemoteException, An RMI exception has occurred
  **/
  public void configFactory(String[] params, Log log) throws RemoteException
  {
        setLog( log );
        
          // Any other length changes nothing. A factory configured earlier keeps its old settings,
          // and one never configured stays unconfigured, so createProxy returns null.
          if( params.length == NUM_ARGS )
          {
			  // new Integer(String) throws NumberFormatException on non-numeric text in positions
			  // 0, 7, 9, 10 or 11. Setters that ran before the failing one keep their new values.
			  setMaxProxies( new Integer( params[0] ).intValue() );
              setClassName( params[1] );
			  setUserName( params[2] );
			  setPassword( params[3] );
			  setInstanceId( params[4] );
			  setASN( params[5] );
			  setHost( params[6] );
			  setPort( new Integer( params[7] ).intValue() );
			  setHandshake( params[8] );
              setServerTermination( new Integer( params[9] ).intValue() );
              setRetryCount( new Integer( params[10]).intValue());
              setTimeoutHint( new Integer( params[11]).intValue());
			  RFMConsole.print(HEADER);
			  RFMConsole.print( FACTORY_CONFIGURED +className);
			  RFMConsole.print(HEADER);
			  // This is set only after every parameter has parsed, so a first call that fails
			  // midway leaves the factory unconfigured.
			  factoryConfigured = true;
          }
   }

	/**
  	* Returns NewEraProxyFactory's configuration that was passed to configFactory.
  	*
  	* @return  the configuration conf_str
  	*
  	* @exception  RemoteException, An RMI exception has occurred
		* @see            configFactory
	 */
	public String getConfig() throws RemoteException
	{
		// The password is left out of the string. An example result is "MyProxy    5    user
		// ..." with four spaces between fields.
		String delimiter = DELIMITER,
				configStr = null;
		
		// Returns null until configFactory has succeeded once.
		if (factoryConfigured)
		{					
			configStr = className  + delimiter +
				maxProxies + delimiter +
				username + delimiter +
				instanceId + delimiter +
				asn + delimiter +
				host + delimiter +
				port + delimiter +
				handshake + delimiter +
				serverTermination + delimiter +
				retryCount + delimiter +
				timeoutHint;
		}
	
		return configStr;
	}

	/** 
	 * Get the current state of this NewEraProxyFactory
	 *
	 * @return current state
	*/
	public String getCurrentState() throws RemoteException
	{
		return NO_STATE;
	}

	/**
  	* Acquires a session with the factory.  If the factory allows the user 
  	* session to execute, a reference to the factory may be returned. 

		@param profile the user profile
		@return factory a reference to the factory
  	* @exception  RemoteException, An RMI exception has occurred
		* @see            NewEraProxyFactory
	 */
	public Remote  acquire(UserProfile profile) throws RemoteException
	{
		try
		{
			// The admin users file is named by the PASSPATH system property. Without it nobody can
			// acquire the factory.
			String adminUsersPath = System.getProperty(PASSPATH);

			if (adminUsersPath == null)
				return null;

			UserProfileValidator validator = new UserProfileValidator(adminUsersPath);

			// Only a validated profile gets this factory back. An invalid profile, or an
			// IOException while reading the users file, yields null, so callers must check.
			if (validator.validate(profile))
				return this;
			else
				RFMConsole.print(INVALID_PASSWORD);
		}
		catch (IOException e)
		{
			RFMConsole.print(e.getMessage());
		}

		return null;
	}

	/**
  	* This function must acquire this factory before calling it.
  	* This aactive table contains current active proxies running on application server on this machine.
  	*
  	* @return  the activeTable
  	*
  	* @exception  RemoteException, An RMI exception has occurred
   */
  	public ActiveProxyTable getActiveTable() throws RemoteException
  	{
        	return activeTable;
  	}

	/**
  	* This method sets the member variable maxProxies on the factory's configuration 
  	*
  	* @param pMax the most proxies this factory keeps at once
  	*
  	* @exception  RemoteException, An RMI exception has occurred
   	*/
        private void setMaxProxies( int pMax ) throws RemoteException
        {
			maxProxies = pMax;
        }

        private void setUserName( String pUsername ) throws RemoteException
        {
			username = pUsername;
        }

		private void setPassword( String pPassword ) throws RemoteException
        {
			password = pPassword;
        }

		private void setInstanceId( String pInstanceId ) throws RemoteException
        {
			instanceId = pInstanceId;
        }

		private void setASN( String pASN ) throws RemoteException
        {
			asn = pASN;
        }

		private void setHost( String pHost ) throws RemoteException
        {
			host = pHost;
        }

		private void setPort( int pPort ) throws RemoteException
        {
			port = pPort;
        }

		private void  setHandshake( String pHandshake ) throws RemoteException
        {
			handshake = pHandshake;
        }

		private void setServerTermination( int pServerTermination ) throws RemoteException
        {
			serverTermination = pServerTermination;
        }
        private void setRetryCount( int pCount ) throws RemoteException
        {
			retryCount = pCount;
        } 
        private void setTimeoutHint( int pHint ) throws RemoteException
        {
			timeoutHint = pHint;
        } 
        private void setClassName( String pName ) throws RemoteException
        {
			className = pName;
        }

	/**
  	* This method create an object of the class that it is passed in as a parameter
  	* to configFactory method.
  	*
  	* @param factory the factory handed to the new proxy
  	*
  	* @return  the NewEraProxy object, or null if it could not be created or registered
  	*
  	* @exception  RemoteException, An RMI exception has occurred
   	*/
	public NewEraProxy  createProxy(NewEraProxyFactory factory) throws RemoteException,ClassNotFoundException,
									IllegalAccessException, InstantiationException, NotNewEraProxyException, MaxProxyException,
									NewEraAppServerException, NewEraProxyServerException
		{
			synchronized(activeTable)
			{
				// The limit is checked inside the lock, so concurrent creates cannot both pass it.
				// For example, with maxProxies 3 and 3 entries in the table, the next call throws
				// MaxProxyException.
				if (factoryConfigured && activeTable.getNumProxies() >= maxProxies)
				{
					RFMConsole.print( MAX_PROXIES_LIMIT +maxProxies+  CREAT_PROXY );
					logMessage(MAX_PROXIES_LIMIT +maxProxies+ CREAT_PROXY);
					throw (new MaxProxyException(MAX_PROXIES_LIMIT +maxProxies+  CREAT_PROXY));
				}	     		

				NewEraProxy  proxy = null;

				if (factoryConfigured) 
				{				
					// instantiate a new object of the class that is passed in as a parameter
					RFMConsole.print(HEADER);
					RFMConsole.print(CREAT_PROXY +className);
					RFMConsole.print(HEADER);
					// The configured class needs an accessible no-arg constructor. A load or
					// instantiation failure propagates as the declared exception.
					Object instance = Class.forName(className).newInstance();

					if (!(instance instanceof NewEraProxy))
					{
						// not newera proxy
						RFMConsole.print(className + NOT_NEWERA_PROXY);
						logMessage(className + NOT_NEWERA_PROXY);
						throw (new NotNewEraProxyException(className + NOT_NEWERA_PROXY));
					}	     		
					proxy = (NewEraProxy)instance;

					// init runs before the proxy is added, so the table only ever holds
					// initialized proxies. If init throws, nothing is added.
					proxy.init(username, password, instanceId, asn, host, port, handshake, serverTermination, retryCount, timeoutHint, PROXY_KEY, factory);
					RFMConsole.print(HEADER);
					RFMConsole.print( PROXY_CREATED + className );
					RFMConsole.print(HEADER);
		     		// The key is proxy.toString(). unregisterProxy looks proxies up by that same
		     		// string.
		     		if (activeTable.addProxy( proxy.toString(), proxy ))
					{
						// log proxy added to the active table
						RFMConsole.print(PROXY_ADDED + className );
					}
					else
					{
						// log error, not added
						RFMConsole.print( PROXY_NOT_ADDED + className );
						logMessage( PROXY_NOT_ADDED + className );
						// This proxy has already been initialized, but the caller gets null
						// instead of it.
						return null;
					}
				}
				else
				{
					// log error cannot create because the factory not configured
					RFMConsole.print( NOT_CONFIGURED + className );
					logMessage( NOT_CONFIGURED + className );
					return null;
				}

	     		return proxy;
			}
       	}

  	/**
  	  * Unregisters a proxy from this factory.
  	  * 	@param proxy
  	  *
  	* @exception  RemoteException, An RMI exception has occurred
  	**/
  	public void unregisterProxy( NewEraProxy proxy ) throws RemoteException, NewEraProxyNotFoundException
  	{			
	  	synchronized(activeTable)
	  	{
			// This must produce the same string that createProxy used as the key, or the lookup
			// fails.
			String key = proxy.toString();

			// For an unknown proxy the table is left unchanged and the caller gets
			// NewEraProxyNotFoundException.
			if (activeTable.lookup( key ) == null)
			{
				// log proxy not found
				RFMConsole.print( PROXY_NOT_EXIST + className );
				logMessage( PROXY_NOT_EXIST + className );
				throw (new NewEraProxyNotFoundException( PROXY_NOT_EXIST + className) );
			}

			activeTable.removeProxy( key );

			// log proxy terminated
			RFMConsole.print( PROXY_REMOVED + className );
		}
  	}

	/**
   	  	* Destroys the factory: terminates all proxies associated with
   	  	* the factory and drops the active table.
	**/
	public void  terminate() throws RemoteException
	{
		synchronized(activeTable)
		{
			Enumeration keyEnum = activeTable.enumerateKeys(); 
			Enumeration itemEnum = activeTable.enumerateProxies();
			int size = activeTable.getNumProxies();
			NewEraProxy proxy;
			String key;

			// The count is read once before the loop. Each pass takes the first remaining key and
			// proxy, which relies on both enumerations listing entries in the same order.
			for (int i=0; i<size; i++)
			{
				proxy = (NewEraProxy)itemEnum.nextElement();
				key = (String)keyEnum.nextElement();
				// The proxy is terminated before its entry is removed.
				proxy.terminate(true);
				activeTable.removeProxy( key );
				// terminate unregistered the proxy: enumerate the ones left afresh
				keyEnum = activeTable.enumerateKeys();
				itemEnum = activeTable.enumerateProxies();
			}

			// After this the factory cannot be used. createProxy, unregisterProxy and terminate
			// all synchronize on activeTable and throw NullPointerException when it is null.
			activeTable = null;
		}
	}


	/**
	 * This stays 0 until configFactory succeeds.
	 */
	protected int maxProxies = 0;
	protected String className;
	protected String username;
	protected String password;
	protected String instanceId;
	protected String asn;
	protected String host;
	protected int port;
	protected String handshake;
	protected int serverTermination;
	protected int retryCount;
	protected int timeoutHint;
	protected boolean factoryConfigured = false;
	protected ActiveProxyTable activeTable;
}
