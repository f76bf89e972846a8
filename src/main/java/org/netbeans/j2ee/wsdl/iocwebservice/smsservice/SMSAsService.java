/*
 * Client-side JAX-WS service that locates the SMS web service description and hands out a typed
 * proxy for its single port. Both constructors pass a service name to Service; the no-argument one
 * uses the description URL that is fixed when the class loads. Callers then call getSMSServicePort
 * and invoke SMSServicePortType methods on the result.
 */
package org.netbeans.j2ee.wsdl.iocwebservice.smsservice;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "SMSAsService", targetNamespace = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", wsdlLocation = "http://10.146.64.158:8084/IOCWebService/SMSAsService?wsdl")
public class SMSAsService extends Service
{

    private final static URL SMSASSERVICE_WSDL_LOCATION;
    /**
     * Assigning through the local url lets the final field be set exactly once, even when the URL
     * is malformed. In that case the stack trace is printed and the field stays null.
     */
    static 
    {
        URL url = null;
        try 
        {
            url = new URL("http://10.146.64.158:8084/IOCWebService/SMSAsService?wsdl");
        } 
        catch (MalformedURLException e) 
        {
            e.printStackTrace();
        }
        SMSASSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Use this constructor to point at a description location or service name other than the
     * built-in ones.
     */
    public SMSAsService(URL wsdlLocation, QName serviceName) 
    {
        super(wsdlLocation, serviceName);
    }

    public SMSAsService() 
    {
        super(SMSASSERVICE_WSDL_LOCATION, new QName("http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", "SMSAsService"));
    }

    @WebEndpoint(name = "SMSServicePort")
    public SMSServicePortType getSMSServicePort() 
    {
        // The port QName and the interface class together select the endpoint. The returned object
        // is a proxy whose method calls become SOAP requests.
        return super.getPort(new QName("http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", "SMSServicePort"), SMSServicePortType.class);
    }

}
