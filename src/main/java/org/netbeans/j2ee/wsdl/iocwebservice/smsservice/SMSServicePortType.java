/*
 * Service endpoint interface for the SMS service's three operations, each sending one request bean
 * and returning one response bean. JAX-WS builds the proxy from these annotations, so the SOAP
 * actions, part names and element names here must match the service description. With BARE
 * parameter style, the request bean itself is the SOAP body element and is not wrapped in an
 * operation element.
 */
package org.netbeans.j2ee.wsdl.iocwebservice.smsservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "SMSServicePortType", targetNamespace = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SMSServicePortType 
{

    /**
     * Sends the single message described by one SendSMSRequest; the service's answer comes back in
     * the Return string of the response.
     */
    @WebMethod(action = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService/sendSMSRequest")
    @WebResult(name = "sendSMSResponse", targetNamespace = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", partName = "sendSMSResponse")
    public SendSMSResponse sendSMS(@WebParam(partName = "sendSMSRequest", name = "sendSMSRequest", targetNamespace = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService")SendSMSRequest sendSMSRequest);

    /**
     * Like sendSMS, but the request carries a list of Msg_Variables in place of the message text.
     */
    @WebMethod(action = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService/sendVSMSRequest")
    @WebResult(name = "sendVSMSResponse", targetNamespace = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", partName = "sendVSMSResponse")
    public SendVSMSResponse sendVSMS(@WebParam(partName = "sendVSMSRequest", name = "sendVSMSRequest", targetNamespace = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService")SendVSMSRequest sendVSMSRequest);

    /**
     * Takes lists of numbers and texts in a single request; see SendMSMSRequest.
     */
    @WebMethod(action = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService/sendMSMSRequest")
    @WebResult(name = "sendMSMSResponse", targetNamespace = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", partName = "sendMSMSResponse")
    public SendMSMSResponse sendMSMS(@WebParam(partName = "sendMSMSRequest", name = "sendMSMSRequest", targetNamespace = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService")SendMSMSRequest sendMSMSRequest);

}
