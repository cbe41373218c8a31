/*
 * Thrown when the version line or an entry line cannot be parsed.
 */
package informix.multitier.admintool;

public class ConfigFileSyntaxException extends Exception
{

	public ConfigFileSyntaxException()
	{
	}
	
	public ConfigFileSyntaxException(String s)
	{
		super(s);
	}
}
