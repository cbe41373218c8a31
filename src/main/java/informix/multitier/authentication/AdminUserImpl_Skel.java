/*
 * Server-side RMI dispatcher for AdminUserImpl. It checks the caller's interface hash, reads the
 * single UserProfile argument where there is one, calls the matching AdminUserImpl method and
 * opens a normal result stream. Operation numbers 0 to 3 are indexes into the operations array,
 * and they must line up with the same array and numbers in AdminUserImpl_Stub.
 */
package informix.multitier.authentication;

public final class AdminUserImpl_Skel implements java.rmi.server.Skeleton {
    private static java.rmi.server.Operation[] operations = { 
	new java.rmi.server.Operation("void addUserProfile(informix.multitier.authentication.UserProfile)"), 
	new java.rmi.server.Operation("void deleteUserProfile(informix.multitier.authentication.UserProfile)"), 
	new java.rmi.server.Operation("informix.multitier.authentication.UserProfile listUserProfile()[]"), 
	new java.rmi.server.Operation("void updateUserProfile(informix.multitier.authentication.UserProfile)")
    };
    /**
     * Must equal the stub's interfaceHash. dispatch rejects any call carrying a different hash
     * with SkeletonMismatchException.
     */
    private static final long interfaceHash = -7803235957837265269L;
    
    public java.rmi.server.Operation[] getOperations() {
	return operations;
    }
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall theCall, int opnum, long hash)
	throws java.lang.Exception
    {
	if(hash != interfaceHash)
	    throw new java.rmi.server.SkeletonMismatchException("Hash mismatch");

	// The cast throws ClassCastException if the exported object is not an AdminUserImpl.
	AdminUserImpl server = (AdminUserImpl)obj;
	switch(opnum)
	{
	case 0:
	{   
		informix.multitier.authentication.UserProfile $param_obj_1;
		try {
			java.io.ObjectInput is = theCall.getInputStream();
			// Only IOException is turned into UnmarshalException. A ClassNotFoundException from
			// readObject leaves dispatch unchanged, and the input stream is released either way.
			$param_obj_1 = (informix.multitier.authentication.UserProfile) is.readObject();
		} catch(java.io.IOException io) {
			throw new java.rmi.UnmarshalException("Error unmarshaling arguments", io);
		} finally {
			theCall.releaseInputStream();
		}
		// Exceptions thrown by the server method, such as UserExistException, propagate out of
		// dispatch before any result stream is opened.
		server.addUserProfile($param_obj_1);

		try {
		       // Passing true marks a normal return. The void operations write nothing after it.
		       theCall.getResultStream(true);
		} catch (java.io.IOException ioe) {
		       throw new java.rmi.MarshalException("Error marshaling return", ioe);
		}
		break;
        }
	case 1:
	{   
		informix.multitier.authentication.UserProfile $param_obj_1;
		try {
			java.io.ObjectInput is = theCall.getInputStream();
			$param_obj_1 = (informix.multitier.authentication.UserProfile) is.readObject();
		} catch(java.io.IOException io) {
			throw new java.rmi.UnmarshalException("Error unmarshaling arguments", io);
		} finally {
			theCall.releaseInputStream();
		}
		server.deleteUserProfile($param_obj_1);

		try {
		       theCall.getResultStream(true);
		} catch (java.io.IOException ioe) {
		       throw new java.rmi.MarshalException("Error marshaling return", ioe);
		}
		break;
        }
	case 2:
	{   
		// listUserProfile takes no arguments, so the input stream is released without being read.
		theCall.releaseInputStream();
		informix.multitier.authentication.UserProfile[] $result = server.listUserProfile();

		try {
		       theCall.getResultStream(true).writeObject($result);
		} catch (java.io.IOException ioe) {
		       throw new java.rmi.MarshalException("Error marshaling return", ioe);
		}
		break;
        }
	case 3:
	{   
		informix.multitier.authentication.UserProfile $param_obj_1;
		try {
			java.io.ObjectInput is = theCall.getInputStream();
			$param_obj_1 = (informix.multitier.authentication.UserProfile) is.readObject();
		} catch(java.io.IOException io) {
			throw new java.rmi.UnmarshalException("Error unmarshaling arguments", io);
		} finally {
			theCall.releaseInputStream();
		}
		server.updateUserProfile($param_obj_1);

		try {
		       theCall.getResultStream(true);
		} catch (java.io.IOException ioe) {
		       throw new java.rmi.MarshalException("Error marshaling return", ioe);
		}
		break;
        }
	default:
	    throw new java.rmi.RemoteException("Method number out of range");
	}
    }
}
