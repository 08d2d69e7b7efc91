/*
 * Design-time wrapper for a WSRP producer. The base class records the id, name and manager, while
 * this class keeps the runtime producer to read its default portlet timeout and connection id.
 * User categories are fetched through the manager by producer id.
 */
package oracle.adfinternal.model.portlet.manager;

import java.util.Iterator;

import oracle.adf.share.logging.ADFLogger;
import oracle.adfinternal.model.portlet.manager.exceptions.PortletDTException;
import oracle.adfinternal.model.portlet.manager.utils.LogUtil;
import oracle.portlet.client.container.wsrp.WSRPProducer;

public class WSRPProducerDT extends ProviderDT
{
  private WSRPProducer mRuntimeWSRPProducer = null;
  private String         mId = null;
  private ADFLogger    mLogger = null;
  private static final String CLASS_NAME = WSRPProducerDT.class.getName();

  public WSRPProducerDT(WSRPProducer producer, PortletProviderManager ptlManager)
    throws PortletDTException
  {
    super(producer, ptlManager);
    mRuntimeWSRPProducer = producer;
    mId = mRuntimeWSRPProducer.getId();
    // Calls the overridable setter during construction. It only writes the inherited mConnectionId
    // field, which getProducerConnectionId returns.
    setProducerConnectionId(mRuntimeWSRPProducer.getProducerConnectionId());
    mLogger = LogUtil.getLogger();
  }
  
  public long getDefaultPortletTimeout()
  {
    return mRuntimeWSRPProducer.getDefaultPortletTimeout();
  }

  public Iterator getUserCategories()
    throws PortletDTException {
    return  mPtlManager.getWSRPUserCategories(mId);
  }
  
  public void setProducerConnectionId(String connId)
  {
    mConnectionId = connId;
  }
}
