package informix.multitier.admintool;

/**
 * This interface contains methods that manipulate the user profiles in a remote
 * factory manager server
 */
public interface Users
{

    /**
     * This method returns the list of users from the server
     *
     * @see informix.multitier.admintool.UserTable
     *
     * @return an UserTable with a list of UserObjects
     */
    public UserTable listUserProfile() throws FactoryManagerException;

    /**
     * This method adds a user to the list of users
     *
     * @param uo a user object
     *
     * @see informix.multitier.admintool.UserObject
     */
    public void addUserProfile( UserObject uo ) throws FactoryManagerException;

    /**
     * This method deletes a user from the list of users
     *
     * @param uo a user object
     *
     * @see informix.multitier.admintool.UserObject
     */
    public void deleteUserProfile( UserObject uo ) throws FactoryManagerException;

    /**
     * This method updates a user profile in the server
     *
     * @param uo a user object
     * 
     * @see informix.multitier.admintool.UserObject
     */
    public void updateUserProfile( UserObject uo ) throws FactoryManagerException;
}
