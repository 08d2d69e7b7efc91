/*
 * Stand-in for the portlet client container's runnable portlet: it names the portlet it runs.
 */
package oracle.portlet.client.container;

public class RunnablePortlet
{
  private final String mPortletId;

  public RunnablePortlet(String portletId)
  {
    mPortletId = portletId;
  }

  public String getPortletId()
  {
    return mPortletId;
  }
}
