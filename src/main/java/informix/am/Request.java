/*
 * Builds and runs one remote method call over a pair of byte streams. The constructor writes the
 * invoke header and pushObject appends each input value. invoke then sends any large-object bodies
 * and the end marker, and reads the reply, after which popObject and popBlobObject read the
 * outputs back in order. The state field (PUSH, INVOKE, POP, FREE) enforces that call order, and
 * most failures set it to FREE, which canFreeRequestObject reports. Counters of pushed and popped
 * values, plus counts of large-object descriptors sent and received, decide when blob bodies
 * follow and when the end-of-transmission marker must be read.
 */
package informix.am;

import informix.ijep.IntervalDF;
import informix.ijep.IntervalYM;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Each instance serves a single call; once state reaches FREE it accepts no further push, invoke
 * or pop.
 */
public class Request {
	
	/**
	 * Message codes written to or expected from the stream; readResponse dispatches on the reply
	 * and exception codes.
	 */
	static final short SQ_REPLY					= 201;
	static final short SQ_EXCEPTION					= 202;
	static final short SQ_INVOKE					= 200;
	static final short SQ_FPARAM					= 104;
	static final short SQ_AMFPARAM					= 205;

	static final short SQ_EXIT					= 56;
	static final short SQ_BIND					= 5;
	static final short SQ_BBIND					= 41;
	static final short SQ_BLOB					= 39;
	
	static final short SQ_EOT					= 12;
	/**
	 * A negative indicator marks a null value; such a value is sent with precision 0 and no data
	 * bytes.
	 */
	static final short SQ_NULL_INDICATOR                        	= -1;
        static final short SQ_INDICATOR                         	= 0;
	static final short SQ_NULL_PRECISION				= 0;	
	
	/**
	 * pushObject tests state > 1 to reject pushes, which relies on PUSH being the smallest of
	 * these values.
	 */
	static final int PUSH 						= 1;
	static final int INVOKE 						= 2;
	static final int POP 						= 3;
	static final int FREE 						= 4;
	
	/**
	 * The lower bound is -32767, so a SMALLINT of -32768 is rejected as well as anything above
	 * 32767.
	 */
	static final int MIN_SHORT					= -32767;
	static final int MAX_SHORT					= 32767;
	static final int BLOB_BUF_SIZE					= 4096;
	static final int STREAM_BUF_SIZE				= 4096;

	/**
	 * A new request starts in PUSH, so values may be pushed right after construction.
	 */
	private int state 						= Request.PUSH;
	/**
	 * Declared counts of input and output values; they go into the header and bound the push and
	 * pop counters.
	 */
	private int iParams;
	private int oParams;
	/**
	 * Counts inputs already written; byte and text inputs are only counted once invoke streams
	 * their bodies.
	 */
	private int paramsPushed;
	private int paramsPoped;
	private int responderId;
	private int methodId;	
	private IfxDataOutputStream os;
	private IfxDataInputStream is;
	private BufferedOutputStream bos;
	private BufferedInputStream bis;
	private int type;
	
	private int requestId;
	/**
	 * Counts byte and text outputs whose descriptors popObject has read; these are not in
	 * paramsPoped until popBlobObject reads their bodies.
	 */
	private int blobDescRcvdCnt;
	private int blobDescSentCnt;
	/**
	 * Blob inputs in push order; invoke streams their bodies in this same order.
	 */
	private Vector blobsSent;


    	/**
    	 * Wraps both streams in 4096-byte buffers and writes the invoke header at once, so every
    	 * pushed value follows it; nothing reaches the socket until invoke flushes. An IOException
    	 * becomes a socket IfxJamException.
    	 */
    	Request(
                int respId,
                int metId,
                int requestType,
                int inp,
                int out,
                int reqId,
                OutputStream outputStream,
                InputStream inputStream)
                throws IfxJamException {

		type			= requestType;
		iParams			= inp;
		oParams			= out;
		paramsPushed	= 0;
		paramsPoped		= 0;
		requestId		= reqId;
		responderId		= respId;
		methodId		= metId;
		blobsSent		= new Vector();
		try {
			bos = new BufferedOutputStream(outputStream,STREAM_BUF_SIZE);
			bis = new BufferedInputStream(inputStream,STREAM_BUF_SIZE);
			os	= new	IfxDataOutputStream(bos);
			is	= new	IfxDataInputStream(bis);
			
			marshallInvoke();
		}catch (IOException e) {
		 throw new IfxJamException(IfxJamException.IFXJAM_SOCKET_EXCEPTION, IfxJamException.IFXJAM_SOCKET_EXCEPTION_STRING+e.getMessage());
		}
		Debug.dbg("Request Object Created..");
	} 

    /**
     * Appends one input as type, indicator and precision followed by the encoded value; a wrong
     * Java class for the declared type, an unsupported type or an I/O error sets state to FREE and
     * throws.
     */
    public 	void 				pushObject(AmObject obj) throws IfxJamException {

		// Only non-blob pushes raise paramsPushed, so byte and text inputs do not count toward
		// this limit here.
		if (paramsPushed >= iParams) {
			state =FREE;
			throw new IfxJamException(IfxJamException.IFXJAM_PUSH_EXCEEDED, IfxJamException.IFXJAM_PUSH_EXCEEDED_STRING);
		}
		if (state >1)
			throw new IfxJamException(IfxJamException.IFXJAM_OPERATION_OUT_OF_SYNC, IfxJamException.IFXJAM_OPERATION_OUT_OF_SYNC_STRING);

		try{	
			// Null values need no class check: the three header shorts are written with indicator
			// -1 and nothing else.
			if ( obj.object == null ) {
				os.writeSmallInt(obj.sqlType);
				os.writeSmallInt(SQ_NULL_INDICATOR);
				os.writeSmallInt(SQ_NULL_PRECISION);
				paramsPushed++;
				return;
			}	
			switch ( obj.sqlType) {
			case AmObject.SQ_TYPE_CHAR:
			case AmObject.SQ_TYPE_VARCHAR:
				try{
					// The cast runs before pushStuff, so a wrong class fails before any bytes of
					// this value are written.
					String string = (String)obj.object;
					pushStuff(obj);
					os.writeChar(string);
					paramsPushed++;
				}catch (ClassCastException e){
					state =FREE;
					throw new IfxJamException(IfxJamException.IFXJAM_INVALID_DATA,IfxJamException.IFXJAM_INVALID_DATA_STRING);
				}			
				break;
			case AmObject.SQ_TYPE_SMALLINT:
			case AmObject.SQ_TYPE_INTEGER:
			case AmObject.SQ_TYPE_SERIAL:
					try{	
						Integer in = (Integer)obj.object;
						os.writeSmallInt(obj.sqlType);
						os.writeSmallInt(SQ_INDICATOR);
						if ( obj.sqlType == AmObject.SQ_TYPE_SMALLINT){
							int val = in.intValue();
							// By this point type and indicator are already written, so an
							// out-of-range value such as 40000 leaves a partial entry and the
							// request is set to FREE.
							if (val < MIN_SHORT || val > MAX_SHORT) {
	         					state =FREE;
								throw new IfxJamException(IfxJamException.IFXJAM_INVALID_DATA,IfxJamException.IFXJAM_INVALID_DATA_STRING);
							}	
							short shor = (short)val;
							os.write( JavaToIfxType.getPrecision(obj));
							os.writeSmallInt(shor);
						}
						else {	
							os.write( JavaToIfxType.getPrecision(obj));
							os.writeInt(in);
						}	
						paramsPushed++;
					}catch (ClassCastException e){
						state =FREE;
						throw new IfxJamException(IfxJamException.IFXJAM_INVALID_DATA,IfxJamException.IFXJAM_INVALID_DATA_STRING);
					}	
					break;
			case AmObject.SQ_TYPE_DOUBLE:
                     		try{
								Double d = (Double)obj.object;
				                // Both Double and Float are written with the DECIMAL wire type, not
				                // with obj.sqlType.
				                os.writeSmallInt(AmObject.SQ_TYPE_DECIMAL);	
				                os.writeSmallInt(SQ_INDICATOR);	
								os.write( JavaToIfxType.getPrecision(obj));
				                os.writeDouble(d);
								paramsPushed++;
	                    }catch (ClassCastException e){
					             state =FREE;
	         					 throw new IfxJamException(IfxJamException.IFXJAM_INVALID_DATA,IfxJamException.IFXJAM_INVALID_DATA_STRING);
	                    }
						break;
					
			case AmObject.SQ_TYPE_REAL:
					try{	
							Float f = (Float)obj.object;
				            os.writeSmallInt(AmObject.SQ_TYPE_DECIMAL);	
				            os.writeSmallInt(SQ_INDICATOR);	
							os.write( JavaToIfxType.getPrecision(obj));
					        os.writeReal(f);
							paramsPushed++;
			        }catch(ClassCastException e){
						state =FREE;
						throw new IfxJamException(IfxJamException.IFXJAM_INVALID_DATA,IfxJamException.IFXJAM_INVALID_DATA_STRING);
					}       
					break;

			case AmObject.SQ_TYPE_DECIMAL:						 
			case AmObject.SQ_TYPE_MONEY:
					try{
							BigDecimal bd = (BigDecimal)obj.object;
							pushStuff(obj);
							os.writeDecimal(bd);
					        paramsPushed++;
			        }catch ( ClassCastException e) {
						state =FREE;
						throw new IfxJamException(IfxJamException.IFXJAM_INVALID_DATA,IfxJamException.IFXJAM_INVALID_DATA_STRING);
					}
					break;
		
					
			case AmObject.SQ_TYPE_DATE:
					try{		
						Date date = (Date) obj.object;		
						pushStuff(obj);
						os.writeDate(date);
                		paramsPushed++;
			        }catch(ClassCastException e) {
					 state =FREE;
					 throw new IfxJamException(IfxJamException.IFXJAM_INVALID_DATA,IfxJamException.IFXJAM_INVALID_DATA_STRING);
					} 
					break;
   	
			case AmObject.SQ_TYPE_DATETIME:
					try{
						Timestamp ts = (Timestamp)obj.object;
						pushStuff(obj);
						os.writeDateTime(ts);
                        paramsPushed++;
                	}catch ( ClassCastException e ) {
                    	 state =FREE;
                     	 throw new IfxJamException(IfxJamException.IFXJAM_INVALID_DATA,IfxJamException.IFXJAM_INVALID_DATA_STRING);
                    }
					break;
        	 
			// Only the descriptor goes out now and paramsPushed is left unchanged; invoke later
			// sends the body and counts it.
			case AmObject.SQ_TYPE_BYTE:
			case AmObject.SQ_TYPE_TEXT:	  
					try{
						AmBlobObject fi = (AmBlobObject)obj.object;
						os.writeSmallInt(obj.sqlType);
						os.writeSmallInt(SQ_INDICATOR);
						os.write( JavaToIfxType.getPrecision(obj));
						os.write(fi.getDescriptor());
    	            	blobDescSentCnt++;
                    	blobsSent.addElement(fi);
					}catch ( ClassCastException e) {
						state =FREE;
						throw new IfxJamException(IfxJamException.IFXJAM_INVALID_DATA,IfxJamException.IFXJAM_INVALID_DATA_STRING);
					}
					break;
				// An interval may be either kind; the day-to-fraction cast is tried first and the
				// year-month cast only if that fails.
				case AmObject.SQ_TYPE_INTERVAL:
					try{
						IntervalDF idf = (IntervalDF)obj.object;
				        pushStuff(obj);
						os.writeInterval(idf);
           				paramsPushed++;
        	    	}
               		catch( ClassCastException ce)
                	{
						try
						{
							IntervalYM iym = (IntervalYM)obj.object;
				        	pushStuff(obj);
							os.writeInterval(iym);
           					paramsPushed++;
						}
						catch(ClassCastException cee)
						{
                     		state =FREE;
                     		throw new IfxJamException(IfxJamException.IFXJAM_INVALID_DATA,IfxJamException.IFXJAM_INVALID_DATA_STRING);
						}
                	}
					break;

			default : state =FREE;
					throw new IfxJamException(IfxJamException.IFXJAM_INVALID_DATA,IfxJamException.IFXJAM_INVALID_DATA_STRING);
			}
			// A successful push leaves the request in PUSH, so further pushes or invoke may
			// follow.
			state=PUSH;	
		}catch (IOException e) {
			state =FREE;
			throw new IfxJamException(IfxJamException.IFXJAM_SOCKET_EXCEPTION, IfxJamException.IFXJAM_SOCKET_EXCEPTION_STRING+e.getMessage());
		}
		Debug.dbg("Object Successfully pushed..");

	}

    /**
     * Sends blob bodies and the end marker, flushes, and for any type other than IFX_AM_POST reads
     * the reply. A remote error surfaces as IfxAmRemoteException from readResponse.
     */
    public	void			invoke() throws		IfxJamException,IfxAmRemoteException {

		byte[] rawData = new byte[BLOB_BUF_SIZE];

		
		// Only valid straight from the PUSH state, including when no values were pushed.
		if ( state != PUSH)
			throw new IfxJamException(IfxJamException.IFXJAM_OPERATION_OUT_OF_SYNC, IfxJamException.IFXJAM_OPERATION_OUT_OF_SYNC_STRING);
		
		try {
              	// Bodies follow only when the remaining inputs are exactly the pushed blobs; for
              	// example iParams 3 with two scalars and one blob gives 1 + 2 == 3.
              	if (( iParams == ( blobDescSentCnt + paramsPushed)) && ( blobDescSentCnt !=0)){

                  try{
			int bytesRead = 0 ;
			int	count = 0;
                     os.writeSmallInt(SQ_BBIND);
                     // After SQ_BBIND comes the number of bodies that follow.
                     os.writeSmallInt((short)blobsSent.size());
                     for (Enumeration e = blobsSent.elements(); e.hasMoreElements() ;) {
			AmBlobObject b =(AmBlobObject)e.nextElement();
				// Each body is sent in chunks of up to 4096 bytes, each framed by SQ_BLOB and its
				// length.
				while ( (bytesRead = b.blobIs.read(rawData, 0, BLOB_BUF_SIZE)) != -1){
			        	os.writeSmallInt(SQ_BLOB);
			        	os.writeSmallInt((short)bytesRead);
			        	os.write(rawData,0,bytesRead);
							// Odd-length chunks get one zero pad byte, so a 4095-byte chunk
							// occupies 4096 data bytes on the wire.
							if (( bytesRead & 0x01) >=1)
								os.write(0);
							count++;
				  Debug.dbg("bytesRead::"+bytesRead+"::Count::"+count);		
					}
			     	  // A chunk header with length 0 ends the blob, and counting it here lets the
			     	  // check below pass.
			     	  os.writeSmallInt(SQ_BLOB);
			   		  os.writeSmallInt(SQ_INDICATOR);
					  paramsPushed++;
				}
                   }catch (NoSuchElementException nsee){
                   }
              }
		// This throws without changing state, so the request stays in PUSH and the missing values
		// can still be pushed.
		if (paramsPushed != iParams)
				throw new IfxJamException(IfxJamException.IFXJAM_PUSH_REQUIRED, IfxJamException.IFXJAM_PUSH_REQUIRED_STRING);
		os.writeSmallInt(SQ_EOT);
		// Flushing the data stream and then the buffer beneath it sends the whole request.
		os.flush();
		bos.flush();
		}catch ( IOException e) {
				state =FREE;
				throw new IfxJamException(IfxJamException.IFXJAM_SOCKET_EXCEPTION, IfxJamException.IFXJAM_SOCKET_EXCEPTION_STRING+e.getMessage()); 
		}
		state = INVOKE;
		// request type 1 does not wait for a reply
		if  ( type != Connection.IFX_AM_POST){
		try {
			readResponse();
		}catch (IOException e) {
			state =FREE;
		   	throw new IfxJamException(IfxJamException.IFXJAM_SOCKET_EXCEPTION, IfxJamException.IFXJAM_SOCKET_EXCEPTION_STRING+e.getMessage());
		} 
		Debug.dbg("Invoke successfully invoked..");				
		return;			
		}
		Debug.dbg("Invoke successfully invoked..");				
		// A posted request expects no reply, so it is finished as soon as it is sent.
		state =FREE;

	}

    /**
     * Copies the body of the next byte or text output into outputStream. The caller must first
     * have read its descriptor through popObject.
     */
    protected	void			popBlobObject(OutputStream outputStream) throws IfxJamException{

		byte[] rawData = new byte[BLOB_BUF_SIZE];
		int bytesRead = 0;
		if (paramsPoped >= oParams) {
			cleanup();
			throw new IfxJamException(IfxJamException.IFXJAM_POP_EXCEEDED, IfxJamException.IFXJAM_POP_EXCEEDED_STRING);
		}	
		if ( state != POP && state !=INVOKE){
			cleanup();
			throw new IfxJamException(IfxJamException.IFXJAM_OPERATION_OUT_OF_SYNC, IfxJamException.IFXJAM_OPERATION_OUT_OF_SYNC_STRING);
		}
		try {
			int lengthDescSent;
			int lengthDescRecd;

			// The first blob body is preceded by a code and a count that must equal the
			// descriptors received. For example, oParams 2 with one int popped and one descriptor
			// gives 1 + 1 == 2. Once a blob is popped the sum exceeds oParams, so this header is
			// read only once.
			if (oParams == (blobDescRcvdCnt + paramsPoped)) {
       		  		  is.readSmallInt();
				 if ( is.readSmallInt() != blobDescRcvdCnt){ 
					cleanup();			    
					throw new IfxJamException (IfxJamException.IFXJAM_INCORRECT_BLOB_CNT,IfxJamException.IFXJAM_INCORRECT_BLOB_CNT_STRING);
				  }
                	}
                    // Skips the marker before the first chunk; markers after later chunks are
                    // checked inside the loop.
                    is.readSmallInt();

                 // A chunk length of 0 ends the current body.
                 for (lengthDescSent = is.readSmallInt();lengthDescSent != SQ_INDICATOR;lengthDescSent = is.readSmallInt()) {
 			
					 for (lengthDescRecd = lengthDescSent;
						lengthDescRecd != SQ_INDICATOR;
						lengthDescRecd-= bytesRead){

						// read may return fewer bytes than asked, so the remaining length shrinks
						// by each result until it reaches zero.
						bytesRead = is.read(rawData, 0, lengthDescRecd );
					 	outputStream.write(rawData,0,bytesRead);
				    }	
					if (( lengthDescSent & 0x01) >=1)
/* 
					must eat up the pad byte next to an odd-length blob 
					chunk transferred
*/
						is.read();

					 // Every chunk must be followed by another SQ_BLOB header; anything else
					 // drains the input and throws.
					 if (is.readSmallInt() != SQ_BLOB){
						cleanup();						
						throw new IfxJamException(IfxJamException.IFXJAM_NULL_RQ,IfxJamException.IFXJAM_NULL_RQ_STRING);
					 } 
				}
			    paramsPoped++;
			    state =POP;
				// Once all outputs are consumed, the next short must be SQ_EOT, after which the
				// request is finished.
				if (oParams == paramsPoped) {
					if (is.readSmallInt() != SQ_EOT) {
						state = FREE;
				    	throw new IfxJamException(IfxJamException.IFXJAM_INVALID_EOT, IfxJamException.IFXJAM_INVALID_EOT_STRING);
				    }		  
					state = FREE;
				}								
		}catch (IOException e) {
				state = FREE;
				throw new IfxJamException(IfxJamException.IFXJAM_SOCKET_EXCEPTION,IfxJamException.IFXJAM_SOCKET_EXCEPTION_STRING+e.getMessage()); 
		}
		Debug.dbg("popBlobObject successfully passed..");
	}

    /**
     * Reads the next output as type, indicator and precision, then decodes the value by its masked
     * type. It returns the value with that normalized type, or null data when the indicator is
     * negative.
     */
    public	AmObject 		popObject() throws  IfxJamException{

		Object returnObject=null;
		short sqlType;		
		if (paramsPoped >= oParams) {				
			cleanup();
			throw new IfxJamException(IfxJamException.IFXJAM_POP_EXCEEDED, IfxJamException.IFXJAM_POP_EXCEEDED_STRING);
		}	
		if ( state != POP && state !=INVOKE){
			cleanup();
			throw new IfxJamException(IfxJamException.IFXJAM_OPERATION_OUT_OF_SYNC, IfxJamException.IFXJAM_OPERATION_OUT_OF_SYNC_STRING);
		}

		
		try{
			short type 	= 	is.readSmallInt();
			short ind	=	is.readSmallInt();
			short prec	=	is.readSmallInt();
			
			Debug.dbg("type:"   +type);
			Debug.dbg("ind:"    +ind);
			Debug.dbg("prec:"   +prec);
		    if (ind<0){
				// Only the bits under SQ_TYPE_MASK identify the type; higher bits are dropped
				// before matching.
				sqlType				=	(short)(type & AmObject.SQ_TYPE_MASK);
				returnObject = null;
				Debug.dbg("in NULL"); 
				paramsPoped++;
            }
			else {
				switch (type & AmObject.SQ_TYPE_MASK ) {
				case AmObject.SQ_TYPE_CHAR:
		   	   	case AmObject.SQ_TYPE_VARCHAR:	
					sqlType						=	(short)(type & AmObject.SQ_TYPE_MASK);	
							returnObject= is.readChar();	 
					paramsPoped++;
		    		 break;
				case AmObject.SQ_TYPE_SMALLINT:
				case AmObject.SQ_TYPE_INTEGER:
				case AmObject.SQ_TYPE_SERIAL:
							// SMALLINT occupies two bytes on the wire and INTEGER or SERIAL four,
							// but all are returned as Integer.
							if ( (type & AmObject.SQ_TYPE_MASK ) == AmObject.SQ_TYPE_SMALLINT) {								
								sqlType					=	AmObject.SQ_TYPE_SMALLINT;	
								returnObject			=		new Integer(is.readSmallInt());	
							}	
							else{
								sqlType					=	(short)(type & AmObject.SQ_TYPE_MASK);
								returnObject			=		new Integer(is.readInt());	
							}
							paramsPoped++;
							break;
				case AmObject.SQ_TYPE_DOUBLE:
							sqlType						=	 AmObject.SQ_TYPE_DOUBLE;
							returnObject = new Double(is.readDouble(prec));	
							paramsPoped++;
							break;
				case AmObject.SQ_TYPE_REAL:
							sqlType						=	AmObject.SQ_TYPE_REAL;	
							// REAL is also returned as a Double, decoded using the received
							// precision.
							returnObject = new Double(is.readReal(prec));	 
							paramsPoped++;
							break;
				case AmObject.SQ_TYPE_DECIMAL:
				case AmObject.SQ_TYPE_MONEY:
							if ( (type & AmObject.SQ_TYPE_MASK ) == AmObject.SQ_TYPE_DECIMAL) 
								sqlType					=	AmObject.SQ_TYPE_DECIMAL;	
							else
								sqlType					=	AmObject.SQ_TYPE_MONEY;
							returnObject=is.readDecimal(prec);
							paramsPoped++;
				        	break;
				case AmObject.SQ_TYPE_DATE:
							sqlType					=	AmObject.SQ_TYPE_DATE;
							returnObject=is.readDate();
							paramsPoped++;
				        	break;
				case AmObject.SQ_TYPE_DATETIME:
							sqlType					=	AmObject.SQ_TYPE_DATETIME;
							returnObject=is.readDateTime(prec);
							paramsPoped++;
 		         			break;
				// Only the descriptor is read here and paramsPoped stays unchanged.
				// blobDescRcvdCnt grows instead, so popBlobObject later accounts for this output.
				case AmObject.SQ_TYPE_BYTE:
							sqlType					=	AmObject.SQ_TYPE_BYTE;
							byte[] 					byteDescriptor  			= new byte[AmBlobObject.BLOB_DESCRIPTOR_SIZE];
							is.readFully(byteDescriptor);
							AmBlobObject byteBlob		=			new AmBlobObject(this,byteDescriptor);
							returnObject =byteBlob;
	        	       		blobDescRcvdCnt++;
							break;			
				case AmObject.SQ_TYPE_TEXT:	
							sqlType					=	AmObject.SQ_TYPE_TEXT;
	                		byte[] 					textDescriptor  			= new byte[AmBlobObject.BLOB_DESCRIPTOR_SIZE];
							is.readFully(textDescriptor);
							AmBlobObject textBlob		=			new AmBlobObject(this,textDescriptor);
							returnObject =textBlob;
	        	       		blobDescRcvdCnt++;
	                    	break;
				case AmObject.SQ_TYPE_INTERVAL:
							sqlType					= AmObject.SQ_TYPE_INTERVAL;
							// readInterval fills one of the two forms; whichever is not null
							// becomes the result.
							AmInterval intervalObject = is.readInterval(prec);
							if(intervalObject.intervalDF == null)
								returnObject = intervalObject.intervalYM;
							else
								returnObject = intervalObject.intervalDF;
							paramsPoped++;	
							break;
				
				default			:
							cleanup();
							throw new IfxJamException(IfxJamException.IFXJAM_INVALID_DATA,IfxJamException.IFXJAM_INVALID_DATA_STRING);	
				}	 
			}	
			state=POP;
			// If the last output is a blob, paramsPoped does not reach oParams here, and the end
			// marker is read by popBlobObject instead.
			if (oParams == paramsPoped) {
				if (is.readSmallInt() != SQ_EOT) {
					state = FREE;
					cleanup();
		    		throw new IfxJamException(IfxJamException.IFXJAM_INVALID_EOT, IfxJamException.IFXJAM_INVALID_EOT_STRING);
				}		  
				state = FREE;
			}			
		}catch (IOException e) {
			state = FREE;
			throw new IfxJamException(IfxJamException.IFXJAM_SOCKET_EXCEPTION,IfxJamException.IFXJAM_SOCKET_EXCEPTION_STRING+e.getMessage()); 
		}
	        Debug.dbg("popObject successfully passed..");	

			return ( new AmObject(sqlType, returnObject));
		}
		
	
	int		getRequestId(){
		return requestId;
	}

	/**
	 * True only once state is FREE, which happens after the last pop, a posted invoke, a remote
	 * exception, or most failures.
	 */
	boolean		canFreeRequestObject(){
         if ( state == FREE){
		 	return true;
		}
		return false;
	}

	/**
	 * Header order is invoke code, request id, responder and method ids, the request type as a
	 * four-byte int, then the input and output counts. iParams is written again after SQ_BIND to
	 * open the value list.
	 */
	private		void		marshallInvoke()throws IOException{
		
		os.writeSmallInt(SQ_INVOKE);
		os.writeInt(requestId);
		os.writeSmallInt((short)responderId);
		os.writeSmallInt((short)methodId);

		os.writeInt(type);
		os.writeSmallInt(SQ_AMFPARAM);	
		os.writeSmallInt((short)iParams);
		os.writeSmallInt((short)oParams);
		os.writeSmallInt(SQ_BIND);
		os.writeSmallInt((short)iParams);
	}
	
	/**
	 * The first reply short selects the path: a normal reply, a remote exception, or any other
	 * code including SQ_EXIT, which ends the request with an error.
	 */
	private		void		readResponse()throws IOException, IfxJamException, IfxAmRemoteException {

	 	short code;
		code = is.readSmallInt();
		switch	(code) {
		case SQ_EXIT:		state = FREE;
							throw new IfxJamException(IfxJamException.IFXJAM_UNEXPECTED_SVR_MSG, IfxJamException.IFXJAM_UNEXPECTED_SVR_MSG_STRING);

		case SQ_REPLY:		unMarshalReply();
					return;

		case SQ_EXCEPTION:	unMarshalSQLException();
					return;

		default:		state = FREE;
					throw new IfxJamException(IfxJamException.IFXJAM_UNEXPECTED_SVR_MSG, IfxJamException.IFXJAM_UNEXPECTED_SVR_MSG_STRING); 
		}

	}

	/**
	 * Reads a remote error after checking its request id, consumes its trailing values, and always
	 * ends by throwing IfxAmRemoteException with the remote codes and message.
	 */
	private 	void		unMarshalSQLException() throws IfxJamException,IOException,IfxAmRemoteException {

		if (is.readInt() != requestId)
		{
			cleanup();
			throw new IfxJamException(IfxJamException.IFXJAM_EX_ID_NOT_EQUALS_REQ_ID,IfxJamException.IFXJAM_EX_ID_NOT_EQUALS_REQ_ID_STRING);
		}

		int remoteErrCode = is.readInt();
		int remoteISAMCode = is.readInt();
		String remoteErrMsg = is.readChar();		
		is.readSmallInt();		
		// The exception carries a number of values; each is read through popObject so the stream
		// stays aligned before SQ_EOT is checked. Popping the last declared output reads SQ_EOT
		// already and frees the request.
		short noPushedObjects       =       is.readSmallInt();
        	// popObject still enforces oParams, so a count larger than the declared outputs throws
        	// POP_EXCEEDED instead.
        	for (int i=0;i<noPushedObjects;i++)
                	    popObject();
		if (state != FREE && is.readSmallInt() != SQ_EOT) {
			cleanup();
		    throw new IfxJamException(IfxJamException.IFXJAM_INVALID_EOT, IfxJamException.IFXJAM_INVALID_EOT_STRING);
		}		  
			state = FREE;
		throw new IfxAmRemoteException( remoteErrCode, remoteISAMCode, remoteErrMsg );
	}

	/**
	 * Validates the reply header: same request id, SQ_BIND, and a value count equal to oParams.
	 * With no outputs the request ends here; otherwise state stays INVOKE for popObject.
	 */
	private 	void		unMarshalReply()throws IfxJamException,IOException{

		if (is.readInt() != requestId)
		{
			cleanup();
			throw new IfxJamException(IfxJamException.IFXJAM_REPLY_ID_NOT_EQUALS_REQ_ID,IfxJamException.IFXJAM_REPLY_ID_NOT_EQUALS_REQ_ID_STRING);
		}
		if (is.readSmallInt() != SQ_BIND){
			cleanup();
			throw new IfxJamException(IfxJamException.IFXJAM_INVALID_SQBIND, IfxJamException.IFXJAM_INVALID_SQBIND_STRING);	
		}
		if (is.readSmallInt() != oParams) {
			cleanup();
			throw new IfxJamException(IfxJamException.IFXJAM_OPARAMS_NOT_EQUALS_NVALUES,IfxJamException.IFXJAM_OPARAMS_NOT_EQUALS_NVALUES_STRING);
		}	
			
		if ( oParams == 0 )
			state = FREE;
	}
	
	/**
	 * Discards as many input bytes as available reports, so the next request does not start
	 * mid-message, and sets FREE whether or not that read fails.
	 */
	private 	void		cleanup(){   
	int size;
		try {
            if (( size =is.available()) != -1)
            {
               byte[] tmp = new byte[size];
                is.read(tmp); 
            }   
        }catch ( IOException e)
        {
                state =FREE;
        }   
        state =FREE;

	}
	
	/**
	 * Writes the common header for a non-null value, which is its type, indicator 0 and precision;
	 * the caller then writes the encoded value.
	 */
	private		void		pushStuff(AmObject obj) throws IOException{
		os.writeSmallInt(obj.sqlType);
		os.writeSmallInt(SQ_INDICATOR);
		os.write( JavaToIfxType.getPrecision(obj));
	}
}
