package informix.multitier.admintool.gui;

import java.awt.TextArea;
import java.awt.TextField;

/**
 * Maps empty control text to null and null to empty text, so "" and null round-trip as the same
 * value.
 */
public class DialogControlExchange
{
	// ========================================
	// Change data exchange with all controls	
	// ========================================
	public String getData(TextField ctrl)
	{
		String temp;
		temp = ctrl.getText();
		// An empty field reads as null, never "".
		if((temp==null) || (temp.length()==0))
			return null;
			
		return temp;
	}

	public void setData(TextField ctrl, String temp)
	{
		// A null value is shown as an empty control.
		if(temp==null)
			temp = new String();
		// put a string into a control with a default value
		ctrl.setText(temp);
	}

	public String getData(TextArea ctrl)
	{
		String temp;
		temp = ctrl.getText();
		if((temp==null) || (temp.length()==0))
			return null;
			
		return temp;
	}

	public void setData(TextArea ctrl, String temp)
	{
		if(temp==null)
			temp = new String();
		// put a string into a control with a default value
		ctrl.setText(temp);
	}

	public void appendData(TextArea ctrl, String temp)
	{
		if(temp==null)
			temp = new String();
		// append a string to a control with a default value
		ctrl.appendText(temp);
	}

	static public void main(String[] args)
	{
	  System.out.println("DialogControlExchange");
	}	
}
