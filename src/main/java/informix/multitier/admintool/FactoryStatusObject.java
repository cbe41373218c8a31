/*
 * Holds the name, configuration text and state text of one factory as plain strings. clone gives a
 * new object with the same three references. listFactoriesStatus in GraphicUI sets only the name
 * and configuration, so the state stays null there.
 */
package informix.multitier.admintool;

public class FactoryStatusObject
{
	String factoryName=null;
	String factoryConfig=null;
	String factoryState=null;

  public Object clone()
  {
    FactoryStatusObject info=new FactoryStatusObject();
    info.factoryName=factoryName;
    info.factoryConfig=factoryConfig;
    info.factoryState=factoryState;
    return info;
	}

	public String getFactoryName()
	{
		return factoryName;
	}
	public String getFactoryConfig()
	{
		return factoryConfig;
	}
	public String getFactoryState()
	{
		return factoryState;
	}

	public void setFactoryName(String name)
	{
		factoryName=name;
	}
	public void setFactoryConfig(String config)
	{
		factoryConfig=config;
	}
	public void setFactoryState(String state)
	{
		factoryState=state;
	}

}
