/*
 * Turns command-line arguments into a command code and a SetupObject of options, then runs that
 * command through the AdminUI passed to the constructor. main drives the flow. parseCommand reads
 * args[0] as the command and, for every command except the GUI start, reads the rest as flag/value
 * pairs. execCommand then switches on the code. The Startup, Config, Users and Logging methods
 * mostly pass straight through to the shared AdminUI, while startLogServer and startFactoryManager
 * each make two calls in a fixed order.
 */
package informix.multitier.admintool;

import java.io.File;
import java.io.FileNotFoundException;

public class CommandLnUI implements Startup, Config, Users, Logging
{

    /**
     * Command codes returned by getCommand and switched on by execCommand; they are only compared
     * by value, so each must be distinct.
     */
    private static final int INVALID_COMMAND    = 0;
    private static final int GUI_START = 1;
    private static final int RFM_START = 2;
    private static final int RFM_STOP  = 3;
    private static final int RFM_CONFIG= 4;
    private static final int LOG_START = 5;
    private static final int LOG_STOP  = 6;

    private AdminUI adminUI = null;

    CommandLnUI(AdminUI adminUI)
    {
        this.adminUI = adminUI;
        
    }

    /**
     * Printed by main after any failure, so a bad command or option is followed by the usage text.
     */
    public static void printHelp()
    {
        Console.print(" ");
        Console.print("\tSYNTAX");
        Console.print("\tjava informix.multitier.admintool.AdminTool [ command [options...]]");
        Console.print(" ");
        Console.print("\tCOMMANDS");
        Console.print("\trfmStart  : For starting RFM");
        Console.print("\trfmStop   : For stopping RFM");
        Console.print("\trfmConfig : For configuring RFM ");
        Console.print("\tlogStart  : For starting LogServer");
        Console.print("\tlogStop   : For stopping LogServer");
        Console.print(" ");
        Console.print("\tOPTIONS");
        Console.print("\t-host     : Host machine for RFM");
        Console.print("\t-port     : RMI port for RFM");
        Console.print("\t-username : Username of RFM administration");
        Console.print("\t-password : Password of RFM administration");
        Console.print("\t-config   : Configuration file for RFM");
        Console.print("\t-log      : Log file for RFM");
        Console.print("\t-f        : Class file for RFM");
        Console.print(" ");
    }

    /**
     * Maps args[0] to a command code, and no arguments at all means the GUI start. Matching is
     * exact and case-sensitive, so "rfmstart" or any unknown word throws CommandLnException.
     */
    public Integer getCommand(String args[]) throws CommandLnException
    {
        int               i;
            
        if (args.length > 0) {
            if (args[0].equals("rfmStart"))
                    i = RFM_START;
            else if (args[0].equals("rfmStop"))
                    i = RFM_STOP;
            else if (args[0].equals("rfmConfig"))
                    i = RFM_CONFIG;
            else if (args[0].equals("logStart"))
                    i = LOG_START;
            else if (args[0].equals("logStop"))
                    i = LOG_STOP;
            else 
                throw new CommandLnException("Invalid Command : "+args[0]);
        }
        else
            i = GUI_START;
            
        return (new Integer(i));     
    }
        
    /**
     * Reads args[1] onward as flag/value pairs into a new SetupObject; for rfmStart -host h -port
     * 1099, host is set at i=1 and port at i=3. A command with no options, a trailing flag with no
     * value (any even args.length) or an unknown flag throws CommandLnException.
     */
    public SetupObject getSetupInfo(String args[]) 
    throws CommandLnException,FileNotFoundException
    {
        SetupObject setupInfo = new SetupObject();

        // Only reached for non-GUI commands, so a bare command such as rfmStop is rejected here.
        if (args.length<=1)
            throw new CommandLnException("Invalid number of parameters");
            
        for (int i=1; i<args.length; i=i+2)
        {
            // Keeps a trailing flag from reading past the end of args.
            if (i+1 >= args.length)
                throw new CommandLnException("Invalid number of parameters");
            if (args[i].equals("-host"))
                setupInfo.setHost(args[i+1]);
            else if (args[i].equals("-port"))
                setupInfo.setPort(args[i+1]);
            else if (args[i].equals("-username"))
                setupInfo.setUsername(args[i+1]);
            else if (args[i].equals("-password"))
                setupInfo.setPassword(args[i+1]);
            else if (args[i].equals("-config"))
                    setupInfo.setConfigFile(args[i+1]);
            else if (args[i].equals("-log"))
                setupInfo.setLogFile(args[i+1]);
            else if (args[i].equals("-f"))
                setupInfo.setClassName(args[i+1]);
            else if (args[i].equals("-rfmname"))
                setupInfo.setRFMName(args[i+1]);
            else    
                throw new CommandLnException("Invalid option : "+args[i]);
        }
        return setupInfo;  
    }
    
    public CommandObject parseCommand(String args[]) 
    throws CommandLnException,FileNotFoundException
    {
        CommandObject   commandObject = new CommandObject();

        commandObject.command   = getCommand(args);
        
        // The GUI start has no options to read, so setupInfo stays null; execCommand ignores it
        // for that code.
        if ( commandObject.command.intValue() != GUI_START ) {
            commandObject.setupInfo = getSetupInfo(args);
       }
        return commandObject;
    }
    
    /**
     * RFM start, config and stop and log stop end the process with System.exit(0) once their call
     * returns, while GUI start and log start return instead. If the action throws, the exit is
     * skipped and the exception goes up to main. A code with no case does nothing.
     */
    public void execCommand(Integer command,SetupObject setupInfo) 
    throws FactoryManagerException
    {
        switch ( command.intValue() )
        {
        case GUI_START:
            startGraphicUI();
            break;
        case RFM_START:
            startFactoryManager(setupInfo);
            System.exit(0);
            break;
        case RFM_CONFIG:
            configureFactoryManager(setupInfo);
            System.exit(0);
            break;
        case RFM_STOP:
            stopFactoryManager(setupInfo);
            System.exit(0);
            break;            
        case LOG_START:
            startLogServer(setupInfo);
            break;
        case LOG_STOP:
            stopLogServer(setupInfo);
            System.exit(0);
            break;            
        }   
    }

    /**
     * createConsole runs before the GraphicUI is built so that Console.print already has its
     * stream or window.
     */
    public void startGraphicUI()
    {
        Console.print(" Starting Admin Tool in GUI mode...!");            
        Console.createConsole();
        GraphicUI graphicUI = new GraphicUI(adminUI);
        graphicUI.startGUI();
    }
    
    /**
     * Connects with setupInfo first, because the start call itself is given no setup info.
     */
    public void startLogServer(SetupObject setupInfo) throws FactoryManagerException
    {
        connectFactoryManager(setupInfo);
        adminUI.startLogServer();
    }
    
    /**
     * Hands setupInfo straight to the remote stop without connecting first, unlike startLogServer.
     */
    public void stopLogServer(SetupObject setupInfo) throws FactoryManagerException
    {
        adminUI.stopRemoteLogServer(setupInfo);
    }
    
    /**
     * Starts the RFM, then calls the no-argument stopLogServer; execCommand exits the process
     * after this returns.
     */
    public void startFactoryManager(SetupObject setupInfo) throws FactoryManagerException
    {
        adminUI.startFactoryManager(setupInfo);
        adminUI.stopLogServer();
    }
    
    public void stopFactoryManager(SetupObject setupInfo) throws FactoryManagerException
    {
        adminUI.stopFactoryManager(setupInfo);
    }
    
    public void connectFactoryManager(SetupObject setupInfo) throws FactoryManagerException
    {
        adminUI.connectFactoryManager(setupInfo);
    }
    
    public String[] listFactories() throws FactoryManagerException
    {
        return adminUI.listFactories();
    }

    public String[] listFactoriesConfiguration(String factoryNames[])
    throws FactoryManagerException
    {
        return adminUI.listFactoriesConfiguration(factoryNames);
    }
    
    public void configureFactoryManager(SetupObject setupObject) throws FactoryManagerException
    {
        adminUI.configureFactoryManager(setupObject);
    }
    
    public void reconfigureFactoryManager() throws FactoryManagerException
    {
        adminUI.reconfigureFactoryManager();
    }

    public UserTable listUserProfile() throws FactoryManagerException
    {
        return adminUI.listUserProfile();
    }

    public void addUserProfile(UserObject userObject) throws FactoryManagerException
    {
        adminUI.addUserProfile(userObject);
    }

    public void deleteUserProfile(UserObject userObject) throws FactoryManagerException
    {
        adminUI.deleteUserProfile(userObject);
    }

    public void updateUserProfile(UserObject userObject) throws FactoryManagerException
    {
        adminUI.updateUserProfile(userObject);
    }
    
    public void setLogging(boolean onOff) throws FactoryManagerException
    {
        adminUI.setLogging(onOff);
    }

    public void loggingToFile(File file) throws FactoryManagerException
    {
        adminUI.loggingToFile(file);
    }

    public String viewLogging() throws FactoryManagerException
    {
        return adminUI.viewLogging();
    }

    /**
     * Any Exception from parsing or running a command is printed, followed by the help text.
     */
    public static void main(String args[])
    {
        AdminUI adminUI = new AdminUI();
        CommandLnUI commandUI = new CommandLnUI(adminUI);
        
        try {
            CommandObject commandObject = commandUI.parseCommand(args);
            commandUI.execCommand(commandObject.command,commandObject.setupInfo);
        }
        catch ( Exception e )
        { 
            Console.printException(e);
            printHelp();
        }
    }
}
