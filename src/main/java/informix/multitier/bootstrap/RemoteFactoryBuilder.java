package informix.multitier.bootstrap;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
  * RemoteFactoryBuilder is an interface that all builders
  * of remote factories must adhere to.  This interface
  * specifies the method for building the actual Remote Factory.
  */

public 
interface RemoteFactoryBuilder extends Remote 
{
    /**
      * Builds the actual object, based on the type of factory
      * needed (specified by the string).
      */
    public RemoteFactory 
    createRemoteFactory(String factoryType)
    throws RemoteException, ClassNotFoundException, InstantiationException, IllegalAccessException, NotRemoteFactoryException;

    /**
      * Terminates the builder.
      */
    public void
    terminate()
    throws RemoteException;
}
