/*
 * Reports an error sent back by the server: the server error code, which also becomes the base
 * errorId, an operating-system error code and the message text.
 */
package informix.am;

public class IfxAmRemoteException extends IfxAmException
{
  int error, osError;
  String errorMessage;
  public IfxAmRemoteException( int error, int osError, String errorMessage){
       super(error, errorMessage);
       this.error = error;
       this.osError = osError;
       this.errorMessage = errorMessage;

  }

  public int getError(){
   return error;
  }

  public int  getOsError(){
   return osError;
  }

  public String getMessage(){
   return  errorMessage;
  }
}
