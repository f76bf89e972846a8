/*
 * JAXB bean for the sendSMSRequest body element: one recipient number, one message text, the
 * message settings and the Uid and Pass credentials, all as single strings. JAXB accesses the
 * fields directly and writes them in propOrder sequence, so reordering that list changes the XML.
 * Every element is marked required, yet the setters accept null and nothing is checked before a
 * call.
 */
package org.netbeans.j2ee.wsdl.iocwebservice.smsservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sendSMSRequest", propOrder = {
    "mobileNo",
    "msgType",
    "msgFlash",
    "msgText",
    "msgValidity",
    "deptId",
    "sender",
    "uid",
    "pass"
})
public class SendSMSRequest 
{

    // Unlike the multi-message request, Mobile_No here is one string rather than a list, and it is
    // not nillable.
    @XmlElement(name = "Mobile_No", required = true)
    protected String mobileNo;
    @XmlElement(name = "Msg_Type", required = true)
    protected String msgType;
    @XmlElement(name = "Msg_Flash", required = true)
    protected String msgFlash;
    // Msg_Text carries the whole message text; SendVSMSRequest replaces it with a list of
    // variables.
    @XmlElement(name = "Msg_Text", required = true)
    protected String msgText;
    @XmlElement(name = "Msg_Validity", required = true)
    protected String msgValidity;
    @XmlElement(name = "Dept_Id", required = true)
    protected String deptId;
    @XmlElement(name = "Sender", required = true)
    protected String sender;
    @XmlElement(name = "Uid", required = true)
    protected String uid;
    @XmlElement(name = "Pass", required = true)
    protected String pass;

    
    public String getMobileNo() 
    {
        return mobileNo;
    }

    
    // Setters store the value exactly as given, including null or empty strings.
    public void setMobileNo(String value) 
    {
        this.mobileNo = value;
    }

    
    public String getMsgType() 
    {
        return msgType;
    }

    
    public void setMsgType(String value) 
    {
        this.msgType = value;
    }

    
    public String getMsgFlash() 
    {
        return msgFlash;
    }

    
    public void setMsgFlash(String value) 
    {
        this.msgFlash = value;
    }

    
    public String getMsgText() 
    {
        return msgText;
    }

    
    public void setMsgText(String value) 
    {
        this.msgText = value;
    }

    
    public String getMsgValidity() 
    {
        return msgValidity;
    }

    
    public void setMsgValidity(String value) 
    {
        this.msgValidity = value;
    }

    
    public String getDeptId() 
    {
        return deptId;
    }

    
    public void setDeptId(String value) 
    {
        this.deptId = value;
    }

    
    public String getSender() 
    {
        return sender;
    }

    
    public void setSender(String value) 
    {
        this.sender = value;
    }

    
    public String getUid() 
    {
        return uid;
    }

    
    public void setUid(String value) 
    {
        this.uid = value;
    }

    
    public String getPass() 
    {
        return pass;
    }

    
    public void setPass(String value) 
    {
        this.pass = value;
    }

}
