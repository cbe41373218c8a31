/*
 * Draws the two-word Adm/Tool badge on a light-gray raised panel and, while progress is on,
 * animates it from a background thread. beginProgress sets progress and starts the thread. run
 * then draws through getGraphics about every half second, each frame jittering the letters and
 * sweeping lines out and back from the top-left corner. endProgress clears progress and drops the
 * thread reference, which ends run's loop, and paint draws only the still badge.
 */
package informix.multitier.admintool.gui;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class FijiAnimator extends Applet implements Runnable {
    int top, left, bottom, right, width, height;
    /**
     * Volatile because the AWT thread replaces it while the animator thread compares against it in
     * run.
     */
    volatile Thread thisThread;
    boolean progress = false;


    // drawFiji details
    public static final String FONT_STYLE = "TimesRoman";
    String adm = "Adm";
    char[] admSeparated;
    public static final int ADM_FONT_SIZE = 22;
    public static final int ADM_XCOORD = 9;
    public static final int ADM_YCOORD = 22;

    String tool = "Tool";
    char[] toolSeparated;
    public static final int TOOL_FONT_SIZE = 28;
    public static final int TOOL_XCOORD = 3;
    public static final int TOOL_YCOORD = 45;

    public FijiAnimator() {
    	this.setBackground(Color.lightGray);
        top = 0;
        left = 0;
        bottom = 20;
        right = 20;
        width = 20;
        height = 20;
    	admSeparated = new char[this.adm.length()];
    	this.adm.getChars(0, this.adm.length(), admSeparated, 0);
    	toolSeparated = new char[this.tool.length()];
    	this.tool.getChars(0, this.tool.length(), toolSeparated, 0);
    	thisThread = null;
    	progress = false;
    	this.repaint();
    }

    /**
     * Drawing uses the component's own coordinates, so the origin stays at 0,0 and only the size
     * is taken.
     */
    public void reshape(int x, int y, int width, int height) {
	super.reshape(x, y, width, height);
	this.left = 0;
	this.top = 0;
	this.width = width;
	this.height = height;
    }

    public void paint(Graphics g) {
        // While progress is on, the animation thread draws, since its sweep sleeps.
        if (!progress)
            this.animFiji(g);
    }
	
    public void drawFiji(Graphics g) {
        int x = 0, y = 0, xcoord = ADM_XCOORD, ycoord = ADM_YCOORD, i = 0;
        if (progress == true) {
	    g.setFont(new Font(FONT_STYLE, Font.BOLD, ADM_FONT_SIZE));
            for (i =0; i < adm.length(); i++) {
                // Each letter lands 0 to 9 pixels right of and below its slot, and slots are 15
                // pixels apart; the letters of "Adm" start at 9, 24 and 39.
                x = xcoord + (int)(Math.random()*10);
                y = ycoord + (int)(Math.random()*10);
                g.drawChars(admSeparated, i, 1,  x, y);
                xcoord += 15;
            }
        	
            xcoord = TOOL_XCOORD;
            ycoord = TOOL_YCOORD;
	    g.setFont(new Font(FONT_STYLE, Font.BOLD, TOOL_FONT_SIZE));
            for (i =0; i < tool.length(); i++) {
                x = xcoord + (int)(Math.random()*10);
                y = ycoord + (int)(Math.random()*10);
                g.drawChars(toolSeparated, i, 1,  x, y);
                xcoord += 15;
            }
	} else {
	    g.setFont(new Font(FONT_STYLE, Font.BOLD, ADM_FONT_SIZE));
	    g.drawChars(admSeparated, 0,  adm.length(), ADM_XCOORD,  ADM_YCOORD);
				
	    g.setFont(new Font(FONT_STYLE, Font.BOLD, TOOL_FONT_SIZE));
	    g.drawChars(toolSeparated, 0,  tool.length(), TOOL_XCOORD,  TOOL_YCOORD);
	}
    }

    public void drawSearch(Graphics g) {
        int i = 0;
        int j = 0;
        // progress is checked only here, so a sweep under way finishes both passes even after
        // endProgress; an interrupt merely cuts the current sleep short, since the exception is
        // swallowed.
        if (progress == true) {
            // Each pass draws one line to the right edge and one to the bottom edge, stepping 3
            // pixels; on a 20 by 20 panel seven white lines go out per edge (0 to 18) before the
            // gray pass draws back from 21 down to 3.
            while (true) {
                g.setColor(Color.white);
                if (i < height) {
                    g.drawLine(0, 0, width, i);
                    i += 3;
                }
                if (j < width) {
                    g.drawLine(0, 0, j, height);
                    j += 3;
                }
                if (i >= height && j >= width) {
                    while(true) {
                        g.setColor(Color.gray);
                        if (i > 0) {
                            g.drawLine(0, 0, width, i);
                            i -= 3;
                        }
                        if (j > 0) {
                            g.drawLine(0, 0, j, height);
                            j -= 3;
                        }
			
                        if (i <= 0 && j <= 0) {
                            break;
                        }
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) { }
                    }
                    break;
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) { }
            }	
        }	
    }
	
    public void animFiji(Graphics g) {
        // Restores the caller's color after the background fill, and drawFiji draws the letters in
        // it.
        Color oldColor = g.getColor();
        g.setColor(Color.lightGray);
        g.fill3DRect(left, top, width, height, true);
        g.setColor(oldColor);
        this.drawFiji(g);
        this.drawSearch(g);
    }

    public void beginProgress() {
        // A second beginProgress while running only repaints; no second thread is started.
        if (!progress) {
            progress = true;
            if (thisThread == null) {
                thisThread = new Thread(this);
                thisThread.start();
            }
        }
        this.repaint();
    }

    public void endProgress() {
        if (progress) {
            progress = false;
            if (thisThread != null && thisThread.isAlive()) {
                // The thread ends itself: stopping it while it draws could leave the AWT lock held.
                thisThread.interrupt();
                thisThread = null;
            }
        }
        this.repaint();
    }

    /**
     * Redraws roughly every 500 ms plus the time the sweep spends sleeping, until endProgress or a
     * new thread takes over; getGraphics() is null until the applet is displayed.
     */
    public void run() {
        while(thisThread == Thread.currentThread()) {
            // Takes a fresh Graphics for each frame and disposes it after use, since the animator
            // thread draws outside paint.
            Graphics g = this.getGraphics();
            if (g != null) {
                this.animFiji(g);
                g.dispose();
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException  e) {}
        }
        // a frame drawn after endProgress is painted over
        repaint();
    }

    public static void main(String[] args) {
	System.out.println("FijiAnimator");
    }
}
