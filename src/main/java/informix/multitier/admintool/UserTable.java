package informix.multitier.admintool;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class extends a Hashtable to maintain a hashtable of UserObjects.
 */
public class UserTable extends Hashtable
{

    /**
     * initializes the default size of the hashtable
     */
    public UserTable()
    {
        // Ten is only the starting capacity; the table still grows as users are added.
        super(10);
    }

    /**
     * This flag is set by every add, update and delete, including deletes of missing keys, and is
     * cleared only by resetModified. Hashtable's own put and remove leave it unchanged.
     */
    boolean bModified = false;

    public boolean modified() { return bModified; }
    private void setModified() { bModified = true; }
    public void resetModified() { bModified = false; }

    /**
     * Returns a userObject contained in the UserTable whose username is defined by name
     *
     * @param name
     *
     * @see informix.multitier.admintool.UserObject
     *
     * @return a UserObject
     */
    public UserObject getUserObject( String name )
    {
        // Returns null when the name has no entry.
        return (UserObject) get(name);
    }


    /**
     * This method adds a UserObject to a UserTable
     *
     * @param uo UserObject that needs to be added to a UserTable
     *
     * @see informix.multitier.admintool.UserObject
     *
     * @exception informix.multitier.admintool.FactoryManagerException If the username already exists
     */
    public void addUserObject( UserObject uo) throws FactoryManagerException
    {
        // Users are keyed by username, so names must be unique; a null username makes Hashtable
        // throw NullPointerException.
        if(containsKey(uo.getUsername()) == false)
        {
            put(uo.getUsername() , uo);
            setModified();
        }
        else
        {
            throw new FactoryManagerException(uo.getUsername() + " Already Exists ");
        }
    }

    /**
     * This method updates the UserObject in UserTable
     *
     * @param uo UserObject that needs to be updated in the UserTable
     *
     * @see informix.multitier.admintool.UserObject
     */
    public void updateUserObject( UserObject uo )
    {
        // An update adds the user if the name was not present; it never throws for a missing user.
        remove(uo.getUsername());
        put(uo.getUsername(), uo);
        setModified();
    }

    /**
     * This method deletes the UserObject in UserTable
     *
     * @param uo UserObject that needs to be deleted in the UserTable
     *
     * @see informix.multitier.admintool.UserObject
     */
    public void deleteUserObject( UserObject uo )
    {
        remove(uo.getUsername());
        setModified();
    }

    /**
     * This method deletes the UserObject in UserTable based on the username
     *
     * @param username whose object needs to  be deleted in the UserTable
     *
     */
    public void deleteUserObject( String username )
    {
        remove(username);
        setModified();
    }

    /**
     * This method returns an array of usernames contained in the UserTable
     *
     * @see informix.multitier.admintool.UserObject
     *
     * @return an array of usernames
     */
    public String[] listUsernames()
    {
        // The array is sized from size() and filled while enumerating the values, so the table
        // must not change during the call. The order follows the hash order, not insertion order.
        String[] names = new String[size()];
        Enumeration elements = elements();
        int counter = 0;

        while(elements.hasMoreElements())
        {
            names[counter++] = ((UserObject)elements.nextElement()).getUsername();
        }
        return names;
    }

    /**
     *  Returns the cloned copy of the UserTable
     *
     * @return a cloned copy of the UserTable
     */
    public Object clone()
    {
        // Each user is copied before it is added, so the clone shares no UserObject with this
        // table. The clone starts with the modified flag true, because addUserObject sets it.
        UserTable cloned = new UserTable();

        try
        {
            Enumeration elements = elements();

            while(elements.hasMoreElements())
            {
                UserObject uo = (UserObject)elements.nextElement();
                cloned.addUserObject((UserObject)uo.clone());
            }
        }
        catch (Exception e)
        {
            // If one add fails, the remaining users are not copied and a partial table is
            // returned.
            Console.printException(e);
        }
        return cloned;
    }


    /**
     *  This method prints the contents of the UserTable to the console
     */
    public void print()
    {
        Enumeration elements = elements();

        while(elements.hasMoreElements())
        {
            UserObject uo = (UserObject)elements.nextElement();
            uo.print();
        }
    }

    public static void main(String arg[])
    {
        Console.print("UserTable");
	        UserTable ut = new UserTable();
	try
	{
        	for(int i = 0; i < 2; ++i)
            	{
                	UserObject uo = new UserObject();
	                uo.setUsername("UserObject " + i);
        	        uo.setPassword("yyyyyyy");
                	ut.addUserObject(uo);
            	}
	}
	catch(Exception e)
	{
		Console.printException(e);
	}

	        UserTable ut1 = (UserTable)ut.clone();
        	ut.print();
	        ut1.print();
    }
}
