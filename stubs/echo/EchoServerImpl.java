package echo;

import informix.am.AmBlobObject;
import informix.multitier.neweraproxyfactory.NewEraAppServerException;
import informix.multitier.neweraproxyfactory.NewEraProxyImpl;
import informix.multitier.neweraproxyfactory.NewEraProxyRequestorImpl;
import informix.multitier.neweraproxyfactory.NewEraProxyServerException;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.Timestamp;

/**
 * STAND-IN for a requestor class that, in real use, the application's own tooling generates:
 * each method is one request to the echo application server's "EchoServer" class.
 */
public class EchoServerImpl extends NewEraProxyRequestorImpl implements EchoServer
{
    protected static final int ECHO = 1, STORE = 2, RECALL = 3, RAISE = 4;

    public EchoServerImpl(NewEraProxyImpl parent)
        throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        super("EchoServer", parent);
    }

    /** Sends one value to the ECHO function and pops the reply as popType. */
    protected synchronized Object call(int method, short type, Object value, short popType)
        throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        startRequest(method, true, 1, 1);
        try
        {
            pushObject(type, value);
            invoke();
            Object result = popObject(popType);
            if (popType == BYTE)
                result = getByte((AmBlobObject) result);
            else if (popType == TEXT)
                result = getText((AmBlobObject) result);
            return result;
        }
        finally
        {
            endRequest();
        }
    }

    public String echoChar(String value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        return (String) call(ECHO, CHAR, value, CHAR);
    }
    public String echoVarchar(String value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        return (String) call(ECHO, VARCHAR, value, VARCHAR);
    }
    public Short echoSmallint(Short value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        return (Short) call(ECHO, SMALLINT, value, SMALLINT);
    }
    public Integer echoInteger(Integer value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        return (Integer) call(ECHO, INTEGER, value, INTEGER);
    }
    public Integer echoSerial(Integer value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        return (Integer) call(ECHO, SERIAL, value, SERIAL);
    }
    public Double echoFloat(Double value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        return (Double) call(ECHO, FLOAT, value, FLOAT);
    }
    public Float echoReal(Float value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        return (Float) call(ECHO, REAL, value, REAL);
    }
    public BigDecimal echoDecimal(BigDecimal value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        return (BigDecimal) call(ECHO, DECIMAL, value, DECIMAL);
    }
    public BigDecimal echoMoney(BigDecimal value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        return (BigDecimal) call(ECHO, MONEY, value, MONEY);
    }
    public Date echoDate(Date value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        return (Date) call(ECHO, DATE, value, DATE);
    }
    public Timestamp echoDatetime(Timestamp value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        return (Timestamp) call(ECHO, DATETIME, value, DATETIME);
    }
    public Object echoInterval(Object value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        return call(ECHO, INTERVAL, value, INTERVAL);
    }
    public byte[] echoByte(byte[] value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        return (byte[]) call(ECHO, BYTE, value, BYTE);
    }
    public char[] echoText(char[] value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        return (char[]) call(ECHO, TEXT, value, TEXT);
    }

    public synchronized void store(String value) throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        startRequest(STORE, false, 1, 0);
        try
        {
            pushObject(CHAR, value);
            invoke();
        }
        finally
        {
            endRequest();
        }
    }

    public synchronized String recall() throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        startRequest(RECALL, true, 0, 1);
        try
        {
            invoke();
            return (String) popObject(CHAR);
        }
        finally
        {
            endRequest();
        }
    }

    public synchronized void raise(Integer code, String message) throws RemoteException, NewEraProxyServerException, NewEraAppServerException
    {
        startRequest(RAISE, true, 2, 0);
        try
        {
            pushObject(INTEGER, code);
            pushObject(CHAR, message);
            invoke();
        }
        finally
        {
            endRequest();
        }
    }
}
