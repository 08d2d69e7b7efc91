/*
 * Stand-in for the portlet client container's markup type: a MIME type that a portlet renders.
 */
package oracle.portlet.client.container;

import java.io.Serializable;

public class PortletMarkupType implements Serializable
{
  private final String mMimeType;

  public PortletMarkupType(String mimeType)
  {
    mMimeType = mimeType;
  }

  public String getMimeType()
  {
    return mMimeType;
  }
}
