/*
 * Converts Java values into the byte forms sent for Informix SQL types. Integers of 2, 4 and 8
 * bytes are written big-endian, and a string gets a two-byte length prefix. Floating, decimal,
 * datetime and interval values are first rendered as digit strings, then parsed and encoded by
 * Decimal. getPrecision derives the two-byte precision for an AmObject's sqlType by the same
 * string rules, so the precision it reports matches the data the JavaToIfx methods produce.
 */
package informix.am;

import informix.ijep.IntervalDF;
import informix.ijep.IntervalYM;

import java.math.BigDecimal;

public final class JavaToIfxType {

    public final static int IFX_INT_SIZE = 4;
    public final static int BYTESHIFT = 8;
    public final static int BYTEMASK = 255;
    public final static int IFX_LONG_SIZE = 8;
    public final static int IFX_SMINT_SIZE = 2;
    public final static int DefDblScale = 10;
    public final static int DefFltScale = 10;

    protected final static boolean TruncateFractSec = true;

    /**
     * Used only in convertNanosToFract: 1000000000 / 100000 gives 10000 nanoseconds per five-digit
     * fraction unit.
     */
    static final int NanosPerSecond = 1000000000;
    static final int  MilliPerSecond = 1000;
    static final int SecondsPerMinute = 60;
    static final int SecondsPerHour = 3600;
    static final int SecondsPerDay = 86400;
    static final int MonthsPerYear = 12;

    // returns a (BigEndian) byte array representation of the int passed
    public static byte[] JavaToIfxInt(int intval)
	{
	    // Byte i takes the value shifted right by (3-i)*8 bits, so the most significant byte comes
	    // first. For example, 258 gives {0,0,1,2}, and -1 gives four 0xFF bytes because the shift
	    // is arithmetic.
	    byte b[] = new byte[IFX_INT_SIZE];
	    for(int i=0; i<IFX_INT_SIZE; i++)
		b[i] = (byte) (intval >> (((IFX_INT_SIZE-1) - i)*(BYTESHIFT)));
	    return b;
	}

  // two-byte length prefix followed by the string's low-order bytes
  public static byte[] JavaToIfxChar(String cstr)
    {
	// Only the low 16 bits of the length fit in the prefix. The deprecated getBytes copies the low
	// 8 bits of each char, so "AB" gives {0,2,65,66}. A null cstr throws NullPointerException.
	int len = cstr.length();
	byte b[] = new byte[len+IFX_SMINT_SIZE];
	b[0] = (byte) ((cstr.length() >> BYTESHIFT) & BYTEMASK);
	b[1] = (byte) (cstr.length());
	cstr.getBytes(0,cstr.length(),b,IFX_SMINT_SIZE);
	return b;
    }
    
    public static byte[] JavaToIfxDate(java.sql.Date jd)
    {
	// Sends the day count from IfxToJavaType.convertDateToDays as a 4-byte big-endian int.
	return JavaToIfxInt(IfxToJavaType.convertDateToDays(jd));
    }

    // formats nanoseconds as a five-character fraction-of-second string
    public static String convertNanosToFract(int Nanos)
    {
	// Nanos / 10000 truncates to a count of 10-microsecond units. Decimal.charfill puts '0' into
	// the leading slots, then the digits are copied in from the right. For example, 123456789
	// gives 12345 and so "12345", while 5000000 (5 ms) gives 500 and so "00500".
	char strChar[] = new char[5];
	String ret = new String();
	double DFrac = Nanos/((double) (NanosPerSecond / 100000)) +
	    (double)0.0;
	int fracSeconds = (int) DFrac;
	ret = Integer.toString(fracSeconds);
	Decimal.charfill(strChar,0, 4,'0');
	int ret_index = ret.length() - 1;
	int charptr = strChar.length - 1;
	for (; ret_index >=0 && ret_index >= ret.length() - 6 ; 
	     ret_index-=1, charptr-=1) 
	    strChar[charptr] = ret.charAt(ret_index); 
	return new String(strChar);
    }


    /**
     * Builds yyyyMMddHHmmss.fffff from the deprecated Date getters, adding 1900 to getYear and 1
     * to the zero-based getMonth. Each field after the year is zero-padded to two digits, so month
     * 3 becomes "03". The year is not padded.
     */
    public static String convertTimestampToString(java.sql.Timestamp j){
	int year = j.getYear() + 1900;
	int month = j.getMonth() + 1;
	int day = j.getDate();
	int hours = j.getHours();
	int minutes = j.getMinutes();
	int seconds = j.getSeconds();
	int nanos = j.getNanos();
	String Str = new String();
	Str = String.valueOf(year);
	if (month < 10)
	    Str = new StringBuffer(String.valueOf(Str)).append("0").append(month).toString();
	else
	  Str = new StringBuffer(String.valueOf(Str)).append(month).toString();
	if (day < 10)
	    Str = new StringBuffer(String.valueOf(Str)).append("0").append(day).toString();
	else
	    Str = new StringBuffer(String.valueOf(Str)).append(day).toString();
	if (hours < 10)
	    Str = new StringBuffer(String.valueOf(Str)).append("0").append(hours).toString();
	else
	    Str = new StringBuffer(String.valueOf(Str)).append(hours).toString();
	if (minutes < 10)
	    Str = new StringBuffer(String.valueOf(Str)).append("0").append(minutes).toString();
	else
	    Str = new StringBuffer(String.valueOf(Str)).append(minutes).toString();
	if (seconds < 10)
	    Str = new StringBuffer(String.valueOf(Str)).append("0").append(seconds).toString();
	else
	    Str = new StringBuffer(String.valueOf(Str)).append(seconds).toString();
        // getNanos is below one second, so the fraction is always five digits; for example,
        // 500000000 nanos gives "50000".
        Str = new StringBuffer(String.valueOf(Str)).append(".").append(convertNanosToFract(nanos)).toString();
	return Str;
    }

    /**
     * Produces [-]DDHHMMSS.fffff. The sign comes from the seconds, or from the nanoseconds when
     * the seconds are zero; a negative seconds value also negates the nanos. With zero seconds the
     * day-to-second part is omitted, leaving just ".fffff". For example, 90061 seconds splits into
     * 1 day, 1 hour, 1 minute and 1 second, giving "01010101.00000". Days are padded to at least
     * two digits but may run longer.
     */
    public static String convertIntervalToString(IntervalDF intervalDF){
	StringBuffer Str = new StringBuffer();
	boolean isNegative = false;
	long Seconds = intervalDF.getSeconds();
	long NanoSeconds = intervalDF.getNanoSeconds();
	if (Seconds < 0) {
	    Seconds = -(Seconds);
	    isNegative = true;
	    NanoSeconds = -(NanoSeconds);
	}
	else if (Seconds == 0) {
	    if(NanoSeconds < 0) {
		NanoSeconds = -(NanoSeconds);
		isNegative = true;
	    }
	}
	if (Seconds > 0) {
	    int Days = (int)Math.floor(Seconds/SecondsPerDay);
	    Seconds = (Seconds % SecondsPerDay);
	    if (Days < 10) Str.append('0');
	    Str.append(Days);
	    int Hours = (int)Math.floor(Seconds/SecondsPerHour);
	    Seconds = (Seconds % SecondsPerHour);
	    if (Hours < 10) Str.append('0');
	    Str.append(Hours);
	    int Minutes = (int)Math.floor(Seconds/SecondsPerMinute);
	    Seconds = (Seconds % SecondsPerMinute);
	    if (Minutes < 10) Str.append('0');
	    Str.append(Minutes);
	    if (Seconds < 10) Str.append('0');
	    Str.append(Seconds);
	}
	Str.append('.');
	String nanos = convertNanosToFract((int)NanoSeconds);
	Str.append(nanos);
	if (isNegative == true) {
	    String Teststr = Str.toString();
	    Teststr = new StringBuffer("-").append(Teststr).toString();
	    Debug.dbg(new StringBuffer("Neg IntervalDF String:").append(Teststr).toString());
	    return Teststr;
	}
	Debug.dbg(new StringBuffer("IntervalDF  String:").append(Str.toString()).toString());
	return Str.toString();
    }

    /**
     * Splits the absolute month count into unpadded years followed by a two-digit month. For
     * example, -14 months gives 1 year and 2 months, which renders as "-102".
     */
    public static String convertIntervalToString(IntervalYM intervalYM){
	boolean isNegative = false;
	long Months = intervalYM.getMonths();
	if (Months < 0){
	    Months = -(Months);
	    isNegative = true;
	}
	String Year = String.valueOf(Months / MonthsPerYear);
	int YearLen = Year.length();
	Year.trim();
	String Month = String.valueOf(Months % MonthsPerYear);
	int MonthLen = Month.length();
	if (MonthLen < 2) {
	    StringBuffer MonStr = new StringBuffer();
	    for (int i=0; i < 2-MonthLen; i++)
		MonStr.append("0");
	    MonStr.append(Month);
	    Month = MonStr.toString();
	}
	if(isNegative) {
			Year = new StringBuffer("-").append(Year).append(Month).toString();
        }
	else Year = new StringBuffer(String.valueOf(Year)).append(Month).toString();
	Debug.dbg(new StringBuffer("IntervalYM String :").append(Year).toString());
	return Year;
    }

    public static byte[] JavaToIfxDateTime(java.sql.Timestamp jts)
	{
	    String Str = convertTimestampToString(jts);
	    Debug.dbg(new StringBuffer("Timestamp after conv to Str:").append(Str).toString());
	    return (new Decimal(Str).javaToIfx());
	}

        /**
         * Filled by the static block below with a YEAR to F5 datetime precision. Static
         * initializers run in textual order, so DP_SHORT, declared after the block, reads the
         * already-encoded bytes.
         */
        public static byte[] DATETIME_PREC = new byte[2];
        static {Decimal.encodeDateTimePrecision(DATETIME_PREC,
                                                Decimal.TU_YEAR,
                                                Decimal.TU_F5);
        }

	public static short DP_SHORT = (short)((DATETIME_PREC[0]<<8) + 
					       DATETIME_PREC[1]);

    /**
     * With zero seconds the string is ".fffff", so the precision is 2 digits, FRAC to F5.
     * Otherwise the number of day digits is the string length minus 12 (HHMMSS, '.' and five
     * fraction digits), or minus 13 with a leading '-'. For example, "01010101.00000" has length
     * 14, which gives 2, DAY to F5.
     */
    public static byte[] JavaToIfxInterval(IntervalDF jid)
    {
      byte inPrec[] = new byte[2];
      inPrec[1] = inPrec[0] = 0;
      long Seconds = jid.getSeconds();
      if (Seconds < 0)
	Seconds = -(Seconds);
      String Str = convertIntervalToString(jid);
	if (Seconds <= 0) {
	    inPrec = Decimal.encodeIntervalPrecision(inPrec, (byte)2, Decimal.TU_FRAC,Decimal.TU_F5);
	}
	else {
	    if (Str.charAt(0) == '-')
		inPrec = Decimal.encodeIntervalPrecision(inPrec, (byte)(Str.length()-13),Decimal.TU_DAY,Decimal.TU_F5);
	    else
		inPrec = Decimal.encodeIntervalPrecision(inPrec, (byte)(Str.length() - 12),Decimal.TU_DAY,Decimal.TU_F5);
	}
	// Packs the two precision bytes high-first into the short that the Decimal(String, short)
	// constructor takes.
	short InPrec = (short)(inPrec[0]*256 + inPrec[1]);
	Debug.dbg(new StringBuffer("INPREC:").append(InPrec).toString());
	Decimal ifxInterval = new Decimal(Str,InPrec);
	byte ifxIntervalData[] = ifxInterval.javaToIfx();
	ifxInterval.printDec();
	Debug.dbg(":StJToIfxIntervalDF:",ifxIntervalData,":EndjToIfxIntervalDF:");
	return ifxIntervalData;
    }

    /**
     * The leading-field precision is the digit count of the whole years, YEAR to MONTH. For
     * example, 1500 months is 125 years, so 3 digits; 0 months gives "0", so 1 digit.
     */
    public static byte[] JavaToIfxInterval(IntervalYM jim)
    {
	byte inPrec[] = new byte[2];
	String Str = convertIntervalToString(jim);
	long Months = jim.getMonths();
	if(Months < 0) 
	    Months = -(Months);
	Months= Months/MonthsPerYear;
	String Year = new Long(Months).toString();
	int YearLen = Year.length();
	Year.trim();
	inPrec = Decimal.encodeIntervalPrecision(inPrec, (byte)YearLen, Decimal.TU_YEAR, Decimal.TU_MONTH);
	short InPrec = (short)(inPrec[0]*256 + inPrec[1]);
	Decimal ifxInterval = new Decimal(Str,InPrec);
	byte ifxIntervalData[] = ifxInterval.javaToIfx();
	Debug.dbg(":StJToIfxIntervalYM:",ifxIntervalData,":EndjToIfxIntervalYM:");
	return ifxIntervalData;
    }

    public final static byte[] JavaToIfxDecimal(java.math.BigDecimal jbd)
    {
	return (new Decimal(jbd)).javaToIfx();
    }


    /**
     * The Double and Float overloads, boxed or primitive, all pass the value's toString text to
     * Decimal; for example, 1.5 is sent as "1.5".
     */
    public final static byte[] JavaToIfxDouble(Double jdb)
    {
	return (new Decimal(jdb.toString())).javaToIfx();
	    
    }


    public final static byte[] JavaToIfxDouble(double jdb)
    {
	return (new Decimal((new Double(jdb)).toString())).javaToIfx();
	    
    }

    public final static byte[] JavaToIfxReal(Float jfl)
	{
	    return (new Decimal(jfl.toString())).javaToIfx();
	}

    public static byte[] JavaToIfxReal(float jfl)
	{
	    return (new Decimal((new Float(jfl)).toString())).javaToIfx();
	}

    // converts a short quantity to a 2 byte array 
    public static byte[] JavaToIfxSmallInt(short shval)
    {
	// Uses the same big-endian shifts as JavaToIfxInt, so (short)-2 gives {0xFF,0xFE}.
	byte b[] = new byte[IFX_SMINT_SIZE];
	for(int i=0; i<IFX_SMINT_SIZE; i++)
	    b[i] = (byte) (shval >> (((IFX_SMINT_SIZE-1) - i)*(BYTESHIFT)));
	return b;
    }


    // converts a long quantity to a 8 byte array
    public static byte[] JavaToIfxLong(long lval)
    {
	byte b[] = new byte[IFX_LONG_SIZE];
	for(int i=0; i<IFX_LONG_SIZE; i++)
	    b[i] = (byte) (lval >> (((IFX_LONG_SIZE-1) - i)*(BYTESHIFT)));
	return b;
    }

    /**
     * Fixed-size types and any unlisted sqlType get {0,0}. DOUBLE and REAL reuse the toString path
     * of JavaToIfxDouble. DECIMAL and MONEY cast the object to BigDecimal, so any other object
     * type throws ClassCastException to the caller. DATETIME returns the shared DATETIME_PREC
     * array itself.
     */
    public static byte[] getPrecision(AmObject a)
    {	
	byte ret[] = new byte[2];
	ret[0] = 0;
	ret[1] = 0;
	switch (a.sqlType) {
	case AmObject.SQ_TYPE_CHAR:
	case AmObject.SQ_TYPE_SMALLINT:
	case AmObject.SQ_TYPE_INTEGER:
	case AmObject.SQ_TYPE_SERIAL:
	case AmObject.SQ_TYPE_DATE:
	case AmObject.SQ_TYPE_BYTE:
	case AmObject.SQ_TYPE_TEXT:
	case AmObject.SQ_TYPE_VARCHAR:
	    return ret;
	case AmObject.SQ_TYPE_DOUBLE:
	case AmObject.SQ_TYPE_REAL:
	    Decimal decF = new Decimal(a.object.toString());
	    return decF.getPrecision();
	case AmObject.SQ_TYPE_DECIMAL:
	case AmObject.SQ_TYPE_MONEY:
	    Decimal decI = new Decimal((BigDecimal)a.object);
	    return decI.getPrecision();
	case AmObject.SQ_TYPE_DATETIME:
	    return DATETIME_PREC;
	// The object is tried first as IntervalDF, then as IntervalYM, repeating the precision rules
	// of the matching JavaToIfxInterval overload. If neither cast succeeds, the zero precision is
	// returned.
	case AmObject.SQ_TYPE_INTERVAL:
	    byte rt[] = new byte[2];
	    try{
		IntervalDF itv = (IntervalDF) a.object;
		Debug.dbg("In iDF");
		long Seconds = itv.getSeconds();
		if (Seconds < 0){
		    Seconds = -(Seconds);
		}
		if (Seconds <= 0) {
		    rt = Decimal.encodeIntervalPrecision(rt, (byte)2, Decimal.TU_FRAC,Decimal.TU_F5);
		}
		else {
		    // Same length-minus-12 rule as JavaToIfxInterval, one less for a leading '-'.
		    String str = convertIntervalToString(itv);
		    rt = Decimal.encodeIntervalPrecision(rt, (byte)(str.length() - (str.charAt(0) == '-' ? 13 : 12)),Decimal.TU_DAY,Decimal.TU_F5);
		}
		return rt;
	    }
	    catch (ClassCastException ex){
		try {
		    long Months = ((IntervalYM)a.object).getMonths();
		    if(Months < 0) 
			Months = -(Months);
		    Months= Months/MonthsPerYear;
		    String Year = new Long(Months).toString();
		    int YearLen = Year.length();
		    Year.trim();
			Debug.dbg(new StringBuffer("SSS:").append(Year).append("length:").append(Year.length()).toString());
		    rt = Decimal.encodeIntervalPrecision(rt, (byte)YearLen, Decimal.TU_YEAR, Decimal.TU_MONTH);
		    return rt;
		}
		catch (ClassCastException exc){
		    return ret;
		}
	    }
	default:
	    return ret;
	}
    }
}
