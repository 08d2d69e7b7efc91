/*
 * Checks the static helpers of PortletUtils: building a provider id from a name and a namespace,
 * turning a name into a valid id, deciding whether a value really changed, finding characters
 * above Latin-1, and the error for unsupported operations.
 */
package oracle.adfinternal.model.portlet.manager.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.adfinternal.model.portlet.manager.exceptions.PortletDTException;
import oracle.adfinternal.model.portlet.manager.resource.ModelRes;

import org.junit.jupiter.api.Test;

class PortletUtilsTest
{
  @Test
  void providerIdJoinsNamespaceAndName() throws Exception
  {
    // Name and namespace are trimmed, and exactly one slash separates them whether or not the
    // namespace ended in one.
    assertEquals("/a/p", PortletUtils.getProviderId(" p ", "/a/"));
    assertEquals("/a/p", PortletUtils.getProviderId("p", " /a"));
    // With no namespace, a default that ends in /portlet is used.
    assertTrue(PortletUtils.getProviderId("p", null).endsWith("/portlet/p"));
    // A null name throws with message 11.
    assertEquals(ModelRes.getString(11),
      assertThrows(PortletDTException.class, () -> PortletUtils.getProviderId(null, "/a")).getMessage());
  }

  @Test
  void validIdKeepsLettersAndDigitsWithoutLeadingDigits()
  {
    // Leading digits, spaces and punctuation are dropped and a numeric suffix is added, so 12 My
    // Portlet! gives MyPortlet_ followed by digits.
    assertTrue(PortletUtils.toValidIDStr("12 My Portlet!").matches("MyPortlet_\\d+"));
    // Letters outside ASCII, such as Ü, are kept.
    assertTrue(PortletUtils.toValidIDStr("Wetter Überblick").matches("WetterÜberblick_\\d+"));
    // An all-digit name leaves nothing before the suffix.
    assertTrue(PortletUtils.toValidIDStr("123").matches("_\\d+"));
    // The hyphen, space and underscore are dropped, while a digit that is not leading is kept.
    assertEquals("abc1", PortletUtils.toAlphanumericString("a-b c_1"));
  }

  @Test
  void updateIsRequiredOnlyForARealChange()
  {
    // Null and empty count as the same value, in either order.
    assertFalse(PortletUtils.requiresUpdate(null, ""));
    assertFalse(PortletUtils.requiresUpdate("", null));
    assertFalse(PortletUtils.requiresUpdate("a", "a"));
    assertTrue(PortletUtils.requiresUpdate("a", "b"));
    assertTrue(PortletUtils.requiresUpdate("", "b"));
  }

  @Test
  void multibyteMeansAboveLatin1()
  {
    assertFalse(PortletUtils.hasMultibyte(null));
    // é and ÿ are at most 0xFF, so they fit in Latin-1; U+0100 below is the first character above
    // it.
    assertFalse(PortletUtils.hasMultibyte("caf\u00e9\u00ff"));
    assertTrue(PortletUtils.hasMultibyte("a\u0100"));
  }

  @Test
  void unsupportedOperationsThrowMessage10()
  {
    assertEquals(ModelRes.getString(10),
      assertThrows(PortletDTException.class, PortletUtils::operationNotSupported).getMessage());
  }
}
