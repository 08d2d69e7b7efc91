/*
 * Builds what a caller hands the manager and creates a fresh manager under a random application
 * name. The random name matters because managers are kept per name: without it, tests in one JVM
 * would get back each other's manager. The helpers write producer descriptions as properties files
 * in a given folder and chain on each other. A description file's URL feeds a Web connection, and
 * a description plus a WSDL pointing at it feeds a WSRP connection. A connection id then feeds
 * producer registration, and each helper returns the generated id or object for the next step.
 */
package oracle.adfinternal.model.portlet.manager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import oracle.mds.core.MDSInstance;

import org.apache.naming.NamingContext;

/**
 * What a caller hands the manager: a connections context, a metadata store and the context that
 * holds them; with producer descriptions written in a folder.
 */
final class Fixture
{
  /**
   * Defines two portlets, weather and news. Weather has a description, two parameters, two markup
   * types and one public parameter. The last keys list user categories and the registration
   * properties (email, company) that a WSRP connection reads back.
   */
  static final String DESCRIPTION =
    "portlet.weather=Weather\n" +
    "portlet.weather.description=Local weather\n" +
    "portlet.weather.parameters=city,units\n" +
    "portlet.weather.markupTypes=text/html,text/xml\n" +
    "portlet.weather.publicParameters=city\n" +
    "portlet.news=News\n" +
    "userCategories=gold,silver\n" +
    "registrationProperties=email,company\n";

  final Path mDir;
  /**
   * A fixed name would hand a later fixture the earlier fixture's manager together with its first
   * context.
   */
  final String mAppName = "app-" + UUID.randomUUID();
  final NamingContext mConnections = new NamingContext(new Hashtable<String, Object>(), "conn");
  final MDSInstance mMDS;
  final PortletProviderManager mManager;

  Fixture(Path dir) throws Exception
  {
    this(dir, new MDSInstance());
  }

  Fixture(Path dir, MDSInstance mds) throws Exception
  {
    mDir = dir;
    mMDS = mds;
    // Together with the random name, this gives every fixture its own new manager rather than an
    // existing one.
    mManager = PortletProviderManager.getOrCreateInstance(mAppName,
      new SimplePortletProviderManagerContext("adf-config.xml", mConnections, mAppName, mds));
  }

  ProducerConnectionManager connections()
  {
    return mManager.getProducerConnectionManager();
  }

  String write(String name, String content) throws Exception
  {
    // writeString returns the written path, which becomes a file: URL string, the form the
    // connection infos take as their address.
    return Files.writeString(mDir.resolve(name), content).toUri().toURL().toString();
  }

  /** A description file; returns its URL. */
  String file(String description) throws Exception
  {
    // The random file name keeps several descriptions apart in one folder.
    return write("web-" + UUID.randomUUID() + ".properties", description);
  }

  /** A Web connection on a URL; returns its id. */
  String webConnection(String url) throws Exception
  {
    WebProviderConnectionInfoDT info = new WebProviderConnectionInfoDT();
    info.setUrl(url);
    info.setTimeout(20);
    // The id is left unset, so the connection manager generates one from the prefix and stores it
    // on info.
    connections().createWebProducerConnection(info, "web");
    return info.getId();
  }

  /** A WSDL whose one endpoint is the description file. */
  String wsdl(String description) throws Exception
  {
    String name = "wsrp-" + UUID.randomUUID();
    write(name + ".properties", description);
    // The soap:address location is relative and names the description file written beside the
    // WSDL; both share one random base name, so each WSDL stays paired with its own endpoint.
    return write(name + ".wsdl",
      "<definitions xmlns='http://schemas.xmlsoap.org/wsdl/' " +
      "xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/'><service><port>" +
      "<soap:address location='" + name + ".properties'/></port></service></definitions>");
  }

  /**
   * Returns the info without creating the connection, so callers can add security settings first.
   */
  WSRPProducerConnectionInfoDT wsrpInfo(String description) throws Exception
  {
    WSRPProducerConnectionInfoDT info = new WSRPProducerConnectionInfoDT();
    info.setUrl(wsdl(description));
    info.setTimeout(30);
    return info;
  }

  String wsrpConnection(String description) throws Exception
  {
    WSRPProducerConnectionInfoDT info = wsrpInfo(description);
    connections().createWSRPProducerConnection(info, "wsrp");
    return info.getId();
  }

  /** A Web producer on a description file. */
  ProviderDT webProducer() throws Exception
  {
    return registerWeb("Weather Service", webConnection(file(DESCRIPTION)));
  }

  ProviderDT wsrpProducer() throws Exception
  {
    return registerWSRP("Calendar Service", wsrpConnection(DESCRIPTION));
  }

  ProviderDT registerWeb(String name, String connId) throws Exception
  {
    // The null first argument leaves the provider id to the manager.
    return mManager.registerPortletProvider(
      new WebProviderRegistrationInfoDT(null, name, "/test"), connId);
  }

  ProviderDT registerWSRP(String name, String connId) throws Exception
  {
    return mManager.registerPortletProvider(
      new WSRPProducerRegistrationInfoDT(null, name, "/test"), connId);
  }

  static List<String> ids(Iterator items)
  {
    List<String> ids = new ArrayList<String>();
    while (items.hasNext())
    {
      Object item = items.next();
      // Any item that is not a ProviderDT is cast to PortletDT, so an iterator of another type
      // fails with ClassCastException. The iterator's order is kept, since callers compare the
      // result with ordered lists.
      ids.add(item instanceof ProviderDT ? ((ProviderDT)item).getId() : ((PortletDT)item).getId());
    }
    return ids;
  }
}
