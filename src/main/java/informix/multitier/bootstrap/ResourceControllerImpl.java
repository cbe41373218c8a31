package informix.multitier.bootstrap;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/** Implementation of a ResourceController Interface to create ThreadGroups and Threads within
 * the ResourceController's ThreadGroup.
 * <p>If a ResourceController is terminated, all its ThreadGroups are destroyed.
 * 
 * @see       informix.multitier.bootstrap.ResourceController
 */
class ResourceControllerImpl extends UnicastRemoteObject implements ResourceController
{
	/**
	 * A value of -1 in either limit means no limit. The DEFAULT constants are also -1, so the
	 * shorter constructors build an unlimited controller.
	 */
	public static final int INFINITETHREADS = -1;
    public static final int INFINITETHREADGROUPS = -1;
    public static final int DEFAULTMAXTHREADS = -1;
    public static final int DEFAULTMAXGROUPS = -1;

	/**
	 * The limits are compared against live counts of resourceGroup. They cap how many exist at
	 * once, not how many are ever created.
	 */
	protected int maxthreadcount;			// Max allowable threads at one time
	protected int maxgroupcount;             // Max allowable threadgroup at one time
	protected boolean isTerminating = false; // If true, reject all request to create new Thread or ThreadGroup
	protected ThreadGroup resourceGroup;	 // ThreadGroup containing all Threads and ThreadGroups created here
	protected Log rfmlog;					 // Log for rejected requests and termination
	
    /** 
     * Constructs an ResourceController.
     * @param maxthreadcount maximum Threads allowed in this ThreadGroup
     * @param maxgroupcount maximum ThreadGroups allowed in this ThreadGroup
     * @param rfmlog log for rejected requests and termination
     * @exception	RemoteException is thrown for remote communications failures
     */
    public ResourceControllerImpl(int maxthreadcount, int maxgroupcount,Log rfmlog) throws RemoteException
    {
		this.maxthreadcount = maxthreadcount;
		this.maxgroupcount = maxgroupcount;
		this.rfmlog = rfmlog;

		// Create a ThreadGroup to contain all created Threads and ThreadGroups
		resourceGroup = new ThreadGroup("resourceControllerGroup");
    }

    /** 
     * Construct an ResourceControllerImpl with maximum limit on Threads
     * @param maxthreadcount maximum Threads allowed in this ThreadGroup
     * @param rfmlog log for rejected requests and termination
     * @exception                RemoteException is thrown for remote communications failures
     */
    public ResourceControllerImpl(int maxthreadcount, Log rfmlog) throws RemoteException
    {
    	this(maxthreadcount,DEFAULTMAXGROUPS,rfmlog);
    }

    /** 
     * Construct a ResourceControllerImpl with no maximum limits on number of threads or
     * number of threadgroups.
     * @param rfmlog log for rejected requests and termination
     * @exception                RemoteException is thrown for remote communications failures
     */
    public ResourceControllerImpl(Log rfmlog) throws RemoteException
    {
    	this(DEFAULTMAXTHREADS,DEFAULTMAXGROUPS,rfmlog);
    }
    
    /** Terminates ResourceController including its ThreadGroup and all ThreadGroups gotten
     * from it. 
     * @exception                RemoteException is thrown for remote communications failures
     */
	public synchronized void terminate() throws RemoteException
	{
		// Only the first call does any work. isTerminating is never cleared, so a terminated
		// controller stays refusing for good.
		if ( !isTerminating )
		{
			isTerminating = true;
			
			// Log failures are ignored so that an unreachable log cannot stop termination.
			try{ rfmlog.write("ResourceController: Terminating shared factory resources"); } catch (RemoteException re){}

			// From here on, the setters no longer change the limits, because they check
			// isTerminating.
			maxthreadcount = 0;
			maxgroupcount = 0;
			try{ rfmlog.write("ResourceController: Terminating shared factory thread group"); } catch (RemoteException re){}	

			// Unconditionally stop anything in this ThreadGroup and destroy it. stop is
			// asynchronous, so the groups become daemon groups: one whose threads have not died
			// yet destroys itself when they have.
			ThreadGroup[] groups = new ThreadGroup[resourceGroup.activeGroupCount()];
			// The recursive enumerate includes nested groups. The array size is only an estimate,
			// so slots can stay null, which the loop skips.
			resourceGroup.enumerate(groups, true);
			for (int i = 0; i < groups.length; i++)
				if (groups[i] != null) groups[i].setDaemon(true);
			resourceGroup.setDaemon(true);
			resourceGroup.stop();
			// destroy throws while threads are still alive or if the group is already gone. The
			// daemon flag set above handles the first case.
			try { resourceGroup.destroy(); } catch (IllegalThreadStateException e) {}
			// Every create method checks isTerminating before it touches resourceGroup, so the
			// null is never dereferenced.
			resourceGroup=null;		
		}
	}

    /** Creates a ThreadGroup within the ResourceController's ThreadGroup.
     * @param           name name of ThreadGroup to create 
     * @return          a new ThreadGroup or null if an error has occurred
     * @exception       RemoteException is thrown for remote communications failures
     */
	public synchronized ThreadGroup createThreadGroup(String name) throws RemoteException
	{
		return(createThreadGroup(this.resourceGroup,name));
	}

    /** Creates a ThreadGroup gotten from ResourceController's ThreadGroup.
     * @param           parent        the parent ThreadGroup
     * @param           name        name of ThreadGroup to create 
     * @return          a new ThreadGroup or null if an error has occurred
     */
	public synchronized ThreadGroup createThreadGroup(ThreadGroup parent,String name)
	{
        ThreadGroup threadGroup = null;

		// After termination this returns null without logging anything.
		if ( isTerminating == false )
		{
			// Check for too many thread groups
			if ( maxgroupcount == INFINITETHREADGROUPS || resourceGroup.activeGroupCount() < maxgroupcount )
			{
				// Can parent ThreadGroup actually be contained in ResourceController's ThreadGroup?
				if (this.resourceGroup.parentOf(parent) == true)
				{
					try{threadGroup = new ThreadGroup(parent,name);}catch(NullPointerException e) { }										
				}
				else
				{
					try{ rfmlog.write("ResourceController: rejected request to create threadgroup "+name+ " because parent "+parent+" is not a child of shared factory thread group"); } catch (RemoteException re){}
				}
			}
			else
			{
				try{ rfmlog.write("ResourceController: rejected request to create threadgroup "+name+ " to avoid exceeding maximum number of threadgroups ("+maxgroupcount+")"); } catch (RemoteException re){}					
			}
		}


			
		return(threadGroup);
	}
	
    /** Defines the maximum allowable ThreadGroups contained in the ResourceController's ThreadGroup.
     * If this maximum is exceeded, subsequent attempts to create ThreadGroups will fail.
     * @param       maxgroupcount        max allowable ThreadGroups
     */
	public synchronized void setMaxThreadGroups(int maxgroupcount)
	{
		if ( isTerminating == false )
		{
			// No range check is made. A value such as -2 is not treated as unlimited: no count is
			// below it, so every request is refused.
			this.maxgroupcount = maxgroupcount;
		}
	}

    /** Creates a Thread within the ResourceController's ThreadGroup.
     * @return       a new, not yet started Thread or null if an error has occurred
     */
	public synchronized Thread createThread()
	{
		// A null group means resourceGroup. A null target gives a thread whose run does nothing.
		return(createThread(null,null,null));
	}

    /** Creates a Thread within the ResourceController's ThreadGroup.
     * @param        target the object whose run() method is invoked when new thread is started
     * @return       a new, not yet started Thread or null if an error has occurred
     */	
	public synchronized Thread createThread(Runnable target)
	{
		return(createThread(null,target,null));
	}


    /** Creates a Thread gotten from a ThreadGroup gotten from the ResourceController's ThreadGroup 
     * thread group.
     * @param        group thread group in which this thread will be created
     * @param        target the object whose run() method is invoked when new thread is started
     * @return       a new, not yet started Thread or null if an error has occurred
     */		
	public synchronized Thread createThread(ThreadGroup group, Runnable target)
	{
		return(createThread(group,target,null));		
	}
	
    /** Creates a Thread within the ResourceController's ThreadGroup
     * @param           name name of new Thread
     * @return          a new, not yet started Thread or null if an error has occurred
     */
	public synchronized Thread createThread(String name)
	{
		return(createThread(null,null,name));
	}

    /** Creates a Thread gotten from a ThreadGroup gotten from the ResourceController's ThreadGroup.
     * @param        group thread group in which this thread will be created
     * @param        name name of new Thread
     * @return       a new, not yet started Thread or null if an error has occurred
     */
	public synchronized Thread createThread(ThreadGroup group, String name)
	{
		return(createThread(group,null,name));
	}

    /** Creates a Thread within the ResourceController's ThreadGroup.
     * @param        target the object whose run() method is invoked when new thread is started
     * @param        name name of new Thread
     * @return       a new, not yet started Thread or null if an error has occurred
     */		
	public synchronized Thread createThread(Runnable target, String name)
	{
		return(createThread(null,target,name));
	}
	
    /** Creates a Thread gotten from a ThreadGroup gotten from the ResourceController's ThreadGroup.
    * thread group.
    * @param        group thread group in which this thread will be created
    * @param        target the object whose run() method is invoked when new thread is started
    * @param        name name of new Thread
    * @return       a new, not yet started Thread or null if an error has occurred
    */		
	public synchronized Thread createThread(ThreadGroup group, Runnable target, String name)
	{
        Thread thread = null;

		if ( !isTerminating )
		{
			// Active thread count for ResourceController's ThreadGroup is less than the allowable limit?
			if ( maxthreadcount == INFINITETHREADS || resourceGroup.activeCount() < maxthreadcount )
			{
				ThreadGroup threadGroup;

				// Use given ThreadGroup if not null, otherwise just use ResourceController's ThreadGroup.
				threadGroup = (group == null?this.resourceGroup:group);

				// Can given parent ThreadGroup actually be contained in ResourceController's ThreadGroup?
				if (this.resourceGroup.parentOf(threadGroup) == true)
				{
					// Thread takes no null name; without one it makes its own.
					thread = (name == null ? new Thread(threadGroup, target) : new Thread(threadGroup, target, name));
				}
				else
				{
					try{ rfmlog.write("ResourceController: rejected request to create thread "+name+" because parent "+threadGroup+" is not a child of shared factory thread group"); } catch (RemoteException re){}											
				}
			}
			else
			{
				try{ rfmlog.write("ResourceController: rejected request to create thread "+name+ " to avoid exceeding maximum number of threads ("+maxthreadcount+")"); } catch (RemoteException re){}					
			}
		}
        return(thread);
	}

    /** Defines the maximum allowable Threads contained in the ResourceController's ThreadGroup.
     * If this maximum is exceeded, subsequent attempts to create Threads will fail.
     * @param        maxthreadcount        max allowable Threads
     */
	public synchronized void setMaxThreads(int maxthreadcount)
	{
		if ( !isTerminating )
		{
			// Same rule as setMaxThreadGroups: -1 means unlimited, and any other negative value
			// refuses every request.
			this.maxthreadcount = maxthreadcount;
		}
	}
}
