/*
 * Client-side proxy for RemoteObservable. Each method opens a call on the inherited remote
 * reference with its fixed operation number and the interface hash, writes any argument to the
 * call's output stream, invokes the call and then marks it done. Declared exceptions are rethrown
 * unchanged, argument marshaling failures become MarshalException, and any other exception is
 * wrapped in UnexpectedException. Operation numbers index the operations table, which lists the
 * same signatures in the same order as RemoteObservableImpl_Skel.
 */
package informix.multitier.util;

public final class RemoteObservableImpl_Stub extends java.rmi.server.RemoteStub implements informix.multitier.util.RemoteObservable, java.rmi.Remote {
    private static java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("void addObserver(informix.multitier.util.RemoteObserver)"),
	new java.rmi.server.Operation("void deleteObserver(informix.multitier.util.RemoteObserver)"),
	new java.rmi.server.Operation("void flushObservers()"),
	new java.rmi.server.Operation("void startUpdates()"),
	new java.rmi.server.Operation("void stopUpdates()"),
	new java.rmi.server.Operation("void terminate()"),
	new java.rmi.server.Operation("void updateObservers(java.lang.Object)")
    };

    /**
     * Sent with every call; it must equal the value the skeleton checks, or the server throws
     * SkeletonMismatchException.
     */
    private static final long interfaceHash = 4103849932948460914L;

    public RemoteObservableImpl_Stub() {}

    /**
     * Binds the stub to the remote reference that carries every call.
     */
    public RemoteObservableImpl_Stub(java.rmi.server.RemoteRef ref) { super(ref); }

    public void addObserver(informix.multitier.util.RemoteObserver arg1) throws informix.multitier.util.DuplicateObserverException, java.rmi.RemoteException {
	int opnum = 0;
	java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, opnum, interfaceHash);
	try {
	    java.io.ObjectOutput out = call.getOutputStream();
	    // The observer argument is serialized into the call; an exported remote observer is sent
	    // as its stub.
	    out.writeObject(arg1);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    // An exception raised by the server method comes back from invoke and is handled by the
	    // catch clauses below.
	    ref.invoke(call);
	}
	catch (informix.multitier.util.DuplicateObserverException e) { throw e;}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (Exception ex) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", ex);
	}
	// done is reached only on a normal return; when an exception is thrown, the method leaves
	// before this line.
	ref.done(call);
    }

    public void deleteObserver(informix.multitier.util.RemoteObserver arg1) throws informix.multitier.util.NoSuchRemoteObserverException, java.rmi.RemoteException {
	int opnum = 1;
	java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, opnum, interfaceHash);
	try {
	    java.io.ObjectOutput out = call.getOutputStream();
	    out.writeObject(arg1);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	}
	catch (informix.multitier.util.NoSuchRemoteObserverException e) { throw e;}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (Exception ex) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", ex);
	}
	ref.done(call);
    }

    public void flushObservers() throws java.rmi.RemoteException {
	int opnum = 2;
	// There is no argument to marshal, so the call goes straight to invoke.
	java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, opnum, interfaceHash);
	try {
	    ref.invoke(call);
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (Exception ex) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", ex);
	}
	ref.done(call);
    }

    public void startUpdates() throws java.rmi.RemoteException {
	int opnum = 3;
	java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, opnum, interfaceHash);
	try {
	    ref.invoke(call);
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (Exception ex) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", ex);
	}
	ref.done(call);
    }

    public void stopUpdates() throws java.rmi.RemoteException {
	int opnum = 4;
	java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, opnum, interfaceHash);
	try {
	    ref.invoke(call);
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (Exception ex) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", ex);
	}
	ref.done(call);
    }

    public void terminate() throws java.rmi.RemoteException {
	int opnum = 5;
	java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, opnum, interfaceHash);
	try {
	    ref.invoke(call);
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (Exception ex) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", ex);
	}
	ref.done(call);
    }

    public void updateObservers(java.lang.Object arg1) throws java.rmi.RemoteException {
	int opnum = 6;
	java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, opnum, interfaceHash);
	try {
	    java.io.ObjectOutput out = call.getOutputStream();
	    // The update payload is serialized, so it must be Serializable or a remote object;
	    // otherwise writing it fails and the failure surfaces as MarshalException.
	    out.writeObject(arg1);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (Exception ex) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", ex);
	}
	ref.done(call);
    }
}
