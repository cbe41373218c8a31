/*
 * Server-side RMI dispatcher for factory administrators: dispatch checks the interface hash, casts
 * the target to RemoteFactoryAdminImpl, reads the arguments for the operation number, calls the
 * matching method and writes any return value to the result stream. The six signatures and their
 * order must stay identical to RemoteFactoryAdminImpl_Stub, since the number the stub sends is an
 * index into this table.
 */
package informix.multitier.bootstrap;

public final class RemoteFactoryAdminImpl_Skel implements java.rmi.server.Skeleton
{
    /**
     * Index 0 is acquire and index 5 is terminate; a stub call with number 3 therefore runs
     * getConfig.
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
     * Shared with RemoteFactoryAdminImpl_Stub; any other value fails with
     * SkeletonMismatchException before the target is touched.
     */
    private static final long interfaceHash = -8397183723784121392L;
    
    public java.rmi.server.Operation[] getOperations() {
	return operations;
    }
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall theCall, int opnum, long hash)
	throws java.rmi.RemoteException, java.lang.Exception
    {
	if (hash != interfaceHash)
	    throw new java.rmi.server.SkeletonMismatchException("Hash mismatch");
	
	// The cast accepts any concrete subclass, so the abstract methods run in whichever subclass
	// was exported.
	informix.multitier.bootstrap.RemoteFactoryAdminImpl server = (informix.multitier.bootstrap.RemoteFactoryAdminImpl) obj;
	
	switch (opnum) {
	case 0: {
	    informix.multitier.authentication.UserProfile $param_UserProfile_1;
	    
	    try {
		java.io.ObjectInput theObjectInput = theCall.getInputStream();
		$param_UserProfile_1 = (informix.multitier.authentication.UserProfile)theObjectInput.readObject();
	    } catch (java.io.IOException $e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling arguments", $e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    
	    // In RemoteFactoryAdminImpl, acquire returns the target itself without checking the
	    // profile, and that reference is written back as the call's result.
	    java.rmi.Remote $result = server.acquire($param_UserProfile_1);
	    
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);
		$out.writeObject($result);
	    } catch (java.io.IOException $e) {
		throw new java.rmi.MarshalException("Error marshaling return", $e);
	    }
	    break;
	}
	    
	case 1: {
	    java.lang.String[] $param_arrayOf_String_1;
	    informix.multitier.bootstrap.Log $param_Log_2;
	    
	    try {
		java.io.ObjectInput theObjectInput = theCall.getInputStream();
		// The array is read before the Log because the stub writes them in that order; swapping
		// either side would fail the casts.
		$param_arrayOf_String_1 = (java.lang.String[])theObjectInput.readObject();
		$param_Log_2 = (informix.multitier.bootstrap.Log)theObjectInput.readObject();
	    } catch (java.io.IOException $e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling arguments", $e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    
	    server.configFactory($param_arrayOf_String_1, $param_Log_2);
	    
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);
	    } catch (java.io.IOException $e) {
		throw new java.rmi.MarshalException("Error marshaling return", $e);
	    }
	    break;
	}
	    
	case 2: {
	    theCall.releaseInputStream();
	    
	    // In RemoteFactoryAdminImpl this only sets disableFlag, which isDisable then reports.
	    server.disableFactory();
	    
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);
	    } catch (java.io.IOException $e) {
		throw new java.rmi.MarshalException("Error marshaling return", $e);
	    }
	    break;
	}
	    
	case 3: {
	    theCall.releaseInputStream();
	    
	    java.lang.String $result = server.getConfig();
	    
	    try {
		// Unlike the void cases, the returned configuration string is serialized after the
		// normal-return marker; a null result is written as null.
		java.io.ObjectOutput $out = theCall.getResultStream(true);
		$out.writeObject($result);
	    } catch (java.io.IOException $e) {
		throw new java.rmi.MarshalException("Error marshaling return", $e);
	    }
	    break;
	}
	    
	case 4: {
	    theCall.releaseInputStream();
	    
	    java.lang.String $result = server.getCurrentState();
	    
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);
		$out.writeObject($result);
	    } catch (java.io.IOException $e) {
		throw new java.rmi.MarshalException("Error marshaling return", $e);
	    }
	    break;
	}
	    
	case 5: {
	    theCall.releaseInputStream();
	    
	    server.terminate();
	    
	    try {
		java.io.ObjectOutput $out = theCall.getResultStream(true);
	    } catch (java.io.IOException $e) {
		throw new java.rmi.MarshalException("Error marshaling return", $e);
	    }
	    break;
	}
	    
	// Operation numbers outside 0 to 5 end here.
	default:
	    throw new java.rmi.RemoteException("Method number out of range");
	}
    }
}
