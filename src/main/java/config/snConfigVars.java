/*
 * Reads a key=value configuration file into static settings and uses them to build Apache DBCP
 * SharedPoolDataSource pools: one primary pool, plus one per multi-database snDBConnectorBean.
 * When container pooling is switched on, it instead maps JNDI DataSources by pool id. Every
 * instance shares the same static state. The constructor runs initialization, which calls
 * loadValues at most once per reset (guarded by instantiated), then initConnection for the primary
 * pool, then initMultiConnection for beans flagged to load on startup. loadValues must run first
 * because both pool builders read the fields it fills. Connection getters make up to two attempts,
 * re-reading the file after a failure, and ping each new connection with a validation query before
 * returning it.
 */
package config;

import connect.snDBConnectorBean;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.commons.dbcp.cpdsadapter.DriverAdapterCPDS;
import org.apache.commons.dbcp.datasources.SharedPoolDataSource;

public class snConfigVars {
	
  /**
   * Overwritten at the start of loadValues with the name supplied by snConfigFile before the file
   * is opened, so this initial value is never read.
   */
  private static String cfgFile = "c:/snConfig/snConfig.ini"; // this is a predefined location for the configuration file

  public static final String ipAddr = "localhost";
  public static final String ipPort = "8084";
  
  /**
   * Key names as they appear in the configuration file. putHash and getHashStr upper-case every
   * key, so matching against file lines ignores case.
   */
  public static final String ODBCName = "Name";
  public static final String JDBCurl = "JDBCurl";
  public static final String ODBCdbms = "dbms";
  public static final String ODBClogin = "login";
  public static final String ODBCpswd = "pass";
  public static final String JDBCDriver = "Driver";
  public static final String ODBCValidStr = "validation";
  
  public static final String DataBaseType = "DataBase Type";

  /**
   * Connection-level pool limits, applied to the SharedPoolDataSource. getHashInt keeps the
   * current field value when the key is absent and turns a blank or non-numeric value into 0.
   */
  public static final String ConnMAXActive = "Max Active Connections";
  public static final String ConnMAXWait = "Max Wait Milliseconds until New Connection";
  public static final String ConnMAXIdle = "Max Idle Connections";
  
  /**
   * Statement-level limits, applied to the DriverAdapterCPDS that feeds the pool rather than to
   * the pool itself.
   */
  public static final String StmtMAXActive = "Max Active Statements";
  public static final String StmtMAXIdle = "Max Idle Statements";
  public static final String StmtMINIdleTime = "Min Idle Milliseconds for Statement Eviction";

  /**
   * Looked up with suffixes 1 to sUserCfgFileName.length, so with five array slots the keys run
   * from "UserConfigFileName-1" to "UserConfigFileName-5".
   */
  public static final String UserCfgFile = "UserConfigFileName-"; // use UserCfgFile+"1"

  public static final String LogFilePropertiesFileName = "LogFilePropertiesFileName"; // do not use upper case

  public static final String MailCfgFileName = "MailConfigFileName"; // do not use upper case
  public static final String SMSCfgFileName = "SMSConfigFileName"; // do not use upper case
  public static final String DashBoardURL = "DashBoard URL"; // do not use upper case

  public static final String SSOFilterCfgFileName = "SSO Filter Config Properties XML File Name"; // do not use upper case
  public static final String CASCfgFileName = "CAS Config Properties File Name"; // do not use upper case
  public static final String LDAPCfgFileName = "LDAP Interface Configuration File"; // do not use upper case
  
  /**
   * The text after this prefix in a file key becomes the multiDB id. For example, "DataBase
   * Connection Properties XML File Name-acc=acc.xml" gives id "acc", stored upper-cased as "ACC",
   * and a bean is built from "acc.xml".
   */
  public static final String DBConnectionPropertiesXMLFileName = "DataBase Connection Properties XML File Name-"; // use DBConnectionPropertiesXMLFileName+" [MULTI_DB_ID]"
  public static final String JDBC_DBConnectionPoolEnabled = "JDBC DataBase Connection Pool Enabled"; // do not use upper case
  /**
   * The text after the prefix is the pool id. The value is a JNDI name: one token is looked up at
   * the root, while two whitespace-separated tokens look up a context and then a name inside it.
   */
  public static final String JDBC_DBConnectionPoolName = "JDBC DataBase Connection Pool Name-"; // use JDBC_DBConnectionPoolName+" [MULTI_DB_ID]"
  /**
   * Selects which hJDBC_DataSources entry getDBPoolConnection() uses in container mode. It is
   * upper-cased after loading so that it matches the upper-cased pool ids.
   */
  public static final String JDBC_DBConnPrimaryPoolName = "JDBC Primary DB Connection Pool Name"; // using example: jdbc/PoolName
  public static final String LoadPoolOnStartup = "Load Database Pool on Startup"; 
  /**
   * Any key starting with this text is filed under MAIL_multiDB_ID rather than a suffix. Since
   * putHash upper-cases ids, the bean ends up under "SNMAILER", which
   * getDBMultiConnection("snMAILER") reaches because it upper-cases its argument too.
   */
  public static final String MailDBConnectionPropertiesXMLFileName = "DataBase Connection Properties XML File Name for Emailing"; // do not use upper case
  public static final String MAIL_multiDB_ID = "snMAILER"; // the reserved multi db id for emailing
  
  /**
   * The suffix is the function id. Its value is parsed to an int at the end of loadValues, and
   * anything non-numeric becomes 0.
   */
  public static final String FUNCTION_EnableLevel = "Function Enable Level-"; //use FUNCTION_EnableLevel+"[FUNC IDENTIFIER]"
  /**
   * Each of these flags only ends up true when its value parses to a non-zero int and the matching
   * config file name is not blank.
   */
  public static final String SSOEnabled = "SSO Enabled"; // do not use upper case
  public static final String CASEnabled = "CAS Enabled"; // do not use upper case
  
  public static final String CAShomeURL = "Home URL"; // do not use upper case
  
  public static final boolean debug = true;


  public static final String ResponseContentSearchPattern = "Response Content Search Pattern"; // response content reg expression searched
  public static final String ResponseContentReplacePattern = "Response Content Replace Pattern"; // response content reg expression to substitute

  /**
   * Unlike every other key, the parameter name after this prefix keeps its case as written in the
   * file; for example "Persistent Request Parameter-lang=en" stores "lang" with value "en".
   */
  public static final String PersistentRequestParameter = "Persistent Request Parameter-"; // use PersistentRequestParameter+"[PARAM NAME]"


  // Database independent constants
public static final int dataBaseSYBASE = 0, dataBaseORACLE = 1;
/**
 * loadValues sets thisDataBaseType to the index of the entry that equals the "DataBase Type"
 * value, ignoring case. A value matching no entry leaves the previous setting in place.
 */
public static final String[] dbType = {"SYBASE", "ORACLE"};
public static int thisDataBaseType = dataBaseSYBASE; // this is an internal default risky setting
	
// Return Type Constants
public static final int MacAddr = 9900;
public static final int RemoteAddr = 9901;
public static final int DBConn = 9903;
public static final int SystemName = 9905;
public static final int ServletAlias = 9906;
public static final int ConnID = 9907;
public static final int client = 9908;
public static final int request = 9909;
public static final int response = 9910;
public static final int cfgLib = 9911;
public static final int ImgPath = 9912;
public static final int CssPath = 9913;
public static final int Session = 9915;
public static final int SQLstmt = 9916;
public static final int SQLerr = 9917;
public static final int SelGrp = 9918;
public static final int SelCopyToHash = 9919;
public static final int CustContForm = 9920;

	/**
	 * Replaced by the name snConfigFile reports, each time loadValues runs.
	 */
	public static String applicationName = "APPLN. NAME NOT YET SET";

	
  /**
   * Set true only as the last step of loadValues, so a missing file or any exception while reading
   * leaves it false and the next initialization reads the file again.
   */
  private static boolean instantiated = false;
  /**
   * Holds the result of the last initConnection(). Connection getters set it to false after a
   * failure or a failed ping, which makes the next call rebuild.
   */
  private static boolean initialized = false; 
  private static Connection DBConnection = null; 

  /**
   * Defaults, seeded into the key table before the file is read. A file line with the same key
   * replaces them, and a missing key keeps the current value.
   */
  private static String sODBCName = "snMiLaaMi";
  private static String sJDBCurl = "jdbc:odbc:Name";
  private static String sODBCdbms = "ibs2004";
  private static String sODBClogin = "ibs2004";
  private static String sODBCpswd = "XXxxxXX";
  private static String sJDBCDriver = "sun.jdbc.odbc.JdbcOdbcDriver";
  /**
   * pingDBConnection(Connection) treats a query returning no row as a dead connection.
   */
  private static String sODBCValidStr = " SELECT 1 ";

  private static String sLogFilePropertiesFileName = "c:/snConfig/logs/log4j.properties";

  private static String sMailCfgFileName = "c:/snConfig/mail/snMailConfig.ini";
  private static String sSMSCfgFileName = "c:/snConfig/sms/snSMSConfig.ini";
  private static String sLDAPCfgFileName = "c:/snConfig/LDAP/snLDAPConfig.ini";
  private static String sDashBoard_URL = "/../snDashBoard/sn_DashBoard";

  private static String sSSOFilterCfgFileName = "c:/snConfig/SSO/snDominoFilter.xml";
  private static String sCASCfgFileName = "c:/snConfig/SSO/snCAS.ini";
  
  /**
   * The array length fixes how many user config keys are read. Entries missing from the file keep
   * their current value, because they are seeded before parsing.
   */
  public static String[] sUserCfgFileName = { "c:/snConfig/cfg/snUserCfg1.cfg"
											, "c:/snConfig/cfg/snUserCfg2.cfg"
											, "c:/snConfig/cfg/snUserCfg3.cfg" 
											, "" 
											, ""
											};

	///////////////////////////////////////////////////////////////////////////////////
	// >> BEGIN CONNECTION POOLING

	public static boolean snJDBC_DBConnectionPoolEnabled = false; // default setting

	/**
	 * Derived in loadValues from "SSO Enabled" together with a non-blank SSO filter file name.
	 */
	public static boolean snSSOEnabled = false; // default setting
	
	public static boolean snCASEnabled = false; // default setting

	/**
	 * Not seeded with a default before parsing, so a file without the "Home URL" key sets it to
	 * "".
	 */
	public static String sCAShomeURL = ""; // default setting
	
	/**
	 * Upper-cased in loadValues so that it matches the keys of hJDBC_DataSources.
	 */
	private static String sJDBC_DBConnPrimaryPoolName = "";

	/**
	 * Defaults for the connection pool. Re-reading a file that lacks these keys keeps whatever the
	 * previous load set.
	 */
	private static int iConnMAXActive = 10;
	private static int iConnMAXWait = 50;
	private static int iConnMAXIdle = 5;
	
  /**
   * Statement pooling limits; 0 is kept unless the file sets them.
   */
  private static int iStmtMAXActive = 0;
  private static int iStmtMAXIdle = 0;
  private static int iStmtMINIdleTime = 0;


	/**
	 * The primary pool. initConnection() closes the previous one before replacing it, so
	 * connections taken from the old pool belong to a closed pool.
	 */
	private static org.apache.commons.dbcp.datasources.SharedPoolDataSource sharedDataSource = null;

	// >> EOF CONNECTION POOLING
	///////////////////////////////////////////////////////////////////////////////////

	
	public final static String[] mthArr = { " ", "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December" };

	// >> MULTI CONNECTION POOLING HANDLING

	public final static Hashtable hSharedPoolDataSources = new Hashtable();
	/**
	 * Maps each upper-cased pool id to the DataSource found through JNDI. It is filled only when
	 * container pooling is enabled.
	 */
	public final static Hashtable hJDBC_DataSources = new Hashtable();

	/**
	 * Function id, upper-cased, mapped to its level as a decimal string that has already been
	 * normalised by getHashInt.
	 */
	public final static Hashtable hFunctionEnableLevel = new Hashtable();
	/**
	 * Keys keep their file case. getPersistentParameterValue therefore needs the exact name
	 * returned by getPersistentParameterNames.
	 */
	public static Hashtable hPersistentRequestParameters = new Hashtable();

  public static String sResponseContentSearchPattern = "";
  public static String sResponseContentReplacePattern = "";

  /**
   * The outer test skips locking once initialized is true. Inside the lock the file is read only
   * if no load has completed, while the primary pool is rebuilt every time the lock is entered.
   */
  private void initialization()
  {
 	if (!initialized) {
 	  synchronized(snConfigVars.class) {
		if (!instantiated) {
		  loadValues();
		}
		initialized = initConnection(); 
		initMultiConnection(); // validate (and init if necessary) any multi database connectivity enabled.
      }
     }
    }
  /**
   * Clearing both flags forces a fresh file read and a rebuilt primary pool. Beans for ids still
   * in the file are replaced, and ids that have left the file stay in hSharedPoolDataSources.
   */
  public void reInitialize()
  {
	initialized = false;
	instantiated = false;
	initialization();
  }
  
  /**
   * Every instance triggers initialization; once initialized is true this is only a flag check.
   */
  public snConfigVars() 
  {
	initialization();
  }

  /**
   * Builds pools only for beans that ask to load on startup and do not yet have one; the other
   * beans get theirs lazily in getDBMultiConnection. It does nothing before a successful load, and
   * it returns true in every case.
   */
  static synchronized boolean initMultiConnection() 
  {
    boolean retVal = false;
 	if (instantiated) {
 	  String keystr = null;
      Enumeration enum_hSDB=hSharedPoolDataSources.keys();
      while(enum_hSDB.hasMoreElements()) {
       keystr = (String) enum_hSDB.nextElement();
       snDBConnectorBean snDB = (snDBConnectorBean) hSharedPoolDataSources.get(keystr);
       if (snDB.getloadDatabasePoolOnStartup()) {
         if (!snDB.poolCreated()) { 
		  snDB.sharedDataSource = initConnection(snDB);
         }
        }
      }
    }

	retVal = true;

	return retVal;
  }
  
  /**
   * Builds the primary pool from the static fields. The driver, URL, credentials and statement
   * limits go on the DriverAdapterCPDS, and the connection limits and validation query go on the
   * SharedPoolDataSource wrapping it. Returns false, after printing the error, if any setter
   * throws.
   */
  static synchronized boolean initConnection()
  {
    boolean retVal = false;
	// set up shared data source
	try {
	  // Create a ConnectionPoolDataSource
	  org.apache.commons.dbcp.cpdsadapter.DriverAdapterCPDS myConnectionPoolDataSource = new org.apache.commons.dbcp.cpdsadapter.DriverAdapterCPDS();
	  myConnectionPoolDataSource.setDriver ( sJDBCDriver );		     // "sun.jdbc.odbc.JdbcOdbcDriver"
      myConnectionPoolDataSource.setUrl ( sJDBCurl );				 // "jdbc:odbc:snMiLaaMi"
      myConnectionPoolDataSource.setUser ( sODBClogin );              // "user"
      myConnectionPoolDataSource.setPassword ( sODBCpswd );            // "password"
      
      myConnectionPoolDataSource.setMaxActive( iStmtMAXActive );
      myConnectionPoolDataSource.setMinEvictableIdleTimeMillis( iStmtMINIdleTime );
      myConnectionPoolDataSource.setMaxIdle( iStmtMAXIdle );  
 
      // Create the PoolingDataSource; the pool it replaces is closed first.
      if (sharedDataSource != null) try {sharedDataSource.close();} catch(Exception e) {}
      sharedDataSource = new org.apache.commons.dbcp.datasources.SharedPoolDataSource();
      sharedDataSource.setConnectionPoolDataSource( myConnectionPoolDataSource );

      sharedDataSource.setMaxActive( iConnMAXActive );  
      sharedDataSource.setMaxWait( iConnMAXWait );  
      sharedDataSource.setMaxIdle( iConnMAXIdle );  
      
	  sharedDataSource.setValidationQuery(sODBCValidStr);
	  
	  retVal = true;
	} catch(Exception e) {
      System.out.println("configVars Exception : " + e);
	}
	return retVal;
  }

  /**
   * Same construction as initConnection(), but every value comes from the bean. It returns null on
   * failure, and callers store the result straight into the bean.
   */
  static synchronized SharedPoolDataSource initConnection(snDBConnectorBean snConn)
  {
	SharedPoolDataSource sharedDataSource = null;

	// set up shared data source
	try {
	  // Create a ConnectionPoolDataSource
	  org.apache.commons.dbcp.cpdsadapter.DriverAdapterCPDS myConnectionPoolDataSource = new org.apache.commons.dbcp.cpdsadapter.DriverAdapterCPDS();
	  myConnectionPoolDataSource.setDriver ( snConn.getJDBCDriver() );		     // "sun.jdbc.odbc.JdbcOdbcDriver"
      myConnectionPoolDataSource.setUrl ( snConn.getJDBCurl() );				 // "jdbc:odbc:snMiLaaMi"
      myConnectionPoolDataSource.setUser ( snConn.getLogin() );              // "user"
      myConnectionPoolDataSource.setPassword ( snConn.getPassword() );            // "password"
      
      myConnectionPoolDataSource.setMaxActive( snConn.getMaxActiveStmts() );
      myConnectionPoolDataSource.setMinEvictableIdleTimeMillis( snConn.getMinIdleTime() );
      myConnectionPoolDataSource.setMaxIdle( snConn.getMaxIdleStmts() );  
 
      // Create the PoolingDataSource
      sharedDataSource = new org.apache.commons.dbcp.datasources.SharedPoolDataSource();
      sharedDataSource.setConnectionPoolDataSource( myConnectionPoolDataSource );

      sharedDataSource.setMaxActive( snConn.getMaxActiveConn() );  
      sharedDataSource.setMaxWait( snConn.getMaxWaitConn() );  
      sharedDataSource.setMaxIdle( snConn.getMaxIdleConn() );  
      
	  sharedDataSource.setValidationQuery( snConn.getValidationStr() );
	  
	} catch(Exception e) {
      System.out.println("configVars Shared Data Source Exception : " + e);
      sharedDataSource = null;
	}
	return sharedDataSource;
  }

  /**
   * Reports counts for the primary DBCP pool only, not for JNDI or per-bean pools.
   */
  public  int getNumOfActiveConnections() {
   return sharedDataSource.getNumActive();
  }

  public  int getNumOfIdleConnections() {
	    return sharedDataSource.getNumIdle();
	  }

  /**
   * For a pooled connection, close hands it back to the pool instead of ending the physical
   * connection. Failures are rethrown to the caller.
   */
  private static void closeDBPoolConnection(Connection con) throws SQLException
  {
  	if (con != null) {
  	 try {
  	  con.close();
  	 } catch (SQLException e) {
  	   throw e;
     }
  	}
  }  

  /**
   * Takes the connection from the DBCP primary pool unless container pooling is on, in which case
   * it uses the JNDI DataSource named by the primary pool name. A connection that fails the ping
   * has already been closed; the method then returns null and clears initialized so that the next
   * attempt reloads.
   */
  private static Connection getDBPoolConnection() throws SQLException
  {
    Connection con = null;

	if (!snJDBC_DBConnectionPoolEnabled) {
      con = sharedDataSource.getConnection();
	} else {
	  DataSource ds = (DataSource) hJDBC_DataSources.get(sJDBC_DBConnPrimaryPoolName); 
	  if (ds != null) {
        con = ds.getConnection();
       }
    }
	
	if (con == null) {
		throw new SQLException(" The Connection is Null & A Connection was already requested from this source, further initialization is not allowed"); 
	}

	if (!pingDBConnection(con)) {
	 con = null;
	 initialized = false;
	}

  return con;
  }
  
  /**
   * Returns the pool stored in the bean registered under this id, which must already be
   * upper-cased.
   */
  private static SharedPoolDataSource getSharedPoolDataSource(String multiDB_id)
  {
    snDBConnectorBean snDB = (snDBConnectorBean) hSharedPoolDataSources.get(multiDB_id);
    return snDB.sharedDataSource;
  }

/**
 * Works like getDBPoolConnection() but selects the pool by id. A failed ping also clears
 * initialized, which affects the primary pool path too.
 */
private static Connection getDBPoolConnection(String multiDB_id) throws SQLException
  {
    Connection con = null;

	if (!snJDBC_DBConnectionPoolEnabled) {
      con = getSharedPoolDataSource(multiDB_id).getConnection();
	} else {
	  DataSource ds = (DataSource) hJDBC_DataSources.get(multiDB_id); 
	  if (ds != null) {
        con = ds.getConnection();
       }
    }
	
	if (con == null) {
		throw new SQLException(" The Connection is Null & A Connection was already requested from this source, further initialization is not allowed"); 
	}

	if (!pingDBConnection(con, multiDB_id)) {
	 con = null;
	 initialized = false;
	}

  return con;
  }
  
  /**
   * Runs the validation query of the bean for multiDB_id. An empty result or a failing query closes
   * the connection and returns false. An id with no bean, as in web-server pool mode, is not
   * validated.
   */
  public static boolean pingDBConnection(Connection con, String multiDB_id)
  {
    String sSQLStr = null;
    // Both a null connection and an id with no bean skip the query, so the result is simply
    // whether con is non-null.
    if (con != null && hSharedPoolDataSources.containsKey(multiDB_id)) {
     java.sql.Statement stmt = null;
	 try {
		stmt = con.createStatement();
	            
		sSQLStr = ((snDBConnectorBean)hSharedPoolDataSources.get(multiDB_id)).getValidationStr(); 
	
		java.sql.ResultSet rs = stmt.executeQuery(sSQLStr);
		// At least one row is required. On an empty result the statement and connection are closed
		// and con is nulled, so the method returns false.
		if (rs != null) {
			if (!rs.next()) {
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
				try {con.close();}catch(Exception e){}
				con = null;
			}
		}
		else {
			if (stmt != null) stmt.close();
			try {con.close();}catch(Exception e){}
			con = null;
		}
		// In the empty-result branch these objects were already closed; closing them again has no
		// effect under JDBC.
		if (rs != null) rs.close(); 
		if (stmt != null) stmt.close();  // (memory control)
	
	 }catch(Exception e) {
		System.out.println(e);
		try {stmt.close();}catch(Exception ex){}
		try {con.close();}catch(Exception ex){}
		con = null;
	 }
    }

    return (con != null);
  }
  
  /**
   * Always uses the primary validation query, even for connections taken from a JNDI DataSource.
   */
  public static boolean pingDBConnection(Connection con)
  {
	String sSQLStr = null;
    if (con != null) {
     java.sql.Statement stmt = null;
   	 try {
	        /*
	         * Test the connection by creating a statement and running the validation query
	         */
	        
	            stmt = con.createStatement();
	            
	            // Loaded from the "validation" key, or " SELECT 1 " by default.
	            sSQLStr = sODBCValidStr;
	            java.sql.ResultSet rs = stmt.executeQuery(sSQLStr);
	            if (rs != null) {
	                if (!rs.next()) {
	                    if (rs != null) rs.close();
	                    if (stmt != null) stmt.close();
	                    try {con.close();}catch(Exception e){}
	                    con = null;
	                }
	            }
	            else {
	                if (stmt != null) stmt.close();
		        try {con.close();}catch(Exception e){}
	                con = null;
	            }
	            if (rs != null) rs.close(); 
	            if (stmt != null) stmt.close();  // (memory control)
	       
		 }catch(Exception e) {
			System.out.println(e);
			try {stmt.close();}catch(Exception ex){}
			try {con.close();}catch(Exception ex){}
			con = null;
		 }
      }

    return (con != null);
  }
  
  public Connection setDBConnection()
{
  Connection con = null;
  // At most two attempts; the loop also ends as soon as a connection is obtained. A failed ping
  // returns null without throwing, which leaves initialized false and triggers the second attempt.
  for (int i=0; i<2 && con==null; i++) {
    try {
      if (!initialized) {
		// try to initialize once only in this call
        if (!initialized || !instantiated) {
		  loadValues();
		}
        initialized = initConnection();
      }
	  con = getDBPoolConnection(); 
    } catch(Exception e) {
	  System.out.println(e);
	  initialized = false;
	  try {con.close();} catch (Exception ex) {}
      con = null;
    }
  }
return con;
}  

  /**
   * Reuses a connection that snCfgLib already holds for HV without pinging it. Only a newly
   * fetched primary connection is validated. Whatever is obtained, possibly null after a failed
   * ping, is stored back into HV.
   */
  public Connection setDBConnection(Hashtable HV) 
  {
    Connection con = null;
    for (int i=0; i<2 && con==null; i++) {
      try {
          initialization();
    	  con = snCfgLib.getHashConnection(HV);
		  if (con == null) { 
			con = getDBPoolConnection();
		  }
          snCfgLib.putHashConnection(HV, con);
      } catch(Exception e) {
    	System.out.println(e);
  	    initialized = false;
	    try {con.close();} catch (Exception ex) {}
        con = null;
      }
    }
    return con; 
  }
  
  public Connection getDBConnection()
{
return setDBConnection();
}  

  public Connection getDBConnection(Hashtable HV) 
  {
    // default database
   return setDBConnection(HV);
  }

  /**
   * Returns null so that callers can write con = closeDBConnection(con). Close errors are
   * swallowed.
   */
  public static Connection closeDBConnection(Connection con)
  {
	if (con != null) {
	  try {
	  	closeDBPoolConnection(con); 
	  } 
	  catch(Exception e){}
	}
	con = null;
    return con;
  }

  /**
   * Also clears the connection held for HV, so the next getDBConnection(HV) fetches a fresh one
   * instead of reusing the closed one.
   */
  public static Connection closeDBConnection(Hashtable HV, Connection con)
  {
	if (con != null) {
      try {
        closeDBPoolConnection(con); 
	  } 
      catch(Exception e){}
    }
		con = null;
		
    // default database
    snCfgLib.putHashConnection(HV, con);
    return con;
  }
  
  /**
   * The id is upper-cased, like the keys it is looked up under. For an unknown id the pool lookup
   * fails; the exception is caught and null is returned after both attempts.
   */
  public Connection getDBMultiConnection(String multiDB_id)
{
	Connection con = null;
	multiDB_id = multiDB_id.toUpperCase();
	// The bean is fetched once, before the loop, so a file reload inside the loop does not change
	// which bean this call uses.
	snDBConnectorBean snDB = (snDBConnectorBean) hSharedPoolDataSources.get(multiDB_id);
	for (int i=0; i<2 && con==null; i++) {
	  try {
        // Only the file is re-read; the primary pool is not rebuilt and initialized stays false,
        // so every call made while it is false re-reads the file.
        if (!initialized) {
		  // try to initialize once only in this call
          if (!initialized || !instantiated) {
		    loadValues();
		  }
        }
        // Creates the bean's pool lazily on first use, which covers beans not loaded at startup.
        if (snDB != null && !snDB.poolCreated()) { 
		   snDB.sharedDataSource = initConnection(snDB);
	    }
	    con = getDBPoolConnection(multiDB_id); 
	  } catch(Exception e) {
	    System.out.println(e);
		try {con.close();} catch (Exception ex) {}
        con = null;
	  }
	}
    return con;
}  

  /**
   * The index becomes its decimal text, so 2 selects the bean whose file key ended in "-2".
   */
  public Connection getDBMultiConnection(int index)
{
	return getDBMultiConnection(""+index); 
}  

  public int getFunctionEnabledLevel(String func_identifier)
{
	// A function missing from the file reports level 0.
	return getFunctionEnabledLevel(func_identifier, 0); //default - function disabled
}

  public int getFunctionEnabledLevel(String func_identifier, int defaultValue)
{
   // The id is upper-cased for the lookup. Stored levels are already integers, so only a missing
   // id yields defaultValue.
   return getHashInt(hFunctionEnableLevel,func_identifier,defaultValue);
}

  /**
   * Reads the file into local tables, copies the results into the static fields, builds beans or
   * JNDI mappings, and fills the function levels. Any exception, including a missing file, stops
   * the run at the point of failure and leaves instantiated false.
   */
  private void loadValues() {
    FileInputStream fileStream = null;
    DataInputStream dataStream = null;
    BufferedReader buffReader = null;
    char ch = ' '; // the default character delimeter char
    // create the key-value hash
    Hashtable hV = new Hashtable();
    Hashtable hDB = new Hashtable();
    Hashtable hDBPool = new Hashtable();
    Hashtable hEnableFunc = new Hashtable();
    String sDataBaseType = "Sybase";
    
    snConfigFile myConfig=new snConfigFile();
    // The file name and application name are taken from snConfigFile before the file is opened, so
    // they change even when opening fails.
    cfgFile=myConfig.getConfigFileName();
    applicationName = myConfig.getApplicationName();

    try {

    	// open the file
        fileStream = new FileInputStream(cfgFile);
        dataStream = new DataInputStream(fileStream);
        // The file is decoded as UTF-8.
        buffReader = new BufferedReader(new InputStreamReader(dataStream,"UTF-8"));

    // first set the default values with defaults

    putHash(hV, JDBCDriver, sJDBCDriver);
    putHash(hV, ODBCName, sODBCName);
    putHash(hV, JDBCurl, sJDBCurl);
    putHash(hV, ODBCdbms, sODBCdbms);
    putHash(hV, ODBClogin, sODBClogin);
    putHash(hV, ODBCpswd, sODBCpswd);
	putHash(hV, ODBCValidStr, sODBCValidStr);
    for(int i=0; i<sUserCfgFileName.length; i++)
    {
      putHash(hV, UserCfgFile+(i+1), sUserCfgFileName[i]);
    }	
    putHash(hV, LogFilePropertiesFileName, sLogFilePropertiesFileName);
    putHash(hV, DataBaseType, sDataBaseType);
    putHash(hV, MailCfgFileName, sMailCfgFileName);
    putHash(hV, SMSCfgFileName, sSMSCfgFileName);
    putHash(hV, LDAPCfgFileName, sLDAPCfgFileName);
	putHash(hV, DashBoardURL, sDashBoard_URL);
	putHash(hV, JDBC_DBConnPrimaryPoolName, sJDBC_DBConnPrimaryPoolName);

	putHash(hV, ResponseContentSearchPattern, sResponseContentSearchPattern);
	putHash(hV, ResponseContentReplacePattern, sResponseContentReplacePattern);

	// constants from environment to upper case
	String DBConnectionPropertiesXMLFileName_toUpperCase
		= DBConnectionPropertiesXMLFileName.toUpperCase();
	String MailDBConnectionPropertiesXMLFileName_toUpperCase
	    = MailDBConnectionPropertiesXMLFileName.toUpperCase();
	String JDBC_DBConnectionPoolName_toUpperCase
		= JDBC_DBConnectionPoolName.toUpperCase();
	String FUNCTION_EnableLevel_toUpperCase
		= FUNCTION_EnableLevel.toUpperCase();
	String PersistentRequestParameter_toUpperCase
		= PersistentRequestParameter.toUpperCase();
	
    // read rest of the file and resolve the file values
    String line = ""; // the temporary string
    String multiDB_id=null, enableFunc_id=null, pool_Id=null, req_Param=null;

    // read all lines in file
    while ((line=buffReader.readLine()) != null) {
       // Blank lines and lines whose first non-space character is '#' are skipped.
       line = line.trim();
       if (line.length() > 0 && line.charAt(0) != '#') { // ignore the line if the first character is a '#' or the line is empty
        // it is not a comment line 
        // now find the delimeter char (=)
        int idx = line.indexOf('=');
        if (idx >= 0) { // at keyvalue pair line
         String keystr = line.substring(0,idx);
         String valstr = line.substring(idx+1);
         
         // This prefix ends with '-', which the emailing key lacks, so the two branches never
         // match the same key.
         if (keystr.trim().toUpperCase().startsWith(DBConnectionPropertiesXMLFileName_toUpperCase)) {
           // process keystr for multiDB id it startsWith("DBConnectionPropertiesXMLFileName")
           // so substract the length of "DBConnectionPropertiesXMLFileName" from keystr length to get the multiDB_id
           multiDB_id = keystr.trim().substring(DBConnectionPropertiesXMLFileName.length());
		   putHash(hDB, multiDB_id, keystr.trim() );
         }
         else if (keystr.trim().toUpperCase().startsWith(MailDBConnectionPropertiesXMLFileName_toUpperCase)) {
           // the mailing database uses the reserved multiDB id
		   multiDB_id = MAIL_multiDB_ID;
		   putHash(hDB, multiDB_id, keystr.trim());
         }
		 else if (keystr.trim().toUpperCase().startsWith(JDBC_DBConnectionPoolName_toUpperCase)) {
           // process keystr for pool id it startsWith(JDBC_DBConnectionPoolName)
           // so substract the length of JDBC_DBConnectionPoolName from keystr length to get the pool_Id
           pool_Id = keystr.trim().substring(JDBC_DBConnectionPoolName.length());
		   putHash(hDBPool, pool_Id, valstr.trim() );
         }
         else if (keystr.trim().toUpperCase().startsWith(FUNCTION_EnableLevel_toUpperCase)) 
         {
           enableFunc_id = keystr.trim().substring(FUNCTION_EnableLevel_toUpperCase.length());
		   putHash(hEnableFunc, enableFunc_id, valstr.trim() );
         }
         else 
         if (keystr.trim().toUpperCase().startsWith(PersistentRequestParameter_toUpperCase)) 
         {
           // The parameter name keeps its file case; the boolean passed next makes putHash skip
           // upper-casing.
           req_Param = keystr.trim().substring(PersistentRequestParameter_toUpperCase.length());
		   putHash(hPersistentRequestParameters, req_Param, valstr.trim(), true );
         }
		  // Every key/value line, including the prefixed ones above, also goes into hV. Later
		  // lookups of the XML file name and of all settings depend on this.
		  putHash(hV, keystr.trim(), valstr.trim() );
       }
     } // if it is comment line or empty line it is simply ignored and continued
    } // the read loop

    // Now let's set the configVar static variables from the values read in
	 sJDBCDriver = getHashStr(hV, JDBCDriver);
     // getHashStr trims every value and returns "" for a key that is absent.
     sODBCName = getHashStr(hV, ODBCName);
     sJDBCurl = getHashStr(hV, JDBCurl);
     sODBCdbms = getHashStr(hV, ODBCdbms);
     sODBClogin = getHashStr(hV, ODBClogin);
     sODBCpswd = getHashStr(hV, ODBCpswd);
     sODBCValidStr = getHashStr(hV, ODBCValidStr);
	 sJDBC_DBConnPrimaryPoolName = getHashStr(hV, JDBC_DBConnPrimaryPoolName);
	 // Pool ids came from upper-cased hDBPool keys, so the primary name must be upper-cased to
	 // match one of them.
	 sJDBC_DBConnPrimaryPoolName = sJDBC_DBConnPrimaryPoolName.toUpperCase();

    for(int i=0; i<sUserCfgFileName.length; i++)
    {
      sUserCfgFileName[i] = getHashStr(hV, UserCfgFile+(i+1));
    }
    sLogFilePropertiesFileName =getHashStr(hV, LogFilePropertiesFileName );
    sMailCfgFileName =getHashStr(hV, MailCfgFileName);
    sSMSCfgFileName =getHashStr(hV, SMSCfgFileName);
    sLDAPCfgFileName =getHashStr(hV, LDAPCfgFileName);
    sDashBoard_URL = getHashStr(hV, DashBoardURL);
    sSSOFilterCfgFileName = getHashStr(hV, SSOFilterCfgFileName);
    sCASCfgFileName = getHashStr(hV, CASCfgFileName);
	sCAShomeURL = getHashStr(hV, CAShomeURL);

	sResponseContentSearchPattern = getHashStr(hV, ResponseContentSearchPattern);
    sResponseContentReplacePattern = getHashStr(hV, ResponseContentReplacePattern);

    // For example, "SSO Enabled=1" with a blank SSO filter file name still leaves SSO disabled,
    // and a non-numeric value counts as 0.
    int iTmp = getHashInt(hV, SSOEnabled, 0);
	snSSOEnabled = ((iTmp != 0) && (sSSOFilterCfgFileName.trim().length() > 0));
	
	iTmp = getHashInt(hV, CASEnabled, 0);
	snCASEnabled = ((iTmp != 0) && (sCASCfgFileName.trim().length() > 0));
	
	iTmp = getHashInt(hV, JDBC_DBConnectionPoolEnabled, 0);
	snJDBC_DBConnectionPoolEnabled = (iTmp != 0);
	
	// The current field value acts as the default. A blank value gives 0, not the default.
	iConnMAXActive = getHashInt(hV, ConnMAXActive, iConnMAXActive);
	iConnMAXWait = getHashInt(hV, ConnMAXWait, iConnMAXWait);
	iConnMAXIdle = getHashInt(hV, ConnMAXIdle, iConnMAXIdle);
	
	iStmtMAXActive = getHashInt(hV, StmtMAXActive, iStmtMAXActive);
	iStmtMAXIdle = getHashInt(hV, StmtMAXIdle, iStmtMAXIdle);
	iStmtMINIdleTime = getHashInt(hV, StmtMINIdleTime, iStmtMINIdleTime);

    sDataBaseType = getHashStr(hV, DataBaseType);

    sDataBaseType = sDataBaseType.toUpperCase();

	// null out all the temporary variables/hashtable values
	String nullValue = null;
    putHash(hV, ResponseContentSearchPattern, nullValue);
    putHash(hV, JDBCDriver, nullValue);
    putHash(hV, ODBCName, nullValue);
    putHash(hV, JDBCurl, nullValue);
    putHash(hV, ODBCdbms, nullValue);
    putHash(hV, ODBClogin, nullValue);
    putHash(hV, ODBCpswd, nullValue);
    putHash(hV, ODBCValidStr, nullValue);
    for(int i=0; i<sUserCfgFileName.length; i++)
    {
      putHash(hV, UserCfgFile+(i+1), nullValue);
    }	
    putHash(hV, LogFilePropertiesFileName, nullValue);
    putHash(hV, DataBaseType, nullValue);
    putHash(hV, SSOFilterCfgFileName, nullValue);
    putHash(hV, SSOEnabled, nullValue);
    putHash(hV, CASCfgFileName, nullValue);
    putHash(hV, CASEnabled, nullValue);
    putHash(hV, CAShomeURL, nullValue);
    putHash(hV, JDBC_DBConnectionPoolEnabled, nullValue);
    putHash(hV, JDBC_DBConnPrimaryPoolName, nullValue);
	 
	// clean up the CfgFile related objects
	try {dataStream.close();} catch (Exception e) {};
	try {buffReader.close();} catch (Exception e) {};
    try {fileStream.close();} catch (Exception e) {};

	// Set the database connectivity specific context

    for(int i=0; i<dbType.length; i++) {
      if(sDataBaseType.equalsIgnoreCase(dbType[i])) {
        thisDataBaseType = i;
      }
    }

	// run through the multi database things here
	nullValue = null; // can be used for removing value out of the hash

    // Beans are built only in DBCP mode. Each new bean replaces any earlier one under the same id,
    // and its pool is created later by initMultiConnection or on first use.
    if (!snJDBC_DBConnectionPoolEnabled) {
     String dbConfXMLFileNameKey = null;
     Enumeration enum_h = hDB.keys(); // key is the multiDB_id
     while(enum_h.hasMoreElements()) {
       multiDB_id = (String) enum_h.nextElement();
       if (hDB.containsKey(multiDB_id)) {
	     dbConfXMLFileNameKey = getHashStr(hDB, multiDB_id);
         // hDB holds the original file key, and hV holds that key's value, which is the XML file
         // name passed to the bean.
         snDBConnectorBean snDB = new snDBConnectorBean(getHashStr(hV, dbConfXMLFileNameKey));
		 hSharedPoolDataSources.put(multiDB_id, snDB );
	     putHash(hDB, multiDB_id, nullValue);
	   }
     }
	}
    // if JDBC DB Pool functionalities link the environment refs
    if (snJDBC_DBConnectionPoolEnabled) {
		// A lookup failure throws a naming exception that reaches the outer catch, so the
		// remaining pools, the function levels and instantiated are all left unset.
		InitialContext initContext = new InitialContext();
		Context poolContext = null;
        String lookupKey = null;
		String[] lookupKeys = null;
	    Enumeration enum_h = hDBPool.keys();
        while(enum_h.hasMoreElements()) {
		  pool_Id = (String) enum_h.nextElement();
		  if (hDBPool.containsKey(pool_Id)) {
		    lookupKey = getHashStr(hDBPool, pool_Id);
		    if (initContext != null) {
		      // Splits on runs of spaces or tabs. With two or more tokens, the first names a
		      // context and the second the DataSource inside it; any further tokens are ignored.
		      lookupKeys = lookupKey.split("[ \t]+");
			  if (lookupKeys.length > 1) {
		        poolContext = (Context) initContext.lookup(lookupKeys[0]);
			    if (poolContext != null) {
			      hJDBC_DataSources.put(pool_Id, (DataSource) poolContext.lookup(lookupKeys[1]) );
			    }
			  } else if (lookupKeys.length == 1) { // connection defined just at root level
				  hJDBC_DataSources.put(pool_Id, (DataSource) initContext.lookup(lookupKey) );
			  }
			}
		    putHash(hDBPool, pool_Id, nullValue);
		  }
	    }
    }
	
    // read the enable levels into final hashtable
    int levelEnableValue = 0;
    Enumeration enum_h = hEnableFunc.keys();
    while(enum_h.hasMoreElements()) {
      enableFunc_id = (String) enum_h.nextElement();
      if (hEnableFunc.containsKey(enableFunc_id)) {
        levelEnableValue = getHashInt(hEnableFunc, enableFunc_id, 0);
		putHash(hFunctionEnableLevel, enableFunc_id, ""+levelEnableValue );
	    putHash(hEnableFunc, enableFunc_id, nullValue);
	  }
	 }
	// Reached only when every step above succeeded.
	instantiated = true;

   }  catch(Exception e){System.out.println(e);} // last of the try-catch
  }

  public String getLogFilePropertiesFileName() {
      System.out.println("LogFileProperties File Name = " + sLogFilePropertiesFileName);
      // Each getter in this group prints the value and returns a new String copy of the field.
      return new String(sLogFilePropertiesFileName);
  }

  public String getMailCfgFileName() {
      System.out.println("Mail Cfg File Name = " + sMailCfgFileName);
      return new String(sMailCfgFileName);
      }

  public String getSMSCfgFileName() {
      System.out.println("SMS Cfg File Name = " + sSMSCfgFileName);
      return new String(sSMSCfgFileName);
      }

  public String getLDAPCfgFileName() {
      System.out.println("LDAP Cfg File Name = " + sLDAPCfgFileName);
      return new String(sLDAPCfgFileName);
      }

  public Enumeration getPersistentParameterNames() {
      return hPersistentRequestParameters.keys();
  }

  /**
   * The name must match the stored case exactly; an unknown name yields null from the table, and
   * new String then throws a NullPointerException.
   */
  public String getPersistentParameterValue(String key) {
      return new String((String) hPersistentRequestParameters.get(key));
  }

  public String getResponseContentSearchPattern() {
      return sResponseContentSearchPattern;
  }

  public String getResponseContentReplacePattern() {
      return sResponseContentReplacePattern;
  }

  public String getDashBoardURL () {
      System.out.println("Dash Board URL = " + sDashBoard_URL);
      return new String(sDashBoard_URL);
      }

  public String getSSOCfgFileName() {
      System.out.println("Single Sign On Cfg File Name = " + sSSOFilterCfgFileName);
      return new String(sSSOFilterCfgFileName);
      }

  public String getCASCfgFileName() {
      System.out.println("CAS Cfg File Name = " + sCASCfgFileName);
      return new String(sCASCfgFileName);
      }
  
  public boolean isCASenabled() {
      return snCASEnabled;
      }
  
  public boolean isSSOenabled() {
      return snSSOEnabled;
      }

  public String getCASLogoutHomeURL() {
      return sCAShomeURL;
      }
  
  /**
   * Uses 1-based numbering. An item of 0 or one past the array length returns the fixed sample
   * name instead of throwing.
   */
  public String getUserCfgFileName(int item) {
	String cfgFileName = "";
    if (item>0 && item<=sUserCfgFileName.length) {
	  cfgFileName = sUserCfgFileName[item-1];
	}
	else {
      cfgFileName = "cfg/SampleUserCfgFileName.cfg";		
	}
    System.out.println("User Cfg File Name "+item+" = " + cfgFileName);
    return new String(cfgFileName);
  }

  
/**
 * Upper-casing every key is what makes config keys and ids case-insensitive. A null value removes
 * the entry instead of storing it.
 */
private void putHash(Hashtable HV, String key, String value) {
  if ( value != null) {
    HV.put(key.toUpperCase(), new String(value));
  } else {
	HV.remove(key.toUpperCase());  
  }
}

/**
 * Passing true keeps the key's case; this form is used only for persistent request parameters.
 */
private void putHash(Hashtable HV, String key, String value, boolean noUpperCase) {
  if ( value != null) {
    HV.put( noUpperCase ? key : key.toUpperCase(), new String(value));
  } else {
	HV.remove( noUpperCase ? key : key.toUpperCase());  
  }
}

/**
 * A missing key yields defaultValue. A blank value yields 0, and an unparsable one also yields 0,
 * not the default; for example " 7 " gives 7 and "x" gives 0.
 */
private int getHashInt(Hashtable HV, String key, int defaultValue)
{
  String retVal = "" + defaultValue;
  int retValue = 0;
  
  key = key.toUpperCase();
  
  if (HV.containsKey(key)) {
	if(HV.get(key).toString() != null) {
	  retVal = HV.get(key).toString();
      retVal = retVal.trim();
	  if (retVal.length() <= 0) {
		retVal = "0";
	  }
	}
  }

  try {
	retValue = Integer.parseInt(retVal);
  } catch (Exception e) {
	retValue = 0;
  }
  return retValue;
}

/**
 * The key is upper-cased before lookup. A missing key gives "" and values come back trimmed, so
 * callers never receive null.
 */
private String getHashStr(Hashtable HV, String key)
{
  String retVal = "";
  
  key = key.toUpperCase();
  
  if (HV.containsKey(key)) {
	if(HV.get(key).toString() != null) {
	  retVal = HV.get(key).toString();
	}
  }
  
  return retVal.trim();
  
}

/**
 * Returns null, after printing the error, if prepareCall fails; callers must check before using
 * the result.
 */
public CallableStatement dbCallableStatement(Connection con, String proc_str)
{
 CallableStatement cstmt = null;
 try {
   cstmt = con.prepareCall(proc_str);
 } catch(Exception e) {
	System.out.println(e.toString());
}
 return cstmt;
 }
/**
 * Returns false when the commit fails.
 */
public boolean dbCommit(Connection con) {
 try {con.commit();} catch(Exception e) {System.out.println(e); return false;}
 return true;
  }
}
