package org.netbeans.j2ee.wsdl.iocwebservice.smsservice;

import static org.junit.Assert.*;

import java.net.ServerSocket;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import smsservice.SMSAsServiceStandIn;

public class SMSAsServiceTest {

  private static Endpoint service;
  private static SMSServicePortType port;

  @BeforeClass
  public static void publish() throws Exception {
    int free;
    // Binding port 0 lets the system choose a free port. The socket is closed again before
    // publishing, so that the endpoint can bind the same port.
    try (ServerSocket socket = new ServerSocket(0)) {
      free = socket.getLocalPort();
    }
    String address = "http://localhost:" + free + "/IOCWebService/SMSAsService";
    service = Endpoint.publish(address, new SMSAsServiceStandIn());
    port = new SMSAsService(new URL(address + "?wsdl"),
        new QName("http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService", "SMSAsService")).getSMSServicePort();
  }

  @AfterClass
  public static void stop() {
    service.stop();
  }

  @Test
  public void sendsOneMessageVariablesAndSeveralNumbers() {
    ObjectFactory factory = new ObjectFactory();
    SendSMSRequest sms = factory.createSendSMSRequest();
    sms.setMobileNo("9800000001");
    sms.setMsgText("Meeting at ten");
    assertEquals("1 message sent to 9800000001", port.sendSMS(sms).getReturn());

    SendVSMSRequest vsms = factory.createSendVSMSRequest();
    vsms.setMobileNo("9800000002");
    vsms.getMsgVariables().add("Order 42");
    vsms.getMsgVariables().add("shipped");
    vsms.setMsgNoVar("2");
    assertEquals("1 message of 2 variables sent to 9800000002", port.sendVSMS(vsms).getReturn());

    SendMSMSRequest msms = factory.createSendMSMSRequest();
    msms.getMobileNo().add("9800000003");
    msms.getMobileNo().add("9800000004");
    msms.getMsgText().add("Hello one");
    msms.getMsgText().add("Hello two");
    // The numbers are joined with a comma in the reply, and each number gets the text at the same
    // index.
    assertEquals("2 messages sent to 9800000003,9800000004", port.sendMSMS(msms).getReturn());
  }
}
