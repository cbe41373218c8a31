/*
 * Starts the echo application server, an RMI registry on a free port with the factory manager
 * bound as RemoteFactoryManager, and four proxy factories created through AdminMgr. The static
 * host, port, appServer and manager are then read by the proxy and JPing tests. start is
 * synchronized and returns at once when manager is already set, so whichever test class runs first
 * builds everything and the others reuse it. factory and liveProxies look a factory up by name and
 * count its live proxies through its admin interface.
 */
package informix.multitier.neweraproxyfactory;

import echo.EchoAppServer;
import informix.multitier.admintool.AdminMgr;
import informix.multitier.admintool.ConfigObject;
import informix.multitier.admintool.SetupObject;
import informix.multitier.authentication.UserProfile;
import informix.multitier.bootstrap.RemoteFactoryManagerImpl;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

/**
 * The echo stand-in, a registry and a factory manager in this JVM, with proxy factories
 * configured as AdminMgr configures them (shared by the proxy and JPing tests).
 */
public class EchoSetup {

    public static String host;
    public static int port;
    public static EchoAppServer appServer;
    public static RemoteFactoryManagerImpl manager;
    public static final UserProfile ADMIN = new UserProfile("admin", "secret");

    public static synchronized void start() throws Exception {
        if (manager != null)
            return;
        File passwords = File.createTempFile("passwd", "");
        Files.write(passwords.toPath(), "admin secret\n".getBytes());
        System.setProperty("PASSPATH", passwords.getPath());
        // Port 0 gives a free port, read later through getPort; the user, password and ASN here
        // are what the configured factories must present to log in.
        appServer = new EchoAppServer(0, "appuser", "apppass", "echoASN");
        appServer.start();
        host = InetAddress.getLocalHost().getHostName();
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Registry registry = LocateRegistry.createRegistry(port);
        manager = new RemoteFactoryManagerImpl(registry);
        // The binding lets NewEraProxyConnection and JPing find the manager by name through the
        // registry.
        registry.rebind("RemoteFactoryManager", manager);

        SetupObject setup = new SetupObject();
        setup.setHost(host);
        setup.setPort(String.valueOf(port));
        setup.setUsername("admin");
        setup.setPassword("secret");
        AdminMgr admin = new AdminMgr();
        admin.connectFactoryManager(setup);
        // The line holds the factory name, its proxy limit, the proxy class, the user and the
        // password, split on single spaces in configure.
        configure(admin, "EchoFactory 2 echo.EchoProxyImpl appuser apppass");
        // The password does not match the echo server's, so every connect from this factory is
        // refused.
        configure(admin, "Refused 2 echo.EchoProxyImpl appuser wrong");
        // java.lang.Object is configured as the proxy class so createProxy can be shown to reject
        // it.
        configure(admin, "NotAProxy 2 java.lang.Object appuser apppass");
        // A limit of 5 leaves room for the three proxies the factory-terminate test creates.
        configure(admin, "Doomed 5 echo.EchoProxyImpl appuser apppass");
    }

    static void configure(AdminMgr admin, String factory) throws Exception {
        String[] f = factory.split(" ");
        ConfigObject config = new ConfigObject();
        // Every factory gets the same fixed trailing fields except the echo server's actual port.
        config.lineToObject(f[0] + " informix.multitier.neweraproxyfactory.NewEraProxyFactoryImpl " + f[1] + " "
            + f[2] + " " + f[3] + " " + f[4] + " 0 echoASN localhost " + appServer.getPort() + " 0 0 1 30");
        admin.createRemoteFactory(config);
    }

    public static NewEraProxyFactory factory(String name) throws Exception {
        return (NewEraProxyFactory) manager.getRemoteFactory(name);
    }

    public static int liveProxies(String name) throws Exception {
        // getAdmin needs the ADMIN profile, which matches the password file written in start.
        return ((NewEraProxyFactoryAdmin) factory(name).getAdmin(ADMIN)).getActiveTable().getNumProxies();
    }
}
