/*
 * Client-side proxy for a LogServer. Each method opens a call on the remote reference with its
 * operation number and the interface hash, writes any argument, invokes the call and then
 * completes it. Operation numbers index the six-entry table, which must list the methods in the
 * same order as the server's dispatcher.
 */
package informix.multitier.admintool;

/**
 * RMI stub for informix.multitier.admintool.LogServer
 *
 */
public final class LogServer_Stub extends java.rmi.server.RemoteStub implements informix.multitier.util.RemoteObserver, RemoteLogServer, java.rmi.Remote
{
    private static java.rmi.server.Operation operations[] = {
	new java.rmi.server.Operation("void flushUpdates()"),
	new java.rmi.server.Operation("void remoteTerminate()"),
	new java.rmi.server.Operation("void update(java.lang.Object)"),
	new java.rmi.server.Operation("void updatingStarted()"),
	new java.rmi.server.Operation("void updatingStopped()"),
	new java.rmi.server.Operation("void updatingTerminated()")
    };
    
    private static final long interfaceHash = 8957094669712129322L;
    
    public LogServer_Stub() {
	super();
    }
    
    /**
     * Every call goes through the reference given here, which the methods use through the
     * inherited ref field.
     */
    public LogServer_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
    
    public void flushUpdates() throws java.rmi.RemoteException {
	// Opens operation 0 with the interface hash; the server refuses the call if its hash differs.
	java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 0, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	// done is reached only after a successful invoke; every failing path throws before it.
	ref.done(call);
    }
    
    public void remoteTerminate() throws java.rmi.RemoteException {
	java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 1, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	ref.done(call);
    }
    
    public void update(java.lang.Object $param_Object_1) throws java.rmi.RemoteException {
	java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 2, interfaceHash);
	try {
	    java.io.ObjectOutput out = call.getOutputStream();
	    // The argument is serialized as an Object, so it must be serializable, or the write fails
	    // with a MarshalException before any invoke.
	    out.writeObject($param_Object_1);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	ref.done(call);
    }
    
    public void updatingStarted() throws java.rmi.RemoteException {
	java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 3, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	ref.done(call);
    }
    
    public void updatingStopped() throws java.rmi.RemoteException {
	java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 4, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	ref.done(call);
    }
    
    public void updatingTerminated() throws java.rmi.RemoteException {
	// Operation 5; like the other void calls, it sends no arguments and reads no result.
	java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 5, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	ref.done(call);
    }
}
