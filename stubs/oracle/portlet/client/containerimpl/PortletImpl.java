/*
 * Stand-in for the portlet client container's portlet base, shared by the Web and WSRP portlets:
 * a portlet of a producer, defined by the producer's description under its key. Copies are not
 * offered.
 */
package oracle.portlet.client.containerimpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import oracle.portlet.client.connection.ProducerConnection;
import oracle.portlet.client.container.Portlet;
import oracle.portlet.client.container.PortletException;
import oracle.portlet.client.container.PortletMarkupType;
import oracle.portlet.client.container.Producer;
import oracle.portlet.client.container.RunnablePortlet;

public abstract class PortletImpl implements Portlet, Serializable, Cloneable
{
  private final ProducerImpl mProducer;
  private final String mKey;
  private String mId;
  private String mName = null;
  private boolean mOffered = true;
  private String mTitle = null;
  private String mDescription = null;
  private List<String> mParameters = new ArrayList<String>();
  private List<String> mPublicParameters = new ArrayList<String>();
  private List<PortletMarkupType> mMarkupTypes = new ArrayList<PortletMarkupType>();

  protected PortletImpl(ProducerImpl producer, String id, String key)
  {
    mProducer = producer;
    mId = id;
    mKey = key;
  }

  /**
   * Takes the definition that the description holds under "portlet.<key>".
   */
  void define(Properties description)
  {
    String prefix = "portlet." + mKey;
    mTitle = description.getProperty(prefix);
    mDescription = description.getProperty(prefix + ".description");
    mParameters = ProducerConnection.getList(description, prefix + ".parameters");
    mPublicParameters = ProducerConnection.getList(description, prefix + ".publicParameters");
    mMarkupTypes = new ArrayList<PortletMarkupType>();
    for (String mimeType : ProducerConnection.getList(description, prefix + ".markupTypes"))
      mMarkupTypes.add(new PortletMarkupType(mimeType));
  }

  public String getId()
  {
    return mId;
  }

  public Producer getProducer()
  {
    return mProducer;
  }

  /**
   * The title until the portlet is renamed.
   */
  public String getName()
  {
    return (mName != null) ? mName : mTitle;
  }

  public void setName(String name)
  {
    mName = name;
  }

  public String getDefaultName()
  {
    return mKey;
  }

  public String getDefaultTitle()
  {
    return mTitle;
  }

  public String getDefaultDescription()
  {
    return mDescription;
  }

  public List getParameterNames()
  {
    return mParameters;
  }

  public Iterator getPortletMarkupTypes()
  {
    return mMarkupTypes.iterator();
  }

  public Iterator getPublicParameterDefs()
  {
    return mPublicParameters.iterator();
  }

  public boolean isOffered()
  {
    return mOffered;
  }

  public Portlet copy(String newName, String newId) throws PortletException
  {
    if (!mProducer.getContainer().isValidNewId(newId))
      throw new PortletException("Invalid portlet id: " + newId);
    PortletImpl copy;
    try
    {
      copy = (PortletImpl)clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new PortletException(e);
    }
    copy.mId = newId;
    copy.mName = newName;
    copy.mOffered = false;
    mProducer.addPortlet(copy);
    return copy;
  }

  public void delete()
  {
    mProducer.removePortlet(this);
  }

  public RunnablePortlet newRunnable()
  {
    return new RunnablePortlet(mId);
  }
}
