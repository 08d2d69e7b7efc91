/*
 * Stand-in base of the WS-Security parts of a WSRP connection: one kind of setting on a port. It
 * reads the port's settings of its kind; create() writes its own to the port and clear() removes
 * them.
 */
package oracle.portlet.client.connection.wsrp.security;

import java.util.HashMap;
import java.util.Map;

import oracle.webservices.model.Port;

abstract class WSRPSecurityImpl
{
  private final Port mPort;
  private final String mKind;
  private final Map<String, Object> mValues = new HashMap<String, Object>();

  WSRPSecurityImpl(Port port, String kind)
  {
    mPort = port;
    mKind = kind;
    if (port.getSettings(kind) != null)
      mValues.putAll(port.getSettings(kind));
  }

  protected String get(String name)
  {
    return (String)mValues.get(name);
  }

  /**
   * An unset password reads as an empty array.
   */
  protected byte[] getBytes(String name)
  {
    byte[] value = (byte[])mValues.get(name);
    return (value == null) ? new byte[0] : value;
  }

  protected void set(String name, Object value)
  {
    mValues.put(name, value);
  }

  public void create()
  {
    mPort.setSettings(mKind, new HashMap<String, Object>(mValues));
  }

  public void clear()
  {
    mPort.removeSettings(mKind);
    mValues.clear();
  }
}
