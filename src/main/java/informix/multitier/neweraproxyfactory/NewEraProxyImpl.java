/*
 * Holds one connection to an application server plus a table of requestor objects on behalf of
 * remote clients. init opens the Connection and records the creating factory. terminate tears down
 * in a set order: terminate each requestor, ask the boot responder to shut down (orderly only),
 * disconnect, then unregister from the factory. The RMI unreferenced callback runs an orderly
 * terminate once no client holds the proxy. Most teardown failures are logged and skipped, while a
 * RemoteException ends teardown early.
 */
package informix.multitier.neweraproxyfactory;

import informix.am.AmObject;
import informix.am.Connection;
import informix.am.IfxAmRemoteException;
import informix.am.IfxJamException;
import informix.am.Request;
import informix.multitier.util.RFMConsole;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.rmi.server.Unreferenced;
import java.util.Enumeration;
import java.util.Hashtable;

public class NewEraProxyImpl extends UnicastRemoteObject implements NewEraProxy, Unreferenced
{
    private Connection amConnection;
    private String objectKey;

    protected NewEraProxyImpl() throws RemoteException
    {
	super();
    }

    /**
     * Keys are each requestor's toString value; values must be NewEraProxyRequestorImpl objects,
     * because terminateRequestorList casts every one of them.
     */
    private Hashtable requestorTable = new Hashtable();
    private NewEraProxyFactory myCreator = null;

    // Service constants...

    private static final int BOOT_RESPONDER = 0;
    private static final int SHUTDOWN       = 4;

    private static final int DEFAULT_TERMINATION = 0;

    private static final String E_REQUESTOR = "Couldn't create requestor for boot responder";

    public void init(String user, String password, String instanceId, String asn,
		     String host, int port, String handshake, int serverTermination,
		     int retryCount, int timeoutHint, String key, NewEraProxyFactory creator)
	    throws RemoteException, NewEraAppServerException, NewEraProxyServerException
    {
	objectKey = key;
	// myCreator is set before the connection is attempted, so logMessage in the catch blocks
	// already reports through the factory.
	myCreator = creator;
	try
	{
	    amConnection = new Connection(user, password, instanceId, asn, host, port, handshake, serverTermination, retryCount, timeoutHint);
	}

	catch( IfxJamException jame )
	{
	    RFMConsole.print(jame.getMessage());
	    logMessage(jame.getMessage());
	    throw new NewEraProxyServerException(jame);
	}

	catch( IfxAmRemoteException rame )
	{
	    // For service error 12031 only a hint about the fglexecd log is printed; any other error
	    // prints both the OS and the service codes before being wrapped.
	    if (rame.getError() == 12031)
	    {
		RFMConsole.print("Check fglexecd log file for more information");
		logMessage("Check fglexecd log file for more information");
	    }
	    else
	    {
		RFMConsole.print("OsError = " + rame.getOsError() + " SvcError = " + rame.getError());
		logMessage("OsError = " + rame.getOsError() + " SvcError = " + rame.getError());
	    }
	    throw new NewEraAppServerException(rame);
	}
    }

    public void terminate(boolean orderly) throws RemoteException
    {
	// Notify or terminate requestors...

	terminateRequestorList();

	// Shut down boot responder if doing orderly disconnect...

	if (orderly)
	    shutdownResponder();

	// Disconnect from the server...

	serverDisconnect(orderly);

	try
	{
	    // A NewEraProxyNotFoundException is only logged, so terminate still returns normally; a
	    // RemoteException from the factory propagates.
	    myCreator.unregisterProxy(this);
	}
	catch(NewEraProxyNotFoundException npe)
	{
		logMessage(npe.getMessage());
		RFMConsole.print(npe.getMessage());
	}
    }

    public Connection getConnection() throws RemoteException
    {
        return amConnection;
    }


    public String addRequestor(Remote requestor)
    {
        // Two requestors with the same toString value share a key, so the later put replaces the
        // earlier entry.
        String key = requestor.toString();
        requestorTable.put(key, requestor);
        return key;
    }

    public Remote lookup(String key)
    {
	return (Remote) requestorTable.get(key);
    }

    public void deleteRequestor(String key)
    {
        requestorTable.remove(key);
    }

    private void terminateRequestorList() throws RemoteException
    {
	Enumeration e = requestorTable.elements();

        while ( e.hasMoreElements() )
        {
		NewEraProxyRequestorImpl requestor = (NewEraProxyRequestorImpl) e.nextElement();

		try
		{
			requestor.terminate();
		}
		catch(NewEraAppServerException se)
		{
			logMessage(se.getMessage());
			RFMConsole.print(se.getMessage());
		}
		catch(NewEraProxyServerException pse)
		{
			logMessage(pse.getMessage());
			RFMConsole.print(pse.getMessage());
		}
        }
    }

    private void shutdownResponder()
    {
	Request amRequest = null;
	try
	{
	    // This needs amConnection to be still connected, which is why terminate calls it before
	    // serverDisconnect.
	    amRequest = amConnection.getRequest(BOOT_RESPONDER, SHUTDOWN, Connection.IFX_AM_CALL, 1, 0);

	    if ( amRequest == null )
	    {
		RFMConsole.print(E_REQUESTOR);
	    }
	    else
	    {
		// The request carries a single integer argument, DEFAULT_TERMINATION, which is 0.
		amRequest.pushObject(new AmObject(AmObject.SQ_TYPE_INTEGER, new Integer(DEFAULT_TERMINATION)));
		amRequest.invoke();
	    }
	}
	catch(IfxJamException jame)
	{
		logMessage(jame.getMessage());
		RFMConsole.print(jame.getMessage());
	}
	catch(IfxAmRemoteException rame)
	{
		logMessage(rame.getMessage());
		RFMConsole.print(rame.getMessage());
	}
	finally
	{
	    // The request is freed whether invoke succeeded or threw, but only when getRequest
	    // actually returned one.
	    if( amRequest != null )
	    {
		try
		{
		    amConnection.freeRequest(amRequest);
		}
		catch(IfxJamException jame)
		{
			logMessage(jame.getMessage());
			RFMConsole.print(jame.getMessage());
		}
	    }
	}
    }

    private void serverDisconnect(boolean orderly)
    {
	try
	{
	    if (orderly)
		amConnection.disconnectOrderly();
	    else
		amConnection.disconnectAbortive();
	}
	catch( IfxJamException jame )
	{
		logMessage(jame.getMessage());
		RFMConsole.print(jame.getMessage());
	}
    }

    public void unreferenced()
    {
	RFMConsole.print("Proxy no longer referenced... terminating");
	try
	{
	    terminate(true);
	}
	catch(RemoteException e)
	{
		logMessage("RemoteException raised while terminating: " + e.getMessage());
		RFMConsole.print("RemoteException raised while terminating: " + e.getMessage());
	}
    }

    public void logMessage(String msg)
    {
	// Because of the cast, logging goes through the factory only when myCreator is a local
	// NewEraProxyFactoryImpl; before init sets it, messages go to the console.
	if (myCreator != null)
	{
		((NewEraProxyFactoryImpl)myCreator).logMessage(msg);
	}
	else
		RFMConsole.print(msg);
    }

}
