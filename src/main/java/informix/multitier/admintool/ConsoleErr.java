/*
 * Wraps a ConsoleOutputStream in a PrintStream; createConsole installs instances as System.out and
 * System.err.
 */
package informix.multitier.admintool;

import java.io.PrintStream;

class ConsoleErr extends PrintStream
{

	public ConsoleErr()
	{
		super(new ConsoleOutputStream());
	}
}
