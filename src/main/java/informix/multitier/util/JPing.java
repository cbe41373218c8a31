/*
 * Diagnostic tool, run as an applet or standalone, that walks a chain of remote services step by
 * step and reports each failure with suggested remedies. Pressing Test copies the text fields into
 * the string fields, then connect looks up a RemoteFactoryManager over RMI, asks it for the named
 * proxy factory, creates a proxy, and reflectively calls a no-argument create method on the proxy
 * class derived from the package and app server class names. Each failure path reports through
 * displayStatusMessage, which sets errorFlag, and returns early; actionPerformed then terminates
 * any created proxy and shows the verdict.
 */
package informix.multitier.util;

import informix.multitier.bootstrap.RemoteFactoryManager;
import informix.multitier.neweraproxyfactory.MaxProxyException;
import informix.multitier.neweraproxyfactory.NewEraAppServerException;
import informix.multitier.neweraproxyfactory.NewEraProxy;
import informix.multitier.neweraproxyfactory.NewEraProxyFactory;
import informix.multitier.neweraproxyfactory.NewEraProxyServerException;
import informix.multitier.neweraproxyfactory.NewEraServerException;
import informix.multitier.neweraproxyfactory.NotNewEraProxyException;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RMISecurityManager;
import java.rmi.Remote;
import java.rmi.RemoteException;

public class JPing extends Applet implements ActionListener {

  /**
   * Test and Cancel buttons; actionPerformed tells them apart by comparing the event source
   * against these references.
   */
  protected Button test = null;
  protected Button cancel = null;
  protected TextField hostText = null;
  protected TextField portText = null;
  protected TextField factMgrNameText = null;
  protected TextField appSrvrNameText = null;
  protected TextField appSrvrClassNameText = null;
  protected TextField packageNameText = null;

  /**
   * Snapshots of the text fields, refreshed on every Test press, so connect and the helper methods
   * read values that cannot change mid-test.
   */
  protected String host = null;
  protected String port = null;
  protected String factMgrName = null;
  protected String appSrvrName = null;
  protected String appSrvrClassName = null;
  protected String packageName = null;

  /**
   * Single status window for the whole session; it holds a status list and a remedy list that the
   * display methods append to.
   */
  protected StatusFrame sframe = null; 

  protected Panel dataPanel = null;
  protected Panel buttonPanel = null;
  /**
   * Must be set before init, because initializeButtonPanel reads it to decide whether to add
   * Cancel.
   */
  protected boolean appFlag = false;
  /**
   * Set only by displayStatusMessage and reset before each test, so it is true exactly when some
   * status line reported a problem during this run.
   */
  protected boolean errorFlag = false;
  /**
   * True only after createProxy returned a non-null proxy; every failure path in
   * getProxyFromFactory clears it. It stays true if later steps in connect fail, so
   * actionPerformed still terminates the proxy.
   */
  protected boolean createProxyFlag = false;
  /**
   * Holds the proxy created by the factory; getProxyFromFactory also returns this same object to
   * connect.
   */
  protected NewEraProxy NEProxy = null;

  /**
   * Width, in columns, of the package name field, wider than the 20 used by the other fields.
   */
  protected final int MAX_FIELD_LEN =  50;

  public static void main(String args[]) {
 
    // The RMI security manager is installed before any lookup happens in connect.
    System.setSecurityManager(new RMISecurityManager());

    JPing pingapp = new JPing();

    // The flag goes in before init so the standalone window gets a Cancel button.
    pingapp.setAppFlag(true);
    pingapp.init();
    pingapp.start();
    AppletFrame appFrame = new AppletFrame("JPING");
    appFrame.add("Center", pingapp);
    appFrame.setVisible(true);
  }

  public void setAppFlag(boolean flag) {
    appFlag = flag;
  }

  /**
   * The status frame is created first because the panel setup and every later display call write
   * into it. The data panel goes in the centre of the BorderLayout and the buttons go along the
   * bottom.
   */
  public void init() {
    
    sframe = new StatusFrame("Status & Remedy");

    setLayout(new BorderLayout());

    dataPanel = new Panel();
    initializeDataEntryPanel();
    buttonPanel = new Panel();
    initializeButtonPanel();

    this.add("Center", dataPanel);
    this.add("South", buttonPanel);

    this.setSize(450, 400);
  }

  public void initializeButtonPanel() {
    
    // Centred flow layout with 40-pixel horizontal and 30-pixel vertical gaps between buttons.
    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 40, 30));
    buttonPanel.setFont(new Font("Helvetica", Font.BOLD, 15));
    test = new Button("Test");
    test.addActionListener(this);
    buttonPanel.add(test);
    // Cancel exists only when running standalone, since its handler ends the whole JVM with
    // System.exit.
    if (appFlag) {
      cancel = new Button("Cancel");
      cancel.addActionListener(this);
      buttonPanel.add(cancel);
    }
  }

  public void initializeDataEntryPanel() {

    // Six rows of two columns, one label and its text field per row, matching the six pairs added
    // below in this order.
    dataPanel.setLayout(new GridLayout(6, 2, 10, 10));
    dataPanel.setFont(new Font("Helvetica", Font.BOLD, 15));
    dataPanel.add(new Label("RMI Server Host", Label.LEFT));
    try {
      // The host field defaults to the local host name; if the name cannot be resolved, host stays
      // null and the field starts empty.
      host = InetAddress.getLocalHost().getHostName();
    } catch (UnknownHostException e) {
       //--Don't do nethin
    }
    if (host != null)
      hostText = new TextField(host, 20);
    else
      hostText = new TextField(20);
    dataPanel.add(hostText);
    dataPanel.add(new Label("RMI Server Port", Label.LEFT));
    // 1099 is the standard RMI registry port.
    portText = new TextField("1099", 20); 
    dataPanel.add(portText);
    dataPanel.add(new Label("Factory Manager Name", Label.LEFT));
    // Default registry binding name that the lookup URL ends with unless the user changes it.
    factMgrNameText = new TextField("RemoteFactoryManager", 20);
    dataPanel.add(factMgrNameText);
    dataPanel.add(new Label("AppServer Name", Label.LEFT));
    appSrvrNameText = new TextField(20);
    dataPanel.add(appSrvrNameText);
    dataPanel.add(new Label("AppServer Class Name", Label.LEFT));
    appSrvrClassNameText = new TextField(20);
    dataPanel.add(appSrvrClassNameText);
    dataPanel.add(new Label("Package Name", Label.LEFT));
    packageNameText = new TextField(MAX_FIELD_LEN);
    dataPanel.add(packageNameText);

  }

  /**
   * Handles both buttons. Test runs one full check, and Cancel exits.
   */
  public void actionPerformed(ActionEvent evt) {

    Object srcObj = evt.getSource();

    if (srcObj == test) {
      // All six inputs are re-read on each press so edits between tests take effect.
      host = hostText.getText();
      port = portText.getText();
      factMgrName = factMgrNameText.getText();
      appSrvrName = appSrvrNameText.getText();
      appSrvrClassName = appSrvrClassNameText.getText();
      packageName = packageNameText.getText();
      // Lists and flags are reset before connect so results from the previous run do not leak into
      // this verdict.
      sframe.clearAllLists();
      errorFlag = false;
      createProxyFlag = false;
      displayMessage("Running Test.....");
      connect();
      // Terminates the proxy whenever one was created, even if requestor creation failed
      // afterwards. A failed terminate goes through displayStatusMessage, so it turns the verdict
      // into Test Failed.
      if (createProxyFlag) {
        try {
          NEProxy.terminate(true);
        } catch (RemoteException e) {
          displayStatusMessage(e, (new StringBuffer("Unable to terminate ").
                                   append(appSrvrName).toString()));
        }
      }
      // Remedy lines alone never set errorFlag; only a status line from displayStatusMessage does.
      if (!errorFlag)
        displayMessage("Test OK");
      else
        displayMessage("Test Failed");
    } else if (srcObj == cancel) {
      System.exit(0);
    }
  } 

  /**
   * Builds the package plus the capitalized last segment, e.g. "acct.ledger" gives
   * "acct.ledger.Ledger" and "ledger" gives "ledger.Ledger"; an empty name gives ".", which no
   * class has.
   */
  private String getProxyClassName() {
    
    // The capitalisation step is skipped for an empty segment so setCharAt is never called at
    // index 0 of an empty buffer.
    int beginIndex = 0;
	String proxyClassName = null;
    int idx = packageName.lastIndexOf(".");
	if (idx == -1) {
	  StringBuffer nameBuf = new StringBuffer(packageName);	
	  if (nameBuf.length() > 0)
	  nameBuf.setCharAt(beginIndex, 
	                    Character.toUpperCase(nameBuf.charAt(beginIndex)));
	  proxyClassName = 
	    new StringBuffer(packageName).append(".").
      append(nameBuf.toString()).toString();
	} else {    
	    // With a trailing dot, for example "acct.", idx is 4, the segment is empty, and the result
	    // is "acct..".
	    proxyClassName = packageName.substring(idx+1);
		StringBuffer nameBuf = new StringBuffer(proxyClassName);
		if (nameBuf.length() > 0)
		nameBuf.setCharAt(beginIndex, 
		                  Character.toUpperCase(nameBuf.charAt(beginIndex)));
		proxyClassName = new StringBuffer(packageName).
		        	     append(".").append(nameBuf.toString()).toString();
	}
	return proxyClassName;	  
  }
  
  /**
   * For example "orders" gives "createOrders"; an empty class name gives "create".
   */
  private String getCreateRequestorMethodName() {
    int beginIndex = 0;
    // The guard below avoids setCharAt on an empty buffer; only the first character is changed, so
    // "orderEntry" gives "createOrderEntry".
    StringBuffer nameBuf = new StringBuffer(appSrvrClassName);
    if (nameBuf.length() > 0)
    nameBuf.setCharAt(beginIndex, 
                      Character.toUpperCase(nameBuf.charAt(beginIndex)));                  
    return new StringBuffer("create").append(nameBuf.toString()).toString();
  }

  /**
   * Maps the OS error id, not the error id, to a hint. Any id not listed, including 0, falls to
   * the default that points to the App Server Log.
   */
  private String getAppServerMessage(NewEraServerException e) {
    String msg = "";

    switch (e.getOsError()) {    
      case -931:
              msg = "Check your service/tcp in sqlhost file and match it " +
                    "with one of the enteries in the /etc/services file.";
              break;  	
      case -952:            	
              msg = "Check if your password is correct in" +
                    "the config file";
              break;
      case -954:            
              msg = "Check if client = " + host + " is known to " +
                    "the host specified in the config file";
              break;
      case -27004:            
              msg = "Check for illegal sqlhosts file options";
              break;
      case -25553:            
              msg = "Check the presence and permissions of sqlhosts file";
              break;
      case -25556:
              msg = "Check the file format of sqlhosts file";
              break;
      case -25507:
              msg = "Check whether the specified service name or protocol "
                    + "are valid";
              break;
      case -951:
              msg = "Check if your user in the config file is correct";
              break;
      default:
              msg = "Check App Server Log for more information";
              break;	       
    }
    return msg;  
  }


  /**
   * Keyed on the error id. An unlisted id leaves msg as the empty string, which callers still pass
   * on as a blank remedy line.
   */
  private String getProxyServerMessage(NewEraServerException e) {
    String msg = ""; 
    switch(e.getErrorId()) {
      case -117:
               msg = "Check for null password name in the config file";
               break;      
      case -116:
        	   msg = "Check for null user name in the config file";
        	   break;    	  	
      case -107:
               msg = "Check if fglexecd deamon is ruuning on host and port " +
                     "specified in the config file";
               break;
    }
    return msg;        
  }

  /**
   * Runs the check stages in order: parse the port, look up the factory manager, get a proxy, load
   * the proxy class, find the create method and invoke it. Each stage reports its own failure and
   * returns, so the first failing stage ends the test.
   */
  public void connect() {

    Integer rmiPort = null;

    RemoteFactoryManager remoteFacMgr = null;
    NewEraProxy proxy = null; 
    
    try {
      // The port is validated before any network work; for example "10 99" fails here and nothing
      // is contacted.
      rmiPort = new Integer(port);
    } catch (NumberFormatException e) {
      displayStatusMessage(e, "The RMI server port is not a number");
      displayRemedyMessage(new StringBuffer("Check the RMI server port = ").append(port).toString());
      return;
    }
   	// Builds a URL of the form "//myhost:1099/RemoteFactoryManager". A null result means
   	// loadFromURL has already reported the failure.
   	remoteFacMgr = loadFromURL("//"+ host +":"+ rmiPort +"/"+ factMgrName);
    if (remoteFacMgr != null ) {
      displayMessage("Creating proxy object");
      // A null result means getProxyFromFactory has already reported why.
      proxy = getProxyFromFactory(remoteFacMgr, appSrvrName);
      if (proxy == null)
      	return;
      displayMessage("Creating requestor object");
      Class proxyClass = null;
      try {      
        // The proxy class is loaded in this JVM only to find the create method.
        // ClassNotFoundException here means the local classes are absent or the package name is
        // wrong.
        proxyClass = Class.forName(getProxyClassName());
      } catch (ClassNotFoundException e) {
          displayStatusMessage(e, "");
          displayRemedyMessage(new StringBuffer("Either the given package name: ").append(packageName).toString());
          displayRemedyMessage(" is not correct or ");
          displayRemedyMessage(new StringBuffer(getProxyClassName()).append(" classes are not present in the ").toString());
          displayRemedyMessage(new StringBuffer(packageName).append(" directory").toString());
          return;
      }
      Method createRequestorMethod = null; 
      try {    
        // getMethod finds only public methods. The null parameter-type array asks for the
        // no-argument overload.
        createRequestorMethod = proxyClass.getMethod(getCreateRequestorMethodName(), null);
      } catch (NoSuchMethodException e) {
          displayStatusMessage(e, "");
          displayRemedyMessage(new StringBuffer("The app server class name: ").append(appSrvrClassName).toString());
          displayRemedyMessage(" is not correct.");
          return;
      }
      try {
        // The return value is ignored; only whether the call throws matters. Method.invoke also
        // throws IllegalArgumentException when the proxy is not an instance of proxyClass, which
        // lands in the second catch below.
        createRequestorMethod.invoke(proxy, null);
	  } catch (IllegalAccessException e) {
	      displayStatusMessage(e, new StringBuffer("Unable to access ").append(getCreateRequestorMethodName()).append("()").toString());
	      displayStatusMessage(e, new StringBuffer(" method in ").append(getProxyClassName()).append(".java file").toString());
	      displayRemedyMessage(new StringBuffer(getCreateRequestorMethodName()).append("() method should be public").toString());
	      displayRemedyMessage(new StringBuffer(" in ").append(getProxyClassName()).append(".java file").toString());
    	  return;
	  } catch (IllegalArgumentException e) {
	      displayStatusMessage(e, "");
	      displayRemedyMessage("There should be no argument to ");
	      displayRemedyMessage(new StringBuffer(getCreateRequestorMethodName()).append("() method in ").toString());
	      displayRemedyMessage(new StringBuffer(getProxyClassName()).append(".java file").toString());
	      return;
	  } catch (InvocationTargetException e) {
  		  // InvocationTargetException wraps whatever the create method itself threw; its target
  		  // picks the hint below.
  		  String msg = "Exception occured ";	
  		  msg += "when tried to create the requestor object";
      	  displayStatusMessage(e, msg);
      	  Throwable te = e.getTargetException();
      	  NewEraServerException nepe = null;
      	  // If the target is neither server exception type, msg keeps the generic "Exception
      	  // occured..." text, and that same text is shown as the remedy.
      	  if (te instanceof NewEraAppServerException) {
      	    nepe = (NewEraServerException) te;
      	    msg = getAppServerMessage(nepe);	
      	  } 
      	  if (te instanceof NewEraProxyServerException) {
      	    nepe  = (NewEraProxyServerException) te;
      	    msg = getProxyServerMessage(nepe);	
      	  }
      	  displayRemedyMessage(msg);
      	  return;
	  }
    }
  }

  /**
   * Returns the registry object only if it is a RemoteFactoryManager. Every other outcome is
   * reported and yields null.
   */
  private RemoteFactoryManager loadFromURL(String url) {
    Remote remoteObj = null;
    String remedy = "";
    try {
      remoteObj = Naming.lookup(url);
      // This type check comes before the cast on the return line, so that cast cannot fail. The
      // status line is sent with a null exception, so only the text is shown.
      if ( ! (remoteObj instanceof RemoteFactoryManager) ) {
        StringBuffer sb = new StringBuffer(url);
        sb.append(" is not a Remote Factory Manager");   
        displayStatusMessage(null, sb.toString());
        remedy = "Check for coorrectness of the factory manager name";
        displayRemedyMessage(remedy);
        return null;
      }
    }
    catch (NotBoundException ne) {
      //--source: his url not bound.... -- rmi stuff
      StringBuffer sb = new StringBuffer(url);
      // NotBoundException means the registry answered but has nothing under that name.
      sb.append(" not bound to RMI registry");
      displayStatusMessage(ne, sb.toString());
      remedy = "Either factory manager is not running or";
      displayRemedyMessage(remedy);
      sb = new StringBuffer("factory manager = ").append(factMgrName).append(" is not registered");
      displayRemedyMessage(sb.toString());
      displayRemedyMessage("to the rmi registry");
      return null;
    }
    catch (RemoteException e) {
       //---- source : network  
      displayStatusMessage(e, "RemoteException during lookup.");  
      // A RemoteException during lookup usually means no registry could be reached at this host
      // and port.
      displayRemedyMessage(new StringBuffer("Check if the rmi registry is running on ").append(host).toString());
      displayRemedyMessage(new StringBuffer(" and port = ").append(port).toString());
      return null;
    }
    catch (MalformedURLException e) {
      // Raised when host, port or name do not form a valid RMI URL, for example an empty host
      // field.
      displayStatusMessage(e, new StringBuffer("Malformed URL for RFM (").append(url).append(")").toString());
      displayRemedyMessage(new StringBuffer("Check if the host ").append(host).append(" and the port ").append(port).toString());
      displayRemedyMessage(" for rmi server are correct");
      return null;
    }
    return (RemoteFactoryManager) remoteObj;
  }

  /**
   * Works in two stages: ask the manager for the factory named by appServerName, then ask that
   * factory for a proxy. Each failure is reported and returns null, with createProxyFlag left
   * false.
   */
  private NewEraProxy getProxyFromFactory(RemoteFactoryManager remFacMgr, String appServerName) {
    String remedy = "";
    NewEraProxyFactory proxyFactory = null;
    try  {
      proxyFactory = (NewEraProxyFactory)remFacMgr.getRemoteFactory(appServerName);
      // A null factory means the manager has no factory under that name, which is reported as a
      // configuration problem rather than a network one.
      if (proxyFactory == null) {
        displayStatusMessage(null, new StringBuffer(appServerName).append(" factory is not configured in RFM").toString());
        displayRemedyMessage("Check if the factory name in the config file ");
        displayRemedyMessage(new StringBuffer("is correct for the appserver = ").append(appSrvrName).toString());
        return null;
      }
    }
    catch (RemoteException e) {
      displayStatusMessage(e, "Could not get NEFactory from RFM: ");
      remedy = "Check if rmi registry or the factory manager are running";
      displayRemedyMessage(remedy);
      return null;
    } 
    try { 
      // The flag is raised before the call and lowered on every failure path below, so it ends
      // true only when a usable proxy came back.
      createProxyFlag = true;
      NEProxy = proxyFactory.createProxy();
      // A null proxy is treated like a failed creation, and both point at the proxy classes or the
      // configured class name.
      if (NEProxy == null) {
        createProxyFlag = false;
        displayStatusMessage(null, "CreateProxy failed");
        displayRemedyMessage(new StringBuffer("Check if the ").append(getProxyClassName()).append(" classes ").toString());
        displayRemedyMessage("are present and are reachable from the classpath or");
        displayRemedyMessage("Check the config file for the correct classname = ");
        displayRemedyMessage(getProxyClassName());
        return null;
      }
    } catch (ClassNotFoundException e) {
        createProxyFlag = false;
        displayStatusMessage(e, "NewEraProxy class not found or cannot be loaded: ");
          displayRemedyMessage(new StringBuffer("Check if the ").append(getProxyClassName()).append(" classes ").toString());
          displayRemedyMessage("are present and are reachable from the classpath or ");
          displayRemedyMessage("Check the config file for the correct classname = ");
          displayRemedyMessage(getProxyClassName());
        return null;
    } catch (IllegalAccessException e) {
        createProxyFlag = false;
        displayStatusMessage(e, "Access Denied: when trying to create a instance of the ");
        displayStatusMessage(e, getProxyClassName());
        displayRemedyMessage(new StringBuffer("Check if the ").append(getProxyClassName()).append(".class is present").toString());
        return null;
    } catch (InstantiationException e) {
        createProxyFlag = false;
        displayStatusMessage(e, "Cannot create new instance of NewEraProxy: ");
        displayRemedyMessage(new StringBuffer(getProxyClassName()).append(" class should neither be an ").toString());
        displayRemedyMessage("abstract nor an interface");
        return null;
    } catch (NotNewEraProxyException e) {
        createProxyFlag = false;
        displayStatusMessage(e, new StringBuffer(getProxyClassName()).append(" is not a NewEraProxy: ").toString());
      displayRemedyMessage(new StringBuffer(getProxyClassName()).append(" class should extend from NewEraProxy").toString());
        return null;
    } catch (MaxProxyException e) {
        createProxyFlag = false;
        displayStatusMessage(e, "Too many proxies already running from this factory: ");
        remedy = "Increase the value of max proxy param in the config file";
        displayRemedyMessage(remedy);
        return null;
    } catch (NewEraAppServerException e) {
        createProxyFlag = false;
        displayStatusMessage(e, new StringBuffer("Could not start application server: ").append(appSrvrName).toString());
        remedy = "Check if the parameters in the config file for ";
        displayRemedyMessage(remedy);
        displayRemedyMessage(new StringBuffer(appSrvrName).append(" match with those in fglapps and sqlhosts file.").toString());
        remedy = "Check if fglexecd is running";
        displayRemedyMessage(remedy);
      // Adds the OS-error-specific hint from getAppServerMessage after the general checks.
      displayRemedyMessage(getAppServerMessage(e));
        return null;
    } catch (NewEraProxyServerException e) {
        createProxyFlag = false;
        displayStatusMessage(e, new StringBuffer("Could not start appserver = ").append(appSrvrName).toString());
        // Uses the error-id hint; for an unlisted id this is a blank line.
        displayRemedyMessage(getProxyServerMessage(e));
        return null;
    } catch (RemoteException e) {
        createProxyFlag = false;
        displayStatusMessage(e, "while creating NewEraProxy (network failure?): ");
        remedy = "Check if the factory manager is running";
        displayRemedyMessage(remedy);
        return null;
    }
    // Returns the same object just stored in NEProxy.
    return NEProxy;
  }
  
  /**
   * The only place errorFlag is set, so any status line marks the test as failed. If the frame is
   * hidden, both lists are cleared before it opens. For a NewEraAppServerException an extra line
   * shows the OS error, e.g. "Os Error Num: -931".
   */
  public void displayStatusMessage(Exception e, String msg) {
    errorFlag = true; 
    if (sframe.isVisible() == false) {
      sframe.clearAllLists();
      sframe.setVisible(true);
    }
    if (e != null) {
      sframe.addToStatusList(new StringBuffer(e.getClass().getName()).append(": ").append(e.getMessage()).toString());
      if (e instanceof NewEraAppServerException) {
      	sframe.addToStatusList(new StringBuffer("Os Error Num: ").append(((NewEraServerException)e).getOsError()).toString());
      }
      sframe.addToStatusList(msg);
    } else {
      sframe.addToStatusList(msg);
    }
  }
  
  /**
   * Does not touch errorFlag. When the frame is reopened, only the remedy list is cleared.
   */
  public void displayRemedyMessage(String msg) {  
    if (sframe.isVisible() == false) {
      sframe.clearRemedyList();
      sframe.setVisible(true);
    }
    sframe.addToRemedyList(msg);  
  }
  
  /**
   * Progress text goes into the status list without flagging an error, unlike
   * displayStatusMessage.
   */
  public void displayMessage(String msg) {
  
    if (sframe.isVisible() == false) {
      sframe.clearAllLists();
      sframe.setVisible(true);
    }
    sframe.addToStatusList(msg);
  
  }

}
