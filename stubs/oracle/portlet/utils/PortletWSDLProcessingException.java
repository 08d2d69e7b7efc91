/*
 * Stand-in for the portlet utilities' exception for a WSDL that cannot be processed.
 */
package oracle.portlet.utils;

import oracle.portlet.client.container.PortletException;

public class PortletWSDLProcessingException extends PortletException
{
  public PortletWSDLProcessingException(String message)
  {
    super(message);
  }

  public PortletWSDLProcessingException(Throwable cause)
  {
    super(cause);
  }
}
