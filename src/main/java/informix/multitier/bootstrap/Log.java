package informix.multitier.bootstrap;

import informix.multitier.util.RemoteObservable;

import java.rmi.RemoteException;

/**
  * The Log class defines an interface that, if implemented, will provide
  * an implementation of a procedure to log messages to some console, file
  * or terminal output ...
  *
  * 
  * @see         LogImpl
  */
public
interface Log extends RemoteObservable {
    /**
     * Remote call, so a transport failure reaches the caller as a RemoteException.
     */
    void write(String message) throws RemoteException;
}
