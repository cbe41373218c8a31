/*
 * Acts as the client-side proxy for the ResourceController remote interface. Each method sends one
 * call over the RemoteRef held by RemoteStub and returns what the server sent back. Every call
 * follows a fixed order. First, newCall takes the method's index in operations and the interface
 * hash. Next, arguments are written to the call's output stream in declaration order. Then invoke
 * runs, the return value is read back, and done ends the call. Operation indexes, argument order
 * and the hash must agree with ResourceControllerImpl_Skel, which decodes each call by the same
 * index and reads arguments in the same order.
 */
package informix.multitier.bootstrap;

public final class ResourceControllerImpl_Stub
    extends java.rmi.server.RemoteStub
    implements ResourceController, java.rmi.Remote
{
    /**
     * Each entry's index is the operation number passed to newCall. For example,
     * createThread(ThreadGroup, String) is index 6 and reaches case 6 of the skeleton's switch.
     * This table must stay in the same order as the skeleton's.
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
     * Sent with every call through newCall. The skeleton throws SkeletonMismatchException when
     * this value differs from its own.
     */
    private static final long interfaceHash = -8956759589027188118L;

    // constructors
    public ResourceControllerImpl_Stub() {
	// Builds the stub without a RemoteRef; the other constructor supplies the reference that all
	// methods send calls through.
	super();
    }
    /**
     * Every method uses the given reference for newCall, invoke and done.
     */
    public ResourceControllerImpl_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of createThread()
    public java.lang.Thread createThread()
	throws java.rmi.RemoteException
    {
	// Index 0 selects createThread() at the skeleton; there are no arguments, so nothing is
	// written before invoke.
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	// A RemoteException passes through unchanged. Any other exception, checked or unchecked, is
	// wrapped in UnexpectedException, since the interface methods declare only RemoteException.
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	// Reads the returned Thread. A read failure becomes UnmarshalException, and a missing class
	// for the returned object gets its own message. The finally calls done on every path out of
	// this block, after the result has been read or has failed.
	try {
	    java.io.ObjectInput in = call.getInputStream();
	    java.lang.Thread $result = (java.lang.Thread) in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }
    
    // implementation of createThread(Runnable)
    public java.lang.Thread createThread(java.lang.Runnable $param_Runnable_1)
	throws java.rmi.RemoteException
    {
	// Index 1 writes the single Runnable with writeObject. A write failure is raised as
	// MarshalException before invoke is reached.
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
	try {
	    java.io.ObjectOutput out = call.getOutputStream();
	    out.writeObject($param_Runnable_1);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput in = call.getInputStream();
	    java.lang.Thread $result = (java.lang.Thread) in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }
    
    // implementation of createThread(Runnable, String)
    public java.lang.Thread createThread(java.lang.Runnable $param_Runnable_1, java.lang.String $param_String_2)
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
	try {
	    // Writes the Runnable and then the String, the order in which case 2 of the skeleton reads
	    // them; both must be written before invoke.
	    java.io.ObjectOutput out = call.getOutputStream();
	    out.writeObject($param_Runnable_1);
	    out.writeObject($param_String_2);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput in = call.getInputStream();
	    java.lang.Thread $result = (java.lang.Thread) in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }
    
    // implementation of createThread(String)
    public java.lang.Thread createThread(java.lang.String $param_String_1)
	throws java.rmi.RemoteException
    {
	// Index 3 sends only a String. The server picks the overload by index, not by the argument's
	// type, so createThread(String) and createThread(Runnable) reach different cases.
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
	try {
	    java.io.ObjectOutput out = call.getOutputStream();
	    out.writeObject($param_String_1);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput in = call.getInputStream();
	    java.lang.Thread $result = (java.lang.Thread) in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }
    
    // implementation of createThread(ThreadGroup, Runnable)
    public java.lang.Thread createThread(java.lang.ThreadGroup $param_ThreadGroup_1, java.lang.Runnable $param_Runnable_2)
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
	// Writes ThreadGroup and then Runnable for index 4; the skeleton casts the first value read to
	// ThreadGroup, so the order can't change.
	try {
	    java.io.ObjectOutput out = call.getOutputStream();
	    out.writeObject($param_ThreadGroup_1);
	    out.writeObject($param_Runnable_2);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput in = call.getInputStream();
	    java.lang.Thread $result = (java.lang.Thread) in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }
    
    // implementation of createThread(ThreadGroup, Runnable, String)
    public java.lang.Thread createThread(java.lang.ThreadGroup $param_ThreadGroup_1, java.lang.Runnable $param_Runnable_2, java.lang.String $param_String_3)
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
	// Writes three arguments, ThreadGroup, Runnable, String, to match the skeleton's three
	// readObject calls in case 5.
	try {
	    java.io.ObjectOutput out = call.getOutputStream();
	    out.writeObject($param_ThreadGroup_1);
	    out.writeObject($param_Runnable_2);
	    out.writeObject($param_String_3);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput in = call.getInputStream();
	    java.lang.Thread $result = (java.lang.Thread) in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }
    
    // implementation of createThread(ThreadGroup, String)
    public java.lang.Thread createThread(java.lang.ThreadGroup $param_ThreadGroup_1, java.lang.String $param_String_2)
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
	try {
	    java.io.ObjectOutput out = call.getOutputStream();
	    out.writeObject($param_ThreadGroup_1);
	    out.writeObject($param_String_2);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput in = call.getInputStream();
	    java.lang.Thread $result = (java.lang.Thread) in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }
    
    // implementation of createThreadGroup(String)
    public java.lang.ThreadGroup createThreadGroup(java.lang.String $param_String_1)
	throws java.rmi.RemoteException
    {
	// Follows the same sequence as the createThread methods, but the reply is cast to ThreadGroup.
	// A reply of another type fails that cast, and the catch for Exception turns the failure into
	// UnexpectedException.
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
	try {
	    java.io.ObjectOutput out = call.getOutputStream();
	    out.writeObject($param_String_1);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput in = call.getInputStream();
	    java.lang.ThreadGroup $result = (java.lang.ThreadGroup) in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }
    
    // implementation of createThreadGroup(ThreadGroup, String)
    public java.lang.ThreadGroup createThreadGroup(java.lang.ThreadGroup $param_ThreadGroup_1, java.lang.String $param_String_2)
	throws java.rmi.RemoteException
    {
	// Index 8 carries a parent ThreadGroup and a name, written in that order for case 8 of the
	// skeleton.
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
	try {
	    java.io.ObjectOutput out = call.getOutputStream();
	    out.writeObject($param_ThreadGroup_1);
	    out.writeObject($param_String_2);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput in = call.getInputStream();
	    java.lang.ThreadGroup $result = (java.lang.ThreadGroup) in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }
    
    // implementation of setMaxThreadGroups(int)
    public void setMaxThreadGroups(int $param_int_1)
	throws java.rmi.RemoteException
    {
	// Index 9 sends the int with writeInt. A call to setMaxThreadGroups(5) puts the four bytes of
	// 5 on the stream, and the skeleton's readInt gets 5 back.
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
	try {
	    java.io.ObjectOutput out = call.getOutputStream();
	    out.writeInt($param_int_1);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	// With no return value to read, done is called straight after invoke rather than in a finally.
	// It is reached only when the argument write and invoke both succeed.
	ref.done(call);
    }
    
    // implementation of setMaxThreads(int)
    public void setMaxThreads(int $param_int_1)
	throws java.rmi.RemoteException
    {
	// Same as setMaxThreadGroups except for index 10, which the skeleton maps to setMaxThreads.
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
	try {
	    java.io.ObjectOutput out = call.getOutputStream();
	    out.writeInt($param_int_1);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	ref.done(call);
    }
    
    // implementation of terminate()
    public void terminate()
	throws java.rmi.RemoteException
    {
	// Index 11 has no arguments and no result: newCall, invoke, then done.
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	ref.done(call);
    }
    
}
