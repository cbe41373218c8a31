/*
 * The static dbg methods do nothing, so calls spread through the protocol code cost nothing. A
 * Debug instance can write raw bytes to the file named by path and name. That file is either
 * created fresh by createFile or opened lazily on the first dbgFile call, and closeFile flushes
 * and closes the streams.
 */
package informix.am;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

class Debug
{

    public static final String path = "c:\\" ;
    public static final String name = "amtest.txt" ;
    File             dbgFile;
    FileOutputStream dbgFileOs;
    DataOutputStream dbgDataOs;
    FileInputStream  dbgFileIs;

    public Debug() {};

    // tracing is disabled; these are no-ops
    public static void dbg( String head ) {
    }
    public static void dbg( String head, byte[] b, String tail ) {
    }
    public static void dbg( String head, byte[] b, int off, int len, String tail ) {
    }
    public static void dbg( InputStream is, int len ) {
    }

    /**
     * Deletes an existing file of that name, then opens a new one for output.
     */
    public void createFile( String path, String name ) {
       // An existing file of the same name is deleted first, so each createFile starts from an
       // empty file.
       dbgFile  = new File( path, name );
       if (dbgFile.exists()) {
          dbgFile.delete();
          dbgFile = new File( path, name );
       }
       try {
         dbgFileOs= new FileOutputStream( dbgFile );
       }
       catch (Exception e ){
          System.out.println("Cannot Open FileOutputStream:Class Debug:"+e.getMessage());
       }
       // If opening failed, dbgFileOs is still null here and the wrapper is built anyway; later
       // write errors end in dbgFile's catch.
       dbgDataOs   = new DataOutputStream ( dbgFileOs );
       return;
    }

    public void dbgFile( String head, byte[] b, String tail ) {

        // Because createFile sets dbgFile, this lazy open runs only when createFile was never
        // called on this instance.
        if ( dbgFile == null ) {
                dbgFile  = new File( path, name );
                try {
                  dbgFileOs= new FileOutputStream( dbgFile );
                  long len = dbgFile.length();

                  dbgFileIs= new FileInputStream( dbgFile );

                  dbgFileIs.skip( len );
                }
                catch (Exception e ){
                   System.out.println("Cannot Open FileOutputStream:Class Debug:"+e.getMessage());
                }
            dbgDataOs   = new DataOutputStream ( dbgFileOs );
       }
       try {
                // writeBytes keeps only the low byte of each char, so head and tail are written as
                // one byte per character.
                dbgDataOs.writeBytes( head );
                dbgDataOs.write(  b, 0, b.length );
                dbgDataOs.writeBytes( tail );
       } catch (Exception e ) {
            System.out.println("Cannot Write To FileOutputStream:Class Debug:"+e.getMessage());
       }
    }

    public void closeFile() {
       try{
          dbgDataOs.flush();
          dbgFileOs.flush();

          dbgDataOs.close();
          dbgFileOs.close();
          // dbgFileIs is set only by the lazy open in dbgFile, so it may be null here.
          if (dbgFileIs != null)
             dbgFileIs.close();
       }
       catch(Exception e ) {
          System.out.println("Cannot Flush FileOutputStream:Class Debug:"+e.getMessage());
       }
    }
}
