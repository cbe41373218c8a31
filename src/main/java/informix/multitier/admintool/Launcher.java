/*
 * Starts an RMI registry and then a remote factory manager on a host and port, each as a separate
 * process, and can open a help page in an external browser. The constructor reads system
 * properties once into command-line fragments: the java path with an optional heap flag, the
 * password path, the debug flag and the codebase. Later commands are built from these fragments.
 * startFactoryManager first calls startRegistry, then uses existFactoryManager to check for a
 * manager that already answers, validates the user against the password file, launches the manager
 * and polls existFactoryManager until it answers. Daemon threads drain each launched process's
 * output, and each start gives up after MAX_TRY polls spaced WAIT_TIME milliseconds apart.
 */
package informix.multitier.admintool;

import informix.multitier.authentication.UserProfile;
import informix.multitier.authentication.UserProfileValidator;
import informix.multitier.bootstrap.RemoteFactoryManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.Remote;
import java.rmi.registry.Registry;

/**
 * Class Launcher.
 * <p>
 * This class is responsible for launching RegistryImpl and RemoteFactoryManagerImpl classes. The properties provided
 * at invocation time are used to launch RemoteFactoryManagerImpl (see code of constructor).
 *
 */
public class Launcher {
    /**
     * Number of polls per start; with WAIT_TIME at 4000 ms a start waits up to 20 × 4 s = 80 s
     * before failing.
     */
    public static final int MAX_TRY = 20;
    public static final int WAIT_TIME = 4000;
    /**
     * Command that launches child JVMs. The constructor may replace it with the java.home binary
     * and append a heap flag, so it can hold several space-separated words.
     */
    String javaPath = "java";
    public static final String defaultPasswordFile = "passwdFile";
    /**
     * Password file from PASSPATH or defaultPasswordFile, used both for local validation and,
     * through passPath, by the launched manager.
     */
    String passFile;
    String passPath;
/**
* Debug property.
*/
    String debug = "-DDEBUG=OFF";
    /**
     * Class run as the registry process, with the port as its only argument.
     */
    public String registryClass = "sun.rmi.registry.RegistryImpl";
    public static final String DEBUG = "DEBUG";
    public static final String PASSPATH = "PASSPATH";
    public static final String JAVAHOME = "java.home";
    public static final String JAVACLASSPATH = "java.class.path";
    public static final String HELPBROWSER = "HELPBROWSER";
    public static final String HELPDIR = "HELPDIR";
    public static final String CODEBASE = "java.rmi.server.codebase";
    public static final String HEAPSIZE = "HEAPSIZE";
    public static final String helpTopicsFile = "adtool.htm";
// Dynamic variables ( will be extract dynamically from system properties)
    String codebase;
    /**
     * Command word used to open the help page; HELPBROWSER overrides it.
     */
    String helpBrowser = "netscape";
    String helpUrl;
    String javaHeapSize;

/**
* Constructor of the Launcher Class.
*<br>
* Initialize the dynamic variables by reading the system Properties.
*/
    public Launcher() {
        // With java.home set to /usr/jre, javaPath becomes /usr/jre/bin/java using the platform
        // separator; otherwise the bare word java is run.
        String property = System.getProperty(JAVAHOME);
        if (property != null)
            javaPath = property + File.separator + "bin" + File.separator + "java";
        property = System.getProperty(PASSPATH);
        if (property != null)
            passFile = property;
        else
            passFile = defaultPasswordFile;
        // Becomes -DPASSPATH=passwdFile when PASSPATH is unset, so the manager is handed the same
        // file used for validation here.
        passPath = new StringBuffer("-D").append(PASSPATH).append("=").append(passFile).toString();
        String codebaseProperty = System.getProperty(CODEBASE);
        String heapSize;
        // codebase stays null when the property is unset, and startFactoryManager then leaves that
        // flag out.
        if (codebaseProperty != null)
            codebase = new StringBuffer("-D").append(CODEBASE).append("=").append(codebaseProperty).toString();
        heapSize = System.getProperty(HEAPSIZE);
        if (heapSize != null) {
            try {
                // The Integer is built only to check the value. HEAPSIZE=64 yields -ms64m and a
                // javaPath of <java> -ms64m with a trailing space, which exec's whitespace
                // splitting ignores. A non-numeric value is reported and no heap flag is added.
                new Integer(heapSize);
                javaHeapSize = "-ms" + heapSize + "m";
                javaPath = javaPath + " " + javaHeapSize + " ";
            } catch (NumberFormatException e) {
                Console.print(new StringBuffer("HEAPSIZE is not a integer \n: ").append(e.getMessage()).toString());
            }
        }
        property = System.getProperty(DEBUG);
        // DEBUG=ON yields -DDEBUG=ON; leaving DEBUG unset keeps -DDEBUG=OFF.
        if (property != null)
            debug = new StringBuffer("-D").append(DEBUG).append("=").append(property).toString();
        property = System.getProperty(HELPBROWSER);
        if (property != null)
            helpBrowser = property;
    }

/**
* Start the RFM Registry.
*/
    public void startRegistry(String host, String port) throws FactoryManagerException {
        // Nothing is launched when a registry already answers on host:port.
        if (registryRunning(host, port))
            Console.printStatus("Registry already running");
        else {
            try {
                Console.printStatus(new StringBuffer("starting registry on port=").append(port).toString());
                // Runtime.exec splits the command on whitespace, so a heap flag inside javaPath
                // becomes a separate argument.
                drainOutput(Runtime.getRuntime().exec(
                                          javaPath + " " + registryClass + " " + port));
                Console.print(new StringBuffer(javaPath).append(" ").append(registryClass).append(" ").append(port).toString());
                int tries = 0;
                // The timeout throw below sits inside the try, so the catch prints it and rethrows
                // it with the same message.
                for (; tries < MAX_TRY; tries++) {
                    Thread.sleep(WAIT_TIME);
                    if (registryRunning(host, port)) {
                        Console.printStatus("Factory Manager Registry Started");
                        return;
                    }
                }
                throw new FactoryManagerException(
                                                  new StringBuffer("Unable to start Registry at ").append(host).append(
                                                  " on ").append(port).toString());
            } catch (Exception e) {
                Console.printException(e);
                throw new FactoryManagerException(e.getMessage());
            }
        }
    }

/**
* Reads and drops what a child process prints, so that it never blocks on a full pipe.
*/
    private static void drainOutput(Process process) {
        // Standard output and standard error each get their own reader thread, because draining
        // only one of them could still leave the other pipe full.
        final InputStream[] streams = { process.getInputStream(), process.getErrorStream() };
        for (int i = 0; i < streams.length; i++) {
            final InputStream in = streams[i];
            Thread drain = new Thread() {
                public void run() {
                    byte[] buffer = new byte[512];
                    try {
                        while (in.read(buffer) >= 0)
                            ;
                    } catch (IOException e) {
                    }
                }
            };
            // Daemon threads do not keep this JVM from exiting; each reader stops at end of stream
            // or on an IOException.
            drain.setDaemon(true);
            drain.start();
        }
    }

/**
*This method can be used to simply test if a RFM Registry is running.
*/
    public boolean registryRunning(String host, String port) {
        Registry rfmRegistry = null;
        try {
            // Looks up the root URL //host:port/ and casts the result to Registry; a failed
            // lookup, a failed cast or a failed connection each lands in the catch and gives
            // false.
            rfmRegistry = (Registry) Naming.lookup(new StringBuffer("//").append(host).append(
                                                              ":").append(port).append("/").toString());
            if (rfmRegistry == null)
                return(false);
            else {
                // list() forces a real remote call, so an unreachable registry yields an exception
                // and false rather than true.
                rfmRegistry.list();
                return(true);
            }
        } catch (Exception e) {
            return(false);
        }
    }

/**
*This method can be used to test if an RFMManager is running.
*/
    public boolean existFactoryManager(SetupObject setupObject) {
        Remote remoteFactoryM = null;
       try {
          // A failed lookup returns false without printing anything.
          remoteFactoryM = Naming.lookup(setupObject.getFactoryManagerURL());
       } catch (Exception e) {
        
          return(false);
       }
       try {
          // Being bound is not enough. The object must be a RemoteFactoryManager and must accept
          // getRemoteFactoryManagerAdmin with the setup's user name and password; if that call
          // throws, the exception is printed and false is returned.
          if (remoteFactoryM != null && remoteFactoryM instanceof RemoteFactoryManager) {
             UserProfile adminParams = new UserProfile(setupObject.getUsername(), setupObject.getPassword());
             ((RemoteFactoryManager)remoteFactoryM).getRemoteFactoryManagerAdmin(adminParams);
             return(true);
          } else 
             return(false);
       } catch (Exception e) {
          Console.printException(e);
          return(false);
       } 

    }   
/**
* This method will start an RFMManager on the given host and port.
* <BR>
* The user name and password stored in the setupObject are validated with the UserProfileValidator class
* against the password file.
* <BR>
* It will use the system properties to locate :
* <UL><LI>password file as PASSPATH
*    <LI>debug  flag ON or OFF as DEBUG (-DDEBUG=ON i.e)
*    <LI>codebase as java.rmi.server.codebase (-Djava.rmi.server.codebase=&lt;the codebase&gt;)
*</UL>
*<br> For most of them a default will be set. Check Defaults values of these variables while this class construction <br>
*(Launcher() in this case).
*/
    public void startFactoryManager(SetupObject setupObject) throws FactoryManagerException {
        try {
            // The registry is started or confirmed first, so the existence check and the later
            // polls have a registry to look in.
            startRegistry(setupObject.getHost(), setupObject.getPort());           
            if (!existFactoryManager(setupObject)) {
               UserProfileValidator validator = new UserProfileValidator(passFile);
               UserProfile userProfile = new UserProfile(setupObject.getUsername(),setupObject.getPassword());
               // Credentials are checked locally against passFile before any process starts, so a
               // failed validation cancels the launch.
               if (!validator.validate(userProfile))
                  throw  new FactoryManagerException(new StringBuffer("Could not validate password for user \"").append(
                                              setupObject.getUsername()).append(
                                              "\"\nLaunch of Factory Manager cancelled.\n ").append(
                                              "\nPlease check user name and password.\n").toString());
                // With default properties, name R, class C and port 1099, the command is <java>
                // -DPASSPATH=passwdFile -DDEBUG=OFF -DRFMNAME=R C 1099; when a codebase is set,
                // its flag goes before -DRFMNAME.
                String cmd = new StringBuffer(javaPath).append(" ").append(passPath).append(" ").append(debug).toString();
                if (codebase != null)
                    cmd = new StringBuffer(cmd).append(" ").append(codebase).toString();
                cmd = new StringBuffer(cmd).append(" -DRFMNAME=").append(setupObject.getRFMName()).toString();
                drainOutput(Runtime.getRuntime().exec(new StringBuffer(cmd).append(" ").append(setupObject.getClassName()).append(" ").append(setupObject.getPort()).toString()));
                Console.print(new StringBuffer(cmd).append(" ").append(setupObject.getClassName()).append(" ").append(setupObject.getPort()).toString());
                int ntry = 0;
                // Success is judged by existFactoryManager, so within 80 s the new manager must
                // both be bound at its URL and accept the same credentials.
                for (; ntry < MAX_TRY; ntry++) {
                    Thread.sleep(WAIT_TIME);
                    if (existFactoryManager(setupObject)) {
                        Console.printStatus("Factory Manager Started");
                        return;
                    }
                }
                throw new FactoryManagerException(new StringBuffer("Unable to start FactoryManager at ").append(setupObject.getHost()).append(" on ").append(setupObject.getPort()).toString());
            } else
                Console.printStatus("Factory Manager already running");
        } catch (Exception e) {
            // Failures from startRegistry, from validation and from the timeout all end here, are
            // printed, and are rethrown carrying only their message.
            Console.printException(e);
            throw new FactoryManagerException(e.getMessage());
        }
    }

/**
*Internal function locate the HTML containing the help informations.
*/
    public void setAbsoluteHelpUrl() throws FactoryManagerException {
        String helpDir = System.getProperty(HELPDIR);
        // Without HELPDIR, adtool.htm is resolved against the working directory; HELPDIR=/opt/help
        // gives /opt/help/adtool.htm.
        if (helpDir == null)
            helpUrl = helpTopicsFile;
        else
        helpUrl = helpDir + File.separator + helpTopicsFile;
        File f = new File(helpUrl);
        // helpUrl becomes absolute only when the file exists; otherwise it keeps its relative form
        // and an exception is thrown.
        if (f.exists())
            helpUrl = f.getAbsolutePath();
        else
throw new FactoryManagerException(new StringBuffer("Could not find help file : \n").append(helpUrl).toString());
    }

/**
*Launch the help browser with the help informations.
*/
    public void startHelpBrowser() throws FactoryManagerException {
String newHelpUrl;
        // Must run first so that helpUrl is set; a missing help file stops the method here, before
        // any process starts.
        setAbsoluteHelpUrl();
        try {
            // The browser command and the page path are joined with a space and split again by
            // exec, so the browser receives the path as its argument.
            newHelpUrl = new StringBuffer(helpBrowser).append(" ").append(helpUrl).toString();
            Runtime.getRuntime().exec(newHelpUrl);
            Console.print(newHelpUrl);
        } catch (Exception e) {
            Console.printException(e);
throw new FactoryManagerException(new StringBuffer("Unable to Launching HelpBrowser \n").append(helpBrowser).append("\n").append(e.getMessage()).toString());
        }
    }


/**
* PRIVATE - The main call
*/
    public static void main(String args[]) {
        // Installed before any remote call, because RMI loads classes from a codebase only when a
        // security manager is present.
        System.setSecurityManager(new RMISecurityManager());
        try {
            Launcher launcher = new Launcher();
            SetupObject setupManager = new SetupObject();
            // Except for the class name, every setting is whatever a new SetupObject holds.
            setupManager.setClassName("informix.multitier.bootstrap.RemoteFactoryManagerImpl");
            launcher.startFactoryManager(setupManager);
        } catch (Exception e) {
            Console.printException(e);
        }
    }
}
