package informix.multitier.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * An Enumeration over a copy of another one's elements that, unlike a Hashtable's, can be the
 * result of a remote call.
 */
public class SerializableEnumeration implements Enumeration, Serializable
{
	/**
	 * Serializing succeeds only if every element is serializable too.
	 */
	private Vector elements = new Vector();
	private int next = 0;

	public SerializableEnumeration(Enumeration e)
	{
		// Drains e at construction, so e is used up and later changes to its source are not seen.
		while (e.hasMoreElements())
			elements.addElement(e.nextElement());
	}

	public boolean hasMoreElements()
	{
		return next < elements.size();
	}

	public Object nextElement()
	{
		if (next >= elements.size())
			throw new NoSuchElementException();
		return elements.elementAt(next++);
	}
}
