/*
 * Stand-in for the IDE's URL factory: resolves a name in a folder URL.
 */
package oracle.ide.net;

import java.net.MalformedURLException;
import java.net.URL;

public final class URLFactory
{
  public static URL newURL(URL directory, String name)
  {
    try
    {
      return new URL(directory, name);
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(e);
    }
  }
}
