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
		String text;
		text = ctrl.getText();
		// An empty field reads as null, never "".
		if((text==null) || (text.length()==0))
			return null;
			
		return text;
	}

	public void setData(TextField ctrl, String text)
	{
		// A null value is shown as an empty control.
		if(text==null)
			text = new String();
		// put a string into a control with a default value
		ctrl.setText(text);
	}

	public String getData(TextArea ctrl)
	{
		String text;
		text = ctrl.getText();
		if((text==null) || (text.length()==0))
			return null;
			
		return text;
	}

	public void setData(TextArea ctrl, String text)
	{
		if(text==null)
			text = new String();
		// put a string into a control with a default value
		ctrl.setText(text);
	}

	public void appendData(TextArea ctrl, String text)
	{
		if(text==null)
			text = new String();
		// append a string to a control with a default value
		ctrl.appendText(text);
	}

	static public void main(String[] args)
	{
	  System.out.println("DialogControlExchange");
	}	
}
