/*
 * Drives the AdminTool command line in separate JVMs against one RMI port chosen at class setup,
 * and checks the results through an AdminMgr connected from this JVM. Later tests rely on what
 * earlier ones leave running: the manager started in a_ is reconfigured in b_, logged in c_ and
 * stopped in d_. tearDown kills any registry or manager process whose command line names the port.
 */
package informix.multitier.admintool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The command-line jobs as a user runs them: each command is a child JVM with the README's
 * environment (CLASSPATH and JDK_JAVA_OPTIONS, inherited). The jobs build on each other, so they
 * run in name order: start, configure, log, stop.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdminToolCommandsTest {

    /**
     * Set once in setUp and passed to every command as -host and -port.
     */
    static String host;
    static String port;
    static File dir;

    @BeforeClass
    public static void setUp() throws Exception {
        host = InetAddress.getLocalHost().getHostName();
        port = String.valueOf(freePort());
        dir = Files.createTempDirectory("admintool").toFile();
    }

    @AfterClass
    public static void tearDown() {
        killAll("RegistryImpl " + port);
        killAll("RemoteFactoryManagerImpl " + port);
    }

    /**
     * Binding port 0 lets the system pick a free port, which is released when the socket closes so
     * that a child process can bind it.
     */
    static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    static void killAll(String commandLinePart) {
        // Matches any process whose command line contains the text, which ties it to this test's
        // port.
        ProcessHandle.allProcesses()
            .filter(p -> p.info().commandLine().orElse("").contains(commandLinePart))
            .forEach(ProcessHandle::destroy);
    }

    static Process start(String... args) throws Exception {
        List<String> cmd = new ArrayList<String>();
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        // A relative path, so it resolves against the working directory the child inherits.
        cmd.add("-DPASSPATH=conf/passwdFile");
        cmd.addAll(Arrays.asList(args));
        // Error output is merged into standard output, so read returns both.
        return new ProcessBuilder(cmd).redirectErrorStream(true).start();
    }

    /** Runs a command to its end and returns what it printed. */
    static String run(String... args) throws Exception {
        Process p = start(args);
        // Output is read to its end before waitFor, so a child that fills the pipe cannot block
        // forever.
        String out = read(p.getInputStream());
        // The printed output is the failure message, so a nonzero exit shows what the command
        // said.
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    static String read(InputStream in) throws Exception {
        // ISO-8859-1 maps every byte to one char, so any output decodes.
        return new String(in.readAllBytes(), "ISO-8859-1");
    }

    static String[] adminTool(String command, String... options) {
        List<String> args = new ArrayList<String>(Arrays.asList(
            "informix.multitier.admintool.AdminTool", command, "-host", host, "-port", port));
        args.addAll(Arrays.asList(options));
        return args.toArray(new String[0]);
    }

    static String[] login(String password, String... more) {
        List<String> args = new ArrayList<String>(Arrays.asList("-username", "admin", "-password", password));
        args.addAll(Arrays.asList(more));
        return args.toArray(new String[0]);
    }

    static AdminMgr connect() throws Exception {
        SetupObject setup = new SetupObject();
        setup.setHost(host);
        setup.setPort(port);
        setup.setUsername("admin");
        setup.setPassword("secret");
        AdminMgr mgr = new AdminMgr();
        mgr.connectFactoryManager(setup);
        return mgr;
    }

    static void waitFor(File file, String text) throws Exception {
        // Polls 100 times at 200 ms, about 20 seconds, before failing.
        for (int i = 0; i < 100; i++) {
            if (file.exists() && new String(Files.readAllBytes(file.toPath())).contains(text))
                return;
            Thread.sleep(200);
        }
        fail(text + " not in " + file);
    }

    @Test
    public void a_rfmStartLaunchesTheManagerAndExportsTheConfiguration() throws Exception {
        String out = run(adminTool("rfmStart", login("secret", "-config", "conf/factories.cfg",
                                   "-log", new File(dir, "start.log").getPath())));
        assertTrue(out, out.contains("Factory Manager Started"));
        AdminMgr mgr = connect();
        // Only the factory from conf/factories.cfg is listed, and its configuration line starts
        // with its proxy class.
        assertEquals(Arrays.asList("EchoFactory"), Arrays.asList(mgr.listFactories()));
        assertTrue(mgr.listFactoriesConfiguration(new String[] {"EchoFactory"})[0]
                   .startsWith("echo.EchoProxyImpl"));
    }

    @Test
    public void b_rfmConfigCreatesTheFactoriesOfAFile() throws Exception {
        File config = new File(dir, "second.cfg");
        // A version header line, then one entry with tab-separated fields.
        Files.write(config.toPath(), ("@OA_AT_VERSION 1.0\nSecondFactory\t"
            + "informix.multitier.neweraproxyfactory.NewEraProxyFactoryImpl\t1\techo.EchoProxyImpl\tu\tp\t0\t"
            + "asn\tlocalhost\t1\t0\t0\t1\t30\n").getBytes());
        run(adminTool("rfmConfig", login("secret", "-config", config.getPath())));
        assertEquals(Arrays.asList("EchoFactory", "SecondFactory"), Arrays.asList(connect().listFactories()));
        ConfigObject missing = new ConfigObject();
        // A space-separated line naming a class that does not exist, so creating the factory must
        // fail with FactoryManagerException.
        missing.lineToObject("Missing no.such.Factory 1");
        try {
            connect().createRemoteFactory(missing);
            fail("a factory that could not be created");
        } catch (FactoryManagerException e) {
        }
    }

    @Test
    public void c_logServerWritesTheManagersMessagesUntilLogStop() throws Exception {
        File log = new File(dir, "rfm.log");
        // Started rather than run, because the log server keeps running until logStop.
        Process logServer = start(adminTool("logStart", login("secret", "-log", log.getPath())));
        waitFor(log, "Logging Started");
        // a refused password is logged by the manager, and printed with the usage text here
        Process wrong = start(adminTool("rfmConfig", login("wrong", "-config", "conf/factories.cfg")));
        // Reading to the end waits for the refused command to finish.
        String out = read(wrong.getInputStream());
        assertTrue(out, out.contains("check User authentication") && out.contains("SYNTAX"));
        waitFor(log, "Invalid admin user password");
        run(adminTool("logStop", "-log", log.getPath()));
        // logStop must make the log server end with status 0.
        assertEquals(0, logServer.waitFor());
    }

    @Test
    public void d_rfmStopTerminatesTheManager() throws Exception {
        run(adminTool("rfmStop", login("secret")));
        try {
            // The registry still answers, but the manager's name is no longer bound.
            Naming.lookup("//" + host + ":" + port + "/RemoteFactoryManager");
            fail("manager still bound");
        } catch (NotBoundException e) {
        }
    }

    @Test
    public void e_wrongInputPrintsTheErrorAndTheUsage() throws Exception {
        String out = run("informix.multitier.admintool.AdminTool", "rfmBegin");
        assertTrue(out, out.contains("Invalid Command : rfmBegin") && out.contains("SYNTAX"));
        // -username is given without its value.
        out = run(adminTool("rfmStop", "-username"));
        assertTrue(out, out.contains("Invalid number of parameters") && out.contains("SYNTAX"));
    }
}
