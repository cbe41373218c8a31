package informix.multitier.bootstrap;

import java.rmi.RMISecurityManager;

/**
 * Grants the same checks as RMISecurityManager except AWT event queue access.
 */
class RFMSecurityManager extends RMISecurityManager {
    public RFMSecurityManager()
    {
        super();
    } 

    //
    // checkAwtEventQueueAccess() implementation specific to remote factory
    // manager: access to the AWT event queue is always allowed.
    //
    public void checkAwtEventQueueAccess() {
    }
}
