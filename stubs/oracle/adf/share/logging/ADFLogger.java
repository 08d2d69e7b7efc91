/*
 * Stand-in for the framework's logger: a java.util.logging.Logger registered with the LogManager,
 * with the two extra forms of warning and throwing that the project calls.
 */
package oracle.adf.share.logging;

import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public class ADFLogger extends Logger
{
  protected ADFLogger(String name, String resourceBundleName)
  {
    super(name, resourceBundleName);
  }

  public static ADFLogger createADFLogger(String name)
  {
    return createADFLogger(name, null);
  }

  /**
   * Returns the logger registered under the name, registering a new one when there is none.
   */
  public static synchronized ADFLogger createADFLogger(String name, String resourceBundleName)
  {
    LogManager manager = LogManager.getLogManager();
    Logger existing = manager.getLogger(name);
    if (existing instanceof ADFLogger)
      return (ADFLogger)existing;
    ADFLogger logger = new ADFLogger(name, resourceBundleName);
    manager.addLogger(logger);
    return logger;
  }

  public void warning(String sourceClass, String sourceMethod, String msg)
  {
    logp(Level.WARNING, sourceClass, sourceMethod, msg);
  }

  public void throwing(Level level, String sourceClass, String sourceMethod, Throwable thrown)
  {
    logp(level, sourceClass, sourceMethod, "THROW", thrown);
  }
}
