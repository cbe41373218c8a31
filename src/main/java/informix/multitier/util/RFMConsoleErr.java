/*
 * PrintStream whose bytes reach RFMConsoleOutputStream and from there the console buffer.
 */
package informix.multitier.util;

import java.io.PrintStream;

class RFMConsoleErr extends PrintStream {

	public RFMConsoleErr() {
		super(new RFMConsoleOutputStream());
	}
}
