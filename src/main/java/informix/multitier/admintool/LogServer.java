/*
 * Receives log messages from a remote Log as an RMI observer and copies each one to a local
 * LogFile and, when it is open, to the admin tool window. initLogServer resets all state, opens
 * the file, builds a registry URL and a binding name, binds this object there, then adds it as an
 * observer of the remote Log. terminate undoes these steps and clears every field. setLogging
 * turns the remote stream on or off, and the updating callbacks report those changes back, keeping
 * logOn and the window controls in step.
 */
package informix.multitier.admintool;

import informix.multitier.admintool.gui.AdminToolWnd;
import informix.multitier.bootstrap.Log;
import informix.multitier.util.RemoteObserver;

import java.io.File;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Class LogServer.
 * <P>
 * This class implements the fonctionalities of the LogServer used to configure the logging of a FactoryManager.
 *
 * @see Log
 */
public class LogServer extends UnicastRemoteObject implements  RemoteObserver, RemoteLogServer , Logging {
private LogFile logFile;
private Log remoteLog;
private String logRegistry;
/**
 * Binding name: path@host from formatLogServerName, or a bare file name after loggingToFile.
 */
private String logServerName;
/**
* Log status.
*/
private boolean logOn=false;

/**
*Constructor
*<BR>
*It takes the informations to start the Logging from the SetupObject given as argument.
*<BR>
*The Remote Log object is used for all logging services.
*/
   public LogServer(SetupObject setupObject, Log rLog) throws FactoryManagerException, RemoteException {
    try {
        initLogServer(setupObject, rLog);
    } catch (Exception e) {
        throw new FactoryManagerException(e.getMessage());
      }
   }


public static String formatLogRegistryName(SetupObject setupObject) {
    String registryName=null;
    SetupObject sObject = new SetupObject();
    registryName= new StringBuffer().append("rmi://").append(setupObject.getHost()).append(":").append(setupObject.getPort()).append("/").toString();
    if (!setupObject.getHost().equals(sObject.getHost())) {
         registryName = new StringBuffer().append("rmi://").append(sObject.getHost()).append(":").append(sObject.getPort()).append("/").toString();
    }
    return(registryName);
}

/**
 * The name is the setup's log file path, or the default log file path when the setup has none,
 * followed by @ and the default host, e.g. /tmp/log@hostB.
 */
public static  String formatLogServerName(SetupObject setupObject) {
   String serverName=null;
    SetupObject sObject = new SetupObject();
   if (setupObject.getLogFile() != null)
      serverName = new StringBuffer().append(setupObject.getLogFile().getPath()).append("@").append(sObject.getHost()).toString();
   else
       serverName = new StringBuffer().append(sObject.getLogFile().getPath()).append("@").append(sObject.getHost()).toString(); 
   return(serverName);
}
       
/**
* Internal Function to initialize the LogServer.
*/
public void initLogServer(SetupObject setupObject, Log rLog) throws FactoryManagerException {
    try {
        // Fields are cleared first, so a reconnect through connectLogServer never keeps values
        // from the previous connection.
        remoteLog=null;
        logFile = null;
        logRegistry=null;
        logServerName=null;
        logOn=false;
        if (setupObject.getLogFile() != null)
            logFile = new LogFile(setupObject.getLogFile().getPath());
        else
            logFile = null;
    
        remoteLog = rLog;
    
        logRegistry = formatLogRegistryName(setupObject);
        logServerName = formatLogServerName(setupObject);
    
        SetupObject sObject = new SetupObject();
        // A registry is started on the default host and port only in the case where
        // formatLogRegistryName chose them.
        if (!setupObject.getHost().equals(sObject.getHost())) {
              Launcher launcher = new Launcher();
              launcher.startRegistry(sObject.getHost(), sObject.getPort());
        }
        
        // Binding comes before addObserver. If either step fails, the catch closes the file and
        // clears every field again before rethrowing.
        register();
        remoteLog.addObserver(this);
    } catch (Exception e) {
        remoteLog=null;
        if (logFile != null)
            logFile.closeLogFile();
        logFile = null;
        logRegistry=null;
        logServerName=null;
        logOn=false;
        throw new FactoryManagerException(e.getMessage());
    }
 }

/**
 *   Rebind a LogServer to a Registry through an URL.
 */
 public void register() throws FactoryManagerException {
  try {
      if (logRegistry!= null && logServerName!=null)
          Naming.rebind(new StringBuffer(logRegistry).append(logServerName).toString(), this);
      else throw new FactoryManagerException("No Registry or LogServerName");
  } catch (Exception e) {
      throw new FactoryManagerException(e.getMessage());
  }
 }
/**
 *   Remove the binding to the RFMRegistry.
 */
 public void unregister() {
  try {
      // Does nothing when no binding was made; unbind failures are printed, not thrown.
      if (logRegistry == null || logServerName==null) return;
      Naming.unbind(new StringBuffer(logRegistry).append(logServerName).toString());
  } catch (Exception e) {
      Console.printException(e);
  }
 }

/**
 * Terminate gracefully the Log Server
 * It do:
 * <UL>
 * <LI>Stop Updates of RemoteLog
 * <LI>close all connection with local log file
 * <LI>unbind from Naming registry
 * <LI>make null LogServer Data Class
 *</UL>
 */
   public void terminate() throws FactoryManagerException {       
      try { 
          // The name is unbound before the remote Log stops sending. The finally block clears
          // state even when these remote calls fail, and closing the file twice is harmless
          // because LogFile nulls its handle.
          unregister();    
          if (remoteLog != null) {
                remoteLog.stopUpdates();        
                remoteLog.deleteObserver(this);
          }
          if (logFile != null)
                logFile.closeLogFile();
       } catch (Exception e) {
            Console.printException(e);
       } finally {
           remoteLog=null;
           if (logFile != null)
               logFile.closeLogFile();
           logFile=null;
           logRegistry=null;
           logServerName=null;
           logOn=false;
       }
    }

/**
 * Disconnect to LogServer.
 * <UL>
 * <LI>Terminate
 *</UL>
 */
   public void disconnectLogServer() throws FactoryManagerException {
        try {
            terminate();
        } catch (Exception e) {
            throw new FactoryManagerException(e.getMessage());
        }
    }

/**
 * Reintialize the current LogServer to the information given in the argument.
 */
   public void connectLogServer(SetupObject setupObject, Log rLog) throws FactoryManagerException {
    try {
        initLogServer(setupObject, rLog);
    } catch (Exception e) {
        throw new FactoryManagerException(e.getMessage());
    }
   }

   public boolean isConnected(SetupObject setupObject) {
       if (remoteLog == null)
           return(false);
       if (logRegistry != null && logRegistry.equals(new StringBuffer("rmi://").append(setupObject.getHost()).append(":").append(setupObject.getPort()).append("/").toString()))
           return(true);
       return(false);
    }
    
   public boolean isConnected() {
       if (remoteLog == null)
           return(false);
       return(true);
    }
        
   public boolean isLogging() {
       // Reports false whenever there is no remote Log, whatever logOn holds.
       if (remoteLog == null)
           return(false);
       return(logOn);
    }

/**
* Writes a message to the log file and to the admin tool window, if present.
*/
    public void writeLog(String message) throws FactoryManagerException {
        // Either target may be absent; with neither a file nor a window, the message is dropped
        // without error.
        if (logFile != null)
            logFile.writeNextMessage(message);
        if (AdminToolWnd.adminToolWnd != null) {
            AdminToolWnd.adminToolWnd.printLogMessage(message);
        }
       }
       
      
/**
* Terminates the Log Server and exits the process.
*/

    public void remoteTerminate() throws java.rmi.RemoteException {
        try {
            // terminate handles its own failures, so System.exit is reached even when unbinding or
            // the remote calls fail.
            terminate();
            System.exit(0);
        } catch (Exception e) {
            throw new java.rmi.RemoteException(e.getMessage());
        }
    }

/**
*Configure Logging with remoteLog is exists.
*/
    public void setLogging(boolean flag) throws FactoryManagerException {
        // Requires a connection; logOn changes only after the remote start or stop call returns
        // without error.
        if (remoteLog == null)
            throw new FactoryManagerException("Not bind to Factory Manager Log Server");
        try {
            if (flag)
                remoteLog.startUpdates();
            else 
                remoteLog.stopUpdates();                
            logOn=flag;
        } catch (Exception e) {
            Console.printException(e);
             throw new FactoryManagerException(e.getMessage());
       }
    }

    public void loggingToFile(File f) throws FactoryManagerException {
        if (logFile != null)
                logFile.closeLogFile();
        try {
            logFile =new LogFile(f.getPath());
            unregister(); 
            logServerName=f.getName();
            register();
        } catch (Exception e) {
            Console.printException(e);
            throw new FactoryManagerException(e.getMessage());
        }
    }

    public String viewLogging() throws FactoryManagerException {
        if (logFile != null)
            return(logFile.viewMessage());
        else throw new FactoryManagerException("No Log File attached");
   }

/**
* RemoteObserver Interface.
*/
  public void update(Object message) throws RemoteException {
    try {
        // The message must be a String; any other type fails the cast and reaches the caller as a
        // RemoteException. A newline is added because LogFile adds none.
        writeLog(new StringBuffer().append((String) message).append("\n").toString());
    } catch (Exception e) {
        throw new java.rmi.RemoteException(e.getMessage());
      }
    }
     
   public void updatingStarted() throws RemoteException {
    try {
        writeLog("Logging Started \n");
        // logOn is set here as well as in setLogging, so it follows the remote report; the window
        // controls refresh only when a window exists.
        logOn=true;
        if (AdminToolWnd.adminToolWnd == null) return;
        AdminToolWnd.adminToolWnd.setLoggingControls();
    } catch (Exception e) {
        throw new java.rmi.RemoteException(e.getMessage());
      }
   }

   public void updatingStopped() throws RemoteException {
    try {
        writeLog("Logging Stopped \n");
        logOn=false;
        if (AdminToolWnd.adminToolWnd == null) return;
        AdminToolWnd.adminToolWnd.setLoggingControls();
    } catch (Exception e) {
        throw new java.rmi.RemoteException(e.getMessage());
      }
    }

   public void updatingTerminated() throws RemoteException {
    try {
        writeLog("Logging Terminated \n");
        // The termination message is written before disconnecting, because terminate closes the
        // file and drops remoteLog.
        disconnectLogServer();
        if (AdminToolWnd.adminToolWnd == null) return;
        AdminToolWnd.adminToolWnd.setLoggingControls();
        AdminToolWnd.adminToolWnd.disableLoggingControls();
    } catch (Exception e) {
        throw new java.rmi.RemoteException(e.getMessage());
      }
   }

   public void flushUpdates() throws RemoteException {
    try {
        writeLog("Logging flushed \n");
    } catch (Exception e) {
        throw new java.rmi.RemoteException(e.getMessage());
      }
   }
/**
* PRIVATE - The main call
*/
 
   public static void main(String args[]) {  
     Console.print("LogServer Class");
 
    }
}
