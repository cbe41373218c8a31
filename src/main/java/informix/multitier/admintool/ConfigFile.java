package informix.multitier.admintool;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.StringTokenizer;

/**
 * Reads and writes a configuration file: a version line followed by one factory per line, each
 * optionally preceded by '#' comment lines.
 */
public class ConfigFile
{

	File configFile = null;
	RandomAccessFile randomAccessFile = null;
	ConfigTable configTable = new ConfigTable();
	String ver = "1.0";
	
	public String getConfigFileName()
	{
		return(configFile.getPath());
	}
	
	public ConfigTable getConfigTable()
	{
		return(configTable);
	}
	
	public void setConfigFileName(String s)
	{
		configFile = new File(s);
	}
	
	/**
	 * Stores a clone, so later changes to the caller's table do not reach this file.
	 */
	public void setConfigTable(ConfigTable configTable)
	{
		ConfigTable copy = (ConfigTable)configTable.clone();
		this.configTable.clear();
		this.configTable = copy;
	}
	
	/**
	 * Skips lines that are blank or whitespace-only; returns null at end of file.
	 */
	public String readLine()
		throws IOException
	{
		String s;
		do
		{
			s = randomAccessFile.readLine();
			if(s == null)
				break;
		} while(new StringTokenizer(s).countTokens() == 0);
		return(s);
	}
	
	public void writeLine(String s)
		throws IOException
	{
		if(s != null)
			randomAccessFile.writeBytes(s);
	}
	
	public void readVersion()
		throws IOException, ConfigFileSyntaxException
	{
		// The version must be the first non-blank line of the file.
		randomAccessFile.seek(0L);
		String s = readLine();
		if(s == null)
			throw new ConfigFileSyntaxException("Invalid Configuration File Syntax");
		StringTokenizer stringtokenizer = new StringTokenizer(s);
		// Exactly two tokens, e.g. "@OA_AT_VERSION 1.0"; ver keeps its default when the file is
		// not read.
		if(stringtokenizer.countTokens() != 2)
			throw new ConfigFileSyntaxException("Version string syntax Error");
		String s1 = stringtokenizer.nextToken();
		if(!s1.equals("@OA_AT_VERSION"))
		{
			throw new ConfigFileSyntaxException("Version string syntax Error");
		} else
		{
			ver = stringtokenizer.nextToken();
			return;
		}
	}
	
	public void writeVersion()
		throws IOException
	{
		randomAccessFile.seek(0L);
		writeLine("@OA_AT_VERSION " + "	" + ver + "\n");
	}
	
	/**
	 * Splits on '#' and ends each piece with a newline, e.g. "#a#b" becomes "a\nb\n".
	 */
	public String filterCommentSyntax(String s)
	{
		if(s == null)
			return(null);
		String s1 = new String();
		StringTokenizer stringtokenizer = new StringTokenizer(s,"#");
		for(; stringtokenizer.hasMoreTokens(); s1 = s1 + "\n")
		{
			String s2 = stringtokenizer.nextToken();
			s1 = s1 + s2;
		}

		return(s1);
	}
	
	/**
	 * Prefixes each line with '#', e.g. "a\nb" becomes "#a\n#b\n"; blank lines are dropped.
	 */
	public String addCommentSyntax(String s)
	{
		if(s == null)
			return(null);
		String s1 = new String();
		StringTokenizer stringtokenizer = new StringTokenizer(s,"\n\r");
		for(; stringtokenizer.hasMoreTokens(); s1 = s1 + "\n")
		{
			String s2 = stringtokenizer.nextToken();
			s1 = s1 + "#";
			s1 = s1 + s2;
		}

		return(s1);
	}
	
	/**
	 * Throws on an empty string; readLine never returns one, but it can return a
	 * whitespace-only-led line.
	 */
	public boolean commentedLine(String s)
	{
		if(s.charAt(0) == '#')
			return(true);
		return(false);
	}
	
	public void load(File file)
		throws IOException, ConfigFileSyntaxException, FactoryManagerException
	{
		configFile = new File(file.getPath());
		if(!configFile.exists())
			throw new FactoryManagerException("ConfigFile : " + configFile + " does not exist!");
		randomAccessFile = new RandomAccessFile(configFile,"r");
		try {
		randomAccessFile.seek(0L);
		Object obj = null;
		String s = new String();
		readVersion();
		String s1;
		// Comment lines collect in s until the next entry line, which takes them as its comments.
		while((s1 = readLine()) != null)
			if(commentedLine(s1))
			{
				String s2 = s1;
				// Each comment line loses its leading '#' and gets back the line end that
				// readLine strips, so a '#' inside the text stays.
				s = s + s2.substring(1) + "\n";
			} else
			{
				ConfigObject configobject = new ConfigObject();
				configobject.setComments(s);
				configobject.lineToObject(s1);
				configTable.addConfigObject(configobject);
				s = new String();
			}
		} finally {
		randomAccessFile.close();
		randomAccessFile = null;
		}
	}
	
	public void save()
		throws IOException
	{
		// The delete is permitted for this path only and the permission is cleared straight after.
		AdminTool.adminToolSecurityManager.allowThisFile(configFile.getPath());
		// Deleted first so that a shorter rewrite leaves no old bytes at the end of the file.
		configFile.delete();
		AdminTool.adminToolSecurityManager.allowThisFile(null);
		randomAccessFile = new RandomAccessFile(configFile,"rw");
		try {
		randomAccessFile.seek(0L);
		writeVersion();
		// Hashtable order is unspecified, so the saved entries may not keep their original order.
		Enumeration enumeration = configTable.elements();
		while(enumeration.hasMoreElements()) 
		{
			ConfigObject configobject = (ConfigObject)enumeration.nextElement();
			writeLine(addCommentSyntax(configobject.getComments()));
			writeLine(configobject.objectToLine());
		}
		} finally {
		randomAccessFile.close();
		randomAccessFile = null;
		}
	}
	
	public void saveAs(File file)
		throws IOException, ConfigFileSyntaxException
	{
		configFile = new File(file.getPath());
		save();
	}
	
	public Enumeration enumerateConfigObjects()
	{
		return(configTable.elements());
	}
	
	public void addConfigObject(ConfigObject configobject)
		throws FactoryManagerException
	{
		if(configTable.containsKey(configobject.getFactoryName()))
		{
			Console.printStatus("Config Object already exists!");
			throw new FactoryManagerException("Config Object already exists!");
		}
		configTable.put(configobject.getFactoryName(),configobject);
	}
	
	public void deleteConfigObject(ConfigObject configobject)
	{
		configTable.remove(configobject.getFactoryName());
	}
	
	public void updateConfigObject(ConfigObject configobject)
	{
		configTable.remove(configobject.getFactoryName());
		configTable.put(configobject.getFactoryName(),configobject);
	}
	
	public Object clone()
	{
		ConfigFile configfile = new ConfigFile();
		configfile.configTable = (ConfigTable)configTable.clone();
		configfile.configFile = new File(configFile.getPath());
		configfile.randomAccessFile = null;
		configfile.ver = ver;
		return(configfile);
	}
	
	public void print()
	{
		Console.print("@OA_AT_VERSION " + "	" + ver);
		Enumeration enumeration = configTable.elements();
		while(enumeration.hasMoreElements()) 
		{
			ConfigObject configobject = (ConfigObject)enumeration.nextElement();
			Console.print(configobject.getComments());
			Console.print(configobject.objectToLine());
		}
	}
	
	public static void main(String args[])
	{
		ConfigFile configfile = new ConfigFile();
		File file = null;
		if(args.length == 1)
			file = new File(args[0]);
		try
		{
			configfile.load(file);
			configfile.print();
			configfile.saveAs(new File("C:\\temp\\saveconfig.txt"));
		}
		catch(Exception exception)
		{
			Console.printException(exception);
		}
	}
}
