/*
 * Server-side dispatcher for the remote factory manager. RMI hands it the target object, the
 * incoming call, the operation number and the interface hash; it reads the one argument, calls the
 * matching method on the RemoteFactoryManagerImpl and writes the result back. Operation numbers
 * and hash must match the client stub's, which lists the same two signatures in the same order.
 */
package informix.multitier.bootstrap;

import informix.multitier.authentication.UserProfile;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

/**
 * <code>RemoteFactoryManagerImpl_Skel</code> is a server skeleton to RemoteFactoryManagerImpl.
 * It dispatches calls coming from the client stub to the server object.
 */

public final class RemoteFactoryManagerImpl_Skel
    implements Skeleton
{
    private static Operation[] operations = {
	new Operation("informix.multitier.bootstrap.RemoteFactory getRemoteFactory(java.lang.String)"),
	new Operation("informix.multitier.bootstrap.RemoteFactoryManagerAdmin getRemoteFactoryManagerAdmin(informix.multitier.authentication.UserProfile)")
    };
    
    private static final long interfaceHash = 2629951674952151966L;
    
    public Operation[] getOperations() {
	return operations;
    }

    public void dispatch(Remote obj, RemoteCall theCall, int opnum, long hash)
	throws RemoteException, java.lang.Exception
    {
	// A different hash means the caller was built against another interface, so the call is
	// refused before anything is read.
	if (hash != interfaceHash)
	    throw new SkeletonMismatchException("Hash mismatch");
	// Only a RemoteFactoryManagerImpl can be served here; any other target would fail this cast
	// with ClassCastException.
	RemoteFactoryManagerImpl server = (RemoteFactoryManagerImpl) obj;
	switch (opnum) {
	case 0:			
	    {
	    java.lang.Object $result;
	    String $param_String_1;
	    try {
		java.io.ObjectInput objIn = theCall.getInputStream();
		$param_String_1 = (String) objIn.readObject();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("Error unmarshaling arguments", e);
	    } finally {
		// Releasing the input stream in finally frees it even when reading fails, and before the
		// server method runs.
		theCall.releaseInputStream();
	    }
	    $result = server.getRemoteFactory($param_String_1);
	    try {
		// true marks a normal return, so the client reads $result rather than an exception; a null
		// factory is sent as null.
		java.io.ObjectOutput objOut = theCall.getResultStream(true);
		objOut.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new MarshalException("Error marshaling return", e);
	    }
	    return;
	    }
	case 1:			
	    {
	    java.lang.Object $result;
	    UserProfile $param_UserProfile_1;
	    try {
		java.io.ObjectInput objIn = theCall.getInputStream();
		$param_UserProfile_1 = (UserProfile) objIn.readObject();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("Error unmarshaling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    $result = server.getRemoteFactoryManagerAdmin($param_UserProfile_1);
	    try {
		java.io.ObjectOutput objOut = theCall.getResultStream(true);
		objOut.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new MarshalException("Error marshaling return", e);
	    }
	    return;
	    }
	default:
	    // Any number other than 0 or 1 has no matching operation.
	    throw new RemoteException("Method number out of range");
	}
    }
}
