/*
 * Runs FactoryManagerRegistry as its own JVM on a free port. It then checks that rfmStart finds
 * that registry running, binds the manager in it, and leaves the registry process alive.
 */
package informix.multitier.admintool;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.rmi.Naming;

import org.junit.Test;

public class FactoryManagerRegistryTest {

    @Test
    public void theRegistryProgramServesTheManager() throws Exception {
        String host = InetAddress.getLocalHost().getHostName();
        String port = String.valueOf(AdminToolCommandsTest.freePort());
        // --add-exports makes the JDK's sun.rmi.registry package accessible to classpath code in
        // the child.
        Process registry = AdminToolCommandsTest.start("--add-exports", "java.rmi/sun.rmi.registry=ALL-UNNAMED",
            "informix.multitier.admintool.FactoryManagerRegistry", port);
        try {
            BufferedReader lines = new BufferedReader(new InputStreamReader(registry.getInputStream()));
            // Reads the registry's output line by line until its ready message, so rfmStart does
            // not start before the registry.
            for (String line = ""; !line.contains("Factory Manager Registry ready"); line = lines.readLine())
                assertTrue("registry ended", line != null);
            // without a configuration file rfmStart ends once the manager is up
            String out = AdminToolCommandsTest.run("informix.multitier.admintool.AdminTool", "rfmStart",
                "-host", host, "-port", port, "-username", "admin", "-password", "secret");
            assertTrue(out, out.contains("Registry already running") && out.contains("Factory Manager Started"));
            assertTrue(Naming.lookup("//" + host + ":" + port + "/RemoteFactoryManager") != null);
            assertTrue(registry.isAlive());
        } finally {
            // The manager is found by its command line and killed before the registry is
            // destroyed.
            AdminToolCommandsTest.killAll("RemoteFactoryManagerImpl " + port);
            registry.destroy();
        }
    }
}
