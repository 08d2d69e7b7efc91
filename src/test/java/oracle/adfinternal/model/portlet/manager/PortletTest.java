/*
 * Tests the portlets of one Web producer. Before each test a fresh Fixture registers the shared
 * description, and mWeather holds the weather portlet's id, the producer id followed by /weather.
 * The tests read a definition through PortletDT and copy, rename and delete portlets both through
 * the manager and through PortletDT itself. They also ask for runnable portlets and check that the
 * producer's own add and remove methods are refused. Copies join the producer's list of portlets
 * but never its offered list.
 */
package oracle.adfinternal.model.portlet.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import oracle.adfinternal.model.portlet.manager.resource.ModelRes;
import oracle.portlet.client.container.PortletException;
import oracle.portlet.client.container.PortletMarkupType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PortletTest
{
  @TempDir
  Path mDir;
  PortletProviderManager mManager;
  ProviderDT mProducer;
  String mWeather;

  @BeforeEach
  void setUp() throws Exception
  {
    Fixture fixture = new Fixture(mDir);
    mManager = fixture.mManager;
    mProducer = fixture.webProducer();
    mWeather = mProducer.getId() + "/weather";
  }

  @Test
  void listsAllPortletsAndTheOfferedOnes() throws Exception
  {
    String copy = mProducer.getId() + "/copy";
    // Adds a third portlet under the same producer and leaves the two offered ones unchanged.
    mManager.copyPortlet(mWeather, "Copy", copy);

    List<String> offered = List.of(mProducer.getId() + "/news", mWeather);
    // The full list has the offered portlets first (offered.get(0) is the news id) and the copy
    // last.
    assertEquals(List.of(offered.get(0), mWeather, copy),
                 Fixture.ids(mManager.getPortlets(mProducer.getId())));
    assertEquals(offered, Fixture.ids(mManager.getOfferedPortlets(mProducer.getId())));
    assertEquals(offered, Fixture.ids(mProducer.getOfferedPortlets()));
    assertEquals(3, Fixture.ids(mProducer.getPortlets()).size());
  }

  @Test
  void portletDefinitionIsReadThroughPortletDT() throws Exception
  {
    PortletDT portlet = mManager.getPortlet(mWeather);

    assertTrue(portlet instanceof WebPortletDT);
    // The default name is the key in the description (weather), the name and default title are its
    // value Weather, and the description comes from the .description key.
    assertEquals("weather Weather Weather Local weather", portlet.getDefaultName() + " " +
      portlet.getName() + " " + portlet.getDefaultTitle() + " " + portlet.getDefaultDescription());
    assertEquals(List.of("city", "units"), portlet.getParameterNames());
    assertEquals(List.of("text/html", "text/xml"),
      ProducerTest.list(portlet.getPortletMarkupTypes()).stream()
        .map(type -> ((PortletMarkupType)type).getMimeType()).toList());
    assertEquals(List.of("city"), ProducerTest.list(portlet.getPublicParameterDefs()));
    assertTrue(portlet.isOffered());
    assertEquals(mProducer.getId(), portlet.getProducer().getId());
    // The producer reached from the portlet leads back to the very same manager instance.
    assertSame(mManager, ((ProviderDT)portlet.getProducer()).getPortletProviderManager());
    // An unknown portlet name raises PortletException instead of returning null.
    assertThrows(PortletException.class, () -> mManager.getPortlet(mProducer.getId() + "/none"));
  }

  @Test
  void copiesArePortletsThatAreNotOffered() throws Exception
  {
    PortletDT copy = mManager.copyPortlet(mWeather, "My Weather", mProducer.getId() + "/mine");
    // Copying a copy works and keeps the parameters of the original definition.
    PortletDT second = (PortletDT)copy.copy("Second", mProducer.getId() + "/second");

    assertEquals("My Weather", copy.getName());
    assertFalse(copy.isOffered());
    assertEquals(List.of("city", "units"), second.getParameterNames());
    assertEquals("Second", mManager.getPortlet(mProducer.getId() + "/second").getName());
    assertThrows(PortletException.class, () -> mManager.copyPortlet(mWeather, "Again", copy.getId()));
    // A new id containing a space is refused.
    assertThrows(PortletException.class, () -> mManager.copyPortlet(mWeather, "Bad", "a b"));
    // Two offered portlets plus the two successful copies; the failed copies added nothing.
    assertEquals(4, Fixture.ids(mManager.getPortlets(mProducer.getId())).size());
  }

  @Test
  void portletsAreRenamed() throws Exception
  {
    mManager.setPortletName(mWeather, "Forecast");
    assertEquals("Forecast", mManager.getPortlet(mWeather).getName());

    PortletDT portlet = mManager.getPortlet(mWeather);
    portlet.setName("Outlook");
    // setName on the PortletDT is stored, so a fresh getPortlet sees it, while the default title
    // stays the one from the description.
    assertEquals("Outlook", mManager.getPortlet(mWeather).getName());
    assertEquals("Weather", mManager.getPortlet(mWeather).getDefaultTitle());
  }

  @Test
  void portletsAreDeleted() throws Exception
  {
    String news = mProducer.getId() + "/news";
    mManager.deletePortlet(mWeather);
    // Deleting through the manager and through the PortletDT have the same effect, so afterwards
    // the producer has no portlets at all, offered ones included.
    mManager.getPortlet(news).delete();

    assertTrue(Fixture.ids(mManager.getPortlets(mProducer.getId())).isEmpty());
    // Deleting an id that is already gone throws.
    assertThrows(PortletException.class, () -> mManager.deletePortlet(mWeather));
  }

  @Test
  void runnablePortletNamesItsPortlet() throws Exception
  {
    assertEquals(mWeather, mManager.getNewRunnablePortlet(mWeather).getPortletId());
    assertEquals(mWeather, mManager.getPortlet(mWeather).newRunnable().getPortletId());
    // An id under an unknown producer path throws.
    assertThrows(PortletException.class, () -> mManager.getNewRunnablePortlet("/test/none"));
  }

  @Test
  void producerDTRefusesPortletChanges()
  {
    // ProviderDT does not let callers change its portlet lists directly; each call fails with the
    // OP_NOT_SUPPORTED message.
    PortletProviderManagerTest.assertMessage(ModelRes.OP_NOT_SUPPORTED,
      () -> mProducer.addPortlet(null));
    PortletProviderManagerTest.assertMessage(ModelRes.OP_NOT_SUPPORTED,
      () -> mProducer.addOfferedPortlet(null));
    PortletProviderManagerTest.assertMessage(ModelRes.OP_NOT_SUPPORTED,
      () -> mProducer.removeOfferedPortlet(null));
  }
}
