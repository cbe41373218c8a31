/*
 * Lets the user pick a configuration file, loads it into a ConfigFile and hands it to the factory
 * manager for reconfiguration. onManagerReconfiguremanager seeds the file name from the manager's
 * current config file and calls doModal. doModal labels the dialog with the manager URL and pushes
 * the name into the text field. The name lives in exportConfigDlgCtrlVar: updateData(true) copies
 * the text field into it and updateData(false) copies it back, so each handler syncs before
 * reading the name or after changing it.
 */
package informix.multitier.admintool.gui;

import informix.multitier.admintool.ConfigFile;
import informix.multitier.admintool.Console;
import informix.multitier.admintool.GraphicUI;

import java.awt.Button;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;

public class ExportConfigDlg extends TabbedDialog {
    ExportConfigDlgCtrl     exportConfigDlgCtrl;
    ExportConfigDlgCtrlVar	exportConfigDlgCtrlVar;

    /**
     * Last name given to setConfigFileName or read in onOK; the text field is fed from
     * exportConfigDlgCtrlVar, not from this field.
     */
    String configFileName;

    public ExportConfigDlg(Frame parentFrame, String title) {
	super(parentFrame, title, false);
	pack();
	createControls();
	addComponentTabOrder();
    }

    public void createControls() {
	exportConfigDlgCtrlVar = new ExportConfigDlgCtrlVar();
	exportConfigDlgCtrl    = new ExportConfigDlgCtrl(this);
	exportConfigDlgCtrl.CreateControls();
    }

    public void addComponentTabOrder() {
	componentTabOrder = new ComponentTabOrder();
	// Tab cycles OK, Cancel, the file name field, then the browse button.
	componentTabOrder.setNextTabOrder(exportConfigDlgCtrl.IDOK);
	componentTabOrder.setNextTabOrder(exportConfigDlgCtrl.IDCANCEL);
	componentTabOrder.setNextTabOrder(exportConfigDlgCtrl.IDC_EXPORT_CONFIGF_EDT);
	componentTabOrder.setNextTabOrder(exportConfigDlgCtrl.IDC_EXPORT_CONFIGF_BROWSE);
    }

    public void updateData(boolean saveFlag) {
	exportConfigDlgCtrlVar.updateConfigFile(exportConfigDlgCtrl.IDC_EXPORT_CONFIGF_EDT, saveFlag);
    }

    public void InitDialog() {
	setConfigURL(); //to display the manager URL
        updateData(false);
    }

    public void endDialog() {
	updateData(true);
	hide();
	dispose();
    }

    public void doModal() {
	InitDialog();
	show();
	super.gotFocus(null,null);
    }

    public boolean handleEvent(Event evt) {
	switch(evt.id) {
	case Event.ACTION_EVENT:
	    if(evt.target instanceof Button) {
		// was clicked on a button
		if( evt.target == exportConfigDlgCtrl.IDOK)						return onOK();
		else if(evt.target == exportConfigDlgCtrl.IDCANCEL)				return onCancel();
		else if(evt.target == exportConfigDlgCtrl.IDC_EXPORT_CONFIGF_BROWSE)	return onExportConfigBrowseB();
	    }
	    break;
	}
	return super.handleEvent(evt);
    }

    boolean onOK() {
	updateData(true);
	configFileName = getConfigFileName();
	ConfigFile configFile = new ConfigFile();
	File f = new File(configFileName);

	// A load failure leaves the dialog open with the typed name so it can be corrected; only a
	// successful load closes the dialog and reconfigures the manager.
	try { configFile.load(f); }
	catch (Exception e) {
	    Console.printException(e);

	    showExportConfigDlgError(e.getMessage());
	    return false;
	}

	// The dialog closes before reconfiguring, so a reconfiguration failure is reported after it is
	// gone, and the admin panel is refreshed either way.
	endDialog();

 	try {
	    GraphicUI.graphicUI.setFactoryManagerConfigFile(configFile);
	    AdminToolWnd.adminToolWnd.beginProgress();
	    GraphicUI.graphicUI.reconfigureFactoryManager();
	    AdminToolWnd.adminToolWnd.updateAdminToolWindowPanel();
	}
	catch(Exception e) {
	    Console.printException(e);
	    showExportConfigDlgError(e.getMessage());
	    AdminToolWnd.adminToolWnd.updateAdminToolWindowPanel();
	}
	return false;
    }

    public void showExportConfigDlgError(String errMsg) {
	String msg = StringTable.RFMExportConfigErr+ errMsg;
	Console.printMessageBox(msg);
    }

    boolean onCancel() {
	endDialog();

	return false;
    }

    public boolean onExportConfigBrowseB() {
	// Saves the typed text first, so cancelling the chooser leaves the field and the stored name
	// in agreement.
	updateData(true);
	FileDialog fileDialog = new FileDialog((Frame) getParent(),StringTable.OpenConfigFileDlgTitle , FileDialog.LOAD);
	fileDialog.setFile(StringTable.ConfigFileExt);
	fileDialog.setDirectory(System.getProperty(StringTable.USERDIR));
	fileDialog.pack();
	fileDialog.show();
	String  dir = fileDialog.getDirectory();
	String  fileName = fileDialog.getFile();
	// getFile returns null when the chooser is cancelled, and the earlier name then stays.
	if (fileName == null)   return false;
	setConfigFileName(dir+fileName);
	updateData(false);

	return false;
    }

    public void setConfigURL() {
        String managerURL = GraphicUI.graphicUI.getFactoryManagerSetup().getFactoryManagerURL();
        exportConfigDlgCtrl.IDC_STATIC2.setText("Reconfiguring Manager: " + managerURL);
    }

    public void setConfigFileName(String configName) {
	configFileName = configName;
	exportConfigDlgCtrlVar.setConfigFile(configName);
    }

    public String getConfigFileName() {
	return (exportConfigDlgCtrlVar.getConfigFile());
    }

    public void onManagerReconfiguremanager() {
	GraphicUI graphicUI = GraphicUI.graphicUI;
	ConfigFile configFile = graphicUI.getFactoryManagerConfigFile();
	// With no current config file, the name from the previous use is kept.
	if (configFile != null)
	    configFileName = configFile.getConfigFileName();
	setConfigFileName(configFileName);
	doModal();
    }

    public static void main(String[] args) {
	System.out.println("ExportConfigDlg");
	Frame f = new Frame("ExportConfigDlgFrame");
	f.pack();
	ExportConfigDlg dlg = new ExportConfigDlg(f, "Exporting ConfigFile...");
	dlg.setConfigFileName("config.txt");
	dlg.doModal();
    }
}
