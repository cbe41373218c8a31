/*
 * Pairs a value with a short SQL type code that tells how the value is to be read.
 */
package informix.am;

public class AmObject
{

    public  static final short   SQ_TYPE_CHAR     = 0;
    public  static final short   SQ_TYPE_SMALLINT = 1;
    public  static final short   SQ_TYPE_INTEGER  = 2;
    public  static final short   SQ_TYPE_FLOAT    = 3;
    /**
     * Shares code 3 with FLOAT, so the code alone cannot tell them apart; REAL and SMFLOAT, and
     * DECIMAL and NUMERIC, likewise share codes.
     */
    public  static final short   SQ_TYPE_DOUBLE   = 3;
    public  static final short   SQ_TYPE_REAL     = 4;
    public  static final short   SQ_TYPE_SMFLOAT  = 4;
    public  static final short   SQ_TYPE_DECIMAL  = 5;
    public  static final short   SQ_TYPE_NUMERIC   = 5;
    public  static final short   SQ_TYPE_SERIAL    = 6;
    public  static final short   SQ_TYPE_DATE      = 7;
    public  static final short   SQ_TYPE_MONEY     = 8;
    public  static final short   SQ_TYPE_DATETIME  = 10;
    public  static final short   SQ_TYPE_INTERVAL  = 14;
    public  static final short   SQ_TYPE_BYTE   = 11;
    public  static final short   SQ_TYPE_TEXT   = 12;
    public  static final short   SQ_TYPE_VARCHAR   = 13;
    /**
     * Keeps the low five bits (0 to 31), which covers every code above, the largest being 14.
     */
    public  static final short   SQ_TYPE_MASK   = 0x1f;


    public short  sqlType;
    public Object  object;
    /**
     * Leaves sqlType at 0, which equals SQ_TYPE_CHAR, and object null until a subclass sets them.
     */
    protected AmObject(){};
    public AmObject( short sqlType, Object object){
       this.sqlType = sqlType;
       this.object = object;
    }
}
