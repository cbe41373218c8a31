/*
 * Client-side RMI proxy for a remote Log: each method opens a call on the remote reference with
 * its operation number and the interface hash, writes its arguments, invokes the call and then
 * releases it with done. Callers holding a Log or RemoteObservable use this object in place of the
 * server's LogImpl, and each call is routed by LogImpl_Skel, whose operations table and hash it
 * mirrors. Failures while writing arguments become MarshalException; exceptions other than
 * RemoteException and each method's declared ones become UnexpectedException.
 */
package informix.multitier.bootstrap;

public final class LogImpl_Stub extends java.rmi.server.RemoteStub implements informix.multitier.bootstrap.Log, informix.multitier.util.RemoteObservable, java.rmi.Remote
{
    /**
     * The index of each signature is the number passed to newCall, so the order must match
     * LogImpl_Skel: write sends 7, its position here.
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
     * Sent with every call; the skeleton rejects the call if this differs from its own value.
     */
    private static final long interfaceHash = 9123732143249636019L;
    
    /**
     * Leaves the inherited remote reference null; calls need the constructor below, which stores
     * the RemoteRef that newCall and invoke use.
     */
    public LogImpl_Stub() {
	super();
    }
    
    public LogImpl_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
    
    public void addObserver(informix.multitier.util.RemoteObserver $param_RemoteObserver_1)
	throws informix.multitier.util.DuplicateObserverException, java.rmi.RemoteException
    {
	// Operation number 0 selects addObserver on the skeleton; the observer is written as the
	// call's only object.
	java.rmi.server.RemoteCall theCall = ref.newCall((java.rmi.server.RemoteObject) this, operations, 0, interfaceHash);
	
	try {
	    java.io.ObjectOutput $out = theCall.getOutputStream();
	    $out.writeObject($param_RemoteObserver_1);
	} catch (java.io.IOException $e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", $e);
	}
	
	try {
	    // DuplicateObserverException is rethrown unchanged so the caller sees the declared checked
	    // exception instead of the UnexpectedException wrapper applied to anything else.
	    ref.invoke(theCall);
	} catch (informix.multitier.util.DuplicateObserverException $e) {
	    throw $e;
	} catch (java.rmi.RemoteException $e) {
	    throw $e;
	} catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", $e);
	}
	
	// Reached only when invoke returns normally; done then releases the call.
	ref.done(theCall);
    }
    
    public void deleteObserver(informix.multitier.util.RemoteObserver $param_RemoteObserver_1)
	throws informix.multitier.util.NoSuchRemoteObserverException, java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall theCall = ref.newCall((java.rmi.server.RemoteObject) this, operations, 1, interfaceHash);
	
	try {
	    java.io.ObjectOutput $out = theCall.getOutputStream();
	    $out.writeObject($param_RemoteObserver_1);
	} catch (java.io.IOException $e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", $e);
	}
	
	try {
	    // NoSuchRemoteObserverException passes through untouched for the same reason as in
	    // addObserver.
	    ref.invoke(theCall);
	} catch (informix.multitier.util.NoSuchRemoteObserverException $e) {
	    throw $e;
	} catch (java.rmi.RemoteException $e) {
	    throw $e;
	} catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", $e);
	}
	
	ref.done(theCall);
    }
    
    public void flushObservers()
	throws java.rmi.RemoteException
    {
	// No arguments, so the call is invoked without opening an output stream.
	java.rmi.server.RemoteCall theCall = ref.newCall((java.rmi.server.RemoteObject) this, operations, 2, interfaceHash);
	
	try {
	    ref.invoke(theCall);
	} catch (java.rmi.RemoteException $e) {
	    throw $e;
	} catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", $e);
	}
	
	ref.done(theCall);
    }
    
    public void startUpdates()
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall theCall = ref.newCall((java.rmi.server.RemoteObject) this, operations, 3, interfaceHash);
	
	try {
	    ref.invoke(theCall);
	} catch (java.rmi.RemoteException $e) {
	    throw $e;
	} catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", $e);
	}
	
	ref.done(theCall);
    }
    
    public void stopUpdates()
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall theCall = ref.newCall((java.rmi.server.RemoteObject) this, operations, 4, interfaceHash);
	
	try {
	    ref.invoke(theCall);
	} catch (java.rmi.RemoteException $e) {
	    throw $e;
	} catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", $e);
	}
	
	ref.done(theCall);
    }
    
    public void terminate()
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall theCall = ref.newCall((java.rmi.server.RemoteObject) this, operations, 5, interfaceHash);
	
	try {
	    ref.invoke(theCall);
	} catch (java.rmi.RemoteException $e) {
	    throw $e;
	} catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", $e);
	}
	
	ref.done(theCall);
    }
    
    public void updateObservers(java.lang.Object $param_Object_1)
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall theCall = ref.newCall((java.rmi.server.RemoteObject) this, operations, 6, interfaceHash);
	
	try {
	    java.io.ObjectOutput $out = theCall.getOutputStream();
	    // The argument goes through object serialization, so it must be serializable or remote;
	    // otherwise writeObject fails with an IOException, reported as MarshalException.
	    $out.writeObject($param_Object_1);
	} catch (java.io.IOException $e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", $e);
	}
	
	try {
	    ref.invoke(theCall);
	} catch (java.rmi.RemoteException $e) {
	    throw $e;
	} catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", $e);
	}
	
	ref.done(theCall);
    }
    
    public void write(java.lang.String $param_String_1)
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall theCall = ref.newCall((java.rmi.server.RemoteObject) this, operations, 7, interfaceHash);
	
	try {
	    java.io.ObjectOutput $out = theCall.getOutputStream();
	    // Only the message string is sent; the date and time prefix is added on the server by
	    // LogImpl.write.
	    $out.writeObject($param_String_1);
	} catch (java.io.IOException $e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", $e);
	}
	
	try {
	    ref.invoke(theCall);
	} catch (java.rmi.RemoteException $e) {
	    throw $e;
	} catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", $e);
	}
	
	ref.done(theCall);
    }
}
