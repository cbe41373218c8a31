/*
 * Dialog for listing, adding, changing and deleting user profiles. onEditUsersprofile loads a
 * UserTable through GraphicUI.graphicUI.listUserProfile, fills the list and shows the dialog. Each
 * button reads the text fields through UserSetupDlgCtrlVar into a UserObject, validates it,
 * changes userTable and calls the matching GraphicUI profile method. Errors go to a message box
 * that starts with StringTable.RFMUserSetupErr. userTable is the local copy the list is built
 * from, and its entries and the list items are matched by username, so it must be loaded before
 * any handler runs.
 */
package informix.multitier.admintool.gui;

import informix.multitier.admintool.Console;
import informix.multitier.admintool.FactoryManagerException;
import informix.multitier.admintool.GraphicUI;
import informix.multitier.admintool.UserObject;
import informix.multitier.admintool.UserTable;

import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.List;

public class UserSetupDlg extends TabbedDialog
{
	/**
	 * Owns the AWT components; its IDC_ fields are used for the tab order, for matching events and
	 * for data exchange.
	 */
	UserSetupDlgCtrl userSetupDlgCtrl;
	/**
	 * Holds the field values in transit; updateData copies them between here and the text fields
	 * in either direction.
	 */
	UserSetupDlgCtrlVar userSetupDlgCtrlVar;
	/**
	 * Null until onEditUsersprofile loads it.
	 */
	UserTable userTable;

	public UserSetupDlg(Frame mainWnd, String title)
    	{
        // pack runs before the controls exist; createControls must come before
        // addComponentTabOrder because the order refers to the components it creates.
        super(mainWnd, title, false);
		pack();
		createControls();
    		addComponentTabOrder();
    	}

	public void createControls()
    	{
		userSetupDlgCtrlVar = new UserSetupDlgCtrlVar();
        userSetupDlgCtrl = new UserSetupDlgCtrl(this);
        userSetupDlgCtrl.CreateControls();
	}

    public void addComponentTabOrder()
    {
		// Order: the three text fields, then add, update, delete, the user list and OK;
		// TabbedDialog.keyDown walks it forward or back.
		componentTabOrder = new ComponentTabOrder();
		componentTabOrder.setNextTabOrder(userSetupDlgCtrl.IDC_USRN_EDT);
		componentTabOrder.setNextTabOrder(userSetupDlgCtrl.IDC_PASSWD_EDT);
		componentTabOrder.setNextTabOrder(userSetupDlgCtrl.IDC_REPASSWD_EDT);
	    componentTabOrder.setNextTabOrder(userSetupDlgCtrl.IDC_ADD_B);
	    componentTabOrder.setNextTabOrder(userSetupDlgCtrl.IDC_UPDATE_B);
	    componentTabOrder.setNextTabOrder(userSetupDlgCtrl.IDC_DELETE_B);
	    componentTabOrder.setNextTabOrder(userSetupDlgCtrl.IDC_USER_LIST);
		componentTabOrder.setNextTabOrder(userSetupDlgCtrl.IDOK);
    }

    /**
     * true copies the three text fields into userSetupDlgCtrlVar; false writes its values into the
     * fields.
     */
    public void updateData(boolean saveAndValidate)
    {
	    userSetupDlgCtrlVar.updateUsername(userSetupDlgCtrl.IDC_USRN_EDT,saveAndValidate);
	    userSetupDlgCtrlVar.updatePassword(userSetupDlgCtrl.IDC_PASSWD_EDT,saveAndValidate);
	    userSetupDlgCtrlVar.updateRetypePassword(userSetupDlgCtrl.IDC_REPASSWD_EDT,saveAndValidate);
	}

    public void InitDialog()
    {
		updateData(false);
	}

    public void endDialog()
    {
		// The fields are read into userSetupDlgCtrlVar before the window is hidden and disposed.
		updateData(true);
		hide();
    		dispose();
	}

    public void doModal()
    {
		InitDialog();
		show();
		// With a null event TabbedDialog.gotFocus returns false without moving focus.
		super.gotFocus(null,null);
	}

	public boolean handleEvent(Event evt)
    {
      	// Button actions and list selections go to the on handlers, whose value becomes the
      	// result; any other event, including actions from other buttons, goes to
      	// super.handleEvent.
      	switch (evt.id)
      	{
        case Event.ACTION_EVENT:
          	if ((evt.target instanceof Button) )
          	{
            	if (evt.target == userSetupDlgCtrl.IDOK)
					return onOK();
            	else if(evt.target == userSetupDlgCtrl.IDC_ADD_B)
					return onAddB();
            	else if(evt.target == userSetupDlgCtrl.IDC_UPDATE_B)
					return onUpdateB();
            	else if(evt.target == userSetupDlgCtrl.IDC_DELETE_B)
					return onDeleteB();
          	}
	        break;
        case Event.LIST_SELECT:
          	if ((evt.target instanceof List) )
          	{
            	if (evt.target == userSetupDlgCtrl.IDC_USER_LIST)
					return onUserListSelect();
          	}
   	        break;
      	} // switch
      	return super.handleEvent(evt);
    } // handleEvent
    
    /**
     * Selects the first item equal to username and does nothing if none matches; username must not
     * be null because equals is called on it.
     */
    public void selectUserListItem(String username)
    {
		int itemCount = userSetupDlgCtrl.IDC_USER_LIST.countItems();
		for(int i=0;i < itemCount;i++)
		{
		    if(username.equals(userSetupDlgCtrl.IDC_USER_LIST.getItem(i)))
		    {
				userSetupDlgCtrl.IDC_USER_LIST.select(i);
				return;
		    }
		}
    }

	/**
	 * Order matters: validate, add to userTable, then GraphicUI.addUserProfile; if that last call
	 * fails the table entry is removed again, so userTable and the list stay matched.
	 */
	public boolean onAddB()
    {
    			UserObject userObject = new UserObject();
				updateUserObject(userObject,true);
    			try
    			{
					userObject.validateUserObject();
    			}
    			catch(Exception ex)
    			{
					Console.printException(ex);
					showUserSetupDlgError(ex.getMessage());
					return false;
    			}
    			try
    			{
			    	userTable.addUserObject(userObject);
    			}
    			catch(Exception ex)
    			{
					Console.printException(ex);
					showUserSetupDlgError(ex.getMessage());
					return false;
    			}
    			try
    			{
			    	GraphicUI.graphicUI.addUserProfile(userObject);
    			}
    			catch(Exception ex)
    			{
					Console.printException(ex);
					showUserSetupDlgError(ex.getMessage());
			    	userTable.deleteUserObject(userObject);
					return false;
    			}
		    	String username = userObject.getUsername();
		    	
		    	userSetupDlgCtrl.IDC_USER_LIST.addItem(username);
				int itemCount = userSetupDlgCtrl.IDC_USER_LIST.countItems(); 
				userSetupDlgCtrl.IDC_USER_LIST.select(itemCount - 1);
				
				AdminToolWnd.sortAWTlist(userSetupDlgCtrl.IDC_USER_LIST);

	          	return false;
			}

	/**
	 * Only the selected user can be updated, and its name must stay the same; a changed name is
	 * refused with a message to add a new user instead.
	 */
	public boolean onUpdateB()
    {
	    	try
	    		{
	    				String prevuserName = userSetupDlgCtrl.IDC_USER_LIST.getSelectedItem();
	    				if(prevuserName == null)
	    					return false;
						UserObject userObject = new UserObject();
						updateUserObject(userObject,true);
	    				try
	    				{
							userObject.validateUserObject();
							if(!prevuserName.equals(userObject.getUsername()))
				    			throw new FactoryManagerException("UserName can not be modified...try adding as new user");
	    				}
	    				catch(Exception ex)
	    				{
							Console.printException(ex);
							showUserSetupDlgError(ex.getMessage());
							return false;
	    				}
    					// The entry is replaced by a delete and then an add; if
    					// GraphicUI.updateUserProfile fails, the previous object is added to
    					// userTable again.
    					UserObject oldUserObject = userTable.getUserObject(prevuserName);
    					userTable.deleteUserObject(prevuserName);
				    	userTable.addUserObject(userObject);

						try
    					{
				    		GraphicUI.graphicUI.updateUserProfile(userObject);
    					}
		            	catch(Exception ex)
		            	{
					        Console.printException(ex);
				    		showUserSetupDlgError(ex.getMessage());
					    	userTable.addUserObject(oldUserObject);
							return false;
    					}
	    		}				
        		catch(Exception ex)
            {
	            Console.printException(ex);
        		showUserSetupDlgError(ex.getMessage());
			    return false;
            }
			AdminToolWnd.sortAWTlist(userSetupDlgCtrl.IDC_USER_LIST);

			return false;
	}

	/**
	 * The profile is removed through GraphicUI first; userTable and the list change only if that
	 * succeeds.
	 */
	public boolean onDeleteB()
    {
			String username = userSetupDlgCtrl.IDC_USER_LIST.getSelectedItem();
			int selectedItem = userSetupDlgCtrl.IDC_USER_LIST.getSelectedIndex();
			if(username == null)
				return false;
			UserObject userObject = userTable.getUserObject(username);
			try
			{
				GraphicUI.graphicUI.deleteUserProfile(userObject);
			}
        	catch(Exception ex)
        	{
    	        Console.printException(ex);
        		showUserSetupDlgError(ex.getMessage());
			    return false;
        	}
			userTable.deleteUserObject(username);
			userSetupDlgCtrl.IDC_USER_LIST.delItem(selectedItem);
			// If the deleted index is now past the last entry it moves back one: deleting index 2
			// of three users leaves size 2, 1 < 2, so index 1 is selected; deleting the only user
			// gives -1 and the fields are cleared.
			if((userTable.size()-1) < selectedItem)
				selectedItem--;
			if(selectedItem < 0)
			{
			    clearUserObject();
				return false;
			}
			userSetupDlgCtrl.IDC_USER_LIST.select(selectedItem);
			username = userSetupDlgCtrl.IDC_USER_LIST.getSelectedItem();
			// Shows the now-selected user's data in the fields.
			updateUserObject(userTable.getUserObject(username),false);
			
			AdminToolWnd.sortAWTlist(userSetupDlgCtrl.IDC_USER_LIST);

	    		return false;
	}



	public boolean onOK()
    {
			endDialog();
			return false;
	}

	/**
	 * Shows the selected user from userTable in the fields; with no selection the fields stay as
	 * they are.
	 */
	public boolean onUserListSelect()
    {
			String username = userSetupDlgCtrl.IDC_USER_LIST.getSelectedItem();
			if(username == null)
	      		return false;
			updateUserObject(userTable.getUserObject(username),false);
	      	return false;
	}

	/**
	 * Nulls the three values, then updateData(false) writes the nulls to the fields.
	 */
	public void clearUserObject()
	{
			userSetupDlgCtrlVar.setUsername(null);
			userSetupDlgCtrlVar.setPassword(null);
			userSetupDlgCtrlVar.setRetypePassword(null);
			updateData(false);
	}

	/**
	 * readFromControls true copies the fields into userObject; false shows userObject in the fields.
	 */
	public void updateUserObject(UserObject userObject,boolean readFromControls)
    {
			if(readFromControls)
			{
		    	// Reading goes fields, then userSetupDlgCtrlVar, then userObject; showing goes the
		    	// other way, so updateData comes first when reading and last when showing.
		    	updateData(readFromControls);
			    userObject.setUsername(userSetupDlgCtrlVar.getUsername());
			   	userObject.setPassword(userSetupDlgCtrlVar.getPassword());
			    userObject.setRetypePassword(userSetupDlgCtrlVar.getRetypePassword());
			}
			else
			{
		    	userSetupDlgCtrlVar.setUsername(userObject.getUsername());
			    userSetupDlgCtrlVar.setPassword(userObject.getPassword());
			    userSetupDlgCtrlVar.setRetypePassword(userObject.getRetypePassword());
				updateData(readFromControls);
			}
	}

	/**
	 * Names are sorted before they are added; the first is selected and shown, and an empty table
	 * clears the fields instead. Items are appended to what the list already holds.
	 */
	public void updateUserList()
    	{
		String[] userArray = userTable.listUsernames();
		AdminToolWnd.sortStringList(userArray);
		if(userArray.length == 0)
		{
	   		clearUserObject();
	   		return;
		}
		for(int i=0;i<userArray.length;i++)
	    	userSetupDlgCtrl.IDC_USER_LIST.addItem(userArray[i]);
		
	    userSetupDlgCtrl.IDC_USER_LIST.select(0);
	    UserObject userObject = userTable.getUserObject(userArray[0]);
		updateUserObject(userObject,false);
	}

	public void onEditUsersprofile()
    {
			try
			{
				// If loading fails, the error is shown and the dialog is not opened.
				userTable = GraphicUI.graphicUI.listUserProfile();
			}
			catch(Exception ex)
			{
			    Console.printException(ex);
			    showUserSetupDlgError(ex.getMessage());
			    return;
			}
			updateUserList();
			doModal();
	}

	public void showUserSetupDlgError(String message)
	{
	    // Gives the RFMUserSetupErr prefix with its newline, followed by the exception text.
	    StringBuffer sb = new StringBuffer(StringTable.RFMUserSetupErr);
	    sb.append(message);
	    Console.printMessageBox(sb.toString());
	}	

	public static void main(String[] args)
    {
		System.out.println("UserSetupDlg");
    	Frame mainWnd = new Frame("UserSetupDlgFrame");
    	mainWnd.pack();
    	UserSetupDlg userSetupDlg = new UserSetupDlg(mainWnd,"RFM USER");
    	userSetupDlg.onEditUsersprofile();
    	userSetupDlg.doModal();
	}

}
