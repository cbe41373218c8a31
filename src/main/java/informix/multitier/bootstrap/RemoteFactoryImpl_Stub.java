/*
 * Client-side proxy for RemoteFactory. getAdmin sends a UserProfile as operation 0 and reads back
 * an admin reference, and isDisable sends operation 1 and reads back a primitive boolean. Only
 * RemoteException passes through unchanged; other failures during invoke or reading are wrapped in
 * UnexpectedException. Errors writing arguments become MarshalException and errors reading results
 * become UnmarshalException.
 */
package informix.multitier.bootstrap;

import informix.multitier.authentication.UserProfile;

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

public final class RemoteFactoryImpl_Stub extends RemoteStub implements RemoteFactory, Remote {
    private static final Operation[] operations = {
        new Operation("informix.multitier.bootstrap.RemoteFactoryAdmin getAdmin(informix.multitier.authentication.UserProfile)"),
        new Operation("boolean isDisable()")
    };

    /**
     * Same value as the skeleton's; a mismatch makes the server refuse the call.
     */
    private static final long interfaceHash = -3000815402939456654L;

    public RemoteFactoryImpl_Stub() {
    }

    public RemoteFactoryImpl_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }

    public RemoteFactoryAdmin getAdmin(UserProfile userProfile) throws RemoteException {
        // 0 selects getAdmin in the skeleton's switch.
        int i = 0;
        RemoteRef remoteRef = ref;
        RemoteCall remotecall = remoteRef.newCall(this, operations, i, interfaceHash);
        try {
            ObjectOutput objectoutput = remotecall.getOutputStream();
            // Written with writeObject, so the profile must be serializable or the resulting
            // IOException becomes a MarshalException.
            objectoutput.writeObject(userProfile);
        } catch (java.io.IOException ioexception) {
            throw new MarshalException("Error marshaling arguments", ioexception);
        }
        try {
            // getAdmin declares only RemoteException, so any other exception from the server is
            // wrapped.
            remoteRef.invoke(remotecall);
        } catch (RemoteException _ex) {
            throw _ex;
        } catch (Exception _ex) {
            throw new UnexpectedException("Unexpected exception", _ex);
        }
        RemoteFactoryAdmin adminObject;
        try {
            ObjectInput objectinput = remotecall.getInputStream();
            // A null written by the server comes back as null, so callers must check for it before
            // use.
            adminObject = (RemoteFactoryAdmin)objectinput.readObject();
        } catch (java.io.IOException ex) {
            throw new UnmarshalException("Error unmarshaling return", ex);
        } catch (ClassNotFoundException ex) {
            throw new UnmarshalException("Return value class not found", ex);
        } catch (Exception ex) {
            throw new UnexpectedException("Unexpected exception", ex);
        } finally {
            // done in finally releases the call even when reading the result fails.
            remoteRef.done(remotecall);
        }
        return adminObject;
    }

    public boolean isDisable() throws RemoteException {
        // 1 selects isDisable; no argument is written.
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
        boolean flag;
        try {
            ObjectInput objectinput = remotecall.getInputStream();
            // Read with readBoolean to match the skeleton's writeBoolean.
            flag = objectinput.readBoolean();
        } catch (java.io.IOException ex2) {
            throw new UnmarshalException("Error unmarshaling return", ex2);
        } catch (Exception ex1) {
            throw new UnexpectedException("Unexpected exception", ex1);
        } finally {
            remoteRef.done(remotecall);
        }
        return flag;
    }
}
