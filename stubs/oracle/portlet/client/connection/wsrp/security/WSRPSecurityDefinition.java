/*
 * Stand-in for the WS-Security definition of a WSRP connection. The token, signature and key store
 * settings live on the port, so updatePolicy() has nothing more to apply.
 */
package oracle.portlet.client.connection.wsrp.security;

import oracle.webservices.model.Port;

public class WSRPSecurityDefinition
{
  static final String USERNAME_TOKEN = "Username Token";
  static final String SAML_TOKEN = "SAML Token";
  static final String SIGNATURE = "Signature";
  static final String KEYSTORE = "Keystore";

  public static WSRPSecurityDefinition newInstance()
  {
    return new WSRPSecurityDefinition();
  }

  /**
   * "Username Token", "SAML Token" or "None", from the token that the port holds.
   */
  public String getAuthenticationType(Port port)
  {
    if (port.getSettings(USERNAME_TOKEN) != null)
      return USERNAME_TOKEN;
    if (port.getSettings(SAML_TOKEN) != null)
      return SAML_TOKEN;
    return "None";
  }

  public WSRPUsernameTokenImpl getUsernameTokenImpl(Port port)
  {
    return new WSRPUsernameTokenImpl(port);
  }

  public WSRPSAMLTokenImpl getSamlTokenImpl(Port port)
  {
    return new WSRPSAMLTokenImpl(port);
  }

  public WSRPSignatureImpl getSignatureImpl(Port port)
  {
    return new WSRPSignatureImpl(port);
  }

  public WSRPKeystoreImpl getKeystoreImpl(Port port)
  {
    return new WSRPKeystoreImpl(port);
  }

  public void clearAuthenticationTokens(Port port)
  {
    port.removeSettings(USERNAME_TOKEN);
    port.removeSettings(SAML_TOKEN);
  }

  public void clearSecurityDefinition(Port port)
  {
    clearAuthenticationTokens(port);
    port.removeSettings(SIGNATURE);
    port.removeSettings(KEYSTORE);
  }

  public void updatePolicy()
  {
  }
}
