/*
 * Wraps a read-write RandomAccessFile as an append-only text log: each write seeks to the end, and
 * viewMessage rereads the whole file from the start. The file is opened in the constructor and
 * closed by closeLogFile or finalize, whichever runs first; both null the handle, so the second
 * one does nothing.
 */
package informix.multitier.admintool;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Class LogFile.
 */
public class LogFile {
   protected RandomAccessFile logFile;

   public LogFile(String path) throws IOException {
      try {
         // Mode rw creates the file if it is missing and keeps any existing content, so new
         // messages follow whatever earlier runs wrote.
         logFile = new RandomAccessFile(path,"rw");
      } catch (Exception e) {
         Console.printException(e);
         throw new IOException(e.getMessage());
      }
   }

   public void closeLogFile() {
      try {
         if (logFile == null) return;
         logFile.close();
         logFile = null;
      } catch (Exception e) {
         Console.printException(e);
      }
   }

   public void writeNextMessage(String message) {
      try {
         // Seeking to the current length before each write keeps appending even after viewMessage
         // has moved the pointer. No newline is added, so callers supply their own.
         logFile.seek(logFile.length());
         logFile.writeBytes(message);
      } catch (Exception e) {
         Console.printException(e);
      }
   }

   public String viewMessage() {
String sBuffer=null;
byte[] byteBuffer;
      try {
         // Reads the entire file into one array sized from its length; if reading fails, null is
         // returned.
         byteBuffer = new byte[(int)logFile.length()];
         logFile.seek(0);
         logFile.readFully(byteBuffer);
         // This constructor maps each byte to a char whose high byte is 0, so bytes outside ASCII
         // are not decoded.
         sBuffer = new String(byteBuffer, 0);
      } catch (Exception e) {
         Console.printException(e);
      }
      return(sBuffer);
   }

   public void readNextMessage(String message) {
      try {
         logFile.readLine();
      } catch (Exception e) {
         Console.printException(e);
      }
   }

   public void finalize() {
   
      try {
         if (logFile == null) return;
         logFile.close();
         logFile = null;
      } catch (Exception e) {
         Console.printException(e);
      }
   }
/**
* PRIVATE - The main call
*/
   public static void main(String args[]) {
   String line=new String();
    try {
      LogFile logFile = new LogFile("/tmp/jlog");
      logFile.writeNextMessage("Hello Line 1");
      logFile.writeNextMessage("Hello Line 2");
      logFile.writeNextMessage("Hello Line 3");
      System.out.println(logFile.viewMessage());
    } catch(Exception e) {
      Console.printException(e);
    }
   }
}
