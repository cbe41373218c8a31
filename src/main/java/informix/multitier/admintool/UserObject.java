package informix.multitier.admintool;

/**
 *This class holds the username and password of a user profile.
 * 
 */

public class UserObject
{

   /** The Username of the remote Proxyfactory */
    private String username;

   /** The password of the remote proxyfactory */
    private String password;

   /** The store for retype portion of the password */
    private String retypePassword;


////////////////////////
///////  INIT /////////
///////////////////////


/**
 * Initializes a user object
 */
    public UserObject()
    {
       // All fields start null, so validateUserObject fails until the username and both passwords
       // are set.
       username = null;
       password = null;
       retypePassword = null;
    }


////////////////////////
/////// CLONE ////////
///////////////////////

/**
 * This method clones a user object
 *
 * @return cloned UserObject
 */
    public Object clone()
    {
     UserObject cloned = new UserObject();
        // The fields are Strings, so copying the references is enough for an independent copy.
        cloned.username = username;
        cloned.password = password;
        cloned.retypePassword = retypePassword;

        return cloned;
    }


////////////////////////
///////  PRINT /////////
///////////////////////

/**
 * This method prints the user object for debugging
 */
public void print()
 {
    Console.print("Username : " + username);
    // The password is masked; only whether it is set is shown.
    Console.print("Password : " + (password == null ? null : "********"));
 }


////////////////////////
///////  SET /////////
///////////////////////

/**
 * This method sets the username in a UserObject
 *
 * @param  username
 */
public void setUsername( String username ) { this.username = username; }


/**
 * This method sets the password in a UserObject
 * 
 * @param password
 */
public void setPassword( String password ) { this.password = password; }


/**
 * This method sets the retype password in a UserObject
 *
 * @param retypePassword
 */
public void setRetypePassword( String retypePassword ) { this.retypePassword = retypePassword; }


////////////////////////
///////  GET /////////
///////////////////////

/**
 * This method gets the username from a UserObject
 *
 * @return username
 */
public String getUsername() { return username; }


/**
 * This method gets the password from a UserObject
 *
 * @return password
 */
public String getPassword() { return password; }


/**
 * This method gets the retypePassword from a UserObject
 *
 * @return retypePassword
 */
public String getRetypePassword() { return retypePassword; }




/**
 * This internal method validates a Specific parameter in the UserObject
 *
 * @param token string to be validated
 *
 * @exception informix.multitier.admintool.FactoryManagerException If the parameter does not have a valid value
 */
public void validateToken( String token ) throws FactoryManagerException
{
 String errorString = "";

    if(token == null || token.length() == 0)
    {
       throw new FactoryManagerException(errorString.concat(": null"));
    }
    else
    {
       // Only spaces and tabs are rejected; other whitespace passes.
       if( ( token.indexOf(' ') != -1  )  ||  ( token.indexOf('\t') != -1  )  )
        {
          throw new FactoryManagerException(errorString.concat(": contain blanks or tabs"));
        }
    }
}

/**
 * This method validates a UserObject
 *
 * @exception informix.multitier.admintool.FactoryManagerException if the UserObject contains an a invalid parameter.
 */

public void validateUserObject() throws FactoryManagerException
{
   try
    {
      validateToken(username);
    }
   catch(Exception e)
    {
      throw new FactoryManagerException("Invalid UserName :" + e.getMessage());
    }

   // The password itself is checked first, so a null or empty password gives "Invalid Password".
   try
    {
      validateToken(password);
    }
   catch(Exception e)
    {
      throw new FactoryManagerException("Invalid Password : " + e.getMessage());
    }

   // A null retype password counts as a mismatch.
   if( ! password.equals(retypePassword) )
    {
      throw new FactoryManagerException("Password and Retype Password are not matching");
    }
}

/**
 *  The main function of the UserObject class
 */
   public static void main(String arg[])
   {
       Console.print("UserObject");
   }
}
