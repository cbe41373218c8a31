/*
 * Receives remote calls on the server side and turns each one into a local call on a
 * ResourceControllerImpl. The RMI runtime passes dispatch an operation number and an interface
 * hash. Once the hash checks out, the number selects a case. That case reads the arguments from
 * the call's input stream in declaration order, releases that stream, invokes the matching server
 * method and writes any return value to the result stream. The operations table and the hash must
 * match those in ResourceControllerImpl_Stub entry for entry, because the stub sends the array
 * index as the operation number.
 */
package informix.multitier.bootstrap;

public final class ResourceControllerImpl_Skel
    implements java.rmi.server.Skeleton
{
    /**
     * Each entry's index is the operation number used by dispatch's switch. Entries can't be
     * reordered, added or removed unless the stub's table and the case numbers change to match.
     * For example, index 9 is setMaxThreadGroups(int), which case 9 handles.
     */
    private static java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("java.lang.Thread createThread()"),
	new java.rmi.server.Operation("java.lang.Thread createThread(java.lang.Runnable)"),
	new java.rmi.server.Operation("java.lang.Thread createThread(java.lang.Runnable, java.lang.String)"),
	new java.rmi.server.Operation("java.lang.Thread createThread(java.lang.String)"),
	new java.rmi.server.Operation("java.lang.Thread createThread(java.lang.ThreadGroup, java.lang.Runnable)"),
	new java.rmi.server.Operation("java.lang.Thread createThread(java.lang.ThreadGroup, java.lang.Runnable, java.lang.String)"),
	new java.rmi.server.Operation("java.lang.Thread createThread(java.lang.ThreadGroup, java.lang.String)"),
	new java.rmi.server.Operation("java.lang.ThreadGroup createThreadGroup(java.lang.String)"),
	new java.rmi.server.Operation("java.lang.ThreadGroup createThreadGroup(java.lang.ThreadGroup, java.lang.String)"),
	new java.rmi.server.Operation("void setMaxThreadGroups(int)"),
	new java.rmi.server.Operation("void setMaxThreads(int)"),
	new java.rmi.server.Operation("void terminate()")
    };
    
    /**
     * Identifies the whole remote interface and must equal the stub's interfaceHash. The stub
     * sends its own value with every call, and dispatch rejects any other value.
     */
    private static final long interfaceHash = -8956759589027188118L;
    
    /**
     * Returns the shared static table itself, not a copy.
     */
    public java.rmi.server.Operation[] getOperations() {
	return operations;
    }
    
    /**
     * Runs one incoming call; opnum selects the method and hash must equal interfaceHash. Some
     * exceptions are not caught here and propagate to the caller of dispatch: those thrown by the
     * server methods, ClassNotFoundException from readObject and ClassCastException from the
     * argument casts. Only IOExceptions are wrapped, as UnmarshalException while reading arguments
     * and as MarshalException while writing the result.
     */
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
	throws java.rmi.RemoteException, Exception
    {
	// A different hash means the caller uses a different interface definition, so opnum can't be
	// trusted to name the same method here.
	if (hash != interfaceHash)
	    throw new java.rmi.server.SkeletonMismatchException("Hash mismatch");
	
	// This cast throws ClassCastException if the object passed in is not a ResourceControllerImpl.
	informix.multitier.bootstrap.ResourceControllerImpl server =
	    (informix.multitier.bootstrap.ResourceControllerImpl) obj;
	
	switch (opnum) {
	// There are no arguments to read, so the input stream is released at once, before the server
	// method runs.
	case 0: // createThread()
	{
	    call.releaseInputStream();
	    java.lang.Thread $result = server.createThread();
	
	    try {
		// Passing true marks the reply as a normal return rather than an exceptional one; the
		// returned Thread is then written with writeObject.
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}
	
	case 1: // createThread(java.lang.Runnable)
	{
	    java.lang.Runnable $param_Runnable_1;
	
	    // Arguments are read in the order the stub writes them. The finally releases the input
	    // stream whether reading succeeds or fails, and always before the server method is called.
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_Runnable_1 = (java.lang.Runnable) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.Thread $result = server.createThread($param_Runnable_1);
	
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}
	
	// Reads the Runnable first and the String second, the order the stub writes them. Swapping the
	// two reads would make the casts fail.
	case 2: // createThread(java.lang.Runnable, java.lang.String)
	{
	    java.lang.Runnable $param_Runnable_1;
	    java.lang.String $param_String_2;
	
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_Runnable_1 = (java.lang.Runnable) in.readObject();
		$param_String_2 = (java.lang.String) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.Thread $result = server.createThread($param_Runnable_1, $param_String_2);
	
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}
	
	case 3: // createThread(java.lang.String)
	{
	    java.lang.String $param_String_1;
	
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_String_1 = (java.lang.String) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.Thread $result = server.createThread($param_String_1);
	
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}
	
	// Follows the same pattern with two arguments, read as ThreadGroup and then Runnable.
	case 4: // createThread(java.lang.ThreadGroup, java.lang.Runnable)
	{
	    java.lang.ThreadGroup $param_ThreadGroup_1;
	    java.lang.Runnable $param_Runnable_2;
	
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_ThreadGroup_1 = (java.lang.ThreadGroup) in.readObject();
		$param_Runnable_2 = (java.lang.Runnable) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.Thread $result = server.createThread($param_ThreadGroup_1, $param_Runnable_2);
	
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}
	
	// Reads three values in a row, ThreadGroup, Runnable, String, matching the three writeObject
	// calls the stub makes for index 5.
	case 5: // createThread(java.lang.ThreadGroup, java.lang.Runnable, java.lang.String)
	{
	    java.lang.ThreadGroup $param_ThreadGroup_1;
	    java.lang.Runnable $param_Runnable_2;
	    java.lang.String $param_String_3;
	
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_ThreadGroup_1 = (java.lang.ThreadGroup) in.readObject();
		$param_Runnable_2 = (java.lang.Runnable) in.readObject();
		$param_String_3 = (java.lang.String) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.Thread $result = server.createThread($param_ThreadGroup_1, $param_Runnable_2, $param_String_3);
	
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}
	
	case 6: // createThread(java.lang.ThreadGroup, java.lang.String)
	{
	    java.lang.ThreadGroup $param_ThreadGroup_1;
	    java.lang.String $param_String_2;
	
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_ThreadGroup_1 = (java.lang.ThreadGroup) in.readObject();
		$param_String_2 = (java.lang.String) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.Thread $result = server.createThread($param_ThreadGroup_1, $param_String_2);
	
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}
	
	// Cases 7 and 8 return a ThreadGroup instead of a Thread, but otherwise follow the same
	// sequence: read, release, call, write.
	case 7: // createThreadGroup(java.lang.String)
	{
	    java.lang.String $param_String_1;
	
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_String_1 = (java.lang.String) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.ThreadGroup $result = server.createThreadGroup($param_String_1);
	
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}
	
	case 8: // createThreadGroup(java.lang.ThreadGroup, java.lang.String)
	{
	    java.lang.ThreadGroup $param_ThreadGroup_1;
	    java.lang.String $param_String_2;
	
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_ThreadGroup_1 = (java.lang.ThreadGroup) in.readObject();
		$param_String_2 = (java.lang.String) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.ThreadGroup $result = server.createThreadGroup($param_ThreadGroup_1, $param_String_2);
	
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}
	
	// A primitive int argument travels through readInt, matching the stub's writeInt, rather than
	// as an object. A call to setMaxThreadGroups(5) reads 5 here and passes it straight to the
	// server.
	case 9: // setMaxThreadGroups(int)
	{
	    int $param_int_1;
	
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.setMaxThreadGroups($param_int_1);
	
	    // For void methods the result stream is still requested so the caller gets a normal-return
	    // reply, even though nothing is written to it.
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}
	
	case 10: // setMaxThreads(int)
	{
	    int $param_int_1;
	
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("Error unmarshaling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.setMaxThreads($param_int_1);
	
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}
	
	// terminate takes no arguments, so, as in case 0, the input stream is released before the
	// call.
	case 11: // terminate()
	{
	    call.releaseInputStream();
	    server.terminate();
	
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling return", e);
	    }
	    break;
	}
	
	// Any opnum outside 0 to 11 is rejected; 11 is the last index of operations.
	default:
	    throw new java.rmi.RemoteException("Method number out of range");
	}
    }
}
