/*
 * Supplies the environment a portlet provider manager works in: the ADF configuration, the MDS
 * instance, the JNDI connections context and how to close it, the application name and the
 * supported locales.
 */
package oracle.adfinternal.model.portlet.manager;

import java.util.Locale;

import javax.naming.Context;

import oracle.mds.core.MDSInstance;

public interface PortletProviderManagerContext
{
  public String getADFConfigURL() throws Exception;
  public boolean adfConfigExists() throws Exception;
  public boolean isWorkplaceApplication() throws Exception;
  public MDSInstance getMDSInstance() throws Exception;
  public Context getConnectionsContext() throws Exception;
  public void closeConnectionsContext() throws Exception;
  public String getApplicationName() throws Exception;
  public Locale[] getSupportedLocales() throws Exception;
}
