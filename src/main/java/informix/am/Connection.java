package informix.am;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * One socket to the server, shared by at most one Request at a time and guarded by fInProcessReq
 * under this object's monitor.
 */
public class Connection{

 public static final int IFX_AM_CALL = 0 ;
 public static final int IFX_AM_POST = 1 ;

/**
 * True from getRequest until a successful freeRequest; other callers wait on this object while it
 * is set.
 */
boolean fInProcessReq = false;
Socket amSocket;
InputStream amSocketIs;
OutputStream amSocketOs;
IfxDataInputStream amIfxIs;
IfxDataOutputStream amIfxOs;


 // Class Constants
 // Define Java Agent Messaging types
 static  final short   SQ_DONE = 15 ;
 static  final short   SQ_EXIT = 56 ;
 static  final short   SQ_EOT = 12 ;
 static  final short   SQ_ERR = 13 ;

 static  final short   SQ_VERSION_REQ = 203 ;
 static  final short   SQ_VERSION_REPLY = 204 ;

 static  final short   JAM_VERSION = 2 ;
 static  final String  applType  = "sqlexec";
 /**
  * Static, so ids count up across every Connection in the process; getNextRequestId takes the
  * class lock, so no two requests get the same id.
  */
 static  int    uniqueRequestId;

 /**
  * create a connection to the DB server
  *
  * @param appName applicationName
  * @param userName username
  * @param password password (not sent to the server)
  * @param database ASN, must not be null
  * @param host host
  * @param port Port host server is listening
  * @param env environment string
  * @param lockMode Lock Mode for database
  * @param attempts number of attempts to open the socket
  * @param logMode Log mode for database
  *
  * @exception  throws an IfxJamException if user gives wrong parameters
  * .             or some sort of error occurred.
  * .
  * @exception throws an  an IfxAmRemoteException if there is some error from the informix server.
  *
  */
 public Connection(String appName, String userName, String password, String database,
                         String host, int port, String env, int lockMode, int attempts, int logMode)
      throws IfxJamException , IfxAmRemoteException{
      // Version check needs the streams that connect opens, so the order matters.
      boolean connected = false;
      try{
         connect( appName, userName,  password,  database, host, port,  env, lockMode, attempts, logMode);
         checkVersion();
         connected = true;
      }
      catch(  IOException ioe){
         throw ( new IfxJamException(IfxJamException.IFXJAM_SOCKET_EXCEPTION, IfxJamException.IFXJAM_SOCKET_EXCEPTION_STRING+ioe.getMessage()));
      }
      finally{
         // A failed connect or version exchange closes the socket it opened.
         if (!connected)
            disconnectAbortive();
      }
      Debug.dbg("Connection object created..");
 }

/**
* Get a fresh request for Agent Messaging,
* A Connection object can have only one request object attached to it at a time,
* for this reason this routine is synchronized on the connection object itself
* and waits until the current request object is freed.
* The in-process flag would be set to false when and only when the request object is freed
*
* @exception throws an  IfxJamException if the socket connection has been closed
* @return request Object
**/

public synchronized Request  getRequest (int responderId, int methodId, int type, int inputs, int outputs)
                  throws IfxJamException {

 // Loop rather than a single wait so a woken thread re-checks the flag; interrupts are swallowed
 // and the wait resumes.
 while( fInProcessReq )
  try{  wait();  } catch (InterruptedException e){}

  // Checked after the wait, because a disconnect may have happened while this thread was blocked.
  if (amSocket == null)
     throw (new IfxJamException(IfxJamException.IFXJAM_CLOSED,IfxJamException.IFXJAM_CLOSED_STRING));
 Request r = new Request (responderId, methodId, type, inputs, outputs, getNextRequestId(), amSocketOs, amSocketIs);
 fInProcessReq = true;
 Debug.dbg("getRequest passed..");
 return  r;
}

/**
* Free a request Object,
* This would unlock the lock on the connection Object, allowing the
* other thread to get a request using the getRequest on the same connection object,
*
* @param r Request Object fetched earlier
* @exception  throws IfxJamException  if the request object can not be freed correctly
*
*/
public synchronized void freeRequest (Request r ) throws IfxJamException {
  // On any exception the flag stays set, so waiting threads stay blocked until a free succeeds.
  if (r == null)
    throw (new IfxJamException(IfxJamException.IFXJAM_INVALID_REQ_FREED, IfxJamException.IFXJAM_INVALID_REQ_FREED_STRING));
  if (r.canFreeRequestObject() ) {
     fInProcessReq = false;
     // Clears only the local parameter; the caller's reference is untouched.
     r = null;
     // notify wakes one waiter, which is enough since only one request can be handed out.
     notify();
     Debug.dbg("Request object freed..");
  }
  else {
     throw (new IfxJamException(IfxJamException.IFXJAM_CANNOT_FREE_REQ_OBJECT, IfxJamException.IFXJAM_CANNOT_FREE_REQ_OBJECT_STRING));
  }
}


public synchronized void disconnectOrderly ()  throws IfxJamException {
     int err_code = 0;
 // A second disconnect call, or one after an abortive close, is a no-op.
 if (amSocket == null) {
 // connection already closed; just return;
    return;
 }
try {
  // The reply is read back into the same two-byte array and must echo SQ_EXIT.
  byte amExitByteArray[] = JavaToIfxType.JavaToIfxSmallInt (SQ_EXIT);
  amSocketOs.write (amExitByteArray);
  amSocketOs.flush();
  // read from in stream for a SQ_EXIT reply
  amIfxIs.readFully( amExitByteArray );

       err_code = IfxToJavaType.IfxToJavaSmallInt ( amExitByteArray, (short) 0 );
       if ( err_code !=SQ_EXIT )
            throw ( new IfxJamException(IfxJamException.IFXJAM_INVALID_SQEXIT, IfxJamException.IFXJAM_INVALID_SQEXIT_STRING) );
}
catch (IOException ioe) {
   throw (new IfxJamException(IfxJamException.IFXJAM_SOCKET_EXCEPTION,ioe.getMessage() ));
}
finally{
 // Each close runs in its own try so one failure does not stop the others, and the socket is
 // marked closed even when the exit exchange failed.
 try{
 amSocketIs.close();
   }
   catch(Exception e){}

   try{
 amSocketOs.close();
   }
   catch(Exception e){}

   try{
 amSocket.close();
   }
   catch(Exception e){}

 amSocket = null;
 Debug.dbg("Orderly Disconnect successful..");
}
}


public synchronized void disconnectAbortive ()  throws IfxJamException {
 if (amSocket == null)
  // connection already closed; just return;
     return;
try {
     // Sends nothing to the server; it only pushes pending bytes before the socket is dropped.
     amSocketOs.flush();
}
catch (IOException ioe) {
   throw (new IfxJamException(IfxJamException.IFXJAM_SOCKET_EXCEPTION, IfxJamException.IFXJAM_SOCKET_EXCEPTION_STRING+ioe.getMessage()));
}
finally{
   try{
      amSocketIs.close();
   }
   catch(Exception e){}

   try{
      amSocketOs.close();
   }
   catch(Exception e){}

   try{
      amSocket.close();
   }
   catch(Exception e){}
   amSocket = null;
   Debug.dbg("Abortive Disconnect successful..");
}
}


//
// Opens the socket, sends the connect string and reads the server's SQ_DONE / SQ_ERR reply
//
private synchronized void connect( String appName, String userName, String password,
                                     String database, String host, int port, String env,
                                     int lockMode, int attempts, int logMode)
  throws IOException, IfxJamException , IfxAmRemoteException {

   byte connectInfo[];
   // Check validity of user input
   if (appName == null)   appName    =  "Informix";
   if (userName == null)  userName   =  "";
   if (database == null)  throw ( new IfxJamException(IfxJamException.IFXJAM_NULL_ASN, IfxJamException.IFXJAM_NULL_ASN_STRING));
   if (env == null)       env        =  "";

   // Lock and log modes travel as decimal text in the connect string.
   String lMode =  new Integer(lockMode).toString();
   String lgMode = new Integer(logMode).toString();

   // Attempts are retried at once with no delay; only the last failure is reported.
   if ( attempts <= 0)  attempts = 1 ;
   for (int x = 1; x <=attempts; x++){
     try{
       amSocket = new Socket(host, port);
       break;
     }
     catch(Exception e){
       if ( attempts == x )
            throw (new IfxJamException(IfxJamException.IFXJAM_SOCKET_EXCEPTION, IfxJamException.IFXJAM_SOCKET_EXCEPTION_STRING+e.getMessage()) );
     }
   }

   // Fields are split by spaces, and the database, environment and modes by '|'; a '|' or space
   // inside a value would shift the fields.
   connectInfo = JavaToIfxType.JavaToIfxChar(new String (
                 applType + " " + appName + " " + "-p" + userName + " " +
                 "1.0" + " " + "none" + " " + "-d" + database + "|" +
                 env + "|" + lMode +"|"+ lgMode + "|" + "1" + " "  +
                 "-fIEEEI "
                  ) );

   amSocketIs = amSocket.getInputStream();
   amSocketOs = amSocket.getOutputStream();

   // skip the two byte length prefix
   amSocketOs.write( connectInfo, 2, connectInfo.length-2);

   amIfxIs = new IfxDataInputStream( amSocketIs );
   amIfxOs = new  IfxDataOutputStream( amSocketOs );

   getResponse();
}




    /**
     * Returns normally only on SQ_DONE, SQ_DONE, SQ_DONE, a non -1 item type, three four-byte
     * fields and SQ_EOT; every other sequence ends in error -101.
     */
    private void getResponse()
        throws IOException, IfxJamException, IfxAmRemoteException {
        Debug.dbg("before read");

        short messageCode = amIfxIs.readSmallInt();
        Debug.dbg("after read");

        switch (messageCode) {
            case SQ_DONE:
                if(amIfxIs.readSmallInt()== SQ_DONE && amIfxIs.readSmallInt()== SQ_DONE){
                       short itemType = amIfxIs.readSmallInt();
                       // itemType does not change inside this block, so the inner -1 tests always
                       // equal this one.
                       if (itemType != -1) {   // skip past 1st 4 byte field in done block
                           amIfxIs.readInt();
                          if(itemType != -1){//skip past the 2nd 4 byte field
                              amIfxIs.readInt();
                                   if(itemType != -1){
                                      amIfxIs.readInt();//skip past the third 4 byte field
                                           if(itemType != -1){
                                               messageCode = amIfxIs.readSmallInt();
                                               if(messageCode == SQ_EOT )
                                                  return;
                                            }

                                    }
                            }

                       }
               }
                   break;
            case SQ_ERR:
                int error, osError;
                String errorMessage;
                error = amIfxIs.readSmallInt();
                osError = amIfxIs.readSmallInt();
                // A -1 here skips the message and falls through to the generic error -101 instead
                // of a remote error.
                if (amIfxIs.readSmallInt() == -1){ ;
                }
                else{
                    errorMessage = amIfxIs.readChar();
                    throw (new IfxAmRemoteException(error, osError, errorMessage));
                }
                break;

        }
        throw (new IfxJamException(IfxJamException.IFXJAM_UNEXPECTED_SVR_MSG, IfxJamException.IFXJAM_UNEXPECTED_SVR_MSG_STRING));
    }

    // use SQ_DONE, SQ_ERR protocol to check the version compatibility of Jam
    // with server
    private void checkVersion () throws IOException, IfxJamException {
        short tag, version, seqNo, item;

        amIfxOs.writeSmallInt (SQ_VERSION_REQ);
        amIfxOs.writeSmallInt (SQ_EOT);

        // The reply is read as four small ints; only the version is checked, and a newer server
        // version is accepted.
        item = amIfxIs.readSmallInt();
        tag = amIfxIs.readSmallInt();
        version = amIfxIs.readSmallInt ();
        seqNo = amIfxIs.readSmallInt();

        Debug.dbg ("Ver:" + version + ":JAMVER:" + JAM_VERSION);
        if (version < JAM_VERSION) {
            // Closes the socket before reporting, so the failed Connection cannot be reused.
            disconnectOrderly ();
            throw new IfxJamException( IfxJamException.IFXJAM_INCOMPATIBLE_VERSION,IfxJamException.IFXJAM_INCOMPATIBLE_VERSION_STRING );
        }
    }

    private static synchronized int getNextRequestId() {
        uniqueRequestId = uniqueRequestId + 1;
        return uniqueRequestId;
    }

    /**
     * Drops the socket without the exit exchange if the object is collected while still open.
     */
    protected void finalize() {
  try{
    disconnectAbortive();
  }
  catch (IfxJamException e){
  }
 }

}
