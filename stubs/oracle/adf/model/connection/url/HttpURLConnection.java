/*
 * Stand-in for the framework's HTTP URL connection: a URL connection whose proxy can be set, bound
 * in a naming context through its Reference.
 */
package oracle.adf.model.connection.url;

import java.net.URL;

import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;

public class HttpURLConnection extends URLConnection implements Referenceable
{
  public HttpURLConnection(String name, URL url)
  {
    super(name, url);
  }

  public void setProxy(Proxy proxy)
  {
    mProxy = proxy;
  }

  public Reference getReference()
  {
    Reference ref = new Reference(HttpURLConnection.class.getName(),
                                  URLProviderFactory.class.getName(), null);
    ref.add(new StringRefAddr("name", getName()));
    ref.add(new StringRefAddr("url", getURL().toString()));
    if (mProxy.getHost() != null)
    {
      ref.add(new StringRefAddr("proxyHost", mProxy.getHost()));
      ref.add(new StringRefAddr("proxyPort", String.valueOf(mProxy.getPort())));
    }
    return ref;
  }
}
