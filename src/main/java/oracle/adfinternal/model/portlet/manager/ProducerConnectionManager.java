package oracle.adfinternal.model.portlet.manager;

import HTTPClient.CookieModule;
import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;

import java.net.URL;
import java.util.logging.Level;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.Referenceable;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.adf.model.connection.url.HttpURLConnection;
import oracle.adf.model.connection.url.Proxy;
import oracle.adf.model.connection.url.URLConnection;
import oracle.adf.model.connection.url.URLProviderFactory;
import oracle.adf.model.connection.webservice.api.WebServiceConnection;
import oracle.adf.model.connection.webservice.api.WebServiceConnectionFactory;
import oracle.adf.share.logging.ADFLogger;
import oracle.adfinternal.model.portlet.manager.resource.ModelRes;
import oracle.adfinternal.model.portlet.manager.utils.LogUtil;
import oracle.adfinternal.model.portlet.manager.utils.PortletUtils;
import oracle.ide.util.GuidGen;
import oracle.portlet.client.connection.web.WebProducerConnection;
import oracle.portlet.client.connection.wsrp.WSRPProducerConnection;
import oracle.portlet.client.connection.wsrp.WSRPRegistrationProperty;
import oracle.portlet.client.connection.wsrp.security.WSRPKeystoreImpl;
import oracle.portlet.client.connection.wsrp.security.WSRPSAMLTokenImpl;
import oracle.portlet.client.connection.wsrp.security.WSRPSecurityDefinition;
import oracle.portlet.client.connection.wsrp.security.WSRPSignatureImpl;
import oracle.portlet.client.connection.wsrp.security.WSRPUsernameTokenImpl;
import oracle.portlet.client.container.PortletConnectionException;
import oracle.portlet.client.container.PortletHttpException;
import oracle.portlet.client.container.PortletHttpRuntimeException;
import oracle.portlet.client.resource.Message;
import oracle.portlet.utils.HTTPUtils;
import oracle.portlet.utils.SimpleStringBuffer;
import oracle.webservices.model.Port;
import oracle.webservices.model.SerializationException;

public class ProducerConnectionManager
{
  /**
   * Also passed as the class name to every logging call in this class.
   */
  public static final String CLASS_NAME = ProducerConnectionManager.class.getName();

  private PortletProviderManagerContext mPtlManagerCtx = null;

  private static ADFLogger sLogger = LogUtil.getLogger();

  /**
   * Creates a connection manager for the passed in context
   * 
   * @param mgrCtx
   *          Portlet Manager Context to be used
   */
  public ProducerConnectionManager(PortletProviderManagerContext mgrCtx)
  {
    super();
    this.mPtlManagerCtx = mgrCtx;
  }

  /**
   * Commits the changes in the connections context
   */
  private void commit() throws Exception
  {
    String METHOD_NAME = "commit";
    try
    {
      mPtlManagerCtx.closeConnectionsContext();
      // getConnectionsContext is called again after the close, so later code gets the context back
      // through the manager. Any failure here is logged and rethrown to the caller.
      Context tmpCtx = mPtlManagerCtx.getConnectionsContext();
      try
      {
        // Look up a nonexistent connection name on the reopened context.
        tmpCtx.lookup("dummy");
      }
      catch (NameNotFoundException e1)
      {
        // expected
      }
    }
    catch (Exception e)
    {
      sLogger.throwing(CLASS_NAME, METHOD_NAME, e);
      throw e;
    }
  }

  /**
   * Get the connection info for given connection id.
   * 
   * @param connId
   *          Connection id for which to return the connection info
   * @param providerType
   *          1 for a web producer, 2 for a WSRP producer
   * @return ProviderConnectionInfoDT instance
   */
  public ProviderConnectionInfoDT getProducerConnection(String connId, int providerType)
  {
    String METHOD_NAME = "getProducerConnection";
    ProviderConnectionInfoDT conn = null;
    try
    {
      // An empty DT is assigned before the lookup. For types 1 and 2 a missing connection or a
      // failed lookup still returns a DT with no id set. Any other providerType returns null.
      if (providerType == PortletConstants.PROVIDER_TYPE_WEB)
      {
        WebProviderConnectionInfoDT webConnDT = new WebProviderConnectionInfoDT();
        conn = webConnDT;
        WebProducerConnection webConn = (WebProducerConnection) mPtlManagerCtx.getConnectionsContext().lookup(connId);
        if (webConn != null)
        {
          webConnDT.setId(connId);
          webConnDT.setUrl(webConn.getServiceURL().toString());
          webConnDT.setServiceId(webConn.getServiceId());
          webConnDT.setSharedKey(webConn.getSharedKey());
          webConnDT.setTimeout(webConn.getTimeout());
          webConnDT.setEstablishSession(webConn.getEstablishSession());
          webConnDT.setExternalAppId(webConn.getExtAppId());
          webConnDT.setSubscriberId(webConn.getSubscriberId());
          Proxy proxy = webConn.getURLConnection().getProxy();
          if (proxy != null)
          {
            webConnDT.setProxyHost(proxy.getHost());
            webConnDT.setProxyPort(String.valueOf(proxy.getPort()));
          }
        }
      }
      else if (providerType == PortletConstants.PROVIDER_TYPE_WSRP)
      {
        WSRPProducerConnectionInfoDT wsrpConnDT = new WSRPProducerConnectionInfoDT();
        conn = wsrpConnDT;
        WSRPProducerConnection wsrpConn = (WSRPProducerConnection) mPtlManagerCtx.getConnectionsContext().lookup(connId);
        if (wsrpConn != null)
        {
          wsrpConnDT.setId(connId);
          wsrpConnDT.setProxyHost(wsrpConn.getProxyHost());
          wsrpConnDT.setProxyPort(wsrpConn.getProxyPort());
          wsrpConnDT.setTimeout(wsrpConn.getTimeout());
          wsrpConnDT.setUrl(wsrpConn.getWSDLUrl().toString());
          // A failure to read registration properties is logged at INFO and does not abort the
          // read. The DT carries null properties instead.
          try
          {
            wsrpConnDT.setRegistrationProperties(wsrpConn.getRegistrationProperties());
          }
          catch (Exception e)
          {
            // continue without registration properties
            sLogger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, ModelRes.getString(ModelRes.ERR_GET_REGISTRATION_PROPERTIES), e);            
            wsrpConnDT.setRegistrationProperties(null);
          }

          WSRPSecurityDefinition securityDef = WSRPSecurityDefinition.newInstance();
          Port port = wsrpConn.getWSRPBaseServicePort();
          String authType = securityDef.getAuthenticationType(port);

          // getAuthenticationType must not return null. Any exception from here on is caught
          // below, logged as ERROR_CONNECTION_RETRIEVAL, and the partly filled DT is returned.
          if (authType.equals("None"))
            wsrpConnDT.setTokenProfile("None");
          else if (authType.equals("Username Token"))
          {
            wsrpConnDT.setTokenProfile("Username Token");
            WSRPUsernameTokenImpl usernameTokenImpl = securityDef.getUsernameTokenImpl(port);
            wsrpConnDT.setDefaultUser(usernameTokenImpl.getUserName());
            WSRPSignatureImpl signatureImpl = securityDef.getSignatureImpl(port);
            wsrpConnDT.setTokenReference(signatureImpl.getCertReference());
          }
          else if (authType.equals("SAML Token"))
          {
            wsrpConnDT.setTokenProfile("SAML Token");
            WSRPSAMLTokenImpl samlTokenImpl = securityDef.getSamlTokenImpl(port);
            wsrpConnDT.setDefaultUser(samlTokenImpl.getName());
            wsrpConnDT.setIssuerName(samlTokenImpl.getIssuerName());
            WSRPSignatureImpl signatureImpl = securityDef.getSignatureImpl(port);
            wsrpConnDT.setTokenReference(signatureImpl.getCertReference());
          }

          // Both token profiles share the keystore and signature-key fields, so they are read once
          // for either profile.
          if (authType.equals("Username Token") || authType.equals("SAML Token"))
          {
            WSRPKeystoreImpl keystoreImpl = securityDef.getKeystoreImpl(port);
            wsrpConnDT.setKeyStorePath(keystoreImpl.getKeystorePath());
            // The byte[] passwords become Strings using the platform default charset.
            // updateSecurity turns them back with getBytes(), so a round trip only reproduces the
            // bytes under the same default charset.
            wsrpConnDT.setKeyStorePassword(new String(keystoreImpl.getKeystorePassword()));
            wsrpConnDT.setKeyStoreType(keystoreImpl.getKeystoreType());

            wsrpConnDT.setSignatureKeyAlias(keystoreImpl.getCertificateAlias());
            wsrpConnDT.setSignatureKeyPassword(new String(keystoreImpl.getCertificatePassword()));
          }
        }
      }
    }
    catch (NameNotFoundException ne)
    {
      sLogger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, ModelRes.format(ModelRes.ERR_CONNECTION_NOT_FOUND, connId));
    }
    catch (Exception e)
    {
      sLogger.logp(Level.INFO, CLASS_NAME, METHOD_NAME, ModelRes.format(ModelRes.ERROR_CONNECTION_RETRIEVAL, connId));
    }
    return conn;
  }

  /*************************************************************************************************************
   * Create Web Producer COnnection
   * 
   * @param providerConnInfo
   * @param connPrefix
   */
  public void createWebProducerConnection(WebProviderConnectionInfoDT providerConnInfo, String connPrefix) throws Exception
  {
    // Map the user when an external app id is specified.
    boolean mapUser = false;
    if (providerConnInfo.getExternalAppId() != null && !providerConnInfo.getExternalAppId().equals(""))
    {
      mapUser = true;
    }

    // A caller-supplied id is kept. Only a null or empty id is replaced, which differs from
    // createWSRPProducerConnection, where the id is always generated.
    if (providerConnInfo.getId() == null || providerConnInfo.getId().equals(""))
    {
      // If connection Id is not present generate connid based on connPrefix.
      providerConnInfo.setId(createUniqueConnId(connPrefix));
    }
    // Create web producer connection
    WebProducerConnection.create(mPtlManagerCtx.getConnectionsContext(), providerConnInfo.getId(), providerConnInfo.getUrl(), providerConnInfo
        .getServiceId(), providerConnInfo.getSharedKey(), providerConnInfo.getSubscriberId(), providerConnInfo.getTimeout(), providerConnInfo
        .getEstablishSession(), providerConnInfo.getExternalAppId(), mapUser, providerConnInfo.getProxyHost(), providerConnInfo.getProxyPort());

    commit();
  }

  /**
   * Create a URL connection with the given name and URL
   * 
   * @param ctx
   *          current connections context
   * @param name
   *          name of the connection to be created
   * @param url
   *          URL for which the actual connection is created
   * @throws Exception
   *           if name already exists
   */
  public void createURLConnection(Context ctx, String name, String url, String proxyHost, int proxyPort) throws Exception
  {
    String METHOD_NAME = "createURLConnection";
    try
    {
      // Set the URL attribute
      BasicAttributes attrs = new BasicAttributes();
      attrs.put(new BasicAttribute("name", name));
      attrs.put(new BasicAttribute("url", url));

      URLProviderFactory urlFactory = new URLProviderFactory();
      Referenceable urlConnRef = urlFactory.newInstance(attrs, ctx);
      // The cast to HttpURLConnection is only reached when a proxy host is given. A null host
      // creates the connection without a proxy, and proxyPort is then ignored.
      if (proxyHost != null)
      {
        ((HttpURLConnection) urlConnRef).setProxy(new Proxy(proxyHost, proxyPort));
      }

      // bind fails if the name is already bound, which is why updateWebProducerConnection unbinds
      // first.
      ctx.bind(name, urlConnRef);
    }
    catch (Exception e)
    {
      sLogger.throwing(CLASS_NAME, METHOD_NAME, e);
      throw e;
    }
  }

  /**
   * Create a WS connection with the given name and WSDL URL .
   * 
   * @param ctx
   *          current connections context
   * @param name
   *          name of the connection to be created
   * @param url
   *          WSDL URL for which the actual connection is created
   * @throws Exception
   *           if name already exists
   */
  public void createWSConnection(Context ctx, String name, String url, String proxyHost, String proxyPort, int timeout) throws Exception
  {
    String METHOD_NAME = "createWSConnection";
    try
    {
      // create the Webservice connection
      Attributes attrs = new BasicAttributes();
      attrs.put("name", name);
      attrs.put("wsdl", new URL(url));
      // The literal "null" is treated as absent because callers may build these values with
      // String.valueOf on a null field. createWSRPProducerConnection does this for the proxy port.
      if (proxyHost != null && !proxyHost.equals("null") && !proxyHost.equals(""))
      {
        attrs.put("wsdl.reader.proxy.host", proxyHost);
      }
      if (proxyPort != null && !proxyPort.equals("null") && !proxyPort.equals(""))
      {
        attrs.put("wsdl.reader.proxy.port", proxyPort);
      }
      if (timeout > 0)
      {
        // timeout is in seconds and the attribute is in milliseconds, e.g. 30 becomes 30000.
        // Values above 2147483 seconds overflow int. Zero or negative values leave the reader's
        // own timeout in place.
        Integer timeoutMs = new Integer(timeout * 1000);
        attrs.put("wsdl.reader.timeout", timeoutMs);
      }
      WebServiceConnectionFactory factory = new WebServiceConnectionFactory();
      WebServiceConnection conn = (WebServiceConnection) factory.newInstance(attrs);

      // The connection is bound under the JNDI name it reports. updateWsrpProducerConnection reads
      // that same name back to unbind and recreate it.
      ctx.bind(conn.getJndiName(), conn);
    }
    catch (Exception e)
    {
      sLogger.throwing(CLASS_NAME, METHOD_NAME, e);
      throw e;
    }
  }
/**
   * This routine will update the WS Security Info specified in the WSRPProducerConnectionInfoDT object to
   * the producer connection . 
   * @param providerConnInfo WSRPProducerConnectionInfoDT object
   * @param wsrpConn WSRPProducerConnection object
   * @throws Exception If update fails.
   */
  private void updateSecurity(WSRPProducerConnectionInfoDT providerConnInfo, WSRPProducerConnection wsrpConn) throws Exception
  {
    if (wsrpConn != null)
    {
      WSRPSecurityDefinition securityDef = WSRPSecurityDefinition.newInstance();
      Port port = wsrpConn.getWSRPBaseServicePort();
      // Existing tokens are cleared first, so switching profiles leaves no token of the previous
      // type behind.
      securityDef.clearAuthenticationTokens(port);
      if ("Username Token".equals(providerConnInfo.getTokenProfile()))
      {
        WSRPUsernameTokenImpl usernameTokenImpl = securityDef.getUsernameTokenImpl(port);
        usernameTokenImpl.setUserName(providerConnInfo.getDefaultUser());
        wsrpConn.setWSDefaultUser(providerConnInfo.getDefaultUser());
        usernameTokenImpl.create();
      }
      else if ("SAML Token".equals(providerConnInfo.getTokenProfile()))
      {
        WSRPSAMLTokenImpl samlTokenImpl = securityDef.getSamlTokenImpl(port);
        samlTokenImpl.setIssuerName(providerConnInfo.getIssuerName());
        samlTokenImpl.setName(providerConnInfo.getDefaultUser());
        wsrpConn.setWSDefaultUser(providerConnInfo.getDefaultUser());
        samlTokenImpl.create();
      }
      // Clear the signatureImpl and create with information from the connection info
      WSRPSignatureImpl signatureImpl = securityDef.getSignatureImpl(port);
      signatureImpl.clear();
      // A null profile is handled like "None". The signature and keystore stay cleared, and the
      // whole security definition is cleared below.
      if (providerConnInfo.getTokenProfile() != null && !providerConnInfo.getTokenProfile().equals("None"))
      {
        signatureImpl.setCertReference(providerConnInfo.getTokenReference());
        // The token type is read back from the port after the new token was created above, so the
        // signature follows the newly chosen profile.
        signatureImpl.setTokenType(securityDef.getAuthenticationType(port));
        signatureImpl.create();
      }

      // Clear the keystoreImpl and create with information from the connection info
      WSRPKeystoreImpl keystoreImpl = securityDef.getKeystoreImpl(port);
      keystoreImpl.clear();
      if (providerConnInfo.getTokenProfile() != null && !providerConnInfo.getTokenProfile().equals("None"))
      {
        keystoreImpl.setKeystorePath(providerConnInfo.getKeyStorePath());
        // The keystore password must be non-null whenever a token profile is set. The signature
        // key password is optional and is skipped when null.
        keystoreImpl.setKeystorePassword(providerConnInfo.getKeyStorePassword().getBytes());
        keystoreImpl.setKeystoreType(providerConnInfo.getKeyStoreType());
        keystoreImpl.setCertificateAlias(providerConnInfo.getSignatureKeyAlias());

        String signatureKeyPasswd = providerConnInfo.getSignatureKeyPassword();
        if (signatureKeyPasswd != null)
        {
          keystoreImpl.setCertificatePassword(signatureKeyPasswd.getBytes());
        }
        keystoreImpl.create();
      }
      else
      {
        securityDef.clearSecurityDefinition(port);
      }

      // Must run last. The token, signature and keystore changes above are applied to the policy
      // together here.
      securityDef.updatePolicy();
    }
  }
  /*****************************************
   * Create WSRP Producer COnnection
   * 
   * @param providerConnInfo
   * @param connPrefix
   * @throws Exception
   */
  public void createWSRPProducerConnection(WSRPProducerConnectionInfoDT providerConnInfo, String connPrefix) throws Exception
  {
    String METHOD_NAME = "createWSRPProducerConnection";
    try
    {
      providerConnInfo.setId(createUniqueConnId(connPrefix));
      // A null proxy port reaches the connection as the string "null". createWSConnection treats
      // that string as no port.
      WSRPProducerConnection.create(mPtlManagerCtx.getConnectionsContext(), providerConnInfo.getId(), providerConnInfo.getUrl(), new Integer(
          providerConnInfo.getTimeout()), providerConnInfo.getProxyHost(), String.valueOf(providerConnInfo.getProxyPort()), providerConnInfo
          .getKeyStorePath(), providerConnInfo.getKeyStorePassword(), providerConnInfo.getKeyStoreType());

      // The commit comes before the lookup, so the connection is read back from the reopened
      // context. The caller's DT then receives the registration properties the producer reports.
      commit();
      WSRPProducerConnection wsrpConn = (WSRPProducerConnection) mPtlManagerCtx.getConnectionsContext().lookup(providerConnInfo.getId());
      if (wsrpConn != null)
      {
        providerConnInfo.setRegistrationProperties(wsrpConn.getRegistrationProperties());
      }

      // Call updateSecurity if producer supports WS-Security
      if (providerConnInfo.supportsSecurity())
      {
        // The security update changes the in-memory connection. It takes a second rebind and
        // commit to be stored.
        updateSecurity(providerConnInfo, wsrpConn);
        rebindWSRPConnection(providerConnInfo.getId(), wsrpConn);
        commit();
      }
    }
    catch (SerializationException se)
    {
      // Only SerializationException is translated, into an HTTP 500 with the original as cause.
      // Other exceptions propagate without being logged here.
      PortletHttpException he = new PortletHttpException(500);
      he.initCause(se);      
      sLogger.throwing(CLASS_NAME, METHOD_NAME, he);
      throw he;
    }
  }

  /**
   * Drop the Web producer connection from the connections context.
   * 
   * @param connId
   *          Name of the connection to be deleted
   */
  public void deleteWebProducerConnection(String connId) throws Exception
  {
    String METHOD_NAME = "deleteWebProducerConnection";
    try
    {
      // Delete the producer connection
      WebProducerConnection.deleteConnection(mPtlManagerCtx.getConnectionsContext(), connId);
      // The connection's own cleanup runs first, then the name is removed from the context, then
      // the change is committed.
      mPtlManagerCtx.getConnectionsContext().unbind(connId);
      commit();
    }
    catch (Exception e)
    {
      sLogger.throwing(CLASS_NAME, METHOD_NAME, e);
      throw e;
    }
  }

  /***************************************
   * Delete a WSRP Producer connection
   * 
   * @param connId
   * @throws Exception
   */
  public void deleteWsrpProducerConnection(String connId) throws Exception
  {
    String METHOD_NAME = "deleteWsrpProducerConnection";
    try
    {
      // Delete Producer connection.
      WSRPProducerConnection.deleteConnection(mPtlManagerCtx.getConnectionsContext(), connId);
      mPtlManagerCtx.getConnectionsContext().unbind(connId);
      commit();
    }
    catch (Exception e)
    {
      sLogger.throwing(CLASS_NAME, METHOD_NAME, e);
      throw e;
    }
  }

  /**
   * Update the Web Producer Connection
   * 
   * @param providerConnInfo -the object which describes the producer connection to be updated.
   * @throws Exception If the operation fails
   */
  public void updateWebProducerConnection(WebProviderConnectionInfoDT providerConnInfo) throws Exception
  {
    String METHOD_NAME = "updateWebProducerConnection";
    Context ctx = mPtlManagerCtx.getConnectionsContext();
    try
    {
      WebProducerConnection webConn = (WebProducerConnection) ctx.lookup(providerConnInfo.getId());

      boolean mapUser = false;
      if (providerConnInfo.getExternalAppId() != null && !providerConnInfo.getExternalAppId().equals(""))
      {
        mapUser = true;
      }

      // update the Subcription connection information
      webConn.setEstablishSession(providerConnInfo.getEstablishSession());
      webConn.setTimeout(providerConnInfo.getTimeout());
      webConn.setServiceId(providerConnInfo.getServiceId());
      webConn.setExtAppId(providerConnInfo.getExternalAppId());
      webConn.setMapUser(mapUser);
      webConn.setSharedKey(providerConnInfo.getSharedKey());

      // See if the URL and or proxy details need to be updated .
      URLConnection urlConn = webConn.getURLConnection();
      String currentURL = urlConn.getURL().toString();
      String newURL = providerConnInfo.getUrl();
      // URLs are compared as exact strings, so differences in case or a trailing slash also count
      // as a change.
      boolean urlChanged = !(newURL.equals(currentURL));
      // See if the URL and or proxy details need to be updated .
      Proxy currentProxy = urlConn.getProxy();
      String currProxyHost = null;
      int currProxyPort = 0;
      if (currentProxy != null)
      {
        currProxyHost = currentProxy.getHost();
        currProxyPort = currentProxy.getPort();
      }
      String newProxyHost = providerConnInfo.getProxyHost();
      String newProxyPortStr = providerConnInfo.getProxyPort();
      int newProxyPort = 0;
      if (newProxyPortStr != null)
      {
        // A non-numeric port, including an empty string, throws NumberFormatException. This
        // happens before any binding in the context changes, though the setters above have already
        // run on webConn.
        newProxyPort = Integer.parseInt(newProxyPortStr);
      }
      // Port 0 stands for "no proxy" on both sides, so a missing proxy compared with a null port
      // string does not count as a change.
      boolean proxyChanged = PortletUtils.requiresUpdate(currProxyHost, newProxyHost) || currProxyPort != newProxyPort;

      if (urlChanged || proxyChanged)
      {
        // Unbind and rebind the URLconnection with the new URL and Proxy
        // settings.
        String urlConnName = urlConn.getName();
        // Unbind before recreate, because createURLConnection uses bind, which rejects an existing
        // name.
        ctx.unbind(urlConnName);
        // create a new connection
        createURLConnection(ctx, urlConnName, newURL, newProxyHost, newProxyPort);
      }
      // update the producer connection with the details
      rebindWebConnection(ctx, providerConnInfo.getId(), webConn);

      commit();
    }
    catch (Exception e)
    {
      sLogger.throwing(CLASS_NAME, METHOD_NAME, e);
      throw e;
    }
  }

  /*****************************************************
   * Update a WSRP Producer connection
   * 
   * @param producerConnInfo
   * @throws Exception If the operation fails
   */
  public void updateWsrpProducerConnection(WSRPProducerConnectionInfoDT producerConnInfo, boolean updateSecurity, boolean updateRegProps) throws Exception
  {
    String METHOD_NAME = "updateWsrpProducerConnection";
    Context ctx = mPtlManagerCtx.getConnectionsContext();
    try
    {
      WSRPProducerConnection wsrpConn = (WSRPProducerConnection) ctx.lookup(producerConnInfo.getId());
      // set timeout
      wsrpConn.setTimeout(new Integer(producerConnInfo.getTimeout()));
      
      if (updateRegProps)
      {
        // set registration-properties from the connection info
        WSRPRegistrationProperty[] props = producerConnInfo.getRegistrationProperties();
        // A null or empty array leaves the stored registration properties unchanged. It does not
        // clear them.
        if (props != null && props.length > 0)
        {
          wsrpConn.setRegistrationProperties(props);
        }
      }
      
      // set proxy host and proxy port
      wsrpConn.setProxyHost(producerConnInfo.getProxyHost());
      wsrpConn.setProxyPort(producerConnInfo.getProxyPort());

      // See if the WSDL URL needs to be updated .
      WebServiceConnection wsConn = wsrpConn.getWSConnection();
      String currentURL = wsConn.getWsdlUrl().toString();
      // Only the new URL is trimmed before the exact comparison with the stored one.
      String newURL = producerConnInfo.getUrl().trim();
      boolean urlChanged = !(newURL.equals(currentURL));
      if (urlChanged)
      {
        // Unbind and rebind the WSconnection with the new URL
        // settings.
        String wsConnName = wsConn.getJndiName().toString();
        ctx.unbind(wsConnName);
        // create a new connection
        try
        {
          createWSConnection(ctx, wsConnName, newURL, producerConnInfo.getProxyHost(), producerConnInfo.getProxyPort(), producerConnInfo
              .getTimeout());
        }
        catch (Exception e)
        {
          sLogger.logp(Level.INFO, CLASS_NAME, "updateWsrpProducerConnection", ModelRes.format(ModelRes.EXC_RECREATE_OLD_WS_CONN, currentURL));
          // could no longer upadate connection, re-bind original wsconn
          ctx.bind(wsConnName, wsConn);

          throw e; // rethrow exception
        }
      }

      if (updateSecurity)
      {
        updateSecurity(producerConnInfo, wsrpConn);
      }

      // update the producer connection with the details
      rebindWSRPConnection(producerConnInfo.getId(), wsrpConn);

      commit();
      if (urlChanged)
      {
        // reload the registration properties from the updated connection
        wsrpConn = (WSRPProducerConnection) mPtlManagerCtx.getConnectionsContext().lookup(producerConnInfo.getId());
        producerConnInfo.setRegistrationProperties(wsrpConn.getRegistrationProperties());
      }
    }
    catch (Exception e)
    {
      sLogger.throwing(CLASS_NAME, METHOD_NAME, e);
      throw e;
    }
  }

  /**
   * Create a connection ID based on the specified prefix.
   * 
   * @param prefix
   *          connection ID prefix
   * @return a connection ID string, unique for the specified prefix.
   */
  private String createUniqueConnId(String prefix) throws Exception
  {
    final String METHOD_NAME = "createDefaultConnId";
    String name;
    byte[] uuid = GuidGen.uuidCreate();
    String connIdSuffix = GuidGen.toString(uuid);
    name = (prefix == null || prefix.equals("")) ? connIdSuffix : prefix + "_" + connIdSuffix;
    try
    {
      // Make sure that the connection ID is unique amongst the connection
      // objects
      while (mPtlManagerCtx.getConnectionsContext().lookup(name) != null)
      {
        uuid = GuidGen.uuidCreate();
        connIdSuffix = GuidGen.toString(uuid);
        if (prefix == null || prefix.equals(""))
          name = connIdSuffix;
        else
          name = prefix + "_" + connIdSuffix;
      }
    }
    catch (NameNotFoundException e)
    {
      // This is fine - it means the generated connection name is truly unique
    }
    catch (Exception e)
    {
      sLogger.throwing(CLASS_NAME, METHOD_NAME, e);
      throw e;
    }

    return name;
  }

  /**
   * Checks whether the connection exists or not.
   * @param connId connection ID.
   * @return true if the connection exists, false otherwise.
   */
  public boolean connectionExists(String connId)
  {
    final String METHOD_NAME = "connectionExists";
    Object conn = null;
    try
    {
      // Failures other than NameNotFoundException are logged at FINER only. conn stays null, so
      // they report false.
      conn = mPtlManagerCtx.getConnectionsContext().lookup(connId);
    }
    catch (NameNotFoundException e)
    {
      return false;
    }
    catch (Exception e)
    {
      sLogger.logp(Level.FINER, CLASS_NAME, METHOD_NAME, ModelRes.format(ModelRes.ERROR_CONNECTION_RETRIEVAL, connId));

    } //end catch
    if (conn != null)
      return true;
    return false;
  }

  /**
   * Validates the URL of the given ProducerConnection
   * 
   * @param provConn -
   *          Provider Connection info with url
   * @return true if the url is a well formed url else false
   */
  public boolean testUrl(ProviderConnectionInfoDT provConn)
  {
    // Check if url is well formed or not
    if (provConn.getUrl() == null || provConn.getUrl().equals(""))
    {
      return false;
    }
    try
    {
      new URL(provConn.getUrl());
      return true;
    }
    catch (Exception ex)
    {
      return false;
    }
  }

  /**
   * 
   * @param connId
   * @param providerType
   * @return true If the producer can be reached (web) or the connection has
   *         endpoints (WSRP).
   * @throws PortletConnectionException
   */
  public boolean checkConnection(String connId, int providerType) throws PortletConnectionException, Exception
  {
    final String METHOD_NAME = "isConnectionValid";
    Context context = null;
    boolean isConnValid = false;

    try
    {
      context = mPtlManagerCtx.getConnectionsContext();

      // Any providerType other than 1 or 2 returns false without a lookup.
      if (providerType == PortletConstants.PROVIDER_TYPE_WEB)
      {
        WebProducerConnection webConnection = (WebProducerConnection) context.lookup(connId);

        checkWebProducerConnection(webConnection);
        isConnValid = true;
      }
      else if (providerType == PortletConstants.PROVIDER_TYPE_WSRP)
      {
        // get the WSRPProducerConnection object
        WSRPProducerConnection wsrpConn = (WSRPProducerConnection) context.lookup(connId);

        // Get the endpoints for the connection object.
        String[] endPoints = wsrpConn.getEndpoints();
        // A WSRP connection counts as valid exactly when it has at least one endpoint. Nothing is
        // sent to the producer.
        isConnValid = (endPoints != null && endPoints.length > 0);
      }

      return isConnValid;
    }
    catch (PortletConnectionException we)
    {
      sLogger.throwing(CLASS_NAME, METHOD_NAME, we);
      throw we;
    }
    catch (Exception e)
    {
      sLogger.throwing(CLASS_NAME, METHOD_NAME, e);
      throw e;
    }
  }

  /**
   * Checks whether the given connection is valid or not
   * 
   * @param connId
   * @return true if the connection is valid else false
   */
  public boolean isConnectionValid(String connId, int providerType)
  {
    final String METHOD_NAME = "isConnectionValid";
    Context context = null;
    boolean isConnValid = false;

    try
    {
      context = mPtlManagerCtx.getConnectionsContext();

      if (providerType == PortletConstants.PROVIDER_TYPE_WEB)
      {
        WebProducerConnection webConnection = (WebProducerConnection) context.lookup(connId);

        webConnection.open();
        isConnValid = true;
      }
      else if (providerType == PortletConstants.PROVIDER_TYPE_WSRP)
      {
        // get the WSRPProducerConnection object
        WSRPProducerConnection wsrpConn = (WSRPProducerConnection) context.lookup(connId);

        // Get the endpoints for the connection object.
        String[] endPoints = wsrpConn.getEndpoints();
        isConnValid = (endPoints != null && endPoints.length > 0);
      }
    }
    catch (PortletConnectionException we)
    {
      sLogger.throwing(CLASS_NAME, METHOD_NAME, we);
      isConnValid = false;
    }
    catch (Exception e)
    {
      sLogger.throwing(CLASS_NAME, METHOD_NAME, e);
      isConnValid = false;
    }
    return isConnValid;
  }

  /**
   * Rebind WS connection on the producer connection object
   */
  private void rebindWSRPConnection(String wsrpConnId, WSRPProducerConnection wsrpConn) throws Exception
  {
    final String METHOD_NAME = "rebindWSRPConnection";
    try
    {
      Context ctx = mPtlManagerCtx.getConnectionsContext();
      // The WS connection is rebound first, then the producer reference. rebind replaces existing
      // bindings instead of failing like bind.
      ctx.rebind(wsrpConn.getWSConnection().getJndiName(), wsrpConn.getWSConnection());
      ctx.rebind(wsrpConnId, wsrpConn.getReference());
    }
    catch (Exception e)
    {
      sLogger.throwing(CLASS_NAME, METHOD_NAME, e);
      throw e;
    }
  }

  /**
   * Rebind the Web producer connection object
   */
  private void rebindWebConnection(Context ctx, String webConnId, WebProducerConnection webConn) throws Exception
  {
    final String METHOD_NAME = "rebindWebConnection";
    try
    {
      ctx.rebind(webConnId, webConn.getReference());
    }
    catch (Exception e)
    {
      sLogger.throwing(CLASS_NAME, METHOD_NAME, e);
      throw e;
    }
  }

  /**
   * Checks the connectivity to the producer.
   * @throws Exception if producer is not reachable.
   */
  private void checkWebProducerConnection(WebProducerConnection webConnection) throws Exception
  {
    final String METHOD_NAME = "checkWebProducerConnection";
    URLConnection urlConn = null;
    try
    {
      urlConn = webConnection.getURLConnection();
      urlConn.open();

      // The interaction is cast to HTTPConnection, so this check only works with the
      // HTTPClient-based URL connection.
      HTTPConnection connection = (HTTPConnection) urlConn.getInteraction();
      // Remove the cookie module so that cookies are not sent to the
      // producer
      connection.removeModule(CookieModule.class);

      // Get takes a path, not a full URL, so the query is appended again. For example, path
      // "/app/prov" with query "a=1" becomes "/app/prov?a=1".
      String pathAndQuery = webConnection.getURLConnection().getURL().getPath();
      String query = webConnection.getURLConnection().getURL().getQuery();
      if (query != null && query.length() > 0)
      {
        SimpleStringBuffer buff = new SimpleStringBuffer(100);
        buff.append(pathAndQuery).append('?').append(query);
        pathAndQuery = buff.toString();
      }
      HTTPResponse response = connection.Get(pathAndQuery);

      int status = response.getStatusCode();
      // An error status is turned into an exception. The catch below then wraps it in a further
      // PortletConnectionException with the contacting-producer message.
      if (HTTPUtils.isErrorStatusCode(status))
      {
        String reason = response.getReasonLine();
        String url = webConnection.getURLConnection().getURL().toString();
        PortletHttpRuntimeException e = new PortletHttpRuntimeException(status, reason, "checkWebProducerConnection", url);
        PortletConnectionException pce = new PortletConnectionException(e);
        sLogger.throwing(CLASS_NAME, METHOD_NAME, pce);
        throw pce;
      }
    }
    catch (Exception e)
    {
      PortletConnectionException pce = new PortletConnectionException(Message.errorContactingProducer(), e);
      sLogger.throwing(CLASS_NAME, METHOD_NAME, pce);
      throw pce;
    }
    finally
    {
      // Close the connection if it was obtained
      if (urlConn != null)
      {
        urlConn.close();
      }
    }
  }
}
