/*
 * Client side of RMI calls on a NewEraProxyImpl. init and terminate each open a call with their
 * operation number and the shared interfaceHash, write their arguments, invoke, then release the
 * call with done. The operations list and hash must match NewEraProxyImpl_Skel, which dispatches
 * on the same index.
 */
package informix.multitier.neweraproxyfactory;

public final class NewEraProxyImpl_Stub
    extends java.rmi.server.RemoteStub
    implements informix.multitier.neweraproxyfactory.NewEraProxy, java.rmi.Remote
{
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("void init(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int, java.lang.String, int, int, int, java.lang.String, informix.multitier.neweraproxyfactory.NewEraProxyFactory)"),
	new java.rmi.server.Operation("void terminate(boolean)")
    };
    
    private static final long interfaceHash = 2938619810373436536L;
    
    public NewEraProxyImpl_Stub()
    {
	super();
    }
    
    public NewEraProxyImpl_Stub(java.rmi.server.RemoteRef ref)
    {
	super(ref);
    }
    
    public void init(java.lang.String $param_String_1, java.lang.String $param_String_2, java.lang.String $param_String_3, java.lang.String $param_String_4, java.lang.String $param_String_5, int $param_int_6, java.lang.String $param_String_7, int $param_int_8, int $param_int_9, int $param_int_10, java.lang.String $param_String_11, informix.multitier.neweraproxyfactory.NewEraProxyFactory $param_NewEraProxyFactory_12)
	throws informix.multitier.neweraproxyfactory.NewEraAppServerException, informix.multitier.neweraproxyfactory.NewEraProxyServerException, java.rmi.RemoteException
    {
	try {
	    java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 0, interfaceHash);
	    try {
		// Arguments are written in parameter order, with writeInt for the int parameters; the
		// skeleton reads them back in the same order, so both sides must change together.
		java.io.ObjectOutput out = call.getOutputStream();
		out.writeObject($param_String_1);
		out.writeObject($param_String_2);
		out.writeObject($param_String_3);
		out.writeObject($param_String_4);
		out.writeObject($param_String_5);
		out.writeInt($param_int_6);
		out.writeObject($param_String_7);
		out.writeInt($param_int_8);
		out.writeInt($param_int_9);
		out.writeInt($param_int_10);
		out.writeObject($param_String_11);
		out.writeObject($param_NewEraProxyFactory_12);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("Error marshaling arguments", e);
	    }
	    try {
		// NewEraAppServerException and NewEraProxyServerException from the remote init are
		// rethrown as they are; any other non-remote exception becomes UnexpectedException.
		ref.invoke(call);
	    } catch (informix.multitier.neweraproxyfactory.NewEraAppServerException e) {
		throw e;
	    } catch (informix.multitier.neweraproxyfactory.NewEraProxyServerException e) {
		throw e;
	    } catch (java.rmi.RemoteException e) {
		throw e;
	    } catch (Exception e) {
		throw new java.rmi.UnexpectedException("Unexpected exception", e);
	    }
	    // done is reached only when invoke returns normally, and since a void method has nothing
	    // to read back, it follows invoke directly.
	    ref.done(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	}
    }
    
    public void terminate(boolean $param_boolean_1)
	throws java.rmi.RemoteException
    {
	try {
	    // Operation 1 selects terminate in the skeleton's switch.
	    java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 1, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		// The flag is passed straight to NewEraProxyImpl.terminate, where true chooses the orderly
		// path and false the abortive one.
		out.writeBoolean($param_boolean_1);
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
	    ref.done(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	}
    }
}
