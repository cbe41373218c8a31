/*
 * Holds one factory entry: a name, a class, whitespace-separated arguments and the comment text
 * that came before it in the file. lineToObject and objectToLine convert to and from a
 * tab-separated line, and validateConfigObject checks that the name and class are single non-empty
 * tokens. Setters and lineToObject set a modified flag, which clone and resetModified clear.
 */
package informix.multitier.admintool;

import java.util.StringTokenizer;

public class ConfigObject
{
	private String factoryName;
	private String factoryClass;
	/**
	 * Never null: it starts empty, and setFactoryArgs(null) resets it to empty.
	 */
	private String factoryArgs[];
	private String comments;
	
	public ConfigObject()
	{
		factoryArgs = new String[0];
	}
	private boolean bModified = false;
	
	public Object clone()
	{
		ConfigObject configobject = new ConfigObject();
		configobject.factoryName = factoryName;
		configobject.factoryClass = factoryClass;
		configobject.comments = comments;
		if(factoryArgs != null)
		{
			configobject.factoryArgs = new String[factoryArgs.length];
			for(int i = 0; i < factoryArgs.length; i++)
				configobject.factoryArgs[i] = factoryArgs[i];

		}
		configobject.bModified = false;
		return(configobject);
	}
	
	public boolean modified()
	{
		return(bModified);
	}
	
	private void setModified()
	{
		bModified = true;
	}
	
	public void resetModified()
	{
		bModified = false;
	}
	
	public void setFactoryName(String name)
	{
		factoryName = name;
		setModified();
	}
	
	public void setFactoryClass(String className)
	{
		factoryClass = className;
		setModified();
	}
	
	/**
	 * Splits on whitespace, so "a  b" gives [a, b]. A null argument empties the array but returns
	 * before the modified flag is set.
	 */
	public void setFactoryArgs(String parms)
	{
		if(parms == null)
		{
			factoryArgs = new String[0];
			return;
		}
		StringTokenizer stringtokenizer = new StringTokenizer(parms);
		int i = stringtokenizer.countTokens();
		factoryArgs = new String[i];
		for(int j = 0; j < i; j++)
			factoryArgs[j] = stringtokenizer.nextToken();

		setModified();
	}
	
	public void setComments(String comments)
	{
		this.comments = comments;
		setModified();
	}
	
	public String getFactoryName()
	{
		return(factoryName);
	}
	
	public String getFactoryClass()
	{
		return(factoryClass);
	}
	
	/**
	 * Returns the internal array itself; changing its elements does not set the modified flag.
	 */
	public String[] getFactoryArgs()
	{
		return(factoryArgs);
	}
	
	/**
	 * Each argument is followed by one space, as in "a b ". With no arguments the result is null,
	 * not an empty string.
	 */
	public String getFactoryArgsString()
	{
		String args = null;
		for(int i = 0; i < factoryArgs.length; i++)
			if(args == null)
				args = factoryArgs[i] + " ";
			else
				args = args + factoryArgs[i] + " ";

		return(args);
	}
	
	public String getComments()
	{
		return(comments);
	}
	
	/**
	 * "F com.x.C 1 2" gives name F, class com.x.C and args [1, 2]. Fewer than two tokens throws,
	 * and comments are left untouched.
	 */
	public void lineToObject(String line)
		throws ConfigFileSyntaxException
	{
		StringTokenizer stringtokenizer = new StringTokenizer(line);
		int i = stringtokenizer.countTokens();
		if(i < 2)
			throw new ConfigFileSyntaxException("syntax error at line ");
		factoryName = stringtokenizer.nextToken();
		factoryClass = stringtokenizer.nextToken();
		factoryArgs = new String[i - 2];
		for(int j = 2; j < i; j++)
			factoryArgs[j - 2] = stringtokenizer.nextToken();

		setModified();
	}
	
	/**
	 * Fields are joined by tabs, with a tab after the last field and then a line break, so name F,
	 * class C and args [1] give F, tab, C, tab, 1, tab, newline.
	 */
	public String objectToLine()
	{
		String line = factoryName + "	" + factoryClass + "	";
		for(int i = 0; i < factoryArgs.length; i++)
			line = line.concat(factoryArgs[i] + "	");

		return(line.concat("\n"));
	}
	
	/**
	 * Blanks and tabs are rejected because lineToObject splits on whitespace, so such a name would
	 * reload as several tokens.
	 */
	public void validateToken(String token)
		throws FactoryManagerException
	{
		if(token == null || token.length() == 0)
			throw new FactoryManagerException(": null");
		if(token.indexOf(' ') != -1 || token.indexOf('\t') != -1)
			throw new FactoryManagerException(": contain blanks or tabs");
		else
			return;
	}
	
	public void validateConfigObject()
		throws FactoryManagerException
	{
		try
		{
			validateToken(factoryName);
		}
		catch(Exception exception)
		{
			throw new FactoryManagerException("Invalid Factory Name :" + exception.getMessage());
		}
		try
		{
			validateToken(factoryClass);
		} catch(Exception exception1)
		{
			throw new FactoryManagerException("Invalid Factory Class : " + exception1.getMessage());
		}
	}
	
	public void print()
	{
		Console.print("FactoryName " + factoryName);
		Console.print("FactoryClass " + factoryClass);
		String args = null;
		for(int i = 0; i < factoryArgs.length; i++)
			if(args == null)
				args = factoryArgs[i];
			else
				args = args + factoryArgs[i];

		Console.print("FactoryParms " + args);
		Console.print("Comments " + comments);
	}
	
	public static void main(String args[])
	{
		ConfigObject configobject = new ConfigObject();
		configobject.setFactoryName("xxxxxxxx");
		configobject.setFactoryClass("yyyyyyy");
		configobject.setFactoryArgs("zzzz cccc");
		configobject.setComments("######");
		ConfigObject configobject1 = (ConfigObject)configobject.clone();
		configobject.print();
		configobject1.print();
	}
}
