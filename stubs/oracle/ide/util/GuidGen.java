/*
 * Stand-in for the IDE's GUID generator: random 16-byte ids written as hex.
 */
package oracle.ide.util;

import java.security.SecureRandom;

public final class GuidGen
{
  private static final SecureRandom sRandom = new SecureRandom();

  public static byte[] uuidCreate()
  {
    byte[] uuid = new byte[16];
    sRandom.nextBytes(uuid);
    return uuid;
  }

  public static String toString(byte[] uuid)
  {
    StringBuilder hex = new StringBuilder(uuid.length * 2);
    for (byte b : uuid)
      hex.append(String.format("%02x", b));
    return hex.toString();
  }
}
