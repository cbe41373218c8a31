package informix.multitier.admintool;

/**
  *   Remote FactoryManager Administration Tool.
  *
  *    usage:  java informix.multitier.admintool.AdminTool [arguments]	
  */
public class AdminTool {


	    
/**
 * Kept static so other classes can call allowThisFile on the installed manager.
 */
public static AdminToolSecurityManager adminToolSecurityManager;

public static void main(String[] args) {
    CommandObject cmdObj;

    // keep the real standard output for Console.print
    Console.createConsole();

    // install the tool's own security manager
    adminToolSecurityManager = new AdminToolSecurityManager();
    // Installed before any RMI lookup, since RMI class loading needs a security manager.
    System.setSecurityManager(adminToolSecurityManager);

    AdminUI		adminUI;
    CommandLnUI 	cli;

    adminUI = new AdminUI();
    cli = new CommandLnUI(adminUI);
    
    try{
		
		cmdObj = cli.parseCommand(args);
		cli.execCommand(cmdObj.command, cmdObj.setupInfo);
    }
    catch(Exception e)
    {
	// Any parse or execution failure prints the error followed by the usage text.
	Console.printException(e);
	CommandLnUI.printHelp();
    }
	}

}
