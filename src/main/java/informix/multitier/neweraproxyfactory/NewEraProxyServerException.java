/*
 * Proxy-server error carrying an error id and message with the OS error fixed at zero; an
 * IfxJamException supplies its id and message, and a bare message gets id zero.
 */
package informix.multitier.neweraproxyfactory;

import informix.am.IfxJamException;

/**
 * 
 * Exception raised by the proxy server
 *
 */
public class NewEraProxyServerException extends NewEraServerException {

  NewEraProxyServerException(int err_id, String err_msg) {
    super(err_id, 0, err_msg);
  }

  NewEraProxyServerException(IfxJamException ex) {
    this(ex.getErrorId(), ex.getMessage());
  }

  NewEraProxyServerException(String err_msg) {
    this(0, err_msg);
  }

}
