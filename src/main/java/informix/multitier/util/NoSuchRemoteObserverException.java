package informix.multitier.util;

/**
 *
 * A class to handle the unregistration of non-registered remote 
 * observers with a remote subject.
 *
 */
public class NoSuchRemoteObserverException extends Exception {

  /**
   * Creates a NoSuchRemoteObserverException 
   */
  public NoSuchRemoteObserverException() {
	super();
  }

  /** 
   * Constructs a NoSuchRemoteObserverException
   * @param message Error Message
   */
  public NoSuchRemoteObserverException (String message) {
 	super (message);
  }

}
