/*
 * Plain stand-in for the IDE's application content: the META-INF/ folder of a workspace folder.
 */
package oracle.jdeveloper.model;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public final class ApplicationContent
{
  private final File mWorkspace;

  private ApplicationContent(File workspace)
  {
    mWorkspace = workspace;
  }

  public static ApplicationContent getInstance(File workspace)
  {
    return new ApplicationContent(workspace);
  }

  public URL getMetaInfURL()
  {
    // A folder URL ends in "/" whether or not the folder exists yet.
    String folder = new File(mWorkspace, "META-INF").getAbsoluteFile().toURI().toString();
    try
    {
      return new URL(folder.endsWith("/") ? folder : folder + "/");
    }
    catch (MalformedURLException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
