/*
 * Stand-in for the portlet client container's Web portlet.
 */
package oracle.portlet.client.container.web;

import oracle.portlet.client.containerimpl.PortletImpl;
import oracle.portlet.client.containerimpl.ProducerImpl;

public class WebPortlet extends PortletImpl
{
  public WebPortlet(ProducerImpl producer, String id, String key)
  {
    super(producer, id, key);
  }
}
