/*
 * Dispatches an incoming RMI call on a LogServer to a local method call. The operation number
 * indexes the same six-entry table the stub uses, and the call is refused unless the interface
 * hash matches the stub's. For each operation the dispatcher unmarshals any argument, releases the
 * input stream, calls the server, and opens the result stream to report a normal void return.
 */
package informix.multitier.admintool;

/**
 * RMI skeleton for informix.multitier.admintool.LogServer
 *
 */
public final class LogServer_Skel implements java.rmi.server.Skeleton
{
    /**
     * The order of this table defines operation numbers 0 to 5 and must match the stub's table
     * entry for entry.
     */
    private static java.rmi.server.Operation operations[] = {
	new java.rmi.server.Operation("void flushUpdates()"),
	new java.rmi.server.Operation("void remoteTerminate()"),
	new java.rmi.server.Operation("void update(java.lang.Object)"),
	new java.rmi.server.Operation("void updatingStarted()"),
	new java.rmi.server.Operation("void updatingStopped()"),
	new java.rmi.server.Operation("void updatingTerminated()")
    };
    
    private static final long interfaceHash = 8957094669712129322L;
    
    public java.rmi.server.Operation[] getOperations() {
	return operations;
    }
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
	throws java.rmi.RemoteException, java.lang.Exception
    {
	// A different hash means the caller was built against a different method set, so no method is
	// run.
	if (hash != interfaceHash)
	    throw new java.rmi.server.SkeletonMismatchException("Hash mismatch");
	
	LogServer server = (LogServer) obj;
	
	switch (opnum) {
	case 0:  // flushUpdates()
	    // The input is released before the call because this operation has no arguments; an
	    // exception from the server method leaves dispatch before any result stream is opened.
	    call.releaseInputStream();
	    server.flushUpdates();
	    try {
		// getResultStream(true) marks a normal return; a void method writes nothing further to it.
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	    
	case 1:  // remoteTerminate()
	    call.releaseInputStream();
	    server.remoteTerminate();
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	    
	case 2:  // update(java.lang.Object)
	    {
		java.lang.Object $param_Object_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // The argument is read as a plain Object and passed on without a cast; the stream is
		    // released in finally even when reading fails.
		    $param_Object_1 = (java.lang.Object) in.readObject();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
		} finally {
		    call.releaseInputStream();
		}
		server.update($param_Object_1);
		try {
		    call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("Error marshaling return", e);
		}
	    }
	    break;
	    
	case 3:  // updatingStarted()
	    call.releaseInputStream();
	    server.updatingStarted();
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	    
	case 4:  // updatingStopped()
	    call.releaseInputStream();
	    server.updatingStopped();
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	    
	case 5:  // updatingTerminated()
	    call.releaseInputStream();
	    server.updatingTerminated();
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	    
	default:
	    // Any number outside 0 to 5 fails without touching the server.
	    throw new java.rmi.RemoteException("Method number out of range");
	}
    }
}
