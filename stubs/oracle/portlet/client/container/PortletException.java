/*
 * Stand-in for the portlet client container's checked exception.
 */
package oracle.portlet.client.container;

public class PortletException extends Exception
{
  public PortletException(String message)
  {
    super(message);
  }

  public PortletException(Throwable cause)
  {
    super(cause);
  }

  public PortletException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
