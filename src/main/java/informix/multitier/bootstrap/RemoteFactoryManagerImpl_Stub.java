/*
 * Client-side proxy for the remote factory manager, forwarding getRemoteFactory and
 * getRemoteFactoryManagerAdmin over the stub's remote reference. Each method writes its one
 * argument, invokes the call, reads and casts the reply and releases the call. Write failures map
 * to MarshalException, read failures to UnmarshalException and other non-remote exceptions to
 * UnexpectedException. Its operation table and hash equal those of the server skeleton, which
 * dispatches index 0 and 1 to the same two methods.
 */
package informix.multitier.bootstrap;

import informix.multitier.authentication.UserProfile;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * <code>RemoteFactoryManagerImpl_Stub</code> is a client stub for RemoteFactoryManagerImpl.
 * It forwards each call over RMI to the server skeleton.
 */
public final class RemoteFactoryManagerImpl_Stub
    extends RemoteStub
    implements RemoteFactoryManager, Remote
{
    /**
     * Order must stay identical to the skeleton's table, because the index chosen here selects the
     * skeleton's case.
     */
    private static Operation[] operations = {
	new Operation("informix.multitier.bootstrap.RemoteFactory getRemoteFactory(java.lang.String)"),
	new Operation("informix.multitier.bootstrap.RemoteFactoryManagerAdmin getRemoteFactoryManagerAdmin(informix.multitier.authentication.UserProfile)")
    };
    
    /**
     * Equal to the skeleton's hash; any mismatch makes the server throw SkeletonMismatchException.
     */
    private static final long interfaceHash = 2629951674952151966L;
    
    public RemoteFactoryManagerImpl_Stub() {
	super();
    }
    public RemoteFactoryManagerImpl_Stub(RemoteRef ref) {
	super(ref);
    }
    public RemoteFactory getRemoteFactory(String name) throws RemoteException {
	// Index 0 reaches case 0 of the skeleton, which calls getRemoteFactory.
	int methodNum = 0;
	RemoteRef ref = this.ref;
	RemoteCall call = ref.newCall(this, operations, methodNum, interfaceHash);
	try {
	    java.io.ObjectOutput objOutput = call.getOutputStream();
	    objOutput.writeObject(name);
	} catch (java.io.IOException e) {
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
	    java.io.ObjectInput objInput = call.getInputStream();
	    // The server returns null when its administrator or naming service is missing, or the
	    // factory is unbound or disabled, so callers must check for null.
	    return (RemoteFactory) (objInput.readObject());
	} catch (java.io.IOException e) {
	    throw new UnmarshalException("Error unmarshaling return", e);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new UnmarshalException("Return value class not found", e);
	} catch (Exception ex) {
	    throw new UnexpectedException("Unexpected exception", ex);
	} finally {
	    ref.done(call);
	}
    }
        
    public RemoteFactoryManagerAdmin getRemoteFactoryManagerAdmin(UserProfile userProfile) throws RemoteException {
	// Index 1 reaches case 1 of the skeleton.
	int methodNum = 1;
	RemoteRef ref = this.ref;
	RemoteCall call = ref.newCall(this, operations, methodNum, interfaceHash);
	try {
	    java.io.ObjectOutput objOutput = call.getOutputStream();
	    objOutput.writeObject(userProfile);
	} catch (java.io.IOException e) {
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
	    java.io.ObjectInput objInput = call.getInputStream();
	    // Null comes back once the server's terminate has cleared its administrator.
	    return (RemoteFactoryManagerAdmin) (objInput.readObject());
	} catch (java.io.IOException e) {
	    throw new UnmarshalException("Error unmarshaling return", e);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new UnmarshalException("Return value class not found", e);
	} catch (Exception ex) {
	    throw new UnexpectedException("Unexpected exception", ex);
	} finally {
	    ref.done(call);
	}
    }
    
}
