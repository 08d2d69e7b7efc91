/*
 * Stand-in for the portlet client container's WSRP producer factory.
 */
package oracle.portlet.client.container.wsrp;

import java.util.Iterator;

import oracle.portlet.client.container.PortletContainer;
import oracle.portlet.client.container.PortletException;

public class WSRPProducerFactory
{
  private final PortletContainer mContainer;

  public WSRPProducerFactory(PortletContainer container)
  {
    mContainer = container;
  }

  public Iterator getProducers()
  {
    return mContainer.getProducers(WSRPProducer.class);
  }

  /**
   * Note the argument order: the new producer's id first, then the connection.
   */
  public WSRPProducer createProducer(String producerId, String connectionName)
    throws PortletException
  {
    WSRPProducer producer = new WSRPProducer(mContainer, producerId, connectionName);
    mContainer.addProducer(producer);
    return producer;
  }

  public WSRPProducer getProducer(String producerId) throws PortletException
  {
    return (WSRPProducer)mContainer.getProducer(producerId);
  }
}
