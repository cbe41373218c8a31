package informix.ijep;

import java.io.Serializable;

/**
 * Base for interval values whose layout is fixed by a packed qualifier: length in the high byte,
 * start code in bits 4-7, end code in bits 0-3.
 */
public abstract class Interval implements Serializable {
	// informix interval qualifiers
	
	public static final byte TU_YEAR = 0;
	public static final byte TU_MONTH = 2;
	public static final byte TU_DAY = 4;
	public static final byte TU_HOUR = 6;
	public static final byte TU_MINUTE = 8;
	public static final byte TU_SECOND = 10;
	public static final byte TU_FRAC = 12;
	
	/**
	 * Fraction digit codes count from TU_SECOND, so TU_F3 (13) means three fraction digits and
	 * TU_FRAC equals TU_F2.
	 */
	public static final byte TU_F1 = 11;
	public static final byte TU_F2 = 12;
	public static final byte TU_F3 = 13;
	public static final byte TU_F4 = 14;
	public static final byte TU_F5 = 15;

	protected static final int DECSIZE = 16;
    protected static final int NUMBER_UNITS = 7;

    /**
     * Unit codes step by two, so a code divided by 2 gives these indexes, e.g. TU_HOUR 6 maps to
     * HOUR_IDX 3.
     */
    protected static final int YEAR_IDX  = 0;
    protected static final int MONTH_IDX = 1;
    protected static final int DAY_IDX   = 2;
    protected static final int HOUR_IDX  = 3;
    protected static final int MIN_IDX   = 4;
    protected static final int SEC_IDX   = 5;
    protected static final int FRAC_IDX  = 6;

	protected short int_qual;
	/**
	 * Indexed by unit code / 2; the entry for a unit is the delimiter that follows it, e.g. ':'
	 * after hours.
	 */
	protected static final char[] dtdelim = { '-','-',' ',':',':','.',' ' };
	
    public static boolean debugFlag = false;
    protected static final boolean DEBUG = true;
	
	
	protected byte getLength(short intQual) {
		return (byte) (intQual >> 8);
	}
	
	protected byte getLength() {
		return getLength(int_qual);
	}

	protected short getQualifier() {
		return int_qual;
	}
	
	/**
	 * Packs without adjusting length; setQualifier in the subclasses adds (end - start) to the
	 * length first.
	 */
	protected short getQualifier(byte length, byte start, byte end) {
		return (short) ((length << 8) | (start << 4) | end);
	}
	
	/**
	 * Number of fraction digits; 0 when the end is TU_SECOND or coarser, e.g. end TU_F5 gives 5.
	 */
	protected byte getScale(short intQual) {
		byte end = getEndCode(intQual);
		byte scale = 0;
		if (end > TU_SECOND) {
			scale = (byte) (end - TU_SECOND);
		}
		return scale;
	}

	protected byte getStartCode(short intQual) {
		return ((byte) ((intQual >> 4) & 0xf));
	}
	
	protected byte getEndCode(short intQual) {
		return ((byte) (intQual & 0xf));
	}
	
	protected byte getStartCode() {
		return getStartCode(int_qual);
	}
	
	protected byte getEndCode() {
		return getEndCode(int_qual);
	}
	
	/**
	 * Digits allowed in the leading field: total length less the end-start span, e.g. length 16
	 * from TU_DAY to TU_F5 gives 16 - 11 = 5.
	 */
	protected byte getFirstLength(short intQual) {
		return (byte) (getLength(intQual) - (getEndCode(intQual) - getStartCode(intQual)));
	}

	/**
	 * Splits a delimited, unsigned string into the seven unit slots; unused slots stay 0. Blank
	 * input yields all zeros, and any format fault is reported as IllegalArgumentException.
	 */
	protected int[] stringToUnits(String str, short intQual) {
	     int[] units = new int[NUMBER_UNITS];
	     for (int i = 0; i < NUMBER_UNITS; i++) {
		     units[i] = 0;
	     }
		 
	     byte end   = getEndCode(intQual);
	     byte start = getStartCode(intQual);
	     byte fwidth = getFirstLength(intQual);

	     // based upon the start and end fill the units array
	     // the first delimited field can be less digits than the firstLength 

	     // if string is empty return all zeros
	     String s = str.trim();
		 int idx = 0;
	     if (s.length() == 0) {
	       return units;
	     }

	     println ("str :" + s + ":");
	     println ("startCode " + start + " endCode " + end + " qual "+ Integer.toString(intQual,16));
	     
	     try {
		     //gather the first field before the while starting at start
			 if (start != TU_FRAC) {
			    byte numDigits = 0;
			    for (; numDigits < s.length() && Character.isDigit(s.charAt(idx+numDigits)); numDigits++) {
			    }
			    println ("fwidth "+fwidth+" numDigits " + numDigits);
			    if (numDigits == 0) {
	                throw new IllegalArgumentException ("No digits in first field");
		        }
				if (numDigits > fwidth) {
                    throw new IllegalArgumentException ("Too many digits in first field");
				} 
				units[start / 2] = Integer.parseInt(s.substring(idx,idx+numDigits));   
				// Steps past the next character without checking it is the expected delimiter.
				idx = idx + numDigits + 1;  // skip the delimiter for now!!!!!!!
				start = (byte) (start + 2);  // move on to the next unit
			 } else {  // if there is a fraction must start with . or 0.
			     // A fraction-only qualifier accepts ".n" or "0.n".
			     if ( s.charAt(idx) == '0')  {
					 idx++;
				 }
                 if ( s.charAt(idx) != '.')  {
	                throw new IllegalArgumentException ("A fraction only string does not start with 0 or .");
		         }
				 idx++;
			 }
			 
             //gather the ith field based upon the startCode and endCode of the units
	         while (start <= end && start <= TU_SECOND) {
		        int strIdx = idx;
				int endIdx = idx;
				idx++; 
		        // A space is accepted as a leading digit position, as produced by the blank-padded
		        // output of toString.
		        if (!(Character.isDigit(s.charAt(strIdx)) || s.charAt(strIdx) == ' ')) {
		             throw new IllegalArgumentException ("Non-numeric character found at position " + strIdx);	      
		        }
				
                if ((idx < s.length()) && Character.isDigit(s.charAt(idx))) { // check if a second digit
			       endIdx++;  // if yes move to accept that char
				   idx++;  // and then move to the next character
		        }
		        units[start / 2] = Integer.parseInt(s.substring(strIdx,endIdx+1));	// extracts the value per the interval type
			    println ("strIdx " + strIdx + " endIdx " + endIdx + " idx " + idx);
				if (idx >= s.length() || s.charAt(idx) == dtdelim[start / 2]) {   // checks the delimiter
				    idx++;  // move beyond the delimiter
		            start = (byte) (start + 2);  // move on to the next unit
		            continue;
				}
			    // At the last unit a non-delimiter ends the loop; earlier it is an error.
			    if (start != end) {	
			        println ("startCode " + start + " idx " + idx);
				    throw new IllegalArgumentException ("Non-delimiter character found at position " + idx);	      
		        }
		        break;  // no delim found at most granular level
	         }
		 
		     if (idx < s.length()) {
	     		 println ("fraction part if any :" + s.substring(idx)+ ":");
				 // frac is treated a special case as there is no deliminator 
	             int strIdx = idx-1;
				 // Reads at most as many fraction digits as the end code allows; extras are left
				 // and reported as trailing characters.
				 byte unit = TU_F1;
				 int numFrac = 0;
				 while ( idx < s.length() && unit <= end && Character.isDigit(s.charAt(idx))) {
	                 strIdx++;
		            idx++;
					numFrac++;
					unit++;
				 }
					 
                   if (numFrac > 0) {  // if there are digits after the '.' or 0.
		            units[FRAC_IDX] = Integer.parseInt(s.substring(idx- numFrac,strIdx+1));
					// Scales to nanoseconds, e.g. ".25" with end TU_F5 becomes 25 * 10^7 =
					// 250000000.
					for (int i=0; i < 9-numFrac; i++) {
					  units[FRAC_IDX] *= 10;
					}
				   }
			 }
	      } catch (StringIndexOutOfBoundsException e) {
			throw new IllegalArgumentException ("Missing characters based upon expected format");
	      }
		 
		 
		  // throw an error if characters trailing the scale if any
	      if (idx < s.length()) {
			   throw new IllegalArgumentException ("Extra characters |" + s.substring(idx) + "| found");
		  }
		  return units;
	}
	
	public static void print(String s) {
		if (debugFlag) System.out.print(s);
	}
	
	public static void println(String s) {
		if (debugFlag) System.out.println(s);
	}



	
}
