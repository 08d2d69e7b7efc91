/*
 * Stand-in for the portlet client container: the producers of an application, with their
 * portlets, looked up by id. It is serialized whole into the metadata store; the connections
 * context is set again by the adapter.
 */
package oracle.portlet.client.container;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.naming.Context;

import oracle.portlet.client.container.web.WebPortletTechnology;
import oracle.portlet.client.container.wsrp.WSRPPortletTechnology;
import oracle.portlet.client.containerimpl.ProducerImpl;

public class PortletContainer implements Serializable
{
  private final List<ProducerImpl> mProducers = new ArrayList<ProducerImpl>();
  private transient Context mConnectionsContext = null;

  public Object getPortletTechnology(String className) throws PortletException
  {
    if (WebPortletTechnology.class.getName().equals(className))
      return new WebPortletTechnology(this);
    if (WSRPPortletTechnology.class.getName().equals(className))
      return new WSRPPortletTechnology(this);
    throw new PortletException("Unknown portlet technology: " + className);
  }

  public Producer getProducer(String id) throws PortletException
  {
    for (ProducerImpl producer : mProducers)
    {
      if (producer.getId().equals(id))
        return producer;
    }
    throw new PortletException("No producer with id: " + id);
  }

  public Portlet getPortlet(String id) throws PortletException
  {
    for (ProducerImpl producer : mProducers)
    {
      Portlet portlet = producer.findPortlet(id);
      if (portlet != null)
        return portlet;
    }
    throw new PortletException("No portlet with id: " + id);
  }

  /**
   * An id is valid when it is not empty, holds only letters, digits and "_-./", and names no
   * producer or portlet yet.
   */
  public boolean isValidNewId(String id)
  {
    if (id == null || !id.matches("[A-Za-z0-9_./-]+"))
      return false;
    for (ProducerImpl producer : mProducers)
    {
      if (producer.getId().equals(id) || producer.findPortlet(id) != null)
        return false;
    }
    return true;
  }

  /**
   * Returns the producers of one runtime class, in the order they were added.
   */
  public Iterator getProducers(Class type)
  {
    List<ProducerImpl> producers = new ArrayList<ProducerImpl>();
    for (ProducerImpl producer : mProducers)
    {
      if (type.isInstance(producer))
        producers.add(producer);
    }
    return producers.iterator();
  }

  /**
   * Reads the producer's description, then adds it.
   */
  public void addProducer(ProducerImpl producer) throws PortletException
  {
    if (!isValidNewId(producer.getId()))
      throw new PortletException("Invalid producer id: " + producer.getId());
    producer.refresh();
    mProducers.add(producer);
  }

  public void removeProducer(ProducerImpl producer)
  {
    mProducers.remove(producer);
  }

  public Context getConnectionsContext()
  {
    return mConnectionsContext;
  }

  public void setConnectionsContext(Context connectionsContext)
  {
    mConnectionsContext = connectionsContext;
  }
}
