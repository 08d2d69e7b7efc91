/*
 * Stand-in for the framework's URL connection: a named URL whose interaction is an HTTPClient
 * connection to it, through the proxy when one is set.
 */
package oracle.adf.model.connection.url;

import HTTPClient.HTTPConnection;
import HTTPClient.ProtocolNotSuppException;

import java.net.URL;

public class URLConnection
{
  private final String mName;
  private final URL mURL;
  protected Proxy mProxy = new Proxy(null, 0);
  private HTTPConnection mInteraction = null;

  public URLConnection(String name, URL url)
  {
    mName = name;
    mURL = url;
  }

  public String getName()
  {
    return mName;
  }

  public URL getURL()
  {
    return mURL;
  }

  /**
   * Never null: without a proxy the host is null and the port 0.
   */
  public Proxy getProxy()
  {
    return mProxy;
  }

  public void open() throws ProtocolNotSuppException
  {
    mInteraction = new HTTPConnection(mURL);
    if (mProxy.getHost() != null)
      mInteraction.setCurrentProxy(mProxy.getHost(), mProxy.getPort());
  }

  /**
   * The HTTPConnection made by open(), or null.
   */
  public Object getInteraction()
  {
    return mInteraction;
  }

  public void close()
  {
    if (mInteraction != null)
    {
      mInteraction.stop();
      mInteraction = null;
    }
  }
}
