/*
 * Checks that ModelRes reads messages by index and fills in their arguments, that
 * PortletDTException and InvalidConfigException take their default messages from it, and that a
 * Japanese default locale selects the Japanese messages.
 */
package oracle.adfinternal.model.portlet.manager.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.Locale;

import oracle.adfinternal.model.portlet.manager.exceptions.InvalidConfigException;
import oracle.adfinternal.model.portlet.manager.exceptions.PortletDTException;

import org.junit.jupiter.api.Test;

class ModelResTest
{
  @Test
  void messagesAreReadAndFormattedByIndex()
  {
    assertEquals("Unexpected error occurred", ModelRes.getString(ModelRes.DEFAULT_EXCEPTION));
    // Message 26 takes one argument and message 25 takes two, filled into their placeholders in
    // order.
    assertEquals("Could not find the connection with ID c1.", ModelRes.format(26, "c1"));
    assertEquals("Error trying to add producer p to the list of producers : boom.",
                 ModelRes.format(25, "p", "boom"));
    assertEquals(ModelRes.getString(ModelRes.DEFAULT_EXCEPTION),
                 new PortletDTException().getMessage());
    // An InvalidConfigException built from a cause carries message 4 rather than the cause's text.
    assertEquals(ModelRes.getString(4), new InvalidConfigException(new Exception()).getMessage());
  }

  @Test
  void japaneseDefaultLocaleReadsModelResJa() throws Exception
  {
    // Saved so that the finally block restores the default locale for the tests that follow.
    Locale locale = Locale.getDefault();
    Locale.setDefault(Locale.JAPAN);
    // A new loader over the same class folder, with the platform loader as parent, defines a fresh
    // ModelRes whose static setup runs while Japanese is the default locale.
    URL classes = Path.of(ModelRes.class.getProtectionDomain().getCodeSource().getLocation().toURI())
      .toUri().toURL();
    try (URLClassLoader loader =
           new URLClassLoader(new URL[] { classes }, ClassLoader.getPlatformClassLoader()))
    {
      // Reflection is needed because this copy of the class is not the one the test was compiled
      // against.
      Class res = Class.forName(ModelRes.class.getName(), true, loader);
      assertEquals("\u4e88\u671f\u3057\u306a\u3044\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f",
                   res.getMethod("getString", int.class).invoke(null, ModelRes.DEFAULT_EXCEPTION));
      assertEquals("ID c1\u306e\u63a5\u7d9a\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f\u3002",
                   res.getMethod("format", int.class, Object.class).invoke(null,
                     ModelRes.ERR_CONNECTION_NOT_FOUND, "c1"));
    }
    finally
    {
      Locale.setDefault(locale);
    }
  }
}
