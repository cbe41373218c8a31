/*
 * Builds an AWT menu bar with File, Edit, View, Manager, Logging and Help menus for the given
 * Frame. Each menu and item is kept in a package-visible field, so code in the same package can
 * reach the items after they are built. CreateMenu does the building once per instance.
 * disableRFMStartMenu relies on it having run first, because the item fields stay null until then.
 */
package informix.multitier.admintool.gui;

import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;

public class AdminToolWndMenu {

    Frame  m_Frame;
    /**
     * Set only at the end of a successful CreateMenu, so any later call returns false instead of
     * attaching a second menu bar.
     */
    boolean m_fInitialized = false;

    MenuBar   mb;
    Menu      fileMenu;
    MenuItem  ID_FILE_NEWCONFIGURATIONFILE;
    MenuItem  ID_FILE_OPENCONFIGURATIONFILE;
    MenuItem  fileSeparator;
    MenuItem  ID_FILE_EXIT;
    Menu      editMenu;
    MenuItem  ID_EDIT_CONFIGURATIONFILE;
    MenuItem  ID_EDIT_USERSPROFILE;
    Menu      viewMenu;
    MenuItem  ID_VIEW_MANGERSETUP;
    MenuItem  ID_VIEW_MANAGERCONFIG;
    MenuItem  viewSeparator;
    MenuItem  ID_VIEW_LOGMESSAGES;
    Menu      managerMenu;
    MenuItem  ID_MANAGER_CONNECTMANAGER;
    MenuItem  ID_MANAGER_STARTMANAGER;
    MenuItem  ID_MANAGER_STOPMANAGER;
    MenuItem  managerSeparator;
    MenuItem  ID_MANAGER_RECONFIGUREMANAGER;
    Menu      loggingMenu;
    MenuItem  ID_LOGGING_LOG;
    MenuItem  ID_LOGGING_CLEARLOG;
    MenuItem  loggingSeparator;
    MenuItem  ID_LOGGING_SAVELOGTO;
    Menu      helpMenu;
    MenuItem  ID_HELP_CONTENTS;
    MenuItem  ID_HELP_ABOUT;

    /**
     * Only stores the frame; no menus exist until CreateMenu is called.
     */
    public AdminToolWndMenu(Frame p) {
        m_Frame = p;
    }
    
    /**
     * Throws NullPointerException if CreateMenu has not yet succeeded, since the Start item field
     * is still null.
     */
    public void disableRFMStartMenu(){
    	ID_MANAGER_STARTMANAGER.setEnabled(false);
    }
    

    /**
     * Returns true only on the first call with a non-null frame. The bar is attached to the frame
     * first, and menus are added to it in the order they appear left to right.
     */
    public boolean CreateMenu () {
        if ((!m_fInitialized) && (m_Frame != null)) {
            mb = new MenuBar();
            m_Frame.setMenuBar(mb);

            // File Menu
            fileMenu = new Menu("File");
            mb.add(fileMenu);
            ID_FILE_NEWCONFIGURATIONFILE = new MenuItem("New Configuration File...");
            fileMenu.add(ID_FILE_NEWCONFIGURATIONFILE);
            ID_FILE_OPENCONFIGURATIONFILE = new MenuItem("Open Configuration File...");
            fileMenu.add(ID_FILE_OPENCONFIGURATIONFILE);
            // In AWT, a MenuItem labelled "-" is drawn as a separator line rather than a
            // selectable entry.
            fileSeparator = new MenuItem("-");
            fileMenu.add(fileSeparator);
            ID_FILE_EXIT = new MenuItem("Exit");
            fileMenu.add(ID_FILE_EXIT);

            // Edit Menu
            editMenu = new Menu("Edit");
            mb.add(editMenu);
            ID_EDIT_CONFIGURATIONFILE = new MenuItem("Configuration File...");
            editMenu.add(ID_EDIT_CONFIGURATIONFILE);
            ID_EDIT_USERSPROFILE = new MenuItem("User Profile...");
            editMenu.add(ID_EDIT_USERSPROFILE);

            // view Menu
            viewMenu = new Menu("View");
            mb.add(viewMenu);
            ID_VIEW_MANGERSETUP = new MenuItem("Manager Setup...");
            viewMenu.add(ID_VIEW_MANGERSETUP);
            ID_VIEW_MANAGERCONFIG = new MenuItem("Manager Config...");
            viewMenu.add(ID_VIEW_MANAGERCONFIG);
            viewSeparator = new MenuItem("-");
            viewMenu.add(viewSeparator);
            ID_VIEW_LOGMESSAGES = new MenuItem("Log Messages...");
            viewMenu.add(ID_VIEW_LOGMESSAGES);

            // Manager Menu
            managerMenu = new Menu("Manager");
            mb.add(managerMenu);
            ID_MANAGER_CONNECTMANAGER = new MenuItem("Connect...");
            managerMenu.add(ID_MANAGER_CONNECTMANAGER);
            ID_MANAGER_STARTMANAGER = new MenuItem("Start ...");
            managerMenu.add(ID_MANAGER_STARTMANAGER);
            ID_MANAGER_STOPMANAGER = new MenuItem("Stop ...");
            managerMenu.add(ID_MANAGER_STOPMANAGER);
            managerSeparator = new MenuItem("-");
            managerMenu.add(managerSeparator);
            ID_MANAGER_RECONFIGUREMANAGER = new MenuItem("Reconfigure ...");
            managerMenu.add(ID_MANAGER_RECONFIGUREMANAGER);

            // Logging Menu
            loggingMenu = new Menu("Logging");
            mb.add(loggingMenu);
            // Unlike the fixed labels around it, this toggle item's initial text comes from a
            // static field on AdminToolWnd.
            ID_LOGGING_LOG = new MenuItem(AdminToolWnd.menuItemTxtLogStart);
            loggingMenu.add(ID_LOGGING_LOG);
            ID_LOGGING_CLEARLOG = new MenuItem("Clear");
            loggingMenu.add(ID_LOGGING_CLEARLOG);
            loggingSeparator = new MenuItem("-");
            loggingMenu.add(loggingSeparator);
            ID_LOGGING_SAVELOGTO = new MenuItem("Save to...");
            loggingMenu.add(ID_LOGGING_SAVELOGTO);

            // Help Menu
            helpMenu = new Menu("Help");
            mb.add(helpMenu);
            ID_HELP_CONTENTS = new MenuItem("Contents");
            helpMenu.add(ID_HELP_CONTENTS);
            ID_HELP_ABOUT = new MenuItem("About Admin Tool");
            helpMenu.add(ID_HELP_ABOUT);
            
            // Marked only after every item has been created, so a failure partway through leaves
            // the flag false.
            m_fInitialized = true;
            return true;
        }
        return false;
    }



}
