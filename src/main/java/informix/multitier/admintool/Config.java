/*
 * Declares the factory-manager configuration calls: listing factory names and their configuration,
 * configuring from a SetupObject, and reconfiguring. Each of them can throw
 * FactoryManagerException.
 */
package informix.multitier.admintool;

public interface Config
{
    public String[] listFactories() throws FactoryManagerException;
    public String[] listFactoriesConfiguration(String factoryNames[])
    throws FactoryManagerException;
    public void configureFactoryManager(SetupObject setupObject)
    throws FactoryManagerException;
    public void reconfigureFactoryManager() throws FactoryManagerException;
}
