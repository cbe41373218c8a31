/*
 * Client-side RMI proxy for a remote ActiveProxyTable: each method opens a call on the remote
 * reference with its operation number and the shared interface hash, writes its arguments,
 * invokes, reads the result and releases the call with done. RemoteException from invoke passes
 * through unchanged, and other exceptions are wrapped in UnexpectedException. Failures while
 * writing arguments become MarshalException, and failures while reading results become
 * UnmarshalException. The numbers 0 to 5 are positions in operations and must match the skeleton's
 * switch cases.
 */
package informix.multitier.neweraproxyfactory;

public final class ActiveProxyTableImpl_Stub extends java.rmi.server.RemoteStub
    implements ActiveProxyTable, java.rmi.Remote
{
    /**
     * Sent with every call and checked by the skeleton, and if it differs from
     * ActiveProxyTableImpl_Skel's value the server rejects the call.
     */
    private static final long interfaceHash = 4526978018047819942L;

    /**
     * The index in this array is the operation number passed to newCall (lookup is 4, for
     * example), so the order must match the skeleton's array and switch.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("boolean addProxy(java.lang.String, informix.multitier.neweraproxyfactory.NewEraProxy)"),
	new java.rmi.server.Operation("java.util.Enumeration enumerateKeys()"),
	new java.rmi.server.Operation("java.util.Enumeration enumerateProxies()"),
	new java.rmi.server.Operation("int getNumProxies()"),
	new java.rmi.server.Operation("java.rmi.Remote lookup(java.lang.String)"),
	new java.rmi.server.Operation("void removeProxy(java.lang.String)"),
    };

    /**
     * Leaves ref unset; used when the stub is rebuilt by deserialization, which restores the
     * reference afterwards.
     */
    public ActiveProxyTableImpl_Stub() {}

    /**
     * Binds the stub to the remote reference through which every call is sent.
     */
    public ActiveProxyTableImpl_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }

    public boolean addProxy(String key, NewEraProxy proxy)
	throws java.rmi.RemoteException
    {
	    // Local copy of the inherited ref, used for the newCall, invoke and done of this one call.
	    java.rmi.server.RemoteRef $ref$ = ref;
	    java.rmi.server.RemoteCall $call$ =
		$ref$.newCall(this, operations, 0, interfaceHash);
	    try {
		java.io.ObjectOutput $out$ = $call$.getOutputStream();
		$out$.writeObject(key);
		// Key is written first, then proxy, the order in which the skeleton's case 0 reads them.
		$out$.writeObject(proxy);
	    } catch (java.io.IOException $e$) {
		throw new java.rmi.MarshalException("Error marshaling arguments", $e$);
	    }
	    try {
		$ref$.invoke($call$);
	    } catch (java.rmi.RemoteException $e$) {
		// RemoteException is rethrown as it is, while any other exception from invoke is wrapped.
		throw $e$;
	    } catch (Exception $e$) {
		throw new java.rmi.UnexpectedException("Unexpected exception", $e$);
	    }
	    try {
		java.io.ObjectInput $in$ = $call$.getInputStream();
		// Read with readBoolean to match the skeleton's writeBoolean.
		boolean $result$ = $in$.readBoolean();
		return $result$;
	    } catch (java.io.IOException $e$) {
		throw new java.rmi.UnmarshalException("Error unmarshaling return", $e$);
	    } catch (Exception $e$) {
		throw new java.rmi.UnexpectedException("Unexpected exception", $e$);
	    } finally {
		// done sits in finally so the call is released even when reading the result fails.
		$ref$.done($call$);
	    }
    }

    public java.util.Enumeration enumerateKeys()
	throws java.rmi.RemoteException
    {
	    java.rmi.server.RemoteRef $ref$ = ref;
	    java.rmi.server.RemoteCall $call$ =
		$ref$.newCall(this, operations, 1, interfaceHash);
	    // There are no arguments, so nothing is written before invoke.
	    try {
		$ref$.invoke($call$);
	    } catch (java.rmi.RemoteException $e$) {
		throw $e$;
	    } catch (Exception $e$) {
		throw new java.rmi.UnexpectedException("Unexpected exception", $e$);
	    }
	    try {
		java.io.ObjectInput $in$ = $call$.getInputStream();
		// The skeleton writes the server's Enumeration with writeObject, so that object's class
		// must be loadable here or ClassNotFoundException becomes UnmarshalException.
		java.util.Enumeration $result$ = (java.util.Enumeration) $in$.readObject();
		return $result$;
	    } catch (java.io.IOException $e$) {
		throw new java.rmi.UnmarshalException("Error unmarshaling return", $e$);
	    } catch (ClassNotFoundException $e$) {
		throw new java.rmi.UnmarshalException("Return value class not found", $e$);
	    } catch (Exception $e$) {
		throw new java.rmi.UnexpectedException("Unexpected exception", $e$);
	    } finally {
		$ref$.done($call$);
	    }
    }

    public java.util.Enumeration enumerateProxies()
	throws java.rmi.RemoteException
    {
	    java.rmi.server.RemoteRef $ref$ = ref;
	    java.rmi.server.RemoteCall $call$ =
		$ref$.newCall(this, operations, 2, interfaceHash);
	    try {
		$ref$.invoke($call$);
	    } catch (java.rmi.RemoteException $e$) {
		throw $e$;
	    } catch (Exception $e$) {
		throw new java.rmi.UnexpectedException("Unexpected exception", $e$);
	    }
	    try {
		java.io.ObjectInput $in$ = $call$.getInputStream();
		java.util.Enumeration $result$ = (java.util.Enumeration) $in$.readObject();
		return $result$;
	    } catch (java.io.IOException $e$) {
		throw new java.rmi.UnmarshalException("Error unmarshaling return", $e$);
	    } catch (ClassNotFoundException $e$) {
		throw new java.rmi.UnmarshalException("Return value class not found", $e$);
	    } catch (Exception $e$) {
		throw new java.rmi.UnexpectedException("Unexpected exception", $e$);
	    } finally {
		$ref$.done($call$);
	    }
    }

    public int getNumProxies()
	throws java.rmi.RemoteException
    {
	    java.rmi.server.RemoteRef $ref$ = ref;
	    java.rmi.server.RemoteCall $call$ =
		$ref$.newCall(this, operations, 3, interfaceHash);
	    try {
		$ref$.invoke($call$);
	    } catch (java.rmi.RemoteException $e$) {
		throw $e$;
	    } catch (Exception $e$) {
		throw new java.rmi.UnexpectedException("Unexpected exception", $e$);
	    }
	    try {
		java.io.ObjectInput $in$ = $call$.getInputStream();
		// readInt pairs with the skeleton's writeInt.
		int $result$ = $in$.readInt();
		return $result$;
	    } catch (java.io.IOException $e$) {
		throw new java.rmi.UnmarshalException("Error unmarshaling return", $e$);
	    } catch (Exception $e$) {
		throw new java.rmi.UnexpectedException("Unexpected exception", $e$);
	    } finally {
		$ref$.done($call$);
	    }
    }

    public java.rmi.Remote lookup(String key)
	throws java.rmi.RemoteException
    {
	    java.rmi.server.RemoteRef $ref$ = ref;
	    java.rmi.server.RemoteCall $call$ =
		$ref$.newCall(this, operations, 4, interfaceHash);
	    try {
		java.io.ObjectOutput $out$ = $call$.getOutputStream();
		$out$.writeObject(key);
	    } catch (java.io.IOException $e$) {
		throw new java.rmi.MarshalException("Error marshaling arguments", $e$);
	    }
	    try {
		$ref$.invoke($call$);
	    } catch (java.rmi.RemoteException $e$) {
		throw $e$;
	    } catch (Exception $e$) {
		throw new java.rmi.UnexpectedException("Unexpected exception", $e$);
	    }
	    try {
		java.io.ObjectInput $in$ = $call$.getInputStream();
		// When the key is absent from the server's Hashtable, get returns null and null comes back
		// here.
		java.rmi.Remote $result$ = (java.rmi.Remote) $in$.readObject();
		return $result$;
	    } catch (java.io.IOException $e$) {
		throw new java.rmi.UnmarshalException("Error unmarshaling return", $e$);
	    } catch (ClassNotFoundException $e$) {
		throw new java.rmi.UnmarshalException("Return value class not found", $e$);
	    } catch (Exception $e$) {
		throw new java.rmi.UnexpectedException("Unexpected exception", $e$);
	    } finally {
		$ref$.done($call$);
	    }
    }

    public void removeProxy(String key)
	throws java.rmi.RemoteException
    {
	    java.rmi.server.RemoteRef $ref$ = ref;
	    java.rmi.server.RemoteCall $call$ =
		$ref$.newCall(this, operations, 5, interfaceHash);
	    try {
		java.io.ObjectOutput $out$ = $call$.getOutputStream();
		$out$.writeObject(key);
	    } catch (java.io.IOException $e$) {
		throw new java.rmi.MarshalException("Error marshaling arguments", $e$);
	    }
	    try {
		$ref$.invoke($call$);
	    } catch (java.rmi.RemoteException $e$) {
		throw $e$;
	    } catch (Exception $e$) {
		throw new java.rmi.UnexpectedException("Unexpected exception", $e$);
	    }
	    // removeProxy returns nothing, so no result is read before done releases the call.
	    $ref$.done($call$);
    }
}
