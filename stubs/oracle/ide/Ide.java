/*
 * Plain stand-in for the IDE host: it only holds the active workspace, a folder that the host sets.
 */
package oracle.ide;

import java.io.File;

public final class Ide
{
  private static File sActiveWorkspace = null;

  public static File getActiveWorkspace()
  {
    return sActiveWorkspace;
  }

  /**
   * The host's part: makes a workspace folder the active one.
   */
  public static void setActiveWorkspace(File workspace)
  {
    sActiveWorkspace = workspace;
  }
}
