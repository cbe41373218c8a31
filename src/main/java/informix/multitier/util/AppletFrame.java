package informix.multitier.util;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** AppletFrame
 *	- a frame hosting an applet that runs as a standalone application
 */
public class AppletFrame extends Frame
{
	public AppletFrame(String title)
	{
		super(title);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e)
			{
				// Closing the window ends the whole JVM, not only this frame.
				System.exit(0);
			}
		});
	}

	/** sizes the frame to the applet it holds, plus its borders, before showing it */
	public void setVisible(boolean show)
	{
		if (show && getComponentCount() > 0) {
			// Creating the peer first makes getInsets report the real border sizes instead of
			// zero.
			addNotify();
			Component applet = getComponent(0);
			Insets insets = getInsets();
			setSize(insets.left + applet.getWidth() + insets.right,
					insets.top + applet.getHeight() + insets.bottom);
		}
		super.setVisible(show);
	}
}
