/*
 * Stand-in for the portlet client container's exception for an HTTP error status.
 */
package oracle.portlet.client.container;

public class PortletHttpException extends PortletException
{
  private final int mStatusCode;

  /**
   * Sets no cause, so that a caller can still set one.
   */
  public PortletHttpException(int statusCode)
  {
    super("HTTP status " + statusCode);
    mStatusCode = statusCode;
  }

  public int getStatusCode()
  {
    return mStatusCode;
  }
}
