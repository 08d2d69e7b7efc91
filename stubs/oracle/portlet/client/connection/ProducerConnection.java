/*
 * Stand-in for the portlet client's producer connection base, shared by the Web and WSRP
 * connections: named settings that its Reference carries, the ObjectFactory that rebuilds a
 * connection in the context it is looked up in, the connection bound beside it (its URL or
 * web-service connection) and the reading of the producer's description.
 */
package oracle.portlet.client.connection;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;
import javax.naming.spi.ObjectFactory;

import oracle.portlet.client.container.PortletException;

public abstract class ProducerConnection implements Referenceable
{
  private static final String BOUND_CONNECTION = "boundConnection";

  private final Map<String, String> mSettings = new LinkedHashMap<String, String>();
  private Context mContext = null;

  /**
   * Reads the producer's description (java.util.Properties text).
   */
  public abstract Properties readDescription() throws PortletException;

  /**
   * Unbinds the URL or web-service connection bound beside the connection.
   */
  public static void deleteConnection(Context ctx, String id) throws NamingException
  {
    ProducerConnection conn = (ProducerConnection)ctx.lookup(id);
    ctx.unbind(conn.get(BOUND_CONNECTION));
  }

  protected void setBoundConnection(String name)
  {
    set(BOUND_CONNECTION, name);
  }

  /**
   * Looked up by name on each call, so that a rebound connection takes effect.
   */
  protected Object lookupBoundConnection() throws NamingException
  {
    return mContext.lookup(get(BOUND_CONNECTION));
  }

  protected String get(String name)
  {
    return mSettings.get(name);
  }

  protected void set(String name, String value)
  {
    mSettings.put(name, value);
  }

  protected Map<String, String> getSettings()
  {
    return mSettings;
  }

  public Reference getReference()
  {
    Reference ref = new Reference(getClass().getName(), Factory.class.getName(), null);
    for (Map.Entry<String, String> setting : mSettings.entrySet())
      ref.add(new StringRefAddr(setting.getKey(), setting.getValue()));
    return ref;
  }

  /**
   * Splits a comma-separated value of a description; a missing value gives an empty list.
   */
  public static List<String> getList(Properties description, String name)
  {
    List<String> values = new ArrayList<String>();
    for (String value : description.getProperty(name, "").split(","))
    {
      if (value.trim().length() > 0)
        values.add(value.trim());
    }
    return values;
  }

  public static class Factory implements ObjectFactory
  {
    public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable env)
      throws Exception
    {
      Reference ref = (Reference)obj;
      ProducerConnection conn = (ProducerConnection)
        Class.forName(ref.getClassName()).getDeclaredConstructor().newInstance();
      for (Enumeration<RefAddr> addrs = ref.getAll(); addrs.hasMoreElements();)
      {
        RefAddr addr = addrs.nextElement();
        conn.set(addr.getType(), (String)addr.getContent());
      }
      conn.mContext = nameCtx;
      return conn;
    }
  }
}
