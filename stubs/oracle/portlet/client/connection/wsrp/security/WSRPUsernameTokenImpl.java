/*
 * Stand-in for the username token setting of a WSRP connection's port.
 */
package oracle.portlet.client.connection.wsrp.security;

import oracle.webservices.model.Port;

public class WSRPUsernameTokenImpl extends WSRPSecurityImpl
{
  WSRPUsernameTokenImpl(Port port)
  {
    super(port, WSRPSecurityDefinition.USERNAME_TOKEN);
  }

  public String getUserName()
  {
    return get("userName");
  }

  public void setUserName(String userName)
  {
    set("userName", userName);
  }
}
