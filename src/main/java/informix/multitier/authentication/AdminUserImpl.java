/*
 * Serves the AdminUser remote calls from an in-memory Hashtable keyed by username and holding
 * UserProfile objects. The constructor fills the table once from the password file, with one
 * "username password" pair per line. Each mutating call then edits the table and rewrites the
 * whole file from it. All four remote methods are synchronized, so edits and listings on one
 * instance do not interleave.
 */
package informix.multitier.authentication;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
** AdminUserImpl is a helper class to handle the password file
**/
public class AdminUserImpl extends UnicastRemoteObject implements AdminUser
{
	protected String fileName;
	protected RandomAccessFile passwdFile;
	protected Hashtable passwdTable;
	static final int MAX_FIELD = 2;

public AdminUserImpl(String pathname) throws RemoteException, IOException
{
	super();
	fileName = pathname;
	// Opened read-only just for the initial load and closed right after it. Later writes open
	// their own file.
	passwdFile = new RandomAccessFile(fileName, "r");
	// create a table to hold the username and password in memory
	passwdTable = new Hashtable();
	reload();
	passwdFile.close();
}

protected void reload() throws IOException
{
	String line;
	StringTokenizer st;

	passwdFile.seek(0);	// seek to the very beginning of the file

	// read all tokens from file, extract username and password 
	while((line=passwdFile.readLine())!=null)
	{
		st = new StringTokenizer(line);
		// Lines that do not split into exactly two whitespace-separated tokens are skipped. A
		// repeated username overwrites the earlier entry, so the last line wins.
		if(st.countTokens() == MAX_FIELD) {
			String username = st.nextToken();
			String password = st.nextToken();
			UserProfile user = new UserProfile(username, password);
			passwdTable.put(username, user);
		}
	}
}

protected void writeToFile() throws IOException
{
	// The output path comes from the PASSPATH system property. That file is deleted and recreated,
	// and lines are written in Hashtable enumeration order, not in the order they were read.
	String path = System.getProperty("PASSPATH");
	File passfile =  new File(path);
	passfile.delete();
	RandomAccessFile raf = new RandomAccessFile(passfile, "rw");
	raf.seek(0);
	UserProfile user;
	String username;
	String password;
	for(Enumeration e = passwdTable.elements(); e.hasMoreElements();)
	{
		user = (UserProfile)e.nextElement();
		username = user.getUsername();
		password = user.getPassword();
		String line = username + " " + password + "\n"; 
		raf.writeBytes(line);
	}
	raf.close();
}

/**
 * RMI Interface
 */
public synchronized void addUserProfile(UserProfile user) throws RemoteException, UserExistException, IOException
{
	String username = user.getUsername();
	if(passwdTable.containsKey(username)) {
		throw new UserExistException("Exception occured : " + username + " already exist");
	}
	passwdTable.put(username, user);
	writeToFile();
}
public synchronized void deleteUserProfile(UserProfile user) throws RemoteException, IOException
{
	String username = user.getUsername();
	// remove it from HashTable first
	passwdTable.remove(username);
	writeToFile();
}
public synchronized void updateUserProfile(UserProfile user) throws RemoteException, UserExistException, IOException
{
	// Deleting first means the add cannot find the old name and throw UserExistException. The file
	// is rewritten twice.
	deleteUserProfile(user);
	addUserProfile(user);
}
public synchronized UserProfile[] listUserProfile() throws RemoteException
{
	// An empty table yields a zero-length array.
	UserProfile[] ul = new UserProfile[passwdTable.size()];
	int i = 0;
	for(Enumeration e = passwdTable.elements(); e.hasMoreElements();)
		ul[i++] = (UserProfile) e.nextElement();
	return ul;

}
}
