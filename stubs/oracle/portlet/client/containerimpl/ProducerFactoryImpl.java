/*
 * Stand-in for the portlet client container's producer factory base, shared by the Web and WSRP
 * factories: the container's producers of one kind, and the adding of a new one.
 */
package oracle.portlet.client.containerimpl;

import java.util.Iterator;

import oracle.portlet.client.container.PortletContainer;
import oracle.portlet.client.container.PortletException;

public abstract class ProducerFactoryImpl
{
  protected final PortletContainer mContainer;
  private final Class mProducerType;

  protected ProducerFactoryImpl(PortletContainer container, Class producerType)
  {
    mContainer = container;
    mProducerType = producerType;
  }

  public Iterator getProducers()
  {
    return mContainer.getProducers(mProducerType);
  }

  /**
   * Reads the new producer's description through its connection, then adds it to the container.
   */
  protected <P extends ProducerImpl> P add(P producer) throws PortletException
  {
    mContainer.addProducer(producer);
    return producer;
  }
}
