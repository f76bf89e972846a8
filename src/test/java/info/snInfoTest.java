/*
 * Checks that snInfo reports the newest release first: getVersion(0) equals getCurrentVersion, and
 * getVersion(7, 0) gives an earlier release's string.
 */
package info;

import static org.junit.Assert.*;

import org.junit.Test;

public class snInfoTest {

  @Test
  public void reportsTheNewestReleaseFirst() {
    snInfo info = new snInfo();
    assertEquals("snLibrary Version 8.0 dt. January 16, 2010", info.getCurrentVersion());
    assertEquals("Web-Server JDBC Connection Pooling", info.getCurrentVersionRemarks());
    assertEquals(info.getCurrentVersion(), info.getVersion(0));
    assertEquals("snLibrary Version 1.0 dt. November 5, 2005", info.getVersion(7, 0));
  }
}
