/*
 * Tests the manager's lifecycle and how it notifies listeners of producer changes. Each test
 * builds its own Fixture over a JUnit temporary folder, so no two tests share a manager name. The
 * lifecycle tests show that there is one manager per application name and that it keeps its first
 * context. They also check that the context constructor rejects nulls in a fixed order and that
 * destroy frees the name for a new manager. The listener tests drive register, refresh, update and
 * delete and check the actions received, the call order and removal by identity. assertMessage
 * compares a thrown message with the resource text for a key.
 */
package oracle.adfinternal.model.portlet.manager;

import static oracle.adfinternal.model.portlet.manager.events.PortletProviderChangeEvent.PROVIDER_ADDED;
import static oracle.adfinternal.model.portlet.manager.events.PortletProviderChangeEvent.PROVIDER_DELETED;
import static oracle.adfinternal.model.portlet.manager.events.PortletProviderChangeEvent.PROVIDER_REFRESHED;
import static oracle.adfinternal.model.portlet.manager.events.PortletProviderChangeEvent.PROVIDER_UPDATED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;

import oracle.adfinternal.model.portlet.manager.events.PortletProviderChangeEvent;
import oracle.adfinternal.model.portlet.manager.events.PortletProviderChangeListener;
import oracle.adfinternal.model.portlet.manager.exceptions.PortletDTException;
import oracle.adfinternal.model.portlet.manager.resource.ModelRes;
import oracle.mds.core.MDSInstance;

import org.apache.naming.NamingContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PortletProviderManagerTest
{
  @TempDir
  Path mDir;

  @Test
  void registersWebProducerAndListsItsPortlets() throws Exception
  {
    Fixture fixture = new Fixture(mDir);
    String connId = fixture.webConnection(fixture.file(Fixture.DESCRIPTION));

    ProviderDT producer = fixture.registerWeb("Weather Service", connId);

    List<String> portlets = Fixture.ids(fixture.mManager.getPortlets(producer.getId()));
    // News is expected before weather, which is not the order of the description file.
    assertEquals(List.of(producer.getId() + "/news", producer.getId() + "/weather"), portlets);
  }

  @Test
  void oneManagerPerNameKeepsItsFirstContext() throws Exception
  {
    Fixture fixture = new Fixture(mDir);
    PortletProviderManagerContext first = fixture.mManager.getContext();

    // Different config name, application name and metadata instance, yet the existing manager
    // comes back and this new context is ignored.
    PortletProviderManager again = PortletProviderManager.getOrCreateInstance(fixture.mAppName,
      new SimplePortletProviderManagerContext("other.xml", fixture.mConnections, "x",
                                              new MDSInstance()));

    assertSame(fixture.mManager, again);
    assertSame(fixture.mManager, PortletProviderManager.getInstance(fixture.mAppName));
    assertSame(first, again.getContext());
    // getInstance only looks up: an unknown name gives null and nothing is created.
    assertNull(PortletProviderManager.getInstance("no such application"));
  }

  @Test
  void contextRefusesTheFirstMissingArgument()
  {
    Context ctx = new NamingContext(new Hashtable<String, Object>(), "ctx");
    // Each call supplies one more valid argument, so each assertion reaches the next null check.
    // The order shown is config file, then connections context, then application name, then
    // metadata instance.
    assertMessage(ModelRes.INV_CTX_NO_ADFCONFIG,
      () -> new SimplePortletProviderManagerContext(null, null, null, null));
    assertMessage(ModelRes.INV_CTX_NO_CONN_CTX,
      () -> new SimplePortletProviderManagerContext("a.xml", null, null, null));
    assertMessage(ModelRes.INV_CTX_NO_APPNAME,
      () -> new SimplePortletProviderManagerContext("a.xml", ctx, null, null));
    assertMessage(ModelRes.INV_CTX_NO_MDSINST,
      () -> new SimplePortletProviderManagerContext("a.xml", ctx, "app", null));
  }

  @Test
  void destroyedManagerIsReplacedUnderTheSameName() throws Exception
  {
    Fixture fixture = new Fixture(mDir);
    String connId = fixture.webConnection(fixture.file(Fixture.DESCRIPTION));
    fixture.registerWeb("First", connId);
    // An environment entry is added so that the emptiness check after destroy shows destroy clears
    // the naming context's environment.
    fixture.mConnections.addToEnvironment("user", "dev");
    fixture.mManager.destroy();
    assertNull(PortletProviderManager.getInstance(fixture.mAppName));
    assertNull(fixture.mManager.getContext());
    assertTrue(fixture.mConnections.getEnvironment().isEmpty());
    // The destroyed manager object still exists but refuses work with PortletDTException.
    assertThrows(PortletDTException.class, () -> fixture.mManager.producerExists("missing"));

    // Reusing the same connections context and metadata instance lets the new manager find the
    // connection created before destroy.
    PortletProviderManager manager = PortletProviderManager.getOrCreateInstance(fixture.mAppName,
      new SimplePortletProviderManagerContext("adf-config.xml", fixture.mConnections,
                                              fixture.mAppName, fixture.mMDS));

    assertNotSame(fixture.mManager, manager);
    // A null path is accepted, and the two portlets of the description show the old connection
    // still serves the new manager.
    assertEquals(2, Fixture.ids(manager.registerPortletProvider(
      new WebProviderRegistrationInfoDT(null, "Again", null), connId).getPortlets()).size());
  }

  @Test
  void listenersReceiveEachProducerChange() throws Exception
  {
    Fixture fixture = new Fixture(mDir);
    PortletProviderManager manager = fixture.mManager;
    List<Integer> actions = new ArrayList<Integer>();
    PortletProviderChangeListener listener = event -> actions.add(event.getAction());

    assertTrue(manager.addProviderListener(listener));
    // A second add of the same listener returns false, so the listener is not called twice per
    // event.
    assertFalse(manager.addProviderListener(listener));
    // Registration is looked up by the listener's class name.
    assertTrue(manager.isListenerTypeRegistered(listener.getClass().getName()));
    ProviderDT producer = fixture.webProducer();
    manager.refreshPortletProvider(producer.getId());
    WebProviderRegistrationInfoDT info = new WebProviderRegistrationInfoDT(null, "Renamed", null);
    info.setProviderId(producer.getId());
    manager.updatePortletProvider(info);
    manager.deletePortletProvider(producer.getId());
    // One event per operation, in call order: the add from webProducer, then refresh, update and
    // delete.
    assertEquals(List.of(
      PROVIDER_ADDED, PROVIDER_REFRESHED, PROVIDER_UPDATED, PROVIDER_DELETED), actions);

    assertTrue(manager.removeProviderListener(listener));
    assertFalse(manager.isListenerTypeRegistered(listener.getClass().getName()));
    fixture.webProducer();
    // Still four, because the removed listener saw nothing from the second registration.
    assertEquals(4, actions.size());
  }

  @Test
  void listenersAreCalledLastFirstAndRemovedByIdentity() throws Exception
  {
    Fixture fixture = new Fixture(mDir);
    PortletProviderManager manager = fixture.mManager;
    List<String> calls = new ArrayList<String>();
    PortletProviderChangeListener a = event -> calls.add("a");
    PortletProviderChangeListener b = event -> calls.add("b");
    PortletProviderChangeListener c = event -> calls.add("c");
    manager.addProviderListener(a);
    manager.addProviderListener(b);
    manager.addProviderListener(c);

    assertTrue(manager.removeProviderListener(b));
    // Removing a listener that is already gone returns false.
    assertFalse(manager.removeProviderListener(b));
    fixture.webProducer();
    // b is gone, and the remaining listeners are called most recently added first, so c runs
    // before a.
    assertEquals(List.of("c", "a"), calls);

    assertTrue(manager.removeProviderListener(c));
    assertTrue(manager.removeProviderListener(a));
    fixture.webProducer();
    // With every listener removed, the list stays at its two entries.
    assertEquals(2, calls.size());
    assertThrows(PortletDTException.class, () -> manager.addProviderListener(null));
    assertThrows(PortletDTException.class, () -> manager.removeProviderListener(null));
  }

  @Test
  void eventActionsOutsideZeroToThreeAreRefused() throws Exception
  {
    // Valid actions run from 0 to 3; -1 and 4 sit just outside on either side.
    assertMessage(ModelRes.EVENT_ACT_INVALID, () -> new PortletProviderChangeEvent(-1, "id"));
    assertMessage(ModelRes.EVENT_ACT_INVALID, () -> new PortletProviderChangeEvent(4, "id"));
    PortletProviderChangeEvent event = new PortletProviderChangeEvent(PROVIDER_UPDATED, "id");
    assertMessage(ModelRes.EVENT_ACT_INVALID, () -> event.setAction(4));
    // A refused setAction leaves the earlier action in place.
    assertEquals(PROVIDER_UPDATED, event.getAction());
  }

  static void assertMessage(int key, org.junit.jupiter.api.function.Executable call)
  {
    // assertThrows returns the thrown exception, whose message must equal the resource text for
    // the key exactly.
    assertEquals(ModelRes.getString(key), assertThrows(PortletDTException.class, call).getMessage());
  }
}
