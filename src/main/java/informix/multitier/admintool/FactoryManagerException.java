/*
 * Checked exception, with an optional message, thrown by the connection and admin steps when they
 * fail.
 */
package informix.multitier.admintool;

public class FactoryManagerException extends Exception {
	public FactoryManagerException() {
		super();
	}
	public FactoryManagerException(String msg) {
		super (msg);
	}
}
