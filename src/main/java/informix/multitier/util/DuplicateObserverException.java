package informix.multitier.util;

/**
 *
 * A class to handle duplicate registration of remote observers with 
 * a remote subject.
 *
 */
public class DuplicateObserverException extends Exception {

  /**
   * Creates a Duplicate Observer Exception 
   */
  public DuplicateObserverException() {
	// No detail message, so getMessage returns null.
	super();
  }

  /** 
   * Constructs a DuplicateObserverException
   * @param message Error Message
   */
  public DuplicateObserverException(String message) {
 	// The message becomes the detail text returned by getMessage.
 	super(message);
  }

}
