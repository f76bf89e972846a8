package connect;

import java.io.FileInputStream;
import java.util.Properties;

import org.apache.commons.dbcp.datasources.SharedPoolDataSource;

import config.snConfigVars;

/**
 * One extra database, described by an XML connection properties file (java.util.Properties XML
 * format) keyed by the constants of snConfigVars. A missing number or validation query takes the
 * default snConfigVars uses. snConfigVars builds the pool into sharedDataSource.
 */
public class snDBConnectorBean {

  public SharedPoolDataSource sharedDataSource = null;

  private Properties props = new Properties();

  public snDBConnectorBean(String xmlFileName) {
    try {
      FileInputStream in = new FileInputStream(xmlFileName);
      try {props.loadFromXML(in);} finally {in.close();}
    } catch(Exception e) {
      System.out.println("snDBConnectorBean Exception : " + e);
    }
  }

  private String getStr(String key, String defaultValue) {
    return props.getProperty(key, defaultValue).trim();
  }

  /**
   * Like snConfigVars: a missing key gives the default, a blank or non-numeric value 0.
   */
  private int getInt(String key, int defaultValue) {
    try {
      return Integer.parseInt(getStr(key, "" + defaultValue));
    } catch(Exception e) {
      return 0;
    }
  }

  public String getJDBCDriver() { return getStr(snConfigVars.JDBCDriver, ""); }
  public String getJDBCurl() { return getStr(snConfigVars.JDBCurl, ""); }
  public String getLogin() { return getStr(snConfigVars.ODBClogin, ""); }
  public String getPassword() { return getStr(snConfigVars.ODBCpswd, ""); }
  public String getValidationStr() { return getStr(snConfigVars.ODBCValidStr, " SELECT 1 "); }

  public int getMaxActiveConn() { return getInt(snConfigVars.ConnMAXActive, 10); }
  public int getMaxWaitConn() { return getInt(snConfigVars.ConnMAXWait, 50); }
  public int getMaxIdleConn() { return getInt(snConfigVars.ConnMAXIdle, 5); }
  public int getMaxActiveStmts() { return getInt(snConfigVars.StmtMAXActive, 0); }
  public int getMaxIdleStmts() { return getInt(snConfigVars.StmtMAXIdle, 0); }
  public int getMinIdleTime() { return getInt(snConfigVars.StmtMINIdleTime, 0); }

  public boolean getloadDatabasePoolOnStartup() { return getInt(snConfigVars.LoadPoolOnStartup, 0) != 0; }

  public boolean poolCreated() { return sharedDataSource != null; }
}
