/*
 * Checks a factory manager built in this JVM over a fresh RMI registry. It covers admin login
 * against a temporary password file, the naming service's map, remap and unmap rules, the
 * builder's class check and user-file write-back, and it also tests the log's observer updates,
 * the console's stream handling and the resource controller's thread cleanup. setUp builds the
 * manager, the admin handle and the password file once for the class.
 * userFileChangesAreWrittenBack therefore ends with the file back at its single admin line, so
 * later admin logins still work.
 */
package informix.multitier.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import informix.multitier.authentication.AdminUser;
import informix.multitier.authentication.UserExistException;
import informix.multitier.authentication.UserProfile;
import informix.multitier.util.RFMConsole;
import informix.multitier.util.RemoteObserver;

import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.RemoteObject;
import java.util.Enumeration;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the factory manager rests on, through a manager made in this JVM. */
public class ManagerRulesTest {

    static File passwords;
    static RemoteFactoryManagerImpl manager;
    static RemoteFactoryManagerAdmin admin;

    @BeforeClass
    public static void setUp() throws Exception {
        passwords = File.createTempFile("passwd", "");
        Files.write(passwords.toPath(), "admin secret\n".getBytes());
        // The property is set before the manager is built, and the tests expect logins to be
        // checked against the file it names.
        System.setProperty("PASSPATH", passwords.getPath());
        int port;
        // Binding port 0 lets the OS pick a free port; the socket is closed again so
        // createRegistry can take that port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        manager = new RemoteFactoryManagerImpl(LocateRegistry.createRegistry(port));
        admin = manager.getRemoteFactoryManagerAdmin(new UserProfile("admin", "secret"));
    }

    @Test
    public void adminAccessNeedsAUserAndPasswordOfThePasswordFile() throws Exception {
        assertNotNull(admin);
        // A known user with the wrong password and an unknown user with the right password both
        // get null, so both fields must match a line of the file.
        assertNull(manager.getRemoteFactoryManagerAdmin(new UserProfile("admin", "wrong")));
        assertNull(manager.getRemoteFactoryManagerAdmin(new UserProfile("nobody", "secret")));
    }

    @Test
    public void namingServiceMapsEachNameOnce() throws Exception {
        RemoteFactoryNamingService names = admin.getRemoteFactoryNamingService();
        RemoteFactoryBuilder builder = admin.getRemoteFactoryBuilder();
        String factoryClass = "informix.multitier.neweraproxyfactory.NewEraProxyFactoryImpl";
        // Two separate factories of the same class, so the remap further down can be seen to
        // change the mapping.
        RemoteFactory first = builder.createRemoteFactory(factoryClass);
        RemoteFactory second = builder.createRemoteFactory(factoryClass);
        assertTrue(names.mapRemoteFactory("F", first));
        // Mapping a taken name returns false and keeps the first factory, as the lookup below
        // confirms.
        assertFalse(names.mapRemoteFactory("F", second));
        assertSame(first, names.lookup("F"));
        // Going through the RMI stub makes the Enumeration cross serialization; F is the only name
        // mapped at this point, so exactly one element is expected.
        Enumeration factories = ((RemoteFactoryNamingService) RemoteObject.toStub(names)).enumerateFactories();
        assertTrue(factories.nextElement() instanceof RemoteFactory);
        assertFalse(factories.hasMoreElements());
        assertTrue(names.remapRemoteFactory("F", second));
        // The manager's own lookup sees the same table as the naming service.
        assertSame(second, manager.getRemoteFactory("F"));
        names.unmapRemoteFactory("F");
        assertNull(names.lookup("F"));
        assertNull(manager.getRemoteFactory("F"));
    }

    @Test(expected = NotRemoteFactoryException.class)
    public void builderRefusesAClassThatIsNotARemoteFactory() throws Exception {
        // java.lang.Object loads fine but is not a RemoteFactory, so the expected failure is this
        // exception rather than a class-loading error.
        admin.getRemoteFactoryBuilder().createRemoteFactory("java.lang.Object");
    }

    @Test
    public void userFileChangesAreWrittenBack() throws Exception {
        AdminUser users = admin.getAdminUser();
        users.addUserProfile(new UserProfile("bob", "one"));
        try {
            // A second profile with an existing name is refused even with a different password.
            users.addUserProfile(new UserProfile("bob", "two"));
            fail("duplicate user added");
        } catch (UserExistException e) {
        }
        // Each user is written back as one "name password" line.
        assertTrue(read().contains("bob one\n"));
        users.updateUserProfile(new UserProfile("bob", "two"));
        assertTrue(read().contains("bob two\n") && !read().contains("bob one"));
        assertNotNull(manager.getRemoteFactoryManagerAdmin(new UserProfile("bob", "two")));
        // Deleting goes by name only, so the password may be null.
        users.deleteUserProfile(new UserProfile("bob", null));
        // The file must be exactly as setUp wrote it, which keeps the admin line that the other
        // tests log in with.
        assertEquals("admin secret\n", read());
        assertEquals(1, users.listUserProfile().length);
    }

    static String read() throws Exception {
        return new String(Files.readAllBytes(passwords.toPath()));
    }

    @Test
    public void logReachesObserversOnlyWhileUpdatesAreOnUntilTerminated() throws Exception {
        // Both recorders append to this one list, so each delivered message adds two entries.
        final Vector messages = new Vector();
        class Recorder implements RemoteObserver {
            public void update(Object message) { messages.addElement(message); }
            public void updatingStarted() {}
            public void updatingStopped() {}
            public void updatingTerminated() { messages.addElement("terminated"); }
            public void flushUpdates() {}
        }
        Log log = new LogImpl();
        log.addObserver(new Recorder());
        log.addObserver(new Recorder());
        log.write("before");
        log.startUpdates();
        log.write("during");
        log.stopUpdates();
        log.write("after");
        // "before" and "after" were written while updates were off and never arrive, so only the
        // two copies of "during" are counted.
        assertEquals(2, messages.size());
        // Only the end is checked, because the log puts text in front of each message.
        assertTrue(((String) messages.elementAt(0)).endsWith("  during"));
        log.startUpdates();
        // terminate tells each observer once, and the startUpdates after it does not revive
        // delivery, so "later" never arrives and only two "terminated" entries follow index 2.
        log.terminate();
        log.startUpdates();
        log.write("later");
        assertEquals("[terminated, terminated]", messages.subList(2, messages.size()).toString());
    }

    @Test
    public void consoleOffLeavesTheStandardStreams() {
        PrintStream out = System.out, err = System.err;
        // With DEBUG unset, creating the console is expected to leave System.out and System.err
        // untouched.
        System.clearProperty("DEBUG");
        RFMConsole.createRFMConsole("RFM");
        try {
            assertSame(out, System.out);
            assertSame(err, System.err);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
    }

    @Test
    public void resourceControllerEndsItsThreadsAndGroup() throws Exception {
        ResourceControllerImpl resources = new ResourceControllerImpl(new LogImpl());
        Thread thread = resources.createThread(new Runnable() {
            public void run() {
                // The long sleep keeps the thread alive until terminate ends it; the empty catch
                // lets an interrupt end run quietly.
                try { Thread.sleep(60000); } catch (InterruptedException e) {}
            }
        });
        // The group is read before start because Thread.getThreadGroup returns null once the
        // thread has died.
        ThreadGroup group = thread.getThreadGroup();
        thread.start();
        resources.terminate();
        // The join is bounded so a thread that terminate fails to stop fails the test instead of
        // hanging it.
        thread.join(10000);
        assertFalse(thread.isAlive());
        assertTrue(group.isDestroyed());
    }
}
