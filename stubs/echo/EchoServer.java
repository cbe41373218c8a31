package echo;

import informix.multitier.neweraproxyfactory.NewEraAppServerException;
import informix.multitier.neweraproxyfactory.NewEraProxyRequestor;
import informix.multitier.neweraproxyfactory.NewEraProxyServerException;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.Timestamp;

/**
 * STAND-IN for a requestor interface that, in real use, the application's own tooling generates:
 * the methods of the echo application server's "EchoServer" class, one for each SQL type.
 */
public interface EchoServer extends NewEraProxyRequestor
{
    public String echoChar(String value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException;
    public String echoVarchar(String value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException;
    public Short echoSmallint(Short value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException;
    public Integer echoInteger(Integer value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException;
    public Integer echoSerial(Integer value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException;
    public Double echoFloat(Double value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException;
    public Float echoReal(Float value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException;
    public BigDecimal echoDecimal(BigDecimal value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException;
    public BigDecimal echoMoney(BigDecimal value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException;
    public Date echoDate(Date value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException;
    public Timestamp echoDatetime(Timestamp value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException;
    /** an IntervalDF or an IntervalYM */
    public Object echoInterval(Object value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException;
    public byte[] echoByte(byte[] value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException;
    public char[] echoText(char[] value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException;
    /** a procedure: the server keeps the value */
    public void store(String value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException;
    /** a function: the value kept by store */
    public String recall() throws RemoteException, NewEraProxyServerException, NewEraAppServerException;
    /** the server raises an exception with this code and message */
    public void raise(Integer code, String message) throws RemoteException, NewEraProxyServerException, NewEraAppServerException;
}
