/*
 * Stand-in for the key store setting of a WSRP connection's port.
 */
package oracle.portlet.client.connection.wsrp.security;

import oracle.webservices.model.Port;

public class WSRPKeystoreImpl extends WSRPSecurityImpl
{
  WSRPKeystoreImpl(Port port)
  {
    super(port, WSRPSecurityDefinition.KEYSTORE);
  }

  public String getKeystorePath()
  {
    return get("path");
  }

  public void setKeystorePath(String path)
  {
    set("path", path);
  }

  public byte[] getKeystorePassword()
  {
    return getBytes("password");
  }

  public void setKeystorePassword(byte[] password)
  {
    set("password", password);
  }

  public String getKeystoreType()
  {
    return get("type");
  }

  public void setKeystoreType(String type)
  {
    set("type", type);
  }

  public String getCertificateAlias()
  {
    return get("certificateAlias");
  }

  public void setCertificateAlias(String alias)
  {
    set("certificateAlias", alias);
  }

  public byte[] getCertificatePassword()
  {
    return getBytes("certificatePassword");
  }

  public void setCertificatePassword(byte[] password)
  {
    set("certificatePassword", password);
  }
}
