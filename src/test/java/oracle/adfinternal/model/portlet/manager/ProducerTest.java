/*
 * Exercises the portlet provider manager's producer lifecycle against a fresh Fixture that setUp
 * builds in a JUnit temporary folder before each test. The tests cover registering web and WSRP
 * producers, refusing bad registration info, rolling back after a failing store write, lookup,
 * renaming, refresh, deletion and WSRP details. Changes are made both through the manager and
 * through the producer objects that registration returns, and are then read back through the
 * manager. Several tests attach a provider listener before registering and then compare the
 * recorded event actions, so the order of calls inside each test matters.
 */
package oracle.adfinternal.model.portlet.manager;

import static oracle.adfinternal.model.portlet.manager.PortletConstants.PROVIDER_TYPE_WEB;
import static oracle.adfinternal.model.portlet.manager.PortletConstants.PROVIDER_TYPE_WSRP;
import static oracle.adfinternal.model.portlet.manager.events.PortletProviderChangeEvent.PROVIDER_ADDED;
import static oracle.adfinternal.model.portlet.manager.events.PortletProviderChangeEvent.PROVIDER_DELETED;
import static oracle.adfinternal.model.portlet.manager.events.PortletProviderChangeEvent.PROVIDER_REFRESHED;
import static oracle.adfinternal.model.portlet.manager.events.PortletProviderChangeEvent.PROVIDER_UPDATED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adfinternal.model.portlet.manager.exceptions.PortletDTException;
import oracle.adfinternal.model.portlet.manager.resource.ModelRes;
import oracle.mds.core.MDSInstance;
import oracle.portlet.client.container.PortletException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProducerTest
{
  /**
   * JUnit injects a new empty folder for each test, and setUp hands it to the fixture.
   */
  @TempDir
  Path mDir;
  Fixture mFixture;
  PortletProviderManager mManager;

  @BeforeEach
  void setUp() throws Exception
  {
    mFixture = new Fixture(mDir);
    // The fixture's own manager is used, so producers that the fixture registers are visible
    // through this field.
    mManager = mFixture.mManager;
  }

  @Test
  void registersWebAndWsrpProducersUnderIdsMadeFromTheirNames() throws Exception
  {
    ProviderDT web = mFixture.webProducer();
    ProviderDT wsrp = mFixture.wsrpProducer();

    // The id is /test/ followed by the name with its space removed and a numeric suffix, as
    // toValidIDStr in PortletUtilsTest also shows; the suffix varies, so only the pattern is
    // checked.
    assertTrue(web.getId().matches("/test/WeatherService_\\d+"));
    assertTrue(wsrp.getId().matches("/test/CalendarService_\\d+"));
    assertEquals(PROVIDER_TYPE_WEB, web.getType());
    assertEquals(PROVIDER_TYPE_WSRP, wsrp.getType());
    assertTrue(wsrp instanceof WSRPProducerDT);
    assertEquals("Calendar Service", wsrp.getName());
  }

  @Test
  void badRegistrationInfoIsRefused() throws Exception
  {
    // A working web connection is supplied, so only the registration info differs between the
    // three refused calls.
    String connId = mFixture.webConnection(mFixture.file(Fixture.DESCRIPTION));
    PortletProviderManagerTest.assertMessage(ModelRes.NULL_REG_INFO,
      () -> mManager.registerPortletProvider(null, connId));
    // A web info whose name is null is refused for the name; the empty WSRP info below is refused
    // for its missing type.
    PortletProviderManagerTest.assertMessage(ModelRes.PROV_NAME_NULL,
      () -> mManager.registerPortletProvider(
        new WebProviderRegistrationInfoDT(null, "", null), connId));
    PortletProviderManagerTest.assertMessage(ModelRes.PROV_TYPE_NULL,
      () -> mManager.registerPortletProvider(new WSRPProducerRegistrationInfoDT(), connId));
    // None of the refused calls leaves a producer registered.
    assertTrue(mManager.getPortletProducerIds().isEmpty());
  }

  @Test
  void failedRegistrationIsRolledBack() throws Exception
  {
    List<String> saved = new ArrayList<String>();
    // An in-memory store that records every name it is asked to write, including the writes it
    // then refuses.
    MDSInstance failing = new MDSInstance()
    {
      public void putDocument(String name, byte[] content)
      {
        saved.add(name);
        // The first write succeeds and the size then becomes 2, so every later put throws: the
        // first registration persists and the second fails.
        if (saved.size() > 1)
          throw new IllegalStateException("store is full");
        super.putDocument(name, content);
      }
    };
    Fixture fixture = new Fixture(mDir, failing);
    ProviderDT kept = fixture.webProducer();

    // The store failure must surface as a PortletException from registration.
    assertThrows(PortletException.class, () -> fixture.webProducer());
    // An unknown connection id also fails registration.
    assertThrows(PortletException.class,
      () -> fixture.registerWeb("Nowhere", "no-such-connection"));
    // Only the first producer is listed, so neither failed registration left an entry behind.
    assertEquals(List.of(kept.getId()), fixture.mManager.getPortletProducerIds());
  }

  @Test
  void listsWebProducersFirstThenWsrp() throws Exception
  {
    // WSRP is registered before web, so the expected order below holds only if listing puts web
    // producers ahead of WSRP ones rather than following registration order.
    ProviderDT wsrp = mFixture.wsrpProducer();
    ProviderDT web = mFixture.webProducer();

    assertEquals(List.of(web.getId(), wsrp.getId()), mManager.getPortletProducerIds());
    assertEquals(List.of(web.getId(), wsrp.getId()), Fixture.ids(mManager.getPortletProviders()));
  }

  @Test
  void applicationWithoutPortletModelListsNothing() throws Exception
  {
    // A second manager under another application name, whose context reports that adf-config.xml
    // does not exist.
    PortletProviderManager manager = PortletProviderManager.getOrCreateInstance(
      mFixture.mAppName + "-plain",
      new SimplePortletProviderManagerContext("adf-config.xml", mFixture.mConnections, "plain",
                                              new MDSInstance())
      {
        public boolean adfConfigExists()
        {
          return false;
        }
      });

    // Listing gives null rather than an empty list, while a lookup by id throws with
    // PTLMODEL_NOT_INIT.
    assertNull(manager.getPortletProducerIds());
    assertNull(manager.getPortletProviders());
    PortletProviderManagerTest.assertMessage(ModelRes.PTLMODEL_NOT_INIT,
      () -> manager.getPortletProvider("any"));
  }

  @Test
  void producersAreLookedUpByIdAndName() throws Exception
  {
    ProviderDT weather = mFixture.webProducer();
    ProviderDT calendar = mFixture.wsrpProducer();

    ProviderDT found = mManager.getPortletProvider(weather.getId());
    assertEquals(weather.getProducerConnectionId(), found.getProducerConnectionId());
    assertTrue(weather.equals(found));
    assertNotEquals(weather, calendar);
    assertFalse(weather.equals("not a producer"));
    assertTrue(mManager.isProviderEqual(weather.getId(), found));
    // Comparing against a null producer throws PortletDTException instead of answering false.
    assertThrows(PortletDTException.class, () -> mManager.isProviderEqual(weather.getId(), null));
    // Lookup of an unknown id throws, whereas producerExists below answers false for the same id.
    assertThrows(PortletException.class, () -> mManager.getPortletProvider("/test/none"));
    assertTrue(mManager.producerExists(weather.getId()));
    assertFalse(mManager.producerExists("/test/none"));
    // Uniqueness excludes the producer's own id: Weather may keep its own name, but Calendar may
    // not take it.
    assertTrue(mManager.isProviderNameUnique(weather.getId(), "Weather Service"));
    assertFalse(mManager.isProviderNameUnique(calendar.getId(), "Weather Service"));
    assertTrue(mManager.isProviderNameUnique(calendar.getId(), "Other"));
    assertTrue(mManager.isValidId("/test/new-id_1.x"));
    // isValidId is false for an id that is already in use and for a string of symbols only.
    assertFalse(mManager.isValidId(weather.getId()));
    assertFalse(mManager.isValidId("$*=#"));
  }

  @Test
  void producersAreRenamedAndUpdated() throws Exception
  {
    List<Integer> actions = new ArrayList<Integer>();
    // Records each event's action so the final check can assert which events fired and in what
    // order.
    mManager.addProviderListener(event -> actions.add(event.getAction()));
    ProviderDT producer = mFixture.webProducer();

    mManager.setProviderName(producer.getId(), "Weather 2");
    assertEquals("Weather 2", mManager.getPortletProvider(producer.getId()).getName());
    // A name set on the producer object is seen through the manager as well.
    producer.setName("Weather 3");
    assertEquals("Weather 3", mManager.getPortletProvider(producer.getId()).getName());
    // The info carries the producer's id, so update is applied to that existing producer.
    WebProviderRegistrationInfoDT info = new WebProviderRegistrationInfoDT(null, "Weather 4", null);
    info.setProviderId(producer.getId());
    producer.update(info);
    assertEquals("Weather 4", mManager.getPortletProvider(producer.getId()).getName());
    // The three renames together fire exactly one PROVIDER_UPDATED after the PROVIDER_ADDED of
    // registration.
    assertEquals(List.of(PROVIDER_ADDED, PROVIDER_UPDATED), actions);
  }

  @Test
  void refreshReadsTheDescriptionAgainAndKeepsCopies() throws Exception
  {
    List<Integer> actions = new ArrayList<Integer>();
    mManager.addProviderListener(event -> actions.add(event.getAction()));
    String url = mFixture.file(Fixture.DESCRIPTION);
    ProviderDT producer = mFixture.registerWeb("Weather", mFixture.webConnection(url));
    String id = producer.getId();
    // The copy is made before the description changes, so the refresh below has to keep it.
    mManager.copyPortlet(id + "/news", "My News", id + "/my-news");
    Path file = Path.of(new URL(url).toURI());
    // The description now names only a clock portlet, so the original news portlet is gone from
    // it.
    Files.writeString(file, "portlet.clock=Clock\n");

    mManager.refreshPortletProvider(id);
    // After refresh the copy remains, listed first, and clock is added.
    assertEquals(List.of(id + "/my-news", id + "/clock"), Fixture.ids(producer.getPortlets()));
    Files.writeString(file, "portlet.clock=Big Clock\n");
    // Refreshing through the producer object also rereads the file and fires a second
    // PROVIDER_REFRESHED.
    producer.refresh();
    assertEquals("Big Clock", mManager.getPortlet(id + "/clock").getDefaultTitle());
    assertEquals(List.of(PROVIDER_ADDED, PROVIDER_REFRESHED, PROVIDER_REFRESHED), actions);
  }

  @Test
  void deletesProducersWithTheirConnections() throws Exception
  {
    List<Integer> actions = new ArrayList<Integer>();
    mManager.addProviderListener(event -> actions.add(event.getAction()));
    ProviderDT web = mFixture.webProducer();
    ProviderDT wsrp = mFixture.wsrpProducer();

    // One producer is deleted through the manager and the other through itself; the checks below
    // show that both paths also remove the producer's connection.
    mManager.deletePortletProvider(web.getId());
    wsrp.delete();

    assertTrue(mManager.getPortletProducerIds().isEmpty());
    assertFalse(mFixture.connections().connectionExists(web.getProducerConnectionId()));
    assertFalse(mFixture.connections().connectionExists(wsrp.getProducerConnectionId()));
    assertEquals(List.of(
      PROVIDER_ADDED, PROVIDER_ADDED, PROVIDER_DELETED, PROVIDER_DELETED), actions);
  }

  @Test
  void producerWithCopiesIsDeletedOnlyByForce() throws Exception
  {
    ProviderDT producer = mFixture.webProducer();
    mManager.copyPortlet(producer.getId() + "/news", "Copy", producer.getId() + "/copy");

    // A plain delete is refused while a copied portlet exists and leaves the producer in place;
    // delete(true) then removes it.
    assertThrows(PortletException.class, () -> mManager.deletePortletProvider(producer.getId()));
    assertTrue(mManager.producerExists(producer.getId()));
    producer.delete(true);
    assertFalse(mManager.producerExists(producer.getId()));
  }

  @Test
  void wsrpProducerReportsUserCategoriesAndTimeout() throws Exception
  {
    WSRPProducerDT wsrp = (WSRPProducerDT)mFixture.wsrpProducer();
    ProviderDT web = mFixture.webProducer();

    // User categories come back as an Iterator, so list() turns them into a List for comparison.
    assertEquals(List.of("gold", "silver"), list(mManager.getWSRPUserCategories(wsrp.getId())));
    assertEquals(List.of("gold", "silver"), list(wsrp.getUserCategories()));
    assertEquals(30, wsrp.getDefaultPortletTimeout());
    // A web producer has no user categories, and the manager gives null for it rather than an
    // empty iterator.
    assertNull(mManager.getWSRPUserCategories(web.getId()));
  }

  /**
   * Drains the iterator from its current position into a new list, keeping iteration order; the
   * raw type accepts any element type.
   */
  static List<Object> list(Iterator items)
  {
    List<Object> list = new ArrayList<Object>();
    items.forEachRemaining(list::add);
    return list;
  }
}
