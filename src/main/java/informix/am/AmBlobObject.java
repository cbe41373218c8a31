/*
 * Holds a blob descriptor together with either a source input stream or a Request. getBlob streams
 * the blob's bytes to an output stream through that Request. The one-argument constructor keeps
 * the default zeroed 56-byte descriptor, while the others store the array they are given.
 */
package informix.am;

import java.io.InputStream;
import java.io.OutputStream;

public class AmBlobObject
{
    protected InputStream blobIs;
    public static final int BLOB_DESCRIPTOR_SIZE = 56 ;
    private  byte[]  descriptor = new byte[BLOB_DESCRIPTOR_SIZE];
    private Request  req;
    public AmBlobObject( InputStream blobIs ) {
        this.blobIs = blobIs;
    }
    public AmBlobObject (InputStream blobIs, byte[] descriptor){
        this.blobIs = blobIs;
        this.descriptor =descriptor;
    }
    protected AmBlobObject (Request req, byte[] descriptor){
        this.req = req;
        this.descriptor = descriptor;
    }
    /**
     * Only the protected Request constructor sets req, so an object built from a stream always
     * throws here.
     */
    public void getBlob(OutputStream out) throws IfxJamException {
       if( req != null )
              req.popBlobObject( out );
           else
              throw new IfxJamException (IfxJamException.IFXJAM_NULL_RQ, IfxJamException.IFXJAM_NULL_RQ_STRING);


    }
    public byte[] getDescriptor(){
        return descriptor;
    }
}
