/*
 * Server-side RMI dispatcher for the factory builder. It checks that the caller's interface hash
 * matches its own and casts the target to RemoteFactoryBuilderImpl. It then routes by operation
 * number to the matching method, reading arguments from the call's input stream and writing the
 * result to its result stream. The numbering follows the operations array, whose order must match
 * the stub's.
 */
package informix.multitier.bootstrap;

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

public final class RemoteFactoryBuilderImpl_Skel implements Skeleton {
    /**
     * Index 0 is createRemoteFactory and index 1 is terminate; the switch in dispatch and the
     * stub's call numbers both rely on this order.
     */
    private static final Operation[] operations = {
        new Operation("informix.multitier.bootstrap.RemoteFactory createRemoteFactory(java.lang.String)"),
        new Operation("void terminate()")
    };

    public Operation[] getOperations() {
        return operations;
    }

    /**
     * Must equal the stub's value; a call carrying any other hash is refused with
     * SkeletonMismatchException.
     */
    private static final long interfaceHash = 1314973493562989930L;

    public void dispatch(Remote remote, RemoteCall remoteCall, int i, long operation) throws RemoteException, Exception {
        if (operation != interfaceHash) {
            throw new SkeletonMismatchException("Hash mismatch");
        }
        RemoteFactoryBuilderImpl server = (RemoteFactoryBuilderImpl)remote;
        switch (i) {
            case 0: {
                    String string;
                    try {
                        ObjectInput objectinput = remoteCall.getInputStream();
                        string = (String)objectinput.readObject();
                    } catch (java.io.IOException _ex) {
                        throw new UnmarshalException("Error unmarshaling arguments", _ex);
                    } finally {
                        // Released in finally, so the input stream is freed before the server
                        // method runs, even when reading the argument fails.
                        remoteCall.releaseInputStream();
                    }
                    // Exceptions from createRemoteFactory, such as NotRemoteFactoryException,
                    // leave dispatch here, so no normal result is written for them.
                    RemoteFactory remotefactory = server.createRemoteFactory(string);
                    try {
                        // Passing true marks a normal return; an exported remote object written
                        // here goes out as its stub.
                        ObjectOutput objectoutput = remoteCall.getResultStream(true);
                        objectoutput.writeObject(remotefactory);
                    } catch (java.io.IOException ex) {
                        throw new MarshalException("Error marshaling return", ex);
                    }
                    break;
                }

            case 1: {
                    // terminate takes no arguments, so the input stream is released at once
                    // without reading.
                    remoteCall.releaseInputStream();
                    server.terminate();
                    try {
                        remoteCall.getResultStream(true);
                    } catch (java.io.IOException ex) {
                        throw new MarshalException("Error marshaling return", ex);
                    }
                    break;
                }

            default:
                // Any number other than 0 or 1 is rejected.
                throw new RemoteException("Method number out of range");

        }
    }
}
