/*
 * Loads and saves a text file of factory entries held in a ConfigTable keyed by factory name. The
 * first non-blank line must be @OA_AT_VERSION followed by one version token. After it, lines
 * starting with '#' are comments that attach to the next entry line, and ConfigObject.lineToObject
 * parses each entry line. load opens the file read-only and save deletes and rewrites it; both
 * close the RandomAccessFile and null the field in a finally block.
 */
package informix.multitier.admintool;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.StringTokenizer;

public class ConfigFile
{

	File configFile = null;
	/**
	 * Open only during load or save; readLine, writeLine and the version methods need it non-null.
	 */
	RandomAccessFile randomAccessFile = null;
	ConfigTable configTable = new ConfigTable();
	/**
	 * Version token that save writes back; readVersion replaces it with the file's own value.
	 */
	String ver = "1.0";
	
	public String getConfigFileName()
	{
		return(configFile.getPath());
	}
	
	public ConfigTable getConfigTable()
	{
		return(configTable);
	}
	
	public void setConfigFileName(String name)
	{
		configFile = new File(name);
	}
	
	/**
	 * Stores a deep copy, so later edits to the caller's table do not reach this file. The old
	 * table is cleared before being dropped, which also empties it for anyone still holding it,
	 * such as an earlier getConfigTable caller.
	 */
	public void setConfigTable(ConfigTable configTable)
	{
		ConfigTable copy = (ConfigTable)configTable.clone();
		this.configTable.clear();
		this.configTable = copy;
	}
	
	/**
	 * Returns the next line with at least one non-whitespace token, or null at end of file;
	 * RandomAccessFile.readLine has already removed the line terminator. Blank lines never come
	 * back, so callers can read charAt(0).
	 */
	public String readLine()
		throws IOException
	{
		String line;
		do
		{
			line = randomAccessFile.readLine();
			if(line == null)
				break;
		} while(new StringTokenizer(line).countTokens() == 0);
		return(line);
	}
	
	public void writeLine(String line)
		throws IOException
	{
		if(line != null)
			randomAccessFile.writeBytes(line);
	}
	
	public void readVersion()
		throws IOException, ConfigFileSyntaxException
	{
		randomAccessFile.seek(0L);
		String line = readLine();
		if(line == null)
			throw new ConfigFileSyntaxException("Invalid Configuration File Syntax");
		StringTokenizer stringtokenizer = new StringTokenizer(line);
		if(stringtokenizer.countTokens() != 2)
			throw new ConfigFileSyntaxException("Version string syntax Error");
		String keyword = stringtokenizer.nextToken();
		if(!keyword.equals("@OA_AT_VERSION"))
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
	
	public String filterCommentSyntax(String comments)
	{
		if(comments == null)
			return(null);
		String text = new String();
		StringTokenizer stringtokenizer = new StringTokenizer(comments,"#");
		for(; stringtokenizer.hasMoreTokens(); text = text + "\n")
		{
			String line = stringtokenizer.nextToken();
			text = text + line;
		}

		return(text);
	}
	
	/**
	 * Prefixes each non-empty line with '#' and ends it with a line break; "x", blank line, "y"
	 * gives "#x" and "#y" lines, since StringTokenizer skips empty tokens. An empty string gives
	 * an empty string, which writeLine writes as nothing.
	 */
	public String addCommentSyntax(String text)
	{
		if(text == null)
			return(null);
		String comments = new String();
		StringTokenizer stringtokenizer = new StringTokenizer(text,"\n\r");
		for(; stringtokenizer.hasMoreTokens(); comments = comments + "\n")
		{
			String line = stringtokenizer.nextToken();
			comments = comments + "#";
			comments = comments + line;
		}

		return(comments);
	}
	
	/**
	 * Only a '#' in the very first column counts, so "  #note" is parsed as an entry line.
	 */
	public boolean commentedLine(String line)
	{
		if(line.charAt(0) == '#')
			return(true);
		return(false);
	}
	
	/**
	 * Adds to the existing table rather than replacing it, so an entry whose name is already
	 * present makes addConfigObject throw. A missing file throws FactoryManagerException before
	 * anything is opened.
	 */
	public void load(File file)
		throws IOException, ConfigFileSyntaxException, FactoryManagerException
	{
		configFile = new File(file.getPath());
		if(!configFile.exists())
			throw new FactoryManagerException("ConfigFile : " + configFile + " does not exist!");
		randomAccessFile = new RandomAccessFile(configFile,"r");
		try {
		randomAccessFile.seek(0L);
		String comments = new String();
		readVersion();
		String line;
		// Comment lines collect in comments until the next entry line, which takes them.
		while((line = readLine()) != null)
			if(commentedLine(line))
			{
				// Each comment line loses its leading '#' and gets back the line end that
				// readLine strips, so a '#' inside the text stays.
				comments = comments + line.substring(1) + "\n";
			} else
			{
				ConfigObject configobject = new ConfigObject();
				configobject.setComments(comments);
				configobject.lineToObject(line);
				configTable.addConfigObject(configobject);
				comments = new String();
			}
		} finally {
		randomAccessFile.close();
		randomAccessFile = null;
		}
	}
	
	public void save()
		throws IOException
	{
		// The security manager allows this one path only for the delete and is reset with null
		// afterwards. Deleting first matters because opening an existing file in "rw" mode does
		// not truncate it, and a shorter save would leave old bytes at the end.
		AdminTool.adminToolSecurityManager.allowThisFile(configFile.getPath());
		configFile.delete();
		AdminTool.adminToolSecurityManager.allowThisFile(null);
		randomAccessFile = new RandomAccessFile(configFile,"rw");
		try {
		randomAccessFile.seek(0L);
		writeVersion();
		// Each entry's comments are written just before its line, so they attach to it again on
		// the next load; entries come out in Hashtable order, not the order they were read.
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
	
	/**
	 * Deep-copies the table; configFile must already be set, since its path is copied.
	 */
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
