/*
 * Client side of calls to a remote NewEraProxyFactoryImpl. Each method opens a call with its
 * operation number and the shared interfaceHash, writes its arguments, invokes, then reads any
 * return value. The operation list and hash must match NewEraProxyFactoryImpl_Skel, which uses the
 * same index to pick the server method. Exceptions the remote method declares are rethrown as they
 * come from invoke, any other checked exception is wrapped in UnexpectedException, and stream
 * failures become MarshalException when writing or UnmarshalException when reading.
 */
package informix.multitier.neweraproxyfactory;

public final class NewEraProxyFactoryImpl_Stub
    extends java.rmi.server.RemoteStub
    implements informix.multitier.neweraproxyfactory.NewEraProxyFactory, informix.multitier.bootstrap.RemoteFactory, java.rmi.Remote
{
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("informix.multitier.neweraproxyfactory.NewEraProxy createProxy()"),
	new java.rmi.server.Operation("informix.multitier.bootstrap.RemoteFactoryAdmin getAdmin(informix.multitier.authentication.UserProfile)"),
	new java.rmi.server.Operation("boolean isDisable()"),
	new java.rmi.server.Operation("void unregisterProxy(informix.multitier.neweraproxyfactory.NewEraProxy)")
    };
    
    private static final long interfaceHash = 7557659563075951267L;
    
    /**
     * Builds a stub without a remote reference of its own; each method calls ref.newCall, so ref
     * has to be present before any call is made.
     */
    public NewEraProxyFactoryImpl_Stub()
    {
	super();
    }
    
    public NewEraProxyFactoryImpl_Stub(java.rmi.server.RemoteRef ref)
    {
	super(ref);
    }
    
    public informix.multitier.neweraproxyfactory.NewEraProxy createProxy()
	throws informix.multitier.neweraproxyfactory.MaxProxyException, informix.multitier.neweraproxyfactory.NewEraAppServerException, informix.multitier.neweraproxyfactory.NewEraProxyServerException, informix.multitier.neweraproxyfactory.NotNewEraProxyException, java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.InstantiationException, java.rmi.RemoteException
    {
	try {
	    // Operation 0 is createProxy both in this table and in the skeleton's switch; no arguments
	    // are written, so invoke follows directly.
	    java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 0, interfaceHash);
	    try {
		// Each declared exception gets its own catch so it reaches the caller with its own type;
		// the final catch of Exception turns anything undeclared into UnexpectedException.
		ref.invoke(call);
	    } catch (informix.multitier.neweraproxyfactory.MaxProxyException e) {
		throw e;
	    } catch (informix.multitier.neweraproxyfactory.NewEraAppServerException e) {
		throw e;
	    } catch (informix.multitier.neweraproxyfactory.NewEraProxyServerException e) {
		throw e;
	    } catch (informix.multitier.neweraproxyfactory.NotNewEraProxyException e) {
		throw e;
	    } catch (java.lang.ClassNotFoundException e) {
		throw e;
	    } catch (java.lang.IllegalAccessException e) {
		throw e;
	    } catch (java.lang.InstantiationException e) {
		throw e;
	    } catch (java.rmi.RemoteException e) {
		throw e;
	    } catch (Exception e) {
		throw new java.rmi.UnexpectedException("Unexpected exception", e);
	    }
	    try{
		java.io.ObjectInput in = call.getInputStream();
		// A ClassNotFoundException at this point means the returned object's class could not be
		// loaded while reading, so it is reported as UnmarshalException rather than passed on like
		// the ClassNotFoundException caught around invoke.
		return (informix.multitier.neweraproxyfactory.NewEraProxy) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("Return value class not found", e);
	    } catch (Exception e) {
		throw new java.rmi.UnexpectedException("Unexpected exception", e);
	    } finally {
		// done runs in finally, so the call is released whether reading returns a value or throws.
		ref.done(call);
	    }
	} catch (java.rmi.RemoteException e) {
	    throw e;
	}
    }
    
    public informix.multitier.bootstrap.RemoteFactoryAdmin getAdmin(informix.multitier.authentication.UserProfile $param_UserProfile_1)
	throws java.rmi.RemoteException
    {
	try {
	    java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 1, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		// If writing the profile fails, MarshalException is thrown before invoke runs.
		out.writeObject($param_UserProfile_1);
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
	    try{
		java.io.ObjectInput in = call.getInputStream();
		return (informix.multitier.bootstrap.RemoteFactoryAdmin) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("Return value class not found", e);
	    } catch (Exception e) {
		throw new java.rmi.UnexpectedException("Unexpected exception", e);
	    } finally {
		ref.done(call);
	    }
	} catch (java.rmi.RemoteException e) {
	    throw e;
	}
    }
    
    public boolean isDisable()
	throws java.rmi.RemoteException
    {
	try {
	    java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 2, interfaceHash);
	    try {
		ref.invoke(call);
	    } catch (java.rmi.RemoteException e) {
		throw e;
	    } catch (Exception e) {
		throw new java.rmi.UnexpectedException("Unexpected exception", e);
	    }
	    try{
		java.io.ObjectInput in = call.getInputStream();
		// The primitive result is read with readBoolean, matching the writeBoolean on the skeleton
		// side.
		return in.readBoolean();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	    } catch (Exception e) {
		throw new java.rmi.UnexpectedException("Unexpected exception", e);
	    } finally {
		ref.done(call);
	    }
	} catch (java.rmi.RemoteException e) {
	    throw e;
	}
    }
    
    public void unregisterProxy(informix.multitier.neweraproxyfactory.NewEraProxy $param_NewEraProxy_1)
	throws informix.multitier.neweraproxyfactory.NewEraProxyNotFoundException, java.rmi.RemoteException
    {
	try {
	    java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 3, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		// The proxy is written as an object; the skeleton reads it back with readObject and casts
		// it to NewEraProxy.
		out.writeObject($param_NewEraProxy_1);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling arguments", e);
	    }
	    try {
		ref.invoke(call);
	    } catch (informix.multitier.neweraproxyfactory.NewEraProxyNotFoundException e) {
		// NewEraProxyNotFoundException from the remote side is rethrown with its own type, so
		// callers can catch it apart from remote failures.
		throw e;
	    } catch (java.rmi.RemoteException e) {
		throw e;
	    } catch (Exception e) {
		throw new java.rmi.UnexpectedException("Unexpected exception", e);
	    }
	    // This void operation reads no return value, and done is reached only once invoke has
	    // returned normally.
	    ref.done(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	}
    }
}
