/*
 * Stand-in for the portlet client container's Web portlet technology.
 */
package oracle.portlet.client.container.web;

import oracle.portlet.client.container.PortletContainer;

public class WebPortletTechnology
{
  private final PortletContainer mContainer;

  public WebPortletTechnology(PortletContainer container)
  {
    mContainer = container;
  }

  public WebProducerFactory getProducerFactory()
  {
    return new WebProducerFactory(mContainer);
  }
}
