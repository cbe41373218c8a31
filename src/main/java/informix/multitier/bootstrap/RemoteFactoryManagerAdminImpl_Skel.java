/*
 * Server-side RMI dispatcher for the factory manager admin object. After checking the interface
 * hash, it casts the target to RemoteFactoryManagerAdminImpl and routes operations 0 to 6 to
 * acquire, the five getters and terminate. Operations with an argument read it from the input
 * stream and release the stream in finally. Those without one release it at once. Each result is
 * written to the result stream marked as a normal return.
 */
package informix.multitier.bootstrap;

import informix.multitier.authentication.AdminUser;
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

public final class RemoteFactoryManagerAdminImpl_Skel implements Skeleton {
    /**
     * In alphabetical order of method name: acquire 0, getAdminUser 1, getLogObject 2,
     * getRemoteFactoryBuilder 3, getRemoteFactoryNamingService 4, getResource 5, terminate 6. A
     * stub must use the same numbers.
     */
    private static final Operation[] operations = {
        new Operation("java.rmi.Remote acquire(informix.multitier.authentication.UserProfile)"),
        new Operation("informix.multitier.authentication.AdminUser getAdminUser()"),
        new Operation("informix.multitier.bootstrap.Log getLogObject()"),
        new Operation("informix.multitier.bootstrap.RemoteFactoryBuilder getRemoteFactoryBuilder()"),
        new Operation("informix.multitier.bootstrap.RemoteFactoryNamingService getRemoteFactoryNamingService()"),
        new Operation("informix.multitier.bootstrap.ResourceController getResource()"),
        new Operation("void terminate(java.lang.String)")
    };

    public Operation[] getOperations() {
        return operations;
    }

    /**
     * Differs from the hashes of the other two skeletons, so a call made through one of those
     * interfaces is refused here.
     */
    private static final long interfaceHash = 1381044028490324086L;

    public void dispatch(Remote remote, RemoteCall remoteCall, int i, long operation) throws RemoteException, Exception {
        if (operation != interfaceHash) {
            throw new SkeletonMismatchException("Hash mismatch");
        }
        // The cast assumes this skeleton only dispatches to RemoteFactoryManagerAdminImpl
        // instances; any other target raises ClassCastException.
        RemoteFactoryManagerAdminImpl server = (RemoteFactoryManagerAdminImpl)remote;
        switch (i) {
            case 0: {
                    UserProfile userprofile;
                    try {
                        ObjectInput objectinput = remoteCall.getInputStream();
                        userprofile = (UserProfile)objectinput.readObject();
                    } catch (java.io.IOException _ex) {
                        // Only IOException is wrapped; a ClassNotFoundException from readObject
                        // leaves dispatch unchanged through its throws Exception clause.
                        throw new UnmarshalException("Error unmarshaling arguments", _ex);
                    } finally {
                        remoteCall.releaseInputStream();
                    }
                    // acquire returns this object or null. Since this class is an exported remote
                    // object, a successful caller receives its stub, and a failed validation
                    // yields null.
                    Remote remote1 = server.acquire(userprofile);
                    try {
                        ObjectOutput objectoutput = remoteCall.getResultStream(true);
                        objectoutput.writeObject(remote1);
                    } catch (java.io.IOException ex) {
                        throw new MarshalException("Error marshaling return", ex);
                    }
                    break;
                }

            case 1: {
                    remoteCall.releaseInputStream();
                    // May be null when the password file failed at construction; null is written
                    // as is.
                    AdminUser adminuser = server.getAdminUser();
                    try {
                        ObjectOutput objectoutput1 = remoteCall.getResultStream(true);
                        objectoutput1.writeObject(adminuser);
                    } catch (java.io.IOException ex) {
                        throw new MarshalException("Error marshaling return", ex);
                    }
                    break;
                }

            case 2: {
                    remoteCall.releaseInputStream();
                    // Each getter returns one of the services created with this object. If the
                    // service is an exported remote object, it goes out as its stub, so clients
                    // share the server-side instance.
                    Log log = server.getLogObject();
                    try {
                        ObjectOutput objectoutput2 = remoteCall.getResultStream(true);
                        objectoutput2.writeObject(log);
                    } catch (java.io.IOException ex) {
                        throw new MarshalException("Error marshaling return", ex);
                    }
                    break;
                }

            case 3: {
                    remoteCall.releaseInputStream();
                    RemoteFactoryBuilder remotefactorybuilder = server.getRemoteFactoryBuilder();
                    try {
                        ObjectOutput objectoutput3 = remoteCall.getResultStream(true);
                        objectoutput3.writeObject(remotefactorybuilder);
                    } catch (java.io.IOException ex) {
                        throw new MarshalException("Error marshaling return", ex);
                    }
                    break;
                }

            case 4: {
                    remoteCall.releaseInputStream();
                    RemoteFactoryNamingService remotefactorynamingservice = server.getRemoteFactoryNamingService();
                    try {
                        ObjectOutput objectoutput4 = remoteCall.getResultStream(true);
                        objectoutput4.writeObject(remotefactorynamingservice);
                    } catch (java.io.IOException ex) {
                        throw new MarshalException("Error marshaling return", ex);
                    }
                    break;
                }

            case 5: {
                    remoteCall.releaseInputStream();
                    ResourceController resourcecontroller = server.getResource();
                    try {
                        ObjectOutput objectoutput5 = remoteCall.getResultStream(true);
                        objectoutput5.writeObject(resourcecontroller);
                    } catch (java.io.IOException ex) {
                        throw new MarshalException("Error marshaling return", ex);
                    }
                    break;
                }

            // The string argument is the registry name the manager is bound under.
            case 6: {
                    String string;
                    try {
                        ObjectInput objectinput1 = remoteCall.getInputStream();
                        string = (String)objectinput1.readObject();
                    } catch (java.io.IOException _ex) {
                        throw new UnmarshalException("Error unmarshaling arguments", _ex);
                    } finally {
                        remoteCall.releaseInputStream();
                    }
                    // terminate exits the process through System.exit(0) after the services are
                    // terminated.
                    server.terminate(string);
                    try {
                        remoteCall.getResultStream(true);
                    } catch (java.io.IOException ex) {
                        throw new MarshalException("Error marshaling return", ex);
                    }
                    break;
                }

            default:
                // Any number outside 0 to 6 is rejected.
                throw new RemoteException("Method number out of range");

        }
    }
}
