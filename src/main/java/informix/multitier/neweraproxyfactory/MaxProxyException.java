package informix.multitier.neweraproxyfactory;

/**
  This Exception is thrown when we try to create a new 
  proxy and to many another ones exist.
  */
public class MaxProxyException extends Exception
{
	/**
	 * Thrown when a factory refuses to create another proxy because too many exist.
	 */
	public MaxProxyException()
	{

	}
    public MaxProxyException(String message)
	{
		super(message);
	}
}
