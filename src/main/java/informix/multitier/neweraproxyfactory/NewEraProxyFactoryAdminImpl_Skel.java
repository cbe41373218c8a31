/*
 * Receives remote calls for the admin factory on the server side and routes each one to a
 * NewEraProxyFactoryAdminImpl. dispatch first compares the caller's interface hash, then selects a
 * case by operation number. Each case reads that operation's arguments from the call's input
 * stream, releases the stream, invokes the matching method and opens the result stream, writing a
 * value only for methods that return one. The operation numbers are positions in the operations
 * array, so this list and the stub's list must keep the same nine signatures in the same order.
 * Exceptions thrown by the target method are not caught here and leave dispatch unchanged.
 */
package informix.multitier.neweraproxyfactory;

public final class NewEraProxyFactoryAdminImpl_Skel implements java.rmi.server.Skeleton
{
    /**
     * The index of each entry is the opnum the stub sends, so inserting or reordering an entry
     * here without the same change in the stub routes calls to the wrong method.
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
     * Must hold the same value as the stub's interfaceHash, or dispatch refuses every call.
     */
    private static final long interfaceHash = 8366066630117097021L;

    public java.rmi.server.Operation[] getOperations()
    {
	return operations;
    }

    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall theCall,
			 int opnum, long hash)
	throws java.rmi.RemoteException, java.lang.Exception
    {
	// Rejects a call from a stub whose operation list differs from this one before any argument is
	// read.
	if (hash != interfaceHash)
	    throw new java.rmi.server.SkeletonMismatchException("Hash mismatch");

	// The cast assumes the exported object is the admin implementation; any other remote object
	// fails here with a ClassCastException.
	NewEraProxyFactoryAdminImpl obj2 = (NewEraProxyFactoryAdminImpl) obj;

	switch (opnum) {
	case 0:
	{
	    informix.multitier.authentication.UserProfile $param_UserProfile_1;
	    java.rmi.Remote $result;
	    {
		try {
		    java.io.ObjectInput $in = theCall.getInputStream();

		    $param_UserProfile_1 = (informix.multitier.authentication.UserProfile) $in.readObject();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
		} finally {
		    // Released in finally so the stream is freed even when unmarshaling fails, and always
		    // before the method runs and the result stream is opened.
		    theCall.releaseInputStream();
		}
	    }
	    // acquire returns null when the PASSPATH property is unset or validation fails, and that
	    // null is written back as the result.
	    $result = obj2.acquire($param_UserProfile_1);
	    try {
		// Passing true marks a normal return; an exception thrown by the method above skips this
		// step entirely.
		java.io.ObjectOutput $out = theCall.getResultStream(true);

		$out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}

	case 1:
	{
	    java.lang.String[] $param_ArrayOf_String_1;
	    informix.multitier.bootstrap.Log $param_Log_2;
	    {
		try {
		    java.io.ObjectInput $in = theCall.getInputStream();

		    $param_ArrayOf_String_1 = (java.lang.String[]) $in.readObject();
		    $param_Log_2 = (informix.multitier.bootstrap.Log) $in.readObject();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
		} finally {
		    theCall.releaseInputStream();
		}
	    }
	    // configFactory sets nothing unless exactly twelve strings arrive, yet it still returns
	    // normally, so the caller cannot tell the two outcomes apart.
	    obj2.configFactory($param_ArrayOf_String_1, $param_Log_2);
	    try {
		// No value is written; opening the result stream is what signals that the call completed.
		java.io.ObjectOutput $out = theCall.getResultStream(true);

	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}

	case 2:
	{
	    informix.multitier.neweraproxyfactory.NewEraProxyFactory $param_NewEraProxyFactory_1;
	    informix.multitier.neweraproxyfactory.NewEraProxy $result;
	    {
		try {
		    java.io.ObjectInput $in = theCall.getInputStream();

		    $param_NewEraProxyFactory_1 = (informix.multitier.neweraproxyfactory.NewEraProxyFactory) $in.readObject();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
		} finally {
		    theCall.releaseInputStream();
		}
	    }
	    // createProxy returns null when the factory is unconfigured or the table rejects the
	    // proxy; its checked exceptions propagate out of dispatch.
	    $result = obj2.createProxy($param_NewEraProxyFactory_1);
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);

		$out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}

	case 3:
	{
	    // This operation takes no arguments, so the input stream is released at once.
	    theCall.releaseInputStream();
	    obj2.disableFactory();
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);

	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}

	case 4:
	{
	    informix.multitier.neweraproxyfactory.ActiveProxyTable $result;
	    theCall.releaseInputStream();
	    // After terminate has run, the table reference is null and null is what gets returned.
	    $result = obj2.getActiveTable();
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);

		$out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}

	case 5:
	{
	    java.lang.String $result;
	    theCall.releaseInputStream();
	    // Returns null until configFactory has succeeded once.
	    $result = obj2.getConfig();
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);

		$out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}

	case 6:
	{
	    java.lang.String $result;
	    theCall.releaseInputStream();
	    // Always yields the same fixed text, whatever the factory's state.
	    $result = obj2.getCurrentState();
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);

		$out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}

	case 7:
	{
	    theCall.releaseInputStream();
	    obj2.terminate();
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);

	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}

	case 8:
	{
	    informix.multitier.neweraproxyfactory.NewEraProxy $param_NewEraProxy_1;
	    {
		try {
		    java.io.ObjectInput $in = theCall.getInputStream();

		    $param_NewEraProxy_1 = (informix.multitier.neweraproxyfactory.NewEraProxy) $in.readObject();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
		} finally {
		    theCall.releaseInputStream();
		}
	    }
	    // NewEraProxyNotFoundException propagates from here when the proxy's key is not in the
	    // table.
	    obj2.unregisterProxy($param_NewEraProxy_1);
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);

	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}

	default:
	    // Any opnum outside 0 through 8 ends up here.
	    throw new java.rmi.RemoteException("Method number out of range");
	}
    }
}
