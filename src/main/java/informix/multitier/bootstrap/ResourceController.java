package informix.multitier.bootstrap;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** An interface which creates ThreadGroups and Threads within
 * the ResourceController's ThreadGroup.
 * <p>If a ResourceController is terminated, all its ThreadGroups are destroyed.
 * 
 * @see       informix.multitier.bootstrap.ResourceControllerImpl
 */
interface ResourceController extends Remote
{

	/** Creates a ThreadGroup within the ResourceController's ThreadGroup.
	 * @param        name        name of ThreadGroup to create 
	 * @return       a new ThreadGroup or null if an error has occurred
	 * @exception                RemoteException is thrown for remote communications failures
	 */
	ThreadGroup createThreadGroup(String name) throws RemoteException;

	/** Creates a ThreadGroup gotten from ResourceController's ThreadGroup.
	 * @param        parent        the parent ThreadGroup
	 * @param        name        name of ThreadGroup to create 
	 * @return       a new ThreadGroup or null if an error has occurred
	 * @exception                RemoteException is thrown for remote communications failures
	 */
	ThreadGroup createThreadGroup(ThreadGroup parent,String name) throws RemoteException;

	/** Defines the maximum allowable ThreadGroups contained in the ResourceController's ThreadGroup.
	 * If this maximum is exceeded, subsequent attempts to create ThreadGroups will fail.
	 * @param        maxgroupcount        max allowable ThreadGroups
	 * @exception                RemoteException is thrown for remote communications failures
	 */
	void setMaxThreadGroups(int maxgroupcount) throws RemoteException;

	/** Creates a Thread within the ResourceController's ThreadGroup.
	 * @return       a new, not yet started Thread or null if an error has occurred
	 * @exception                RemoteException is thrown for remote communications failures
	 */
	Thread createThread() throws RemoteException;

	/** Creates a Thread within the ResourceController's ThreadGroup.
	 * @param        target the object whose run() method is invoked when new thread is started
	 * @return       a new, not yet started Thread or null if an error has occurred
	 * @exception                RemoteException is thrown for remote communications failures
	 */
	Thread createThread(Runnable target) throws RemoteException;


	/** Creates a Thread gotten from a ThreadGroup gotten from the ResourceController's ThreadGroup 
	 * thread group.
	 * @param        group thread group in which this thread will be created
	 * @param        name name of new Thread
	 * @return       a new, not yet started Thread or null if an error has occurred
	 * @exception                RemoteException is thrown for remote communications failures
	 */
	Thread createThread(ThreadGroup group,String name) throws RemoteException;

	/** Creates a Thread within the ResourceController's ThreadGroup
	 * @param        name name of new Thread
	 * @return       a new, not yet started Thread or null if an error has occurred
	 * @exception                RemoteException is thrown for remote communications failures
	 */
	Thread createThread(String name) throws RemoteException;


	/** Creates a Thread within the ResourceController's ThreadGroup.
	 * @param        group thread group in which this thread will be created
	 * @param        target the object whose run() method is invoked when new thread is started
	 * @return       a new, not yet started Thread or null if an error has occurred
	 * @exception                RemoteException is thrown for remote communications failures
	 */
	Thread createThread(ThreadGroup group, Runnable target) throws RemoteException;

	/** Creates a Thread within the ResourceController's ThreadGroup.
	 * @param        target the object whose run() method is invoked when new thread is started
	 * @param        name name of new Thread
	 * @return       a new, not yet started Thread or null if an error has occurred
	 * @exception                RemoteException is thrown for remote communications failures
	 */
	Thread createThread(Runnable target, String name) throws RemoteException;

	/** Creates a Thread gotten from a ThreadGroup gotten from the ResourceController's ThreadGroup.
	 * thread group.
	 * @param        group thread group in which this thread will be created
	 * @param        target the object whose run() method is invoked when new thread is started
	 * @param        name name of new Thread
	 * @return       a new, not yet started Thread or null if an error has occurred
	 * @exception                RemoteException is thrown for remote communications failures
	 */
	Thread createThread(ThreadGroup group, Runnable target, String name) throws RemoteException;

	/** Defines the maximum allowable Threads contained in the ResourceController's ThreadGroup.
	 * If this maximum is exceeded, subsequent attempts to create Threads will fail.
	 * @param        maxthreadcount        max allowable Threads
	 * @exception                RemoteException is thrown for remote communications failures
	 */
	void setMaxThreads(int maxthreadcount) throws RemoteException;

	/** Terminates ResourceController including its ThreadGroup and all ThreadGroups gotten
	 * from it. 
	 * @exception                RemoteException is thrown for remote communications failures
	 */
	void terminate() throws RemoteException;
}
