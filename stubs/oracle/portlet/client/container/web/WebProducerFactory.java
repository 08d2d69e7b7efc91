/*
 * Stand-in for the portlet client container's Web producer factory.
 */
package oracle.portlet.client.container.web;

import oracle.portlet.client.container.PortletContainer;
import oracle.portlet.client.container.PortletException;
import oracle.portlet.client.containerimpl.ProducerFactoryImpl;

public class WebProducerFactory extends ProducerFactoryImpl
{
  public WebProducerFactory(PortletContainer container)
  {
    super(container, WebProducer.class);
  }

  /**
   * Note the argument order: the connection first, then the new producer's id.
   */
  public WebProducer createProducer(String connectionName, String producerId)
    throws PortletException
  {
    return add(new WebProducer(mContainer, producerId, connectionName));
  }
}
