/*
 * Drives JPing's Test action headless. init builds the fields, the helper fills them and fires an
 * ActionEvent from the test button, then the status and remedy texts of sframe are read.
 * EchoSetup.start supplies the registry, the manager and the EchoFactory that a passing run
 * reaches.
 */
package informix.multitier.util;

import static org.junit.Assert.assertTrue;

import informix.multitier.neweraproxyfactory.EchoSetup;

import java.awt.event.ActionEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/** JPing's Test button, on a virtual display. */
public class JPingTest {

    @BeforeClass
    public static void setUp() throws Exception {
        EchoSetup.start();
    }

    static JPing ping(String factoryManager) {
        return ping(factoryManager, String.valueOf(EchoSetup.port), "echo");
    }

    /**
     * Each call builds a fresh JPing, so no text carries over between runs.
     */
    static JPing ping(String factoryManager, String port, String packageName) {
        JPing ping = new JPing();
        ping.init();
        ping.hostText.setText(EchoSetup.host);
        ping.portText.setText(port);
        ping.factMgrNameText.setText(factoryManager);
        ping.appSrvrNameText.setText("EchoFactory");
        ping.appSrvrClassNameText.setText("echoServer");
        ping.packageNameText.setText(packageName);
        // actionPerformed is called directly on this thread rather than through the event queue.
        ping.actionPerformed(new ActionEvent(ping.test, ActionEvent.ACTION_PERFORMED, "Test"));
        // The frame is disposed of, but its text stays readable for the assertions.
        ping.sframe.dispose();
        return ping;
    }

    @Test
    public void everyStepPasses() throws Exception {
        String status = ping("RemoteFactoryManager").sframe.statusList.getText();
        assertTrue(status, status.contains("Creating requestor object") && status.endsWith("Test OK\n"));
    }

    @Test
    public void aFailingStepShowsItsRemedy() throws Exception {
        // No manager is bound under this name, so the lookup step fails.
        JPing ping = ping("NoSuchManager");
        assertTrue(ping.sframe.statusList.getText(), ping.sframe.statusList.getText().contains("not bound to RMI registry"));
        assertTrue(ping.sframe.remedyList.getText().contains("factory manager = NoSuchManager is not registered"));
    }

    @Test
    public void wrongInputFailsTheTestWithARemedy() throws Exception {
        // A port that is not a number makes the test fail and points at the port in the remedy.
        JPing ping = ping("RemoteFactoryManager", "port", "echo");
        assertTrue(ping.sframe.statusList.getText(), ping.sframe.statusList.getText().endsWith("Test Failed\n"));
        assertTrue(ping.sframe.remedyList.getText().contains("Check the RMI server port = port"));
        // An empty package name fails too, with a remedy that names the package.
        ping = ping("RemoteFactoryManager", String.valueOf(EchoSetup.port), "");
        assertTrue(ping.sframe.statusList.getText(), ping.sframe.statusList.getText().endsWith("Test Failed\n"));
        assertTrue(ping.sframe.remedyList.getText().contains("Either the given package name: "));
    }
}
