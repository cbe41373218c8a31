/*
 * An RMI security manager that permits deleting one chosen file and skips the AWT event queue
 * check, deferring other checks to RMISecurityManager.
 */
package informix.multitier.admintool;

import java.rmi.RMISecurityManager;

class AdminToolSecurityManager extends RMISecurityManager {
	String configFileName;

	public AdminToolSecurityManager() {
		super();
	}

	public void checkDelete(String file) {
		if (configFileName != null && configFileName.equals(file))
			return;
		super.checkDelete(file);
	}
	
	public void allowThisFile(String filename) {
    	configFileName = filename;
    }
    
    public void checkAwtEventQueueAccess() {
    	return;
    }

}
