/*
 * Registry that JAXB consults to build the SMS service's request and response beans and to wrap
 * them as named XML root elements. The no-argument create methods return empty beans for callers
 * to fill. The one-argument overloads pair a filled bean with one of the six qualified names
 * below, so a marshaller can write it as a top-level element. Each element name is the bean's
 * class name with a lower-case first letter, placed in the shared service namespace.
 */
package org.netbeans.j2ee.wsdl.iocwebservice.smsservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory 
{

    private final static QName _SendVSMSRequest_QNAME = new QName("http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", "sendVSMSRequest");
    private final static QName _SendMSMSRequest_QNAME = new QName("http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", "sendMSMSRequest");
    private final static QName _SendSMSRequest_QNAME = new QName("http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", "sendSMSRequest");
    private final static QName _SendSMSResponse_QNAME = new QName("http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", "sendSMSResponse");
    private final static QName _SendVSMSResponse_QNAME = new QName("http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", "sendVSMSResponse");
    private final static QName _SendMSMSResponse_QNAME = new QName("http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", "sendMSMSResponse");

    
    /**
     * Returns a fresh bean with every field null; nothing is cached or shared between calls.
     */
    public SendSMSRequest createSendSMSRequest() 
    {
        return new SendSMSRequest();
    }

    
    public SendSMSResponse createSendSMSResponse() 
    {
        return new SendSMSResponse();
    }

    
    public SendMSMSResponse createSendMSMSResponse() 
    {
        return new SendMSMSResponse();
    }

    
    public SendMSMSRequest createSendMSMSRequest() 
    {
        return new SendMSMSRequest();
    }

    
    public SendVSMSRequest createSendVSMSRequest() 
    {
        return new SendVSMSRequest();
    }

    
    public SendVSMSResponse createSendVSMSResponse() 
    {
        return new SendVSMSResponse();
    }

    
    @XmlElementDecl(namespace = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", name = "sendVSMSRequest")
    public JAXBElement<SendVSMSRequest> createSendVSMSRequest(SendVSMSRequest value) 
    {
        // A null scope makes this a global element, which matches the declaration above because it
        // names no enclosing class.
        return new JAXBElement<SendVSMSRequest>(_SendVSMSRequest_QNAME, SendVSMSRequest.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", name = "sendMSMSRequest")
    public JAXBElement<SendMSMSRequest> createSendMSMSRequest(SendMSMSRequest value) 
    {
        return new JAXBElement<SendMSMSRequest>(_SendMSMSRequest_QNAME, SendMSMSRequest.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", name = "sendSMSRequest")
    public JAXBElement<SendSMSRequest> createSendSMSRequest(SendSMSRequest value) 
    {
        // Useful when marshalling a SendSMSRequest on its own; the port interface's sendSMS takes
        // the bean itself.
        return new JAXBElement<SendSMSRequest>(_SendSMSRequest_QNAME, SendSMSRequest.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", name = "sendSMSResponse")
    public JAXBElement<SendSMSResponse> createSendSMSResponse(SendSMSResponse value) 
    {
        // The three response wrappers work the same way; the response classes differ only in their
        // type and element name.
        return new JAXBElement<SendSMSResponse>(_SendSMSResponse_QNAME, SendSMSResponse.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", name = "sendVSMSResponse")
    public JAXBElement<SendVSMSResponse> createSendVSMSResponse(SendVSMSResponse value) 
    {
        return new JAXBElement<SendVSMSResponse>(_SendVSMSResponse_QNAME, SendVSMSResponse.class, null, value);
    }

    
    @XmlElementDecl(namespace = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", name = "sendMSMSResponse")
    public JAXBElement<SendMSMSResponse> createSendMSMSResponse(SendMSMSResponse value) 
    {
        return new JAXBElement<SendMSMSResponse>(_SendMSMSResponse_QNAME, SendMSMSResponse.class, null, value);
    }

}
