/*
 * Stand-in for the remote SMS web service, which cannot be had here. It publishes the service's
 * port on this machine and, in place of delivering each message, prints its number and text.
 */
package smsservice;

import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import config.snConfigVars;

import org.netbeans.j2ee.wsdl.iocwebservice.smsservice.SMSServicePortType;
import org.netbeans.j2ee.wsdl.iocwebservice.smsservice.SendMSMSRequest;
import org.netbeans.j2ee.wsdl.iocwebservice.smsservice.SendMSMSResponse;
import org.netbeans.j2ee.wsdl.iocwebservice.smsservice.SendSMSRequest;
import org.netbeans.j2ee.wsdl.iocwebservice.smsservice.SendSMSResponse;
import org.netbeans.j2ee.wsdl.iocwebservice.smsservice.SendVSMSRequest;
import org.netbeans.j2ee.wsdl.iocwebservice.smsservice.SendVSMSResponse;

/**
 * Each send operation prints through deliver and returns a summary naming the message count and
 * the numbers. sendMSMS pairs numbers with texts by index and prints an empty text where texts run
 * short. main publishes at snConfigVars' address and port, then blocks forever.
 */
@WebService(endpointInterface = "org.netbeans.j2ee.wsdl.iocwebservice.smsservice.SMSServicePortType",
            serviceName = "SMSAsService", portName = "SMSServicePort",
            targetNamespace = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService")
public class SMSAsServiceStandIn implements SMSServicePortType
{

    private static void deliver(String mobileNo, String text)
    {
        System.out.println("SMS to " + mobileNo + ": " + text);
    }

    public SendSMSResponse sendSMS(SendSMSRequest request)
    {
        deliver(request.getMobileNo(), request.getMsgText());
        SendSMSResponse response = new SendSMSResponse();
        response.setReturn("1 message sent to " + request.getMobileNo());
        return response;
    }

    public SendVSMSResponse sendVSMS(SendVSMSRequest request)
    {
        List<String> variables = request.getMsgVariables();
        deliver(request.getMobileNo(), String.join(" ", variables));
        SendVSMSResponse response = new SendVSMSResponse();
        response.setReturn("1 message of " + variables.size() + " variables sent to " + request.getMobileNo());
        return response;
    }

    public SendMSMSResponse sendMSMS(SendMSMSRequest request)
    {
        List<String> numbers = request.getMobileNo();
        List<String> texts = request.getMsgText();
        for (int i = 0; i < numbers.size(); i++)
        {
            deliver(numbers.get(i), i < texts.size() ? texts.get(i) : "");
        }
        SendMSMSResponse response = new SendMSMSResponse();
        response.setReturn(numbers.size() + " messages sent to " + String.join(",", numbers));
        return response;
    }

    public static void main(String[] args) throws InterruptedException
    {
        String address = "http://" + snConfigVars.ipAddr + ":" + snConfigVars.ipPort + "/IOCWebService/SMSAsService";
        Endpoint.publish(address, new SMSAsServiceStandIn());
        System.out.println("SMS service stand-in at " + address + "?wsdl");
        Thread.currentThread().join();
    }
}
