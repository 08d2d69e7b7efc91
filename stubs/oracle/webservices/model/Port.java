/*
 * Stand-in for a WSDL port of the web-service model. It holds the port's security settings, one
 * group of named values per kind of setting.
 */
package oracle.webservices.model;

import java.util.HashMap;
import java.util.Map;

public class Port
{
  private final Map<String, Map<String, Object>> mSettings =
    new HashMap<String, Map<String, Object>>();

  /**
   * Returns the settings of a kind, or null when the port has none.
   */
  public Map<String, Object> getSettings(String kind)
  {
    return mSettings.get(kind);
  }

  public void setSettings(String kind, Map<String, Object> settings)
  {
    mSettings.put(kind, settings);
  }

  public void removeSettings(String kind)
  {
    mSettings.remove(kind);
  }
}
