/*
 * Checks snConfigVars' connection handling against in-memory H2 databases: a primary pool from the
 * config file, extra databases named by XML connection files under the ids 2, hr and the mail id,
 * and connections kept in a request's Hashtable. load writes these files once per class into a
 * temporary folder and points snConfigVars at them before building cfg, so cfg and settings are
 * shared by every test. Tests that rewrite the config file restore it and call reInitialize in a
 * finally block, so later tests see the original settings again.
 */
package config;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import connect.snDBConnectorBean;

public class snConfigVarsConnectionTest {

  @ClassRule
  public static TemporaryFolder dir = new TemporaryFolder();

  private static snConfigVars cfg;
  /**
   * The config lines as written; index 4 is the validation query, which the failing-validation
   * test replaces.
   */
  private static String[] settings;

  @BeforeClass
  public static void load() throws Exception {
    // DB_CLOSE_DELAY=-1 keeps each named in-memory database alive after its last connection
    // closes, so every pool reaches the same data. The %s name becomes the database name that
    // SELECT DATABASE() reports in upper case, for example PRIMARY.
    String h2 = "jdbc:h2:mem:%s;DB_CLOSE_DELAY=-1";
    settings = new String[] {
      "Driver=org.h2.Driver",
      "JDBCurl=" + String.format(h2, "primary"),
      "login=sa",
      "pass=",
      "validation=SELECT 1",
      "DataBase Connection Properties XML File Name-2="
        + snTestFiles.connectionXml(dir.getRoot(), "second.xml",
            "Driver", "org.h2.Driver", "JDBCurl", String.format(h2, "second"), "login", "sa"),
      "DataBase Connection Properties XML File Name-hr="
        + snTestFiles.connectionXml(dir.getRoot(), "hr.xml",
            "Driver", "org.h2.Driver", "JDBCurl", String.format(h2, "hr"), "login", "sa",
            "Load Database Pool on Startup", "1"),
      "DataBase Connection Properties XML File Name for Emailing="
        + snTestFiles.connectionXml(dir.getRoot(), "mail.xml",
            "Driver", "org.h2.Driver", "JDBCurl", String.format(h2, "mail"), "login", "sa") };
    snTestFiles.config(dir.getRoot(), settings);
    cfg = new snConfigVars();
  }

  private static String databaseOf(Connection con) throws Exception {
    ResultSet rs = con.createStatement().executeQuery("SELECT DATABASE()");
    rs.next();
    return rs.getString(1);
  }

  @Test
  public void primaryConnectionComesFromThePool() throws Exception {
    // Counts are compared with the value read before the call, because other tests share the same
    // pool and may leave connections in it.
    int active = cfg.getNumOfActiveConnections();
    Connection con = cfg.getDBConnection();
    assertEquals("PRIMARY", databaseOf(con));
    assertTrue(snConfigVars.pingDBConnection(con));
    assertEquals(active + 1, cfg.getNumOfActiveConnections());
    // The test expects null back and the active count to fall by one, which shows the connection
    // returned to the pool instead of staying checked out.
    assertNull(snConfigVars.closeDBConnection(con));
    assertEquals(active, cfg.getNumOfActiveConnections());
    assertTrue(cfg.getNumOfIdleConnections() > 0);
  }

  @Test
  public void aPoolThatFailsValidationIsRebuiltFromTheFile() throws Exception {
    String[] failing = settings.clone();
    // A validation query that returns no rows makes every borrowed connection fail validation, so
    // getDBConnection is expected to give null.
    failing[4] = "validation=SELECT 1 FROM DUAL WHERE 1=0";
    snTestFiles.config(dir.getRoot(), failing);
    try {
      cfg.reInitialize();
      assertNull(cfg.getDBConnection());
      // The file is restored before asking again, and no reInitialize is called, so the test
      // expects getDBConnection itself to rebuild the pool from the file after the failure.
      snTestFiles.config(dir.getRoot(), settings);
      Connection con = cfg.getDBConnection();
      assertEquals("PRIMARY", databaseOf(con));
      snConfigVars.closeDBConnection(con);
    } finally {
      snTestFiles.config(dir.getRoot(), settings);
      cfg.reInitialize();
    }
  }

  @Test
  public void aClosedConnectionFailsThePingAndTheCommit() throws Exception {
    Connection con = cfg.getDBConnection();
    assertTrue(cfg.dbCommit(con));
    // Closing the pooled connection directly, not through closeDBConnection, leaves a closed
    // handle. The ping, with or without a pool id, and dbCommit are all expected to report it as
    // failing.
    con.close();
    assertFalse(snConfigVars.pingDBConnection(con));
    assertFalse(snConfigVars.pingDBConnection(con, "HR"));
    assertFalse(cfg.dbCommit(con));
  }

  @Test
  public void requestKeepsOneConnectionUntilClosed() throws Exception {
    Hashtable HV = new Hashtable();
    // The connection is expected to be kept in HV, so the next call returns the same object until
    // closeDBConnection(HV, con) drops it.
    Connection con = cfg.getDBConnection(HV);
    assertSame(con, cfg.getDBConnection(HV));
    snConfigVars.closeDBConnection(HV, con);
    Connection next = cfg.getDBConnection(HV);
    assertNotSame(con, next);
    assertEquals("PRIMARY", databaseOf(next));
    snConfigVars.closeDBConnection(HV, next);
  }

  @Test
  public void extraDatabasesAreReachedByTheirId() throws Exception {
    // Only the hr file sets Load Database Pool on Startup to 1, so only its bean is expected to
    // hold a pool right after construction. The table is looked up by HR, while
    // getDBMultiConnection below is given hr.
    assertTrue(((snDBConnectorBean) snConfigVars.hSharedPoolDataSources.get("HR")).poolCreated());
    assertFalse(((snDBConnectorBean) snConfigVars.hSharedPoolDataSources.get("2")).poolCreated());
    Connection second = cfg.getDBMultiConnection(2);
    assertEquals("SECOND", databaseOf(second));
    Connection hr = cfg.getDBMultiConnection("hr");
    assertEquals("HR", databaseOf(hr));
    assertTrue(snConfigVars.pingDBConnection(hr, "HR"));
    // MAIL_multiDB_ID is expected to select the file named under the for Emailing key.
    Connection mail = cfg.getDBMultiConnection(snConfigVars.MAIL_multiDB_ID);
    assertEquals("MAIL", databaseOf(mail));
    snConfigVars.closeDBConnection(second);
    snConfigVars.closeDBConnection(hr);
    snConfigVars.closeDBConnection(mail);
    // An id with no connection file is expected to give null, not an exception.
    assertNull(cfg.getDBMultiConnection("unknown"));
  }
}
