/*
 * Checked exception that carries an optional message and no other state.
 */
package informix.multitier.admintool;

public class FactoryException extends Exception {
	public FactoryException() {
		super();
	}
	public FactoryException(String msg) {
		super (msg);
	}
}
