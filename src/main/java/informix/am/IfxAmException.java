/*
 * A checked exception that carries a numeric error id along with its message; getMessage returns
 * the stored msg.
 */
package informix.am;

public class IfxAmException extends Exception
{
  int  errorId;
  String msg;
  public IfxAmException( int  errorId, String msg ){
     super(msg);
     this.errorId = errorId;
     this.msg = msg;
  }

  public String getMessage(){
       return this.msg;
  }

  public int getErrorId(){
       return this.errorId;
  }


}
