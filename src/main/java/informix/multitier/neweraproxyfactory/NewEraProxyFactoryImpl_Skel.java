/*
 * Server side of the RMI call path for NewEraProxyFactoryImpl. dispatch checks the interface hash,
 * reads the arguments for the operation number sent by the matching stub, calls the method on the
 * local object, then writes the result back. The operations list and interfaceHash must match
 * those in NewEraProxyFactoryImpl_Stub, because the stub sends an index into that list together
 * with the hash checked here. Exceptions thrown by the server methods pass out of dispatch
 * unchanged.
 */
package informix.multitier.neweraproxyfactory;

public final class NewEraProxyFactoryImpl_Skel
    implements java.rmi.server.Skeleton
{
    /**
     * The order fixes the operation numbers: index 0 is createProxy, 1 getAdmin, 2 isDisable and 3
     * unregisterProxy, matching the case labels in dispatch.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("informix.multitier.neweraproxyfactory.NewEraProxy createProxy()"),
	new java.rmi.server.Operation("informix.multitier.bootstrap.RemoteFactoryAdmin getAdmin(informix.multitier.authentication.UserProfile)"),
	new java.rmi.server.Operation("boolean isDisable()"),
	new java.rmi.server.Operation("void unregisterProxy(informix.multitier.neweraproxyfactory.NewEraProxy)")
    };
    
    private static final long interfaceHash = 7557659563075951267L;
    
    public java.rmi.server.Operation[] getOperations() {
	return operations;
    }
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
	throws java.rmi.RemoteException, Exception
    {
	// A call whose hash differs is refused before any argument is read.
	if (hash != interfaceHash)
	    throw new java.rmi.server.SkeletonMismatchException("Hash mismatch");
	
	informix.multitier.neweraproxyfactory.NewEraProxyFactoryImpl server = (informix.multitier.neweraproxyfactory.NewEraProxyFactoryImpl) obj;
	switch (opnum) {
	case 0: // createProxy()
	    {
		// createProxy takes no arguments, so the input stream is released before the server method
		// runs.
		call.releaseInputStream();
		informix.multitier.neweraproxyfactory.NewEraProxy $result = server.createProxy();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("Error marshaling return", e);
		}
		break;
	    }
	    
	case 1: // getAdmin(informix.multitier.authentication.UserProfile)
	    {
		informix.multitier.authentication.UserProfile $param_UserProfile_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_UserProfile_1 = (informix.multitier.authentication.UserProfile) in.readObject();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
		} finally {
		    // Releasing in finally frees the input stream even when reading the profile fails, and
		    // the server method only runs after a complete read.
		    call.releaseInputStream();
		}
		informix.multitier.bootstrap.RemoteFactoryAdmin $result = server.getAdmin($param_UserProfile_1);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("Error marshaling return", e);
		}
		break;
	    }
	    
	case 2: // isDisable()
	    {
		call.releaseInputStream();
		boolean $result = server.isDisable();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeBoolean($result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("Error marshaling return", e);
		}
		break;
	    }
	    
	case 3: // unregisterProxy(informix.multitier.neweraproxyfactory.NewEraProxy)
	    {
		informix.multitier.neweraproxyfactory.NewEraProxy $param_NewEraProxy_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_NewEraProxy_1 = (informix.multitier.neweraproxyfactory.NewEraProxy) in.readObject();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
		} finally {
		    call.releaseInputStream();
		}
		server.unregisterProxy($param_NewEraProxy_1);
		try {
		    // A void method writes nothing, but getResultStream(true) still has to be called so
		    // the caller learns the call returned normally.
		    java.io.ObjectOutput out = call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("Error marshaling return", e);
		}
		break;
	    }
	    
	default:
	    // Any operation number outside 0 to 3 is rejected.
	    throw new java.rmi.RemoteException("Method number out of range");
	}
    }
}
