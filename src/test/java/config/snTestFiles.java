package config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

/**
 * Writes the files a test's snConfigVars reads: the config file, which snConfigFile is pointed at,
 * and XML connection properties files.
 */
class snTestFiles {

  static void config(File dir, String... lines) throws Exception {
    File f = new File(dir, "snConfig.ini");
    Files.write(f.toPath(), Arrays.asList(lines));
    System.setProperty("snConfigFile", f.getPath());
  }

  static String connectionXml(File dir, String name, String... keyValues) throws Exception {
    Properties p = new Properties();
    for (int i = 0; i < keyValues.length; i += 2) {
      p.setProperty(keyValues[i], keyValues[i + 1]);
    }
    File f = new File(dir, name);
    try (OutputStream out = new FileOutputStream(f)) {
      p.storeToXML(out, null);
    }
    return f.getPath();
  }
}
