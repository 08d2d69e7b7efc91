package oracle.adfinternal.model.portlet.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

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
    String connId = fixture.webConnection(Fixture.DESCRIPTION);

    ProviderDT producer = fixture.registerWeb("Weather Service", connId);

    List<String> portlets = Fixture.ids(fixture.mManager.getPortlets(producer.getId()));
    assertEquals(List.of(producer.getId() + "/news", producer.getId() + "/weather"), portlets);
  }

  @Test
  void producerExistsAnswersFalseForAnUnknownId() throws Exception
  {
    Fixture fixture = new Fixture(mDir);
    ProviderDT producer = fixture.registerWeb("Weather", fixture.webConnection(Fixture.DESCRIPTION));

    assertTrue(fixture.mManager.producerExists(producer.getId()));
    assertFalse(fixture.mManager.producerExists("/test/none"));
  }

  @Test
  void destroyedManagerIsReplacedUnderTheSameName() throws Exception
  {
    Fixture fixture = new Fixture(mDir);
    String connId = fixture.webConnection(Fixture.DESCRIPTION);
    fixture.mManager.destroy();
    assertNull(PortletProviderManager.getInstance(fixture.mAppName));

    PortletProviderManager manager = PortletProviderManager.getOrCreateInstance(fixture.mAppName,
      new SimplePortletProviderManagerContext("adf-config.xml", fixture.mConnections,
                                              fixture.mAppName, fixture.mMDS));

    assertNotSame(fixture.mManager, manager);
    assertEquals(2, Fixture.ids(manager.registerPortletProvider(
      new WebProviderRegistrationInfoDT(null, "Again", null), connId).getPortlets()).size());
  }
}
