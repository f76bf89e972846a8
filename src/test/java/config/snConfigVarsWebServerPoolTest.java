/*
 * Before snConfigVars is built, load binds two H2 DataSources in JNDI, one under
 * java:comp/env/jdbc/snPool and one at reportsPool. Each holds a table only it has, so counting
 * that table proves which DataSource a connection came from. The config turns pool mode on, makes
 * main the primary and gives each pool name its JNDI location.
 */
package config;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Web-server pool mode: the DataSources are bound in JNDI, as a web server does from its own
 * configuration, and the config file names them.
 */
public class snConfigVarsWebServerPoolTest {

  @ClassRule
  public static TemporaryFolder dir = new TemporaryFolder();

  private static snConfigVars cfg;

  private static JdbcDataSource h2(String name) throws Exception {
    JdbcDataSource ds = new JdbcDataSource();
    ds.setURL("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1");
    ds.setUser("sa");
    Connection con = ds.getConnection();
    // Creating NAME_ONLY here makes the later SELECT COUNT(*) succeed only on the matching
    // database; on any other H2 database the query throws because the table does not exist.
    con.createStatement().execute("CREATE TABLE " + name + "_ONLY (ID INT)");
    con.close();
    return ds;
  }

  @BeforeClass
  public static void load() throws Exception {
    Context env = new InitialContext().createSubcontext("java:comp").createSubcontext("env");
    env.createSubcontext("jdbc").bind("snPool", h2("WEBPRIMARY"));
    new InitialContext().bind("reportsPool", h2("WEBREPORTS"));
    snTestFiles.config(dir.getRoot(),
      "JDBC DataBase Connection Pool Enabled=1",
      "JDBC Primary DB Connection Pool Name=main",
      "JDBC DataBase Connection Pool Name-main=java:comp/env jdbc/snPool",
      "JDBC DataBase Connection Pool Name-reports=reportsPool");
    cfg = new snConfigVars();
  }

  private static int rowsOf(Connection con, String table) throws Exception {
    ResultSet rs = con.createStatement().executeQuery("SELECT COUNT(*) FROM " + table);
    rs.next();
    return rs.getInt(1);
  }

  @Test
  public void connectionsComeFromTheNamedDataSources() throws Exception {
    Connection primary = cfg.getDBConnection();
    assertEquals(0, rowsOf(primary, "WEBPRIMARY_ONLY"));
    Connection reports = cfg.getDBMultiConnection("reports");
    assertEquals(0, rowsOf(reports, "WEBREPORTS_ONLY"));
    snConfigVars.closeDBConnection(primary);
    snConfigVars.closeDBConnection(reports);
    assertNull(cfg.getDBMultiConnection("unknown"));
  }
}
