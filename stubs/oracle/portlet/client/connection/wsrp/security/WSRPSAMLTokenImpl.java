/*
 * Stand-in for the SAML token setting of a WSRP connection's port.
 */
package oracle.portlet.client.connection.wsrp.security;

import oracle.webservices.model.Port;

public class WSRPSAMLTokenImpl extends WSRPSecurityImpl
{
  WSRPSAMLTokenImpl(Port port)
  {
    super(port, WSRPSecurityDefinition.SAML_TOKEN);
  }

  public String getName()
  {
    return get("name");
  }

  public void setName(String name)
  {
    set("name", name);
  }

  public String getIssuerName()
  {
    return get("issuerName");
  }

  public void setIssuerName(String issuerName)
  {
    set("issuerName", issuerName);
  }
}
