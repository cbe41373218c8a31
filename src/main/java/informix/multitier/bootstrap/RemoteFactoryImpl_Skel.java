/*
 * Server-side RMI dispatcher for RemoteFactoryImpl. It refuses calls whose interface hash differs
 * from its own, then maps operation 0 to getAdmin and operation 1 to isDisable. Arguments are read
 * from the call's input stream, which is released before the server method runs. The result is
 * written to the result stream: getAdmin's as an object, isDisable's as a primitive boolean.
 */
package informix.multitier.bootstrap;

import informix.multitier.authentication.UserProfile;

import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class RemoteFactoryImpl_Skel implements Skeleton {
    /**
     * Index 0 is getAdmin and index 1 isDisable, in the same order as in the stub.
     */
    private static final Operation[] operations = {
        new Operation("informix.multitier.bootstrap.RemoteFactoryAdmin getAdmin(informix.multitier.authentication.UserProfile)"),
        new Operation("boolean isDisable()")
    };

    public Operation[] getOperations() {
        return operations;
    }

    /**
     * Shared with RemoteFactoryImpl_Stub; calls carrying any other hash are refused.
     */
    private static final long interfaceHash = -3000815402939456654L;

    public void dispatch(Remote remote, RemoteCall remoteCall, int i, long operation) throws RemoteException, Exception {
        if (operation != interfaceHash) {
            throw new SkeletonMismatchException("Hash mismatch");
        }
        RemoteFactoryImpl server = (RemoteFactoryImpl)remote;
        switch (i) {
            case 0: {
                    UserProfile userprofile;
                    try {
                        ObjectInput objectinput = remoteCall.getInputStream();
                        // The UserProfile arrives serialized, so its class must be loadable on
                        // this side.
                        userprofile = (UserProfile)objectinput.readObject();
                    } catch (java.io.IOException _ex) {
                        throw new UnmarshalException("Error unmarshaling arguments", _ex);
                    } finally {
                        // Released in finally so the stream is freed even when reading the profile
                        // fails.
                        remoteCall.releaseInputStream();
                    }
                    RemoteFactoryAdmin remotefactoryadmin = server.getAdmin(userprofile);
                    try {
                        ObjectOutput objectoutput = remoteCall.getResultStream(true);
                        // A null admin, for example when factoryAdmin is unset, is written as null
                        // and reaches the client as null.
                        objectoutput.writeObject(remotefactoryadmin);
                    } catch (java.io.IOException ex) {
                        throw new MarshalException("Error marshaling return", ex);
                    }
                    break;
                }

            case 1: {
                    // isDisable takes no argument, so the input stream is released without
                    // reading.
                    remoteCall.releaseInputStream();
                    boolean flag = server.isDisable();
                    try {
                        ObjectOutput objectoutput1 = remoteCall.getResultStream(true);
                        // Written as a primitive boolean to match readBoolean in the stub, not
                        // readObject.
                        objectoutput1.writeBoolean(flag);
                    } catch (java.io.IOException ex) {
                        throw new MarshalException("Error marshaling return", ex);
                    }
                    break;
                }

            default:
                // Method numbers other than 0 and 1 are rejected.
                throw new RemoteException("Method number out of range");
        }
    }
}
