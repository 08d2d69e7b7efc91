/*
 * Holds the English message table for the portlet provider manager and serves it through static
 * lookups, so callers never need an instance. Each int constant is a position in the contents
 * array, which getContents hands to the ArrayResourceBundle base. The static getters and format
 * overloads all forward to one bundle. BundleLoader loads that bundle once, at class
 * initialization, under this class's name and class loader.
 */
package oracle.adfinternal.model.portlet.manager.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class ModelRes extends ArrayResourceBundle {
    /**
     * Loaded when the class is first initialized and shared by every static accessor below. If the
     * loader returned something other than an ArrayResourceBundle, the cast would throw during
     * static initialization and the class would fail to initialize.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)BundleLoader.getBundle(
          ModelRes.class.getName(),
          ModelRes.class.getClassLoader());
    
    /**
     * Message ids start at 0 and run without gaps up to 33. Each value must equal the index of its
     * text in contents, so inserting or removing an entry there shifts every later id onto the
     * wrong message.
     */
    public static final int NEW_MODEL = 0;

    public static final int DESTROY_MODEL = 1;

    public static final int PROV_CREATED = 2;

    public static final int DEFAULT_EXCEPTION = 3;

    public static final int INVALID_CONFIG_EXCEPTION = 4;

    public static final int REG_PROV_FAILURE = 5;

    public static final int INV_CTX_NO_ADFCONFIG = 6;

    public static final int INV_CTX_NO_CONN_CTX = 7;

    public static final int INV_CTX_NO_APPNAME = 8;

    public static final int INV_CTX_NO_MDSINST = 9;

    public static final int OP_NOT_SUPPORTED = 10;

    public static final int PROV_NAME_NULL = 11;

    public static final int PROV_TYPE_NULL = 12;

    public static final int LISTENER_EXISTS = 13;

    public static final int EXC_RETURN_NULL = 14;

    public static final int EXC_RETURN_FALSE = 15;

    public static final int PROV_NOT_SET = 16;

    public static final int EVENT_ACT_INVALID = 17;

    public static final int INIT_FAILURE = 18;

    public static final int EXC_WARNING = 19;

    public static final int REQ_PROV_DT = 20;

    public static final int FAILURE_DEL_PROV = 21;

    public static final int NULL_REG_INFO = 22;

    public static final int ERR_GETTING_PRODUCER = 23;

    public static final int ERR_GET_REGISTRATION_PROPERTIES = 24;

    public static final int ERR_ADD_PRODUCER_TO_LIST = 25;

    public static final int ERR_CONNECTION_NOT_FOUND = 26;

    public static final int ERROR_CONNECTION_RETRIEVAL = 27;

    public static final int PTLMODEL_NOT_INIT = 28;

    public static final int PTLMODEL_NOT_INIT_CONFIG_NOT_EXIST = 29;

    public static final int EXC_RECREATE_OLD_WS_CONN = 30;

    public static final int LOG_METHOD = 31;

    public static final int LISTENER_COUNT = 32;

    public static final int NOTIFYING_LISTENER = 33;
    /**
     * Thirty-four entries, one per id from NEW_MODEL (0) to NOTIFYING_LISTENER (33). Entries 2, 5,
     * 23, 26, 27 and 30 carry one placeholder, {0}, and entry 25 carries {0} and {1}. For example,
     * ERR_ADD_PRODUCER_TO_LIST needs the two-argument format, with the producer first and the
     * second value filling {1}.
     */
    private static final Object[] contents =
        { "A new singleton instance of PortletProviderManager created",
          "Singleton instance of PortletProviderManager destroyed",
          "A new Portlet Provider is registered, Id: {0}",
          "Unexpected error occurred",
          "Invalid configuration for portlet manager",
          "Error registering the portlet provider: {0}",
          "PortletProviderManagerContext is invalid, ADFConfig URL cannot be null!",
          "PortletProviderManagerContext is invalid, Connections Context cannot be null!",
          "PortletProviderManagerContext is invalid, Application name cannot be null!",
          "PortletProviderManagerContext is invalid, MDS instance is null.",
          "The operation is currently not supported",
          "Provider name cannot be null",
          "Provider type cannot be null        ",
          "The listener that you are trying to add already exists.",
          "Exception occurred and therefore, returning null!",
          "Exception occurred and therefore, returning false!",
          "Provider not set as this method expects a design time provider object!",
          "Invalid Event Action!",
          "Problem initializing the portlet manager",
          "An Exception has occurred!",
          "Object supplied is not a design time provider object!",
          "Provider delete failed as the provider cannot be found!",
          "Provider Registration information cannot be null",
          "Error trying to get the portlet producer: {0}",
          "An exception occurred while trying to retrieve registration properties for WSRP connection. Therefore, setting registration properties to be null.",
          "Error trying to add producer {0} to the list of producers : {1}.",
          "Could not find the connection with ID {0}.",
          "Could not retrieve the connection with ID {0}.",
          "PortletProviderManger is not yet initialized! ",
          "PortletProviderManger is not yet initialized and adf-config.xml does not exist.",
          "An exception occurred while creating new WS connection and therefore, recreating existing WS connection with URL: {0}.",
          "Executing method..",
          "Listeners count:", "Notifying listener: " };

    /**
     * Kept public and argument-free, as reflective resource bundle loading requires; the instance
     * created that way supplies the table through getContents.
     */
    public ModelRes() {
        super();
    }
    
    public static final ArrayResourceBundle getInstance() {
        return (resources);
    }

    /**
     * Pass one of the constants above: the id is a position in contents, not a string key, and the
     * lookup runs on the shared bundle rather than on any caller-held instance.
     */
    public static String getString(int id) {
        return resources.getStringImpl(id);
    }

    public static char getChar(int id) {
        return resources.getCharImpl(id);
    }

    public static Integer getInteger(int id) {
        return resources.getIntegerImpl(id);
    }

    /**
     * The single place where the array reaches the ArrayResourceBundle base, which indexes it by
     * the int ids.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * The format overloads differ only in how arguments arrive: an array, or one to three values
     * given in placeholder order, {0} first.
     */
    public static String format(int id, Object[] args) {
        return (resources.formatImpl(id, args));
    }

    public static String format(int id, Object arg0) {
        return (resources.formatImpl(id, arg0));
    }

    public static String format(int id, Object arg0, Object arg1) {
        return (resources.formatImpl(id, arg0, arg1));
    }

    public static String format(int id, Object arg0, Object arg1, Object arg2) {
        return (resources.formatImpl(id, arg0, arg1, arg2));
    }


}
