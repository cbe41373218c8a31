/*
 * Remote interface for managing stored user profiles: add, delete, update and list. Add and update
 * may report a taken username through UserExistException, and I/O failures surface as IOException.
 */
package informix.multitier.authentication;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface AdminUser extends Remote
{
	public void addUserProfile(UserProfile user) throws RemoteException, UserExistException, IOException;
	public void deleteUserProfile(UserProfile user) throws RemoteException, IOException;
	public void updateUserProfile(UserProfile user) throws RemoteException, UserExistException, IOException;
	public UserProfile[] listUserProfile() throws RemoteException;
}
