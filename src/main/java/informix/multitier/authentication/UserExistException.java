/*
 * Checked exception signalling that a username is already in use.
 */
package informix.multitier.authentication;

public class UserExistException extends Exception {
	public UserExistException () {
		super();
	}
	public UserExistException (String s) {
		super(s);
	}
}
