/*
 * Holds the configuration file name for ExportConfigDlg and copies it between the text field and
 * itself: saveFlag true reads the field, false writes it.
 */
package informix.multitier.admintool.gui;

import java.awt.TextField;

class ExportConfigDlgCtrlVar extends DialogControlExchange {
    public String configFile;

    public void setConfigFile(String configFile) {
	this.configFile = configFile;
    }

    public String getConfigFile() {
	return (configFile);
    }

    public void updateConfigFile(TextField ctrl, boolean saveFlag) {
        if (saveFlag)           configFile = getData(ctrl);
        else                    setData(ctrl, configFile);
    }

    public void printData() {
    	System.out.println("ConfigFile : " + configFile);
    }
}
