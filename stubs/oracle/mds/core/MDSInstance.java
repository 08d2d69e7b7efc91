/*
 * Stand-in for the metadata store: named documents kept in memory.
 */
package oracle.mds.core;

import java.util.HashMap;
import java.util.Map;

public class MDSInstance
{
  private final Map<String, byte[]> mDocuments = new HashMap<String, byte[]>();

  /**
   * Returns the content last saved under the name, or null.
   */
  public synchronized byte[] getDocument(String name)
  {
    return mDocuments.get(name);
  }

  public synchronized void putDocument(String name, byte[] content)
  {
    mDocuments.put(name, content);
  }
}
