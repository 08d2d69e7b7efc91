/*
 * Stand-in for the URL connection's proxy setting: a host and a port. A null host means no proxy.
 */
package oracle.adf.model.connection.url;

public class Proxy
{
  private final String mHost;
  private final int mPort;

  public Proxy(String host, int port)
  {
    mHost = host;
    mPort = port;
  }

  public String getHost()
  {
    return mHost;
  }

  public int getPort()
  {
    return mPort;
  }
}
