/*
 * Base dialog that moves keyboard focus itself along a ComponentTabOrder that subclasses build in
 * addComponentTabOrder; keyDown walks it on Tab, Shift+Tab and Enter, and gotFocus keeps its
 * current position on the focused component.
 */
package informix.multitier.admintool.gui;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.List;
import java.awt.TextField;

public abstract class TabbedDialog extends Dialog
{
	public TabbedDialog(Frame parent, String title, boolean modal)
	{
		super(parent,title,false);
	}

	/**
	 * Null until a subclass builds it; while it is null, gotFocus and keyDown return false.
	 */
	protected ComponentTabOrder componentTabOrder = null;
	public TabbedDialog(Frame parent, boolean modal)
	{
		super(parent,false);
	}
	public abstract void addComponentTabOrder();
	/**
	 * Focus on the dialog itself is passed to the order's current component; focus on a child
	 * makes that child current, so the next Tab starts from it.
	 */
	public boolean gotFocus(Event evt, Object arg)
	{
		if(componentTabOrder == null)
			return false;
		if((evt != null)&&(evt.target != null))
		{
			if(evt.target instanceof TabbedDialog)
			{
				componentTabOrder.getCurrentTabOrder().requestFocus();
			}
			else
			{
				componentTabOrder.setCurrentTabOrder((Component)evt.target);
			}
			return true;
		}
		return false;
	}
	public boolean lostFocus(Event evt, Object arg)
	{
		return true;
	}
	public void requestFocus()
	{
	}
	public void nextFocus()
	{
	}
	public boolean keyUp(Event evt, int key)
	{
		return false;
	}
	public boolean keyDown(Event evt, int key)
	{
		if (componentTabOrder == null)
			return false;
		if (key == Event.TAB)
		{
			// The target becomes current first, so Tab steps from the component where the key was
			// pressed.
			componentTabOrder.setCurrentTabOrder((Component)evt.target);
			if(!evt.shiftDown())
				componentTabOrder.getNextTabOrder().requestFocus();
			else
				componentTabOrder.getPreviousTabOrder().requestFocus();
			return true;
		}
		// 13 is the carriage return key code
		else if ((key == Event.ENTER)||(key == 13))
		{
			componentTabOrder.setCurrentTabOrder((Component)evt.target);
       		// Enter posts an ACTION_EVENT to a Button or List and moves on from a TextField; any
       		// other target returns false and gets default handling.
       		if ((evt.target instanceof Button) || (evt.target instanceof List))
         		((Component)evt.target).postEvent(new Event(evt.target,Event.ACTION_EVENT,evt.target));
       		else
			{
				if (evt.target instanceof TextField)
					componentTabOrder.getNextTabOrder().requestFocus();
				else
					return false;
			}
     		return true;
		}
		return false;
	}
	public static void main (String[] s)
	{
		System.out.println("TabbedDialogBox");
	}

}
