/*
 * Stand-in for the portlet client container's exception for a producer that cannot be reached.
 */
package oracle.portlet.client.container;

public class PortletConnectionException extends PortletException
{
  public PortletConnectionException(Throwable cause)
  {
    super(cause);
  }

  public PortletConnectionException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
