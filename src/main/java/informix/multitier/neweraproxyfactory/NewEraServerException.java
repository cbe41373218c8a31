/*
 * Server error holding a message, an error id and an OS error id, all set in the three-argument
 * constructor that every other constructor funnels into; getMessage appends each nonzero id to the
 * stored text.
 */
package informix.multitier.neweraproxyfactory;

import informix.am.IfxAmException;
import informix.am.IfxAmRemoteException;

/**
 * Common functions for Server exceptions
 *
 */
public class NewEraServerException extends Exception {

  private String _message = null;
  private int _error = 0;
  private int _osError = 0;

  NewEraServerException(int err_id, int osErr_id, String err_msg) {
    super(err_msg);
    _message = err_msg;
    _error = err_id;
    _osError = osErr_id;
  }

  NewEraServerException(IfxAmException ex) {
    this(ex.getErrorId(), ex.getMessage());
  }
  
  NewEraServerException(IfxAmRemoteException ex) {
  	this(ex.getError(),ex.getOsError(), ex.getMessage());
  }  

  NewEraServerException(int err_id, String err_msg) {
    this(err_id, 0, err_msg);
  }

  NewEraServerException(String err_msg) {
    this(0, 0, err_msg);
  }

  /**
   * Example: message "x", error -107, OS error 0 gives "x (Error:-107)"; a zero id adds nothing,
   * so with both ids zero the plain message comes back.
   */
  public String getMessage() {
    String msg = _message;
    if (_error != 0)
        msg = msg.concat(new StringBuffer(" (Error:").append(_error).append(")").toString());
    if (_osError != 0) 
        msg = msg.concat(new StringBuffer(" (OS Error:").append(_osError).append(")").toString());
    return msg;
  }
  
  public int getErrorId() {
  	return _error;
  }
  
  public int getOsError() {
  	return _osError;
  }
  
}
