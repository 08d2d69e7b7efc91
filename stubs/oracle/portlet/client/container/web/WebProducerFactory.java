/*
 * Stand-in for the portlet client container's Web producer factory.
 */
package oracle.portlet.client.container.web;

import java.util.Iterator;

import oracle.portlet.client.container.PortletContainer;
import oracle.portlet.client.container.PortletException;

public class WebProducerFactory
{
  private final PortletContainer mContainer;

  public WebProducerFactory(PortletContainer container)
  {
    mContainer = container;
  }

  public Iterator getProducers()
  {
    return mContainer.getProducers(WebProducer.class);
  }

  /**
   * Note the argument order: the connection first, then the new producer's id.
   */
  public WebProducer createProducer(String connectionName, String producerId)
    throws PortletException
  {
    WebProducer producer = new WebProducer(mContainer, producerId, connectionName);
    mContainer.addProducer(producer);
    return producer;
  }
}
