/*
 * Exercises the admin window by filling in its dialogs' fields and calling their handlers
 * directly, the way a user's clicks would. Class setup starts EchoSetup, builds the window through
 * GraphicUI and connects through the setup dialog, so every test shares that connection and the
 * static window. The tests check the factory list, a configuration saved and exported, the
 * progress animation, the password file and the log view.
 */
package informix.multitier.admintool.gui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import informix.multitier.admintool.AdminUI;
import informix.multitier.admintool.ConfigFile;
import informix.multitier.admintool.ConfigFileTest;
import informix.multitier.admintool.GraphicUI;
import informix.multitier.authentication.UserProfile;
import informix.multitier.neweraproxyfactory.EchoSetup;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The admin window's jobs through its own dialogs and handlers, as GraphicUI joins them, on a
 * virtual display, against a manager in this JVM.
 */
public class AdminWindowTest {

    static AdminToolWnd wnd;

    @BeforeClass
    public static void connectThroughTheSetupDialog() throws Exception {
        EchoSetup.start();
        // Saving a configuration file later needs the security manager that allowSaving installs.
        ConfigFileTest.allowSaving();
        new GraphicUI(new AdminUI());
        // The window is taken from the static field once GraphicUI has been built.
        wnd = AdminToolWnd.adminToolWnd;
        RfmSetupDlg dlg = new RfmSetupDlg(wnd, "Factory Manager");
        dlg.onManagerConnectmanager();
        dlg.rfmSetupDlgCtrl.IDC_HOST_EDT.setText(EchoSetup.host);
        dlg.rfmSetupDlgCtrl.IDC_PORT_EDT.setText(String.valueOf(EchoSetup.port));
        dlg.rfmSetupDlgCtrl.IDC_USRN_EDT.setText("admin");
        dlg.rfmSetupDlgCtrl.IDC_PASSWD_EDIT.setText("secret");
        dlg.rfmSetupDlgCtrl.IDC_CONFIGF_EDT.setText("");
        dlg.rfmSetupDlgCtrl.IDC_LOGF_EDT.setText(File.createTempFile("window", ".log").getPath());
        // onOK connects with the values typed above.
        dlg.onOK();
    }

    static String factoryList() {
        // The list items are joined into one string so assertions can search it and print it on
        // failure.
        return Arrays.asList(wnd.adminToolWndCtrl.IDC_PROXYFACT_LIST.getItems()).toString();
    }

    @Test
    public void factoryListShowsTheConfiguredFactories() {
        assertTrue(factoryList(), factoryList().contains("EchoFactory") && factoryList().contains("echo.EchoProxyImpl"));
    }

    @Test
    public void newConfigurationSavedAndExportedByReconfigure() throws Exception {
        File file = File.createTempFile("window", ".cfg");
        ConfigSetupDlg config = new ConfigSetupDlg(wnd, "Factory Manager-Configuration");
        config.onFileNewconfigurationfile();
        config.configSetupDlgCtrl.IDC_ASN_EDIT.setText("WindowFactory");
        config.configSetupDlgCtrl.IDC_ASNCLASS_EDIT.setText("informix.multitier.neweraproxyfactory.NewEraProxyFactoryImpl");
        config.configSetupDlgCtrl.IDC_CONFIG_PARAM_EDT2.setText("1 echo.EchoProxyImpl appuser apppass 0 echoASN localhost 1 0 0 1 30");
        config.configSetupDlgCtrl.IDC_COMMENT_EDIT.setText("made in the window");
        config.onAddB();
        // renaming another entry onto that name changes nothing
        config.configSetupDlgCtrl.IDC_ASN_EDIT.setText("OtherFactory");
        // A second entry, identical except for its name.
        config.onAddB();
        java.awt.List entries = config.configSetupDlgCtrl.IDC_CONFIG_LIST;
        entries.select(Arrays.asList(entries.getItems()).indexOf("OtherFactory"));
        config.configSetupDlgCtrl.IDC_ASN_EDIT.setText("WindowFactory");
        // Renames OtherFactory onto the existing WindowFactory name; the assertion checks that
        // OtherFactory is still there.
        config.onUpdateB();
        assertNotNull(config.configTable.getConfigObject("OtherFactory"));
        // a failed save keeps the dialog and its edits
        config.configFileName = new File(file, "no such folder").getPath();
        config.onSaveB();
        // The failed save must leave the dialog open.
        assertTrue(config.isDisplayable());
        config.configFileName = file.getPath(); // as Save As sets it
        config.onSaveB();
        ConfigFile saved = new ConfigFile();
        saved.load(file);
        assertNotNull(saved.getConfigTable().getConfigObject("WindowFactory"));

        ExportConfigDlg export = new ExportConfigDlg(wnd, "ReConfiguring Factory Manager");
        export.onManagerReconfiguremanager();
        export.exportConfigDlgCtrl.IDC_EXPORT_CONFIGF_EDT.setText(file.getPath());
        // Exporting the saved file to the connected manager must create the factory there and add
        // it to the window's list.
        export.onOK();
        assertNotNull(EchoSetup.manager.getRemoteFactory("WindowFactory"));
        assertTrue(factoryList(), factoryList().contains("WindowFactory"));
    }

    @Test
    public void progressPaintsWithoutWaitingForTheSweep() {
        FijiAnimator fiji = wnd.adminToolWndCtrl.IDC_FIJI_ANIM;
        // Painting happens while progress is on, and must return within 500 ms instead of running
        // a whole sweep.
        wnd.beginProgress();
        try {
            long start = System.currentTimeMillis();
            fiji.paint(new BufferedImage(fiji.width, fiji.height, BufferedImage.TYPE_INT_RGB).getGraphics());
            assertTrue(System.currentTimeMillis() - start < 500);
        } finally {
            // Stopped in finally so the animation does not keep running into later tests when the
            // check fails.
            wnd.endProgress();
        }
    }

    static String passwords() throws Exception {
        // The password file is the one named by this JVM's PASSPATH property.
        return new String(Files.readAllBytes(new File(System.getProperty("PASSPATH")).toPath()));
    }

    static void typeUser(UserSetupDlg users, String name, String password) {
        users.userSetupDlgCtrl.IDC_USRN_EDT.setText(name);
        users.userSetupDlgCtrl.IDC_PASSWD_EDT.setText(password);
        // The password goes in both fields so the entry matches its confirmation.
        users.userSetupDlgCtrl.IDC_REPASSWD_EDT.setText(password);
    }

    @Test
    public void usersAddedAndRemovedInThePasswordFile() throws Exception {
        UserSetupDlg users = new UserSetupDlg(wnd, "Factory Manager-Users");
        users.onEditUsersprofile();
        typeUser(users, "carol", "pw1");
        users.onAddB();
        assertTrue(passwords(), passwords().contains("carol pw1\n"));
        users.selectUserListItem("carol");
        users.onDeleteB();
        assertFalse(passwords(), passwords().contains("carol"));

        // An empty password must be refused: a message dialog shows Invalid Password and nothing
        // is written.
        typeUser(users, "dave", "");
        users.onAddB();
        boolean shown = false;
        for (Window w : Window.getWindows())
            if (w instanceof AdmtMsgDlg && w.isShowing()
                && Arrays.asList(((AdmtMsgDlg) w).admtMsgDlgCtrl.m_MsgLines).toString().contains("Invalid Password"))
                shown = true;
        assertTrue(shown);
        assertFalse(passwords().contains("dave"));
        users.onOK();
    }

    @Test
    public void loggingSwitchedOnShowsTheManagersMessagesInTheLogView() throws Exception {
        // Logging is turned off, the view cleared, then logging turned on again, so the messages
        // checked below come from this test.
        wnd.onLoggingLog(); // connecting switched it on: off
        AdminToolWnd.logView.logViewDlgCtrl.IDC_LOG_EDT.setText("");
        wnd.onLoggingLog(); // on again
        // A wrong password makes the manager log a refusal, which must reach the log view.
        EchoSetup.manager.getRemoteFactoryManagerAdmin(new UserProfile("admin", "wrong"));
        String log = AdminToolWnd.logView.logViewDlgCtrl.IDC_LOG_EDT.getText();
        assertTrue(log, log.contains("Logging Started") && log.contains("Invalid admin user password"));
    }
}
