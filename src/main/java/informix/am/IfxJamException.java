/*
 * Defines the agent-messaging error codes with their messages, and the exception that carries one
 * code and message pair. Each negative int code is followed by a _STRING constant holding its
 * text. The constructor takes a code and a message, passes both to IfxAmException and keeps its
 * own copies, which getMessage and getErrorId then return.
 */
package informix.am;

public class IfxJamException extends IfxAmException {
      /**
       * The code and message constants are package-private statics, so only classes in informix.am
       * can name them. Nothing ties a code to its string except the naming, and the constructor
       * accepts any pair without checking that they belong together.
       */
      static final int    IFXJAM_CLOSED 			= -100;
      static final String IFXJAM_CLOSED_STRING		=
	  "User has closed the socket connection, The connection object needs to be reconstructed";

      static final int    IFXJAM_UNEXPECTED_SVR_MSG		= -101;
      static final String IFXJAM_UNEXPECTED_SVR_MSG_STRING	=
	  "Cannot interpret the data sent by the server";

      static final int    IFXJAM_INVALID_REQ_FREED		= -102;
      static final String IFXJAM_INVALID_REQ_FREED_STRING	=	
	  "Attempted to free an invalid request object";   

      static final int    IFXJAM_CANNOT_FREE_REQ_OBJECT		= -103;
      static final String IFXJAM_CANNOT_FREE_REQ_OBJECT_STRING	=
	  "Cannot free request object";   

      static final int    IFXJAM_PUSH_EXCEEDED		= -104;
      static final String IFXJAM_PUSH_EXCEEDED_STRING	=
	  "Number of arguments pushed exceeds the maximum number allowed";

      static final int IFXJAM_POP_EXCEEDED		= -105;
      static final String IFXJAM_POP_EXCEEDED_STRING	=
	  "Number of arguments poped exceeds the maximum number allowed";

      static final int IFXJAM_EX_ID_NOT_EQUALS_REQ_ID			= -106;
      static final String IFXJAM_EX_ID_NOT_EQUALS_REQ_ID_STRING	=
	  "The exception id does not equals request id";

      static final int IFXJAM_SOCKET_EXCEPTION			= -107;
      static final String IFXJAM_SOCKET_EXCEPTION_STRING	=
	  "Java socket exception encountered:";

      static final int IFXJAM_OPERATION_OUT_OF_SYNC		= -108;
      static final String IFXJAM_OPERATION_OUT_OF_SYNC_STRING	=
	  "The calling sequence of this method is out of sync";

      static final int IFXJAM_REPLY_ID_NOT_EQUALS_REQ_ID	= -109;
      static final String IFXJAM_REPLY_ID_NOT_EQUALS_REQ_ID_STRING	=
	  "The reply id does not equals request id";

      static final int IFXJAM_INVALID_DATA				= -110;
      static final String IFXJAM_INVALID_DATA_STRING		=
	  "The sqltype does not match the object datatype of the AmObject";

      static final int IFXJAM_INVALID_LENGTH			= -111;
      static final String IFXJAM_INVALID_LENGTH_STRING		=
	  "variable length datatype's length is negative";

      static final int IFXJAM_OPARAMS_NOT_EQUALS_NVALUES		= -112;
      static final String IFXJAM_OPARAMS_NOT_EQUALS_NVALUES_STRING	=
	  "Output params does not equal nValues";

      static final int IFXJAM_INVALID_EOT			= -113;
      static final String IFXJAM_INVALID_EOT_STRING		=
	  "Expected SQL EOT but received something else";
 
      static final int IFXJAM_INVALID_SQBIND			= -114;
      static final String IFXJAM_INVALID_SQBIND_STRING		=
	  "Expected SQL BIND but received something else";
 
      static final int IFXJAM_INVALID_SQEXIT				= -115;
      static final String IFXJAM_INVALID_SQEXIT_STRING		=
	  "Expected SQL EXIT but received something else";

      static final int IFXJAM_NULL_ASN				= -118;
      static final String IFXJAM_NULL_ASN_STRING		= "ASN cannot be null";

      static final int IFXJAM_PUSH_REQUIRED				= -119;
      static final String IFXJAM_PUSH_REQUIRED_STRING		=
	  "Number of arguments pushed is less than specified";

      static final int IFXJAM_OS_NOT_SET				= -120;
      static final String IFXJAM_OS_NOT_SET_STRING		=
	  "User of JAM did not set the outputstream of AmBlobObject";

      static final int IFXJAM_INCORRECT_BLOB_CNT			= -121;
      static final String IFXJAM_INCORRECT_BLOB_CNT_STRING	=
	  " Count of blob descriptors does not match the count of blobs sent";

      static final int IFXJAM_NULL_RQ				= -122;
      static final String IFXJAM_NULL_RQ_STRING			=
	  "Request Object null in AmBlobObject:: Operation out of sync";
      static final int IFXJAM_INVALID_BLOB_TYPE			= -123;
      static final String IFXJAM_INVALID_BLOB_TYPE_STRING	=
	  "Invalid blob type";

      /**
       * Set apart from the -100 to -123 range; raised when client and server agent messaging
       * versions differ.
       */
      static final int IFXJAM_INCOMPATIBLE_VERSION			= -27210;
      static final String IFXJAM_INCOMPATIBLE_VERSION_STRING	=
	  "Agent Messaging version on the client and the server does not match";
    
      /**
       * Set once in the constructor and read only by the two getters, so the values returned here
       * are exactly the arguments given, however IfxAmException stores its own copies.
       */
      int errorId;
      String msg;

      public IfxJamException(int errorId, String msg)
	{
	  // The same code and text go to IfxAmException first, because Java requires the super call
	  // before any field is assigned.
	  super(errorId,msg);
	  this.errorId = errorId;
	  this.msg = msg;
	}

      /**
       * Overrides Throwable.getMessage to return the stored text unchanged, so a null msg yields
       * null and any message kept by the superclass is bypassed.
       */
      public String getMessage()
	{
	  return msg;
	}

      public int getErrorId()
	{
	  // Returns the code exactly as passed, for example -107 for IFXJAM_SOCKET_EXCEPTION or -27210
	  // for IFXJAM_INCOMPATIBLE_VERSION.
	  return errorId;
	}
}
