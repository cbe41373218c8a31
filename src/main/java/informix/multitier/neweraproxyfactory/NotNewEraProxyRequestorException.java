package informix.multitier.neweraproxyfactory;

/**
 * Thrown when an object is not a NewEraProxy requestor.
 *
 */
public class NotNewEraProxyRequestorException extends Exception {
    /** 
     * Constructs a NotNewEraProxyRequestorException with no detail 
     * message. 
     */
    public NotNewEraProxyRequestorException() {
	// No detail message, so getMessage returns null.
	super();
    }
    
    /** Constructs an NotNewEraProxyRequestorException with the specified 
	detailed error message.
	@param s      the detail message
    */
    public NotNewEraProxyRequestorException (String s) {
	// The string becomes the detail message returned by getMessage.
	super (s);
    }
    
} // NotNewEraProxyRequestorException
