/*
 * Stand-in for the portlet client container's WSRP producer factory.
 */
package oracle.portlet.client.container.wsrp;

import oracle.portlet.client.container.PortletContainer;
import oracle.portlet.client.container.PortletException;
import oracle.portlet.client.containerimpl.ProducerFactoryImpl;

public class WSRPProducerFactory extends ProducerFactoryImpl
{
  public WSRPProducerFactory(PortletContainer container)
  {
    super(container, WSRPProducer.class);
  }

  /**
   * Note the argument order: the new producer's id first, then the connection.
   */
  public WSRPProducer createProducer(String producerId, String connectionName)
    throws PortletException
  {
    return add(new WSRPProducer(mContainer, producerId, connectionName));
  }

  public WSRPProducer getProducer(String producerId) throws PortletException
  {
    return (WSRPProducer)mContainer.getProducer(producerId);
  }
}
