/*
 * Client-side proxy for AdminUser. Each method starts a call on its RemoteRef with the operation
 * number and interface hash, serializes the UserProfile argument if there is one, invokes the call
 * and then finishes it. The numbers 0 to 3 and the operations list must match AdminUserImpl_Skel,
 * which uses them to choose the server method.
 */
package informix.multitier.authentication;

public final class AdminUserImpl_Stub extends java.rmi.server.RemoteStub implements AdminUser, java.rmi.Remote {
    private static java.rmi.server.Operation[] operations = { 
	new java.rmi.server.Operation("void addUserProfile(informix.multitier.authentication.UserProfile)"), 
	new java.rmi.server.Operation("void deleteUserProfile(informix.multitier.authentication.UserProfile)"), 
	new java.rmi.server.Operation("informix.multitier.authentication.UserProfile listUserProfile()[]"), 
	new java.rmi.server.Operation("void updateUserProfile(informix.multitier.authentication.UserProfile)")
    };
    private static final long interfaceHash = -7803235957837265269L;
    
    public AdminUserImpl_Stub() {
	super();
    }
    
    /**
     * Used with a live RemoteRef, since every call goes through the inherited ref field.
     */
    public AdminUserImpl_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
    
    public void addUserProfile(informix.multitier.authentication.UserProfile $param_obj_1)
	throws informix.multitier.authentication.UserExistException, java.io.IOException, java.rmi.RemoteException
    {
	int opnum = 0;

	java.rmi.server.RemoteRef ref = this.ref;
	java.rmi.server.RemoteCall theCall = ref.newCall(this, operations, opnum, interfaceHash);
	try {
	    // A serialization failure on the argument becomes MarshalException before invoke is
	    // reached.
	    theCall.getOutputStream().writeObject($param_obj_1);
	} catch(java.io.IOException io) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", io);
	}
	try {
	    ref.invoke(theCall);
	} catch (informix.multitier.authentication.UserExistException e) {
	    throw e;
	} catch (java.io.IOException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
    // done is reached only after a successful invoke. When invoke throws, the method exits without
    // calling it.
    ref.done(theCall);
    }
    
    public void deleteUserProfile(informix.multitier.authentication.UserProfile $param_obj_1)
	throws java.io.IOException, java.rmi.RemoteException
    {
	int opnum = 1;

	java.rmi.server.RemoteRef ref = this.ref;
	java.rmi.server.RemoteCall theCall = ref.newCall(this, operations, opnum, interfaceHash);
	try {
	    theCall.getOutputStream().writeObject($param_obj_1);
	} catch(java.io.IOException io) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", io);
	}
	try {
	    ref.invoke(theCall);
	} catch (java.io.IOException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
    ref.done(theCall);
    }
    
    public informix.multitier.authentication.UserProfile[] listUserProfile()
	throws java.rmi.RemoteException
    {
	int opnum = 2;

	java.rmi.server.RemoteRef ref = this.ref;
	java.rmi.server.RemoteCall theCall = ref.newCall(this, operations, opnum, interfaceHash);
	// There is no argument to write, so the call goes straight to invoke.
	try {
	    ref.invoke(theCall);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput is = theCall.getInputStream();
	    Object $result = is.readObject();
	    // A returned value of any other type fails the cast, lands in the Exception clause and is
	    // reported as UnexpectedException.
	    return (informix.multitier.authentication.UserProfile[])$result;
	} catch(java.io.IOException io) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", io);
	} catch(java.lang.ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch(java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    // Unlike the void methods, done runs in finally here, so it follows both a successful and
	    // a failed read of the result.
	    ref.done(theCall);
	}
    }
    
    public void updateUserProfile(informix.multitier.authentication.UserProfile $param_obj_1)
	throws informix.multitier.authentication.UserExistException, java.io.IOException, java.rmi.RemoteException
    {
	int opnum = 3;

	java.rmi.server.RemoteRef ref = this.ref;
	java.rmi.server.RemoteCall theCall = ref.newCall(this, operations, opnum, interfaceHash);
	try {
	    theCall.getOutputStream().writeObject($param_obj_1);
	} catch(java.io.IOException io) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", io);
	}
	try {
	    ref.invoke(theCall);
	} catch (informix.multitier.authentication.UserExistException e) {
	    throw e;
	} catch (java.io.IOException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
    ref.done(theCall);
    }
}
