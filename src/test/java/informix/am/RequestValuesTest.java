/*
 * Round-trips values through Request's push and pop paths. echo serializes the values as a request
 * into a buffer, builds a server reply around those value bytes, feeds the reply through a stream
 * that yields three bytes per read, then pops the values back. The tests check that each SQL type,
 * a decimal with an exponent, float and real replies, a short blob and a null survive. They also
 * check that a server exception still leaves the request freeable, and how Decimal and interval
 * values behave in the null and hashing cases.
 */
package informix.am;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import informix.ijep.IntervalDF;
import informix.ijep.IntervalYM;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashSet;

import org.junit.Test;

public class RequestValuesTest {

    /** Hands its bytes out at most three at a time, as a socket may. */
    static class Trickle extends ByteArrayInputStream {
        Trickle(byte[] b) { super(b); }
        public synchronized int read(byte[] b, int off, int len) { return super.read(b, off, Math.min(len, 3)); }
        /**
         * Reporting zero available bytes, as a socket may before data arrives, means the pop path
         * gets its bytes only through these capped reads.
         */
        public synchronized int available() { return 0; }
    }

    /**
     * Pushes the values, hands the pushed bytes back in pieces as the server's reply and pops
     * them; a blob comes back as the text of its data.
     */
    static AmObject[] echo(AmObject[] in) throws Exception {
        return echo(in, -1);
    }

    /** The same, with the first value's type code in the reply set to firstType unless -1. */
    static AmObject[] echo(AmObject[] in, int firstType) throws Exception {
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        Request push = new Request(1, 1, 1, in.length, 0, 7, sent, null); // a post: no reply
        for (int i = 0; i < in.length; i++)
            push.pushObject(in[i]);
        push.invoke();
        byte[] request = sent.toByteArray();
        // Byte 25 is the low byte of the first value's big-endian type short, which starts right
        // after the 24 header bytes.
        if (firstType != -1)
            request[25] = (byte) firstType;
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(reply);
        // Reply header: a short code, the int 7 that both Requests were built with, another short,
        // and the value count.
        out.writeShort(201);
        out.writeInt(7);
        out.writeShort(5);
        out.writeShort(in.length);
        out.write(request, 24, request.length - 24); // the values and the EOT
        Request pop = new Request(1, 1, 0, 0, in.length, 7, new ByteArrayOutputStream(),
                                  new Trickle(reply.toByteArray()));
        pop.invoke();
        AmObject[] result = new AmObject[in.length];
        for (int i = 0; i < in.length; i++) {
            result[i] = pop.popObject();
            // Blobs are drained into text so callers can compare them with assertEquals like any
            // other value.
            if (result[i].object instanceof AmBlobObject) {
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                ((AmBlobObject) result[i].object).getBlob(data);
                result[i] = new AmObject(result[i].sqlType, data.toString());
            }
        }
        // Every value has been popped, so the request reports that it can be freed.
        assertEquals(true, pop.canFreeRequestObject());
        return result;
    }

    @Test
    public void everyTypeRoundTrips() throws Exception {
        // The half-second fraction must survive the round trip, because Timestamp.equals below
        // compares it too.
        Timestamp ts = Timestamp.valueOf("2001-02-03 04:05:06.5");
        IntervalDF df = new IntervalDF(3 * 86400 + 3723, 250000000);
        IntervalYM ym = new IntervalYM(117, 1);
        AmObject[] out = echo(new AmObject[] {
            new AmObject(AmObject.SQ_TYPE_CHAR, "odd"),
            new AmObject(AmObject.SQ_TYPE_VARCHAR, "even"),
            new AmObject(AmObject.SQ_TYPE_SMALLINT, Integer.valueOf(-1234)),
            new AmObject(AmObject.SQ_TYPE_INTEGER, Integer.valueOf(-123456789)),
            new AmObject(AmObject.SQ_TYPE_SERIAL, Integer.valueOf(42)),
            new AmObject(AmObject.SQ_TYPE_FLOAT, Double.valueOf(-2.5e-3)),
            new AmObject(AmObject.SQ_TYPE_REAL, Float.valueOf(3.25f)),
            new AmObject(AmObject.SQ_TYPE_DECIMAL, new BigDecimal("-12345.678")),
            new AmObject(AmObject.SQ_TYPE_MONEY, new BigDecimal("19.99")),
            new AmObject(AmObject.SQ_TYPE_DATE, Date.valueOf("1999-12-31")),
            new AmObject(AmObject.SQ_TYPE_DATETIME, ts),
            new AmObject(AmObject.SQ_TYPE_INTERVAL, df),
            new AmObject(AmObject.SQ_TYPE_INTERVAL, ym),
            new AmObject(AmObject.SQ_TYPE_INTEGER, null),
        });
        assertEquals("odd", out[0].object);
        assertEquals("even", out[1].object);
        assertEquals(-1234, ((Integer) out[2].object).intValue());
        assertEquals(-123456789, ((Integer) out[3].object).intValue());
        assertEquals(42, ((Integer) out[4].object).intValue());
        // Pushed FLOAT and REAL values come back as BigDecimal here, so the checks go through
        // doubleValue and floatValue with zero tolerance.
        assertEquals(-2.5e-3, ((BigDecimal) out[5].object).doubleValue(), 0);
        assertEquals(3.25f, ((BigDecimal) out[6].object).floatValue(), 0);
        // compareTo ignores scale, so a result with a different number of trailing zeros still
        // counts as equal.
        assertEquals(0, new BigDecimal("-12345.678").compareTo((BigDecimal) out[7].object));
        assertEquals(0, new BigDecimal("19.99").compareTo((BigDecimal) out[8].object));
        assertEquals(Date.valueOf("1999-12-31"), out[9].object);
        assertEquals(ts, out[10].object);
        assertEquals(df, out[11].object);
        assertEquals(ym, out[12].object);
        // A null value comes back as null but keeps its SQL type.
        assertNull(out[13].object);
        assertEquals(AmObject.SQ_TYPE_INTEGER, out[13].sqlType);
    }

    @Test
    public void decimalWithExponentAndNoPoint() throws Exception {
        AmObject[] out = echo(new AmObject[] {
            new AmObject(AmObject.SQ_TYPE_DECIMAL, new BigDecimal("1E+5")),
            new AmObject(AmObject.SQ_TYPE_DECIMAL, new BigDecimal("1E-7")),
        });
        // 1E+5 is unscaled 1 with scale -5, and 1E-7 is unscaled 1 with scale 7, so the whole
        // value rests on the scale. compareTo checks the numbers, not the scale they come back
        // with.
        assertEquals(0, new BigDecimal("100000").compareTo((BigDecimal) out[0].object));
        assertEquals(0, new BigDecimal("0.0000001").compareTo((BigDecimal) out[1].object));
    }

    @Test
    public void floatAndRealRepliesInPieces() throws Exception {
        // Rewriting the type code makes the reply carry FLOAT or REAL instead of what push wrote,
        // and such values pop as a Double. Trickle's three-byte reads break each value across
        // several reads.
        assertEquals(Double.valueOf(123456.789), echo(new AmObject[] {
            new AmObject(AmObject.SQ_TYPE_FLOAT, Double.valueOf(123456.789)) }, AmObject.SQ_TYPE_FLOAT)[0].object);
        assertEquals(Double.valueOf(1234.5), echo(new AmObject[] {
            new AmObject(AmObject.SQ_TYPE_REAL, Float.valueOf(1234.5f)) }, AmObject.SQ_TYPE_REAL)[0].object);
    }

    @Test
    public void oddBlobChunkAfterShortReads() throws Exception {
        // A three-byte blob, an odd length, read back through the capped reads, must return as the
        // same text.
        AmObject[] out = echo(new AmObject[] {
            new AmObject(AmObject.SQ_TYPE_TEXT, new AmBlobObject(new ByteArrayInputStream("abc".getBytes()))),
        });
        assertEquals("abc", out[0].object);
    }

    @Test
    public void serverExceptionWithTheOutputValues() throws Exception {
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(reply);
        out.writeShort(202);
        out.writeInt(7);
        // The error id checked below, then a second int and a length-prefixed two-byte message.
        out.writeInt(-1234);
        out.writeInt(-5);
        out.writeShort(2);
        out.writeBytes("no");
        // After the error come the output values: a short, the count 1, one INTEGER value 42, then
        // a closing short.
        out.writeShort(5);
        out.writeShort(1);
        out.writeShort(AmObject.SQ_TYPE_INTEGER);
        out.writeInt(0);
        out.writeInt(42);
        out.writeShort(12);
        Request call = new Request(1, 1, 0, 0, 1, 7, new ByteArrayOutputStream(),
                                   new ByteArrayInputStream(reply.toByteArray()));
        try {
            call.invoke();
            fail("no exception");
        } catch (IfxAmRemoteException e) {
            assertEquals(-1234, e.getErrorId());
        }
        // The exception does not keep the request from being freed.
        assertTrue(call.canFreeRequestObject());
    }

    @Test
    public void nullDecimalHasNoNumber() {
        Decimal empty = new Decimal(new byte[2], (short) 0);
        assertNull(empty.numericValue());
        assertNull(empty.doubleValue());
        assertNull(empty.floatValue());
    }

    @Test
    public void equalIntervalsHashAlike() {
        HashSet set = new HashSet();
        // The set must find a new but equal interval, which needs hashCode to agree with equals
        // for both interval classes.
        set.add(new IntervalDF(90061, 500000000));
        set.add(new IntervalYM(117, 1));
        assertTrue(set.contains(new IntervalDF(90061, 500000000)));
        assertTrue(set.contains(new IntervalYM(117, 1)));
    }
}
