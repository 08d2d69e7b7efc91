/*
 * Stand-in for the portlet client container's WSRP portlet.
 */
package oracle.portlet.client.container.wsrp;

import oracle.portlet.client.containerimpl.PortletImpl;
import oracle.portlet.client.containerimpl.ProducerImpl;

public class WSRPPortlet extends PortletImpl
{
  public WSRPPortlet(ProducerImpl producer, String id, String key)
  {
    super(producer, id, key);
  }
}
