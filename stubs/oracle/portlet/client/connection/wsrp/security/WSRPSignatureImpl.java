/*
 * Stand-in for the signature setting of a WSRP connection's port.
 */
package oracle.portlet.client.connection.wsrp.security;

import oracle.webservices.model.Port;

public class WSRPSignatureImpl extends WSRPSecurityImpl
{
  WSRPSignatureImpl(Port port)
  {
    super(port, WSRPSecurityDefinition.SIGNATURE);
  }

  public String getCertReference()
  {
    return get("certReference");
  }

  public void setCertReference(String certReference)
  {
    set("certReference", certReference);
  }

  public void setTokenType(String tokenType)
  {
    set("tokenType", tokenType);
  }
}
