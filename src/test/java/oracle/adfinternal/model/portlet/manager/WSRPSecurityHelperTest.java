/*
 * Checks WSRPSecurityHelper's fixed lists of token profiles and keystore types, and its handling
 * of a keystore copied into the active workspace's META-INF folder: copying, naming, comparing and
 * deleting. The active workspace is a static setting on Ide, so it is set inside the test and
 * cleared after each one.
 */
package oracle.adfinternal.model.portlet.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import oracle.ide.Ide;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WSRPSecurityHelperTest
{
  @TempDir
  Path mDir;

  @AfterEach
  void tearDown()
  {
    // Ide keeps the workspace in a static field, so leaving it set would carry over into later
    // tests.
    Ide.setActiveWorkspace(null);
  }

  @Test
  void listsTokenProfilesAndKeystoreTypes()
  {
    assertEquals(List.of(
      "None", "Username Token", "SAML Token"), WSRPSecurityHelper.getTokenProfiles());
    assertEquals(List.of("JKS", "ORACLEWALLET"), WSRPSecurityHelper.getKeystoreTypes());
  }

  @Test
  void keyStoreIsCopiedIntoTheWorkspaceMetaInf() throws Exception
  {
    Path workspace = Files.createDirectory(mDir.resolve("app"));
    Ide.setActiveWorkspace(workspace.toFile());
    Path store = Files.write(mDir.resolve("keys.jks"), new byte[] { 1, 2, 3 });
    File copy = workspace.resolve("META-INF").resolve("keys.jks").toFile();
    WSRPSecurityHelper helper = new WSRPSecurityHelper();

    // Copying returns only the file name, and the copy holds all three bytes.
    assertEquals("keys.jks", helper.copyStoreFileToMetaInf(store.toString()));
    assertEquals(3, copy.length());
    assertEquals("META-INF/keys.jks", helper.getMetaInfStoreFileName(store.toString()));
    assertEquals(copy.getAbsolutePath(), helper.getFullStoreFileName(store.toString()));
    // Copying the file that is already in META-INF again still returns its name.
    assertEquals("keys.jks", helper.copyStoreFileToMetaInf(copy.getPath()));
    // The check holds for the META-INF copy's path, but the original path, an empty name and a
    // bare relative path all give false.
    assertTrue(helper.isSameKeyStore(copy.getPath(), "keys.jks"));
    assertFalse(helper.isSameKeyStore(store.toString(), "keys.jks"));
    assertFalse(helper.isSameKeyStore(copy.getPath(), ""));
    assertFalse(helper.isSameKeyStore("keys.jks", "keys.jks"));

    // Deleting is given the original path, yet it removes the copy in META-INF.
    helper.deleteFromMetaInf(store.toString());
    assertFalse(copy.exists());
  }
}
