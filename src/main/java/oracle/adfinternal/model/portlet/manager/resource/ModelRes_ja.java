/*
 * Holds the Japanese text for the same portlet provider manager messages, with the same ids in the
 * same order as the English table in ModelRes. The static accessors do not read this class's
 * contents field directly. They forward to a bundle that BundleLoader loads at class
 * initialization under the base ModelRes name, which getClassForName resolves by reflection. The
 * contents array reaches the base class only through getContents on an instance that the bundle
 * machinery creates. If ModelRes cannot be found, initialization of this class fails.
 */
package oracle.adfinternal.model.portlet.manager.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class ModelRes_ja extends ArrayResourceBundle {
    /**
     * Looked up under the base class's name and class loader, not this class's own, so this uses
     * the same lookup arguments as ModelRes's accessors. getClassForName runs twice here, once for
     * the name and once for the loader.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)BundleLoader.getBundle(
          getClassForName("oracle.adfinternal.model.portlet.manager.resource.ModelRes").getName(),
          getClassForName("oracle.adfinternal.model.portlet.manager.resource.ModelRes").getClassLoader());

    /**
     * Ids mirror the English table exactly, 0 through 33. Each value must match both its position
     * in contents below and the same-named constant in ModelRes, or the two languages would show
     * different messages for one id.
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
     * Thirty-four entries in the same order as the English table, written as Unicode escapes.
     * Placeholders sit at the same indexes as in the English text: {0} at 2, 5, 23, 26, 27 and 30,
     * and {0} with {1} at 25. Callers can therefore pass the same arguments whichever table is
     * picked, and editing one table's placeholders without the other breaks that.
     */
    private static final Object[] contents =
        { "PortletProviderManager\u306e\u65b0\u898fSingleton\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u304c\u4f5c\u6210\u3055\u308c\u307e\u3057\u305f",
          "PortletProviderManager\u306eSingleton\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u304c\u7834\u68c4\u3055\u308c\u307e\u3057\u305f",
          "\u65b0\u898f\u30dd\u30fc\u30c8\u30ec\u30c3\u30c8\u30fb\u30d7\u30ed\u30d0\u30a4\u30c0\u304c\u767b\u9332\u3055\u308c\u3066\u3044\u307e\u3059\u3002ID: {0}",
          "\u4e88\u671f\u3057\u306a\u3044\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f",
          "\u30dd\u30fc\u30c8\u30ec\u30c3\u30c8\u30fb\u30de\u30cd\u30fc\u30b8\u30e3\u306e\u30b3\u30f3\u30d5\u30a3\u30ae\u30e5\u30ec\u30fc\u30b7\u30e7\u30f3\u304c\u7121\u52b9\u3067\u3059",
          "\u30dd\u30fc\u30c8\u30ec\u30c3\u30c8\u30fb\u30d7\u30ed\u30d0\u30a4\u30c0\u306e\u767b\u9332\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f: {0}",
          "PortletProviderManagerContext\u304c\u7121\u52b9\u3067\u3059\u3002ADFConfig URL\u306fNULL\u306b\u3067\u304d\u307e\u305b\u3093\u3002",
          "PortletProviderManagerContext\u304c\u7121\u52b9\u3067\u3059\u3002\u63a5\u7d9a\u30b3\u30f3\u30c6\u30ad\u30b9\u30c8\u306fNULL\u306b\u3067\u304d\u307e\u305b\u3093\u3002",
          "PortletProviderManagerContext\u304c\u7121\u52b9\u3067\u3059\u3002\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u540d\u306fNULL\u306b\u3067\u304d\u307e\u305b\u3093\u3002",
          "PortletProviderManagerContext\u304c\u7121\u52b9\u3067\u3059\u3002MDS\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u304cNULL\u3067\u3059\u3002",
          "\u3053\u306e\u64cd\u4f5c\u306f\u73fe\u5728\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093",
          "\u30d7\u30ed\u30d0\u30a4\u30c0\u540d\u306fNULL\u306b\u3067\u304d\u307e\u305b\u3093",
          "\u30d7\u30ed\u30d0\u30a4\u30c0\u30fb\u30bf\u30a4\u30d7\u306fNULL\u306b\u3067\u304d\u307e\u305b\u3093        ",
          "\u8ffd\u52a0\u3057\u3088\u3046\u3068\u3057\u3066\u3044\u308b\u30ea\u30b9\u30ca\u30fc\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059\u3002",
          "\u4f8b\u5916\u304c\u767a\u751f\u3057\u305f\u305f\u3081\u3001NULL\u304c\u8fd4\u3055\u308c\u307e\u3057\u305f\u3002",
          "\u4f8b\u5916\u304c\u767a\u751f\u3057\u305f\u305f\u3081\u3001FALSE\u304c\u8fd4\u3055\u308c\u307e\u3057\u305f\u3002",
          "\u3053\u306e\u30e1\u30bd\u30c3\u30c9\u3067\u306f\u30c7\u30b6\u30a4\u30f3\u30bf\u30a4\u30e0\u306e\u30d7\u30ed\u30d0\u30a4\u30c0\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u304c\u5fc5\u8981\u3068\u3055\u308c\u308b\u305f\u3081\u3001\u30d7\u30ed\u30d0\u30a4\u30c0\u304c\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002",
          "\u7121\u52b9\u306a\u30a4\u30d9\u30f3\u30c8\u51e6\u7406\u3067\u3059\u3002",
          "\u30dd\u30fc\u30c8\u30ec\u30c3\u30c8\u30fb\u30de\u30cd\u30fc\u30b8\u30e3\u306e\u521d\u671f\u5316\u4e2d\u306b\u554f\u984c\u304c\u767a\u751f\u3057\u307e\u3057\u305f",
          "\u4f8b\u5916\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002",
          "\u6307\u5b9a\u3057\u305f\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306f\u30c7\u30b6\u30a4\u30f3\u30bf\u30a4\u30e0\u306e\u30d7\u30ed\u30d0\u30a4\u30c0\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002",
          "\u30d7\u30ed\u30d0\u30a4\u30c0\u304c\u898b\u3064\u304b\u3089\u306a\u3044\u305f\u3081\u3001\u30d7\u30ed\u30d0\u30a4\u30c0\u306e\u524a\u9664\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002",
          "\u30d7\u30ed\u30d0\u30a4\u30c0\u767b\u9332\u60c5\u5831\u306fNULL\u306b\u3067\u304d\u307e\u305b\u3093",
          "\u30dd\u30fc\u30c8\u30ec\u30c3\u30c8\u30fb\u30d7\u30ed\u30c7\u30e5\u30fc\u30b5\u306e\u53d6\u5f97\u3092\u8a66\u884c\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f: {0}",
          "WSRP\u63a5\u7d9a\u306e\u767b\u9332\u30d7\u30ed\u30d1\u30c6\u30a3\u306e\u53d6\u5f97\u3092\u8a66\u884c\u4e2d\u306b\u4f8b\u5916\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002\u305d\u306e\u305f\u3081\u3001\u767b\u9332\u30d7\u30ed\u30d1\u30c6\u30a3\u3092NULL\u306b\u8a2d\u5b9a\u3057\u3066\u3044\u307e\u3059\u3002",
          "\u30d7\u30ed\u30c7\u30e5\u30fc\u30b5{0}\u306e\u30d7\u30ed\u30c7\u30e5\u30fc\u30b5\u30fb\u30ea\u30b9\u30c8\u3078\u306e\u8ffd\u52a0\u3092\u8a66\u884c\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f: {1}\u3002",
          "ID {0}\u306e\u63a5\u7d9a\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f\u3002",
          "ID {0}\u306e\u63a5\u7d9a\u3092\u53d6\u5f97\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002",
          "PortletProviderManger\u304c\u521d\u671f\u5316\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002 ",
          "PortletProviderManger\u304c\u521d\u671f\u5316\u3055\u308c\u3066\u304a\u3089\u305a\u3001adf-config.xml\u304c\u5b58\u5728\u3057\u307e\u305b\u3093\u3002",
          "\u65b0\u898fWS\u63a5\u7d9a\u306e\u4f5c\u6210\u4e2d\u306b\u4f8b\u5916\u304c\u767a\u751f\u3057\u305f\u305f\u3081\u3001\u65e2\u5b58\u306eWS\u63a5\u7d9a\u3092URL {0}\u3067\u518d\u4f5c\u6210\u3057\u3066\u3044\u307e\u3059\u3002",
          "\u30e1\u30bd\u30c3\u30c9\u306e\u5b9f\u884c\u4e2d..",
          "\u30ea\u30b9\u30ca\u30fc\u6570:", "\u30ea\u30b9\u30ca\u30fc\u306b\u901a\u77e5\u4e2d: " };

    /**
     * Kept public and argument-free, as reflective resource bundle loading requires, so an
     * instance can be created to supply the Japanese table.
     */
    public ModelRes_ja() {
        super();
    }
    
    /**
     * Resolves a class by name for the static initializer above. Class.forName throws the checked
     * ClassNotFoundException, which a field initializer cannot declare, so the exception has to be
     * turned into an unchecked one here.
     */
    private static Class getClassForName(String classname) {
        try {
            // The one-argument Class.forName also initializes the class it finds, so loading
            // ModelRes_ja first initializes ModelRes and runs ModelRes's own bundle lookup.
            return Class.forName(classname);
        }
        catch (ClassNotFoundException cnfe) {
            // Rethrown as NoClassDefFoundError, with the original exception attached as its cause.
            // An Error leaves a static initializer unchanged, so the first use of this class gets
            // this error and later uses find the class unusable.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
        }
    }

    /**
     * Returns the bundle fixed at initialization by the base-name lookup. Because the field is
     * typed only as ArrayResourceBundle, the result need not be a ModelRes_ja instance.
     */
    public static final ArrayResourceBundle getInstance() {
        return (resources);
    }

    /**
     * Like the other static getters, this delegates to the shared bundle. Which language's text
     * comes back therefore depends on what BundleLoader returned, not on calling through
     * ModelRes_ja rather than ModelRes.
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
     * The Japanese table reaches the ArrayResourceBundle base only here, when the bundle machinery
     * asks an instance of this class for its contents.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Same overload set as in ModelRes: an argument array, or one to three values filling {0}, {1}
     * and {2} in order, all formatted by the shared bundle.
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
