package oracle.adfinternal.model.portlet.manager;

import oracle.portlet.client.connection.wsrp.WSRPRegistrationProperty;

/**
 * WSRP connection settings: security token and key store values plus user-defined registration
 * properties, on top of the base URL, proxy and timeout.
 */
public class WSRPProducerConnectionInfoDT extends ProviderConnectionInfoDT
{
  // Security information for the WSRPProducer
  private String                    mTokenProfile;
  /**
   * All security fields start null. Setters store values as given, without validation.
   */
  private String                    mDefaultUser;
  private String                    mIssuerName;
  private String                    mTokenPreference;
  private String                    mKeyStorePath;
  /**
   * Passwords are stored as Strings and returned unchanged by their getters.
   */
  private String                    mKeyStorePassword;
  private String                    mKeyStoreType;
  private String                    mSignatureKeyAlias;
  private String                    mSignatureKeyPassword;
  /**
   * Kept apart from the base class dirty flag. Setting a security field does not raise either
   * flag, so callers must set them.
   */
  private boolean                   mIsDirtyKeyStorePath = false;
  private boolean                   mIsDirtySecurity = false;
  
  // User defined registration properties
  private WSRPRegistrationProperty mRegistrationProperties[] = null;
  
  public WSRPProducerConnectionInfoDT()
  {
    super();
  }

  /**
   * <code>WSRPProducerConnectionInfoDT</code> public constructor
   * @param id
   */
  public WSRPProducerConnectionInfoDT(String id)
  {
    super(id);
  }

  /**
   * Set the WSRP Token Profile for the producer
   * @param tokenProfile
   */
  public void setTokenProfile(String tokenProfile)
  {
    this.mTokenProfile = tokenProfile;
  }
  
  /**
   * Get the WSRP Token Profile for the producer
   * @return String
   */
  public String getTokenProfile()
  {
    return this.mTokenProfile;
  }
  
  /**
   * Set the WSRP default user for the producer
   * @param defaultUser
   */
  public void setDefaultUser(String defaultUser)
  {
    this.mDefaultUser = defaultUser;
  }
  
  /**
   * Get the WSRP default user for the producer
   * 
   * @return String
   */
  public String getDefaultUser()
  {
    return this.mDefaultUser;
  }
  
  /**
   * Set the WSRP issuer name for the producer
   * @param issuerName
   */
  public void setIssuerName(String issuerName)
  {
    this.mIssuerName = issuerName;
  }
  
  /**
   * Get the WSRP issuer name for the producer
   * @return String
   */
  public String getIssuerName()
  {
    return this.mIssuerName;
  }
  
  /**
   * Set the WSRP token reference
   * @param tokenPreference
   */
  public void setTokenReference(String tokenPreference)
  {
    // setTokenReference and getTokenReference write and read mTokenPreference.
    this.mTokenPreference = tokenPreference;
  }
  
  /**
   * Get the WSRP token reference
   * 
   * @return String 
   */
  public String getTokenReference()
  {
    return this.mTokenPreference;
  }
  
  /**
   * Set the WSRP producer key store path
   * @param keyStorePath 
   */
  public void setKeyStorePath(String keyStorePath)
  {
    this.mKeyStorePath = keyStorePath;
  }
  
  /**
   * Get the WSRP producer key store path
   * @return String
   */
  public String getKeyStorePath()
  {
    return this.mKeyStorePath;
  }
  
  /**
   * Set the WSRP producer key store password
   * @param keyStorePassword
   */
  public void setKeyStorePassword(String keyStorePassword)
  {
    this.mKeyStorePassword = keyStorePassword;
  }
  
  /**
   * Get the WSRP producer key store password
   * @return String
   */
  public String getKeyStorePassword()
  {
    return this.mKeyStorePassword;
  }
  
  /**
   * Set the WSRP producer key store type
   * @param keyStoreType
   */
  public void setKeyStoreType(String keyStoreType)
  {
    this.mKeyStoreType = keyStoreType;
  }
  
  /**
   * Get the WSRP producer key store type
   */
  public String getKeyStoreType()
  {
    return this.mKeyStoreType;
  }
  
  /**
   * Set the WSRP signature key alias
   * @param signatureKeyAlias
   */
  public void setSignatureKeyAlias(String signatureKeyAlias)
  {
    this.mSignatureKeyAlias = signatureKeyAlias;
  }
  
  /**
   * Get the WSRP signature key alias
   * @return String
   */
  public String getSignatureKeyAlias()
  {
    return this.mSignatureKeyAlias;
  }
  
  /**
   * Set the WSRP signature key password
   * @param signatureKeyPassword
   */
  public void setSignatureKeyPassword(String signatureKeyPassword)
  {
    this.mSignatureKeyPassword = signatureKeyPassword;
  }
  
  /**
   * Get the WSRP signature key password
   * @return String
   */
  public String getSignatureKeyPassword()
  {
    return this.mSignatureKeyPassword;
  }
  
  /**
   * Set the flag to indicate whether the WSRP Key Store
   *  Path is dirty or not
   */
  public void setIsDirtyKeyStorePath(boolean isDirtyKeyStorePath)
  {
    // Tracks a key store path change separately from the other security fields, which use
    // mIsDirtySecurity.
    this.mIsDirtyKeyStorePath = isDirtyKeyStorePath;
  }
  
  /**
   *
   * @return boolean
   */
  public boolean getIsDirtyKeyStorePath()
  {
    return this.mIsDirtyKeyStorePath;
  }
  
  /**
   * Check to see whether security is supported or not
   */
  public boolean supportsSecurity()
  {
    //
    // If the token profile is set and is not "None", then security is supported
    if ((mTokenProfile == null) || mTokenProfile.equals("None"))
      return false;
    else
      return true;      
  }
  
  /**
   * set the flag on when a security property is dirty
   * 
   * @param isDirtySecurity
   */
  public void setIsDirtySecurity(boolean isDirtySecurity)
  {
    this.mIsDirtySecurity = isDirtySecurity;
  }
  
  /**
   * Return whether a security property was set and is dirty.
   * 
   * @return boolean
   */
  public boolean getIsDirtySecurity()
  {
    return this.mIsDirtySecurity;
  }
  
  /**
   * get the user defined registration properties
   * 
   * @return WSRPRegistrationProperty[]
   */
  public WSRPRegistrationProperty[] getRegistrationProperties()
  {
    // Returns the stored array itself, so element changes made by a caller affect this object.
    // Null until set.
    return this.mRegistrationProperties;
  }
  
  /**
   * set the user defined registration properties
   */
  public void setRegistrationProperties( WSRPRegistrationProperty[] regProps )
  {
    // Keeps the caller's array reference, so later changes by the caller show through here.
    // Passing null clears the properties.
    this.mRegistrationProperties = regProps;
  }
}
