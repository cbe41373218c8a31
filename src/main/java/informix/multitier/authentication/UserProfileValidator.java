/*
 * Checks a UserProfile's username and password against a Hashtable of username-to-password
 * strings. The table is loaded once, in the constructor, from a whitespace-separated password
 * file.
 */
package informix.multitier.authentication;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class UserProfileValidator
{
	protected RandomAccessFile passwdFile;
	protected Hashtable passwdTable = new Hashtable();
	static final int MAX_FIELD = 2;	// currently MAX_FIELD=2

public UserProfileValidator(String pathname) throws IOException
{
	reload(pathname);
}
public boolean validate(UserProfile user)
{
	if(user == null)
		return(false);
	// Returns true only when the name is present and the stored password equals the given one
	// exactly. A null profile or an unknown name gives false.
	if(passwdTable.containsKey(user.getUsername())) {
		String password = (String) passwdTable.get(user.getUsername());
		if(password==null) {
			return false;
		} else if(password.compareTo(user.getPassword()) == 0) {
			return true;
		} else {
			return false;
		}
	} else {	// username does not exist
		return false;
	}
}
protected void reload(String pathname) throws IOException
{
	String line;
	StringTokenizer st;
	passwdFile = new RandomAccessFile(pathname, "r");
	try{
		passwdFile.seek(0);	// seek to the very beginning of the file

		// read tokens from file, extract username and password and put them in hash table
		while((line=passwdFile.readLine())!=null)
		{
			st = new StringTokenizer(line);
			if(st.countTokens() == MAX_FIELD) {
				String username = st.nextToken();
				String password = st.nextToken();
				// A repeated username makes the load fail with IOException instead of overwriting
				// the first entry.
				if(passwdTable.containsKey(username)) {
					passwdFile.close();
					String errorMsg = "Name/Key already exist in the password file";
					throw new IOException(errorMsg);
				}
				passwdTable.put(username, password);
			}
		}
		passwdFile.close();
	} catch(Exception e) {
		passwdFile.close();
		// Any failure, including the duplicate-name one, is rethrown as a plain IOException that
		// carries only the message, after the file is closed.
		throw new IOException(e.getMessage());
	}
}
}
