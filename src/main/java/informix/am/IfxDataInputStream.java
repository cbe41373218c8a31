/*
 * Reads the server's wire format from a socket stream. Smallints, ints and dates are fixed-size,
 * while char, datetime, interval, decimal, double and real values are length-prefixed. Each
 * length-prefixed read takes a two-byte length, rejects negatives and reads exactly that many
 * bytes. When the length is odd it then consumes one padding byte, which keeps the stream on even
 * boundaries and mirrors IfxDataOutputStream. IfxToJavaType does the byte-to-value conversion.
 */
package informix.am;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

public class IfxDataInputStream extends FilterInputStream
{

private InputStream is;
/**
 * Mask for the low bit; a set bit means the length is odd and a pad byte follows.
 */
private final int  one = 1;
private short  DEF_PREC;
public IfxDataInputStream ( InputStream is ) {
       super( is );
       this.is = is;
}

/**
 * These overrides read the wrapped stream directly; readFully and every typed reader build on
 * them.
 */
public final int read() throws IOException {
	return is.read();
}

public final int read( byte[] b, int off, int len ) throws IOException  {
	return is.read( b, off, len );
}

public final int read( byte[] b ) throws IOException  {
	return is.read( b );
}

/**
 * Reads until b is full; the end of the stream before that throws EOFException.
 */
public final void readFully( byte[] b ) throws IOException {
        // Example: a 4-byte buffer that arrives as 3 bytes and then 1 loops twice, at offsets 0
        // and 3; a zero-length buffer returns at once.
        int offset = 0;
        while ( offset < b.length ) {
           int read = read( b, offset, b.length - offset );
           if ( read < 0 )
              throw new EOFException();
           offset += read;
        }
}

public final int readInt() throws IOException{
        byte data[] = new byte[4];
        readFully( data );
        Debug.dbg("StReadInt", data, "EndReadInt" );
        return IfxToJavaType.IfxToJavaInt ( data, ((short) 0) );
}
/**
 * Wire layout is a two-byte length, the character bytes, then a pad byte if the length is odd.
 */
public final String  readChar() throws IOException, IfxJamException {
        short len;
        byte lengthBytes[] = new byte[2];
        readFully( lengthBytes );
        len = IfxToJavaType.IfxToJavaSmallInt( lengthBytes, (short) 0 );
        if( len < 0 )
            throw new IfxJamException( IfxJamException.IFXJAM_INVALID_LENGTH, IfxJamException.IFXJAM_INVALID_LENGTH_STRING );

        // Loops until every byte arrives and throws EOFException at end of stream.
        int lenR=0;
        int offset=0;

        // Example: a length of 5 reads five data bytes and then one pad byte, six in all; a length
        // of 0 reads nothing further and converts an empty array.
        byte data[] = new byte[len];
         lenR = data.length;
        int read;

        while( lenR > 0 ) {
           read  = read( data, offset, lenR);
           if ( read < 0 )
              throw new EOFException();
           lenR -= read;
           offset += read;
        }

        // skip the even padding byte
        if ( (data.length&one) >= one )
                  read();
           return IfxToJavaType.IfxToJavaChar( data, (short) 0 );

}

/**
 * A date is a fixed four bytes with no length prefix and no padding.
 */
public final  Date readDate () throws IOException, IfxJamException {
               byte data[] = new byte[4];
               readFully( data );
               Debug.dbg("StReadDate", data, "EndReadDate" );
               return IfxToJavaType.IfxToJavaDate( data, (short) 0 );
}

/**
 * The qualifier is not read from the stream; the caller supplies it and it is passed unchanged to
 * the converter with the data bytes.
 */
public final Timestamp readDateTime ( short qualifier ) throws IOException, IfxJamException {
              byte lengthBytes[] = new byte[2];
              readFully( lengthBytes );

              // The length is a signed short, so a prefix above 32767 comes back negative and is
              // rejected below.
              short len = IfxToJavaType.IfxToJavaSmallInt( lengthBytes, (short) 0 );

              if( len < 0 )
                  throw new IfxJamException( IfxJamException.IFXJAM_INVALID_LENGTH, IfxJamException.IFXJAM_INVALID_LENGTH_STRING);

              byte[] data = new byte[len];

              readFully( data );

              // An odd length means one pad byte follows the data; skipping it keeps the next read
              // aligned.
              if ( (len&one) >= one )
                  read();

              Debug.dbg("StReadDateTime", data, "EndReadDateTime" );
            return IfxToJavaType.IfxToJavaDateTime (data, qualifier );
}

public final  AmInterval readInterval (  short qualifier ) throws IOException, IfxJamException {
               byte lengthBytes[] = new byte[2];
               readFully( lengthBytes );
               short len = IfxToJavaType.IfxToJavaSmallInt( lengthBytes, (short) 0 );
               Debug.dbg("Length Read:"+len);
               if ( len < 0 )
                  throw new IfxJamException( IfxJamException.IFXJAM_INVALID_LENGTH,  IfxJamException.IFXJAM_INVALID_LENGTH_STRING);
               byte[] data = new byte[len];
               readFully( data );
               if ( (len&one) >= one )
                  read();

               Debug.dbg("StReadInterval", data, "EndReadInterval" );
             return IfxToJavaType.IfxToJavaInterval( data, qualifier );
}

public final  BigDecimal readDecimal ( short qualifier ) throws IOException, IfxJamException {
               byte lengthBytes[] = new byte[2];
               readFully( lengthBytes );
               short len = IfxToJavaType.IfxToJavaSmallInt( lengthBytes, (short) 0 );
               if( len < 0 )
                  throw new IfxJamException(IfxJamException.IFXJAM_INVALID_LENGTH,  IfxJamException.IFXJAM_INVALID_LENGTH_STRING);
               byte[] data = new byte[len];
               readFully( data );
               if ( (len&one) >= one )
                  read();

               Debug.dbg("StReadDecimal", data, "EndReadDecimal" );
             return IfxToJavaType.IfxToJavaDecimal( data, qualifier );
}

/**
 * Unlike readInt, doubles and reals also arrive length-prefixed and padded, and take a
 * caller-supplied qualifier.
 */
public final double readDouble( short qualifier ) throws IOException, IfxJamException {
  byte[] lengthBytes = new byte[2];
  readFully( lengthBytes );
  short len =  IfxToJavaType.IfxToJavaSmallInt(lengthBytes, (short) 0);
  if ( len < 0 )
     throw new IfxJamException(IfxJamException.IFXJAM_INVALID_LENGTH,IfxJamException.IFXJAM_INVALID_LENGTH_STRING);
  byte[] data = new byte[len];
  readFully( data );
  if (( len&one ) >= one )
     read();

  Debug.dbg("StReadDouble", data, "EndReadDouble" );
  return IfxToJavaType.IfxToJavaDouble( data, qualifier );

}

public final  float readReal( short qualifier )  throws IOException ,
                                                        IfxJamException  {
  byte[] lengthBytes = new byte[2];
  readFully( lengthBytes );
  short len =  IfxToJavaType.IfxToJavaSmallInt(lengthBytes, (short) 0);
  if ( len < 0 )
     throw new IfxJamException(IfxJamException.IFXJAM_INVALID_LENGTH,IfxJamException.IFXJAM_INVALID_LENGTH_STRING);
  byte[] data = new byte[len];
  readFully( data );
  if (( len&one ) >= one )
     read();

  Debug.dbg("StReadReal", data, "EndReadReal" );
  return IfxToJavaType.IfxToJavaReal( data, qualifier );
}

/**
 * Two bytes with no prefix or padding; every length prefix and message code in the protocol is
 * read this way.
 */
public final  short  readSmallInt() throws IOException {
  byte data[] = new byte[2];
  readFully( data );
  Debug.dbg("StReadSmallInt", data, "EndReadSmallInt" );
  return  IfxToJavaType.IfxToJavaSmallInt ( data, ((short) 0) );
}

}
