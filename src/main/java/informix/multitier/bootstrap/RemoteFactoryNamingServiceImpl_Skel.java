/*
 * Server side of a JRMP call to the naming service. The RMI runtime passes dispatch an operation
 * number and an interface hash. Dispatch reads the arguments, calls the matching
 * RemoteFactoryNamingServiceImpl method and writes its result back. The stub in this package sends
 * the same numbers and hash, so the two operations arrays and the two hashes must stay identical,
 * in content and in order.
 */
package informix.multitier.bootstrap;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Enumeration;

public final class RemoteFactoryNamingServiceImpl_Skel implements Skeleton {
    /**
     * Must equal the stub's interfaceHash; a call carrying any other value is refused with
     * SkeletonMismatchException before anything is read.
     */
    private static final long interfaceHash = 8834023476046331124L;

    /**
     * The index in this array is the op number that dispatch switches on: enumerateFactories is 0
     * and unmapRemoteFactory is 6.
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

    public Operation[] getOperations() {
	return operations;
    }

    public void dispatch(Remote remote, RemoteCall call, int op, long hash) throws RemoteException, Exception {
	if (hash != interfaceHash)
	    throw new SkeletonMismatchException("Hash mismatch");

	// The runtime passes in the exported implementation object; the cast fails with
	// ClassCastException for any other Remote.
	RemoteFactoryNamingServiceImpl server = (RemoteFactoryNamingServiceImpl)remote;
	Enumeration out0;
	String[] out1;
	RemoteFactory out2;
	boolean out3;
	boolean out4;
	String in0;
	RemoteFactory in1;
	switch(op) {
	case 0:
	    // enumerateFactories
	    call.releaseInputStream();
	    out0 = server.enumerateFactories();
	    try {
		// true marks a normal return, so the client reads a value rather than an exception.
		ObjectOutput out = call.getResultStream(true);
		out.writeObject(out0);
	    } catch (IOException e) {
		throw new MarshalException("Error marshaling return", e);
	    }
	    break;

	case 1:
	    // enumerateNames
	    call.releaseInputStream();
	    out1 = server.enumerateNames();
	    try {
		ObjectOutput out = call.getResultStream(true);
		out.writeObject(out1);
	    } catch (IOException e) {
		throw new MarshalException("Error marshaling return", e);
	    }
	    break;

	case 2:
	    // lookup
	    try {
		ObjectInput in = call.getInputStream();
		in0 = (String)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("Error unmarshaling arguments", e);
	    } finally {
		// Released in finally so the input stream is freed even when unmarshaling fails; a
		// ClassNotFoundException from readObject leaves through the throws Exception clause.
		call.releaseInputStream();
	    }
	    out2 = server.lookup(in0);
	    try {
		ObjectOutput out = call.getResultStream(true);
		out.writeObject(out2);
	    } catch (IOException e) {
		throw new MarshalException("Error marshaling return", e);
	    }
	    break;

	case 3:
	    // mapRemoteFactory
	    try {
		ObjectInput in = call.getInputStream();
		in0 = (String)in.readObject();
		// Arguments are read in the order the stub wrote them: the name first, then the factory.
		in1 = (RemoteFactory)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("Error unmarshaling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    out3 = server.mapRemoteFactory(in0, in1);
	    try {
		ObjectOutput out = call.getResultStream(true);
		// The primitive result goes out with writeBoolean, which matches readBoolean on the stub
		// side.
		out.writeBoolean(out3);
	    } catch (IOException e) {
		throw new MarshalException("Error marshaling return", e);
	    }
	    break;

	case 4:
	    // remapRemoteFactory
	    try {
		ObjectInput in = call.getInputStream();
		in0 = (String)in.readObject();
		in1 = (RemoteFactory)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("Error unmarshaling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    out4 = server.remapRemoteFactory(in0, in1);
	    try {
		ObjectOutput out = call.getResultStream(true);
		out.writeBoolean(out4);
	    } catch (IOException e) {
		throw new MarshalException("Error marshaling return", e);
	    }
	    break;

	case 5:
	    // terminate
	    call.releaseInputStream();
	    server.terminate();
	    try {
		// terminate returns nothing, but the result stream must still be opened so the client gets
		// the normal-return header.
		call.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("Error marshaling return", e);
	    }
	    break;

	case 6:
	    // unmapRemoteFactory
	    try {
		ObjectInput in = call.getInputStream();
		in0 = (String)in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("Error unmarshaling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.unmapRemoteFactory(in0);
	    try {
		call.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("Error marshaling return", e);
	    }
	    break;

	default:
	    // Reached for op 7 or higher, or for any negative number.
	    throw new RemoteException("Method number out of range");
	}

    }

}
