package informix.multitier.util;

import java.io.OutputStream;

class RFMConsoleOutputStream extends OutputStream {

	public RFMConsoleOutputStream() { 
		super(); 
	}
	
	public void close() { 
	}
	
	public void flush() { 
	}
	
	public void write(byte[] cb) { 
		synchronized (RFMConsole.class) {
			for (int i=0; i < cb.length; i++)
				write(cb[i]);
		}
	}

	public void write(byte[] cb, int off, int len) {
		synchronized (RFMConsole.class) {
			for (int i=0; i < len; i++)
				write(cb[off + i]);
		}
	}
	
	/**
	 * Bytes become chars one at a time, so multi-byte encodings are not decoded. A line is sent
	 * out on newline or when 200 characters fill the buffer, so longer lines are split. The
	 * standard output and error streams share the buffer, so each write takes the class lock.
	 */
	public void write(int i) {
		synchronized (RFMConsole.class) {
			RFMConsole.consoleLine[RFMConsole.lineIdx++] = (char)i;

			if (i == '\n' || RFMConsole.lineIdx >= RFMConsole.MAX_COLUMNS){
				String str = new String(RFMConsole.consoleLine, 0, RFMConsole.lineIdx);
				RFMConsole.lineIdx = 0;
				RFMConsole.redirectPrint(str);
			}
		}
	}
}
