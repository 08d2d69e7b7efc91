/*
 * Stand-in for the portlet client container's producer: the members that the project calls through
 * it.
 */
package oracle.portlet.client.container;

import java.util.Iterator;

public interface Producer
{
  public String getId();
  public String getName();
  public void setName(String name);
  public Iterator getPortlets();
  public Iterator getOfferedPortlets();
  public void refresh() throws PortletException;
  public void delete(boolean force) throws PortletException;
}
