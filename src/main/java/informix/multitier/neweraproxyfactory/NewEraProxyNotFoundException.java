/*
 * Checked exception declared by unregisterProxy; NewEraProxyImpl.terminate logs its message rather
 * than rethrowing it.
 */
package informix.multitier.neweraproxyfactory;

public class NewEraProxyNotFoundException extends Exception {

    public NewEraProxyNotFoundException () {
	super();
    }

    public NewEraProxyNotFoundException(String msg) {
	super(msg);
    }
}
