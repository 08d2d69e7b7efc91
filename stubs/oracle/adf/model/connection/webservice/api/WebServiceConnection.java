/*
 * Stand-in for the framework's web-service connection: a WSDL read when the connection is made,
 * its endpoints and the port that holds its security settings.
 */
package oracle.adf.model.connection.webservice.api;

import java.net.URL;

import oracle.webservices.model.Port;

public class WebServiceConnection
{
  private final String mJndiName;
  private final URL mWsdlUrl;
  private final String[] mEndpoints;
  private final Port mPort = new Port();

  public WebServiceConnection(String jndiName, URL wsdlUrl, String[] endpoints)
  {
    mJndiName = jndiName;
    mWsdlUrl = wsdlUrl;
    mEndpoints = endpoints;
  }

  public String getJndiName()
  {
    return mJndiName;
  }

  public URL getWsdlUrl()
  {
    return mWsdlUrl;
  }

  public String[] getEndpoints()
  {
    return mEndpoints;
  }

  public Port getPort()
  {
    return mPort;
  }
}
