/*
 * Stand-in for the portlet client's Web producer connection: its settings, and the URL connection,
 * bound beside it, that holds the service URL and proxy.
 */
package oracle.portlet.client.connection.web;

import java.net.URL;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.BasicAttributes;

import oracle.adf.model.connection.url.HttpURLConnection;
import oracle.adf.model.connection.url.Proxy;
import oracle.adf.model.connection.url.URLConnection;
import oracle.adf.model.connection.url.URLProviderFactory;
import oracle.portlet.client.connection.ProducerConnection;
import oracle.portlet.client.container.PortletConnectionException;
import oracle.portlet.client.container.PortletException;
import oracle.portlet.client.resource.Message;
import oracle.portlet.utils.HTTPUtils;

public class WebProducerConnection extends ProducerConnection
{
  /**
   * Binds a URL connection for the service URL, then this connection under the id.
   */
  public static void create(Context ctx, String id, String url, String serviceId,
                            String sharedKey, String subscriberId, int timeout,
                            boolean establishSession, String extAppId, boolean mapUser,
                            String proxyHost, String proxyPort)
    throws Exception
  {
    BasicAttributes attrs = new BasicAttributes();
    attrs.put("name", id + "-url");
    attrs.put("url", url);
    HttpURLConnection urlConn = new URLProviderFactory().newInstance(attrs, ctx);
    if (proxyHost != null)
    {
      urlConn.setProxy(new Proxy(proxyHost,
                                 proxyPort == null ? 0 : Integer.parseInt(proxyPort)));
    }
    ctx.bind(urlConn.getName(), urlConn);

    WebProducerConnection conn = new WebProducerConnection();
    conn.setBoundConnection(urlConn.getName());
    conn.set("subscriberId", subscriberId);
    conn.setServiceId(serviceId);
    conn.setSharedKey(sharedKey);
    conn.setTimeout(timeout);
    conn.setEstablishSession(establishSession);
    conn.setExtAppId(extAppId);
    conn.setMapUser(mapUser);
    ctx.bind(id, conn);
  }

  public URLConnection getURLConnection() throws NamingException
  {
    return (URLConnection)lookupBoundConnection();
  }

  public URL getServiceURL() throws NamingException
  {
    return getURLConnection().getURL();
  }

  public Properties readDescription() throws PortletException
  {
    try
    {
      return HTTPUtils.readProperties(getServiceURL());
    }
    catch (NamingException e)
    {
      throw new PortletException(e);
    }
  }

  /**
   * Throws PortletConnectionException when the producer cannot be read.
   */
  public void open() throws PortletConnectionException
  {
    try
    {
      readDescription();
    }
    catch (PortletException e)
    {
      throw new PortletConnectionException(Message.errorContactingProducer(), e);
    }
  }

  public String getServiceId()
  {
    return get("serviceId");
  }

  public void setServiceId(String serviceId)
  {
    set("serviceId", serviceId);
  }

  public String getSharedKey()
  {
    return get("sharedKey");
  }

  public void setSharedKey(String sharedKey)
  {
    set("sharedKey", sharedKey);
  }

  public String getSubscriberId()
  {
    return get("subscriberId");
  }

  public int getTimeout()
  {
    return Integer.parseInt(get("timeout"));
  }

  public void setTimeout(int timeout)
  {
    set("timeout", String.valueOf(timeout));
  }

  public boolean getEstablishSession()
  {
    return Boolean.parseBoolean(get("establishSession"));
  }

  public void setEstablishSession(boolean establishSession)
  {
    set("establishSession", String.valueOf(establishSession));
  }

  public String getExtAppId()
  {
    return get("extAppId");
  }

  public void setExtAppId(String extAppId)
  {
    set("extAppId", extAppId);
  }

  public void setMapUser(boolean mapUser)
  {
    set("mapUser", String.valueOf(mapUser));
  }
}
