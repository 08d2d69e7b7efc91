package oracle.adfinternal.model.portlet.manager.exceptions;

public class InvalidConfigException extends PortletDTException {

  /**
   * Key 4 is used when no key is given, including by the cause-only constructor.
   */
  private static int sDefaultMsgKey = 4;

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
