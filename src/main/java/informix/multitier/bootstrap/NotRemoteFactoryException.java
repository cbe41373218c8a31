/*
 * Checked exception that RemoteFactoryBuilder.createRemoteFactory declares, with or without a
 * message.
 */
package informix.multitier.bootstrap;

public class NotRemoteFactoryException extends Exception 
{
    public NotRemoteFactoryException()
    { 
        super(); 
    }

    public NotRemoteFactoryException(String s)
    { 
        super(s); 
    }
}
