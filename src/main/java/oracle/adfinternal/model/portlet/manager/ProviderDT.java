package oracle.adfinternal.model.portlet.manager;

import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.adfinternal.model.portlet.manager.exceptions.PortletDTException;
import oracle.adfinternal.model.portlet.manager.resource.ModelRes;
import oracle.adfinternal.model.portlet.manager.utils.LogUtil;
import oracle.adfinternal.model.portlet.manager.utils.PortletUtils;
import oracle.portlet.client.container.Portlet;
import oracle.portlet.client.container.PortletException;
import oracle.portlet.client.container.Producer;
import oracle.portlet.client.container.ProducerExport;

/**
 * <p><code>ProviderDT</code> abstract class represents Providers
 * in a registry or ADF Configuration. 
 * It is a base class for the provider types and implements
 *    <code>oracle.portlet.client.container.Producer</code>.
 *
 */
public abstract class ProviderDT implements Producer
{
  private static final String       CLASS_NAME              = "ProviderDT";
  private static final String       METHOD_GET_PORTLETS     = "getPortlets";
  private static final String       METHOD_GET_OFF_PORTLETS = "getOfferedPortlets";
  private static final String       METHOD_EQUALS           = "equals";
  private static final String       METHOD_DEL              = "delete";
  private static final String       METHOD_SET_NAME         = "setName";

  /**
   * Id and name are copied from the wrapped Producer at construction and are not re-read. setName
   * goes through the manager and keeps mName once the manager has renamed the producer.
   */
  private String                    mId                     = null;
  private String                   mName                   = null;
  /**
   * Protected so that subclasses can store the id in their setProducerConnectionId.
   */
  protected String  mConnectionId  = null;
  protected PortletProviderManager  mPtlManager             = null;
  /**
   * Assigned only in the two-argument constructor. After the no-argument constructor it is null,
   * and the logging paths need it set.
   */
  private ADFLogger               mLogger                 = null;
  /**
   * 0 until setType is called. PortletConstants defines 1 for web and 2 for WSRP.
   */
  private int                       mType                   = 0;
  
  public ProviderDT()
  {
  }
  
  /**
   * <code>ProviderDT</code>
   * @param provider Producer to return portlets
   * @param ptlManager 
   */
  public ProviderDT(Producer provider, PortletProviderManager ptlManager)
    throws PortletDTException
  {
    mId         = provider.getId();
    mName       = provider.getName();
    mPtlManager = ptlManager;
    mLogger     = LogUtil.getLogger();
  }
  
  /**
   * Adding or removing offered or registered portlets is rejected through
   * PortletUtils.operationNotSupported.
   */
  public void addOfferedPortlet(Portlet portlet)
    throws PortletException, PortletDTException
  {
    PortletUtils.operationNotSupported();
  }


  /**
   * Add portlet to the list of portlets registered.
   * Not supported by this implementation.
   *
   * @param portlet Portlet Portlet to be added
   *
   * @exception PortletException PortletException
   * @exception PortletDTException PortletDTException
   */
  public void addPortlet(Portlet portlet) throws PortletException, PortletDTException
  {
    PortletUtils.operationNotSupported();
  }

  /**
   * Permanently remove this provider from registry.
   *
   * @throws PortletException
   */
  public void delete() throws PortletException
  {
    try
    {
      // Deletes by id through the manager. PortletDTException is logged and rethrown wrapped as
      // PortletException.
      mPtlManager.deletePortletProvider(mId);
    }
    catch (PortletDTException de)
    {
      mLogger.throwing(CLASS_NAME, METHOD_DEL, de);
      throw new PortletException(de);
    }
  }

  /**
   * Permanently remove this provider from registry.
   *
   * @param  force whether the delete should be forced
   *
   * @exception PortletException
   */
  public void delete(boolean force) throws PortletException
  {
    try
    {
      // Same as delete(), but passes the force flag through to the manager.
      mPtlManager.deletePortletProvider(mId, force);
    }
    catch (PortletDTException de)
    {
      mLogger.throwing(CLASS_NAME, METHOD_DEL, de);
      throw new PortletException(de);
    }
  }

  /**
   * Update service definition.
   *
   *@param regInfo ProviderRegistrationInfoDT
   *
   * @throws PortletException
   */
  public void update(ProviderRegistrationInfoDT regInfo) throws PortletException
  {
    String            METHOD_NAME   = "update";
    try
    {
      mPtlManager.updatePortletProvider( regInfo );
    }
    catch (PortletDTException de)
    {
      mLogger.throwing(CLASS_NAME, METHOD_NAME, de);
      throw new PortletException(de);
    }
  }
  
  /**
   * Compares this provider with another object; the comparison is
   * delegated to the PortletProviderManager.
   *
   * @param  object - object to compare this Provider to.
   *
   * @return  boolean, false if the comparison fails
   */
  public boolean equals(Object object)
  {
    try
    {
      // Equality is decided by the manager from this provider's id. Any exception, including one
      // from a null manager, yields false, so equals never throws.
      return mPtlManager.isProviderEqual(mId, object);
    }
    catch (Exception e)
    {
      mLogger.logp(Level.FINER, CLASS_NAME, METHOD_EQUALS, ModelRes.getString(ModelRes.EXC_RETURN_FALSE), e);
      return false;
    }
  }

  /**
   * Returns Producer id.
   *
   * @return      id
   */
  public String getId()
  {
    return mId;
  } 
  
  /**
   * Return offered portlets (if any) for this Producer.
   * 
   * @return      Iterator of Portlet objects, or null on error
   */
  public Iterator getOfferedPortlets()
  {
    try
    {
      LogUtil.entering(mLogger, CLASS_NAME, METHOD_GET_OFF_PORTLETS);
      // Unlike delete and refresh, failures here are logged at FINER and turned into a null
      // return, so callers must check for null.
      return mPtlManager.getOfferedPortlets(mId);
    }
    catch (Exception e)
    {
      mLogger.logp(Level.FINER, CLASS_NAME, METHOD_GET_OFF_PORTLETS,
                    ModelRes.getString(ModelRes.EXC_RETURN_NULL), e);
      return null;
    }
    finally
    {
      // Exit is logged on every path, including after the null return.
      LogUtil.exiting(mLogger, CLASS_NAME, METHOD_GET_OFF_PORTLETS);
    }
  }

  /**
   * Return Portlet objects for this Producer.
   * 
   * @return      Iterator of Portlet objects, or null on error
   */
  public Iterator getPortlets()
  {
    // Same null-on-error contract as getOfferedPortlets.
    try
    {
      LogUtil.entering(mLogger, CLASS_NAME, METHOD_GET_PORTLETS);
      return mPtlManager.getPortlets(mId);
    }
    catch (Exception e)
    {
      mLogger.logp(Level.FINER, CLASS_NAME, METHOD_GET_PORTLETS,
                    ModelRes.getString(ModelRes.EXC_RETURN_NULL), e);
      return null;
    }
    finally
    {
      LogUtil.exiting(mLogger, CLASS_NAME, METHOD_GET_PORTLETS);
    }
  }
  
  /**
   * Return hash code of Provider object
   */
  public int hashCode()
  {
    // A constant hash stays consistent with whatever equals result the manager gives. As a result,
    // all ProviderDTs share one hash bucket.
    return 0;
  }

  /**
   * Causes this Producer object to query the underlying 
   * producer for changes to the definition.  
   */
  public void refresh() throws PortletException
  {
    String            METHOD_NAME   = "refresh";
    try
    {
      // Refreshes by id through the manager. Failures are wrapped as PortletException, as in
      // delete.
      mPtlManager.refreshPortletProvider(mId);
    }
    catch (PortletDTException de)
    {
      mLogger.throwing(CLASS_NAME, METHOD_NAME, de);
      throw new PortletException(de);
    }
  }
 
  /**
   * Remove offered portlet from list of offered portlets for this Producer.
   * Not supported by this implementation.
   *
   * @param portlet   Portlet to be removed.
   */
  public void removeOfferedPortlet(Portlet portlet)
    throws PortletException, PortletDTException
  {
    PortletUtils.operationNotSupported();
  }

  /**
   * Returns the namespace; always null here.
   *
   * @return null
   */
  public String getNameSpace()
  {
    return null;
  }


  /**
   * Returns the provider name.
   * 
   * @return      Display name
   */
  public String getName()
  {
    return mName;
  }

  /**
   * Sets the name of the provider.
   *
   * @param newName Name of the provider
   */
  public void setName(String newName)
  {
    try
    {
      mPtlManager.setProviderName(mId, newName);
      mName = newName;
    }
    catch (Exception pe)
    {
      // Rename failures are swallowed. The level check skips building the message unless FINE is
      // enabled.
      if (mLogger.isLoggable(Level.FINE))
      {
        mLogger.logp(Level.FINE, CLASS_NAME, METHOD_SET_NAME, pe.toString());
      }
    }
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

	public ProducerExport exportData(Object toContext, String toId, Set portlets) {
		return null;
	}
  
  public void setType(int type)
  {
    mType = type;
  }
  
  public int getType()
  {
    return mType;
  }
  
  /**
   * Set the producer's ConnectionInfoDesignTime Id
   * 
   * @param connId String the ConnectionInfoDT Id
   */
  public abstract void setProducerConnectionId(String connId);
  
  /**
   * Get the producer's ConnectionInfoDesignTime Id
   * 
   * @return String the ConnectionInfoDTId
   */
  public String getProducerConnectionId()
  {
    return mConnectionId;
  }
}
