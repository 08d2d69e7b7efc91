package oracle.adfinternal.model.portlet.manager;

import oracle.adf.share.logging.ADFLogger;
import oracle.adfinternal.model.portlet.manager.exceptions.PortletDTException;
import oracle.adfinternal.model.portlet.manager.utils.LogUtil;
import oracle.portlet.client.container.web.WebProducer;

/**
 * DT representation of a Web producer
 */
public class WebProviderDT extends ProviderDT {

  private static final String CLASS_NAME = WebProviderDT.class.getName();
  private WebProducer mRuntimeWebProducer = null;

  private ADFLogger mLogger;

  /**
   * Constructor for creating a web producer DT from a runtime web producer.
   *
   * @param provider The runtime portlet producer object
   * @param ptlManager The global portlet registry
   * @throws PortletDTException
   */
  public WebProviderDT(WebProducer provider,
                       PortletProviderManager ptlManager) throws
    PortletDTException {
    super(provider, ptlManager);
    mRuntimeWebProducer = provider;
    mLogger = LogUtil.getLogger();
    // The connection id is copied once from the runtime producer. Later changes on the producer
    // are seen only if setProducerConnectionId is called again.
    setProducerConnectionId(provider.getProducerConnectionId());
  }

  public String getProducerConnectionId() {
    // mConnectionId is inherited from ProviderDT; these accessors read and write it directly.
    return mConnectionId;
  }

  public void setProducerConnectionId(String connId) {
    mConnectionId = connId;
  }

}
