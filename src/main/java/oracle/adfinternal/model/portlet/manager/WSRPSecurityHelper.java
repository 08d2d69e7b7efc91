package oracle.adfinternal.model.portlet.manager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;

import oracle.ide.Ide;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.ApplicationContent;

/**
 * This class is a helper class for producing security specific
 * user-interfaces in the producer implementation.
 */
public final class WSRPSecurityHelper {

  /**
   * Returns an ArrayList of String values which represent
   * the token profiles accepted for WSRP authentication
   * in the producer implementation.
   *
   * @return an ArrayList of token profiles accepted for authentication
   */
  public static ArrayList getTokenProfiles() {
	  // Entries go in at explicit positions 0, 1, 2, so the order is fixed; inserting at a lower
	  // index shifts every later entry.
	  ArrayList list = new ArrayList();
	    
	    list.add(0, "None");
	    list.add(1, "Username Token");
	    list.add(2, "SAML Token");

    return list;
  }

  /**
   * Returns an ArrayList of String values which represent
   * the keystore types for WSRP based secure calls
   * from the producer to consumer implementation.
   *
   * @return an ArrayList of keystore types for secure calls from
   * producer to consumer
   */
  public static ArrayList getKeystoreTypes() {
	    ArrayList list = new ArrayList();
	    // Same fixed-position rule as the token profiles: "JKS" at 0, "ORACLEWALLET" at 1.
	    list.add(0, "JKS");
	    list.add(1, "ORACLEWALLET");
	    return list;
  }

  /**
   * This is a helper method to copy an external file to
   * the meta-inf directory in the producer implementation
   * so that the producer implementation now uses a local
   * version of the filepath.
   *
   * @param storeFile name of file to be copied
   * @return the name of the file that has been copied, or null if the
   * meta-inf directory could not be created
   * @throws Exception
   */
  public String copyStoreFileToMetaInf(String storeFile) throws Exception {

    File thisFile = new File(storeFile);

    // Only the last path segment is kept, so the copy always lands directly in the active
    // workspace's meta-inf directory, and an existing file there with the same name is
    // overwritten.
    String name = thisFile.getName();

    ApplicationContent content =
      ApplicationContent.getInstance(Ide.getActiveWorkspace());
    URL dir = content.getMetaInfURL();
   
    URL metaInfURL = URLFactory.newURL(dir, name);
    
    String metaInfStoreFile = metaInfURL.getPath();
    
    File connFileDir = new File(dir.getPath());
    
    /* Code to create the meta-inf directory
     * if it does not exist
     */
    if (!connFileDir.exists()) {
      boolean isCreated = connFileDir.mkdirs();
      if (!isCreated)
        return null;
    }

    File metaInfFile = new File(metaInfStoreFile);
    // Copying is skipped when the source already is the meta-inf file, because opening the output
    // stream on it would truncate it before it is read.
    if(!thisFile.equals(metaInfFile)) {
      copyFile(thisFile, new File(metaInfStoreFile));
    }
      // Returns the bare name only: "/tmp/keys.jks" gives "keys.jks".
      return metaInfFile.getName();
  }

    public String getMetaInfStoreFileName(String storeFile) {
        String META_INF = "meta-inf/";
            File thisFile = new File(storeFile);

            String name = thisFile.getName();

            ApplicationContent content = ApplicationContent.getInstance(Ide.getActiveWorkspace());
            URL dir = content.getMetaInfURL();

            String path = dir.getPath();
            // The path is lowercased for the search, so "META-INF/" and "meta-inf/" both match,
            // but the substring keeps the path's own case. With path "/app/src/META-INF/" and name
            // "keys.jks", the result is "META-INF/keys.jks".
            int idx = path.toLowerCase().indexOf(META_INF);
        return path.substring(idx) + name;
    }

    public String getFullStoreFileName(String storeFile) {
        File thisFile = new File(storeFile);

        String name = thisFile.getName();

        ApplicationContent content = ApplicationContent.getInstance(Ide.getActiveWorkspace());
        URL metaInfURL = content.getMetaInfURL();
        // With meta-inf path "/app/src/META-INF/", "/tmp/keys.jks" gives
        // "/app/src/META-INF/keys.jks".
        return new File(metaInfURL.getPath(), name).getAbsolutePath();
    }

  public void deleteFromMetaInf(String pathName) {
    if(pathName == null || pathName.length() <= 0)
      return;

    ApplicationContent content =
      ApplicationContent.getInstance(Ide.getActiveWorkspace());
    URL dir = content.getMetaInfURL();
   
    File oldFile = new File(pathName);
    String oldFileName = oldFile.getName();
    // Only the file name of pathName counts; the file removed is the one with that name in
    // meta-inf, not pathName itself.
    URL metaInfURL = URLFactory.newURL(dir, oldFileName);
    

    String metaInfStoreFile = metaInfURL.getPath();

    File thisFile = new File(metaInfStoreFile);
    if(thisFile.exists()) {
      thisFile.delete();
    }
  }
  
  public boolean isSameKeyStore(String newStoreFile, String metaInfStoreFile) {
    
    ApplicationContent content =
      ApplicationContent.getInstance(Ide.getActiveWorkspace());
    URL dir = content.getMetaInfURL();
    File metaInfDir = new File(dir.getFile());
    
    if(metaInfStoreFile == null || metaInfStoreFile.length() == 0)
      return false;
    
    if(newStoreFile == null || newStoreFile.length() == 0)
      return false;
    
    File oldFile = new File(metaInfStoreFile);
    File newFile = new File(newStoreFile);
    
    // True only when the names match and newStoreFile's parent is the meta-inf directory; the
    // directory of metaInfStoreFile is never compared.
    if(oldFile.getName().equals(newFile.getName()) && 
      metaInfDir.getPath().equals(newFile.getParent()))
      return true;
    else
      return false;
  }

  /**
   * This is a helper method to copy a file.
   *
   * @param in the file to be copied
   * @param out the new copy of the file
   * @throws Exception
   */
  private static void copyFile(File in, File out) throws Exception {
    // Copies in 1024-byte chunks. Only i bytes are written each pass, because the last read may
    // fill less than the buffer; -1 marks the end.
    // Both files are closed whether the copy ends or fails.
    FileInputStream fis = new FileInputStream(in);
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(out);

      byte[] buf = new byte[1024];
      int i = 0;
      while (( i = fis.read(buf)) != -1 ) {
        fos.write(buf, 0, i);
      }
    } finally {
      fis.close();
      if (fos != null)
        fos.close();
    }
  }
}
