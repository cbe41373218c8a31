/*
 * Client-side proxy for the factory builder. Each method opens a call on the remote reference with
 * its operation number and the shared interface hash, writes any argument, invokes the call, then
 * reads the return value. Checked exceptions declared by the interface are rethrown unchanged,
 * while any other non-remote exception is wrapped in UnexpectedException. Operation numbers and
 * the hash must match those of the skeleton.
 */
package informix.multitier.bootstrap;

import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class RemoteFactoryBuilderImpl_Stub extends RemoteStub implements RemoteFactoryBuilder, Remote {
    private static final Operation[] operations = {
        new Operation("informix.multitier.bootstrap.RemoteFactory createRemoteFactory(java.lang.String)"),
        new Operation("void terminate()")
    };

    /**
     * Same value as the skeleton's; the server refuses calls when they differ.
     */
    private static final long interfaceHash = 1314973493562989930L;

    public RemoteFactoryBuilderImpl_Stub() {
    }

    public RemoteFactoryBuilderImpl_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }

    public RemoteFactory createRemoteFactory(String string) throws NotRemoteFactoryException, ClassNotFoundException,
        IllegalAccessException, InstantiationException, RemoteException {
        // Operation 0 is createRemoteFactory in both operations arrays.
        int i = 0;
        RemoteRef remoteRef = ref;
        RemoteCall remotecall = remoteRef.newCall(this, operations, i, interfaceHash);
        try {
            ObjectOutput objectoutput = remotecall.getOutputStream();
            // A String argument is always serializable, so failure here comes only from the stream
            // itself.
            objectoutput.writeObject(string);
        } catch (java.io.IOException ioexception) {
            throw new MarshalException("Error marshaling arguments", ioexception);
        }
        try {
            // The five declared exception types are rethrown as they are, so a caller sees the
            // same NotRemoteFactoryException or reflection error the server raised.
            remoteRef.invoke(remotecall);
        } catch (NotRemoteFactoryException _ex) {
            throw _ex;
        } catch (ClassNotFoundException _ex) {
            throw _ex;
        } catch (IllegalAccessException _ex) {
            throw _ex;
        } catch (InstantiationException _ex) {
            throw _ex;
        } catch (RemoteException _ex) {
            throw _ex;
        } catch (Exception _ex) {
            throw new UnexpectedException("Unexpected exception", _ex);
        }
        RemoteFactory remotefactory;
        try {
            ObjectInput objectinput = remotecall.getInputStream();
            // An exported remote factory arrives as its stub, so the cast is to the RemoteFactory
            // interface, not to a server class.
            remotefactory = (RemoteFactory)objectinput.readObject();
        } catch (java.io.IOException ex) {
            throw new UnmarshalException("Error unmarshaling return", ex);
        } catch (ClassNotFoundException ex) {
            throw new UnmarshalException("Return value class not found", ex);
        } catch (Exception ex) {
            throw new UnexpectedException("Unexpected exception", ex);
        } finally {
            // done runs in finally, so the call is released whether or not reading the result
            // succeeds.
            remoteRef.done(remotecall);
        }
        return remotefactory;
    }

    public void terminate() throws RemoteException  {
        // Operation 1 is terminate; nothing is written or read because it takes no argument and
        // returns void.
        int i = 1;
        RemoteRef remoteRef = ref;
        RemoteCall remotecall = remoteRef.newCall(this, operations, i, interfaceHash);
        try {
            remoteRef.invoke(remotecall);
        } catch (RemoteException _ex) {
            throw _ex;
        } catch (Exception ex) {
            throw new UnexpectedException("Unexpected exception", ex);
        }
        remoteRef.done(remotecall);
    }
}
