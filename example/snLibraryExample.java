/*
 * The library's one short example, used as a web application uses it. Run it from the project
 * root with -DsnConfigFile=example/snConfig.ini, while the SMS service stand-in runs (README).
 */
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.xml.namespace.QName;

import config.snConfigVars;
import info.snInfo;

import org.netbeans.j2ee.wsdl.iocwebservice.smsservice.ObjectFactory;
import org.netbeans.j2ee.wsdl.iocwebservice.smsservice.SMSAsService;
import org.netbeans.j2ee.wsdl.iocwebservice.smsservice.SMSServicePortType;
import org.netbeans.j2ee.wsdl.iocwebservice.smsservice.SendSMSRequest;

public class snLibraryExample
{
    /**
     * Prints the name the server reports for the connection's current database, then passes the
     * connection to snConfigVars.closeDBConnection instead of closing it directly.
     */
    private static void printDatabaseOf(String name, Connection con) throws Exception
    {
        ResultSet rs = con.createStatement().executeQuery("SELECT DATABASE()");
        // next() must move onto the single row that SELECT DATABASE() returns before getString can
        // read column 1.
        rs.next();
        System.out.println(name + " connection reaches database " + rs.getString(1));
        snConfigVars.closeDBConnection(con);
    }

    public static void main(String[] args) throws Exception
    {
        System.out.println(new snInfo().getCurrentVersion());

        snConfigVars cfg = new snConfigVars();
        printDatabaseOf("Primary", cfg.getDBConnection());
        // Id 2 selects the extra database listed in the config file under a connection properties
        // file key ending in -2.
        printDatabaseOf("Extra database 2", cfg.getDBMultiConnection(2));

        URL wsdl = new URL("http://" + snConfigVars.ipAddr + ":" + snConfigVars.ipPort + "/IOCWebService/SMSAsService?wsdl");
        SMSServicePortType sms = new SMSAsService(wsdl,
            new QName("http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", "SMSAsService")).getSMSServicePort();
        SendSMSRequest request = new ObjectFactory().createSendSMSRequest();
        request.setMobileNo("9800000001");
        request.setMsgText("Your report is ready");
        System.out.println("SMS service: " + sms.sendSMS(request).getReturn());
    }
}
