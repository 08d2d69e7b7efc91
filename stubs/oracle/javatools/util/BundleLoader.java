/*
 * Stand-in for the tools' bundle loader: the resource bundle of a name for the default locale.
 */
package oracle.javatools.util;

import java.util.Locale;
import java.util.ResourceBundle;

public final class BundleLoader
{
  public static ResourceBundle getBundle(String baseName, ClassLoader loader)
  {
    return ResourceBundle.getBundle(baseName, Locale.getDefault(), loader);
  }
}
