package informix.multitier.bootstrap;

import informix.multitier.util.RemoteObservableImpl;

import java.rmi.RemoteException;
import java.text.DateFormat;
import java.util.Date;

/**
  * LogImpl implements the Log interface.  It provides ways to
  * write to a log.  Clients can add themselves as listeners by using
  * the addObserver method.  
  * 
  * @see         Log
  */

public
class LogImpl extends RemoteObservableImpl implements Log
{
    /**
      * Constructor method
      */
    public LogImpl() throws RemoteException
    {
        super();
    } 

    /*
      * Implements Log's write(). Given a string, write prefixes it with
      * the current date and time and passes the result to all observers
      * through updateObservers. 
      */
    public void
    write(String message) throws RemoteException 
    { 
		Date now = new Date();
        final String SEPARATOR = ":";
        final String TERMINATOR = "  ";
        // The formats are fetched on every call because DateFormat instances are not thread-safe
        // and remote calls can run concurrently.
        DateFormat dfdate = DateFormat.getDateInstance();
        DateFormat dftime = DateFormat.getTimeInstance();
        String date = dfdate.format(now); 
        String time = dftime.format(now);
        // The result is the date, a colon, the time, two spaces, then the message, in the default
        // locale's formats. A null message becomes the text "null".
        message= date+SEPARATOR+time+TERMINATOR+message;
        updateObservers(message);
    }
}
