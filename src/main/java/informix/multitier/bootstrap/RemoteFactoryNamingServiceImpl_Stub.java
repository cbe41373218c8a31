/*
 * Client-side proxy for the naming service. Each method opens a call on its RemoteRef with its
 * operation number and the interface hash, writes its arguments and invokes the call. It then
 * reads the result and finishes the call. The numbers, the hash and the operations array match the
 * skeleton in this package, which reads arguments and writes results in the same order. A
 * RemoteException from the call passes through unchanged. Any other exception is wrapped in
 * UnexpectedException, since the interface methods declare only RemoteException.
 */
package informix.multitier.bootstrap;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Enumeration;

public final class RemoteFactoryNamingServiceImpl_Stub extends RemoteStub implements RemoteFactoryNamingService, Remote {
    /**
     * Sent with every call and compared by the skeleton; changing it here alone makes every call
     * fail with a skeleton mismatch.
     */
    private static final long interfaceHash = 8834023476046331124L;

    /**
     * The order fixes each method's op number, 0 through 6, and must match the skeleton's array.
     */
    private static Operation[] operations = {
	new Operation("java.util.Enumeration enumerateFactories()"),
	new Operation("java.lang.String enumerateNames()[]"),
	new Operation("informix.multitier.bootstrap.RemoteFactory lookup(java.lang.String)"),
	new Operation("boolean mapRemoteFactory(java.lang.String, informix.multitier.bootstrap.RemoteFactory)"),
	new Operation("boolean remapRemoteFactory(java.lang.String, informix.multitier.bootstrap.RemoteFactory)"),
	new Operation("void terminate()"),
	new Operation("void unmapRemoteFactory(java.lang.String)")
    };

    public RemoteFactoryNamingServiceImpl_Stub() {
	super();
    }

    /**
     * Every call goes through the given ref, which the RemoteStub superclass keeps in the ref
     * field that each method reads.
     */
    public RemoteFactoryNamingServiceImpl_Stub(RemoteRef ref) {
	super(ref);
    }

    public java.util.Enumeration enumerateFactories() throws java.rmi.RemoteException  {
	int op = 0;
	// Copied to a local so the same RemoteRef opens, invokes and finishes this call.
	RemoteRef ref = this.ref;
	RemoteCall call = ref.newCall(this, operations, op, interfaceHash);
	try {
	    // enumerateFactories takes no arguments, so the call is invoked without opening the output
	    // stream.
	    ref.invoke(call);
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("Unexpected exception", e);
	}
	try {
	    ObjectInput in = call.getInputStream();
	    Object obj = in.readObject();
	    // The cast fails with ClassCastException if the server sent another type; the catch below
	    // wraps that in UnexpectedException.
	    return (java.util.Enumeration)obj;
	} catch (IOException e) {
	    throw new UnmarshalException("Error unmarshaling return", e);
	} catch (ClassNotFoundException e) {
	    // Raised when the class of the returned object cannot be loaded on this side.
	    throw new UnmarshalException("Return value class not found", e);
	} catch (Exception e) {
	    throw new UnexpectedException("Unexpected exception", e);
	} finally {
	    // done runs in finally so the call is finished whether the result is read or an exception
	    // is thrown.
	    ref.done(call);
	}
    }

    public java.lang.String[] enumerateNames() throws java.rmi.RemoteException  {
	int op = 1;
	RemoteRef ref = this.ref;
	RemoteCall call = ref.newCall(this, operations, op, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("Unexpected exception", e);
	}
	try {
	    ObjectInput in = call.getInputStream();
	    Object obj = in.readObject();
	    return (java.lang.String[])obj;
	} catch (IOException e) {
	    throw new UnmarshalException("Error unmarshaling return", e);
	} catch (ClassNotFoundException e) {
	    throw new UnmarshalException("Return value class not found", e);
	} catch (Exception e) {
	    throw new UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    public informix.multitier.bootstrap.RemoteFactory lookup(java.lang.String name) throws java.rmi.RemoteException  {
	int op = 2;
	RemoteRef ref = this.ref;
	RemoteCall call = ref.newCall(this, operations, op, interfaceHash);
	try {
	    ObjectOutput out = call.getOutputStream();
	    // A failure while writing the argument surfaces as MarshalException before anything is
	    // invoked.
	    out.writeObject(name);
	} catch (IOException e) {
	    throw new MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("Unexpected exception", e);
	}
	try {
	    ObjectInput in = call.getInputStream();
	    Object obj = in.readObject();
	    return (informix.multitier.bootstrap.RemoteFactory)obj;
	} catch (IOException e) {
	    throw new UnmarshalException("Error unmarshaling return", e);
	} catch (ClassNotFoundException e) {
	    throw new UnmarshalException("Return value class not found", e);
	} catch (Exception e) {
	    throw new UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    public boolean mapRemoteFactory(java.lang.String name, informix.multitier.bootstrap.RemoteFactory localFactory) throws java.rmi.RemoteException  {
	int op = 3;
	RemoteRef ref = this.ref;
	RemoteCall call = ref.newCall(this, operations, op, interfaceHash);
	try {
	    ObjectOutput out = call.getOutputStream();
	    out.writeObject(name);
	    // Written name first, then the factory, the order in which the skeleton reads them.
	    out.writeObject(localFactory);
	} catch (IOException e) {
	    throw new MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("Unexpected exception", e);
	}
	try {
	    ObjectInput in = call.getInputStream();
	    // The result comes as a primitive through readBoolean, matching the skeleton's
	    // writeBoolean; no class lookup is involved, so there is no ClassNotFoundException catch.
	    boolean obj = in.readBoolean();
	    return obj;
	} catch (IOException e) {
	    throw new UnmarshalException("Error unmarshaling return", e);
	} catch (Exception e) {
	    throw new UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    public boolean remapRemoteFactory(java.lang.String name, informix.multitier.bootstrap.RemoteFactory localFactory) throws java.rmi.RemoteException  {
	// The wire format is the same as mapRemoteFactory's; only the op number, 4 instead of 3, tells
	// the skeleton which server method to run.
	int op = 4;
	RemoteRef ref = this.ref;
	RemoteCall call = ref.newCall(this, operations, op, interfaceHash);
	try {
	    ObjectOutput out = call.getOutputStream();
	    out.writeObject(name);
	    out.writeObject(localFactory);
	} catch (IOException e) {
	    throw new MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("Unexpected exception", e);
	}
	try {
	    ObjectInput in = call.getInputStream();
	    boolean obj = in.readBoolean();
	    return obj;
	} catch (IOException e) {
	    throw new UnmarshalException("Error unmarshaling return", e);
	} catch (Exception e) {
	    throw new UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    public void terminate() throws java.rmi.RemoteException  {
	int op = 5;
	RemoteRef ref = this.ref;
	RemoteCall call = ref.newCall(this, operations, op, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("Unexpected exception", e);
	}
	// There is no result to read, so done is called straight after invoke returns.
	ref.done(call);
    }

    public void unmapRemoteFactory(java.lang.String name) throws java.rmi.RemoteException  {
	int op = 6;
	RemoteRef ref = this.ref;
	RemoteCall call = ref.newCall(this, operations, op, interfaceHash);
	try {
	    ObjectOutput out = call.getOutputStream();
	    out.writeObject(name);
	} catch (IOException e) {
	    throw new MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("Unexpected exception", e);
	}
	ref.done(call);
    }

}
