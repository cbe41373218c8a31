/*
 * Runs the main window of the remote factory manager administrative tool. It builds its menu and
 * controls through helper objects, then routes AWT 1.0 events from menu items, buttons, the
 * location field and the factory list to on* handlers. Most handlers post a status message and
 * pass the work to a freshly built dialog object. The static fields adminToolWnd and logView, and
 * the three path and URL strings, are shared state that the panel init and refresh methods reset
 * and refill from GraphicUI.graphicUI. doModal must be called after construction, because it
 * performs the first panel reset.
 */
package informix.multitier.admintool.gui;

import informix.multitier.admintool.AdminUI;
import informix.multitier.admintool.Console;
import informix.multitier.admintool.FactoryManagerException;
import informix.multitier.admintool.FactoryStatusObject;
import informix.multitier.admintool.GraphicUI;
import informix.multitier.admintool.Launcher;
import informix.multitier.admintool.SetupObject;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.FontMetrics;
import java.awt.List;
import java.awt.MenuItem;
import java.awt.TextField;
import java.io.File;

/**
 *	<b>	AdminToolWnd class.
 * The Factory Manager Administrative Tool Dialog handler class.</b>
 *
 * The application uses the <code>AdminToolWnd</code> to launches the
 * <code>AdminUI</code>  that interacts with the user for the
 * Factory Manager Administrative Tasks.
 *
 */
 public class AdminToolWnd extends java.awt.Frame
 {

	/**
	 * Menu helper whose public items are matched by identity in handleEvent and switched on or off
	 * by the enable and disable methods.
	 */
	AdminToolWndMenu		adminToolWndMenu;
	/**
	 * Control helper whose IDC_ fields are the buttons, status fields, location field, factory
	 * list and progress animation used throughout this class.
	 */
	AdminToolWndCtrl		adminToolWndCtrl;
	/**
	 * Holds the text of the four status fields; updateData and the set*StatusBar methods move
	 * values between it and the matching controls.
	 */
	AdminToolWndCtrlVar		adminToolWndCtrlVar;
	//functions

	///
	public 	AdminToolWnd(String title)
	{
		super(title);
		// The menu is built before pack() and the controls after it. createControls must run
		// before any call that touches adminToolWndCtrl or adminToolWndCtrlVar, such as
		// updateData.
		createMenu();
	    pack();
		createControls();
		// Publishes this instance through the static field so other code can reach the window, as
		// onHelpAbout does when it passes it as the dialog owner. Each new instance overwrites the
		// field.
		adminToolWnd = this;
		// instantiate the LogView used to show the log messages
		logView= new LogViewDlg(StringTable.LogViewDlgTitle);
	}
	///
	public  static AdminToolWnd adminToolWnd; //Used for other static function inside the AdminToolwnd
	/**
	 * Static, so one log view is shared by every instance, and each constructor replaces it.
	 * disableLoggingControls calls onClose on it without a null check, so it must be assigned
	 * before any panel reset. The constructor assigns it before doModal can call InitDialog.
	 */
	public	static LogViewDlg	logView;		//Used for viewing the log messages..
	
	public 	void 	createMenu()
	{
		//Menu Control
		adminToolWndMenu= new AdminToolWndMenu(this);
		// The menu items exist only after this call, so handleEvent and the enable and disable
		// methods depend on it having run.
		adminToolWndMenu.CreateMenu();
	}
	
	public 	void	createControls()
	{
		//DIALOG CONTROLS
	    // String variable Control
		adminToolWndCtrlVar=new AdminToolWndCtrlVar();
		adminToolWndCtrl=new AdminToolWndCtrl(this);
		// setCtrlBackgroundColor, called next, dereferences the IDC_ status and static fields, so
		// it has to follow control creation.
		adminToolWndCtrl.CreateControls();
		// Set the Background color for all the user interface controls...
		setCtrlBackgroundColor();
    }
    
    /**
     * Disables start functions in both the control panel and the menu bar; doModal calls it when
     * startup is not allowed.
     */
    public  void disableRFMStart()
    {
    	//called by admintool to disable start functions
    	adminToolWndCtrl.disableRFMStartControls();
		adminToolWndMenu.disableRFMStartMenu();
    }

  	/**
  	 * The flag is passed unchanged to each of the four update calls. endDialog passes true, while
  	 * InitDialog and the setters pass false.
  	 */
  	public 	void updateData(boolean updateFromControl)
   	{
		adminToolWndCtrlVar.updateStatus(adminToolWndCtrl.IDC_STATUS_EDT,updateFromControl);
		adminToolWndCtrlVar.updateLogStatus(adminToolWndCtrl.IDC_LOG_ST_EDT,updateFromControl);
		adminToolWndCtrlVar.updateLogFStatus(adminToolWndCtrl.IDC_LOGF_ST_EDT,updateFromControl);
		adminToolWndCtrlVar.updateConfigFStatus(adminToolWndCtrl.IDC_CONFIGF_ST_EDT,updateFromControl);
   	}
	
 	public 	void InitDialog()
 	{
 		//Perform Init Actions here
		initAdminToolWindowPanel();			
 		// The panel reset fills the variable holder with default texts first, so this push with
 		// false shows those defaults.
 		updateData(false);
 	}

  	public 	void endDialog()
 	{
 		// perform deallocations here if any 
 		updateData(true);
 		// updateData(true) runs first, while the controls are still live; then the frame is hidden
 		// and disposed.
 		hide();
 		dispose();
 	}
 	
 	public 	void doModal() 
 	{
		InitDialog();
		// Frame.show does not block, so the startup check below runs as soon as the window
		// appears.
		show();		
  		AdminUI	adminUI= GraphicUI.graphicUI.adminUI;
   		// When startup is not allowed, start controls are disabled first and
   		// startFactoryManager(null) is still called. A FactoryManagerException is shown in a
   		// message box together with a note that start functions are disabled.
   		if (! adminUI.isRFMStartupAllowed())
    	{
 			//disable Factory Manager start
 			disableRFMStart();
   			try 
    		{
 				adminUI.startFactoryManager(null);
    		}catch(FactoryManagerException rfme)
			{
				Console.printMessageBox(rfme.getMessage()+
					"\n \nFactory Manager start functions have been disabled.");
    		}
    	}
 	}
   	///
   	public 	boolean handleEvent(Event evt) 
 	{
 		// Dispatches on the event id. For action events, the target is compared by reference
 		// against the stored menu items and controls. Every on* handler in this class returns
 		// false, and that value becomes the result.
 		switch(evt.id)
  		{
 		case  Event.ACTION_EVENT: 
 			{
    			// Events for the Menu Bar
    			if(evt.target instanceof MenuItem) 
 				{
 					// Menu Item Events
					if  (evt.target==adminToolWndMenu.ID_FILE_NEWCONFIGURATIONFILE)		return onFileNewconfigurationfile();
					// Only the first matching item runs; an action from an unmatched menu item
					// falls through to the break and then to super.handleEvent.
					if  (evt.target==adminToolWndMenu.ID_FILE_OPENCONFIGURATIONFILE)	return onFileOpenconfigurationfile();
				    if  (evt.target==adminToolWndMenu.ID_FILE_EXIT)						return onFileExit();
				    if  (evt.target==adminToolWndMenu.ID_EDIT_CONFIGURATIONFILE)		return onEditConfigurationfile();
				    if  (evt.target==adminToolWndMenu.ID_EDIT_USERSPROFILE)				return onEditUsersprofile();
				    if  (evt.target==adminToolWndMenu.ID_VIEW_MANGERSETUP)				return onViewMangersetup();
				    if  (evt.target==adminToolWndMenu.ID_VIEW_MANAGERCONFIG)			return onViewManagerconfig();
				    if  (evt.target==adminToolWndMenu.ID_VIEW_LOGMESSAGES)				return onViewLogmessages();
				    if  (evt.target==adminToolWndMenu.ID_MANAGER_CONNECTMANAGER)		return onManagerConnectmanager();
				    if  (evt.target==adminToolWndMenu.ID_MANAGER_STARTMANAGER)			return onManagerStartmanager();
				    if  (evt.target==adminToolWndMenu.ID_MANAGER_STOPMANAGER)			return	onManagerStopmanager();
				    if  (evt.target==adminToolWndMenu.ID_MANAGER_RECONFIGUREMANAGER)	return	onManagerReconfiguremanager();
				    if  (evt.target==adminToolWndMenu.ID_LOGGING_LOG)					return onLoggingLog();
				    if  (evt.target==adminToolWndMenu.ID_LOGGING_CLEARLOG)				return onLoggingClearlog();
				    if  (evt.target==adminToolWndMenu.ID_LOGGING_SAVELOGTO)				return onLoggingSavelogto();
				    if  (evt.target==adminToolWndMenu.ID_HELP_CONTENTS)					return onHelpContents();
				    if  (evt.target==adminToolWndMenu.ID_HELP_ABOUT)					return onHelpAbout();					
 	 			}
  			else if(evt.target instanceof Button) 
  			{
 					// Button Events  
				  if  (evt.target==adminToolWndCtrl.IDC_CONNECT_B)		 	return onConnectB();
				  else if (evt.target==adminToolWndCtrl.IDC_STOP_B)		 	return onStopB();
				  else if (evt.target==adminToolWndCtrl.IDC_START_B)		return onStartB();
				  else if (evt.target==adminToolWndCtrl.IDC_SETUP_B)		return onSetupB();
				  else if (evt.target==adminToolWndCtrl.IDC_RECONFIG_B)		return onReconfigB();
				  else if (evt.target==adminToolWndCtrl.IDC_LOG_B)		 	return onLogB();
				  else if (evt.target==adminToolWndCtrl.IDC_VIEWLOG_B)	 	return onViewlogB();
				  else if (evt.target==adminToolWndCtrl.IDC_CLEAR_LOG_B) 	return onClearLogB();
				}
 			else if(evt.target instanceof TextField) 
 			{
 					// TextField Events	
				  if  (evt.target==adminToolWndCtrl.IDC_LOCATION_EDT)		 	return onLocationCombo();
 			}
         	else if(evt.target instanceof List) 
 			{
 					// List Events
 					// On Change of the list go and re-initialise the Proxy List
 				if  (evt.target==adminToolWndCtrl.IDC_PROXYFACT_LIST)
 					{
						// An action on the factory list triggers a full refresh. setFactoryList
						// clears and rebuilds the list, so the current selection is lost.
						updateAdminToolWindowPanel(); //Refresh all the user interface contents
						return false;
 					}
 			}
			// Action events that match no stored component reach the default Frame handling.
			break;
 			}
 		// End of ON_Command Event
 		////////////////////////////////////////////////////////////////
		case Event.WINDOW_DESTROY :
		{
			// Closing the window uses the same path as File > Exit, which disconnects and ends the
			// JVM.
			return onFileExit();	 
		}
 		}
 		// Events other than actions and window destruction, and unmatched actions, go to the Frame
 		// default.
 		return super.handleEvent(evt);
 	}

	/**
	 * Puts the window into its disconnected state. Because the three fields become null, the
	 * location label reads "Connect:", the log file and config file fields show their placeholder
	 * texts disabled, and the log status shows statusTxtNoLog.
	 */
	public 	 void	initAdminToolWindowPanel()
	 {
	 	//Clear all the UI and set the status messages to default values	
	 	//Initialize Menu and buttons

        //Reset Program variables
		factoryManagerURL	= null;
		configFileName		= null;
		logFileName			= null;
		
 		setLocationChoice(factoryManagerURL);
   		// Status is cleared here and set to "Ready" at the end, after the progress animation
   		// stops.
   		setStatusBar(null);			//Clear status Bar
   		//LOGGING
		setLogStatusBar(statusTxtNoLog);//indicates a NO logging status
		setLogFStatusBar(logFileName);  
		setConfigFStatusBar(configFileName);

 		//Set the Menu's item and main Toolbar buttons
    	disableLoggingControls();
 		// Logging controls are disabled before this, which also closes the log view through
 		// logView.onClose().
 		disableManagerControls();
		// The factory list is emptied directly rather than through setFactoryList.
		adminToolWndCtrl.IDC_PROXYFACT_LIST.clear();	
		
   		//Clear status Bar and reset to default message
   		endProgress();
   		setStatusBar("Ready");
		
	}

   	/// Methods to Set the Dialog Control Attributes
   	
   	/**
	 * The setColor function. Sets the background color for the dialog controls and the window.<br>
	*/
	public 	void	setCtrlBackgroundColor()
	{
   		// Only the four status fields, three static labels and the frame itself are greyed;
   		// buttons and lists keep their defaults.
   		adminToolWndCtrl.IDC_STATUS_EDT.setBackground(Color.lightGray);
   		adminToolWndCtrl.IDC_LOG_ST_EDT.setBackground(Color.lightGray);
 		adminToolWndCtrl.IDC_LOGF_ST_EDT.setBackground(Color.lightGray);
 		adminToolWndCtrl.IDC_CONFIGF_ST_EDT.setBackground(Color.lightGray);
 		adminToolWndCtrl.IDC_STATIC1.setBackground(Color.lightGray);
  		adminToolWndCtrl.IDC_STATIC2.setBackground(Color.lightGray);
 		adminToolWndCtrl.IDC_STATIC3.setBackground(Color.lightGray);
 		this.setBackground(Color.lightGray);
	}

	/* Status Language Setters */

 	public 	void	setStatusBar(String statusText)
	{
		// The text is stored first, then pushed to the control with updateFromControl false, so
		// the field shows the new value at once.
		adminToolWndCtrlVar.setStatus(statusText);
		adminToolWndCtrlVar.updateStatus(adminToolWndCtrl.IDC_STATUS_EDT,false); 
	}

	public 	void	setLogStatusBar(String logStatus)
	{
		// The field is disabled only for the exact text statusTxtNoLog. logStatus must not be
		// null, since equals is called on it.
		if(logStatus.equals(statusTxtNoLog)) 	adminToolWndCtrl.IDC_LOG_ST_EDT.disable();
		else									adminToolWndCtrl.IDC_LOG_ST_EDT.enable();
		
		adminToolWndCtrlVar.setLogStatus(logStatus);
		adminToolWndCtrlVar.updateLogStatus(adminToolWndCtrl.IDC_LOG_ST_EDT,false);
	}
	
	public 	void	setLogFStatusBar(String logFStatus)
	{
		// null means no log file: the field is disabled and shows statusTxtNoLogFile, so
		// setLogFStatusBar(null) displays "NO Log File" greyed out.
		if(logFStatus == null)
		{
			adminToolWndCtrl.IDC_LOGF_ST_EDT.disable();
			logFStatus=statusTxtNoLogFile;
		}
   		else adminToolWndCtrl.IDC_LOGF_ST_EDT.enable();

		adminToolWndCtrlVar.setLogFStatus(logFStatus);
		adminToolWndCtrlVar.updateLogFStatus(adminToolWndCtrl.IDC_LOGF_ST_EDT,false);
	}

	public 	void	setConfigFStatusBar(String configFStatus)
	{
		// Same rule as the log file field: setConfigFStatusBar(null) shows "NO Config File"
		// disabled, and any path enables the field.
		if(configFStatus==null)
   		{
   			adminToolWndCtrl.IDC_CONFIGF_ST_EDT.disable();
			configFStatus=statusTxtNoConfigFile;
   		}
 		else adminToolWndCtrl.IDC_CONFIGF_ST_EDT.enable();

		adminToolWndCtrlVar.setConfigFStatus(configFStatus);
		adminToolWndCtrlVar.updateConfigFStatus(adminToolWndCtrl.IDC_CONFIGF_ST_EDT,false);
	}

	/**
	 * The label switches to "Connect:" for a null URL and to "Location :" otherwise. The field
	 * text is set to the URL in both cases.
	 */
	public 	void	setLocationChoice(String RFMUrl)
	{
   		// If URL is null,then no Connection could have established
   	    if(RFMUrl==null)	adminToolWndCtrl.IDC_STATIC2.setText("Connect:");		
   		else				adminToolWndCtrl.IDC_STATIC2.setText("Location :");		
		adminToolWndCtrl.IDC_LOCATION_EDT.setText(RFMUrl);
	}

   	/**
	 *  Set the logging basd widgets : Button
 	 */
	 public	void setLoggingControls()
	 {
	 	// Only labels and the log status change here, never enabled states. For example, connected
	 	// and logging gives menu "Stop", button "Stop Log" and status "Log ON". With no log server
	 	// connection, the labels read Start and the status reads statusTxtNoLog.
	 	if ( GraphicUI.graphicUI.isLogServerConnected() )
	 	{
		 	if ( GraphicUI.graphicUI.isLogServerLogging() )
		 	{
		 		adminToolWndMenu.ID_LOGGING_LOG.setLabel(menuItemTxtLogStop);
		 		adminToolWndCtrl.IDC_LOG_B.setLabel(buttonTxtLogStop);
		 		setLogStatusBar(statusTxtLogStart);
		 	}
		 	else
		 	{
		 	 	adminToolWndMenu.ID_LOGGING_LOG.setLabel(menuItemTxtLogStart);
		 		adminToolWndCtrl.IDC_LOG_B.setLabel(buttonTxtLogStart);
		 		setLogStatusBar(statusTxtLogStop);		 		
		 	}
	 	}
	 	else 
	 	{	 	
	 		adminToolWndMenu.ID_LOGGING_LOG.setLabel(menuItemTxtLogStart);
		 	adminToolWndCtrl.IDC_LOG_B.setLabel(buttonTxtLogStart);
		 	setLogStatusBar(statusTxtNoLog);
	 	}
	 }
	 	 
 	/**
 	 * Rebuilds the whole panel from the current GraphicUI state, starting from null fields so
 	 * stale paths never survive a refresh.
 	 */
 	public	void	 updateAdminToolWindowPanel()		
 	{

	    // Scan the factory Manager and update all the static texts
	    factoryManagerURL	= null;
		configFileName		= null;
		logFileName			= null;
	 	Console.print("In updateAdminToolWindow");

 		// Stop the animation cursor
 		endProgress();
 		Console.printStatus("Ready");

	    // Manager controls are enabled whenever a connection exists, even if the setup below is
	    // null.
	    if (GraphicUI.graphicUI.isConnectedToFactoryManager())		
		{
			SetupObject fmSetup= GraphicUI.graphicUI.getFactoryManagerSetup();
			// With a null setup, or a null config or log file, the matching field stays null and
			// its status bar shows the placeholder text.
			if ( fmSetup != null )     //Get Config file and logfile
			{   
				factoryManagerURL   =fmSetup.getFactoryManagerURL(); 
				File config			=fmSetup.getConfigFile();
				if ( config != null )	configFileName=config.getPath();
				File log			=fmSetup.getLogFile();
				if ( log != null )		logFileName   =log.getPath();
			}

		
			enableManagerControls();
			// Logging controls additionally require the log server connection.
			if ( GraphicUI.graphicUI.isLogServerConnected() )
				enableLoggingControls();
			else
				disableLoggingControls();
		}
		else
		{
			disableManagerControls();
			disableLoggingControls();
		}
		// Get the Logging status
	 	setLoggingControls();

		setLocationChoice(factoryManagerURL);  
		setConfigFStatusBar(configFileName);
		setLogFStatusBar(logFileName);
		// Runs last and leaves the list empty when not connected.
		setFactoryList(); 
	}

	/**
	 * Lists	utilities
	 */
		public static void		sortStringList(String[] list)
		{
			//BUBBLE SORT
			for(int i=0; i<list.length;i++)
				for(int j=list.length-1;j>i;j--)
				{
					// Bubble sort: each outer pass carries the smallest remaining string down to
					// index i. compareTo is case-sensitive, so {"b","a","C"} sorts to
					// {"C","a","b"}. A null element throws.
					if (list[j].compareTo(list[j-1]) < 0)
					{
						String tempString=list[j];
						list[j]=list[j-1];
						list[j-1]=tempString;
					}
			}
		}

		public static void		selectListItem(List list, String listItemString)
		{
			// Selects the first exact match only; if nothing matches, the selection is left as it
			// was. listItemString must not be null.
			int listItemCount= list.countItems();
			for (int i=0; i < listItemCount; i++)
				if ((listItemString.equals(list.getItem(i)))==true)
				{
					list.select(i);  	//Select the item
					return;     		//found it
				}
		}

		public	static void		sortAWTlist(List list)
		{
			// An empty list returns at once, leaving it untouched.
			if (list.countItems() <=0)	return; 		// no items

			// Items are copied out because the list itself is cleared and refilled in sorted
			// order.
			String listArray[]= new String[list.countItems()];	// Copy the list items into a String List
			for(int i=0; i<listArray.length;i++)
			{
				listArray[i]=list.getItem(i);			// Get selection
			}
			sortStringList (listArray);					 // Sort the String List
			// The selection is read before clear() discards it, then restored by text. With
			// duplicate items, the first matching row is selected.
			String selected = list.getSelectedItem(); 	 // Get the current selection'
			list.clear();
			for(int i=0; i<listArray.length;i++)		 // Copy the sorted list into the list
				list.addItem(listArray[i]);
			// Reselect the previous selection
			if (selected != null)
				selectListItem(list, selected);
		}


		protected int
		getCharWidth(Container c)
		{
			// Average width of the 52 ASCII letters by integer division. For example, a total of
			// 364 pixels gives 7. The result is clamped to at least 1.
			FontMetrics fmetrics = c.getFontMetrics(c.getFont());
			String ascii = new String("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
			int char_width = fmetrics.stringWidth(ascii) / ascii.length();
			if (char_width <= 0)
				char_width = 1;
			return char_width;
		}

		protected int
		getCharHeight(Component c)
		{
			FontMetrics fontMetrics = c.getFontMetrics(c.getFont());
			int char_height = fontMetrics.getHeight();
			return char_height;
		}


		protected int
		getStringWidth(Component c, String s)
		{
			FontMetrics fontMetrics = c.getFontMetrics(c.getFont());
			// Width in pixels of s in the component's current font.
			int stringWidth = fontMetrics.stringWidth(s);
			return stringWidth;
		}

		protected String
		getFormatedString(Component c, String s, int fullWidth)
		{
			// Pads s with spaces to roughly fullWidth pixels, rounding the space count down. For
			// example, fullWidth 150, text width 90 and space width 4 give 60 / 4 = 15 spaces.
			int fullStringWidth = this.getStringWidth(c, s);

			int spaceCharWidth = this.getStringWidth(c, " ");
			int fillWidth = fullWidth - fullStringWidth;
			int numSpaces = fillWidth / spaceCharWidth;
			// no padding when the text is already wider than the column
			if (numSpaces < 0)
				numSpaces = 0;
			// numSpaces is never negative here, so text already wider than the column is returned
			// unpadded.
			char[] spaces = new char[numSpaces];
			for (int i = 0; i < spaces.length; i++)
				spaces[i] = ' ';
			
			return s + new String(spaces);
		}

	 	public	void	setFactoryList() 
	 	{
	 		FactoryStatusObject[] factoryStatus=null;
			// The list is cleared before the connection check, so a disconnected manager leaves it
			// empty.
			adminToolWndCtrl.IDC_PROXYFACT_LIST.clear();
			if ((GraphicUI.graphicUI.isConnectedToFactoryManager())==false)		return;  // NO Remote Factory manager
			// If fetching the status throws, the exception is printed and the list stays empty.
			try
				{ factoryStatus=GraphicUI.graphicUI.listFactoriesStatus(); }
			catch (Exception e)
				{ Console.printException(e);	return;	}
			for(int i=0; i<factoryStatus.length;i++)	
				{
					// Each row is the factory name padded to half the list's current pixel width,
					// followed by its config text. Padding uses spaces, so column alignment is
					// approximate with proportional fonts. If the list has no width yet, no
					// padding is added.
					String listItem = getFormatedString( adminToolWndCtrl.IDC_PROXYFACT_LIST, 
						factoryStatus[i].getFactoryName(),
						adminToolWndCtrl.IDC_PROXYFACT_LIST.size().width / 2);

					String factoryDetails=listItem+factoryStatus[i].getFactoryConfig();
					adminToolWndCtrl.IDC_PROXYFACT_LIST.addItem(factoryDetails);
 				}		
		}


	 	/**
	 	 * Enabled state only; button and menu labels are left for setLoggingControls to set.
	 	 */
	 	public 	void	enableLoggingControls()
	 	{
	 		adminToolWndCtrl.IDC_VIEWLOG_B.enable();
	 		adminToolWndCtrl.IDC_LOG_B.enable();
	 		adminToolWndCtrl.IDC_CLEAR_LOG_B.enable();
	 		
	 		adminToolWndMenu.ID_VIEW_LOGMESSAGES.enable();
	 		adminToolWndMenu.ID_LOGGING_LOG.enable();
	 		adminToolWndMenu.ID_LOGGING_CLEARLOG.enable();
	 		adminToolWndMenu.ID_LOGGING_SAVELOGTO.enable();
	 	}	 

	 	/**
	 	 * Besides disabling, this resets the log button and menu labels to their Start texts and
	 	 * closes the shared log view.
	 	 */
	 	public 	void	disableLoggingControls()
	 	{
      		adminToolWndCtrl.IDC_VIEWLOG_B.disable();
	 		adminToolWndCtrl.IDC_LOG_B.setLabel(buttonTxtLogStart);
	 		adminToolWndCtrl.IDC_LOG_B.disable();
	 		adminToolWndCtrl.IDC_CLEAR_LOG_B.disable();
	 		
	 		adminToolWndMenu.ID_VIEW_LOGMESSAGES.disable(); 		
			adminToolWndMenu.ID_LOGGING_LOG.setLabel(menuItemTxtLogStart);
	 		adminToolWndMenu.ID_LOGGING_LOG.disable();
 	 		adminToolWndMenu.ID_LOGGING_CLEARLOG.disable();
	 		adminToolWndMenu.ID_LOGGING_SAVELOGTO.disable();
 	 		
 	 		logView.onClose(); //Close the ViewLogs Window,if opened
	 	}
	 
	 	/**
	 	 * Manager controls cover setup, reconfigure and the edit and view menu entries. Start,
	 	 * stop and connect are not touched here.
	 	 */
	 	public 	void	enableManagerControls()
	 	{
	 		adminToolWndCtrl.IDC_SETUP_B.enable();
	 		adminToolWndCtrl.IDC_RECONFIG_B.enable();
	 		
	 		adminToolWndMenu.ID_EDIT_CONFIGURATIONFILE.enable();
	 		adminToolWndMenu.ID_EDIT_USERSPROFILE.enable();
	 		adminToolWndMenu.ID_VIEW_MANGERSETUP.enable();
	 		adminToolWndMenu.ID_VIEW_MANAGERCONFIG.enable();
	 		adminToolWndMenu.ID_MANAGER_RECONFIGUREMANAGER.enable();
	 	}

	 	public 	void	disableManagerControls()
	 	{
	 		////Set the Menu's item and main Toolbar buttons
	 		adminToolWndCtrl.IDC_SETUP_B.disable();
	 		adminToolWndCtrl.IDC_RECONFIG_B.disable();
	 		
	 		adminToolWndMenu.ID_EDIT_CONFIGURATIONFILE.disable();
	 		adminToolWndMenu.ID_EDIT_USERSPROFILE.disable();
	 		adminToolWndMenu.ID_VIEW_MANGERSETUP.disable();
	 		adminToolWndMenu.ID_VIEW_MANAGERCONFIG.disable();
	 		adminToolWndMenu.ID_MANAGER_RECONFIGUREMANAGER.disable();
	 	}
	 
	/**
	 * Retrieves from the location combo box <br>
	 * a <code>SetupObject</code> holding the
	 * <code>host, port</code>
	 */
	
		public	SetupObject getSetupFromLoacationCombo()
		{
			// Reads the location field text as a URLString and copies its host and port into a new
			// SetupObject.
			String urlLocation= adminToolWndCtrl.IDC_LOCATION_EDT.getText();
			URLString url	=new URLString(urlLocation);
			SetupObject setup	=new SetupObject();
		
			setup.setHost(url.getHost());	// Get the values from the combo box
			setup.setPort(url.getPort());		
 			return setup;
		}

		/* Button events  */

		//Event actions
 		public boolean   onLocationCombo()
 		{
 			// Each such handler builds a fresh dialog object and calls its matching method, so no
 			// dialog instance is kept between actions.
 			new RfmSetupDlg(this,"Factory Manager - Connect").onLocationCombo();
    	 	return false;
 		}
	
		public boolean   onEditConfigurationfile()
		{
   			setStatusBar("Editing Configurationfile ");
			new ConfigSetupDlg(this,StringTable.ConfigSetupDlgTitle).onEditConfigurationfile();
    		return false;
		}


		public boolean	 onEditUsersprofile()
		{
    		setStatusBar("Editing Userprofile ");

			new UserSetupDlg(this,StringTable.UserSetupDlgTitle).onEditUsersprofile(); 		
		  	return false;
		}

		/**
		 * Disconnects first, then ends the dialog and exits the JVM; System.exit does not return
		 * normally, so the return is not reached.
		 */
		public boolean	 onFileExit()
		{
	 		// Disconnect from the Remote Factory Manager
	 		GraphicUI.graphicUI.disconnectFactoryManager();
			this.endDialog();
			System.exit(0);
	 		return false;
		}


		public boolean	 onFileNewconfigurationfile()
		{
   			setStatusBar("Creating New Configuration file");
			new ConfigSetupDlg(this,StringTable.ConfigSetupDlgTitle).onFileNewconfigurationfile(); //Create a new one
  			return false;
	}

		public boolean	 onFileOpenconfigurationfile()		{
			String fileName;
    		setStatusBar("Opening Configuration file ");
  			// FileDialog.show blocks until the user closes the dialog. The file field is preset to
  			// StringTable.ConfigFileExt, and the starting directory is the system property whose
  			// key is StringTable.USERDIR.
  			FileDialog fd = new FileDialog(this,StringTable.OpenConfigFileDlgTitle, FileDialog.LOAD);
   			// The extension is set as a filename pattern for the dialog to show.
   			fd.setFile(StringTable.ConfigFileExt);
			fd.setDirectory((System.getProperty(StringTable.USERDIR)));
  			fd.pack();
  			fd.show();
   			String pathName= fd.getDirectory();	  		//path Name
 			String fileListName= fd.getFile();    	 	//file List Name
 		 	// A null file name means the dialog was cancelled, so nothing is opened.
 		 	if (fileListName==null)							//empty file List
 			{
 				return false;		
 	 		}
    		// Plain concatenation: a directory "/home/u/" and file "a.cfg" give "/home/u/a.cfg".
    		// The directory string therefore has to carry its trailing separator.
    		fileName=pathName+fileListName;  	 			//concat path name to get file name
  	  		new ConfigSetupDlg(this,StringTable.ConfigSetupDlgTitle).onFileOpenconfigurationfile(fileName);
  			return false;
		}

		public boolean	 onHelpContents()
		{
    		setStatusBar("Help Contents");
    		try
    		{
				// Any failure starting the help browser is shown in a message box, prefixed with
				// StringTable.AdminToolHelpErr.
				new Launcher().startHelpBrowser();
    		}catch(Exception e)
			{
				Console.printMessageBox(StringTable.AdminToolHelpErr+e.getMessage());
    		}
    		return false;
		}

		public boolean	 onHelpAbout()
		{
    		setStatusBar("About Remote Factory Manager Administrative Tool");	 
    
			new AdmtMsgDlg(adminToolWnd , StringTable.AboutDlgTitle,
				 	StringTable.AboutDlgMsg).doModal();
    		return false;
		}

		public boolean	 onLoggingLog()
		{
			// Toggles logging to the opposite of its current state. Labels refresh only on
			// success; on an exception the error is printed and shown, and the labels stay as they
			// were.
			try
			{
       			if ( GraphicUI.graphicUI.isLogServerLogging() )
       				GraphicUI.graphicUI.setLogging(false);
       			else
       				GraphicUI.graphicUI.setLogging(true);
       			setLoggingControls();	// Set the Logging based controls    
			}
			catch (Exception  ex)
			{
				Console.printException(ex);
				Console.printMessageBox(ex.getMessage());
			}
    		return false;
		}
		
		public boolean	 onLoggingClearlog()
		{
        	// Clears the shared log view if present, and reports "Log file cleared" in either
        	// case.
        	if ( logView != null )
				logView.clearLog();
    		setStatusBar("Log file cleared");
			return false;
		}
		public boolean	 onLoggingSavelogto()
		{
    		setStatusBar("Saving Log to file");
			FileDialog fd = new FileDialog(this,StringTable.LoggingSaveToDlgTitle, FileDialog.SAVE);

      		fd.setFile(StringTable.LogFileExt);
  			fd.setDirectory((System.getProperty(StringTable.USERDIR)));
  			fd.pack();
  			fd.show();

   			String pathName= fd.getDirectory();	  			//path Name
 			String fileListName= fd.getFile();    	 		//file List Name
 		
 			// A cancelled save dialog returns before any state changes.
 			if (fileListName==null)	//empty file List
				return false;

			//Setup the log to File
			try
			{
   				// The field is updated before loggingToFile runs. If that call throws, the field
   				// keeps the new path while the status bar still shows the old one.
   				logFileName = pathName+fileListName;  	//concat path name to get file name
				GraphicUI.graphicUI.loggingToFile(new File(logFileName));
               if ( logView != null )
         		{
 					// The view title is set to the base title plus the chosen path in brackets.
 					logView.setTitle(StringTable.LogViewDlgTitle+"-["+logFileName+"]");
   				}
				//Update the log text Static controls
				setLogFStatusBar(logFileName);
			}
			catch (Exception  ex)
			{
				Console.printException(ex);
				Console.printMessageBox(ex.getMessage());
			}
			return false;
		}

		public boolean	 onManagerConnectmanager()
		{
    		setStatusBar("Connecting to Remote Factory Manager...");
			new RfmSetupDlg(this,StringTable.RfmSetupDlgTitle).onManagerConnectmanager();	   	
    		return false;
		}

		public boolean	 onManagerReconfiguremanager()
		{
    		setStatusBar("ReConfiguring Remote Factory Manager...");
			new ExportConfigDlg(this,StringTable.ExportConfigDlgTitle).onManagerReconfiguremanager();
    		return false;
		}

		public boolean	 onManagerStopmanager()
		{
    		setStatusBar("Stopping Remote Factory Manager...");
			new RfmSetupDlg(this,StringTable.RfmSetupDlgTitle).onManagerStopmanager();
		    return false;
		}

		public boolean	 onManagerStartmanager()
		{
     		setStatusBar("Starting Remote Factory Manager...");
			new RfmSetupDlg(this,StringTable.RfmSetupDlgTitle).onManagerStartmanager();    		
    		return false;
		}

		/**
		 * Recomputes logFileName from the current setup each time. With no setup or no log file,
		 * concatenation puts "[null]" into the title.
		 */
		public boolean	 onViewLogmessages()
		{
			//Display the messages to logView
     		setStatusBar("Viewing Log Messages of Remote Factory Manager...");			
        	if ( logView != null )
	        {
				SetupObject fmSetup= GraphicUI.graphicUI.getFactoryManagerSetup();
				if ( fmSetup != null )
				{
					File log= fmSetup.getLogFile();
					if ( log != null )  logFileName   =log.getPath();
					else				logFileName	  =null;
				}
				else					logFileName	  =null;
				//set Window title according to filename
				logView.setTitle(StringTable.LogViewDlgTitle+"-["+logFileName+"]");
				// A hidden view is shown; one already on screen is only brought to the front.
				if(!logView.isVisible() || !logView.isShowing() )
					logView.show();
				else
					logView.toFront();
			}
    		return false;
		}

		public boolean	 onViewManagerconfig()
		{
   			 //display the Configuration file of the Factory Manager
    		setStatusBar("Viewing Configuration of Remote Factory Manager...");
			new ConfigSetupDlg(this,StringTable.ConfigSetupDlgTitle).onViewManagerconfig();
      		return false;
		}

		public boolean	 onViewMangersetup()
		{

      	// view setup of the remote factory Manager  		
    		setStatusBar("Viewing Setup of Remote Factory Manager...");
			new RfmSetupDlg(this,StringTable.RfmSetupDlgTitle).onViewMangersetup();
    		return false;
		}

		
		/* Define Methods to handles Twin bar button Commands */
 		public boolean	 onClearLogB()		{	return onLoggingClearlog();	}
 		public boolean	 onConnectB()		{	return onManagerConnectmanager();	}
 		public boolean	 onLogB()			{	return onLoggingLog();	}
 		public boolean	 onReconfigB()		{	return onManagerReconfiguremanager();	}
 		public boolean	 onSetupB()			{	return onViewMangersetup();	}
 		public boolean	 onStopB()			{	return onManagerStopmanager();	}
 		public boolean	 onStartB()			{	return onManagerStartmanager();	}
 		public boolean	 onViewlogB()		{	return onViewLogmessages();	}

 		/* Utilities */
 		public void beginProgress()
 			{	adminToolWndCtrl.IDC_FIJI_ANIM.beginProgress();}
  		/**
  		 * Stops the animation started by beginProgress; the panel init and refresh methods call it
  		 * before setting "Ready".
  		 */
  		public void endProgress()
 			{	adminToolWndCtrl.IDC_FIJI_ANIM.endProgress(); }

   		/* Logging as follows */
		public void	printLogMessage(String message)
		{
			// Forwards to the shared static log view, whichever instance created it last.
			logView.printLogMessage(message);
		}
		///
		public static void
		main(String[] args)
		{
			// Builds the window and calls doModal. Since show does not block, main returns while
			// the AWT event thread keeps the program running.
			System.out.println("AdminToolWnd");
			AdminToolWnd adminToolWnd = new AdminToolWnd(StringTable.AdminToolWndTitle);
			adminToolWnd.doModal()	;
		}

 		/**
 		 * Menu and button labels for the log toggle; disableLoggingControls and setLoggingControls
 		 * switch between the Start and Stop pairs.
 		 */
 		public	static final	String menuItemTxtLogStart	="Start";
 		public	static final	String menuItemTxtLogStop	="Stop";

 		public	static final	String buttonTxtLogStart	="Start Log";
 		public	static final	String buttonTxtLogStop		="Stop Log";

 		//Status bar
 		public	static final	String statusTxtLogStart	="Log ON";
 		public	static final	String statusTxtLogStop		="Log OFF";
 		/**
 		 * setLogStatusBar compares against this text with equals to decide whether to disable the
 		 * log status field.
 		 */
 		public	static final	String statusTxtNoLog		="NO Log";
 		public	static final	String statusTxtNoLogFile	="NO Log File";
 		public	static final	String statusTxtNoConfigFile="NO Config File";

 		/**
 		 * Set to null by the panel init and refresh methods, and filled from the manager setup.
 		 * onLoggingSavelogto and onViewLogmessages also assign logFileName.
 		 */
 		String	factoryManagerURL;
 		String	configFileName;
 		String	logFileName;
		///
 	} // end of class AdminToolWnd
