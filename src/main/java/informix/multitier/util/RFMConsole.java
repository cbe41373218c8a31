/*
 * Static debug console. When the DEBUG system property is "ON", createRFMConsole opens an
 * RFMConsoleWnd window and redirects standard output and error through RFMConsoleErr, whose stream
 * fills consoleLine and passes each finished line to redirectPrint. print adds a date and time
 * header; with debug off or no window, print and redirectPrint drop their messages. All state is
 * static and shared with the stream, which updates lineIdx under the class lock.
 */
package informix.multitier.util;

import java.text.DateFormat;
import java.util.Date;

public class RFMConsole {

    public static RFMConsoleWnd console = null;
    public static boolean debugOn;
    /**
     * Line buffer of MAX_COLUMNS chars, filled by the redirecting stream.
     */
    public static char[] consoleLine = null; 
	
	/**
	 * Next free slot in consoleLine; the stream resets it to 0 after each line it sends out.
	 */
	public static int lineIdx;
	public static int rows;

    public static final int MAX_ROWS = 300;
	public static final int MAX_COLUMNS = 200;
	public static final int SKIP_ROWS = 100;

    public RFMConsole() {
    }

    public static void createRFMConsole(String name) {

		// Any value other than exactly "ON", including a missing property, turns debug off.
		String debug = System.getProperty("DEBUG");
		if (debug == null)
		    debug = "OFF";

		if (debug.equals("ON"))
			debugOn = true;
		else
			debugOn = false;
		
		// Streams are redirected only once, when debug is on and the line buffer is first
		// allocated; the buffer must exist before any write reaches the redirected stream.
		if (debugOn && consoleLine == null) {
		    consoleLine = new char[MAX_COLUMNS];
			System.setErr(new RFMConsoleErr());
			System.setOut(new RFMConsoleErr());
		}
	
        // A window is created only when debug is on. Later calls reuse it: showing and raising it
        // when debug is on, hiding it when off.
        if (console == null) {
			if (debugOn) {
    	        console = new RFMConsoleWnd(name);
        	    console.pack();
            	console.show();
			}
		} else {
			if (debugOn) {
			    console.show();
				console.toFront();
			} else {
			    console.hide();
			}
    	}
    }

    public static void print(String message) {
		if(debugOn && console != null) {
		
			String timeDivider = ":";
			String space = "  ";
					
			Date now = new Date();
			// Default-locale date and time formats give a header of the form "<date>:<time>  "
			// before the message.
			DateFormat df = DateFormat.getDateInstance();
			DateFormat tf = DateFormat.getTimeInstance();
			
			String date = df.format(now);
			String time = tf.format(now);

			//-- add date and time to each message
			String msgHeader = new StringBuffer(date).append(timeDivider).
						append(time).append(space).toString();

    		console.printRFMConsoleMsg(new StringBuffer(msgHeader).
										append(message).append("\n").toString());
		}
    }
	
	/**
	 * No header or newline is added, since the stream hands over lines that already end in a
	 * newline or are 200-char pieces.
	 */
	public static void redirectPrint(String message) {
		if(debugOn && console != null)
    		console.printRFMConsoleMsg(message);
	}
	
	/**
	 * The message goes through print. The stack trace goes to System.err, which reaches the window
	 * only when it was redirected.
	 */
	public static void printException(Exception e) {
		//-- add text to each message
		RFMConsole.print(new StringBuffer("Exception: ").append(e.getMessage()).toString());
		e.printStackTrace();	
	}
    
	//----- Test console
	public static void main(String[] args) {
		RFMConsole.createRFMConsole("RFMConsole");
		RFMConsole.print("This message should go to console");
		
		System.out.println("RFMCONSOLE");
		System.out.print(77);
		System.out.print("print all types");
		System.out.print(true);
		System.out.print('c');
		char[] buf = new char[10];
		for (int i=0; i < 10; i++) 
		    buf[i] = 'a';
		System.out.print(buf);
		double dbl = 77777.77777;
		System.out.print(dbl);
		float flt = 11f;
		System.out.print(flt);
		int integr = 77;
		System.out.print(integr);
		long lng = 8888888;
		System.out.print(lng);
		Integer intgrObj = new Integer(9);
		System.out.print(intgrObj);
		
		//------- println
		System.out.println("println all types");
		System.out.println(true);
		System.out.println('c');
		System.out.println(buf);
		System.out.println(dbl);
		System.out.println(flt);
		System.out.println(integr);
		System.out.println(lng);
		System.out.println(intgrObj);
		
		String junk = null;
		// Calling equals on the null reference throws NullPointerException, and its uncaught stack
		// trace goes to the redirected error stream.
		if (junk.equals("junk"))
			System.out.print("junk");
		
	}

}
