/*
 * Server side of RMI calls on NewEraProxyImpl. dispatch checks the interface hash, uses the
 * operation number to pick init or terminate, reads that method's arguments from the call, calls
 * the local object, and marks the call as returned normally. The operations list and interfaceHash
 * must match NewEraProxyImpl_Stub, because the stub sends the index and the hash that are checked
 * here.
 */
package informix.multitier.neweraproxyfactory;

public final class NewEraProxyImpl_Skel
    implements java.rmi.server.Skeleton
{
    /**
     * Index 0 is init and index 1 is terminate, matching the case labels in dispatch.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("void init(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int, java.lang.String, int, int, int, java.lang.String, informix.multitier.neweraproxyfactory.NewEraProxyFactory)"),
	new java.rmi.server.Operation("void terminate(boolean)")
    };
    
    private static final long interfaceHash = 2938619810373436536L;
    
    public java.rmi.server.Operation[] getOperations() {
	return operations;
    }
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
	throws java.rmi.RemoteException, Exception
    {
	// A stub whose hash differs is refused before any argument is read.
	if (hash != interfaceHash)
	    throw new java.rmi.server.SkeletonMismatchException("Hash mismatch");
	
	informix.multitier.neweraproxyfactory.NewEraProxyImpl server = (informix.multitier.neweraproxyfactory.NewEraProxyImpl) obj;
	switch (opnum) {
	case 0: // init(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int, java.lang.String, int, int, int, java.lang.String, informix.multitier.neweraproxyfactory.NewEraProxyFactory)
	    {
		java.lang.String $param_String_1;
		java.lang.String $param_String_2;
		java.lang.String $param_String_3;
		java.lang.String $param_String_4;
		java.lang.String $param_String_5;
		int $param_int_6;
		java.lang.String $param_String_7;
		int $param_int_8;
		int $param_int_9;
		int $param_int_10;
		java.lang.String $param_String_11;
		informix.multitier.neweraproxyfactory.NewEraProxyFactory $param_NewEraProxyFactory_12;
		// The twelve arguments are read in exactly the order the stub writes them, with readInt
		// for the ints and readObject for the rest, so changing the order or a type on one side
		// corrupts every later value.
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_String_1 = (java.lang.String) in.readObject();
		    $param_String_2 = (java.lang.String) in.readObject();
		    $param_String_3 = (java.lang.String) in.readObject();
		    $param_String_4 = (java.lang.String) in.readObject();
		    $param_String_5 = (java.lang.String) in.readObject();
		    $param_int_6 = in.readInt();
		    $param_String_7 = (java.lang.String) in.readObject();
		    $param_int_8 = in.readInt();
		    $param_int_9 = in.readInt();
		    $param_int_10 = in.readInt();
		    $param_String_11 = (java.lang.String) in.readObject();
		    $param_NewEraProxyFactory_12 = (informix.multitier.neweraproxyfactory.NewEraProxyFactory) in.readObject();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
		} finally {
		    // Released in finally, so the stream is freed even when an argument fails to read;
		    // init only runs after a complete read.
		    call.releaseInputStream();
		}
		// Exceptions from init, such as NewEraAppServerException, leave dispatch unchanged and no
		// result stream is opened.
		server.init($param_String_1, $param_String_2, $param_String_3, $param_String_4, $param_String_5, $param_int_6, $param_String_7, $param_int_8, $param_int_9, $param_int_10, $param_String_11, $param_NewEraProxyFactory_12);
		try {
		    // No value is written for a void method; getResultStream(true) alone tells the stub
		    // the call returned normally.
		    java.io.ObjectOutput out = call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("Error marshaling return", e);
		}
		break;
	    }
	    
	case 1: // terminate(boolean)
	    {
		boolean $param_boolean_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_boolean_1 = in.readBoolean();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
		} finally {
		    call.releaseInputStream();
		}
		server.terminate($param_boolean_1);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("Error marshaling return", e);
		}
		break;
	    }
	    
	default:
	    // Any operation number other than 0 or 1 is rejected.
	    throw new java.rmi.RemoteException("Method number out of range");
	}
    }
}
