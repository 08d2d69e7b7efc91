package oracle.adfinternal.model.portlet.manager;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.adfinternal.model.portlet.manager.exceptions.PortletDTException;
import oracle.adfinternal.model.portlet.manager.resource.ModelRes;
import oracle.adfinternal.model.portlet.manager.utils.LogUtil;
import oracle.portlet.client.container.Portlet;
import oracle.portlet.client.container.PortletException;
import oracle.portlet.client.container.PortletMarkupType;
import oracle.portlet.client.container.Producer;
import oracle.portlet.client.container.RunnablePortlet;

/**
 * <p><code>PortletDT</code> is an abstract class which represents
 *  a Portlet DesignTime object wrapping a runtime Portlet.
 * </p>
 */
public abstract class PortletDT implements Portlet
{
  /**
   * Class and method names passed to the logger as the source of each record.
   */
  private static final String       CLASS_NAME           = "PortletDT";
  private static final String       METHOD_SET_PROVIDER  = "setProducer";
  private static final String       METHOD_COPY_PORTLET1 = "copyPortlet1";
  private static final String       METHOD_COPY_PORTLET2 = "copyPortlet2";
  private static final String       METHOD_SET_NAME      = "setName";

  private Portlet                   mRuntimePortlet      = null;
  /**
   * Stays null until setProducer receives a ProviderDT. getProducer returns this field, not the
   * runtime portlet's producer.
   */
  private ProviderDT                mProviderDT          = null;
  private PortletProviderManager    mPtlManager          = null;

  /**
   * Leaves the runtime portlet and manager null. Every method that delegates to them needs the
   * two-argument constructor or a subclass that sets them.
   */
  public PortletDT()                     
  {
  }
  
  /**
   * <code>PortletDT</code> public constructor
   * @param portlet underlying runtime Portlet
   * @param ptlManager 
   */
  public PortletDT(Portlet portlet, PortletProviderManager ptlManager) 
    throws PortletDTException
  {
    mRuntimePortlet= portlet;
    mPtlManager    = ptlManager;
  }

  /**
   * id of the PortletDT
   */
  public String getId()
  {
    return mRuntimePortlet.getId();
  }
  
  /**
   * @return the Provider to which this Portlet belongs to
   */
  public Producer getProducer()
  {
    return mProviderDT;
  }

  /**
   * set's provider which owns this portlet
   * @param provider Producer which owns this portletDT
   * @exception PortletException
   */
  public void setProducer(Producer provider) throws PortletException
  {
    ADFLogger logger = LogUtil.getLogger();

    // Only a ProviderDT is kept. Any other Producer, including null, leaves the current owner
    // unchanged and logs a warning instead of throwing.
    if (provider instanceof ProviderDT)
      mProviderDT = (ProviderDT) provider;
    else
    {
      logger.warning(CLASS_NAME,
                        METHOD_SET_PROVIDER, ModelRes.getString(ModelRes.PROV_NOT_SET));
    }
  }

  /**
   * Return List of String objects corresponding to 
   * PortletParameter names configured for this portlet.
   *
   * @return - list of parameter names
   */
  public List getParameterNames() {
    return mRuntimePortlet.getParameterNames(); }

  /**
   * Returns an Iterator over a set of PortletMarkupType 
   * objects configured for this portlet.  
   *
   * @return Iterator of PortletMarkupType objects
   */
  public java.util.Iterator getPortletMarkupTypes()
  {
    return mRuntimePortlet.getPortletMarkupTypes();
  }

  /**
   * Adds a concurrent PortletMarkupType
   * object. This is an optional method.
   * Ignored by this implementation.
   *
   * @param markupType PortletMarkupType
   * @exception PortletException
   */
  public void addMarkupType(PortletMarkupType markupType) throws PortletException
  {
  }

  /**
   * Removes a PortletMarkupType
   * object. This is an optional method.
   * Ignored by this implementation.
   *
   * @param markupType PortletMarkupType
   * @exception PortletException
   */
  public void removeMarkupType(PortletMarkupType markupType) throws PortletException
  {
  }

  /**
   * Creates a new RunnablePortlet object.
   *
   * @return RunnablePortlet
   * @exception PortletException
   */
  public RunnablePortlet newRunnable() throws PortletException
  {
    String            METHOD_NAME   = "newRunnable";
    final ADFLogger logger = LogUtil.getLogger();
    try
    {
      // The manager creates the runnable from this portlet's id. PortletDTException is logged and
      // rethrown wrapped, so callers see only PortletException.
      return mPtlManager.getNewRunnablePortlet(getId());
    }
    catch (PortletDTException de)
    {
      logger.throwing(CLASS_NAME, METHOD_NAME, de);
      throw new PortletException(de);
    }
  }
  
  /**
   * Copy this portlet using the given name and id.
   *
   * @param  newName         Name of the copied portlet.
   * @param  newId           Id of the copied portlet.
   *
   * @return duplicated copy of the portlet
   * @exception PortletException
   */
  public Portlet copy(String newName,
                      String newId) throws PortletException
  {
    final ADFLogger logger = LogUtil.getLogger();
    try
    {
      // The manager makes the copy from the runtime portlet's id. Failures are wrapped the same
      // way as in newRunnable.
      return mPtlManager.copyPortlet(mRuntimePortlet.getId(), newName, newId);
    }
    catch (PortletDTException de)
    {
      logger.throwing(CLASS_NAME, METHOD_COPY_PORTLET1, de);
      throw new PortletException(de);
    }
  }

  /**
   * Permanently removes this portlet.
   *
   * @throws PortletException
   */
  public void delete() throws PortletException
  {
    String            METHOD_NAME   = "delete";
    final ADFLogger logger = LogUtil.getLogger();
    try
    {
      // Deletion goes through the manager by id. The wrapped PortletDTException is the only
      // failure callers see.
      mPtlManager.deletePortlet(mRuntimePortlet.getId());
    }
    catch (PortletDTException de)
    {
      logger.throwing(CLASS_NAME, METHOD_NAME, de);
      throw new PortletException(de);
    }
  }

  /**
   * Returns qualified portlet name.
   *
   * @return      System-qualified name
   */
  public String getDefaultName()
  {
    return mRuntimePortlet.getDefaultName();
  }
  
  /**
   * Returns portlet name.
   *
   * @return      Display name
   */
  public String getName()
  {
    return mRuntimePortlet.getName();
  }

  /**
   * Set portlet name
   */ 
  public void setName(String name)
  {
    final ADFLogger logger = LogUtil.getLogger();
    try
    {
      // Renaming is best effort. Any exception, including one from a null manager, is logged at
      // INFO and swallowed, so callers get no failure signal.
      mPtlManager.setPortletName(mRuntimePortlet.getId(), name);
    }
    catch (Exception pe)
    {
      logger.logp(Level.INFO, CLASS_NAME, METHOD_SET_NAME, pe.toString());
    }
  }

  /**
   * Return default portlet description.
   *
   * @return      Default portlet description
   */
  public String getDefaultDescription()
  {
    return mRuntimePortlet.getDefaultDescription();
  }

  /**
   * Return default portlet title.
   *
   * @return      Default portlet title
   */
  public String getDefaultTitle()
  {
    return mRuntimePortlet.getDefaultTitle();
  }
  
  /**
   * Return parent PortletProviderManager
   * 
   * @return PortletProviderManager
   */
  public PortletProviderManager getPortletProviderManager()
  {
    return mPtlManager;
  }

  /**
   * Offered state and public parameter definitions come straight from the runtime portlet.
   */
  public boolean isOffered() {
    return mRuntimePortlet.isOffered(); }

  public Iterator getPublicParameterDefs()
    throws PortletException {
    return mRuntimePortlet.getPublicParameterDefs(); }
}
