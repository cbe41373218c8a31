/*
 * Drives proxies of the echo factories end to end over real sockets. It covers a round trip of
 * each value type, a server-raised error, a refused login, the proxy limit, a configured class
 * that is not a proxy, a factory's terminate, and a pop of the wrong type. The tests on
 * EchoFactory terminate the proxies they create, keeping its limit of 2 free. This is why
 * proxyLimitAndTerminateUnregisters can expect exactly 2 live proxies after its two calls.
 */
package informix.multitier.neweraproxyfactory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import echo.Echo;
import echo.EchoProxyImpl;
import echo.EchoServer;
import echo.EchoServerImpl;
import informix.ijep.IntervalDF;
import informix.ijep.IntervalYM;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class ProxyJobsTest {

    @BeforeClass
    public static void setUp() throws Exception {
        EchoSetup.start();
    }

    static Echo proxy() throws Exception {
        // Each call looks up the manager and factory by name and creates a new proxy, which counts
        // against that factory's limit.
        return (Echo) NewEraProxyConnection.GetNewEraProxy(EchoSetup.host, EchoSetup.port,
                                                           "RemoteFactoryManager", "EchoFactory");
    }

    @Test
    public void everyTypeRoundTripsThroughTheApplicationServer() throws Exception {
        Echo proxy = proxy();
        EchoServer server = proxy.createEchoServer();
        assertEquals("odd", server.echoChar("odd"));
        assertEquals("even", server.echoVarchar("even"));
        assertEquals(Short.valueOf((short) -321), server.echoSmallint((short) -321));
        assertEquals(Integer.valueOf(-7654321), server.echoInteger(-7654321));
        assertEquals(Integer.valueOf(17), server.echoSerial(17));
        assertEquals(Double.valueOf(6.02e23), server.echoFloat(6.02e23));
        assertEquals(Float.valueOf(-0.125f), server.echoReal(-0.125f));
        // compareTo is used because BigDecimal.equals also compares scale, which a round trip need
        // not keep.
        assertEquals(0, new BigDecimal("-987.654321").compareTo(server.echoDecimal(new BigDecimal("-987.654321"))));
        assertEquals(0, new BigDecimal("1E+5").compareTo(server.echoMoney(new BigDecimal("1E+5"))));
        assertEquals(Date.valueOf("1900-01-01"), server.echoDate(Date.valueOf("1900-01-01")));
        Timestamp ts = Timestamp.valueOf("1999-12-31 23:59:58.25");
        assertEquals(ts, server.echoDatetime(ts));
        assertEquals(new IntervalDF(90061, 500000000), server.echoInterval(new IntervalDF(90061, 500000000)));
        assertEquals(new IntervalYM(-3, -4), server.echoInterval(new IntervalYM(-3, -4)));
        // A null is sent with a negative indicator and no data, and the echo server sends it back
        // the same way, so null comes back.
        assertNull(server.echoInteger(null));
        assertNull(server.echoByte(null));
        // 10001 bytes make the echo server return the blob as chunks of 4096, 4096 and 1809 bytes;
        // the odd last chunk gets a pad byte.
        byte[] bytes = new byte[10001];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) (i * 7);
        assertArrayEquals(bytes, server.echoByte(bytes));
        char[] text = new char[4097];
        Arrays.fill(text, 'q');
        // One non-ASCII character checks that the text is not narrowed on its way through.
        text[1] = '\u00e9';
        assertArrayEquals(text, server.echoText(text));
        server.store("kept");   // a procedure
        // STORE kept the value for this requestor's responder id, and RECALL returns it.
        assertEquals("kept", server.recall());
        server.terminate();
        proxy.terminate(true);
    }

    @Test
    public void serverExceptionReachesTheCallerAndTheProxyStaysUsable() throws Exception {
        Echo proxy = proxy();
        EchoServer server = proxy.createEchoServer();
        try {
            // The echo server raises an exception with exactly the code and message given as
            // inputs.
            server.raise(-1234, "no such row");
            fail("no exception");
        } catch (NewEraAppServerException e) {
            assertEquals(-1234, e.getErrorId());
            assertTrue(e.getMessage(), e.getMessage().startsWith("no such row"));
        }
        // The same requestor still answers after the exception, so the connection was left in
        // step.
        assertEquals(Integer.valueOf(5), server.echoInteger(5));
        proxy.terminate(false);
    }

    @Test
    public void refusedConnectFailsCreateProxy() throws Exception {
        try {
            // The Refused factory sends a password the echo server rejects, and the server reports
            // -952 for that case.
            EchoSetup.factory("Refused").createProxy();
            fail("connected");
        } catch (NewEraAppServerException e) {
            assertEquals(-952, e.getOsError());
        }
        // The failed connect must not leave a proxy registered.
        assertEquals(0, EchoSetup.liveProxies("Refused"));
    }

    @Test
    public void proxyLimitAndTerminateUnregisters() throws Exception {
        Echo first = proxy();
        Echo second = proxy();
        assertEquals(2, EchoSetup.liveProxies("EchoFactory"));
        // Going through the stub makes both enumerations cross RMI serialization.
        ActiveProxyTable table = (ActiveProxyTable) RemoteObject.toStub(
            ((NewEraProxyFactoryAdmin) EchoSetup.factory("EchoFactory").getAdmin(EchoSetup.ADMIN)).getActiveTable());
        assertTrue(table.enumerateProxies().nextElement() instanceof Echo);
        assertTrue(table.enumerateKeys().nextElement() instanceof String);
        try {
            // Through the connection helper the limit surfaces as NewEraProxyServerException, but
            // directly on the factory it is MaxProxyException.
            proxy();
            fail("limit passed");
        } catch (NewEraProxyServerException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Too many proxies"));
        }
        try {
            EchoSetup.factory("EchoFactory").createProxy();
            fail("limit passed");
        } catch (MaxProxyException e) {
        }
        first.terminate(true);
        second.terminate(false);
        // Both terminate modes unregister the proxy from the active table.
        assertEquals(0, EchoSetup.liveProxies("EchoFactory"));
    }

    @Test(expected = NotNewEraProxyException.class)
    public void aConfiguredClassThatIsNotAProxyIsRefused() throws Exception {
        EchoSetup.factory("NotAProxy").createProxy();
    }

    @Test
    public void factoryTerminateEndsEveryLiveProxy() throws Exception {
        NewEraProxyFactory factory = EchoSetup.factory("Doomed");
        Echo one = (Echo) factory.createProxy();
        // One proxy holds an open requestor, so terminate must also reach a proxy in use.
        one.createEchoServer();
        factory.createProxy();
        factory.createProxy();
        ((NewEraProxyFactoryAdmin) factory.getAdmin(EchoSetup.ADMIN)).terminate();
        try {
            one.createEchoServer();
            fail("proxy still connected");
        } catch (NewEraProxyServerException e) {
            assertEquals(-100, e.getErrorId());
        }
    }

    /** A requestor whose method pops the first of two outputs as the wrong type. */
    static class WrongTypeRequestor extends EchoServerImpl {
        WrongTypeRequestor(EchoProxyImpl parent) throws Exception {
            super(parent);
        }
        /**
         * The request asks for one input and two outputs. For ECHO the echo server replies with
         * the CHAR first, then an INTEGER holding 1, so popping an INTEGER first is the wrong
         * type.
         */
        Object popCharAsInteger() throws Exception {
            startRequest(ECHO, true, 1, 2);
            try {
                pushObject(CHAR, "x");
                invoke();
                return popObject(INTEGER);
            } finally {
                // The request is ended even when popObject throws, and the echoChar call in the
                // test relies on that.
                endRequest();
            }
        }
    }

    /**
     * The timeout turns a stream left out of step into a failure instead of a hang.
     */
    @Test(timeout = 20000)
    public void aPoppedValueOfTheWrongTypeLeavesTheProxyUsable() throws Exception {
        EchoProxyImpl proxy = new EchoProxyImpl();
        // The proxy is built directly on the echo server's port, with a fresh factory as its
        // parent, instead of through a configured factory.
        proxy.init("appuser", "apppass", "0", "echoASN", "localhost", EchoSetup.appServer.getPort(), "0", 0, 1, 30,
                   "key", new NewEraProxyFactoryImpl());
        WrongTypeRequestor requestor = new WrongTypeRequestor(proxy);
        try {
            requestor.popCharAsInteger();
            fail("wrong type popped");
        } catch (NewEraProxyServerException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Expecting java.lang.Integer"));
        }
        assertEquals("next", requestor.echoChar("next"));
        proxy.terminate(true);
    }
}
