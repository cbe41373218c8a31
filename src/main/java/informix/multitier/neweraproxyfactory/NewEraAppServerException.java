package informix.multitier.neweraproxyfactory;

import informix.am.IfxAmRemoteException;

// This class is used when an returned error code come from the application
// server. It contains the error code of the application server.
public class NewEraAppServerException extends NewEraServerException  
{

	/**
	 * ncode and osCode carry the application server's own error codes.
	 */
	NewEraAppServerException(int ncode, int osCode, String msg)
	{
		super(ncode, osCode, msg);
	
	}

	NewEraAppServerException(IfxAmRemoteException e)
	{
	    // Copies the error code, OS error and message of the remote exception.
	    this(e.getError(), e.getOsError(), e.getMessage());
	}
	
	NewEraAppServerException(String msg)
	{
		// Message-only variant; both codes are zero.
		this(0, 0, msg);
	}
}
