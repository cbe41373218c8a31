package informix.multitier.admintool;

/**
 * This class contains methods that will start, stop or check the status of
 * the remote factory Manager server
 */
public interface Startup
{

/**
 * This routine starts the remote factory Manager server specified in the
 * setup object src
 *
 * @param src setup object from which the server should be started
 *
 * @see informix.multitier.admintool.SetupObject
 *
 * @exception informix.multitier.admintool.FactoryManagerException if there are any errors
 */
public void startFactoryManager(SetupObject src) throws FactoryManagerException;

/**
 * This routine attemps to stop the server specified in the setup object src
 *
 * @param src setup object from which the server should be stopped
 *
 * @see informix.multitier.admintool.SetupObject
 *
 * @exception informix.multitier.admintool.FactoryManagerException if there are any errors
 */
public void stopFactoryManager(SetupObject src) throws FactoryManagerException;

/**
 * This routine attemps to connect to the server to see if it exists
 *
 * @param src setup object that the connection should be attempted to
 *
 * @see informix.multitier.admintool.SetupObject
 *
 * @exception informix.multitier.admintool.FactoryManagerException if there are any errors
 */
public void connectFactoryManager(SetupObject src) throws FactoryManagerException;

}
