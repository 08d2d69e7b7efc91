/*
 * Stand-in for the portlet client container's unchecked exception for an HTTP error status.
 */
package oracle.portlet.client.container;

public class PortletHttpRuntimeException extends RuntimeException
{
  public PortletHttpRuntimeException(int statusCode, String reason, String method, String url)
  {
    super(method + ": " + url + " answered " + statusCode + " " + reason);
  }
}
