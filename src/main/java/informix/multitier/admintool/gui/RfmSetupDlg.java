/*
 * Builds a non-modal AWT dialog for factory manager settings: host, port, user name, password,
 * configuration and log file, class and name. On OK it starts, stops or connects the manager,
 * depending on which menu handler opened it. Each onXxx menu handler sets dialogType, loads a
 * SetupObject into rfmSetupDlgCtrlVar through setFactoryManagerSetup, locks some fields and calls
 * doModal. doModal copies those values into the text fields with updateData(false). onOK copies
 * the fields back with updateData(true), builds and validates a new SetupObject, closes the dialog
 * and hands the object to execFactoryManagerCommand. rfmSetupDlgCtrl owns the widgets, while
 * rfmSetupDlgCtrlVar holds the values updateData moves in and out of them.
 */
package informix.multitier.admintool.gui;

import informix.multitier.admintool.Console;
import informix.multitier.admintool.FactoryManagerException;
import informix.multitier.admintool.GraphicUI;
import informix.multitier.admintool.SetupObject;

import java.awt.Button;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;

public class RfmSetupDlg extends TabbedDialog
{
    /**
     * Identifies the menu action that opened the dialog; showFactoryManagerError uses it to pick
     * the message prefix, and execFactoryManagerCommand uses it to pick the command.
     */
    public static final int VIEW_SETUP_DLG = 1;
	public static final int CONNECT_DLG = 2;
	public static final int START_DLG = 3;
	public static final int STOP_DLG = 4;
	public static final int LOCATION_CONNECT_DLG = 5;

    /**
     * Starts as VIEW_SETUP_DLG, so OK runs no command unless a menu handler has changed it, as
     * when main opens the dialog directly.
     */
    int dialogType = VIEW_SETUP_DLG;

	RfmSetupDlgCtrl rfmSetupDlgCtrl;	
	RfmSetupDlgCtrlVar rfmSetupDlgCtrlVar;
//	---------------------------------
//    	Constructor
//	---------------------------------
	public RfmSetupDlg( Frame parent, String title )
	{
		// The false argument makes the dialog non-modal. Controls must exist before
		// addComponentTabOrder, which passes the control fields and would otherwise pass nulls.
		super( parent, title, false );
		pack();
		createControls();
		addComponentTabOrder();
	}


    public void createControls()
    {
		rfmSetupDlgCtrlVar = new RfmSetupDlgCtrlVar();
	    rfmSetupDlgCtrl = new RfmSetupDlgCtrl( this );
    	rfmSetupDlgCtrl.CreateControls();
    }
    
    public void addComponentTabOrder()
    {
    	// Tab order follows call order: host, port, user, password, config, log, class, name, then
    	// OK and Cancel. This is independent of where RfmSetupDlgCtrl places the controls.
    	componentTabOrder = new ComponentTabOrder();
		componentTabOrder.setNextTabOrder( rfmSetupDlgCtrl.IDC_HOST_EDT );
		componentTabOrder.setNextTabOrder( rfmSetupDlgCtrl.IDC_PORT_EDT );
		componentTabOrder.setNextTabOrder( rfmSetupDlgCtrl.IDC_USRN_EDT );
		componentTabOrder.setNextTabOrder( rfmSetupDlgCtrl.IDC_PASSWD_EDIT );
        componentTabOrder.setNextTabOrder( rfmSetupDlgCtrl.IDC_CONFIGF_EDT );
        componentTabOrder.setNextTabOrder( rfmSetupDlgCtrl.IDC_CONFIGF_BROWSE_B );
    	componentTabOrder.setNextTabOrder( rfmSetupDlgCtrl.IDC_LOGF_EDT );
        componentTabOrder.setNextTabOrder( rfmSetupDlgCtrl.IDC_LOGF_BROWSE_B );
		componentTabOrder.setNextTabOrder( rfmSetupDlgCtrl.IDC_RFMCLASS_EDT );
		componentTabOrder.setNextTabOrder( rfmSetupDlgCtrl.IDC_RFMNAME_EDT );
		componentTabOrder.setNextTabOrder( rfmSetupDlgCtrl.IDOK );    
		componentTabOrder.setNextTabOrder( rfmSetupDlgCtrl.IDCANCEL );
    }
	//--------
	//	Public Method
	//--------
	public void updateData( boolean fSave )
	{
		rfmSetupDlgCtrlVar.updateHost( rfmSetupDlgCtrl.IDC_HOST_EDT, fSave );
		rfmSetupDlgCtrlVar.updatePort( rfmSetupDlgCtrl.IDC_PORT_EDT, fSave );
		rfmSetupDlgCtrlVar.updateUsername( rfmSetupDlgCtrl.IDC_USRN_EDT, fSave );
		rfmSetupDlgCtrlVar.updatePassword( rfmSetupDlgCtrl.IDC_PASSWD_EDIT, fSave );
		rfmSetupDlgCtrlVar.updateConfigFile( rfmSetupDlgCtrl.IDC_CONFIGF_EDT, fSave );
		rfmSetupDlgCtrlVar.updateLogFile( rfmSetupDlgCtrl.IDC_LOGF_EDT, fSave );
		rfmSetupDlgCtrlVar.updateClassName( rfmSetupDlgCtrl.IDC_RFMCLASS_EDT, fSave );
		rfmSetupDlgCtrlVar.updateRFMName( rfmSetupDlgCtrl.IDC_RFMNAME_EDT, fSave );
	}

	public void InitDialog()
	{
		updateData( false );
	}

	public void endDialog()
	{
		// Saves the fields before disposing so the variables keep the last edits, including on
		// Cancel, where nothing else reads them.
		updateData( true );
		hide();
		dispose();
	}
	
	public void doModal()
	{
		InitDialog();
		show();
		super.gotFocus(null, null);
	}

	//--------
	//	Event Handling
	//--------
	public boolean handleEvent( Event e )
	{
		// Only action events from the four known buttons are handled here, and their handler
		// result is returned directly; every other event goes to TabbedDialog.handleEvent.
		switch( e.id )
		{
		case Event.ACTION_EVENT:
			if( e.target instanceof Button )
			{
				if( e.target == rfmSetupDlgCtrl.IDOK )
					return onOK();
				else if( e.target == rfmSetupDlgCtrl.IDCANCEL )
					return onCancel();
				else if( e.target == rfmSetupDlgCtrl.IDC_CONFIGF_BROWSE_B )
					return onConfigfBrowseB();
				else if( e.target == rfmSetupDlgCtrl.IDC_LOGF_BROWSE_B )
					return onLogfBrowseB();
					
			}
			break;
		}
		return super.handleEvent( e );
	};
	
	boolean onConfigfBrowseB()
	{
		// Saves the user's unsaved typing first, because updateData(false) below rewrites every
		// field from the stored values.
		updateData( true );
		// The cast needs a Frame parent, which the constructor's Frame parameter guarantees.
		FileDialog fileDialog = new FileDialog( (Frame) getParent(), StringTable.OpenConfigFileDlgTitle, FileDialog.LOAD );
		fileDialog.setFile(StringTable.ConfigFileExt);
		fileDialog.setDirectory(System.getProperty(StringTable.USERDIR));
		fileDialog.pack();
		fileDialog.show();
		String path = fileDialog.getDirectory();
		String filename = fileDialog.getFile();
		// A cancelled file dialog returns a null file name, leaving every field as saved above.
		if( filename == null )
			return false;
		// Directory and name are joined with no separator added, so the result depends on the
		// directory string already ending in one.
		String pathName = path + filename;
		
		rfmSetupDlgCtrlVar.setConfigFile( pathName );
		updateData( false );

		return false;
	}

	boolean onLogfBrowseB()
	{
		updateData( true );
		FileDialog fileDialog = new FileDialog( (Frame)getParent(), StringTable.OpenLogFileDlgTitle, FileDialog.LOAD );
		fileDialog.setFile(StringTable.LogFileExt);
		fileDialog.setDirectory(System.getProperty(StringTable.USERDIR));
		fileDialog.pack();
		fileDialog.show();
		String path = fileDialog.getDirectory();
		String filename = fileDialog.getFile();
		if( filename == null )
			return false;
		String pathName = path + filename;
		
		rfmSetupDlgCtrlVar.setLogFile( pathName );
		updateData( false );
		
		return false;
	}

	boolean onRfmclassBrowseB()
	{
		return false;
	}

	/**
	 * Validation runs before endDialog, so a bad value leaves the dialog open with an error. A
	 * failure in the command itself happens after disposal and is still reported, with the prefix
	 * for dialogType.
	 */
	boolean onOK()
	{
		try
		{
			updateData( true );
		    SetupObject setupObject = getFactoryManagerSetup();
		    setupObject.validateSetupObject();	
	
			endDialog();
	
		    // Factory Manager 과 연관된 Command 실행
		    execFactoryManagerCommand( setupObject );
		}
		catch( Exception e )
		{
			Console.printException( e );
			showFactoryManagerError( e.getMessage() ); // java error message 를 사용할 것.
		}
		return false;
	}

	boolean onCancel()
	{
		endDialog();
		return false;
	}

	/**
	 * setEditable(false) keeps the text visible but blocks typing; here host and port come from
	 * the location combo and must stay as loaded.
	 */
	public void onLocationComboDisableCtrl()
	{
		rfmSetupDlgCtrl.IDC_HOST_EDT.setEditable( false );
		rfmSetupDlgCtrl.IDC_PORT_EDT.setEditable( false );
	}

	public void onManagerStartmanagerDisableCtrl()
	{
	    rfmSetupDlgCtrl.IDC_HOST_EDT.setEditable( false );
	}

	public void onManagerStopmanagerDisableCtrl()
	{
		// Stopping a manager needs no config or log file. These fields are disabled and cleared,
		// with the values doModal fills them from, so their empty values are what onOK collects.
		rfmSetupDlgCtrlVar.setConfigFile("");
		rfmSetupDlgCtrlVar.setLogFile("");
		rfmSetupDlgCtrl.IDC_CONFIGF_EDT.disable();
	    rfmSetupDlgCtrl.IDC_CONFIGF_BROWSE_B.disable();
	    rfmSetupDlgCtrl.IDC_CONFIGF_EDT.setText( "" );
	    rfmSetupDlgCtrl.IDC_LOGF_EDT.disable();
	    rfmSetupDlgCtrl.IDC_LOGF_BROWSE_B.disable();
	    rfmSetupDlgCtrl.IDC_LOGF_EDT.setText("");
	    rfmSetupDlgCtrl.IDC_RFMCLASS_EDT.disable();
	}

	public void onManagerConnectmanagerDisableCtrl()
	{
		rfmSetupDlgCtrl.IDC_RFMCLASS_EDT.setEditable( false );
	}

	/**
	 * Locks every value and both browse buttons; VIEW_SETUP_DLG also makes
	 * execFactoryManagerCommand do nothing, so OK only closes the dialog.
	 */
	public void onViewMangersetupDisableCtrl()
	{
		rfmSetupDlgCtrl.IDC_HOST_EDT.setEditable(false);
		rfmSetupDlgCtrl.IDC_PORT_EDT.setEditable(false);
		rfmSetupDlgCtrl.IDC_USRN_EDT.setEditable(false);
		rfmSetupDlgCtrl.IDC_PASSWD_EDIT.setEditable(false);
		rfmSetupDlgCtrl.IDC_CONFIGF_EDT.setEditable(false);
		rfmSetupDlgCtrl.IDC_LOGF_EDT.setEditable(false);
		rfmSetupDlgCtrl.IDC_RFMCLASS_EDT.setEditable(false);
		rfmSetupDlgCtrl.IDC_RFMNAME_EDT.setEditable(false);
		rfmSetupDlgCtrl.IDC_CONFIGF_BROWSE_B.disable();
		rfmSetupDlgCtrl.IDC_LOGF_BROWSE_B.disable();
	}

	//--------------------------------
	// Menu Event 처리
	//--------------------------------

	// 지금까지 CurrentFactoryManager의 설정을 LocationCombo 에서 가져오고 여기서는 
	// Connect 할 FactoryManager 를 지정하기만 한다. !!.
	public void onLocationCombo()
	{
		try
		{
			dialogType = LOCATION_CONNECT_DLG;

		    // The whole setup comes from the main window's location combo, not from defaults or
		    // the current manager.
		    SetupObject setupObject = AdminToolWnd.adminToolWnd.getSetupFromLoacationCombo();
			setFactoryManagerSetup( setupObject );

			setTitle( "Factory Manager - Connect" );
			onLocationComboDisableCtrl();		
			doModal();
		}
		catch( Exception e )
		{
			Console.printException( e );
			showRfmSetupDlgError( e.getMessage() );
		}
	}

	public void onManagerConnectmanager()
	{
		try
		{
			SetupObject setupObject = null;
			// Connect and start begin from getDefaultSetup, not from the manager currently known
			// to GraphicUI.
			setupObject = getDefaultSetup();
			
			dialogType = CONNECT_DLG;
			setFactoryManagerSetup( setupObject );
	
			setTitle( "Factory Manager - Connect" );
			onManagerConnectmanagerDisableCtrl();		
			doModal();
		}
		catch( Exception e )
		{
			Console.printException( e );
			showRfmSetupDlgError( e.getMessage() );
		}
	}
	
	public void onManagerStartmanager()
	{
		try
		{
			SetupObject setupObject = null;
	
			setupObject = getDefaultSetup();
					
			dialogType = START_DLG;
			setFactoryManagerSetup( setupObject );
	
			setTitle( "Factory Manager - Start" );
			onManagerStartmanagerDisableCtrl();		
			doModal();
		}
		catch( Exception e )
		{
			Console.printException( e );
			showRfmSetupDlgError( e.getMessage() );
		}
	}

	public void onManagerStopmanager()
	{
		try
		{
			dialogType = STOP_DLG;
			// Stop and view reuse the current setup held by GraphicUI, so the dialog shows what is
			// already in use.
			setFactoryManagerSetup( GraphicUI.graphicUI.getFactoryManagerSetup() );
			setTitle( "Factory Manager - Stop" );
			onManagerStopmanagerDisableCtrl();		
			doModal();
		}
		catch( Exception e )
		{
			Console.printException( e );
			showRfmSetupDlgError( e.getMessage() );
		}
	}

	public void onViewMangersetup()
	{
		try
		{
			dialogType = VIEW_SETUP_DLG;
			setFactoryManagerSetup( GraphicUI.graphicUI.getFactoryManagerSetup() );
			setTitle( "Factory Manager - Setup" );
			onViewMangersetupDisableCtrl();
			doModal();
		}
		catch( Exception e )
		{
			Console.printException( e );
			showRfmSetupDlgError( e.getMessage() );
		}
	}

	//-----------------
	//	FactoryManager
	//-----------------
	public void showRfmSetupDlgError( String errorMsg )
	{
		// Errors in opening the dialog always use the setup prefix, whatever dialogType is.
		Console.printMessageBox( StringTable.RFMSetupErr + errorMsg );
	}

	public void showFactoryManagerError( String errorMsg )
	{
		String titleMsg = null;

		// Both connect variants share RFMConnectErr, and an unknown type falls back to the setup
		// prefix.
		switch( dialogType )
		{
		case VIEW_SETUP_DLG:
			titleMsg = StringTable.RFMSetupErr;
			break;
		case CONNECT_DLG:
			titleMsg = StringTable.RFMConnectErr;
			break;
		case START_DLG:
			titleMsg = StringTable.RFMStartErr;
			break;
		case STOP_DLG:
			titleMsg = StringTable.RFMStopErr;
			break;
		case LOCATION_CONNECT_DLG:
			titleMsg = StringTable.RFMConnectErr;
			break;
		default:
			titleMsg = StringTable.RFMSetupErr;
			break;
		}

		Console.printMessageBox( titleMsg + errorMsg );
	}
	
	public void setFactoryManagerSetup( SetupObject setupObject )
	{
		// A null setup is replaced by a new SetupObject, so the fields show its defaults instead
		// of failing.
		if( setupObject == null )
			setupObject = new SetupObject();
	
		rfmSetupDlgCtrlVar.setHost( setupObject.getHost() );
		rfmSetupDlgCtrlVar.setPort( setupObject.getPort() );
		rfmSetupDlgCtrlVar.setUsername( setupObject.getUsername() );
		rfmSetupDlgCtrlVar.setPassword( setupObject.getPassword() );
		rfmSetupDlgCtrlVar.setClassName( setupObject.getClassName() );
		rfmSetupDlgCtrlVar.setRFMName( setupObject.getRFMName() );
		
		File configFile = setupObject.getConfigFile();
	    // Files are stored as path strings; a missing file stays null rather than becoming an
	    // empty string.
	    rfmSetupDlgCtrlVar.setConfigFile( (configFile!=null)?configFile.getPath():null );

		File logFile = setupObject.getLogFile();
	    rfmSetupDlgCtrlVar.setLogFile( (logFile!=null)?logFile.getPath():null );
	}
	
	public SetupObject getDefaultSetup()
	{
	    SetupObject setupObject = null;
	
		setupObject = new SetupObject();
	
		// No host or port is set here, and the password is null. The user name, class and name are
		// fixed.
		setupObject.setUsername( "administrator" );
		setupObject.setPassword( null );
		setupObject.setClassName( SetupObject.factoryMgrClass );
    	setupObject.setRFMName( SetupObject.factoryMgrName );
		try
		{
			// If setLogFile throws, setConfigFile is skipped too; the exception is only printed,
			// and the partly filled object is still returned.
			setupObject.setLogFile( "logfile.txt" );
			setupObject.setConfigFile( "config.txt" );
		}
		catch( Exception e )
		{
			Console.printException( e );
		}
		return setupObject;
	}

	public SetupObject getFactoryManagerSetup()
		throws FactoryManagerException
	{
		SetupObject setupObject = new SetupObject();

		try
		{
			// Any setter failure is printed and rethrown as FactoryManagerException with the same
			// message, so onOK reports it and keeps the dialog open.
			setupObject.setHost( rfmSetupDlgCtrlVar.getHost() );
			setupObject.setPort( rfmSetupDlgCtrlVar.getPort() );
			setupObject.setUsername( rfmSetupDlgCtrlVar.getUsername() );
			setupObject.setPassword( rfmSetupDlgCtrlVar.getPassword() );
			setupObject.setConfigFile( rfmSetupDlgCtrlVar.getConfigFile() );
			setupObject.setLogFile( rfmSetupDlgCtrlVar.getLogFile() );
			setupObject.setClassName( rfmSetupDlgCtrlVar.getClassName() );
			setupObject.setRFMName( rfmSetupDlgCtrlVar.getRFMName() );
		}
		catch( Exception e )
		{
			Console.printException( e );
			throw new FactoryManagerException( e.getMessage() );
		}
		return setupObject;
	}

	public void execFactoryManagerCommand( SetupObject setupObject  )
		throws FactoryManagerException
	{
		try
		{		
			// Every command path resets the main window panel, starts its progress display, runs
			// the GraphicUI call, then refreshes the panel.
			switch( dialogType )
			{
			case START_DLG:
				AdminToolWnd.adminToolWnd.initAdminToolWindowPanel();
				AdminToolWnd.adminToolWnd.beginProgress();
	
				GraphicUI.graphicUI.startFactoryManager( setupObject );
				
				AdminToolWnd.adminToolWnd.updateAdminToolWindowPanel();
				break;
			case STOP_DLG:
				AdminToolWnd.adminToolWnd.initAdminToolWindowPanel();
				AdminToolWnd.adminToolWnd.beginProgress();
	
				GraphicUI.graphicUI.stopFactoryManager( setupObject );
	
			    AdminToolWnd.adminToolWnd.updateAdminToolWindowPanel();
				break;
			case CONNECT_DLG:
			case LOCATION_CONNECT_DLG:
				AdminToolWnd.adminToolWnd.initAdminToolWindowPanel();
				AdminToolWnd.adminToolWnd.beginProgress();
	
				GraphicUI.graphicUI.connectFactoryManager( setupObject );

			    AdminToolWnd.adminToolWnd.updateAdminToolWindowPanel();
				break;
			case VIEW_SETUP_DLG:
			default:
			    break;
			}
		}
		catch( Exception e )
		{
			Console.printException( e );
			// The panel is refreshed on failure as well, before rethrowing to onOK for the error
			// message box.
			AdminToolWnd.adminToolWnd.updateAdminToolWindowPanel();
			throw new FactoryManagerException( e.getMessage() );
		}
	}

	public static void main( String[] args )
	{
		System.out.println( "RfmSetupDlg" );
		// Runs the dialog standalone on a fresh Frame, where dialogType stays VIEW_SETUP_DLG.
		Frame rfmSetupDlgFrame = new Frame( "RfmSetupDlgFrame" );
		rfmSetupDlgFrame.pack();
		new RfmSetupDlg( rfmSetupDlgFrame, "RFM SETUP" ).doModal();
		
	}
}
