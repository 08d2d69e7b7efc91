/*
 * Runs a small end-to-end walk through the portlet manager. It starts a local HTTP server on the
 * example folder, builds a manager from an in-memory naming context and a new metadata instance,
 * then creates a Web and a WSRP connection against URLs on that server. The id of each connection
 * is read back after creation and used to check the connection and to register a producer on it,
 * while a listener added first prints every producer change. After listing producers and portlets,
 * it copies and renames a portlet, deletes the WSRP producer, lists again and destroys the
 * manager; the server is stopped in a finally block so its port is released even when a step
 * throws.
 */
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.Iterator;

import com.sun.net.httpserver.HttpServer;

import oracle.adfinternal.model.portlet.manager.PortletConstants;
import oracle.adfinternal.model.portlet.manager.PortletDT;
import oracle.adfinternal.model.portlet.manager.PortletProviderManager;
import oracle.adfinternal.model.portlet.manager.ProducerConnectionManager;
import oracle.adfinternal.model.portlet.manager.ProviderDT;
import oracle.adfinternal.model.portlet.manager.SimplePortletProviderManagerContext;
import oracle.adfinternal.model.portlet.manager.WSRPProducerConnectionInfoDT;
import oracle.adfinternal.model.portlet.manager.WSRPProducerRegistrationInfoDT;
import oracle.adfinternal.model.portlet.manager.WebProviderConnectionInfoDT;
import oracle.adfinternal.model.portlet.manager.WebProviderRegistrationInfoDT;
import oracle.mds.core.MDSInstance;

import org.apache.naming.NamingContext;

/**
 * Plays the caller's part: serves the producers in example/ over HTTP on this machine, then
 * creates the manager and works with their connections, producers and portlets.
 */
public class PortletManagerExample
{
  public static void main(String[] args) throws Exception
  {
    HttpServer server = serve(Path.of("example"));
    String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    try
    {
      MDSInstance mds = new MDSInstance();
      NamingContext connections = new NamingContext(new Hashtable<String, Object>(), "example");
      // getOrCreateInstance is keyed by the application name. The context bundles the config file
      // name, the naming context that will hold connections, the application name and the metadata
      // instance, and its constructor refuses a null for any of them.
      PortletProviderManager manager = PortletProviderManager.getOrCreateInstance("example",
        new SimplePortletProviderManagerContext("adf-config.xml", connections, "example", mds));
      // Registered before any producer exists so that it sees the add and the later delete events;
      // the printing relies on each event's source being the ProviderDT concerned.
      manager.addProviderListener(event -> System.out.println(
        "Event " + event.getAction() + ": " + ((ProviderDT)event.getSource()).getName()));
      ProducerConnectionManager connManager = manager.getProducerConnectionManager();

      WebProviderConnectionInfoDT webInfo = new WebProviderConnectionInfoDT();
      webInfo.setUrl(base + "web-producer.properties");
      // The id is left unset on webInfo, so the connection manager generates one from the prefix
      // "web" and stores it back on webInfo, which is why getId is read only after this call.
      connManager.createWebProducerConnection(webInfo, "web");
      WSRPProducerConnectionInfoDT wsrpInfo = new WSRPProducerConnectionInfoDT();
      wsrpInfo.setUrl(base + "wsrp-producer.wsdl");
      wsrpInfo.setTimeout(30);
      // The token profile and keystore settings are stored with the connection and come back from
      // getProducerConnection.
      wsrpInfo.setTokenProfile("Username Token");
      wsrpInfo.setDefaultUser("guest");
      wsrpInfo.setKeyStorePath("keys.jks");
      wsrpInfo.setKeyStorePassword("changeit");
      wsrpInfo.setKeyStoreType("JKS");
      connManager.createWSRPProducerConnection(wsrpInfo, "wsrp");
      // For a Web producer the check fetches the URL, so the server above must be running; a
      // non-200 answer raises PortletConnectionException instead of printing false.
      System.out.println("Web connection " + webInfo.getId() + " reachable: " +
                         connManager.checkConnection(webInfo.getId(),
                           PortletConstants.PROVIDER_TYPE_WEB));
      // For WSRP the check looks at the endpoints the WSDL declares, hence the wording of the
      // message.
      System.out.println("WSRP connection " + wsrpInfo.getId() + " has endpoints: " +
                         connManager.checkConnection(wsrpInfo.getId(),
                           PortletConstants.PROVIDER_TYPE_WSRP));

      // A null provider id lets the manager assign one; portlet ids are then that id, a slash and
      // the portlet key from the description file.
      ProviderDT web = manager.registerPortletProvider(
        new WebProviderRegistrationInfoDT(null, "Web Producer", "/example"), webInfo.getId());
      ProviderDT wsrp = manager.registerPortletProvider(
        new WSRPProducerRegistrationInfoDT(null, "WSRP Producer", "/example"), wsrpInfo.getId());
      list(manager);

      // The new id must be unused and well formed, or copyPortlet throws PortletException; the
      // copy is listed with the producer's portlets but is not offered.
      PortletDT copy = manager.copyPortlet(web.getId() + "/weather", "My Weather",
                                           web.getId() + "/my-weather");
      manager.setPortletName(copy.getId(), "Weather at Home");
      System.out.println("Copied and renamed: " + manager.getPortlet(copy.getId()).getName());

      // Fires a delete event to the listener, so the second listing shows only the Web producer,
      // with its offered portlets and the renamed copy.
      manager.deletePortletProvider(wsrp.getId());
      list(manager);
      // destroy drops the manager from the per-name registry and clears its context, so later
      // lookups under "example" find nothing.
      manager.destroy();
    }
    finally
    {
      // Delay 0 stops the server at once without waiting for open exchanges.
      server.stop(0);
    }
  }

  /**
   * Prints each producer, then its portlets indented under it; the raw Iterators yield Object,
   * hence the casts, and a producer without portlets prints only its own line.
   */
  private static void list(PortletProviderManager manager) throws Exception
  {
    for (Iterator producers = manager.getPortletProviders(); producers.hasNext();)
    {
      ProviderDT producer = (ProviderDT)producers.next();
      System.out.println("Producer " + producer.getId() + " (" + producer.getName() + ")");
      for (Iterator portlets = producer.getPortlets(); portlets.hasNext();)
      {
        PortletDT portlet = (PortletDT)portlets.next();
        System.out.println("  Portlet " + portlet.getId() + ": " + portlet.getName());
      }
    }
  }

  /**
   * The producers' stand-in server: serves the files of a folder.
   */
  private static HttpServer serve(Path folder) throws Exception
  {
    // Port 0 lets the system pick a free port, and backlog 0 leaves the queue length to the system
    // default.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange ->
    {
      // The leading slash is dropped so the request path resolves inside the folder:
      // /web-producer.properties becomes example/web-producer.properties.
      Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1));
      // A missing file gives an empty body, and so does an existing empty file, because the status
      // below depends only on the body length.
      byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
      // Length -1 tells HttpServer no body follows, which the 404 case needs; a found file goes
      // out with 200 and its exact length.
      exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
      exchange.getResponseBody().write(body);
      // Closing the exchange completes the response, so the client stops waiting for more data.
      exchange.close();
    });
    server.start();
    return server;
  }
}
