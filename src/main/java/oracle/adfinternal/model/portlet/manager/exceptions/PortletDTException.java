package oracle.adfinternal.model.portlet.manager.exceptions;

import oracle.adf.share.logging.ADFLogger;
import oracle.adfinternal.model.portlet.manager.resource.ModelRes;
import oracle.adfinternal.model.portlet.manager.utils.LogUtil;
import oracle.ide.util.ArrayResourceBundle;

/**
 * Exception used to flag any errors related to the
 * model extension components in this package. The
 * messages for this exception are taken from ModelRes
 * by default.
 *
 * @see oracle.adfinternal.model.portlet.manager.resource.ModelRes
 */
public class PortletDTException extends Exception {

  private static final String CLASS_NAME = PortletDTException.class.getName();
  private ADFLogger mLogger = LogUtil.getLogger();
  private static int sDefaultMsgKey = ModelRes.DEFAULT_EXCEPTION;
  /**
   * Messages come from ModelRes unless a bundle is passed in, and DEFAULT_EXCEPTION is the default when no key
   * is given.
   */
  private static ArrayResourceBundle sDefaultResourceBundle = ModelRes.getInstance();


  public PortletDTException() {
    this(sDefaultMsgKey);
  }

  public PortletDTException(int messageKey) {
    this(messageKey, sDefaultResourceBundle);
  }

  public PortletDTException(int msgKey, ArrayResourceBundle resourceBundle) {
    this(msgKey, resourceBundle, null);
  }

  public PortletDTException(int msgKey, Throwable cause) {
    this(msgKey, sDefaultResourceBundle, cause);
  }

  public PortletDTException(Throwable cause) {
    this(sDefaultMsgKey, sDefaultResourceBundle, cause);
  }

  public PortletDTException(int messageKey, ArrayResourceBundle resBundle,
                             Throwable cause) {
    // The message text is resolved when the exception is built. resBundle is dereferenced here, so
    // it must be non-null.
    super(resBundle.getStringImpl(messageKey), cause);
  }

  /**
   * Takes literal message text and does no bundle lookup.
   */
  public PortletDTException(String message, Throwable cause) {
    super(message, cause);
  }
}
