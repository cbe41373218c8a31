/*
 * Holds a day-to-fraction interval as signed whole seconds plus signed nanoseconds, and converts
 * it to and from text laid out by the packed qualifier short. Every constructor stores the
 * qualifier before calling set, because both the string parser and toString read it; the default
 * is DAY(5) TO FRACTION(5). Text input goes through the inherited stringToUnits, and fromString
 * folds its unit array into seconds and nanos. toString splits them back into zero-padded fields,
 * then blanks leading zeros. The comparisons order values by seconds first, then nanos.
 */
package informix.ijep;

import java.sql.Timestamp;

public class IntervalDF extends Interval {
 
	/**
	 * Total signed whole seconds, with days, hours and minutes all folded in.
	 */
	protected long seconds;
	/**
	 * Sub-second part in nanoseconds, kept separately from seconds and carrying its own sign.
	 */
	protected long nanos;
	
	protected static final int NanosPerSecond = 1000000000;
	protected static final int MilliPerSecond = 1000;
	protected static final int SecondsPerMinute = 60;
	protected static final int SecondsPerHour = 3600;
	protected static final int SecondsPerDay = SecondsPerHour * 24;

	
	public IntervalDF(Timestamp ts1, Timestamp ts2) {
		setQualifier((byte) 5, TU_DAY, TU_F5);
		set (ts1, ts2);
	}

	
	public IntervalDF(long seconds, long nanos) {
		setQualifier((byte) 5, TU_DAY, TU_F5);
		set (seconds,nanos);

	}
	
	public IntervalDF(String str) {
		setQualifier((byte) 5, TU_DAY, TU_F5);
		set (str);
	}
 
	/**
	 * The qualifier must be stored before set(str), since parsing reads the field layout and the
	 * leading field's digit width from it.
	 */
	public IntervalDF(String str, byte length, byte start, byte end) {
    	setQualifier(length,start,end);
    	set (str);
	}
	
	public void set (Timestamp ts1, Timestamp ts2) {
			// The whole seconds are the times less their sub-second milliseconds; the sub-second
			// part comes from getNanos.
			set ((long) ((ts1.getTime() - ts1.getNanos() / 1000000) / MilliPerSecond) - 
			     		((ts2.getTime() - ts2.getNanos() / 1000000) / MilliPerSecond), 
			     		ts1.getNanos() - ts2.getNanos());
	}
	
	/**
	 * Borrows one second so that nanos takes the sign of secs, e.g. (-3, 500000000) becomes (-2,
	 * -500000000) and (3, -200000000) becomes (2, 800000000). When secs is zero the pair is kept
	 * as given, so the sign then rests on nanos alone.
	 */
	public void set(long secs, long nans) {
		if (secs < 0) {
			if (nans > 0) {
				secs++;
				nans -= NanosPerSecond;
			}
		}
		else {
			if (nans < 0 && secs > 0) {
				secs--;
				nans += NanosPerSecond;
			}
		}
		seconds = secs;
		nanos = nans;
	}
	
	public void set(String str) {
		fromString(str);
	}
	

	/**
	 * Worked example with the default qualifier: seconds 93784 and nanos 500000000 give 1 day with
	 * 7384 s left, then 02 hours, 03 minutes, 04 seconds and fraction 50000, producing "1
	 * 02:03:04.50000".
	 */
	public String toString() {
		long secs  = seconds;
		long nans  = nanos;

		StringBuffer sb = new StringBuffer();
		short intQual   = getQualifier();
	 
		byte end   = getEndCode(intQual);
		byte start = getStartCode(intQual);

        Interval.println("IntervalDF.toString() secs = " + secs + " nans = " + nans + " start = " + start + " end = " + end);
		
		int negative = 0;
		// A negative value is printed from its magnitude, and the minus sign is added at the end;
		// nans is negated too so that the fraction digits come out positive.
		if (seconds < 0 || (seconds == 0 && nanos < 0)) {
			negative = 1;
			secs = (long) -seconds;
			nans = (long) -nans;		
		}

		long tmp_fld = 0;
		if (start == TU_DAY) {  // days only appear as the leading field
          tmp_fld = secs / SecondsPerDay;
          secs = secs % SecondsPerDay;		

		  sb.append(Long.toString(tmp_fld));
		  if (end > TU_DAY) {  // add on the day delim
             sb.append(dtdelim[DAY_IDX]);
		  }
		}
	    
		// When the qualifier starts after DAY, secs was never reduced by whole days, so the
		// leading field absorbs all larger units, e.g. 93784 s with HOUR TO SECOND prints 26
		// hours.
		if (start <= TU_HOUR && end >= TU_HOUR) {
          tmp_fld = secs / SecondsPerHour;
          secs = secs % SecondsPerHour;		
		  if (tmp_fld < 10) {
	         sb.append('0');  // leading zero
		  }
		  sb.append(Long.toString(tmp_fld));
		  if (end > TU_HOUR) {  // add on the delim
             sb.append(dtdelim[HOUR_IDX]);
		  }
		}
		
		if (start <= TU_MINUTE && end >= TU_MINUTE) {
          tmp_fld = secs / SecondsPerMinute;
          secs = secs % SecondsPerMinute;		
		  if (tmp_fld < 10) {
	         sb.append('0');  // leading zero
		  }
		  sb.append(Long.toString(tmp_fld));

		  if (end > TU_MINUTE) {  // add on the delim
             sb.append(dtdelim[MIN_IDX]);
		  }
		}	

		if (start <= TU_SECOND && end >= TU_SECOND) {
          tmp_fld = secs;
		  if (tmp_fld < 10) {
	         sb.append('0');  // leading zero
		  }
		  sb.append(Long.toString(tmp_fld));
		}

		if (end > TU_SECOND) {
			// has a fraction which should be added		
			sb.append(dtdelim[SEC_IDX]);
			if (nans == 0) {
				for (int i=TU_F1; i <= end; i++) {
                   sb.append('0');
				}
			} else {    // have something a long is 19 digits 9 should be enough
				// Digits are read from the nine-digit nanosecond value, with power starting at
				// 10^8 for the first fraction digit; a value below power contributes '0'. Once the
				// remainder reaches zero the loop stops and the rest of the scale is padded with
				// zeros, so 500000000 at scale 5 gives 5 followed by four zeros.
				int f=0;
				int tmp = 0;
				int length = (end - TU_SECOND);
                long power = (long) 100000000;
	 
				for (f=1; f <= length;f++) {
                   if ((long) nans != 0) {
					   if (nans < power) {
					      sb.append('0');
					   } else {
				          tmp = (int) (nans / power);
					      sb.append(Integer.toString(tmp));
					      nans = nans % power;
					   }
					   power /=10;
                   } else break;
				}
                tmp = f - 1; 
				for (; tmp < length; tmp++) {
                   sb.append('0');   					
				}
			}
		}
		
		Interval.println("IntervalDF.toString no strip |"+sb.toString());

		// replace leading zeros with blanks
        int count = 0;
        // Each leading '0' that is followed by another digit becomes a blank, so "02:03:04" turns
        // into " 2:03:04"; a zero before a delimiter, or in the last position, is kept.
        int last = sb.length() - 1;
        for (int i = 0; i < last; i++) {
        	if (sb.charAt(i) == '0') {         // if zero
        		if (Character.isDigit(sb.charAt(i+1))) { // and the next is a digit
                    sb.setCharAt(i, ' ');
                    count++;
        		} else break;                    
        	} else break;
        }
        
		if (negative != 0) {
		  // The minus sign goes right after the blanks, next to the first digit, e.g. " -2:03:04".
		  sb.insert(count, '-');		
		}
		
		 
		Interval.println("IntervalDF.toString return |"+sb.toString());

		return sb.toString();
		
	}
	
	public void fromString (String str) {
		short intQual = getQualifier();
		String s  = str.trim();
		int negative = 0;

	    // Only one leading minus is stripped here; the remaining text must match the qualifier's
	    // layout.
	    if (s.length() > 0 && s.charAt(0) == '-') {
	      if (s.length() == 1) throw new IllegalArgumentException ("Input only a minus sing");
	      negative = 1;
	      s = s.substring(1);
	    }

	    // stringToUnits returns the fraction already scaled to nine digits, so it is used directly
	    // as nanoseconds. For example, "-1 02:03:04.5" yields units 1, 2, 3, 4 and 500000000, so
	    // seconds becomes -93784 and nanos -500000000.
	    int[] units = stringToUnits(s,intQual);
	    
		this.seconds = (((long) units[DAY_IDX]*24 + units[HOUR_IDX])*60 + units[MIN_IDX])* 60 + units[SEC_IDX];
		this.nanos = (long) units[FRAC_IDX];

	    if (negative != 0) {
	      seconds = (long) -seconds;
	      nanos = (long) -nanos;
	    }
	}

/////////////////////////////////////////////////////////////////////////////////////

	public long getSeconds() {
		return seconds;
	}
	
	public long getNanoSeconds() {
		return nanos;
	}

	public boolean equals (Object obj) {
  	    boolean ans = false;
	  	if (obj instanceof IntervalDF && obj != null) {
	  		ans = this.seconds == ((IntervalDF)obj).getSeconds() &&
	  		       this.nanos == ((IntervalDF)obj).getNanoSeconds();
	  	}
	  	return ans;
  }

  public int hashCode () {
	  	// Folds the 64-bit seconds into 32 bits and mixes in nanos, so equal fields hash alike,
	  	// which matches equals.
	  	return (int) (seconds ^ (seconds >>> 32) ^ nanos);
  }

  /**
   * Compares seconds first and looks at nanos only on a tie; a null argument yields false.
   */
  public boolean greaterThan(IntervalDF i) {
	  boolean ans = false;
	  if (i != null) {
		  long iSeconds = i.getSeconds();
		  if (this.seconds > iSeconds) {
			  ans = true;
		  } else {
		      ans = (this.seconds == iSeconds &&
		    		  	this.nanos > i.getNanoSeconds());
		  }
	  }
	  return ans; 
  }

  /**
   * Mirror of greaterThan, with the same null handling.
   */
  public boolean lessThan(IntervalDF i) {
	  boolean ans = false;
	  if (i != null) {
		  long iSeconds = i.getSeconds();
		  if (this.seconds < iSeconds) {
			  ans = true;
		  } else {
		      ans = (this.seconds == iSeconds &&
		    		  	this.nanos < i.getNanoSeconds());
		  }
	  }
	  return ans;  
  }

  /**
   * set the qualifier 
   *
  */
   public void setQualifier (byte length, byte startCode, byte endCode) {
	  Interval.println("Interval.setQualifier(" + length + " , " + startCode + " , " + endCode + ")");
      // Only DAY and finer codes are accepted, and start may not come after end.
      if (startCode < TU_DAY || endCode < TU_DAY || startCode > endCode) {
        throw new IllegalArgumentException ("Invalid qualifier");
      }
      // The high byte stores length plus the span (end - start), so getFirstLength recovers length
      // as the leading field's width. For example, (5, DAY, F5) packs to 0x104F, and 0x10 - (15 -
      // 4) gives back 5.
      int_qual = (short) ((((endCode - startCode) + length) << 8) | (startCode << 4) | endCode);
   }
 
   public void setQualifier (short qualifier) {
	  Interval.println("Interval.setQualifier(" +Integer.toString(qualifier,16) + ")");
      byte startCode = getStartCode(qualifier);
      byte endCode   = getEndCode(qualifier);
      if (startCode < TU_DAY || endCode < TU_DAY || startCode > endCode) {
        throw new IllegalArgumentException ("Invalid qualifier");
      }
      // The high byte is kept exactly as given.
      this.int_qual = qualifier;
   }
 

}
