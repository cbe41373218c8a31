/*
 * Server-side RMI dispatcher for LogImpl: the runtime hands each incoming call here with an
 * operation number and interface hash, and dispatch checks the hash, casts the target to LogImpl,
 * reads the call's arguments, runs the matching method and opens a normal result stream. The
 * operation numbers index the operations table, which lists the same eight signatures in the same
 * order as LogImpl_Stub, so the two must change together; reordering one side alone would route a
 * call to the wrong method.
 */
package informix.multitier.bootstrap;

public final class LogImpl_Skel implements java.rmi.server.Skeleton
{
    /**
     * Position in this array is the operation number: index 7, for example, is write(String), the
     * number LogImpl_Stub sends for write.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("void addObserver(informix.multitier.util.RemoteObserver)"),
	new java.rmi.server.Operation("void deleteObserver(informix.multitier.util.RemoteObserver)"),
	new java.rmi.server.Operation("void flushObservers()"),
	new java.rmi.server.Operation("void startUpdates()"),
	new java.rmi.server.Operation("void stopUpdates()"),
	new java.rmi.server.Operation("void terminate()"),
	new java.rmi.server.Operation("void updateObservers(java.lang.Object)"),
	new java.rmi.server.Operation("void write(java.lang.String)")
    };
    
    /**
     * Must equal the interfaceHash in LogImpl_Stub; a client built against a different method list
     * sends another value and is rejected before any method runs.
     */
    private static final long interfaceHash = 9123732143249636019L;
    
    public java.rmi.server.Operation[] getOperations() {
	return operations;
    }
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall theCall, int opnum, long hash)
	throws java.rmi.RemoteException, java.lang.Exception
    {
	if (hash != interfaceHash)
	    throw new java.rmi.server.SkeletonMismatchException("Hash mismatch");
	
	// Throws ClassCastException if a call for some other remote type is routed here.
	informix.multitier.bootstrap.LogImpl server = (informix.multitier.bootstrap.LogImpl) obj;
	
	switch (opnum) {
	case 0: {
	    informix.multitier.util.RemoteObserver $param_RemoteObserver_1;
	    
	    // Arguments are read before the server method runs, and the input stream is released in
	    // finally so it is freed even when reading fails; a ClassNotFoundException from readObject
	    // is not caught here and leaves dispatch as is.
	    try {
		java.io.ObjectInput theObjectInput = theCall.getInputStream();
		$param_RemoteObserver_1 = (informix.multitier.util.RemoteObserver)theObjectInput.readObject();
	    } catch (java.io.IOException $e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling arguments", $e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    
	    // Any exception from the server method propagates out of dispatch before a result stream
	    // is opened.
	    server.addObserver($param_RemoteObserver_1);
	    
	    try {
		// The true argument marks a normal return; the method is void, so nothing is written to
		// the stream.
		java.io.ObjectOutput $out = theCall.getResultStream(true);
	    } catch (java.io.IOException $e) {
		throw new java.rmi.MarshalException("Error marshaling return", $e);
	    }
	    break;
	}
	    
	case 1: {
	    informix.multitier.util.RemoteObserver $param_RemoteObserver_1;
	    
	    try {
		java.io.ObjectInput theObjectInput = theCall.getInputStream();
		$param_RemoteObserver_1 = (informix.multitier.util.RemoteObserver)theObjectInput.readObject();
	    } catch (java.io.IOException $e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling arguments", $e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    
	    server.deleteObserver($param_RemoteObserver_1);
	    
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);
	    } catch (java.io.IOException $e) {
		throw new java.rmi.MarshalException("Error marshaling return", $e);
	    }
	    break;
	}
	    
	case 2: {
	    // No arguments to read, so the input stream is released straight away.
	    theCall.releaseInputStream();
	    
	    server.flushObservers();
	    
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);
	    } catch (java.io.IOException $e) {
		throw new java.rmi.MarshalException("Error marshaling return", $e);
	    }
	    break;
	}
	    
	case 3: {
	    theCall.releaseInputStream();
	    
	    server.startUpdates();
	    
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);
	    } catch (java.io.IOException $e) {
		throw new java.rmi.MarshalException("Error marshaling return", $e);
	    }
	    break;
	}
	    
	case 4: {
	    theCall.releaseInputStream();
	    
	    server.stopUpdates();
	    
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);
	    } catch (java.io.IOException $e) {
		throw new java.rmi.MarshalException("Error marshaling return", $e);
	    }
	    break;
	}
	    
	case 5: {
	    theCall.releaseInputStream();
	    
	    server.terminate();
	    
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);
	    } catch (java.io.IOException $e) {
		throw new java.rmi.MarshalException("Error marshaling return", $e);
	    }
	    break;
	}
	    
	case 6: {
	    java.lang.Object $param_Object_1;
	    
	    try {
		java.io.ObjectInput theObjectInput = theCall.getInputStream();
		$param_Object_1 = theObjectInput.readObject();
	    } catch (java.io.IOException $e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling arguments", $e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    
	    server.updateObservers($param_Object_1);
	    
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);
	    } catch (java.io.IOException $e) {
		throw new java.rmi.MarshalException("Error marshaling return", $e);
	    }
	    break;
	}
	    
	case 7: {
	    java.lang.String $param_String_1;
	    
	    try {
		java.io.ObjectInput theObjectInput = theCall.getInputStream();
		$param_String_1 = (java.lang.String)theObjectInput.readObject();
	    } catch (java.io.IOException $e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling arguments", $e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    
	    server.write($param_String_1);
	    
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);
	    } catch (java.io.IOException $e) {
		throw new java.rmi.MarshalException("Error marshaling return", $e);
	    }
	    break;
	}
	    
	// Reached for an operation number outside 0 to 7, such as 8.
	default:
	    throw new java.rmi.RemoteException("Method number out of range");
	}
    }
}
