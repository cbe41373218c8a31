/*
 * Canvas that paints its whole area as a light-gray raised 3D rectangle; reshape records the size
 * and pins the origin at 0,0 so the fill matches the bounds.
 */
package informix.multitier.admintool.gui;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

public class GroupBox extends Canvas {

    public GroupBox() {
	super();
        setBackground(Color.lightGray);
    }
    int top = 0;
    int left = 0;
    int bottom = 20;
    int right = 20;
    int width = 20;
    int height = 20;

    public void reshape(int x, int y, int width, int height) {
	super.reshape(x, y, width, height);
	this.left = 0;
	this.top = 0;
	this.width = width;
	this.height = height;
    }

    public void paint(Graphics g) {
        Color oldColor = g.getColor();
        g.setColor(Color.lightGray);
        g.fill3DRect(left, top, width, height, true);
        g.setColor(oldColor);
    }

    public static void main(String[] args) {
	System.out.println("GroupBox");
    }
}
