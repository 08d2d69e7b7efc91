package oracle.adfinternal.model.portlet.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
}
