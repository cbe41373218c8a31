/*
 * Client-side proxy for the remote factory manager's administrative interface. Each of its seven
 * methods opens a call on the stub's remote reference, identified by a fixed operation index and
 * the interface hash, then writes any argument to the call's output stream, invokes it, and reads
 * and casts the single result. Failures are mapped by phase: an I/O error while writing becomes
 * MarshalException, one while reading becomes UnmarshalException, and any other non-remote
 * exception becomes UnexpectedException, while a RemoteException from the invocation passes
 * through unchanged. The order newCall, write, invoke, read, done must be kept, since arguments
 * must be on the stream before invoke and results can only be read after it.
 */
package informix.multitier.bootstrap;

import informix.multitier.authentication.AdminUser;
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
 * <code>RemoteFactoryManagerAdminImpl_Stub</code> is a client stub for RemoteFactoryManagerAdminImpl.
 * It forwards each call over RMI to the server skeleton.
 */
public final class RemoteFactoryManagerAdminImpl_Stub
    extends RemoteStub
    implements RemoteFactoryManagerAdmin, Remote
{
     /**
      * Operation signatures in wire order, where each method's methodNum is its index here
      * (acquire is 0, terminate is 6); inserting or reordering an entry shifts every later index
      * and makes the server run a different method.
      */
     private static Operation[] operations = {
	new Operation("java.rmi.Remote acquire(informix.multitier.authentication.UserProfile)"),
	new Operation("informix.multitier.authentication.AdminUser getAdminUser()"),
	new Operation("informix.multitier.bootstrap.Log getLogObject()"),
	new Operation("informix.multitier.bootstrap.RemoteFactoryBuilder getRemoteFactoryBuilder()"),
	new Operation("informix.multitier.bootstrap.RemoteFactoryNamingService getRemoteFactoryNamingService()"),
	new Operation("informix.multitier.bootstrap.ResourceController getResource()"),
	new Operation("void terminate(java.lang.String)")
    };
    
    /**
     * Sent with every call so the server side can tell that caller and receiver were built from
     * the same interface; it must stay equal to the value used on the server side.
     */
    private static final long interfaceHash = 1381044028490324086L;
    
    public RemoteFactoryManagerAdminImpl_Stub() {
	super();
    }
    /**
     * Binds the stub to the remote reference that every method below reads through this.ref.
     */
    public RemoteFactoryManagerAdminImpl_Stub(RemoteRef ref) {
	super(ref);
    }

    /**
     * Acquires a handle to the <code>RemoteFactoryManager</code>'s
     * administrative interface for the given caller.
     *
     * @param	userProfile the user profile.
     * @return Remote	the administrative object.
     */
    public Remote acquire(UserProfile userProfile) throws RemoteException {
	// Index 0 selects the acquire signature in the operations table.
	int methodNum = 0;
	RemoteRef ref = this.ref;
	RemoteCall call = ref.newCall(this, operations, methodNum, interfaceHash);
	try {
	    java.io.ObjectOutput objOutput = call.getOutputStream();
	    // The profile is serialized onto the call, so it must be serializable or remote; an
	    // IOException here means nothing was sent and is reported as MarshalException.
	    objOutput.writeObject(userProfile);
	} catch (java.io.IOException e) {
	    throw new MarshalException("Error marshaling arguments", e);
	}
	try {
	    // Sends the request and waits for the reply; RemoteException is rethrown as is so callers
	    // see transport and server errors unchanged, and any other exception is wrapped.
	    ref.invoke(call);
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput objInput = call.getInputStream();
	    // The reply is deserialized and cast to Remote; ClassNotFoundException means the returned
	    // object's class cannot be loaded on this side.
	    return (Remote) (objInput.readObject());
	} catch (java.io.IOException e) {
	    throw new UnmarshalException("Error unmarshaling return", e);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new UnmarshalException("Return value class not found", e);
	} catch (Exception ex) {
	    throw new UnexpectedException("Unexpected exception", ex);
	} finally {
	    // Releasing the call in finally frees it whether the read succeeds or throws.
	    ref.done(call);
	}
    }

    /**
     * Obtains the administrative user of the <code>RemoteFactoryManager</code>.
     *
     * @return AdminUser	the administrative user.
     */
    public AdminUser getAdminUser() throws RemoteException {
	// Index 1, getAdminUser; with no arguments the output stream is never opened and the call goes
	// straight to invoke.
	int methodNum = 1;
	RemoteRef ref = this.ref;
	RemoteCall call = ref.newCall(this, operations, methodNum, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput objInput = call.getInputStream();
	    // A reply of another type raises ClassCastException, which the last catch wraps as
	    // UnexpectedException.
	    return (AdminUser) (objInput.readObject());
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

    /**
     * Obtains the <code>Log</code> object to which the log messages
     * are written.
     *
     * @return Log	the log object.
     */
    public Log getLogObject() throws RemoteException {
	// Index 2, getLogObject, on the same no-argument path.
	int methodNum = 2;
	RemoteRef ref = this.ref;
	RemoteCall call = ref.newCall(this, operations, methodNum, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput objInput = call.getInputStream();
	    return (Log) (objInput.readObject());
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

    /**
     * Obtains the <code>RemoteFactoryBuilder</code> object which it 
     * manages.
     *
     * @return RemoteFactoryBuilder	the factory builder object.
     */
    public RemoteFactoryBuilder getRemoteFactoryBuilder() throws RemoteException {
	// Index 3, getRemoteFactoryBuilder.
	int methodNum = 3;
	RemoteRef ref = this.ref;
	RemoteCall call = ref.newCall(this, operations, methodNum, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput objInput = call.getInputStream();
	    return (RemoteFactoryBuilder) (objInput.readObject());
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

    /**
     * Obtains the <code>RemoteFactoryNamingService</code> of the
     * <code>RemoteFactoryManager</code>.
     *
     * @return RemoteFactoryNamingService	the factory naming service 
     *					object.
     */
    public RemoteFactoryNamingService getRemoteFactoryNamingService() 
	throws RemoteException 
    {
	// Index 4, getRemoteFactoryNamingService.
	int methodNum = 4;
	RemoteRef ref = this.ref;
	RemoteCall call = ref.newCall(this, operations, methodNum, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput objInput = call.getInputStream();
	    return (RemoteFactoryNamingService) (objInput.readObject());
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

    /**
     * Obtains the shared resource controller of the 
     * <code>RemoteFactoryManager</code>.
     *
     * @return ResourceController	the shared resource controller object.
     */
    public ResourceController getResource() throws RemoteException {
	// Index 5, getResource.
	int methodNum = 5;
	RemoteRef ref = this.ref;
	RemoteCall call = ref.newCall(this, operations, methodNum, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput objInput = call.getInputStream();
	    return (ResourceController) (objInput.readObject());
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
    
    /**
     * Terminates the <code>RemoteFactoryManager</code> bound under the given name.
     *
     * @param rfmName	the name of the RemoteFactoryManager.
     */
    public void terminate(String rfmName) throws RemoteException {
	// Index 6, terminate, the last table entry; it writes the name but reads no result because the
	// operation returns void.
	int methodNum = 6;
	RemoteRef ref = this.ref;
	RemoteCall call = ref.newCall(this, operations, methodNum, interfaceHash);									try {
	    java.io.ObjectOutput objOutput = call.getOutputStream();
	    // The name goes over as a serialized String, and a null name is written as a null
	    // reference.
	    objOutput.writeObject(rfmName);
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
	// Releases the call once invoke returns, since a void operation has no result stream to read.
	ref.done(call);
    }
    
}
