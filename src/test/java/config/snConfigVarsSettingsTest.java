/*
 * Checks that snConfigVars reads each kind of setting from a config file written once per class:
 * file names, URLs, flags, the database type, per-function levels and persistent request
 * parameters. The shared cfg is built only after the file exists. The one test that changes the
 * file restores it and reinitializes in a finally block, so the other tests keep seeing SETTINGS.
 */
package config;

import static org.junit.Assert.*;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class snConfigVarsSettingsTest {

  @ClassRule
  public static TemporaryFolder dir = new TemporaryFolder();

  /**
   * Index 5 is the DashBoard URL line, which the reInitialize test swaps. The search pattern a=(b)
   * shows that the test expects only the first = to separate key from value.
   */
  private static final String[] SETTINGS = {
    "# settings of a test application",
    "LogFilePropertiesFileName=/cfg/log4j.properties",
    "MailConfigFileName=/cfg/mail.ini",
    "SMSConfigFileName=/cfg/sms.ini",
    "LDAP Interface Configuration File=/cfg/ldap.ini",
    "DashBoard URL=/dash",
    "UserConfigFileName-1=/cfg/user1.cfg",
    "UserConfigFileName-5=/cfg/user5.cfg",
    "SSO Enabled=1",
    "SSO Filter Config Properties XML File Name=/cfg/sso.xml",
    "CAS Enabled=1",
    "CAS Config Properties File Name=",
    "Home URL=http://localhost/home",
    "Response Content Search Pattern=a=(b)",
    "Response Content Replace Pattern=$1",
    "DataBase Type=Oracle",
    "Function Enable Level-Report=3",
    "Function Enable Level-EXPORT=yes",
    "Persistent Request Parameter-userLang=en",
    "Persistent Request Parameter-Theme=dark",
  };

  private static snConfigVars cfg;

  @BeforeClass
  public static void load() throws Exception {
    snTestFiles.config(dir.getRoot(), SETTINGS);
    cfg = new snConfigVars();
  }

  @Test
  public void readsTheSettingsOfTheConfigFile() {
    assertEquals("/cfg/log4j.properties", cfg.getLogFilePropertiesFileName());
    assertEquals("/cfg/mail.ini", cfg.getMailCfgFileName());
    assertEquals("/cfg/sms.ini", cfg.getSMSCfgFileName());
    assertEquals("/cfg/ldap.ini", cfg.getLDAPCfgFileName());
    assertEquals("/cfg/sso.xml", cfg.getSSOCfgFileName());
    assertEquals("/dash", cfg.getDashBoardURL());
    assertEquals("/cfg/user1.cfg", cfg.getUserCfgFileName(1));
    assertEquals("/cfg/user5.cfg", cfg.getUserCfgFileName(5));
    assertEquals("http://localhost/home", cfg.getCASLogoutHomeURL());
    assertEquals("a=(b)", cfg.getResponseContentSearchPattern());
    assertEquals("$1", cfg.getResponseContentReplacePattern());
    // DataBase Type=Oracle is expected to set thisDataBaseType, a static field and so one value
    // for every snConfigVars in the JVM.
    assertEquals(snConfigVars.dataBaseORACLE, snConfigVars.thisDataBaseType);
  }

  @Test
  public void singleSignOnNeedsTheFlagAndAFilterFile() {
    assertTrue(cfg.isSSOenabled());
    assertFalse(cfg.isCASenabled()); // flag set, but no CAS file named
  }

  @Test
  public void functionLevelsAreNumbersOrTheDefault() {
    // Function names match regardless of case: REPORT finds Report and export finds EXPORT. A
    // listed value that is not a number, such as yes, gives 0 even when a default is passed. Only
    // an unlisted name gets the default, which is 0 when none is given.
    assertEquals(3, cfg.getFunctionEnabledLevel("REPORT"));
    assertEquals(0, cfg.getFunctionEnabledLevel("export", 9));
    assertEquals(9, cfg.getFunctionEnabledLevel("Unlisted", 9));
    assertEquals(0, cfg.getFunctionEnabledLevel("Unlisted"));
  }

  @Test
  public void persistentParametersKeepTheFileCase() {
    // Names come back as the file spells them, so userLang is not upper-cased and lookups must use
    // that case.
    assertTrue(Collections.list(cfg.getPersistentParameterNames()).contains("userLang"));
    assertEquals("en", cfg.getPersistentParameterValue("userLang"));
    assertEquals("dark", cfg.getPersistentParameterValue("Theme"));
  }

  @Test
  public void noConnectionWhenTheDriverCannotLoad() {
    // The file names no Driver, and the default one is not on the class path.
    assertNull(cfg.getDBConnection());
  }

  @Test
  public void reInitializeRereadsAChangedFile() throws Exception {
    String[] changed = SETTINGS.clone();
    changed[5] = "DashBoard URL=/newDash";
    snTestFiles.config(dir.getRoot(), changed);
    try {
      cfg.reInitialize();
      assertEquals("/newDash", cfg.getDashBoardURL());
    } finally {
      snTestFiles.config(dir.getRoot(), SETTINGS);
      cfg.reInitialize();
    }
  }
}
