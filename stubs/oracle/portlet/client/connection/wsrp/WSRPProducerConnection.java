/*
 * Stand-in for the portlet client's WSRP producer connection: its settings, and the web-service
 * connection, bound beside it, that holds the WSDL, its endpoints and its port's security settings.
 */
package oracle.portlet.client.connection.wsrp;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.BasicAttributes;

import oracle.adf.model.connection.webservice.api.WebServiceConnection;
import oracle.adf.model.connection.webservice.api.WebServiceConnectionFactory;
import oracle.portlet.client.connection.ProducerConnection;
import oracle.portlet.client.connection.wsrp.security.WSRPKeystoreImpl;
import oracle.portlet.client.connection.wsrp.security.WSRPSecurityDefinition;
import oracle.portlet.client.container.PortletException;
import oracle.portlet.utils.HTTPUtils;
import oracle.portlet.utils.PortletWSDLProcessingException;
import oracle.webservices.model.Port;

public class WSRPProducerConnection extends ProducerConnection
{
  private static final String REG_PROP_PREFIX = "registrationProperty.";

  /**
   * Reads the WSDL into a web-service connection and binds it, then binds this connection under
   * the id. A key store, when given, is set on the WSDL's port.
   */
  public static void create(Context ctx, String id, String wsdlUrl, Integer timeout,
                            String proxyHost, String proxyPort, String keystorePath,
                            String keystorePassword, String keystoreType)
    throws Exception
  {
    // A port of "null" stands for none, as the caller builds it with String.valueOf.
    if ("null".equals(proxyPort))
      proxyPort = null;
    BasicAttributes attrs = new BasicAttributes();
    attrs.put("name", id + "-ws");
    attrs.put("wsdl", new URL(wsdlUrl));
    if (proxyHost != null)
      attrs.put("wsdl.reader.proxy.host", proxyHost);
    if (proxyPort != null)
      attrs.put("wsdl.reader.proxy.port", proxyPort);
    if (timeout.intValue() > 0)
      attrs.put("wsdl.reader.timeout", Integer.valueOf(timeout.intValue() * 1000));
    WebServiceConnection wsConn =
      (WebServiceConnection)new WebServiceConnectionFactory().newInstance(attrs);
    if (keystorePath != null)
    {
      WSRPKeystoreImpl keystore =
        WSRPSecurityDefinition.newInstance().getKeystoreImpl(wsConn.getPort());
      keystore.setKeystorePath(keystorePath);
      keystore.setKeystorePassword(keystorePassword == null ? null : keystorePassword.getBytes());
      keystore.setKeystoreType(keystoreType);
      keystore.create();
    }
    ctx.bind(wsConn.getJndiName(), wsConn);

    WSRPProducerConnection conn = new WSRPProducerConnection();
    conn.setBoundConnection(wsConn.getJndiName());
    conn.setTimeout(timeout);
    conn.setProxyHost(proxyHost);
    conn.setProxyPort(proxyPort);
    ctx.bind(id, conn);
  }

  public WebServiceConnection getWSConnection() throws NamingException
  {
    return (WebServiceConnection)lookupBoundConnection();
  }

  public URL getWSDLUrl() throws NamingException
  {
    return getWSConnection().getWsdlUrl();
  }

  public String[] getEndpoints() throws NamingException
  {
    return getWSConnection().getEndpoints();
  }

  public Port getWSRPBaseServicePort() throws NamingException
  {
    return getWSConnection().getPort();
  }

  /**
   * Reads the description from the first endpoint of the WSDL.
   */
  public Properties readDescription() throws PortletException
  {
    String[] endpoints;
    try
    {
      endpoints = getEndpoints();
    }
    catch (NamingException e)
    {
      throw new PortletWSDLProcessingException(e);
    }
    if (endpoints.length == 0)
      throw new PortletWSDLProcessingException("The WSDL names no endpoint");
    try
    {
      return HTTPUtils.readProperties(new URL(endpoints[0]));
    }
    catch (MalformedURLException e)
    {
      throw new PortletException(e);
    }
  }

  /**
   * The properties set on the connection, else the names that the producer's description asks
   * for, with empty values.
   */
  public WSRPRegistrationProperty[] getRegistrationProperties() throws PortletException
  {
    List<WSRPRegistrationProperty> props = new ArrayList<WSRPRegistrationProperty>();
    for (Map.Entry<String, String> setting : getSettings().entrySet())
    {
      if (setting.getKey().startsWith(REG_PROP_PREFIX))
        props.add(new WSRPRegistrationProperty(
          setting.getKey().substring(REG_PROP_PREFIX.length()), setting.getValue()));
    }
    if (props.isEmpty())
    {
      for (String name : getList(readDescription(), "registrationProperties"))
        props.add(new WSRPRegistrationProperty(name, ""));
    }
    return props.toArray(new WSRPRegistrationProperty[props.size()]);
  }

  public void setRegistrationProperties(WSRPRegistrationProperty[] props)
  {
    getSettings().keySet().removeIf(name -> name.startsWith(REG_PROP_PREFIX));
    for (WSRPRegistrationProperty prop : props)
      set(REG_PROP_PREFIX + prop.getName(), prop.getValue());
  }

  public Integer getTimeout()
  {
    return Integer.valueOf(get("timeout"));
  }

  public void setTimeout(Integer timeout)
  {
    set("timeout", String.valueOf(timeout));
  }

  public String getProxyHost()
  {
    return get("proxyHost");
  }

  public void setProxyHost(String proxyHost)
  {
    set("proxyHost", proxyHost);
  }

  public String getProxyPort()
  {
    return get("proxyPort");
  }

  public void setProxyPort(String proxyPort)
  {
    set("proxyPort", proxyPort);
  }

  public void setWSDefaultUser(String user)
  {
    set("defaultUser", user);
  }
}
