/*
 * Manager context with fixed values, all four supplied to the constructor. The constructor rejects
 * any null argument with a PortletDTException, so every getter returns a non-null value
 * afterwards. Only the JVM default locale is offered.
 */
package oracle.adfinternal.model.portlet.manager;

import java.util.Locale;

import javax.naming.Context;

import oracle.adfinternal.model.portlet.manager.exceptions.PortletDTException;
import oracle.adfinternal.model.portlet.manager.resource.ModelRes;
import oracle.mds.core.MDSInstance;

public class SimplePortletProviderManagerContext implements PortletProviderManagerContext
{
  private String mADFConfigURL = null;
  private Context mConnectionsContext = null;
  private String mApplicationName = null;
  private MDSInstance mMDSInstance = null;
  
  public SimplePortletProviderManagerContext(String adfConfigURL, 
                                             Context connectionsContext,
                                             String applicationName,
                                             MDSInstance mdsInstance)
    throws PortletDTException
  {
    // Checks run in argument order, so when several arguments are null the exception reports the
    // ADF config URL.
    if (adfConfigURL == null)
      throw new PortletDTException(ModelRes.INV_CTX_NO_ADFCONFIG);

    if (connectionsContext == null)
      throw new PortletDTException(ModelRes.INV_CTX_NO_CONN_CTX);

    if (applicationName == null)
      throw new PortletDTException(ModelRes.INV_CTX_NO_APPNAME);
    
    if (mdsInstance == null)
      throw new PortletDTException(ModelRes.INV_CTX_NO_MDSINST);
    
    mADFConfigURL = adfConfigURL;
    mConnectionsContext = connectionsContext;
    mApplicationName = applicationName;
    mMDSInstance = mdsInstance;
  }

  public String getADFConfigURL()
  {
    return mADFConfigURL;
  }
  
  public boolean adfConfigExists() throws Exception
  {
    return (mADFConfigURL != null);
  }
  
  public boolean isWorkplaceApplication() throws Exception
  {
    // Uses the same test as adfConfigExists. Since the constructor forbids a null URL, this is
    // true for every instance.
    return (mADFConfigURL != null);
  }

  public MDSInstance getMDSInstance() throws Exception
  {
    return mMDSInstance;
  }
  
  public Context getConnectionsContext()
  {
    return mConnectionsContext;
  }
  
  public String getApplicationName()
  {
    return mApplicationName;
  }
  
  /**
   * Only the default locale is supported.
   */
  public Locale[] getSupportedLocales() throws Exception
  {
    // A new one-element array is built on each call, so callers may change it without affecting
    // later calls.
    Locale[] locales = new Locale[1];
    locales[0] = Locale.getDefault();
    return locales;
  }
  
  public void closeConnectionsContext() throws Exception
  {
    // Closes the context given to the constructor. The getter keeps returning that same object
    // afterwards.
    mConnectionsContext.close();
  }
}
