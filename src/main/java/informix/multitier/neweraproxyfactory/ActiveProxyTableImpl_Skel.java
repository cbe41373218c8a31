/*
 * Server-side RMI dispatcher for ActiveProxyTableImpl: dispatch receives an operation number and
 * interface hash, reads that operation's arguments from the call, runs the matching method on the
 * target object and writes its result back. Operation numbers are positions in the operations
 * array, which must list the methods in the same order as ActiveProxyTableImpl_Stub, so opnum 4 is
 * lookup on both ends. The call's input stream is released before each server method runs, and the
 * result stream is opened only after the method returns.
 */
package informix.multitier.neweraproxyfactory;

public final class ActiveProxyTableImpl_Skel implements java.rmi.server.Skeleton
{
    /**
     * Must equal the stub's value; any other hash makes dispatch throw SkeletonMismatchException
     * before the target is touched.
     */
    private static final long interfaceHash = 4526978018047819942L;

    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("boolean addProxy(java.lang.String, informix.multitier.neweraproxyfactory.NewEraProxy)"),
	new java.rmi.server.Operation("java.util.Enumeration enumerateKeys()"),
	new java.rmi.server.Operation("java.util.Enumeration enumerateProxies()"),
	new java.rmi.server.Operation("int getNumProxies()"),
	new java.rmi.server.Operation("java.rmi.Remote lookup(java.lang.String)"),
	new java.rmi.server.Operation("void removeProxy(java.lang.String)"),
    };

    public java.rmi.server.Operation[] getOperations() {
	return operations;
    }

    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
	throws java.rmi.RemoteException, Exception
    {
	if (hash != interfaceHash)
	    throw new java.rmi.server.SkeletonMismatchException("Hash mismatch");

	ActiveProxyTableImpl server = (ActiveProxyTableImpl) obj;
	switch (opnum) {

	case 0:
	    {
		String $key$1;
		NewEraProxy $proxy$1;
		try {
		    java.io.ObjectInput $in$ = call.getInputStream();
		    $key$1 = (String) $in$.readObject();
		    $proxy$1 = (NewEraProxy) $in$.readObject();
		} catch (java.io.IOException $e$) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments", $e$);
		} finally {
		    // Released in finally so the input side of the call is freed even when reading fails;
		    // readObject's ClassNotFoundException is not wrapped here and leaves dispatch as it
		    // is.
		    call.releaseInputStream();
		}
		boolean $result = server.addProxy($key$1, $proxy$1);
		try {
		    // Passing true marks a normal return, so the stub reads a plain boolean next.
		    java.io.ObjectOutput $out$ = call.getResultStream(true);
		    $out$.writeBoolean($result);
		} catch (java.io.IOException $e$) {
		    throw new java.rmi.MarshalException("Error marshaling return", $e$);
		}

		break;
	    }

	case 1:
	    {
		// There are no arguments to read, so the input stream is released at once.
		call.releaseInputStream();
		java.util.Enumeration $result = server.enumerateKeys();
		try {
		    java.io.ObjectOutput $out$ = call.getResultStream(true);
		    $out$.writeObject($result);
		} catch (java.io.IOException $e$) {
		    throw new java.rmi.MarshalException("Error marshaling return", $e$);
		}

		break;
	    }

	case 2:
	    {
		call.releaseInputStream();
		java.util.Enumeration $result = server.enumerateProxies();
		try {
		    java.io.ObjectOutput $out$ = call.getResultStream(true);
		    $out$.writeObject($result);
		} catch (java.io.IOException $e$) {
		    throw new java.rmi.MarshalException("Error marshaling return", $e$);
		}

		break;
	    }

	case 3:
	    {
		call.releaseInputStream();
		int $result = server.getNumProxies();
		try {
		    java.io.ObjectOutput $out$ = call.getResultStream(true);
		    $out$.writeInt($result);
		} catch (java.io.IOException $e$) {
		    throw new java.rmi.MarshalException("Error marshaling return", $e$);
		}

		break;
	    }

	case 4:
	    {
		String $key$2;
		try {
		    java.io.ObjectInput $in$ = call.getInputStream();
		    $key$2 = (String) $in$.readObject();
		} catch (java.io.IOException $e$) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments", $e$);
		} finally {
		    call.releaseInputStream();
		}
		java.rmi.Remote $result = server.lookup($key$2);
		try {
		    java.io.ObjectOutput $out$ = call.getResultStream(true);
		    $out$.writeObject($result);
		} catch (java.io.IOException $e$) {
		    throw new java.rmi.MarshalException("Error marshaling return", $e$);
		}

		break;
	    }

	case 5:
	    {
		String $key$3;
		try {
		    java.io.ObjectInput $in$ = call.getInputStream();
		    $key$3 = (String) $in$.readObject();
		} catch (java.io.IOException $e$) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments", $e$);
		} finally {
		    call.releaseInputStream();
		}
		server.removeProxy($key$3);
		try {
		    // Opening the result stream with nothing written still sends a normal void return; the
		    // stub reads nothing back.
		    java.io.ObjectOutput $out$ = call.getResultStream(true);
		} catch (java.io.IOException $e$) {
		    throw new java.rmi.MarshalException("Error marshaling return", $e$);
		}

		break;
	    }

	default:
	    // Reached for any opnum outside 0 to 5.
	    throw new java.rmi.RemoteException("Method number out of range");
	}
    }
}
