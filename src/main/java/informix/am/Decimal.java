package informix.am;

import informix.ijep.IntervalDF;
import informix.ijep.IntervalYM;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

/**
 *  This class implements decimal abstraction
 *  with utilities to convert from/to java/decimal/numeric/timestamp/interval
 *
 */
public class Decimal {

	private final static int NUM_FRACT_DIGITS = 5;
	//
	// Digit map from character to value
	//
	public final static String digChar = "0123456789";
	public final static int DECSIZE = 16; // size of digits array
	public final static short DECPOSNULL  = (short)1 - 2;		// null value
	public final static short DECPOSPOSITIVE = (short) 1;		// positive number
	public final static short DECPOSNEGATIVE = (short) 0;		// negative number
	protected short dec_exp;
	protected short dec_pos = DECPOSNULL;          /* sign (positive or negative) */
	protected short dec_ndgts;                    /* number of digits */
	protected byte dec_dgts[];
	protected int lenOfFirstField; // len of first data field in Timestamp representation
	protected short precStored;
	protected byte pdigs=0;  // precision NUMERIC portion
	protected byte pscale=0; // precision SCALE portion
	//Timestamp/Interval support
	protected boolean timestamp = false;
	protected byte startCode = 0;
	protected byte endCode = TU_F5;
    // Datetime field qualifiers.
    public final static byte TU_YEAR   =	0x00;
    public final static byte TU_MONTH  =	0x02;
    public final static byte TU_DAY    =	0x04;
    public final static byte TU_HOUR   =	0x06;
    public final static byte TU_MINUTE =	0x08;
    public final static byte TU_SECOND =	0x0A;
    public final static byte TU_FRAC   =	0x0C;
    public final static byte TU_F1     =	0x0B;	// per 10**1
    public final static byte TU_F2     =	0x0C;
    public final static byte TU_F3     =	0x0D;
    public final static byte TU_F4     =	0x0E;
    public final static byte TU_F5     =	0x0F;
    //


	public Decimal() {
	}

	public Decimal(short exp, short pos, short ndgts, byte aDgts[]) {
		dec_exp = exp;
		dec_pos = pos;
		dec_ndgts = ndgts;
		if (aDgts != null)
			dec_dgts = aDgts;
		else {
			dec_dgts = new byte[ndgts > 0 ? ndgts : 1];
			byfill(dec_dgts, (byte) 0);
		}
		computePrecision();
		computeScale();
	} //end of Decimal(short,short,short,byte[])

	public Decimal(byte aBytes[]) {
        int len=aBytes.length-2;
        byte newArr[]=new byte[len];
        for(int i=2;i<aBytes.length;i++){
            newArr[i-2]=aBytes[i];
        }
		this.init(newArr,(short)0);
	}

	public Decimal(byte aBytes[], short precision) {
		this.init(aBytes,precision);
	} //end of Decimal(byte[],short)

	public Decimal(byte aBytes[], short precision,boolean isTimestamp) {
		timestamp = isTimestamp;
		this.init(aBytes,precision);
	} //end of Decimal(byte[],short,boolean)

	/**
	 * Parses plain or exponent notation into base-100 digit bytes, each byte holding two decimal
	 * digits, with dec_exp counting those pairs. For "12.5": dotPos 2, dec_exp 1, digits 1,2,5,0,
	 * so dec_dgts is [12,50], read as 0.1250 * 100^1.
	 */
	public Decimal(String numeric) {
		int signCorrection = 0;
		int dotPos = 0;
		int i;
		int exponent = 0;
		int arrSize = numeric.length();
		int arrShift = 0;

		dec_pos = DECPOSPOSITIVE;

		char ch = numeric.charAt(0);

		if (ch == '-') {
			dec_pos = DECPOSNEGATIVE;
			signCorrection++;
		}
		else if (ch == '+')
			signCorrection++;

		if (signCorrection > 0)
			arrSize--;

		for (i = signCorrection; i < numeric.length(); i++) {
			if (numeric.charAt(i) == '.' || numeric.charAt(i) == 'E')
				break;
			else
				dotPos++;
		}

		if (i != numeric.length()) {    // We have dot or exponent or both
			arrSize--;
			exponent += this.extractExponent(numeric, i);
		}

		// An odd count of integer digits cannot fill whole pairs, so a leading zero is shifted in
		// and the exponent rounds up. For "123": dotPos 3, dec_exp 2, digits 0,1,2,3, so dec_dgts
		// is [1,23].
		if ((exponent+dotPos) % 2 != 0) {
			arrSize++;
			dec_exp = (short) ((exponent+dotPos+1)/2);
			arrShift = 1;
		}
		else
			dec_exp = (short) ((exponent+dotPos)/2);

		// The digit buffer must hold whole pairs, so an odd size grows by one trailing zero.
		if (arrSize % 2 == 1)
			arrSize++;

		//
		// Lets actually collect signal digits
		//

		byte digits[] = new byte[arrSize];
		byfill(digits, (byte) 0);

		i = 0;
		int pos = arrShift;
		// Non-digit characters such as the sign and the dot are skipped by the indexOf test.
		// Reading stops at 'E', so exponent digits never become mantissa digits.
		while ((i < numeric.length()) && (numeric.charAt(i) != 'E')) {
			int number = digChar.indexOf(numeric.charAt(i));
			if (number != -1) { // We have number
				digits[pos++] = (byte) number;
			}
			i++;
		}

		// Lets now store numeric buffer in decimal

		dec_ndgts = (short) (arrSize / 2);   //always dump numeric number into decimal buffer

		dec_dgts = new byte[dec_ndgts];

		for (i = 0; i < dec_dgts.length; i++) {
			dec_dgts[i] = (byte) (digits[2*i]*10 + digits[2*i + 1]);
		}

		// Only when more than DECSIZE pairs were read and pair DECSIZE is 50 or more does it bump
		// the last kept pair and cut the array to DECSIZE.
		if (dec_ndgts > DECSIZE && dec_dgts[DECSIZE] >= 50) { // rounding up
			dec_dgts[DECSIZE-1]++;
			byte newDecDgts[] = dec_dgts;
			dec_dgts = new byte[DECSIZE];
			dec_ndgts = DECSIZE;
			bycopy(newDecDgts,0,dec_dgts,0);
		}

		computePrecision();
		computeScale();
	}

	/**
	 * Same parsing as Decimal(String), except that dec_exp is then replaced by the exponent
	 * derived from the datetime or interval qualifier in precision.
	 */
	public Decimal(String numeric, short precision) {
		int signCorrection = 0;
		int dotPos = 0;
		int i;
		int exponent = 0;
		int arrSize = numeric.length();
		int arrShift = 0;

		dec_pos = DECPOSPOSITIVE;

		char ch = numeric.charAt(0);

		if (ch == '-') {
			dec_pos = DECPOSNEGATIVE;
			signCorrection++;
		}
		else if (ch == '+')
			signCorrection++;

		if (signCorrection > 0)
			arrSize--;

		for (i = signCorrection; i < numeric.length(); i++) {
			if (numeric.charAt(i) == '.' || numeric.charAt(i) == 'E')
				break;
			else
				dotPos++;
		}

		if (i != numeric.length()) {    // We have dot or exponent or both
			arrSize--;
			exponent += this.extractExponent(numeric, i);
		}

		if ((exponent+dotPos) % 2 != 0) {
			arrSize++;
			dec_exp = (short) ((exponent+dotPos+1)/2);
			arrShift = 1;
		}
		else
			dec_exp = (short) ((exponent+dotPos)/2);

		if (arrSize % 2 == 1)
			arrSize++;

		//
		// Lets actually collect signal digits
		//

		byte digits[] = new byte[arrSize];
		byfill(digits, (byte) 0);

		i = 0;
		int pos = arrShift;
		while ((i < numeric.length()) && (numeric.charAt(i) != 'E')) {
			int number = digChar.indexOf(numeric.charAt(i));
			if (number != -1) { // We have number
				digits[pos++] = (byte) number;
			}
			i++;
		}

		// Lets now store numeric buffer in decimal

		dec_ndgts = (short) (arrSize / 2);   //always dump numeric number into decimal buffer

		dec_dgts = new byte[dec_ndgts];

		for (i = 0; i < dec_dgts.length; i++) {
			dec_dgts[i] = (byte) (digits[2*i]*10 + digits[2*i + 1]);
		}

		if (dec_ndgts > DECSIZE && dec_dgts[DECSIZE] >= 50) { // rounding up
			dec_dgts[DECSIZE-1]++;
			byte newDecDgts[] = dec_dgts;
			dec_dgts = new byte[DECSIZE];
			dec_ndgts = DECSIZE;
			bycopy(newDecDgts,0,dec_dgts,0);
		}

		// The high byte of precision is the total digit length and the low nibble is the end code.
		// For YEAR TO SECOND (length 14, end 10): (14+10-10+1)/2 = 7.
		short jdbcPrec= (short)((Decimal.tuLen(precision)+10-Decimal.tuEnd((byte)precision)+1)/2);
		dec_exp=jdbcPrec;

		computePrecision();
		computeScale();
	}

	/**
	 * The string constructor derives pscale from the pair count. It is then overwritten with the
	 * scale the BigDecimal reports.
	 */
	public Decimal(BigDecimal num) {
		this(num.toString());
        pscale=(byte)num.scale();
	} //end of Decimal(BigDecimal)



	public final void setT() {
		timestamp = true;
	}
    /**
     *  Unpacks the precision and sets pdigs an pscale.
     *  The pscale is signed value including datetime or interval
     *  field qualifiers.
     *  The pscale is equal to number fraction of digits if
     *  we load value from NUMERIC
     *
     */
	public final void unpackPrecision(short precis) {

		// The high byte is the digit count. The low byte is the NUMERIC scale, or for datetime and
		// interval the start and end qualifier nibbles.
		pdigs = (byte)(precis>>8);

		if(timestamp==false){
			pscale = (byte)(precis & (0xFF));
		} else{
			byte helpPrecis = (byte)(precis&(0xF));
			// End codes above 10 are fraction qualifiers, and end minus 10 gives the fraction
			// digits: TU_F3 (13) gives 3.
			if( helpPrecis > 10 ){
				pscale = (byte)(helpPrecis-10);
			}

            // Figure out the start and end digits of the field
            byte helpPres = (byte)(precis & (0xFF));
            startCode = (byte)((helpPres>>4)&0xF);
            endCode   = (byte)(helpPres & (0xF));
			lenOfFirstField = Decimal.tuFLen(precis);
			Debug.dbg("lenOfFirstField:"+lenOfFirstField);
			Debug.dbg("prec:"+precis);
		}
	}

	protected void computePrecision(){
		// Each stored byte holds two decimal digits, so precision is twice the pair count.
		pdigs = (byte)(dec_ndgts * 2);
	}

	protected void computeScale(){
		// Pairs after the exponent position are fractional. With 3 pairs and dec_exp 1, scale is
		// 4.
		pscale = (byte)((dec_ndgts - dec_exp) * 2);
	}

	public byte[] getPrecision(){
		byte res[] =new byte[2];
		res[0] = pdigs;
		res[1]=pscale;
		return res;
	}

	/**
	 * Byte 0 is the sign and exponent header and the rest are base-100 pairs. Two leading zero
	 * bytes leave the object untouched, so dec_pos stays DECPOSNULL.
	 */
	protected void init(byte aBytes[],short precision) {
		if (aBytes[0] == 0 && aBytes[1] == 0) {
			return;
		}

        this.precStored=precision; //just store precision
		this.unpackPrecision(precision);

		dec_dgts = new byte[aBytes.length - 1];
		bycopy(aBytes,1,dec_dgts,0);
		short convSign = (short) aBytes[0];

		dec_pos = DECPOSPOSITIVE;
		// A clear top bit marks a negative value. Its pairs are stored in base-100 complement and
		// its header bits are inverted, so both are undone before reading the exponent.
		if ((convSign & 0x80) == 0) {
			this.decComplement(dec_dgts,0); /* complement */
			convSign ^= 0x7f;               /* flip all bits */
			dec_pos = DECPOSNEGATIVE;
		}
		// The exponent is stored excess-64 in the low 7 bits: header 0xC1 means positive with
		// dec_exp 1.
		dec_exp = (short) ((convSign & 0x7F) - 0x40);
		dec_ndgts = (short) (aBytes.length - 1);

		// Precision or scale unpacked from the qualifier take priority; a zero value falls back to
		// the one derived from the digits.
		if(pdigs==0){
			computePrecision();
		}
		if(pscale==0){
			computeScale();
		}
	} //end of init(byte[],short)

	/**
	 * Returns the signed power after the first 'E' at or beyond shift, or 0 when there is none.
	 * For "1.5E-3" it returns -3.
	 */
	protected int extractExponent(String decStr, int shift) {
		int zp, neg;
		int power = 0;

		zp = shift;

		while (zp < decStr.length() && decStr.charAt(zp) != 'E')
			zp++;

		if (zp == decStr.length())
			return power; // No exponent

		zp++;

		if (decStr.charAt(zp) == '+') {
			neg = 1;
			zp++;
		} else if (decStr.charAt(zp) == '-') {
			neg = 0;
			zp++;
		} else
			neg = 1;

		while (zp < decStr.length()) {
			int digit = digChar.indexOf(decStr.charAt(zp));
			power = power*10 + digit;
			zp++;
		}

		if (neg == 1)
			return power;
		else
			return -power;
	}


           //
           // Support functions
           //
        /**
        *
        *  Fill b[] with specific byte value
        *
        */
        public static byte[] byfill(byte[] b, byte fillBy){
            for ( int i=0; i<b.length ; i++ ) {
                b[i] = fillBy;
            }
            return b;
        }
        /**
        *
        *  Fill b[] from to position with specific char value
        *
        */
        public static char[] charfill(char[] b, int from, int to, char fillBy){
            for ( int i=from; i<=to && i<b.length; i++ ) {
                b[i] = fillBy;
            }
            return b;
        }
    	/**
    	*
    	* Copy a[] to b[] starting from specified position
    	*
    	*/

        public static void bycopy(byte[] a,int fromCopy,byte[] b,int toCopy){
            int k=toCopy;
            for ( int i=fromCopy; i<a.length && k<b.length ; i++,k++ ) {
                b[k]=a[i];
            }
        }
        /**
        *
        *  Copy a[] to b[] starting from specified position
        *
        */

        public static void charcopy(char[] a,int from,int to,char[] b,int toCopy){
            int k=toCopy;
            for ( int i=from; i<a.length && i<=to &&  k<b.length ; i++,k++ ) {
                b[k]=a[i];
            }
        }

        /**
         * Base-100 complement, worked from the last byte back to shift. Trailing zero pairs stay
         * zero, the first nonzero pair becomes 100 minus itself and every later pair 99 minus
         * itself. [12,50] becomes [87,50]. Applying it twice gives the original back.
         */
        public static byte[] decComplement(byte in[],int shift) {
            int borrow;
            borrow = 100;
            for ( int i=in.length-1; i>=shift ; i-- ) {
                if (in[i] != 0 || borrow != 100) {
                    in[i] = (byte)(borrow - in[i]);
                    borrow = 99;
                }
            }
            return in;
        }   //end of decComplement

    /**
    *
    * Convert Java Decimal to IFX Byte Array
    *
    *
    */

    public byte[] javaToIfx() {
        // Layout: two big-endian length bytes (pairs plus the header), then the header byte, then
        // the pairs. The byte[] constructor strips that length prefix again.
        byte[] fin = new byte[dec_ndgts + 3];

        byfill(fin,(byte)0);
        int len = dec_ndgts + 1;

        fin[0] = (byte) ((len >> 8) & 0x000000FF);
        fin[1] = (byte) (len & 0x000000FF);

        // A null value keeps only the length prefix, with header and digits left at zero.
        if (dec_pos == DECPOSNULL) {    // We have NULL, do not perform conversion
            return fin;
        }
        //Now perform conversion in to IFX data type
        fin[2] = (byte) ((dec_exp + 0x40) & 0x7F);

        bycopy(dec_dgts,0,fin,3);

        if (dec_pos == DECPOSNEGATIVE) {     // Negative
            // A negative value with no digits is written with the positive top bit, since there is
            // nothing to complement.
            if (dec_ndgts == 0) {
                fin[2] |= 0x80;
            } else {
                this.decComplement(fin,3); // complement */
                fin[2] ^= 0x7F;           // monadic minus           */
            }
        } else {
            fin[2] |= 0x80;
        }

        return fin;
    }	// end of javaToIfx()


	/**
	 *
	 * Transform sig digits to character
	 *
	 */
    public char[] sigdigToChar(){
        // Each base-100 byte expands into two characters, tens digit first.
        char[] result= new char[this.dec_ndgts*2];
        for(int i=0;i<this.dec_ndgts;i ++){
            result[i*2]=digChar.charAt(this.dec_dgts[i]/10);
            result[i*2+1]=digChar.charAt(this.dec_dgts[i]%10);

        }
        return result;
    }
    /**
    *
    * Convert byte[] range to int
    *
    *
    */
    public int sigdigToInt(int from,int to){
        int res=0;
        for(int i=from;i<=to;i++){
            // Treats bytes from..to inclusive as consecutive base-100 digits: [12,34] gives 1234.
            res=res*100+this.dec_dgts[i];
        }
        return res;
    }
	/**
	 *
	 * Transform dec_dgts to BigDecimal object
	 *
	 */
	public BigDecimal numericValue() {
		// A null value has no number.
		if (dec_pos == DECPOSNULL)
			return null;

		return new BigDecimal(stringValue());
	}

	/**
	 *
	 * Convert decimal to Double
	 *
	 */
	public final Double doubleValue() {
		if (dec_pos == DECPOSNULL)
			return null;
		return new Double(this.numericValue().doubleValue());
	}
	/**
	 *
	 * Convert decimal to Float
	 *
	 */
	public final Float floatValue() {
		if (dec_pos == DECPOSNULL)
			return null;
		return new Float(this.numericValue().floatValue());
	}
	/**
	 *
	 * Convert decimal to String using right exponent and decimal point
	 *
	 */
	public String stringValue() {
		int exponent;
		int arrSize;
		char buffer[] = null;


		if (dec_pos == DECPOSNULL)
			return "";

		// The exponent counts pairs, so the decimal point sits exponent*2 digits into the expanded
		// characters.
		exponent = dec_exp * 2;

		//
		// Check if number is zero, then return immediately
		//
		if (dec_ndgts <= 0 && dec_exp == 0) {
			return "0.0";
		}

		buffer = this.sigdigToChar();

		if (exponent > 0) {
			// Number before decimal point
			if (exponent <= buffer.length) {
				//
				// Dot in sigdigs
				//
				char newBuf[] = new char[buffer.length + 2];
				charcopy(buffer,0,exponent-1,newBuf,1);
				newBuf[exponent+1] = '.';
				if (exponent != buffer.length)
					charcopy(buffer,exponent,buffer.length-1,newBuf,exponent+2);
				buffer = newBuf;
			}
			else {
				//
				// Store separate into separate array
				//
				char newBuf[] = new char[exponent + 2];
				charcopy(buffer,0,buffer.length-1,newBuf,1);
				charfill(newBuf,buffer.length + 1,exponent,'0');
				newBuf[exponent+1] = '.';
				buffer = newBuf;
			}
		}
		else {
			//
			// Number is beyond decimal point
			//
			int extend = exponent * -1;
			char newBuf[] = new char[extend + buffer.length + 3];
			newBuf[1] = '0';
			newBuf[2] = '.';
			charfill(newBuf,3,extend+2,'0');
			charcopy(buffer,0,buffer.length,newBuf,extend+3);
			buffer = newBuf;
		}

		// Trimming removes leading zeros and trailing zeros after the point, and still keeps index
		// 0 free for the sign.
		buffer = trimZerosFB(buffer,1);        /* Trim from both */

		//
		// Finally, set-up the sign
		//
		if (dec_pos == DECPOSPOSITIVE) // Positive
			buffer[0] = '0';
		else
			buffer[0] = '-';

		return new String(buffer);
	}
	/**
	 *
	 * Trim leading and trailing zeros, keeping the first position free for the sign
	 *
	 */
	protected static char[] trimZerosFB(char digits[],int shift) {
		int leadPos, endPos;

		for (leadPos = shift; leadPos < digits.length; leadPos++) {
			if (digits[leadPos] != '0')
				break;
		}
		// A value of all zeros returns a two-character buffer whose only digit is '0', leaving
		// slot 0 for the sign.
		if (leadPos == digits.length) { // We have zero digits
			char zdigits[] = new char[2];
			zdigits[1] = '0';
			return zdigits;
		}

		for (endPos = digits.length-1; endPos >= leadPos &&
			digits[endPos] == '0'; endPos--) {}

		char tdigits[] = new char[endPos-leadPos+2];
		int k=1;

		for (int i=leadPos; i<=endPos ; i++,k++ ) {
			tdigits[k] = digits[i];
		}
		return tdigits;
	}  //end of trimZerosFB
    /*
     * Encode Date/Time precision to tu_len,tu_start,tu_end
     *
     */
    public static byte tuEnd(byte tuEnd){
        return (byte)(tuEnd&(0xF));
    }
    public static byte tuStart(byte tuEnd){
        return (byte)((tuEnd>>4)&(0xF));
    }
    public static byte tuLen(short tuEnd){
        return (byte)((tuEnd>>8)&(0xFF));
    }

    /**
     * Length counts digits from start to end. A year field has 4 digits, not 2. YEAR TO SECOND:
     * 10-0+4 = 14, qualifier byte 0x0A.
     */
    public static byte[] encodeDateTimePrecision(byte[] result,byte start,byte end){
        result[0]=(byte)(end-start+(start==TU_YEAR?4:2));
        result[1]=(byte)((start<<4)|end);
        return result;
    }

    /**
     * base is the digit count of the leading field; the other fields add their code distance.
     */
    public static byte[] encodeIntervalPrecision(byte[] result,byte base,byte start,byte end){
        Debug.dbg("start:"+start);
        Debug.dbg("end:"+end);
        result[0]=(byte)(end-start+base);
        result[1]=(byte)((start<<4)|end);
        return result;
    }

    /**
     * The first field's digit count is the total length minus the code span. YEAR TO SECOND: 14-10
     * = 4.
     */
    public static int tuFLen(short prec){
        byte tuLen=tuLen(prec);
        byte tuEnd=tuEnd((byte)prec);
        byte tuStart=tuStart((byte)prec);

        int tuFLen=tuLen-(tuEnd-tuStart);
        Debug.dbg("tuEnd:"+tuEnd);
        Debug.dbg("tuLen:"+tuLen);
        Debug.dbg("tuStart:"+tuStart);
        return tuFLen;
    }
	/**
	 *
	 * Convert into timestamp
	 *
	 */
	public java.sql.Timestamp timestampValue(){
		Timestamp timestamp=null;
		if(!this.timestamp){
			Debug.dbg("Attempt to convert Decimal ->Timestamp when NOT created from DateTime");
			return null;
		}

		Date currentDt=new Date();
        int timedata[]=new int[7];
        // The deprecated Date getters report year minus 1900 and month 0-11, the same convention
        // the Timestamp constructor below takes.
        timedata[0]=currentDt.getYear();
        timedata[1]=currentDt.getMonth();
        timedata[2]=currentDt.getDate();
        timedata[3]=currentDt.getHours();
        timedata[4]=currentDt.getMinutes();

        int fetchLast=dec_dgts.length-1;
        int startPos=startCode/2;
        int code=startCode;

        //Fill defaults
        timedata[5]=0;//Always zero seconds
        timedata[6]=0;//
        // Fields finer than the end qualifier are cleared; day resets to 1, as 0 is not a valid
        // day of month.
        if (endCode <  TU_MINUTE) {
            timedata[4]=0;//Set zero minutes
        }
        if (endCode <  TU_HOUR) {
            timedata[3]=0;//Set zero hours
        }
        if(endCode <TU_DAY){
            timedata[2]=1;//Set  day
        }
        if(endCode <TU_MONTH){
            timedata[1]=0;//Set zero month
        }
        for(int i=0;i<=6;i++){
            Debug.dbg("timedata bef["+i+"]= "+timedata[i]);
        }
        int afterBegPos=0;
        int afterEndPos =dec_dgts.length-1;;
        int dec_dgtsLen=afterBegPos;

        if(dec_ndgts>0){
            if(this.startCode!=TU_FRAC){
                //we have numeric data to set
                //first determine how much ZERO digits added during conversion to java internal

                //Determine exact supplied pisition

                short jdbcPrec= (short)((Decimal.tuLen(this.precStored)+10-Decimal.tuEnd((byte)this.precStored)+1)/2);
                //Delay between jdbc exact and stored one
                int diffByte=jdbcPrec-dec_exp;
                //Determine length of first field in bytes
                int fData=this.lenOfFirstField;

                StringBuffer leadingZeroes=new StringBuffer();
                if(diffByte>0){
                    for(int i=0;i<diffByte;i++){
                        leadingZeroes.append("00");
                    }
                    fData=fData-diffByte*2;
                }
                // The first field is read in whole bytes, so an odd digit count is rounded up to
                // the next pair.
                if(fData%2!=0){
                    fData=fData+1;
                }
                char cVals[]= new char[fData];
                Debug.dbg("flen:"+fData);
                Debug.dbg("diff:"+diffByte);

                for(int i=0;i<fData/2;i++){
                    cVals[i*2]=digChar.charAt(this.dec_dgts[i]/10);
                    cVals[i*2+1]=digChar.charAt(this.dec_dgts[i]%10);
                }
                String valFirstField;
                if(fData==0){
                    valFirstField=new String("0");
                } else{
                    valFirstField=new String(cVals);
                }
                String trVal=valFirstField.trim();
                Debug.dbg(trVal+":"+trVal.length());

                afterBegPos=fData/2;

                switch(startCode){
                    case TU_YEAR:
                        timedata[0]=new Integer(trVal).intValue();
                        // The first field holds the full year, while Timestamp expects it relative
                        // to 1900.
                        timedata[0]=timedata[0]-1900;
                        startPos++;
                        break;
                    case TU_MONTH:
                        timedata[1]=new Integer(trVal).intValue();
                        startPos++;
                        break;
                    case TU_DAY:
                        timedata[2]=new Integer(trVal).intValue();
                        startPos++;
                        break;
                    case TU_HOUR:
                        timedata[3]=new Integer(trVal).intValue();
                        startPos++;
                        break;
                    case TU_MINUTE:
                        timedata[4]=new Integer(trVal).intValue();
                        startPos++;
                        break;
                    case TU_SECOND:
						timedata[5]=new Integer(trVal).intValue();
                        startPos++;
                        break;
                    default:
                        //in case TU_FRAC the decimal already contain fract data only
                    break;
                }
                // The first field has been consumed. Each later field up to seconds is one
                // base-100 byte, and codes step by 2 per field.
                code=code+2;
            }
            //process other numeric data
            dec_dgtsLen=afterBegPos;
            while(code<=TU_SECOND && dec_dgtsLen<dec_ndgts){
                timedata[startPos]=dec_dgts[dec_dgtsLen];
                code=code+2;
				afterBegPos++;
				dec_dgtsLen++;
				startPos++;
			}
            // Fields past the last one supplied are reset: day to 1, all others to 0.
            for(int i=startPos;i<timedata.length;i++){
                //In case time/date value hasn't period but contain numeric value
                if(i==2){
                    timedata[i]=1;
                } else{
                    timedata[i]=0;
                }
            }

            // Remaining bytes are the fraction. They are scaled to nanoseconds by filling up to 9
            // digits: one byte of 50 becomes 50 * 10^7 = 500,000,000.
            if(dec_dgtsLen < dec_ndgts && endCode > TU_SECOND) {
                    //remaining digits are the fraction
                    afterEndPos=fetchLast;
                    int countFractByte=afterEndPos-afterBegPos+1;
                    Debug.dbg("countFractByte:"+countFractByte);
                    timedata[6]=sigdigToInt(afterBegPos,afterEndPos);
                    Debug.dbg("timedata: "+timedata[6]);
                    for(int i=0;i<9-2*countFractByte;i++){
                        timedata[6]=timedata[6]*10;
                }
                Debug.dbg("FrSect "+timedata[6]);
            }
            // Months arrive as 1-12 but Timestamp expects 0-11, so this applies whenever the month
            // was read from the value.
            if (this.startCode <= TU_MONTH && endCode >  TU_YEAR) {
                //correction because month always supplied 0-11 in java DB
                timedata[1]=timedata[1]-1;
            }
            for(int i=0;i<=6;i++){
                Debug.dbg("timedata aft["+i+"]= "+timedata[i]);
            }
        } else{
            //Zero value fill it by backward
            for(int i=startPos;i<7;i++){
                //In case time/date value hasn't period but contain numeric value
                if(i==2){
                    timedata[i]=1;//set day
                } else{
                    timedata[i]=0;
                }
            }
        }

		timestamp=new Timestamp(
		timedata[0],
        timedata[1],
        timedata[2],
        timedata[3],
        timedata[4],
        timedata[5],
        timedata[6]);
		return timestamp;
	} //end of timestampValue


    /**
     * Builds a day-time or year-month interval from the same field layout as timestampValue.
     * Fields outside the qualifier default to zero.
     */
    public AmInterval intervalValue(){
		if(!timestamp){
			Debug.dbg("Attempt to convert Decimal ->Interval when NOT created from DateTime");
			return null;
		}

        int fetchLast=dec_dgts.length-1;
        int timedata[]=new int[7];
        //Fill defaults
        timedata[0]=0;
        timedata[1]=0;
        timedata[2]=0;
        timedata[3]=0;
        timedata[4]=0;
        timedata[5]=0;
        timedata[6]=0;

        int startPos=startCode/2;
        int code=startCode;

        if (endCode <  TU_MINUTE) {
            timedata[4]=0;//Set zero minutes
        }
        if (endCode <  TU_HOUR) {
            timedata[3]=0;//Set zero hours
        }
        if(endCode <TU_DAY){
            timedata[2]=0;//Set zero day
        }
        if(endCode <TU_MONTH){
            timedata[1]=0;//Set zero month
        }
        int afterBegPos=0;
        int dec_dgtsLen=afterBegPos;
        Debug.dbg("startCode:"+startCode);
        Debug.dbg("endCode:"+endCode);
        if(dec_ndgts>0){
            if(this.startCode!=TU_FRAC){
                //we have numeric data to set
                //first determine how much ZERO digits added during conversion to java internal
                short jdbcPrec= (short)((Decimal.tuLen(this.precStored)+10-Decimal.tuEnd((byte)this.precStored)+1)/2);
                //Delay between jdbc exact and stored one
                int diffByte=jdbcPrec-dec_exp;
                //Determine length of first field in bytes
                int fData=this.lenOfFirstField;
                Debug.dbg("flen:"+fData);
                Debug.dbg("diff:"+diffByte);
                Debug.dbg("expon:"+jdbcPrec);

                // Unlike timestampValue, the first field keeps its dropped leading zero pairs as a
                // prefix before being parsed as a number.
                StringBuffer leadingZeroes=new StringBuffer();
                if(diffByte>0){
                    for(int i=0;i<diffByte;i++){
                        leadingZeroes.append("00");
                    }
                    fData=fData-diffByte*2;
                }
                if(fData%2!=0){
                    fData=fData+1;
                }
                char cVals[]= new char[fData];
                Debug.dbg("flen:"+fData);
                Debug.dbg("diff:"+diffByte);

                for(int i=0;i<fData/2;i++){
                    cVals[i*2]=digChar.charAt(this.dec_dgts[i]/10);
                    cVals[i*2+1]=digChar.charAt(this.dec_dgts[i]%10);
                }
                String valFirstField=new String(cVals);
                String trVal=valFirstField.trim();
                Debug.dbg(trVal+":"+trVal.length());

                leadingZeroes.append(trVal);
                afterBegPos=fData/2;
                Debug.dbg("expon:"+jdbcPrec);
                Debug.dbg("STRING BUFF:"+leadingZeroes);

                switch(startCode){
                    case TU_YEAR:
                        timedata[0]=new Integer(leadingZeroes.toString()).intValue();
                        startPos++;
                        break;
                    case TU_MONTH:
                        timedata[1]=new Integer(leadingZeroes.toString()).intValue();
                        startPos++;
                        break;
                    case TU_DAY:
                        timedata[2]=new Integer(leadingZeroes.toString()).intValue();
                        startPos++;
                        break;
                    case TU_HOUR:
                        timedata[3]=new Integer(leadingZeroes.toString()).intValue();
                        startPos++;
                        break;
                    case TU_MINUTE:
                        timedata[4]=new Integer(leadingZeroes.toString()).intValue();
                        startPos++;
                        break;
                    case TU_SECOND:
                        timedata[5]=new Integer(leadingZeroes.toString()).intValue();
                        startPos++;
                        break;
                    default:
                        //in case TU_FRAC the decimal already contain fract data only
                        break;
                }
                code=code+2;
            }
            //process other numeric data
            dec_dgtsLen=afterBegPos;
            while(code<=TU_SECOND && dec_dgtsLen<dec_ndgts){
                timedata[startPos]=dec_dgts[dec_dgtsLen];
                Debug.dbg("timedata["+startPos+"]= "+timedata[startPos]);
                code=code+2;
                afterBegPos++;
                dec_dgtsLen++;
                startPos++;
            }

            if(dec_dgtsLen < dec_ndgts && endCode > TU_SECOND) {
                //remaining digits are the fraction
                int countFractByte=(endCode-TU_F1+2)/2;
                Debug.dbg("countFractByte:"+countFractByte);
                Debug.dbg("lastByte:"+fetchLast);

                Debug.dbg("timedata before: "+timedata[6]);
                char digits[]=new char[NUM_FRACT_DIGITS];
                //fill digits
                for(int i=0;i<NUM_FRACT_DIGITS;i++){
                    digits[i]='0';
                }
                Debug.dbg("digits.length:"+digits.length);

                int k=0;
                for(int i=afterBegPos;i<=fetchLast;i++){
                    if(k==NUM_FRACT_DIGITS){
                        break;
                    }
                    Debug.dbg("i:"+i);
                    digits[k]=digChar.charAt(this.dec_dgts[i]/10);
                    if(k+1==NUM_FRACT_DIGITS){
                        break;
                    }
                    digits[k+1]=digChar.charAt(this.dec_dgts[i]%10);
                    k=k+2;
                }
                String newDigits=(new String(digits)).trim();
                Debug.dbg(newDigits+":"+newDigits.length());

                timedata[6]=new Integer(newDigits).intValue();

                Debug.dbg("DDD:"+new String(digits));
                for(int i=0;i<4;i++){
                    timedata[6]=timedata[6]*10;
                }
                Debug.dbg("FrSect "+timedata[6]);
            }
            Debug.dbg("firstByte:"+afterBegPos);
            Debug.dbg("lastByte:"+fetchLast);
            Debug.dbg("firstData:"+startPos);
            Debug.dbg("dec length"+this.dec_dgts.length);
            Debug.dbg("timedata length"+timedata.length);
            for(int i=0;i<dec_dgts.length;i++){
                Debug.dbg("dec_dgts["+i+"]= "+this.dec_dgts[i]);
            }
        }
        long secs=0L;
        long nanosecs=0L;
        //Day based intervals are expressed in seconds and nanoseconds,
        //year/month intervals in years and months.
        if(startCode>=TU_DAY){
            Debug.dbg("In TU_DAY");
            for(int i=0;i<7;i++){
                Debug.dbg("timedata["+i+"]" +timedata[i]);
            }

            // Days, hours, minutes and seconds collapse into total seconds: 1 day 2 hours gives
            // 93,600.
            secs=(((timedata[2]*24L+timedata[3])*60+timedata[4])*60)+timedata[5];
            nanosecs=timedata[6];
            // The sign is applied to both parts so that seconds and nanoseconds agree.
            if(this.dec_pos==DECPOSNEGATIVE){
                //in case of java negative interval we should say it to interval
                secs=-secs;
                nanosecs=-nanosecs;
            }
            Debug.dbg("secs:"+secs);
            Debug.dbg("nanosecs:"+nanosecs);
			return new AmInterval(new IntervalDF(secs,nanosecs));
        } else{
            Debug.dbg("Out TU_DAY");
            for(int i=0;i<dec_dgts.length;i++){
                Debug.dbg("dec_dgts:"+dec_dgts[i]);
            }
            for(int i=0;i<7;i++){
                Debug.dbg("timedata["+i+"]" +timedata[i]);
            }
            // Year-month intervals carry the sign on both the year and the month fields.
            if(dec_pos==DECPOSNEGATIVE){
                //in case of java negative interval we should say it to interval
                timedata[0]=-timedata[0];
                timedata[1]=-timedata[1];
            }
			return new AmInterval(new IntervalYM(timedata[0],timedata[1]));
        }
    } //end of intervalValue

	/**
	 *
	 *
	 * Convert IFX Big decimal to Java
	 */
	public static Decimal IfxToJava(byte aBytes[],short precision) {
		return new Decimal(aBytes,precision);
	} // end of IfxToJava(byte[],short)

	/**
	 * A zero precision makes init derive precision and scale from the digits.
	 */
	public static Decimal IfxToJava(byte aBytes[]) {
		return new Decimal(aBytes,(short)0);
	} // end of IfxToJava(byte[])
	/**
	 *
	 * Convert BigDecimal to Decimal
	 *
	 */
	public static Decimal numericToDecimal(BigDecimal dec) {
        Decimal result=null;
        result=new Decimal(dec);
		return result;
	} // end of numericToDecimal(BigDecimal)

	//
	// Support functions
	//
	/**
	 *
	 * Print out content of decimal for debug
	 *
	 */
	public void printDec() {
        Debug.dbg("dec_exp:"+dec_exp);
        Debug.dbg( "dec_pos:"+dec_pos);
        Debug.dbg( "dec_ndgts:"+dec_ndgts);
		for (int i=0; i<dec_ndgts ; i++) {
			Debug.dbg( "dec_dgts["+i+"]="+dec_dgts[i]);
        }
		Debug.dbg( "pdigs:"+pdigs);
		Debug.dbg( "scale:"+pscale);
		return;
	} // end of printDec()

} // end of Decimal
