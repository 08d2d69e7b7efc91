package oracle.adfinternal.model.portlet.manager;

/**
 * Class which represents abstract ProviderRegistrationInfoDT entity
 */
public abstract class ProviderRegistrationInfoDT
{
  private String         mProviderName;
  private String         mProviderNamespace;
  /**
   * Registration and dirty flags start false and change only through their setters.
   */
  private boolean        mIsRegistered = false;
  /**
   * 0 after the no-argument constructor. The three-argument constructor sets it;
   * WSRPProducerRegistrationInfoDT, for example, passes 2 (PROVIDER_TYPE_WSRP).
   */
  private int            mProviderType;
  /**
   * No constructor sets the provider id, so it stays null until setProviderId is called.
   */
  private String         mProviderId;
  private boolean        mIsDirty  = false;

  /**
   * <code>ProviderRegistrationInfoDT</code> public constructor
   */
  public ProviderRegistrationInfoDT()
  {
  }

  /**
   * <code>ProviderRegistrationInfoDT</code> public constructor
   * @param name
   * @param namespace
   * @param type
   */
  public ProviderRegistrationInfoDT(String name, String namespace, int type)
  {
    // Values are stored as given. A null name or namespace is accepted.
    mProviderName = name;
    mProviderNamespace = namespace;
    mProviderType = type;
  }

  /**
   * Return ProviderName
   * @return
   */
  public String getProviderName()
  {
    return mProviderName;
  }

  /**
   * Return getProviderType
   * 
   * @return int
   */
  public int getProviderType()
  {
    return mProviderType;
  }
  
  /**
   * Return ProviderNamespace
   * @return
   */
  public String getProviderNamespace()
  {
    return mProviderNamespace;
  }

  /**
   * Set providerName
   * @param name
   */
  public void setProviderName(String name)
  {
    this.mProviderName = name;
  }

  /**
   * Set ProviderNamespace
   * @param namespace
   */
  public void setProviderNamespace(String namespace)
  {
    this.mProviderNamespace = namespace;
  }

  /**
   * Set providerType
   * 
   * @param type  
   */
  public void setProviderType(int type)
  {
    this.mProviderType = type;
  }

  /**
   * Whether the provider is registered with the registry
   *
   * @return boolean
   */
  public boolean isRegistered()
  {
    return mIsRegistered;
  }

  /**
   * Whether the provider is registered with the registry
   *
   * @param isRegistered boolean
   */
  public void setRegistered(boolean isRegistered)
  {
    this.mIsRegistered = isRegistered;
  }

  /**
   * Set the provider id in this object.
   * @param id
   */
  public void setProviderId(String id)
  {
    mProviderId = id;
  }

  /**
   * Return the provider id.
   * @return Provider id
   */
  public String getProviderId()
  {
    return mProviderId;
  }

  /**
   * Set the dirty flag.
   * @param isDirty
   */
  public void setIsDirty(boolean isDirty)
  {
    mIsDirty = isDirty;
  }

  /**
   * Return if the data model is dirty or not
   */
  public boolean isDirty()
  {
    return mIsDirty;
  }
}
