/*
 * Server-side base for remote requestors that forward method calls to an application-server
 * responder over a Connection taken from the owning NewEraProxyImpl. Construction asks the boot
 * responder to create a responder for a class name and keeps the id it returns; terminate asks the
 * boot responder to delete that responder and deregisters this object from the proxy. Subclasses
 * drive each call through the shared request field: startRequest, pushObject for each argument,
 * invoke, popObject for each result, then endRequest. pushObject and popObject check Java values
 * against an SQL type code and convert a few types, and each failure is printed, logged through
 * the proxy and rethrown as a proxy-server or app-server exception.
 */
package informix.multitier.neweraproxyfactory;

import informix.am.AmBlobObject;
import informix.am.AmObject;
import informix.am.Connection;
import informix.am.IfxAmRemoteException;
import informix.am.IfxJamException;
import informix.am.Request;
import informix.ijep.IntervalDF;
import informix.ijep.IntervalYM;
import informix.multitier.util.RFMConsole;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Date;
import java.sql.Timestamp;

/*
 *  The NewEra Proxy Requestor Implementation
 * 
 */


public abstract class NewEraProxyRequestorImpl extends UnicastRemoteObject implements NewEraProxyRequestor
{

  /**
   * Id returned by the boot responder in createResponder; every request started by startRequest
   * targets it, and deleteResponder sends it back for removal.
   */
  protected int responderID;
  /**
   * The call in progress, set by startRequest and cleared by endRequest; pushObject, invoke,
   * popObject and resetJamState all act on it, so the field holds one request at a time and a new
   * startRequest replaces it.
   */
  protected Request request;
  /**
   * Taken from the proxy in the constructor, before any request is built.
   */
  protected Connection con;
  private NewEraProxyImpl myproxy; 
  /**
   * Key returned by the proxy's addRequestor, used by terminate to deregister this object.
   */
  private String objectId;

  // SQL Constants.
  public static final short    BYTE       =  11;
  /**
   * Several names share a code (REAL and SMFLOAT, DECIMAL and NUMERIC, FLOAT and DOUBLE), so a
   * switch can label only one name of each pair and both names take the same branch; pushObject
   * labels code 3 as DOUBLE and popObject labels it FLOAT.
   */
  public static final short    CHAR       =   0;
  public static final short    DATE       =   7;
  public static final short    DATETIME   =  10;
  public static final short    REAL       =   4;
  public static final short    SMFLOAT    =   4;
  public static final short    DECIMAL    =   5;
  public static final short    NUMERIC    =   5;
  public static final short    FLOAT      =   3;
  public static final short    DOUBLE     =   3;
  public static final short    INTEGER    =   2;
  public static final short    MONEY      =   8;
  public static final short    INTERVAL   =  14;
  public static final short    SERIAL     =   6;
  public static final short    SMALLINT   =   1;
  public static final short    TEXT       =  12;
  public static final short    VARCHAR    =  13;

  // Boot Responder Constants

  private static final int BOOT_RESPONDER = 0;
  /**
   * Method ids on the boot responder, which is addressed by the responder id BOOT_RESPONDER:
   * CREATE_ID makes a responder and DELETE_ID removes one.
   */
  private static final int CREATE_ID = 1;
  private static final int DELETE_ID = 2;
  /**
   * Type code of the marker pushed by resetJamState; it matches none of the SQL codes above.
   */
  private static final short NON_SQL_TYPE = (short)666;

  // SQL Conversions Constants.
  
  private static final double MAX_NEGATIVE_DECIMAL = -9.99999999999999E63;
  /**
   * Bounds shared by the DECIMAL/MONEY and DOUBLE checks in pushObject: a nonzero value must have
   * a magnitude from 1E-64 up to 9.99999999999999E63 inclusive, so 1E-64 passes, 1E-70 and 1E64
   * are rejected, and 0.0 is allowed.
   */
  private static final double MIN_NEGATIVE_DECIMAL = -1E-64;
  private static final double MIN_POSITIVE_DECIMAL =  1E-64;
  private static final double MAX_POSITIVE_DECIMAL =  9.99999999999999E63;

  //Static Error Messages
  private static final String EXPECTING = "Expecting ";
  /**
   * Pieces of the type-mismatch messages; S_RECEIVED is used for values popped from the server.
   */
  private static final String RECEIVED  = " and received a ";
  private static final String S_RECEIVED  = " from server and received a ";
  private static final String E_BAD_SQL_TYPE = "Invalid SQL type";
  private static final String E_NULL_PROXY = "NewEraProxy was null";
  private static final String E_NULL_CLASSNAME = "Classname was null";
  private static final String E_REQUESTOR = "Couldn't create requestor for boot responder";
  private static final String E_OUT_OF_RANGE = "Value not in valid range for SQL data type";
  private static final String E_NAN = "NaN values are not supported";

    


  /**
   * parent is checked first because every later error is logged through it, and a null or empty
   * class name fails before any request is built. Order matters: myproxy and con must be set
   * before createResponder uses them, and the proxy registers this requestor only after the
   * responder exists, so a failed creation leaves nothing registered.
   */
  protected NewEraProxyRequestorImpl(String classname, NewEraProxyImpl parent) 
    throws RemoteException, NewEraAppServerException, NewEraProxyServerException
  {
    if (parent == null)
    {
      // With no proxy there is nothing to log through, so only the console gets the message.
      RFMConsole.print(E_NULL_PROXY);
      throw new NewEraProxyServerException(E_NULL_PROXY);
    }
    
    if (classname == null || "".equals(classname))
    {
      RFMConsole.print(E_NULL_CLASSNAME);
      parent.logMessage(E_NULL_CLASSNAME);
      throw new NewEraProxyServerException(E_NULL_CLASSNAME);
    }
    myproxy = parent;
    con = myproxy.getConnection();
    createResponder(classname);
 
    objectId = myproxy.addRequestor(this);
  }


  /**
   * Asks the boot responder to create a responder for classname and stores the id it returns in
   * responderID.
   */
  private void createResponder(String classname)
    throws RemoteException, NewEraAppServerException, NewEraProxyServerException
  {

   // This local hides the field of the same name, so the boot call never disturbs the request
   // field used by startRequest.
   Request request = null;

    try 
    {
      // A call with two arguments and one return value.
      request = con.getRequest(BOOT_RESPONDER, CREATE_ID, Connection.IFX_AM_CALL, 2, 1);
      if (request == null)
      {
         RFMConsole.print(E_REQUESTOR);
         myproxy.logMessage(E_REQUESTOR);
         throw new NewEraProxyServerException(E_REQUESTOR);
      }
      // Arguments go in the order the boot responder reads them: an INTEGER -1, then the class
      // name as CHAR.
      request.pushObject(new AmObject(INTEGER, new Integer(-1)));
      request.pushObject(new AmObject(CHAR, classname));
      request.invoke();
      
      // The single return value is cast to Integer; a value of any other type would throw
      // ClassCastException here.
      responderID = ((Integer)request.popObject().object).intValue();
    }
    catch (IfxJamException e)
    {
       // Protocol-side IfxJamException becomes NewEraProxyServerException, while
       // IfxAmRemoteException from the remote side becomes NewEraAppServerException; the same
       // mapping is used throughout.
       RFMConsole.print(e.getMessage());
       myproxy.logMessage(e.getMessage());
       throw new NewEraProxyServerException(e);
    }
    catch (IfxAmRemoteException re)
    {
       RFMConsole.print(re.getMessage());
       myproxy.logMessage(re.getMessage());
       throw new NewEraAppServerException(re);
    }
    finally
    {
      // The request is freed whether or not the call succeeded; if freeing throws, that exception
      // replaces any exception already propagating from the try block.
      if (request != null)
      {
        try 
        {
          con.freeRequest(request);
        }
        catch (IfxJamException e)
        {
          RFMConsole.print(e.getMessage());
          myproxy.logMessage(e.getMessage());
          throw new NewEraProxyServerException(e);
        } 
      }
    }

  }


  /**
   * Asks the boot responder to remove the responder named by responderID, as a one-argument call
   * that expects no return value, freed in finally as in createResponder.
   */
  private void deleteResponder()
    throws RemoteException, NewEraProxyServerException, NewEraAppServerException
  {

   Request request = null;

    try 
    {
      request = con.getRequest(BOOT_RESPONDER, DELETE_ID, Connection.IFX_AM_CALL, 1, 0);
      if (request == null)
      {
         RFMConsole.print(E_REQUESTOR);
         myproxy.logMessage(E_REQUESTOR);
         throw new NewEraProxyServerException(E_REQUESTOR);
      }
      // The responder id is the only argument.
      request.pushObject(new AmObject(INTEGER, new Integer(responderID)));
      request.invoke();

      // The finally block still runs after this return, so the request is freed.
      return;
    }
    catch (IfxJamException e)
    {
       RFMConsole.print(e.getMessage());
       myproxy.logMessage(e.getMessage());
       throw new NewEraProxyServerException(e);
    }
    catch (IfxAmRemoteException re)
    {
       RFMConsole.print(re.getMessage());
       myproxy.logMessage(re.getMessage());
       throw new NewEraAppServerException(re);
    }
    finally
    {
      if (request != null)
      {
        try 
        {
          con.freeRequest(request);
        }
        catch (IfxJamException e)
        {
          RFMConsole.print(e.getMessage());
          myproxy.logMessage(e.getMessage());
          throw new NewEraProxyServerException(e);
        } 
      }
    }

  }

  /**
   * The finally block deregisters from the proxy and drops the proxy reference and key even when
   * deleteResponder throws; that exception still reaches the caller afterwards.
   */
  public void terminate()
    throws RemoteException, NewEraProxyServerException, NewEraAppServerException
  {
    try
    {
       deleteResponder();
      
    }
    finally
    {
      myproxy.deleteRequestor(objectId);
      myproxy = null;
      objectId = null;
    }
  }


  /**
   * Builds the request for one responder method and stores it in the request field. A function is
   * sent as a call expecting returnCount results; otherwise it is posted with a result count of 0
   * and returnCount is not used.
   */
  protected void startRequest(int methodId, boolean function, 
                                  int numArgs, int returnCount) 
    throws NewEraProxyServerException, RemoteException
  {
    try
    {
      if (function)
      {
        request = con.getRequest(responderID, methodId, Connection.IFX_AM_CALL, numArgs, returnCount);
      }
      else
      {
        request = con.getRequest(responderID, methodId, Connection.IFX_AM_POST, numArgs, 0);
      }
    }
    catch (IfxJamException e)
    {
       RFMConsole.print(e.getMessage());
       myproxy.logMessage(e.getMessage());
       throw new NewEraProxyServerException(e);
    }
          
  }


  /**
   * Checks object against the SQL type code, converts it where the wire form differs, and appends
   * it to the current request, so it belongs after startRequest and before invoke. A null passes
   * every known type unchecked and is pushed as is, but an unknown code is rejected even for null.
   * On a mismatch the marker from resetJamState is pushed before the exception is thrown.
   */
  protected void pushObject(short type, Object object)  
    throws NewEraProxyServerException, RemoteException
  {

    // temp is what gets pushed; only the BYTE, TEXT and SMALLINT branches replace the caller's
    // object.
    Object temp = object;

    switch (type)
    {
      case BYTE:
             if (object == null)  
               break;      
             if (!(object instanceof byte[]))
             {
               resetJamState();
               String emsg = (EXPECTING + "byte[]" + RECEIVED +
                                object.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(emsg);
             }
             // The bytes are wrapped as a stream-backed blob rather than pushed as an array.
             AmBlobObject blob = new AmBlobObject(new 
                                     ByteArrayInputStream((byte[])object));
             temp = blob;
             break;
        
      case TEXT:
             if (object == null)
               break;
             if (!(object instanceof char[]))
             {
               resetJamState();
               String emsg =(EXPECTING + "byte[]" + RECEIVED +
                                object.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(emsg);
             }
             // Each char keeps only its low 8 bits on the way to bytes, so char 0x141 is sent as
             // byte 0x41.
             AmBlobObject tblob = new AmBlobObject(new 
                               ByteArrayInputStream(charArrayToByteArray((char[])object)));
             temp = tblob;
             break;


      
      case INTERVAL:
             if (object == null)
                break;
             // Either interval class is accepted and pushed unchanged.
             if ((!(object instanceof IntervalYM)) && (!(object instanceof IntervalDF)))
             {
               resetJamState();
               String emsg = (EXPECTING + "IntervalYM or IntervalDF" + RECEIVED + 
                               object.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(emsg);
             }
             break;

      // Strings are pushed unchanged; no length check is made here.
      case CHAR:
      case VARCHAR:
             if (object == null)
                break;
             if (!(object instanceof String))
             {
               resetJamState();
               String emsg = (EXPECTING + "java.lang.String" + RECEIVED + 
                               object.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(emsg);
             }
             break;


      case DATE:
             if (object == null)
                break;
             if (!(object instanceof Date))
             {
               resetJamState();
               String emsg = (EXPECTING + "java.sql.Date" + RECEIVED + 
                               object.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(emsg);
             }
             break;

      case DATETIME:
             if (object == null)
                break;
             if (!(object instanceof Timestamp))
             {
               resetJamState();
               String emsg = (EXPECTING + "java.sql.Timestamp" + RECEIVED + 
                           object.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(emsg);
             }
             break;

      case INTEGER:
      case SERIAL:
             if (object == null)
                 break;
             if (!(object instanceof Integer))
             {
               resetJamState();
               String emsg = (EXPECTING + "java.lang.Integer" + RECEIVED + 
                                object.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(EXPECTING + "java.lang.Integer" + RECEIVED + 
                                object.getClass().getName());
             }
             break;

      case SMALLINT:
             if (object == null)
                break;
             if (!(object instanceof Short))
             {
               resetJamState();
               String emsg =(EXPECTING + "java.lang.Short" + RECEIVED + 
                             object.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(emsg);
             }
             // A Short is widened to Integer for the wire; popObject narrows it back.
             temp = new Integer(((Short)object).intValue());
             break;
         
      case REAL:
             if (object == null)
               break;
             if (!(object instanceof Float))
             {
               resetJamState();
               String emsg = (EXPECTING + "java.lang.float" + RECEIVED + 
                               object.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(emsg);
             }
             // Only infinity and NaN are refused for REAL; finite floats get no range check.
             if (((Float)object).isInfinite())
             { 
               resetJamState();
               RFMConsole.print(E_OUT_OF_RANGE);
               myproxy.logMessage(E_OUT_OF_RANGE);
               throw new NewEraProxyServerException(E_OUT_OF_RANGE); 
             }   
             if (((Float)object).isNaN())
             {
               resetJamState();
               RFMConsole.print(E_NAN);
               myproxy.logMessage(E_NAN);
               throw new NewEraProxyServerException(E_NAN);
             }

             break;

      case DECIMAL:
      case MONEY:
             if (object == null)
               break;
             if (!(object instanceof BigDecimal))
             {
               resetJamState();
               String emsg = (EXPECTING + "java.math.BigDecimal" + RECEIVED + 
                                object.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(emsg);
             }
             // The range test works on the double form of the BigDecimal: digits beyond double
             // precision are not considered, and a value too large for double becomes infinity and
             // fails the upper bound.
             double value = ((BigDecimal)object).doubleValue();

             // Rejects magnitudes above the largest bound and nonzero magnitudes below the
             // smallest; for example -5E-70 is greater than -1E-64, less than 1E-64 and nonzero,
             // so it fails.
             if ((value < MAX_NEGATIVE_DECIMAL)
             || (value > MAX_POSITIVE_DECIMAL)
             || ((value > MIN_NEGATIVE_DECIMAL) && (value < MIN_POSITIVE_DECIMAL) && (value != 0.0)))
             {
               resetJamState();
               RFMConsole.print(E_OUT_OF_RANGE);
               myproxy.logMessage(E_OUT_OF_RANGE);
               throw new NewEraProxyServerException(E_OUT_OF_RANGE);
             }
 
             break;

      case DOUBLE:
             if (object == null)
               break;
             if (!(object instanceof Double))
             {
               resetJamState();
               String emsg = (EXPECTING + "java.lang.Double" + RECEIVED + 
                                object.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(EXPECTING + "java.lang.Double" + RECEIVED + 
                                object.getClass().getName());
             }
             // Infinity and NaN are caught before the range test because NaN compares false
             // against every bound and would otherwise pass it.
             if (((Double)object).isInfinite())
             { 
               resetJamState();
               RFMConsole.print(E_OUT_OF_RANGE);
               myproxy.logMessage(E_OUT_OF_RANGE);
               throw new NewEraProxyServerException(E_OUT_OF_RANGE); 
             }   
             if (((Double)object).isNaN())
             {
               resetJamState();
               RFMConsole.print(E_NAN);
               myproxy.logMessage(E_NAN);
               throw new NewEraProxyServerException(E_NAN);
             }

             double dvalue = ((Double)object).doubleValue();

             if ((dvalue < MAX_NEGATIVE_DECIMAL)
             || (dvalue > MAX_POSITIVE_DECIMAL)
             || ((dvalue > MIN_NEGATIVE_DECIMAL) && (dvalue < MIN_POSITIVE_DECIMAL) && (dvalue != 0.0)))
             {
               resetJamState();
               RFMConsole.print(E_OUT_OF_RANGE);
               myproxy.logMessage(E_OUT_OF_RANGE);
               throw new NewEraProxyServerException(E_OUT_OF_RANGE);
             }
             break;

      default:
             // Every named constant has a branch, so only other codes reach here.
             resetJamState();
             RFMConsole.print(E_BAD_SQL_TYPE);
             myproxy.logMessage(E_BAD_SQL_TYPE);
             throw new NewEraProxyServerException(E_BAD_SQL_TYPE);
    }
    
    try 
    {
      // The AmObject carries the caller's type code with the possibly converted value; a null
      // value reaches here too.
      request.pushObject(new AmObject(type,temp));
    }
    catch (IfxJamException e)
    {
       RFMConsole.print(e.getMessage());
       myproxy.logMessage(e.getMessage());
       throw new NewEraProxyServerException(e);
    }
  }


  /**
   * Sends the request built so far; for a call, its results are then read with popObject.
   */
  protected void invoke()
    throws NewEraProxyServerException, NewEraAppServerException, RemoteException
  {

    try 
    { 
       request.invoke();
    }
    catch (IfxJamException e)
    {
       RFMConsole.print(e.getMessage());
       myproxy.logMessage(e.getMessage());
       throw new NewEraProxyServerException(e);
    }
    catch (IfxAmRemoteException re)
    {
       RFMConsole.print(re.getMessage());
       myproxy.logMessage(re.getMessage());
       throw new NewEraAppServerException(re);
    }
  }


  /**
   * Takes the next value from the request and checks it against requestType, so calls must follow
   * invoke and match the order and types of the responder's results. BYTE and TEXT come back as
   * the raw AmBlobObject, to be read with getByte or getText; SMALLINT, REAL and FLOAT are
   * converted, and a null result passes unchecked.
   */
  protected Object popObject(short requestType)  
    throws NewEraProxyServerException, RemoteException
  {
    Object result;
   
    try 
    { 
      // The value is popped before its type is checked, so a mismatch still consumes it.
      result = request.popObject().object;
    }
    catch (IfxJamException e)
    {
       RFMConsole.print(e.getMessage());
       myproxy.logMessage(e.getMessage());
       throw new NewEraProxyServerException(e);
    }

    switch (requestType)
    {
      case BYTE:
      case TEXT:
             if (result == null) 
                 break;
             // Blob content is not read here; the caller passes the blob to getByte or getText.
             if (!(result instanceof AmBlobObject))
             {
               resetJamState();
               String emsg = (EXPECTING + "AmBlobObject" + S_RECEIVED + 
                                result.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(emsg);
             }
             break;

      case INTERVAL:
             if (result == null) 
               break;
             if ((!(result instanceof IntervalYM)) && (!(result instanceof IntervalDF)))
             {
               resetJamState();
               String emsg = (EXPECTING + "IntervalYM or IntervalDF" + S_RECEIVED + 
                               result.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(EXPECTING + "IntervalYM or IntervalDF" + S_RECEIVED + 
                               result.getClass().getName());
             }
             break;

      case CHAR:
      case VARCHAR:
             if (result == null) 
               break;
             if (!(result instanceof String))
             {
               resetJamState();
               String emsg = (EXPECTING + "String" + S_RECEIVED + 
                                result.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(emsg);
             }
             break;


      case DATE:
             if (result == null) 
               break;
             if (!(result instanceof Date))
             {
               resetJamState();
               String emsg = (EXPECTING + "java.sql.Date" + S_RECEIVED + 
                                result.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(emsg);
             }
             break;

      case DATETIME:
             if (result == null) 
               break;
             if (!(result instanceof Timestamp))
             {
               resetJamState();
               String emsg = (EXPECTING + "java.sql.Timestamp" + S_RECEIVED + 
                                result.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(EXPECTING + "java.sql.Timestamp" + S_RECEIVED + 
                                result.getClass().getName());
             }
             break;

      case INTEGER:
      case SERIAL:
             if (result == null) 
                break;
             if (!(result instanceof Integer))
             {
               resetJamState();
               String emsg = (EXPECTING + "java.lang.Integer" + S_RECEIVED + 
                                result.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(EXPECTING + "java.lang.Integer" + S_RECEIVED + 
                                result.getClass().getName());
             }
             break;

      case SMALLINT:
             if (result == null) 
                break;
             if (!(result instanceof Integer))
             {
               resetJamState();
               String emsg = (EXPECTING + "java.lang.Integer" + S_RECEIVED +
                              result.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(EXPECTING + "java.lang.Integer" + S_RECEIVED + 
                                result.getClass().getName());
             }
             // Narrowing keeps the low 16 bits, so 40000 would come back as -25536.
             result = new Short(((Integer)result).shortValue());
             break;
         
      case REAL:
             if (result == null) 
              break;
             // A BigDecimal result is reduced to Float, while a Float passes as is.
             if (result instanceof BigDecimal)
             {
               result = new Float(((BigDecimal)result).floatValue());
               break;
             }
             if (!(result instanceof Float))
             {
               resetJamState();
               String emsg = (EXPECTING + "java.math.BigDecimal or java.lang.Float" + S_RECEIVED +
                              result.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(emsg);
             }
             break;

      // Code 3 is shared with DOUBLE, so this branch also serves DOUBLE requests; a BigDecimal
      // result becomes Double.
      case FLOAT:
             if (result == null)
                break;
             if (result instanceof BigDecimal)
             {
               result = new Double(((BigDecimal)result).doubleValue());
               break;
             }
             if (!(result instanceof Double))
             {
               resetJamState();
               String emsg = (EXPECTING + "java.math.BigDecmal or java.lang.Double" + S_RECEIVED +
               result.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(EXPECTING + "java.math.BigDecimal or java.lang.Double" + S_RECEIVED +
               result.getClass().getName());
             }
             break;

      case DECIMAL:
      case MONEY:
             if (result == null)
               break;
             if (!(result instanceof BigDecimal))
             {
               resetJamState();
               String emsg = (EXPECTING + "java.math.BigDecimal" + S_RECEIVED + 
                                result.getClass().getName());
               RFMConsole.print(emsg);
               myproxy.logMessage(emsg);
               throw new NewEraProxyServerException(EXPECTING + "java.math.BigDecimal" + S_RECEIVED + 
                                result.getClass().getName());
             }
             break;

      default:
             // As in pushObject, only unlisted codes reach here, and the popped value is already
             // consumed.
             resetJamState();
             RFMConsole.print(E_BAD_SQL_TYPE);
             myproxy.logMessage(E_BAD_SQL_TYPE);
             throw new NewEraProxyServerException(E_BAD_SQL_TYPE);
    }

    return result;
  }

   /**
    * Copies the whole blob into memory through a ByteArrayOutputStream; a null blob gives null.
    */
   protected byte[] getByte(AmBlobObject blob)   
      throws NewEraProxyServerException
   {
      if (blob == null)
        return null;
   	  ByteArrayOutputStream ba = new ByteArrayOutputStream();
      try 
      {
        blob.getBlob(ba);
      }
      catch (IfxJamException e)
      {
         RFMConsole.print(e.getMessage());
         myproxy.logMessage(e.getMessage());
         throw new NewEraProxyServerException(e);
      }
      return ba.toByteArray(); 
   }


   /**
    * Each byte becomes the char of the same value, 0x00 to 0xFF.
    */
   protected char[] getText(AmBlobObject blob)   
      throws NewEraProxyServerException
   {
      // Reads the blob as getByte does, then widens each byte; text written by the TEXT path of
      // pushObject reads back as the low 8 bits of each original char.
      if (blob == null)
        return null;
   	  ByteArrayOutputStream ba = new ByteArrayOutputStream();
      try 
      {
        blob.getBlob(ba);
      }
      catch (IfxJamException e)
      {
         RFMConsole.print(e.getMessage());
         myproxy.logMessage(e.getMessage());
         throw new NewEraProxyServerException(e);
      }
      return byteArrayToCharArray(ba.toByteArray()); 
   }


  /**
   * Frees the current request and clears the field; if freeing throws, the field keeps the old
   * request.
   */
  protected void endRequest() 
    throws NewEraProxyServerException, RemoteException
  {
    try
    {
      con.freeRequest(request); 
    }
    catch (IfxJamException e)
    {
         RFMConsole.print(e.getMessage());
         myproxy.logMessage(e.getMessage());
         throw new NewEraProxyServerException(e);
    }
    request = null;
  }



  /**
   * Keeps the low 8 bits of each char, so any char above 0xFF loses information: 0x141 becomes
   * 0x41.
   */
  private byte[] charArrayToByteArray(char[] a)
  {
    byte[] result = new byte[a.length];

    for (int i = 0; i < a.length; i++)
    {
      result[i] = (byte)a[i];
    }

    return result;
  }


  /**
   * Inverse of charArrayToByteArray for chars from 0 to 0xFF.
   */
  private char[] byteArrayToCharArray(byte[] a)
  {
    char[] result = new char[a.length];

    for (int i = 0; i < a.length; i++)
    {
      // The mask stops sign extension: byte -1 would otherwise become char 0xFFFF instead of
      // 0x00FF.
      result[i] = (char)(a[i] & 0xff);
    }

    return result;
  }


  /**
   * Called only on the error paths of pushObject and popObject, just before an exception is
   * thrown.
   */
  private void resetJamState()
  {
     // Push a non-SQL marker object into the request
     // to reset the Jam protocol state.

    AmObject marker = new AmObject(NON_SQL_TYPE,new Integer(NON_SQL_TYPE));
    
    try
    {
       // A failure to push the marker is swallowed so the original error is the one reported.
       request.pushObject(marker);
    }
    catch (IfxJamException ie)
    {
      // Ignored: this is only a protocol reset.
    }
  }
  

}
