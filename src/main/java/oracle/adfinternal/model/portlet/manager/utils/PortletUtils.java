package oracle.adfinternal.model.portlet.manager.utils;

import java.util.Date;

import oracle.adfinternal.model.portlet.manager.exceptions.PortletDTException;
import oracle.adfinternal.model.portlet.manager.resource.ModelRes;

public class PortletUtils {

  private static final String CLASS_NAME = PortletUtils.class.getName();

  public PortletUtils() {
  }

  public static void operationNotSupported() throws PortletDTException {
    throw new PortletDTException(ModelRes.OP_NOT_SUPPORTED);
  }

  /**
   * This method concatenates the input namespace and portletName to form a unique id for the portlet. Thereby
   * portlet name is internally the PortletInfo Name. If namespace is null a default namespace will be assumed. If
   * portletName is null a PortletDTException is thrown. Generated ProviderID is of format: {namespace}/{portletName}
   * 
   * @param portletName the portlet name
   * @param namespace the namespace, or null for the default one
   * @return the provider ID
   */
  public static String getProviderId(String portletName, String namespace)
      throws PortletDTException {
    // A null portletName throws before anything is appended.
    StringBuffer providerId = new StringBuffer(100);

    if (portletName == null) {
      throw new PortletDTException(ModelRes.PROV_NAME_NULL);
    }

    if (namespace == null) {
      namespace = "/oracle/adf/portlet";
    }

    providerId.append(namespace.trim());
    // Keeps a namespace that already ends in "/" from producing a doubled separator: "/a/" and "p"
    // give "/a/p", while a null namespace gives "/oracle/adf/portlet/p".
    if (!namespace.trim().endsWith("/")) {
      providerId.append("/");
    }
    providerId.append(portletName.trim());

    return providerId.toString();
  }

  /**
   * This method returns a provider ID which can be used to create a Portlet Descriptor.
   * A Provider ID might look something like this:
   * myadfportletid_3123123. It is based on the ADF Portlet display name ( so it will
   * be possible to look at a Portlet descriptor and realize what Portlet it applies to).
   * The other part of the ID is always the current system time in milliseconds.
   * @param portletDisplayName
   * @return the provider ID
   */
  public static String toValidIDStr(String portletDisplayName) {

    // Example: "12 My Portlet!" becomes "12MyPortlet" plus '\0' padding, the leading digits are
    // skipped to give "MyPortlet", and the current millisecond time is appended after "_".
    char[] providerIdInitial = portletDisplayName.toCharArray();
    char[] providerIdAlphanumeric = toAlphanumericChars(portletDisplayName);

    // The ID must not start with a digit, so leading digits are skipped.
    boolean moreDigits = true;
    int k = 0;

    // k ends as the count of leading digits; an all-digit or empty name leaves nothing but '\0',
    // so the result is just "_" and the time.
    while (moreDigits && (k < providerIdAlphanumeric.length)) {
      if (Character.isDigit(providerIdAlphanumeric[k])) {
        k++;
      } else {
        moreDigits = false;
      }
    }

    char[] providerIdAlphaNoLeadDigit;

    if (k == 0) {
      providerIdAlphaNoLeadDigit = providerIdAlphanumeric;
    } else {

      providerIdAlphaNoLeadDigit = new char[providerIdInitial.length];

      for (int i = 0, l = k; l < providerIdAlphanumeric.length; i++, l++) {
        providerIdAlphaNoLeadDigit[i] = providerIdAlphanumeric[l];
      }
    }

    Date currentDate = new Date();

    // trim() drops the trailing '\0' padding, since it removes every character at or below a
    // space.
    return new String(providerIdAlphaNoLeadDigit).trim() + "_" + currentDate.getTime();
  }

  /**
   * Determine if there needs to be an update to the descriptor based on orig and
   * new values
   * 
   * @param orgStr String
   * @param newStr String
   * @return boolean
   */
  public static boolean requiresUpdate(String orgStr, String newStr) {

    // Null and empty are treated as equal, so going from one to the other needs no update.
    if (((orgStr == null) || (orgStr.length() == 0)) &&
        ((newStr == null) || (newStr.length() == 0))) {
      return false;
    }

    // A non-null orgStr differing from newStr, including a null newStr, needs an update, as does a
    // newly non-empty value.
    if (((orgStr != null) && !orgStr.equals(newStr)) ||
        (((orgStr == null) || (orgStr.length() == 0)) && (newStr != null) &&
         (newStr.length() > 0))) {
      return true;
    }

    return false;
  }

  /**
   * This method returns the valid ID characters based on the input String:
   * letters and digits are kept, all other chars are dropped. The returned
   * array has the length of the input; unused trailing slots are '\0'.
   *
   * @param originalString
   * @return Valid ID chars
   */
  public static char[] toAlphanumericChars(String originalString) {

    char[] origChars;

    int count = 0;

    origChars = originalString.toCharArray();

    // Sized to the input so count can never overrun; count advances only for kept characters.
    char[] alphanumericChars = new char[origChars.length];

    // Copy only letters and digits, skipping everything else
    for (int i = 0; i < origChars.length; i++) {
      char tmpChar = origChars[i];

      if (Character.isLetterOrDigit(tmpChar)) {
        alphanumericChars[count++] = tmpChar;
      }
    }


    return alphanumericChars;
  }

  public static String toAlphanumericString(String originalString) {

    return (new String(toAlphanumericChars(originalString))).trim();
  }


  /**
   * True when any char lies above 0xFF, outside the single-byte Latin-1 range; null and empty give
   * false.
   */
  public static boolean hasMultibyte(String str) {
    if (str == null)
      return false;
    for (int i = 0; i < str.length(); i++) {
      char c = str.charAt(i);
      if (c > 0xFF)
        return true;
    }
    return false;
  }

}
