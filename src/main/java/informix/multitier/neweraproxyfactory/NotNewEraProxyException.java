package informix.multitier.neweraproxyfactory;

/**
 * Thrown when an object is not a NewEraProxy.
 *
 */
public class NotNewEraProxyException extends Exception {
    /** 
     * Constructs a NotNewEraProxyException with no detail message 
     */
    public NotNewEraProxyException() {
	// No detail message, so getMessage returns null.
	super();
    }
    
    /**
     * Constructs a NotNewEraProxyException with detailed error message.
     *
     * @param s      details about the exception. 
     */
    public NotNewEraProxyException (String s) {
	// The string becomes the detail message returned by getMessage.
	super (s);
    }
    
} // NotNewEraProxyException
