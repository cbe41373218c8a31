/*
 * Server-side dispatcher for RemoteObservableImpl under the RMI skeleton protocol. dispatch
 * receives an operation number that indexes the operations table, unmarshals any argument from the
 * call, invokes the matching method on the target object and opens the result stream to report a
 * normal return. The operation order here must match RemoteObservableImpl_Stub, because both sides
 * identify methods by that index alone.
 */
package informix.multitier.util;

public final class RemoteObservableImpl_Skel implements java.rmi.server.Skeleton {
    private static java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("void addObserver(informix.multitier.util.RemoteObserver)"),
	new java.rmi.server.Operation("void deleteObserver(informix.multitier.util.RemoteObserver)"),
	new java.rmi.server.Operation("void flushObservers()"),
	new java.rmi.server.Operation("void startUpdates()"),
	new java.rmi.server.Operation("void stopUpdates()"),
	new java.rmi.server.Operation("void terminate()"),
	new java.rmi.server.Operation("void updateObservers(java.lang.Object)")
    };

    public java.rmi.server.Operation[] getOperations() { return operations; }

    public void dispatch(java.rmi.Remote remote, java.rmi.server.RemoteCall call, int opnum, long hash)
	throws java.rmi.RemoteException, Exception
    {
	// Rejects a call whose interface hash differs from the value the stub sends, so the call is
	// refused before any argument is read.
	if (hash != 4103849932948460914L) throw new java.rmi.server.SkeletonMismatchException("Hash mismatch");
	RemoteObservableImpl dest = (RemoteObservableImpl) remote;
	switch (opnum) {
	case 0:
	    {
		informix.multitier.util.RemoteObserver arg1; 
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    arg1 = (informix.multitier.util.RemoteObserver) in.readObject();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
		} finally {
		    // The input stream is released before the method runs, whether or not unmarshaling
		    // succeeded.
		    call.releaseInputStream();
		}
		// An exception thrown by the method, such as DuplicateObserverException, propagates out of
		// dispatch before any result stream is opened.
		dest.addObserver(arg1);
	try {
	    // Passing true marks the call as a normal return; the methods are void, so nothing is
	    // written to the stream.
	    call.getResultStream(true);
	} catch (java.io.IOException e) { throw new java.rmi.MarshalException("Error marshaling return", e); }
	    }
	break;

	case 1:
	    {
		informix.multitier.util.RemoteObserver arg1; 
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    arg1 = (informix.multitier.util.RemoteObserver) in.readObject();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
		} finally {
		    call.releaseInputStream();
		}
		dest.deleteObserver(arg1);
	try {
	    call.getResultStream(true);
	} catch (java.io.IOException e) { throw new java.rmi.MarshalException("Error marshaling return", e); }
	    }
	break;

	case 2:
	    // Operations without arguments still release the input stream before the method is called.
	    call.releaseInputStream();
	    dest.flushObservers();
	try {
	    call.getResultStream(true);
	} catch (java.io.IOException e) { throw new java.rmi.MarshalException("Error marshaling return", e); }
	    break;

	case 3:
	    call.releaseInputStream();
	    dest.startUpdates();
	try {
	    call.getResultStream(true);
	} catch (java.io.IOException e) { throw new java.rmi.MarshalException("Error marshaling return", e); }
	    break;

	case 4:
	    call.releaseInputStream();
	    dest.stopUpdates();
	try {
	    call.getResultStream(true);
	} catch (java.io.IOException e) { throw new java.rmi.MarshalException("Error marshaling return", e); }
	    break;

	case 5:
	    call.releaseInputStream();
	    dest.terminate();
	try {
	    call.getResultStream(true);
	} catch (java.io.IOException e) { throw new java.rmi.MarshalException("Error marshaling return", e); }
	    break;

	case 6:
	    {
		java.lang.Object arg1; 
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    arg1 = (java.lang.Object) in.readObject();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
		} finally {
		    call.releaseInputStream();
		}
		dest.updateObservers(arg1);
	try {
	    call.getResultStream(true);
	} catch (java.io.IOException e) { throw new java.rmi.MarshalException("Error marshaling return", e); }
	    }
	break;

	default:
	    throw new java.rmi.RemoteException("Method number out of range");
	}
    }
}
