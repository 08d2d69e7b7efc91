/*
 * Stand-in for the portlet client container's producer base, shared by the Web and WSRP producers:
 * a producer on a connection, whose portlets come from the description that the connection reads.
 */
package oracle.portlet.client.containerimpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.naming.NamingException;

import oracle.portlet.client.connection.ProducerConnection;
import oracle.portlet.client.container.PortletContainer;
import oracle.portlet.client.container.PortletException;
import oracle.portlet.client.container.Producer;

public abstract class ProducerImpl implements Producer, Serializable
{
  private static final String PORTLET_PREFIX = "portlet.";

  private final PortletContainer mContainer;
  private final String mId;
  private final String mConnectionId;
  private String mName = null;
  private final Map<String, PortletImpl> mPortlets = new LinkedHashMap<String, PortletImpl>();

  protected ProducerImpl(PortletContainer container, String id, String connectionId)
  {
    mContainer = container;
    mId = id;
    mConnectionId = connectionId;
  }

  protected abstract PortletImpl newPortlet(String id, String key);

  /**
   * Takes what else the producer reads from its description.
   */
  protected void describe(Properties description)
  {
  }

  public String getId()
  {
    return mId;
  }

  public String getName()
  {
    return mName;
  }

  public void setName(String name)
  {
    mName = name;
  }

  public String getProducerConnectionId()
  {
    return mConnectionId;
  }

  public Iterator getPortlets()
  {
    return new ArrayList<PortletImpl>(mPortlets.values()).iterator();
  }

  public Iterator getOfferedPortlets()
  {
    List<PortletImpl> offered = new ArrayList<PortletImpl>();
    for (PortletImpl portlet : mPortlets.values())
    {
      if (portlet.isOffered())
        offered.add(portlet);
    }
    return offered.iterator();
  }

  /**
   * Reads the description again: new portlets are added, offered portlets that it no longer lists
   * are dropped, copies are kept.
   */
  public void refresh() throws PortletException
  {
    Properties description = lookupConnection().readDescription();
    Set<String> keys = new TreeSet<String>();
    for (String name : description.stringPropertyNames())
    {
      if (name.startsWith(PORTLET_PREFIX) && name.indexOf('.', PORTLET_PREFIX.length()) < 0)
        keys.add(name.substring(PORTLET_PREFIX.length()));
    }
    mPortlets.values().removeIf(p -> p.isOffered() && !keys.contains(p.getDefaultName()));
    for (String key : keys)
    {
      String id = mId + "/" + key;
      PortletImpl portlet = mPortlets.get(id);
      if (portlet == null)
      {
        portlet = newPortlet(id, key);
        mPortlets.put(id, portlet);
      }
      portlet.define(description);
    }
    describe(description);
  }

  /**
   * Without force, a producer that still holds copied portlets is not deleted.
   */
  public void delete(boolean force) throws PortletException
  {
    for (PortletImpl portlet : mPortlets.values())
    {
      if (!force && !portlet.isOffered())
        throw new PortletException("The producer " + mId + " still holds copied portlets");
    }
    mContainer.removeProducer(this);
  }

  protected ProducerConnection lookupConnection() throws PortletException
  {
    try
    {
      return (ProducerConnection)mContainer.getConnectionsContext().lookup(mConnectionId);
    }
    catch (NamingException | ClassCastException e)
    {
      throw new PortletException(e);
    }
  }

  PortletContainer getContainer()
  {
    return mContainer;
  }

  public PortletImpl findPortlet(String id)
  {
    return mPortlets.get(id);
  }

  void addPortlet(PortletImpl portlet)
  {
    mPortlets.put(portlet.getId(), portlet);
  }

  void removePortlet(PortletImpl portlet)
  {
    mPortlets.remove(portlet.getId());
  }
}
