package informix.multitier.authentication;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This is an RMI interface for obtaining an RMI server reference for access to
 * RMI object "behind the RMI registry"
 * Each implementing server may have a variety of protection mechanism to check
 * for the authenticity of the UserProfile object sent in.
 */
public interface PrivilegedAccess extends Remote
{
	/**
	 * Returns a remote reference for the given user. How the profile is checked is up to each
	 * implementation.
	 */
	public Remote acquire(UserProfile user) throws RemoteException;
}
