/*
 * Client-side RMI proxy for RemoteFactoryAdmin: each method starts a call on the remote reference
 * with its operation number and the interface hash, writes its arguments and invokes the call;
 * acquire, getConfig and getCurrentState then read the returned object before releasing the call
 * with done. It pairs with RemoteFactoryAdminImpl_Skel, which uses the same operations table and
 * hash to route each call. Argument write failures become MarshalException, return read failures
 * become UnmarshalException, and unexpected checked exceptions become UnexpectedException.
 */
package informix.multitier.bootstrap;

public final class RemoteFactoryAdminImpl_Stub extends java.rmi.server.RemoteStub implements informix.multitier.bootstrap.RemoteFactoryAdmin, java.rmi.Remote
{
    /**
     * Order defines the operation numbers and must match RemoteFactoryAdminImpl_Skel:
     * configFactory is sent as 1, its index here.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("java.rmi.Remote acquire(informix.multitier.authentication.UserProfile)"),
	new java.rmi.server.Operation("void configFactory(java.lang.String[], informix.multitier.bootstrap.Log)"),
	new java.rmi.server.Operation("void disableFactory()"),
	new java.rmi.server.Operation("java.lang.String getConfig()"),
	new java.rmi.server.Operation("java.lang.String getCurrentState()"),
	new java.rmi.server.Operation("void terminate()")
    };
    
    /**
     * The skeleton compares this with its own copy on every call.
     */
    private static final long interfaceHash = -8397183723784121392L;
    
    public RemoteFactoryAdminImpl_Stub() {
	super();
    }
    
    /**
     * Stores the RemoteRef that newCall, invoke and done go through; the no-argument form leaves
     * it unset.
     */
    public RemoteFactoryAdminImpl_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
    
    public java.rmi.Remote acquire(informix.multitier.authentication.UserProfile $param_UserProfile_1)
	throws java.rmi.RemoteException
    {
	// Operation 0; the profile is the only argument written before invoke.
	java.rmi.server.RemoteCall theCall = ref.newCall((java.rmi.server.RemoteObject) this, operations, 0, interfaceHash);
	
	try {
	    java.io.ObjectOutput $out = theCall.getOutputStream();
	    $out.writeObject($param_UserProfile_1);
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
	
	// The result is read only after invoke succeeds; done runs in finally so the call is released
	// whether reading succeeds or throws.
	try {
	    java.io.ObjectInput theObjectInput = theCall.getInputStream();
	    // A cast failure here is a ClassCastException, which the Exception clause turns into
	    // UnexpectedException.
	    return (java.rmi.Remote)theObjectInput.readObject();
	} catch (java.io.IOException $e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", $e);
	} catch (java.lang.ClassNotFoundException $e) {
	    // Raised when the client cannot load the class of the returned object.
	    throw new java.rmi.UnmarshalException("Return value class not found", $e);
	} catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", $e);
	} finally {
	    ref.done(theCall);
	}
    }
    
    public void configFactory(java.lang.String[] $param_arrayOf_String_1, informix.multitier.bootstrap.Log $param_Log_2)
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall theCall = ref.newCall((java.rmi.server.RemoteObject) this, operations, 1, interfaceHash);
	
	try {
	    java.io.ObjectOutput $out = theCall.getOutputStream();
	    // The array is written first, then the log, the order the skeleton reads them in.
	    $out.writeObject($param_arrayOf_String_1);
	    $out.writeObject($param_Log_2);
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
	
	// Without a return value, done is reached only after invoke returns normally.
	ref.done(theCall);
    }
    
    public void disableFactory()
	throws java.rmi.RemoteException
    {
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
    
    public java.lang.String getConfig()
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
	
	try {
	    java.io.ObjectInput theObjectInput = theCall.getInputStream();
	    // A null configuration from the server arrives as null, since the cast of null succeeds.
	    return (java.lang.String)theObjectInput.readObject();
	} catch (java.io.IOException $e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", $e);
	} catch (java.lang.ClassNotFoundException $e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", $e);
	} catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", $e);
	} finally {
	    ref.done(theCall);
	}
    }
    
    public java.lang.String getCurrentState()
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
	
	try {
	    java.io.ObjectInput theObjectInput = theCall.getInputStream();
	    return (java.lang.String)theObjectInput.readObject();
	} catch (java.io.IOException $e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", $e);
	} catch (java.lang.ClassNotFoundException $e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", $e);
	} catch (java.lang.Exception $e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", $e);
	} finally {
	    ref.done(theCall);
	}
    }
    
    public void terminate()
	throws java.rmi.RemoteException
    {
	// terminate sends no arguments; what it does is left to the subclass of RemoteFactoryAdminImpl
	// that the skeleton calls.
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
}
