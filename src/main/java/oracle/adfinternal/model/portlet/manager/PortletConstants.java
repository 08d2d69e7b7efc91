/*
 * Constants shared by the portlet manager code: provider type codes, the portlet tag name and its
 * namespace and attribute names, the taglib prefix and name, and META-INF path pieces.
 */
package oracle.adfinternal.model.portlet.manager;

import java.io.File;

public interface PortletConstants {

  public final static int PROVIDER_TYPE_WEB = 1;

  public final static int PROVIDER_TYPE_WSRP = 2;

  public final static String PORTLET_DT_NS = "http://xmlns.oracle.com/adf/faces/portlet";

  /***
   * Definition for ADF Portlet tag related constants
   */
  public final static String PORTLET_TAG = "portlet";

  public final static String ATTR_PORTLET_TYPE = "portletType";
  
  public final static String ATTR_VALUE = "value";
  
  public final static String ATTR_ID = "id";

  public final static String ADF_PORTLET_PFX= "adfp";
  public final static String ADF_PORTLET_TAGLIB_NAME = "ADF Portlet Components";
  /**
   * The binding base id reuses the tag name, so changing PORTLET_TAG also changes binding ids.
   */
  public final static String PORTLET_BINDING_BASE_ID = PORTLET_TAG;
  public final static String PTL_ID_NAME_DELIM = "\u0024#$";

  public static final String META_INF_DIR_NAME = "META-INF"; // $NON-NLS-1$

  /**
   * Ends with the platform separator, so a file name can be appended directly.
   */
  public static final String META_INF_DIR_PATH = META_INF_DIR_NAME + File.separator;

  /***
   * End Portlet tag related constants 
   */
}
