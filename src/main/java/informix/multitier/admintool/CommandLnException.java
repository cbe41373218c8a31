package informix.multitier.admintool;

/**
 * A checked exception that optionally carries a message for Exception.
 */
public class CommandLnException extends Exception {

    public CommandLnException() {
        super();
    }
    
    public CommandLnException(String msg) {
        super(msg);
    }
}
