package config;

/**
 * Tells snConfigVars which config file to read and the application's name. The system property
 * snConfigFile points at the file; unset, the predefined location is kept. The system property
 * snApplicationName names the application; unset, the name snConfigVars holds is kept.
 */
public class snConfigFile {

  public String getConfigFileName() {
    return System.getProperty("snConfigFile", "c:/snConfig/snConfig.ini");
  }

  public String getApplicationName() {
    return System.getProperty("snApplicationName", snConfigVars.applicationName);
  }
}
