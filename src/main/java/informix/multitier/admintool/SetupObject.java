package informix.multitier.admintool;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 *This class holds the setup objects that is used to connect to or start a RFM process.
 * 
 */
public class SetupObject
{

/** The name of the factory manager Class */
	public static final String factoryMgrName = "RemoteFactoryManager";

/** The FullClassName of the Implementation class of the FactoryManager */
    public static final String factoryMgrClass = "informix.multitier.bootstrap.RemoteFactoryManagerImpl";

/** The default log file for the Factory Manager */
    public static final String factoryMgrLogF = "FactoryManagerLog";

/** The default port at which the FactoryManager starts */
    public static final String factoryMgrPort = "1099";


/** The Host Name on which the Factory Manager binds to */
    private String host;

/** The port number at which the Implementation of FactoryManager starts */
    private String port;

/** The name of the FactoryManager */
    private String rfmName;

/** The Username of the remote Proxyfactory */
    private String userName;

/** The password of the remote proxyfactory */
    private String password;

/**The name of the class which implements the FactoryManager */
    private String rfmClassName;

/** The config file object */
    private File configFile;

/** The log file object */
    private File logFile;


////////////////////////
///////  INIT /////////
///////////////////////


/**
 * the constructor of SetupObject that initializes the object
 *
 */
    public SetupObject()
    {

       // The local host name becomes the default host, so the factory manager URL points at this
       // machine unless setHost is called.
       try
       {
       	 host = (InetAddress.getLocalHost()).getHostName();
       }
       catch (UnknownHostException e)
       {
         // A null host is kept rather than failing the constructor; validateSetupObject later
         // rejects it with "Invalid Host Name".
         host = null;
	       Console.printException(e);
       }
       finally
       {
         // The finally block fills in every other default whether or not the host lookup
         // succeeded.
         port = factoryMgrPort;
         userName = null;
         password = null;

		     // The RFMNAME system property overrides the default bind name; an unset property
		     // falls back to factoryMgrName.
		     rfmName = System.getProperty("RFMNAME");
         if(rfmName == null)
          {
           rfmName = factoryMgrName;
           }

 		     rfmClassName = factoryMgrClass;
 		     configFile = null;
 		     // The default log file path is relative, so it resolves against the working directory
 		     // of the process.
 		     logFile = new File(factoryMgrLogF);
       }
    }

////////////////////////
///////  SET /////////
///////////////////////

/**
 * This method sets the hostname
 *
 * @param host the hostname
 *
 */
       public void setHost( String host )
       {
       	this.host = host;
       }

/**
 * This method sets the portnumber
 *
 * @param port the portnumber
 *
 */
       public void setPort( String port )
       {
       	this.port = port;
       }

/**
 * This method sets the username
 *
 * @param username the username
 *
 */
       public void setUsername( String username )
       {
       	this.userName = username;
       }

/**
 * This method sets the password
 *
 * @param password the password
 *
 */
       public void setPassword( String password )
       {
        this.password = password;
       }

/**
 * This method sets the RFM class Name
 *
 * @param className the RFM class name
 *
 */
       public void setClassName( String className )
       {
        this.rfmClassName = className;
       }

/**
 * This method sets the RFM name
 *
 * @param rfmName the RFM name
 *
 */
       public void setRFMName( String rfmName )
       {
          this.rfmName = rfmName;
       }

/**
 * This method sets the config file given by the configFile path
 *
 * @param file the configFile object that needs to be set for the SetupObject
 *
 * @exception java.io.FileNotFoundException In case the configFile object does not have a valid path
 */
       public void setConfigFile( File file ) throws FileNotFoundException
       {
         if (file == null)
          {
           this.configFile = null;
          }
         else
          {
            // Missing paths and directories are both rejected, so a stored config file always
            // named an existing regular file when it was set.
            if(!file.exists()) throw new FileNotFoundException(file + " not found");
            if(!file.isFile()) throw new FileNotFoundException(file + " is not a File");

        	    FileObject fobj = new FileObject(file.getPath());
              // Only the path is kept, as a new File built from the path that FileObject returns.
              this.configFile = new File(fobj.getPath());
          }
       }

/**
 * This method sets the configFile given by the configFilePath
 *
 * @param configFilePath path of the config file
 *
 * @exception java.io.FileNotFoundException In case the configFile object does not have a valid path
 */
       public void setConfigFile( String configFilePath ) throws FileNotFoundException
       {

         // An empty path counts the same as null and clears the config file instead of failing.
         if(configFilePath == null || configFilePath.length() == 0)
          {
             this.configFile = null;
          }
         else
          {
             File configFile = new File(configFilePath);
             setConfigFile(configFile);
          }
       }

/**
 * This method sets the logFile
 *
 * @param file the logFile object that needs to be set for the SetupObject
 *
 * @exception java.io.FileNotFoundException In case the logFile object is a directory
 */
       public void setLogFile( File file ) throws FileNotFoundException
       {
         if (file == null)
          {
           this.logFile = null;
          }
         else
          {
             // Only directories are rejected; the log file need not exist yet.
             if(file.isDirectory()) throw new FileNotFoundException(file + " is a Directory");

        	    FileObject fobj = new FileObject(file.getPath());
              this.logFile = new File(fobj.getPath());
          }
       }

/**
 * This method sets the logFile given by the logFilePath
 *
 * @param logFilePath path of the log file
 *
 * @exception java.io.FileNotFoundException In case the logFile object is a directory
 */
       public void setLogFile( String logFilePath ) throws FileNotFoundException
       {
         // An empty path counts the same as null and clears the log file.
         if(logFilePath == null || logFilePath.length() == 0)
          {
             this.logFile = null;
          }
         else
          {
             File logFile = new File(logFilePath);
             setLogFile(logFile);
          }
       }

////////////////////////
///////  GET /////////
///////////////////////

/**
 * This method returns the hostname
 *
 * @return hostname
 *
 */
       public String getHost()
       {
       	return host;
       }

/**
 * This method returns the portnumber
 *
 * @return portnumber
 *
 */
       public String getPort()
       {
       	return port;
       }

/**
 * This method returns the username
 *
 * @return username
 *
 */
       public String getUsername()
       {
        return userName;
       }

/**
 * This method returns the password
 *
 * @return password
 *
 */
       public String getPassword()
       {
        return password;
       }

/**
 * This method returns the FullclassName of the FactoryManager Implementation
 *
 * @return FullclassName of the FactoryManager Implementation
 *
 */
       public String getClassName()
       {
        return rfmClassName;
       }

/**
 * This method returns the RFM name
 *
 * @return RFM name
 *
 */
       public String getRFMName()
       {
         return rfmName;
       }

/**
 * This method returns the cofigFile
 *
 * @return cofigFile
 *
 */
       public File getConfigFile()
	{
          if(configFile != null)
          {
             // A new File with the same path is returned, so callers cannot change the stored
             // object.
             return (new File(configFile.getPath()));
          }
          else
          {
             return null;
          }
	}

/**
 * This method returns the logFile
 *
 * @return logFile
 *
 */
       public File getLogFile()
	{
          if(logFile != null)
          {
             return (new File(logFile.getPath()));
          }
          else
          {
             return null;
          }
       }

/**
 * This method returns the factoryManagerURL
 *
 * @return factoryManagerURL
 *
 */
       public String getFactoryManagerURL()
       {
        return "rmi://" + host + ":" + port + "/" + rfmName;
       }

/**
 * This internal method validates a Specific parameter in the SetupObject
 *
 * @param  token parameter to be validated
 *
 * @exception informix.multitier.admintool.FactoryManagerException If the parameter does not have a valid value
 */
       public void validateToken( String token ) throws FactoryManagerException
       {
        // The message only carries the reason; callers prefix it with the field name.
        String errorString = "";

           if(token == null || token.length() == 0)
           {
              throw new FactoryManagerException(errorString.concat(": null"));
           }
           else
           {
              // Only spaces and tabs are rejected; other whitespace such as newlines passes.
              if( ( token.indexOf(' ') != -1  )  ||  ( token.indexOf('\t') != -1  )  )
               {
                 throw new FactoryManagerException(errorString.concat(": contain blanks or tabs"));
               }
           }
       }

/**
 * This method validates a SetupObject
 *
 *
 * @exception informix.multitier.admintool.FactoryManagerException if the SetupObject contains an a invalid parameter.
 */

       public void validateSetupObject() throws FactoryManagerException
       {
          try
           {
             validateToken(host);
           }
          catch(Exception e)
           {
             throw new FactoryManagerException("Invalid Host Name :" + e.getMessage());
           }

          try
           {
             validateToken(port);
             // Parsing is done only to check the port; a non-numeric port throws
             // NumberFormatException, which the catch below reports as an invalid port.
             new Integer(port);
           }
          catch(Exception e)
           {
             throw new FactoryManagerException("Invalid Port Number : " + e.getMessage());
           }

          try
           {
             // Username and password are mandatory here, yet the constructor leaves both null, so
             // a fresh object fails validation until they are set.
             validateToken(userName);
           }
          catch(Exception e)
           {
             throw new FactoryManagerException("Invalid UserName : " + e.getMessage());
           }

          try
           {
             validateToken(password);
           }
          catch(Exception e)
           {
             throw new FactoryManagerException("Invalid Password : " + e.getMessage());
           }

          try
           {
             // A missing config file is optional and ends validation early; because this is the
             // last check, nothing is skipped.
             if(configFile == null) return;

             // Validation loads the whole file, so any load error is reported as an invalid config
             // file.
             ConfigFile cf = new ConfigFile();
             cf.load(configFile);
           }
          catch(Exception e)
           {
             throw new FactoryManagerException("Invalid Config File " + e.getMessage());
           }

       }

/**
 *  Retunns the cloned copy of the SetupObject
 *
 *  @return a clone of the SetupObject
 */
       public Object clone()
       {
        // The clone starts from the constructor defaults and then copies every field through the
        // setters.
        SetupObject cloned = new SetupObject();
          cloned.setHost(getHost());
          cloned.setPort(getPort());
          cloned.setUsername(getUsername());
          cloned.setPassword(getPassword());
          cloned.setClassName(getClassName());
		      cloned.setRFMName(getRFMName());
          try
           {
             // The file setters check the disk again, so a file deleted since it was set makes
             // this throw. The exception is only printed, and the clone keeps the log file default
             // or has no config file.
             cloned.setLogFile(getLogFile());
             cloned.setConfigFile(getConfigFile());
          }
          catch (FileNotFoundException e)
           {
	        Console.printException(e);
          }

              return cloned;
       }

/**
 *  This method prints the contents of the SetupObject to the console
 *
 */

       public void print()
       {
          Console.print("Host: " + host);
          Console.print("Port: " + port);
          Console.print("Username: " + userName);
          // The password is masked; only whether it is set is shown.
          Console.print("Password: " + (password == null ? null : "********"));
          if(configFile != null)
           {
            Console.print("Config: " + configFile.getName());
           }
          if(logFile != null)
           {
            Console.print("Log: " + logFile.getName());
           }
          Console.print("Class: " + rfmClassName);
       }

/**
 *  The main function of the SetupObject class that demonstrates the various methods
 */
   public static void main(String arg[])
   {
       SetupObject setup = new SetupObject();
       try
   	  {
              SetupObject obj = (SetupObject)setup.clone();

              String hostname = "PlanetX";

              setup.setHost(hostname);

              // A path that does not exist makes setConfigFile throw, so print and the URL below
              // are skipped for this run.
              setup.setConfigFile("xkdkdd");

              setup.print();

		obj.print();

              String fUrl = setup.getFactoryManagerURL();
		System.out.println(fUrl);
   	  }
       catch (Exception e)
   	  {
   		Console.printException(e);
   	  }
   }
}
