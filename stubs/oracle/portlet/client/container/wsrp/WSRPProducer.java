/*
 * Stand-in for the portlet client container's WSRP producer: its description is read from the first
 * endpoint of its connection's WSDL, and names its user categories.
 */
package oracle.portlet.client.container.wsrp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import oracle.portlet.client.connection.ProducerConnection;
import oracle.portlet.client.connection.wsrp.WSRPProducerConnection;
import oracle.portlet.client.container.PortletContainer;
import oracle.portlet.client.container.PortletException;
import oracle.portlet.client.containerimpl.PortletImpl;
import oracle.portlet.client.containerimpl.ProducerImpl;

public class WSRPProducer extends ProducerImpl
{
  private List<String> mUserCategories = new ArrayList<String>();

  public WSRPProducer(PortletContainer container, String id, String connectionId)
  {
    super(container, id, connectionId);
  }

  protected PortletImpl newPortlet(String id, String key)
  {
    return new WSRPPortlet(this, id, key);
  }

  protected void describe(Properties description)
  {
    mUserCategories = ProducerConnection.getList(description, "userCategories");
  }

  public Iterator getUserCategories()
  {
    return mUserCategories.iterator();
  }

  /**
   * The timeout of the producer's connection.
   */
  public long getDefaultPortletTimeout()
  {
    try
    {
      return ((WSRPProducerConnection)lookupConnection()).getTimeout().longValue();
    }
    catch (PortletException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
