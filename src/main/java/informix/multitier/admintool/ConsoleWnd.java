package informix.multitier.admintool;

import java.awt.Frame;

class ConsoleWnd extends Frame
{
  ConsoleWndCtrl consoleWndCtrl;

  public ConsoleWnd(String title)
  {
    super(title);
    this.pack();

    consoleWndCtrl = new ConsoleWndCtrl(this);
    consoleWndCtrl.CreateControls();
  }

  /**
   * Appends a message, trimming the oldest 100 lines once the shared row count reaches 300 so the
   * text area stays bounded.
   */
  public void printConsoleMsg(String msg)
  {
    //Count the rows we are appending.
    int pos = -1;
    int count = 0;
    while ((pos = msg.indexOf('\n', pos + 1)) >= 0)
      ++Console.rows;

    //Check to see if we have a huge amount of text in this console window.
    if (Console.rows >= Console.MAX_ROWS)
    {
      //Reset position marker.
      pos = -1;
      count = 0;
      String s = consoleWndCtrl.IDC_CONSOLE_EDT.getText();

      //Determine the index of the last linefeed of the first 100 lines.
      while ((pos = s.indexOf('\n', pos + 1)) >= 0)
      {
        //Count the number of lines.
        count++;

        //If we have reached the point where we are to start saving this text,
        //grab it. Here we cheat and use Strings because it's easier.
        if (count >= Console.SKIP_ROWS)
        {
          // Drops everything up to and including the 100th newline; if the text holds fewer than
          // 100 lines nothing is trimmed.
          s = s.substring(pos + 1);
          consoleWndCtrl.IDC_CONSOLE_EDT.setText(s);

          //Adjust the number of rows
          Console.rows -= count;
          break;
        }
      }
    }

    consoleWndCtrl.IDC_CONSOLE_EDT.appendText(msg);
  }
}
