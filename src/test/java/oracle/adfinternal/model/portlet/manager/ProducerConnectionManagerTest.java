/*
 * Tests the connection manager that stores Web and WSRP producer connections in the fixture's
 * naming context. Connections are created from info objects, which get a generated id when none is
 * set. They are then read back as new info objects through getProducerConnection, updated and
 * deleted, and the tests compare what was stored with what comes back. WSRP connections sit on a
 * WSDL written by the Fixture, and creating one fills the info's registration properties from the
 * description. The connection checks run against a local HTTP server for Web producers. setUp
 * gives each test its own fixture and so its own naming context.
 */
package oracle.adfinternal.model.portlet.manager;

import static oracle.adfinternal.model.portlet.manager.PortletConstants.PROVIDER_TYPE_WEB;
import static oracle.adfinternal.model.portlet.manager.PortletConstants.PROVIDER_TYPE_WSRP;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Path;

import oracle.portlet.client.connection.wsrp.WSRPRegistrationProperty;
import oracle.portlet.client.container.PortletConnectionException;
import oracle.portlet.client.container.PortletHttpException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProducerConnectionManagerTest
{
  @TempDir
  Path mDir;
  Fixture mFixture;
  ProducerConnectionManager mConnections;

  @BeforeEach
  void setUp() throws Exception
  {
    mFixture = new Fixture(mDir);
    mConnections = mFixture.connections();
  }

  @Test
  void webConnectionIdIsGeneratedFromThePrefixOrKept() throws Exception
  {
    String generated = mFixture.webConnection(mFixture.file(Fixture.DESCRIPTION));
    // An id passed to the constructor is kept as it is.
    WebProviderConnectionInfoDT named = new WebProviderConnectionInfoDT("weather");
    named.setUrl(mFixture.file(Fixture.DESCRIPTION));
    mConnections.createWebProducerConnection(named, "web");

    // A generated id is the prefix, an underscore and 32 lowercase hexadecimal digits.
    assertTrue(generated.matches("web_[0-9a-f]{32}"));
    assertTrue(mConnections.connectionExists(generated));
    assertTrue(mConnections.connectionExists("weather"));
  }

  @Test
  void wsrpConnectionReadsRegistrationPropertiesAndStoresSecurity() throws Exception
  {
    WSRPProducerConnectionInfoDT info = secured(mFixture.wsrpInfo(Fixture.DESCRIPTION));
    mConnections.createWSRPProducerConnection(info, "wsrp");

    // Only the prefix of a generated WSRP id is checked.
    assertTrue(info.getId().startsWith("wsrp"));
    WSRPRegistrationProperty[] props = info.getRegistrationProperties();
    assertEquals("email", props[0].getName());
    assertEquals("company", props[1].getName());
    // Properties read from the description keep its order, email then company, and start with
    // empty values.
    assertEquals("", props[0].getValue());
    WSRPProducerConnectionInfoDT read =
      (WSRPProducerConnectionInfoDT)mConnections.getProducerConnection(info.getId(),
        PROVIDER_TYPE_WSRP);
    // Every security setting from secured comes back unchanged. The signature key password was
    // never set and reads back as an empty string, not null.
    assertEquals("Username Token", read.getTokenProfile());
    assertEquals("guest", read.getDefaultUser());
    assertEquals("keys.jks", read.getKeyStorePath());
    assertEquals("changeit", read.getKeyStorePassword());
    assertEquals("JKS", read.getKeyStoreType());
    assertEquals("signer", read.getSignatureKeyAlias());
    assertEquals("", read.getSignatureKeyPassword());
  }

  @Test
  void unreadableWsdlGivesHttpStatus500() throws Exception
  {
    WSRPProducerConnectionInfoDT info = new WSRPProducerConnectionInfoDT();
    // The WSDL stops after its opening tag, so it cannot be parsed.
    info.setUrl(mFixture.write("broken.wsdl", "<definitions"));

    PortletHttpException e = assertThrows(PortletHttpException.class,
      () -> mConnections.createWSRPProducerConnection(info, "wsrp"));
    // The unparseable WSDL surfaces as PortletHttpException with status 500, not as a parse error.
    assertEquals(500, e.getStatusCode());
  }

  @Test
  void connectionsReadBackIntoTheirDT() throws Exception
  {
    WebProviderConnectionInfoDT web = new WebProviderConnectionInfoDT();
    web.setUrl(mFixture.file(Fixture.DESCRIPTION));
    web.setServiceId("svc");
    web.setSharedKey("key");
    web.setTimeout(15);
    web.setEstablishSession(true);
    web.setExternalAppId("ext");
    web.setSubscriberId("sub");
    mConnections.createWebProducerConnection(web, "web");
    WSRPProducerConnectionInfoDT wsrp = mFixture.wsrpInfo(Fixture.DESCRIPTION);
    mConnections.createWSRPProducerConnection(wsrp, "wsrp");

    WebProviderConnectionInfoDT webRead =
      (WebProviderConnectionInfoDT)mConnections.getProducerConnection(web.getId(),
        PROVIDER_TYPE_WEB);
    assertEquals(web.getUrl(), webRead.getUrl());
    // Every set field comes back; the proxy was never set, so its host reads null and its port 0.
    assertEquals("svc key 15 true ext sub null 0",
      webRead.getServiceId() + " " + webRead.getSharedKey() + " " + webRead.getTimeout() + " " +
      webRead.getEstablishSession() + " " + webRead.getExternalAppId() + " " +
      webRead.getSubscriberId() + " " + webRead.getProxyHost() + " " + webRead.getProxyPort());
    WSRPProducerConnectionInfoDT wsrpRead =
      (WSRPProducerConnectionInfoDT)mConnections.getProducerConnection(wsrp.getId(),
        PROVIDER_TYPE_WSRP);
    assertEquals(wsrp.getUrl(), wsrpRead.getUrl());
    assertEquals(30, wsrpRead.getTimeout());
    // A WSRP connection created without security settings reads back the token profile None.
    assertEquals("None", wsrpRead.getTokenProfile());
    assertEquals(2, wsrpRead.getRegistrationProperties().length);
    // An unknown provider type gives null, while a missing id of a known type gives an info whose
    // id is null.
    assertNull(mConnections.getProducerConnection(web.getId(), 3));
    assertNull(mConnections.getProducerConnection("missing", PROVIDER_TYPE_WEB).getId());
  }

  @Test
  void webUpdateStoresSettingsAndRebindsANewUrlOrProxy() throws Exception
  {
    String connId = mFixture.webConnection(mFixture.file(Fixture.DESCRIPTION));
    WebProviderConnectionInfoDT info =
      (WebProviderConnectionInfoDT)mConnections.getProducerConnection(connId, PROVIDER_TYPE_WEB);
    String newUrl = mFixture.file("portlet.clock=Clock\n");
    info.setUrl(newUrl);
    info.setServiceId("svc2");
    info.setTimeout(99);
    mConnections.updateWebProducerConnection(info);

    WebProviderConnectionInfoDT read =
      (WebProviderConnectionInfoDT)mConnections.getProducerConnection(connId, PROVIDER_TYPE_WEB);
    assertEquals(newUrl, read.getUrl());
    assertEquals("svc2", read.getServiceId());
    assertEquals(99, read.getTimeout());
    // The new description has one portlet, clock, so a producer registered on this connection
    // listing one portlet shows the connection now reads the new URL.
    assertEquals(1, Fixture.ids(mFixture.registerWeb("Clock", connId).getPortlets()).size());

    read.setProxyHost("proxy.local");
    read.setProxyPort("3128");
    mConnections.updateWebProducerConnection(read);
    WebProviderConnectionInfoDT proxied =
      (WebProviderConnectionInfoDT)mConnections.getProducerConnection(connId, PROVIDER_TYPE_WEB);
    // Host and port are stored as given, and the URL stays the one set before.
    assertEquals("proxy.local:3128 " + newUrl,
                 proxied.getProxyHost() + ":" + proxied.getProxyPort() + " " + proxied.getUrl());

    proxied.setUrl(mFixture.file(Fixture.DESCRIPTION));
    proxied.setProxyPort("not a port");
    // A port that is not a number makes the update throw, and the check below shows that the new
    // URL set in the same call was not stored either.
    assertThrows(NumberFormatException.class,
                 () -> mConnections.updateWebProducerConnection(proxied));
    assertEquals(newUrl, mConnections.getProducerConnection(connId, PROVIDER_TYPE_WEB).getUrl());
  }

  @Test
  void wsrpUpdateStoresTimeoutProxyAndRegistrationProperties() throws Exception
  {
    String connId = mFixture.wsrpConnection(Fixture.DESCRIPTION);
    WSRPProducerConnectionInfoDT info =
      (WSRPProducerConnectionInfoDT)mConnections.getProducerConnection(connId, PROVIDER_TYPE_WSRP);
    info.setTimeout(45);
    info.setProxyHost("proxy.local");
    info.setProxyPort("8080");
    info.setRegistrationProperties(new WSRPRegistrationProperty[] {
      new WSRPRegistrationProperty("email", "dev@example.com") });
    // With the last flag false, the single property set on info is not stored.
    mConnections.updateWsrpProducerConnection(info, false, false);

    WSRPProducerConnectionInfoDT read =
      (WSRPProducerConnectionInfoDT)mConnections.getProducerConnection(connId, PROVIDER_TYPE_WSRP);
    // Timeout and proxy were stored, but two registration properties still come back, those from
    // the description.
    assertEquals("45 proxy.local 8080 2",
      read.getTimeout() + " " + read.getProxyHost() + " " + read.getProxyPort() + " " +
      read.getRegistrationProperties().length);

    read.setRegistrationProperties(new WSRPRegistrationProperty[0]);
    // With the last flag true but an empty array, the stored properties are kept.
    mConnections.updateWsrpProducerConnection(read, false, true);
    assertEquals(2, ((WSRPProducerConnectionInfoDT)mConnections.getProducerConnection(connId,
      PROVIDER_TYPE_WSRP))
                 .getRegistrationProperties().length);

    read.setRegistrationProperties(info.getRegistrationProperties());
    // With the flag true and a non-empty array, the stored properties are replaced: one property,
    // with its value.
    mConnections.updateWsrpProducerConnection(read, false, true);
    WSRPRegistrationProperty[] props = ((WSRPProducerConnectionInfoDT)mConnections
      .getProducerConnection(connId, PROVIDER_TYPE_WSRP)).getRegistrationProperties();
    assertEquals("email=dev@example.com", props[0].getName() + "=" + props[0].getValue());
    assertEquals(1, props.length);
  }

  @Test
  void wsrpUpdateTakesANewWsdlOrRestoresTheOldOne() throws Exception
  {
    String connId = mFixture.wsrpConnection(Fixture.DESCRIPTION);
    WSRPProducerConnectionInfoDT info =
      (WSRPProducerConnectionInfoDT)mConnections.getProducerConnection(connId, PROVIDER_TYPE_WSRP);
    String oldUrl = info.getUrl();

    // Points at a WSDL file that does not exist.
    info.setUrl(mDir.resolve("none.wsdl").toUri().toURL().toString());
    assertThrows(Exception.class, () -> mConnections.updateWsrpProducerConnection(info, false, false));
    // The failed update leaves the stored URL as it was, and the connection still checks as good.
    assertEquals(oldUrl, mConnections.getProducerConnection(connId, PROVIDER_TYPE_WSRP).getUrl());
    assertTrue(mConnections.checkConnection(connId, PROVIDER_TYPE_WSRP));

    String newUrl = mFixture.wsdl("portlet.clock=Clock\nregistrationProperties=phone\n");
    // Spaces around the URL are trimmed before storing, and taking the new WSDL also refreshes the
    // registration properties on info, here to phone alone.
    info.setUrl(" " + newUrl + " ");
    mConnections.updateWsrpProducerConnection(info, false, false);
    assertEquals(newUrl, mConnections.getProducerConnection(connId, PROVIDER_TYPE_WSRP).getUrl());
    assertEquals("phone", info.getRegistrationProperties()[0].getName());
  }

  @Test
  void wsrpUpdateSwitchesTheSecurityProfile() throws Exception
  {
    WSRPProducerConnectionInfoDT info = secured(mFixture.wsrpInfo(Fixture.DESCRIPTION));
    mConnections.createWSRPProducerConnection(info, "wsrp");

    info.setTokenProfile("SAML Token");
    info.setIssuerName("issuer");
    info.setDefaultUser("saml-user");
    info.setTokenReference("ref");
    // With the first flag true the security change is applied: SAML stores issuer, user and token
    // reference and keeps the keystore path from before.
    mConnections.updateWsrpProducerConnection(info, true, false);
    WSRPProducerConnectionInfoDT read =
      (WSRPProducerConnectionInfoDT)mConnections.getProducerConnection(info.getId(),
        PROVIDER_TYPE_WSRP);
    assertEquals("SAML Token saml-user issuer ref keys.jks",
      read.getTokenProfile() + " " + read.getDefaultUser() + " " + read.getIssuerName() + " " +
      read.getTokenReference() + " " + read.getKeyStorePath());

    info.setTokenProfile("None");
    mConnections.updateWsrpProducerConnection(info, true, false);
    read = (WSRPProducerConnectionInfoDT)mConnections.getProducerConnection(info.getId(),
      PROVIDER_TYPE_WSRP);
    assertEquals("None", read.getTokenProfile());
    // Switching back to None clears the default user.
    assertNull(read.getDefaultUser());
  }

  @Test
  void deletedConnectionsNoLongerExist() throws Exception
  {
    String web = mFixture.webConnection(mFixture.file(Fixture.DESCRIPTION));
    String wsrp = mFixture.wsrpConnection(Fixture.DESCRIPTION);

    mConnections.deleteWebProducerConnection(web);
    mConnections.deleteWsrpProducerConnection(wsrp);

    assertFalse(mConnections.connectionExists(web));
    assertFalse(mConnections.connectionExists(wsrp));
    // After both deletes the naming context lists nothing, so the connections left no bindings
    // behind.
    assertFalse(mFixture.mConnections.list("").hasMore());
  }

  @Test
  void checksReachWebProducersOverHttpAndWsrpEndpoints() throws Exception
  {
    // Port 0 lets the system pick a free port, read back into base below.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange ->
    {
      byte[] body = Fixture.DESCRIPTION.getBytes();
      // Only this exact path and query count as found, so the check must send the query string
      // unchanged; every other request gets 404.
      boolean found = exchange.getRequestURI().toString().equals("/producer?lang=en");
      // The body goes out even with 404, so the failing check rests on the status code and not on
      // an empty answer.
      exchange.sendResponseHeaders(found ? 200 : 404, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    try
    {
      String base = "http://127.0.0.1:" + server.getAddress().getPort();
      String good = mFixture.webConnection(base + "/producer?lang=en");
      String bad = mFixture.webConnection(base + "/gone");
      String wsrp = mFixture.wsrpConnection(Fixture.DESCRIPTION);

      assertTrue(mConnections.checkConnection(good, PROVIDER_TYPE_WEB));
      // An unreachable Web producer throws instead of returning false.
      assertThrows(PortletConnectionException.class, () -> mConnections.checkConnection(bad,
        PROVIDER_TYPE_WEB));
      assertTrue(mConnections.checkConnection(wsrp, PROVIDER_TYPE_WSRP));
      // An unknown provider type gives false instead of throwing.
      assertFalse(mConnections.checkConnection(wsrp, 3));
      assertTrue(mConnections.isConnectionValid(good, PROVIDER_TYPE_WEB));
      // isConnectionValid turns the failing check into false instead of throwing, and gives false
      // for a missing id too.
      assertFalse(mConnections.isConnectionValid(bad, PROVIDER_TYPE_WEB));
      assertTrue(mConnections.isConnectionValid(wsrp, PROVIDER_TYPE_WSRP));
      assertFalse(mConnections.isConnectionValid("missing", PROVIDER_TYPE_WSRP));
      assertFalse(mConnections.connectionExists("missing"));
    }
    finally
    {
      // Delay 0 stops the server at once, even when a check above has failed.
      server.stop(0);
    }
  }

  @Test
  void testUrlAcceptsOnlyWellFormedUrls()
  {
    WebProviderConnectionInfoDT info = new WebProviderConnectionInfoDT();
    // No URL, an empty string and a string without a scheme are all refused, while a full http URL
    // is accepted.
    assertFalse(mConnections.testUrl(info));
    info.setUrl("");
    assertFalse(mConnections.testUrl(info));
    info.setUrl("no scheme");
    assertFalse(mConnections.testUrl(info));
    info.setUrl("http://127.0.0.1/producer");
    assertTrue(mConnections.testUrl(info));
  }

  /**
   * Sets the Username Token profile with a default user, a keystore and a signature key alias,
   * leaving the signature key password unset, and returns the same info so calls can be chained.
   */
  static WSRPProducerConnectionInfoDT secured(WSRPProducerConnectionInfoDT info)
  {
    info.setTokenProfile("Username Token");
    info.setDefaultUser("guest");
    info.setKeyStorePath("keys.jks");
    info.setKeyStorePassword("changeit");
    info.setKeyStoreType("JKS");
    info.setSignatureKeyAlias("signer");
    return info;
  }
}
