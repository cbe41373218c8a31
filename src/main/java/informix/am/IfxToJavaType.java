package informix.am;

import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * The inverse of JavaToIfxType: turns the server's bytes back into Java values. Variable-length
 * values arrive without their two-byte length prefix and pad byte, which IfxDataInputStream
 * strips.
 */
public final class IfxToJavaType {

    // day number 0 of a DATE is 1899-12-31, so day 1 is 1900-01-01
    static final long DAY_ZERO = LocalDate.of(1899, 12, 31).toEpochDay();

    // reads a big-endian signed short at off
    public static short IfxToJavaSmallInt(byte b[], short off)
	{
	    // The cast keeps only the low 16 bits, so the sign comes from the first byte; off is a
	    // short, so values must start within the first 32767 bytes.
	    return (short) (((b[off] & JavaToIfxType.BYTEMASK) << JavaToIfxType.BYTESHIFT) |
			    (b[off+1] & JavaToIfxType.BYTEMASK));
	}

    // reads a big-endian signed int at off
    public static int IfxToJavaInt(byte b[], short off)
	{
	    int intval = 0;
	    for(int i=0; i<JavaToIfxType.IFX_INT_SIZE; i++)
		intval = (intval << JavaToIfxType.BYTESHIFT) | (b[off+i] & JavaToIfxType.BYTEMASK);
	    return intval;
	}

    // one char per byte, the inverse of String.getBytes(int,int,byte[],int)
    public static String IfxToJavaChar(byte b[], short off)
	{
	    // This constructor gives every char a high byte of 0, so byte 0xE9 becomes U+00E9; the
	    // value runs from off to the end of b.
	    return new String(b, 0, off, b.length - off);
	}

    // the day number of the date's local calendar day
    public static int convertDateToDays(java.sql.Date jd)
	{
	    // Uses the local calendar day, so the time zone never shifts the count: 1900-01-01 is 1,
	    // 1999-12-31 is 36524, and days before 1899-12-31 are negative.
	    return (int) (jd.toLocalDate().toEpochDay() - DAY_ZERO);
	}

    public static java.sql.Date IfxToJavaDate(byte b[], short off)
	{
	    // Inverse of convertDateToDays: an int of 36524 at off gives 1999-12-31.
	    return java.sql.Date.valueOf(LocalDate.ofEpochDay(DAY_ZERO + IfxToJavaInt(b, off)));
	}

    public static BigDecimal IfxToJavaDecimal(byte b[], short prec)
	{
	    Decimal dec = Decimal.IfxToJava(b, prec);
	    // A null column decodes to a Decimal flagged DECPOSNULL and maps to SQL NULL, not zero.
	    if (dec.dec_pos == Decimal.DECPOSNULL)
		return null;
	    return dec.numericValue();
	}

    public static double IfxToJavaDouble(byte b[], short prec)
	{
	    return Decimal.IfxToJava(b, prec).doubleValue().doubleValue();
	}

    public static float IfxToJavaReal(byte b[], short prec)
	{
	    return Decimal.IfxToJava(b, prec).floatValue().floatValue();
	}

    // the timestamp flag must be set before the qualifier is unpacked
    public static java.sql.Timestamp IfxToJavaDateTime(byte b[], short prec)
	{
	    return new Decimal(b, prec, true).timestampValue();
	}

    public static AmInterval IfxToJavaInterval(byte b[], short prec)
	{
	    return new Decimal(b, prec, true).intervalValue();
	}
}
