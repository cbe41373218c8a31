/*
 * Sends program output to a ConsoleWnd window when the system property named by Launcher.DEBUG is
 * "ON". Otherwise it goes to the standard output stream saved on the first createConsole call.
 * Until createConsole runs, debugOn is false and out is null, so print drops messages. printStatus
 * and printMessageBox also use the main admin window whenever AdminToolWnd.adminToolWnd is set.
 */
package informix.multitier.admintool;

import informix.multitier.admintool.gui.AdminToolWnd;
import informix.multitier.admintool.gui.AdmtMsgDlg;
import informix.multitier.admintool.gui.StringTable;

import java.io.PrintStream;

public class Console {
 
  public static informix.multitier.admintool.ConsoleWnd console = null;
  public static char consoleLine[] = null;
  public static int lineIdx ;
  public static int rows ;
  
  public static boolean debugOn ;
  public static PrintStream out = null;
  
  public static final int MAX_ROWS = 300;
  public static final int MAX_COLUMNS = 200;
  public static final int SKIP_ROWS = 100;

  public Console() {}
  
  public static void createConsole() 
  {
 
    String debug = System.getProperty(Launcher.DEBUG);
	
    if(debug == null)
    {
      debug = "OFF";
    }
    
    if(debug.equals("ON"))
    {
      debugOn = true;
    } else
    {
      debugOn = false;
    }
    
    // On the first call only, out keeps the stream in place before System.out and System.err are
    // replaced with ConsoleErr, so print still reaches it.
    if(consoleLine == null)
    {
        consoleLine = new char[MAX_COLUMNS];
        out = System.out;
        System.setErr(new ConsoleErr());
        System.setOut(new ConsoleErr());
    }
    
    // Later calls re-read the property and show or hide the existing window.
    if(console == null)
    {
      if(debugOn)
      {
        console = new informix.multitier.admintool.ConsoleWnd(StringTable.ConsoleWndTitle);
        console.pack();
        console.show();
      }
    }
    else
    {
      if(debugOn)
      {
        console.show();
		console.toFront();
      } else
	  {
        console.hide();
	  }
    }
  }

  public static void print(String s) 
  {
    if(debugOn)
	{
		if(console != null)
		{
			console.printConsoleMsg(s + "\n");
		}
    } else if(Console.out != null)
	{
		Console.out.println(s);
	}
  }

  public static void redirectPrint(String s) 
  {
    if(debugOn && console != null)
    {
      console.printConsoleMsg(s);
    }
  }

  public static void printException(Exception exception) 
  {
    print("Exception: " + exception.getMessage());
  }

  public static void printMessageBox(String s) 
  {
    if(AdminToolWnd.adminToolWnd != null)
    {
      new AdmtMsgDlg(AdminToolWnd.adminToolWnd, StringTable.AdmtMsgDlgTitle, s).doModal();
    }
    else
    {
      print(s);
    }
  }

  public static void printStatus(String s)
  {
    if(AdminToolWnd.adminToolWnd != null)
	{
		AdminToolWnd.adminToolWnd.setStatusBar(s);
	}
    print(s);
  }

  public static void main(String args[])
  {
    createConsole();
    Console.print("This message should go to console");
  }
}
