/*
 * Lays out an AWT container from rectangles given in dialog units. Construct measures the parent's
 * font once, setShape stores each component's rectangle converted to pixels, and layoutContainer
 * places every component that has one, offset by the insets. The stored pixels depend on the font
 * measured at Construct time, and Construct empties the map, so shapes must be set after it.
 */
package informix.multitier.admintool.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.Hashtable;

/**
 * Places components at sizes given in dialog units: a horizontal unit is a quarter of the
 * container font's average character width, a vertical unit an eighth of its height.
 */
public class DialogLayout implements LayoutManager
{
    protected Hashtable m_Map = new Hashtable();
    protected int m_Width;
    protected int m_Height;
    protected int m_CharWidth;
    protected int m_CharHeight;

    public DialogLayout(Container parent, int width, int height)
    {
        Construct(parent, width, height);
    }

    public void Construct(Container parent, int width, int height)
    {
        FontMetrics metrics = parent.getFontMetrics(parent.getFont());
        String ascii = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        // Average width of the 52 letters, at least 1. If they measure 364 pixels this is 7, and
        // mapX(100) gives 700 / 4 = 175.
        m_CharWidth = Math.max(1, metrics.stringWidth(ascii) / ascii.length());
        m_CharHeight = Math.max(1, metrics.getHeight());
        m_Width = mapX(width);
        m_Height = mapY(height);
        m_Map.clear();
    }

    protected int mapX(int x)
    {
        // With an average width of 7, mapX(1) is 7 / 4 = 1 and mapX(3) is 21 / 4 = 5, because
        // integer division rounds down.
        return (x * m_CharWidth) / 4;
    }

    protected int mapY(int y)
    {
        return (y * m_CharHeight) / 8;
    }

    public Dimension getDialogSize()
    {
        return new Dimension(m_Width, m_Height);
    }

    public void setShape(Component comp, int x, int y, int width, int height)
    {
        m_Map.put(comp, new Rectangle(mapX(x), mapY(y), mapX(width), mapY(height)));
    }

    /**
     * Does nothing: a component gets a place only through setShape.
     */
    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
        m_Map.remove(comp);
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        Insets insets = parent.insets();
        return new Dimension(insets.left + m_Width + insets.right, insets.top + m_Height + insets.bottom);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent)
    {
        Insets insets = parent.insets();
        int count = parent.countComponents();
        for (int i = 0; i < count; i++)
        {
            Component comp = parent.getComponent(i);
            Rectangle rect = (Rectangle) m_Map.get(comp);
            // Components with no stored shape are left where they are.
            if (rect != null)
                comp.reshape(insets.left + rect.x, insets.top + rect.y, rect.width, rect.height);
        }
    }
}
