/*
 * Client-side proxy for the admin factory: each method opens a call on its RemoteRef with its own
 * operation number and the shared interfaceHash, writes its arguments in declared order, invokes
 * the call and reads any return value back. Methods that return a value release the call in a
 * finally block after reading. Void methods release it right after invoke returns. Exceptions
 * listed in a method's throws clause are rethrown unchanged; any other checked exception from
 * invoke or from reading is wrapped in an UnexpectedException. The operations list and hash must
 * match the skeleton's, because the skeleton picks the target method only by position and rejects
 * a different hash.
 */
package informix.multitier.neweraproxyfactory;

public final class NewEraProxyFactoryAdminImpl_Stub extends java.rmi.server.RemoteStub implements informix.multitier.neweraproxyfactory.NewEraProxyFactoryAdmin, informix.multitier.bootstrap.RemoteFactoryAdmin, java.rmi.Remote
{
    /**
     * The order matches the skeleton's list; the opnum each method sends is its index here.
     */
    private static java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("java.rmi.Remote acquire(informix.multitier.authentication.UserProfile)"),
	new java.rmi.server.Operation("void configFactory(java.lang.String[], informix.multitier.bootstrap.Log)"),
	new java.rmi.server.Operation("informix.multitier.neweraproxyfactory.NewEraProxy createProxy(informix.multitier.neweraproxyfactory.NewEraProxyFactory)"),
	new java.rmi.server.Operation("void disableFactory()"),
	new java.rmi.server.Operation("informix.multitier.neweraproxyfactory.ActiveProxyTable getActiveTable()"),
	new java.rmi.server.Operation("java.lang.String getConfig()"),
	new java.rmi.server.Operation("java.lang.String getCurrentState()"),
	new java.rmi.server.Operation("void terminate()"),
	new java.rmi.server.Operation("void unregisterProxy(informix.multitier.neweraproxyfactory.NewEraProxy)")
    };
    
    /**
     * Sent with every call so the skeleton can refuse a stub whose operation list does not match
     * its own.
     */
    private static final long interfaceHash = 8366066630117097021L;

    public NewEraProxyFactoryAdminImpl_Stub()
    {
	super();
    }

    /**
     * Every method sends its call through the reference supplied here.
     */
    public NewEraProxyFactoryAdminImpl_Stub(java.rmi.server.RemoteRef ref)
    {
	super(ref);
    }

    public  java.rmi.Remote acquire(informix.multitier.authentication.UserProfile $param_UserProfile_1)
	throws  java.rmi.RemoteException
    {
	  // Index 0 in operations, which the skeleton's switch maps to acquire.
	  int opnum = 0;
	java.rmi.server.RemoteRef ref = this.ref;
	// newCall carries the operation list, opnum and hash; the skeleton checks the hash before
	// reading anything.
	java.rmi.server.RemoteCall theCall =
	    ref.newCall((java.rmi.server.RemoteObject) this,
			operations,
			opnum,
			interfaceHash);

	try {
	    java.io.ObjectOutput $out = theCall.getOutputStream();

	    $out.writeObject($param_UserProfile_1);
	} catch (java.io.IOException e) {
	    // A failure while writing arguments is reported as a MarshalException before invoke is
	    // reached.
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}

	try {
	    // invoke sends the call and waits for the reply; an exception thrown by the server method
	    // surfaces here.
	    ref.invoke(theCall);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    // acquire declares only RemoteException, so any other checked exception is wrapped rather
	    // than rethrown.
	    throw new java.rmi.UnexpectedException ("Unexpected exception", e);
	}

	try {
	    java.io.ObjectInput $in = theCall.getInputStream();
	    java.rmi.Remote $result;

	    // This may be null, because the server returns null when no admin path is configured or
	    // the profile fails validation.
	    $result = (java.rmi.Remote) $in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    // Runs whether reading succeeded or failed, so the call is always released once invoke has
	    // returned.
	    ref.done(theCall);
	}
    }

    public  void configFactory(java.lang.String[] $param_ArrayOf_String_1,
				informix.multitier.bootstrap.Log $param_Log_2)
	throws  java.rmi.RemoteException
    {
	  // Index 1 selects configFactory on the server side.
	  int opnum = 1;
	java.rmi.server.RemoteRef ref = this.ref;
	java.rmi.server.RemoteCall theCall =
	    ref.newCall((java.rmi.server.RemoteObject) this,
			operations,
			opnum,
			interfaceHash);

	try {
	    java.io.ObjectOutput $out = theCall.getOutputStream();

	    $out.writeObject($param_ArrayOf_String_1);
	    // Written after the array, matching the order in which the skeleton reads the two
	    // arguments.
	    $out.writeObject($param_Log_2);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}

	try {
	    ref.invoke(theCall);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException ("Unexpected exception", e);
	}

	// There is no result to read, so the call is released straight after invoke; this line runs
	// only when invoke returns normally.
	ref.done(theCall);
    }

    public  informix.multitier.neweraproxyfactory.NewEraProxy createProxy(informix.multitier.neweraproxyfactory.NewEraProxyFactory $param_NewEraProxyFactory_1)
	throws  informix.multitier.neweraproxyfactory.MaxProxyException, informix.multitier.neweraproxyfactory.NewEraAppServerException, informix.multitier.neweraproxyfactory.NewEraProxyServerException, informix.multitier.neweraproxyfactory.NotNewEraProxyException, java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.InstantiationException, java.rmi.RemoteException
    {
	  // Index 2 selects createProxy.
	  int opnum = 2;
	java.rmi.server.RemoteRef ref = this.ref;
	java.rmi.server.RemoteCall theCall =
	    ref.newCall((java.rmi.server.RemoteObject) this,
			operations,
			opnum,
			interfaceHash);

	try {
	    java.io.ObjectOutput $out = theCall.getOutputStream();

	    $out.writeObject($param_NewEraProxyFactory_1);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}

	try {
	    ref.invoke(theCall);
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
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException ("Unexpected exception", e);
	}

	try {
	    java.io.ObjectInput $in = theCall.getInputStream();
	    informix.multitier.neweraproxyfactory.NewEraProxy $result;

	    // A null result means the server created no proxy, either because the factory was not
	    // configured or because the active table rejected the new proxy.
	    $result = (informix.multitier.neweraproxyfactory.NewEraProxy) $in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(theCall);
	}
    }

    /**
     * Takes no arguments, so no output stream is requested before invoke.
     */
    public  void disableFactory()
	throws  java.rmi.RemoteException
    {
	  // Index 3 selects disableFactory.
	  int opnum = 3;
	java.rmi.server.RemoteRef ref = this.ref;
	java.rmi.server.RemoteCall theCall =
	    ref.newCall((java.rmi.server.RemoteObject) this,
			operations,
			opnum,
			interfaceHash);

	try {
	    ref.invoke(theCall);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException ("Unexpected exception", e);
	}

	ref.done(theCall);
    }

    public  informix.multitier.neweraproxyfactory.ActiveProxyTable getActiveTable()
	throws  java.rmi.RemoteException
    {
	  // Index 4 selects getActiveTable.
	  int opnum = 4;
	java.rmi.server.RemoteRef ref = this.ref;
	java.rmi.server.RemoteCall theCall =
	    ref.newCall((java.rmi.server.RemoteObject) this,
			operations,
			opnum,
			interfaceHash);

	try {
	    ref.invoke(theCall);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException ("Unexpected exception", e);
	}

	try {
	    java.io.ObjectInput $in = theCall.getInputStream();
	    informix.multitier.neweraproxyfactory.ActiveProxyTable $result;

	    $result = (informix.multitier.neweraproxyfactory.ActiveProxyTable) $in.readObject();
	    // This is null after the server's terminate has run, since terminate clears the table
	    // reference.
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(theCall);
	}
    }

    public  java.lang.String getConfig()
	throws  java.rmi.RemoteException
    {
	  // Index 5 selects getConfig.
	  int opnum = 5;
	java.rmi.server.RemoteRef ref = this.ref;
	java.rmi.server.RemoteCall theCall =
	    ref.newCall((java.rmi.server.RemoteObject) this,
			operations,
			opnum,
			interfaceHash);

	try {
	    ref.invoke(theCall);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException ("Unexpected exception", e);
	}

	try {
	    java.io.ObjectInput $in = theCall.getInputStream();
	    java.lang.String $result;

	    $result = (java.lang.String) $in.readObject();
	    // Null until the server has been configured; otherwise it holds the settings separated by
	    // four spaces, without the password.
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(theCall);
	}
    }

    public  java.lang.String getCurrentState()
	throws  java.rmi.RemoteException
    {
	  // Index 6 selects getCurrentState.
	  int opnum = 6;
	java.rmi.server.RemoteRef ref = this.ref;
	java.rmi.server.RemoteCall theCall =
	    ref.newCall((java.rmi.server.RemoteObject) this,
			operations,
			opnum,
			interfaceHash);

	try {
	    ref.invoke(theCall);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException ("Unexpected exception", e);
	}

	try {
	    java.io.ObjectInput $in = theCall.getInputStream();
	    java.lang.String $result;

	    $result = (java.lang.String) $in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(theCall);
	}
    }

    public  void terminate()
	throws  java.rmi.RemoteException
    {
	  // Index 7 selects terminate, which stops every registered proxy on the server and then drops
	  // the table.
	  int opnum = 7;
	java.rmi.server.RemoteRef ref = this.ref;
	java.rmi.server.RemoteCall theCall =
	    ref.newCall((java.rmi.server.RemoteObject) this,
			operations,
			opnum,
			interfaceHash);

	try {
	    ref.invoke(theCall);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException ("Unexpected exception", e);
	}

	ref.done(theCall);
    }

    public  void unregisterProxy(informix.multitier.neweraproxyfactory.NewEraProxy $param_NewEraProxy_1)
	throws  informix.multitier.neweraproxyfactory.NewEraProxyNotFoundException, java.rmi.RemoteException
    {
	  // Index 8 selects unregisterProxy.
	  int opnum = 8;
	java.rmi.server.RemoteRef ref = this.ref;
	java.rmi.server.RemoteCall theCall =
	    ref.newCall((java.rmi.server.RemoteObject) this,
			operations,
			opnum,
			interfaceHash);

	try {
	    java.io.ObjectOutput $out = theCall.getOutputStream();

	    $out.writeObject($param_NewEraProxy_1);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}

	try {
	    ref.invoke(theCall);
	} catch (informix.multitier.neweraproxyfactory.NewEraProxyNotFoundException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException ("Unexpected exception", e);
	}

	// Reached only when invoke returns normally, so the call is not released on the exception
	// paths above.
	ref.done(theCall);
    }

}
