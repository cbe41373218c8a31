/*
 * Writes values in the server's wire format. Each value is converted to bytes by JavaToIfxType and
 * sent to the wrapped stream. Odd-length char, datetime, interval, decimal, double and real
 * encodings get one zero pad byte, keeping the stream even-aligned to match IfxDataInputStream's
 * reads. Ints, smallints and dates are written without padding.
 */
package informix.am;

import informix.ijep.IntervalDF;
import informix.ijep.IntervalYM;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

public class IfxDataOutputStream extends FilterOutputStream
{
private OutputStream os;
final static int one = 1;

public IfxDataOutputStream(OutputStream out) {
  super(out);
  this.os = out;
}

/**
 * Running total of bytes sent; write(byte[]) goes through the offset form, so each byte is counted
 * exactly once.
 */
protected int written;

public final void  write( int b ) throws IOException {
   os.write( b );
   written++;
}


/**
 * Adds len to the count before any flush, so the total reflects bytes handed to the stream, not
 * bytes delivered.
 */
public final void  write( byte[] b, int off, int len  ) throws IOException {
   os.write( b, off, len );
   written += len;
   Debug.dbg("StWriteBwithOff&len[]", b, 0, len,  "EndWriteBwithOff&len[]" );
}

public final void  write( byte[] b ) throws IOException {
   write( b, 0, b.length );
}

public final void  writeInt( int i ) throws IOException  {
   byte b[] = JavaToIfxType.JavaToIfxInt( i );
   Debug.dbg("StWriteInt", b, "EndWriteInt" );
   write(b);
}

/**
 * Nothing is buffered in this class, so flushing the wrapped stream is enough.
 */
public final void  flush() throws IOException   {
   os.flush();
}

/**
 * Sends a full four-byte int, not a single byte.
 */
public final void  writeByte( int v ) throws IOException  {
   writeInt(v);
}

/**
 * Example: a 5-byte encoding is followed by one zero byte, six in all; a 4-byte encoding gets no
 * pad.
 */
public final void writeChar( String str ) throws IOException  {
   byte b[] = new byte[1];
   byte str_b[] = JavaToIfxType.JavaToIfxChar(  str );
   write( str_b );
   // writing even padded end
   if ( (str_b.length&one) >= one ) {
              b[0]=(byte) 0;
              write((int)b[0]);
   }
}

public final void writeDate( Date d ) throws IOException {
  byte date_b[] = JavaToIfxType.JavaToIfxDate( d );
  Debug.dbg("StWriteDate", date_b, "EndWriteDate" );
  write( date_b );
}

public final void writeDateTime( Timestamp date_time ) throws IOException {
  byte date_time_b[] = JavaToIfxType.JavaToIfxDateTime( date_time );
  Debug.dbg("StWriteDateTime", date_time_b, "EndWriteDateTime" );
  write( date_time_b );

  if ( (date_time_b.length&one) >= one )
              write( 0 );

}

public final void writeInterval( IntervalDF intervalDF )  throws IOException {
      byte data[]  = JavaToIfxType.JavaToIfxInterval( intervalDF );
      Debug.dbg("StWriteIntervalDF", data, "EndWriteIntervalDF" );
      write( data );

      if ( (data.length&one) >= one )
              write( 0 );
}

public final void writeInterval( IntervalYM intervalYM )  throws IOException {
      byte data[]  = JavaToIfxType.JavaToIfxInterval( intervalYM );
      Debug.dbg("StWriteIntervalYM", data, "EndWriteIntervalYM" );
      write( data );
      if ( (data.length&one) >= one )
              write( 0 );
}



public final void writeDecimal( BigDecimal decimalValue ) throws IOException {
      byte data[]  = JavaToIfxType.JavaToIfxDecimal( decimalValue );
      Debug.dbg("StWriteDecimal", data, "EndWriteDecimal" );
      write( data );

      if ( (data.length&one) >= one )
              write( 0 );
}


public final void writeDouble( double i ) throws IOException {
      byte data[]  = JavaToIfxType.JavaToIfxDouble( i );
      Debug.dbg("StWriteDouble", data, "EndWriteDouble" );
      write( data );

      if ( (data.length&one) >= one )
              write( 0 );
}

public final void writeReal( float f ) throws IOException {
      byte data[]  = JavaToIfxType.JavaToIfxReal( f );
      Debug.dbg("StWriteReal", data, "EndWriteReal" );
      write( data );

      if ( (data.length&one) >= one )
              write( 0 );
}

/**
 * A smallint is two bytes, already even, so no pad is written.
 */
public final void writeSmallInt(  short a )  throws IOException  {
      byte data[]  = JavaToIfxType.JavaToIfxSmallInt( a );
      Debug.dbg("StWriteSmallInt:", data, "EndWriteSmallInt" );
      write( data );
}

}
