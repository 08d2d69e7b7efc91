/*
 * Stand-in for a WSRP registration property: a name and its value.
 */
package oracle.portlet.client.connection.wsrp;

public class WSRPRegistrationProperty
{
  private final String mName;
  private final String mValue;

  public WSRPRegistrationProperty(String name, String value)
  {
    mName = name;
    mValue = value;
  }

  public String getName()
  {
    return mName;
  }

  public String getValue()
  {
    return mValue;
  }
}
