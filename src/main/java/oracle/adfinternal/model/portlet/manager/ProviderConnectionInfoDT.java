package oracle.adfinternal.model.portlet.manager;

/**
 * Class which represents abstract ProviderConnectionInfoDT entity
 */
public abstract class ProviderConnectionInfoDT
{
  private String                mId;
  private boolean               mIsDirty;
  private boolean               mRefreshNeeded;
  private String                mUrl;
  private String                mProxyHost;
  /**
   * The proxy port is kept as a String and is not parsed or range-checked here.
   */
  private String                mProxyPort;
  /**
   * Neither constructor sets the timeout, so it keeps the int default 0 until setTimeout is
   * called.
   */
  private int                   mTimeout;

  /**
   * <code>ProviderConnectionInfoDT</code> public constructor
   */
  public ProviderConnectionInfoDT()
  {
    // These assignments repeat Java's field defaults. The id constructor leaves all other fields
    // at the same values.
    mId            = null;
    mIsDirty       = false;
    mRefreshNeeded = false;
    mUrl           = null;
    mProxyHost     = null;
    mProxyPort     = null;
  }

  /**
   * <code>ProviderConnectionInfoDT</code> public constructor
   * @param id
   */
  public ProviderConnectionInfoDT(String id)
  {
    // Only the id is set. Flags start false, strings null and the timeout 0.
    mId = id;
  }

  /**
   * Get id of remote registry
   *
   * @return String representing the registry id
   */
  public String getId()
  {
    return mId;
  }

  /**
   * Set id of remote registry
   *
   * @param id Set the registry id
   */
  public void setId(String id)
  {
    this.mId = id;
  }

  /**
   * Set the dirty flag to true/false
   *
   */
  public void setIsDirty(boolean isDirty)
  {
    // The dirty and refresh flags are only stored. No setter in this class raises them when a
    // value changes, so callers must set them.
    this.mIsDirty = isDirty;
  }

  /**
   * Get the dirty flag
   *
   * @return boolean indicating whether the object is dirty or not
   */
  public boolean isDirty()
  {
    return this.mIsDirty;
  }

  /**
   * Indicates whether or not the associated remote registry needs to be refreshed.
   *
   * @return boolean
   */
  public boolean isRefreshNeeded()
  {
    return mRefreshNeeded;
  }

  /**
   * Set whether or not the associated remote registry needs to be refreshed.
   *
   * @param refreshNeeded boolean
   */
  public void setRefreshNeeded(boolean refreshNeeded)
  {
    this.mRefreshNeeded = refreshNeeded;
  }

  /**
   * Convenience method to set the URL associated with this remote
   * registry.
   *
   * @param url String URL of the remote registry.
   */
  public void setUrl(String url)
  {
    this.mUrl = url;
  }

  /**
   * Get the URL associated with this remote registry.
   *
   * @return url String URL of the remote registry.
   */
  public String getUrl()
  {
    return this.mUrl;
  }

  /**
   * Set the proxy host for this ProducerInfoDT
   *
   * @param proxyHost
   */
  public void setProxyHost(String proxyHost)
  {
    this.mProxyHost = proxyHost;
  }

  /**
   * Get the proxy host for this ProducerInfoDT
   *
   * @return String
   */
  public String getProxyHost()
  {
    return this.mProxyHost;
  }

  /**
   * Set the proxy port for this ProducerInfoDT
   *
   * @param proxyPort
   */
  public void setProxyPort(String proxyPort)
  {
    this.mProxyPort = proxyPort;
  }

  /**
   * Get the proxy port for this ProducerInfoDT
   *
   * @return String
   */
  public String getProxyPort()
  {
    return this.mProxyPort;
  }

  /**
   * set the timeout of this ProducerInfoDT
   * @param timeout int
   */
  public void setTimeout(int timeout)
  {
    this.mTimeout = timeout;
  }

  /**
   * get the timeout of this ProducerInfoDT
   * @return int timeout
   */
  public int getTimeout()
  {
    return this.mTimeout;
  }

}
