package informix.multitier.admintool;

import java.io.OutputStream;

/**
 * Collects written bytes into Console's shared line buffer and hands each complete line to
 * Console.redirectPrint.
 */
class ConsoleOutputStream extends OutputStream
{
  public ConsoleOutputStream()
  {
  }

  public void close()
  {
	// Nothing to close
  }

  public void flush()
  {
	// Lines are passed on as soon as they are complete
  }

  public void write(byte  buffer[])
  {
	synchronized (Console.class)
	{
	  for (int x=0; x < buffer.length; x++)
	  {
	    write(buffer[x]);
	  }
	}
  }

  public void write(byte buffer[], int off, int len)
  {
	synchronized (Console.class)
	{
	  for (int x=0; x < len; x++)
	  {
	    write(buffer[off + x]);
	  }
	}
  }

  public void write(int b)
  {
	// Each byte becomes one char, so multi-byte characters are split; a full buffer of 200 chars
	// is flushed even without a newline. The standard output and error streams share the
	// buffer, so each write takes the class lock.
	synchronized (Console.class)
	{
	  Console.consoleLine[Console.lineIdx] = (char) b;
	  Console.lineIdx++;

	  // Pass the line on at a newline or when the line buffer is full
	  if (b == '\n' || Console.lineIdx >= Console.MAX_COLUMNS)
	  {
	    String s = new String(Console.consoleLine, 0, Console.lineIdx);
	    Console.lineIdx = 0;
	    Console.redirectPrint(s);
	  }
	}
  }
}
