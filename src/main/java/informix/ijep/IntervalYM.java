/*
 * Holds a year-to-month interval as one signed count of months and converts it to and from text
 * shaped by the inherited packed qualifier, which defaults to YEAR(6) TO MONTH. Constructors store
 * the qualifier first because fromString and toString read its start and end codes. Parsing goes
 * through stringToUnits, and the year and month units are folded into the month count.
 */
package informix.ijep;

import java.sql.Timestamp;

public class IntervalYM extends Interval {
 
	protected long months;
	
	protected static final int MonthsPerYear = 12;
	
	public IntervalYM(Timestamp ts1, Timestamp ts2) {
		setQualifier((byte) 6, TU_YEAR,TU_MONTH);
		set (ts1, ts2);
	}
	
	public IntervalYM(int year, int month) {
		setQualifier((byte) 6, TU_YEAR,TU_MONTH);
		set (year,month);
	}
	
	public IntervalYM(String str) {
		setQualifier((byte) 6, TU_YEAR,TU_MONTH);
		set (str);
	}
 
	public IntervalYM(String str, byte length, byte start, byte end) {
    	setQualifier(length,start,end);
    	set (str);
	}
	
	/**
	 * Uses only the year and month fields of each timestamp, so day and time are ignored;
	 * differences of 1 year and -8 months normalize to 0 and 4, giving 4 months.
	 */
	public void set (Timestamp ts1, Timestamp ts2) {
		set (ts1.getYear() - ts2.getYear(), ts1.getMonth() - ts2.getMonth());
	}
	
	/**
	 * Moves a year into the month part so that both share a sign; the stored total is month + year
	 * * 12 either way, e.g. (-2, 5) and (-1, -7) both give -19.
	 */
	public void set(int year, int month ) {
		if (year < 0) {
			if (month > 0) {
				year++;
				month -= MonthsPerYear;
			}
		}
		else {
			if (month < 0 && year > 0) {
				year--;
				month += MonthsPerYear;
			}
		} 
		this.months = month + year * MonthsPerYear;
	}
	
	public void set(String str) {
		fromString(str);
	}
	
	public String toString() {
		short intQual = getQualifier();
		byte end   = getEndCode(intQual);
		byte start = getStartCode(intQual);
		long y  = months;	 
 
		int negative = 0;
		if (months < 0) {
			negative = 1;
			y = (long) -months;
		}
        String temp = "";
		
        // With YEAR TO MONTH, 16 months prints "1-04". A year-only qualifier prints whole years
        // and drops leftover months, and a month-only one prints the full count.
        if (start == TU_YEAR && end == TU_MONTH) {
		  String year = String.valueOf(y / MonthsPerYear);
		  String mon = "";
		  if (y % MonthsPerYear < 10) {
		    mon = "0";
		  }
		  mon += String.valueOf(y % MonthsPerYear);
		  temp = year + Interval.dtdelim[YEAR_IDX] + mon;
		} else if (start == TU_YEAR) {
		   temp = String.valueOf((y / MonthsPerYear));			
		} else if (start == TU_MONTH) {
		   temp = String.valueOf(y);
		} else {
			// Thrown for any start code other than YEAR or MONTH.
			throw new NumberFormatException("Invalid qualifier for IntervalYM");
		}

		if (negative != 0) {
			temp = "-" + temp;		
		}

		return temp;
		
	}
	
	public void fromString (String str) {
		short intQual = getQualifier();
		String s  = str.trim();
		int negative = 0;
		
	    if (s.length() > 0 && s.charAt(0) == '-') {
	      if (s.length() == 1) throw new IllegalArgumentException ("Input only a minus sing");
	      negative = 1;
	      s = s.substring(1);
	    }
 
	    int[] units = stringToUnits(s,intQual);
	    
		
	    // Example: "-3-05" has its minus stripped, parses to years 3 and months 5, gives 41 and is
	    // then negated to -41.
	    this.months = units[YEAR_IDX] * MonthsPerYear + units[MONTH_IDX]; 
		 	    
		if (negative != 0) {
			months = -months;
		}

	}

/////////////////////////////////////////////////////////////////////////////////////

	public long getMonths() {
		return months;
	}

  public boolean equals (Object obj) {
	  	boolean ans = false;
  	  	if (obj instanceof IntervalYM && obj != null) {
  	  		ans = this.months == ((IntervalYM)obj).getMonths();
  	  	}
  	  	return ans;
  }

  public int hashCode () {
  	  	// Folds the 64-bit count into an int, so equal months hash alike, which matches equals.
  	  	return (int) (months ^ (months >>> 32));
  }

  public boolean greaterThan(IntervalYM i) {
  	 // A null argument yields false, as it does in lessThan.
  	 if (i != null && this.months > i.getMonths()) return true;
  	 return false;
  }

  public boolean lessThan(IntervalYM i) {
  	 if (i != null && this.months < i.getMonths()) return true;
  	 return false;
  }



  /**
   * set the qualifier 
   *
  */
   public void setQualifier (byte length, byte startCode, byte endCode) {
      // Only YEAR and MONTH codes are allowed, and start may not come after end.
      if (startCode > TU_MONTH || endCode > TU_MONTH || startCode > endCode) {
        throw new IllegalArgumentException ("Invalid qualifier");
      }
      // Same packing as in IntervalDF: (6, YEAR, MONTH) stores 8 in the high byte, and
      // getFirstLength returns 8 - 2 = 6 digits for the leading field.
      int_qual = (short) ((((endCode - startCode) + length) << 8) | (startCode << 4) | endCode);
   }
 
   public void setQualifier (short qualifier) {
      byte startCode = getStartCode(qualifier);
      byte endCode   = getEndCode(qualifier);
      if (startCode > TU_MONTH || endCode > TU_MONTH || startCode > endCode) {
        throw new IllegalArgumentException ("Invalid qualifier");
      }
      this.int_qual = qualifier;
   }
    
}
