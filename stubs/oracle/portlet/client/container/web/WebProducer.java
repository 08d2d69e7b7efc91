/*
 * Stand-in for the portlet client container's Web producer: its description is read from its
 * connection's service URL.
 */
package oracle.portlet.client.container.web;

import oracle.portlet.client.container.PortletContainer;
import oracle.portlet.client.containerimpl.PortletImpl;
import oracle.portlet.client.containerimpl.ProducerImpl;

public class WebProducer extends ProducerImpl
{
  public WebProducer(PortletContainer container, String id, String connectionId)
  {
    super(container, id, connectionId);
  }

  protected PortletImpl newPortlet(String id, String key)
  {
    return new WebPortlet(this, id, key);
  }
}
