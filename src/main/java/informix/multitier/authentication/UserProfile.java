package informix.multitier.authentication;

import java.io.Serializable;

/**
** UserProfile holds a username and its password; it travels over RMI
**/
public class UserProfile implements Serializable
{
	protected String username;
	protected String password;

public UserProfile(String username, String password)
{
	// Both are stored as given, unchecked; either may be null and both are serialized.
	this.username = username;
	this.password = password;
}
public String getUsername()
{
	return username;
}
public String getPassword()
{
	return password;
}
}
