package config;

import java.sql.Connection;
import java.util.Hashtable;

/**
 * Keeps a request's objects in its Hashtable, keyed by the Return Type Constants of snConfigVars.
 */
public class snCfgLib {

  public static Connection getHashConnection(Hashtable HV) {
    return (Connection) HV.get(Integer.valueOf(snConfigVars.DBConn));
  }

  /**
   * A null connection removes the entry, as a Hashtable holds no null.
   */
  public static void putHashConnection(Hashtable HV, Connection con) {
    if (con != null) {
      HV.put(Integer.valueOf(snConfigVars.DBConn), con);
    } else {
      HV.remove(Integer.valueOf(snConfigVars.DBConn));
    }
  }
}
