/*
 * Holds a web producer's connection settings on top of the inherited provider data: service id,
 * shared key, subscriber id, external application id and a session flag. Each setter stores its
 * value as given, with no checks, and only the shared key decides whether secured attributes are
 * reported.
 */
package oracle.adfinternal.model.portlet.manager;

public class WebProviderConnectionInfoDT extends ProviderConnectionInfoDT {

  private String mServiceId = null;
  private String mSharedKey = null;
  /**
   * Stays false until setEstablishSession is called.
   */
  private boolean mEstablishSession = false;
  private String mSubscriberId = null;
  private String mExternalAppId = null;

  public WebProviderConnectionInfoDT() {
    super();
  }

  public WebProviderConnectionInfoDT(String providerId) {
    super(providerId);
  }

  public void setServiceId(String serviceId) {
    mServiceId = serviceId;
  }

  public String getServiceId() {
    return mServiceId;
  }

  public void setSharedKey(String sharedKey) {
    mSharedKey = sharedKey;
  }

  public String getSharedKey() {
    return mSharedKey;
  }
  
  public void setSubscriberId(String subscriberId) {
    mSubscriberId = subscriberId;
  }

  public String getSubscriberId() {
    return mSubscriberId;
  }

  /**
   * Sets the establish session flag.
   *
   * @param establishSession value to be set to - true or false
   */
  public void setEstablishSession(boolean establishSession) {
    this.mEstablishSession = establishSession;
  }

  /**
   * Gets the establish session flag value.
   *
   * @return establish session flag value
   */
  public boolean getEstablishSession() {
    return mEstablishSession;
  }
  
  public void setExternalAppId(String externalAppId) {
    mExternalAppId = externalAppId;
  }

  public String getExternalAppId() {
    return mExternalAppId;
  }
  
  /**
   * Only the shared key counts. An empty string still returns true, while the default or a null
   * set returns false.
   */
  public boolean hasSecuredAttributes() {
    return mSharedKey != null;
  }

}
