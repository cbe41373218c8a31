/*
 * Keeps ConfigObject entries in a Hashtable keyed by factory name, with a modified flag set by its
 * own add, update and delete methods. Calls through the inherited put or remove leave the flag
 * unchanged. The list methods and clone walk the entries in Hashtable order.
 */
package informix.multitier.admintool;

import java.util.Enumeration;
import java.util.Hashtable;

public class ConfigTable extends Hashtable
{

	public ConfigTable()
	{
		super(10);
	}
	
	boolean bModified = false;
	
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
	
	public ConfigObject getConfigObject(String factoryName)
	{
		return((ConfigObject)get(factoryName));
	}
	
	/**
	 * A duplicate name throws instead of overwriting the existing entry.
	 */
	public void addConfigObject(ConfigObject configobject)
		throws FactoryManagerException
	{
	   
		if(!containsKey(configobject.getFactoryName()))
		{
			put(configobject.getFactoryName(), configobject);
			setModified();
		} 
		else
		{
			throw new FactoryManagerException(configobject.getFactoryName()+" Already exists in the file");
	  }
		
	}
	
	/**
	 * Replaces any entry with the same name, or adds one if there is none.
	 */
	public void updateConfigObject(ConfigObject configobject)
	{
		remove(configobject.getFactoryName());
		put(configobject.getFactoryName(),configobject);
		setModified();
	}
	
	public void deleteConfigObject(ConfigObject configobject)
	{
		remove(configobject.getFactoryName());
		setModified();
	}
	
	public void deleteConfigObject(String factoryName)
	{
		remove(factoryName);
		setModified();
	}
	
	/**
	 * Sized from size() and filled in enumeration order, which need not match the order entries
	 * were added.
	 */
	public String[] listFactoryNames()
	{
		String names[] = new String[size()];
		int i = 0;
		Enumeration enumeration = elements();
		for(; enumeration.hasMoreElements(); i++)
			names[i] = ((ConfigObject)enumeration.nextElement()).getFactoryName();
		
		return(names);
	}
	
	public String[] listConfig()
	{
		String lines[] = new String[size()];
		int i = 0;
		Enumeration enumeration = elements();
		for(; enumeration.hasMoreElements(); i++)
			lines[i] = ((ConfigObject)enumeration.nextElement()).objectToLine();
		
		return(lines);
	}
	
	/**
	 * Each entry is cloned and added through addConfigObject, so the copy's modified flag is true
	 * whenever it has entries. Any exception is printed, not thrown.
	 */
	public Object clone()
	{
		ConfigTable configtable = new ConfigTable();
		try
		{
			for(Enumeration enumeration = elements(); enumeration.hasMoreElements(); configtable.addConfigObject((ConfigObject)((ConfigObject)enumeration.nextElement()).clone()));
		} catch(Exception exception)
		{
			Console.printException(exception);
		}
		return(configtable);
	}
	
	public void print()
	{
		for(Enumeration enumeration = elements(); enumeration.hasMoreElements(); ((ConfigObject)enumeration.nextElement()).print());
	}
	
	public static void main(String args[])
	{
		Console.print("ConfigTable");
		ConfigTable configtable = new ConfigTable();
		try
		{
			for(int i = 0; i < 2; i++)
			{
				ConfigObject configobject = new ConfigObject();
				configobject.setFactoryName("ConfigObject " + i);
				configobject.setFactoryClass("yyyyyyy");
				configobject.setFactoryArgs("zzzz cccc");
				configobject.setComments("######");
				configtable.addConfigObject(configobject);
			}

		} catch(Exception exception)
		{
			Console.printException(exception);
		}
		ConfigTable configtable1 = (ConfigTable)configtable.clone();
		configtable.print();
		configtable1.print();
	}
}
