/*
 * Declares the local logging controls LogServer provides: turning updates on or off, choosing the
 * log file and reading it back.
 */
package informix.multitier.admintool;

import java.io.File;

/**
 * Interface Logging.
 *
 */
public interface Logging {

    void setLogging(boolean flag) throws FactoryManagerException;
    
    void loggingToFile(File f) throws FactoryManagerException;

    String viewLogging() throws FactoryManagerException;    
   
}
