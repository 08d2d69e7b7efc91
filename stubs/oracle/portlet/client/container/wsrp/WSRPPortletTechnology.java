/*
 * Stand-in for the portlet client container's WSRP portlet technology.
 */
package oracle.portlet.client.container.wsrp;

import oracle.portlet.client.container.PortletContainer;

public class WSRPPortletTechnology
{
  private final PortletContainer mContainer;

  public WSRPPortletTechnology(PortletContainer container)
  {
    mContainer = container;
  }

  public WSRPProducerFactory getProducerFactory()
  {
    return new WSRPProducerFactory(mContainer);
  }
}
