package oracle.adfinternal.model.portlet.manager;

import oracle.portlet.client.container.web.WebProducerRegistrationInfo;

/**
 * DT representation of a WebProviderRegistrationInfo
 */
public class WebProviderRegistrationInfoDT
  extends ProviderRegistrationInfoDT {

  /**
   * The runtime registration info wrapped by this DT. It stays null after the no-argument
   * constructor until setRegistrationInfo runs.
   */
  private WebProducerRegistrationInfo mWebProviderRegInfo = null;

  //subscriber Id associated with WebProvider
  private String mSubscriberId = null;

  public WebProviderRegistrationInfoDT() {
    super();
  }

  public WebProviderRegistrationInfoDT(WebProducerRegistrationInfo regInfo,
                                       String producerName,
                                       String producerNamespace) {
    // The subscriber id is not set here and stays null until setSubscriberId is called.
    super(producerName, producerNamespace, PortletConstants.PROVIDER_TYPE_WEB);
    mWebProviderRegInfo = regInfo;
  }

  public void setRegistrationInfo(WebProducerRegistrationInfo regInfo) {
    mWebProviderRegInfo = regInfo;
  }

  public WebProducerRegistrationInfo getRegistrationInfo() {
    return mWebProviderRegInfo;
  }

  /**
   * Sets the subscriber id for the web producer
   *
   * @param subscriberId
   */
  public void setSubscriberId(String subscriberId) {
    mSubscriberId = subscriberId;
  }

  /**
   * Gets the subscriber id for the web producer
   *
   */
  public String getSubscriberId() {
    return mSubscriberId;
  }
}
