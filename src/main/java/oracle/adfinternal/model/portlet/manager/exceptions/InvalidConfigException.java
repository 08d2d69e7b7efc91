package oracle.adfinternal.model.portlet.manager.exceptions;

import oracle.adfinternal.model.portlet.manager.resource.ModelRes;

public class InvalidConfigException extends PortletDTException {

  /**
   * INVALID_CONFIG_EXCEPTION is used when no key is given, including by the cause-only constructor.
   */
  private static int sDefaultMsgKey = ModelRes.INVALID_CONFIG_EXCEPTION;

  public InvalidConfigException() {
    super(sDefaultMsgKey);
  }

  public InvalidConfigException(int messageKey) {
    super(messageKey);
  }

  public InvalidConfigException(int msgKey, Throwable cause) {
    super(msgKey, cause);
  }

  public InvalidConfigException(Throwable cause) {
    this(sDefaultMsgKey, cause);
  }
}
