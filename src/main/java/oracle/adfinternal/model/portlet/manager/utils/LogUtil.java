/*
 * Creates ADF loggers per component name, defaulting to the portlet model component, and writes
 * method trace records through them.
 */
package oracle.adfinternal.model.portlet.manager.utils;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adf.share.logging.ADFLogger;
import oracle.adfinternal.model.portlet.manager.resource.ModelRes;

public class LogUtil {

  /**
   * Used when a caller asks for a logger without naming a component.
   */
  private static final String DEFAULT_COMPONENT = "oracle.adfinternal.model.portlet";

  private LogUtil() {
  }

  public static final ADFLogger getLogger() {
    return getLogger(DEFAULT_COMPONENT);
  }

  public static final ADFLogger getLogger(String componentName) {
    ADFLogger logger = ADFLogger.createADFLogger(componentName);
    return logger;
  }

  public static final ADFLogger getLogger(String componentName, String resourceBundle) {
    ADFLogger logger =
        ADFLogger.createADFLogger(componentName, resourceBundle);
    return logger;
  }

  /**
   * Logs at FINER with the localized LOG_METHOD text, one level above the ENTRY and RETURN
   * records.
   */
  public static void logMethod(ADFLogger logger, String className, String methodName) {
    logger.logp(Level.FINER, className, methodName, ModelRes.getString(ModelRes.LOG_METHOD));
  }

  public static void entering(ADFLogger logger, String className, String methodName) {
    // logp records the given class and method names instead of inferring them.
    logger.logp(Level.FINEST, className, methodName, "ENTRY");
  }

  public static void exiting(ADFLogger logger, String className, String methodName) {
    logger.logp(Level.FINEST, className, methodName, "RETURN");
  }

  /**
   * Lowers the logger and each root handler to FINEST, since a record must pass the logger level
   * and a handler level to be published.
   */
  private static ADFLogger tempLoggerSetup(ADFLogger logger) {
    logger.setLevel(Level.FINEST);
    Handler[] handlers = Logger.getLogger("").getHandlers();
    for (int index = 0; index < handlers.length; index++) {
      handlers[index].setLevel(Level.FINEST);
    }
    return logger;
  }
}
