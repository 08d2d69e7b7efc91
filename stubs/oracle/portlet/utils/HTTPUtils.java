/*
 * Stand-in for the portlet utilities' HTTP helpers, with the reading of a producer description
 * (java.util.Properties text) from a file: or http: URL.
 */
package oracle.portlet.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import oracle.portlet.client.container.PortletException;
import oracle.portlet.client.container.PortletHttpException;

public final class HTTPUtils
{
  public static boolean isErrorStatusCode(int status)
  {
    return status >= 400;
  }

  /**
   * An HTTP error status gives a PortletHttpException with that status, any other failure a
   * PortletException.
   */
  public static Properties readProperties(URL url) throws PortletException
  {
    try
    {
      URLConnection conn = url.openConnection();
      if (conn instanceof HttpURLConnection)
      {
        int status = ((HttpURLConnection)conn).getResponseCode();
        if (isErrorStatusCode(status))
          throw new PortletHttpException(status);
      }
      Properties props = new Properties();
      try (InputStream in = conn.getInputStream())
      {
        props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
      }
      return props;
    }
    catch (IOException | IllegalArgumentException e)
    {
      throw new PortletException(e);
    }
  }
}
