/*
 * JAXB bean for the sendMSMSRequest body element. It carries repeated Mobile_No and Msg_Text
 * elements, plus single-valued message settings and credentials. Field access means JAXB reads and
 * writes the fields directly, and propOrder fixes the element order on the wire. The two lists
 * have no setters, so callers fill them through the live lists that their getters return.
 */
package org.netbeans.j2ee.wsdl.iocwebservice.smsservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sendMSMSRequest", propOrder = {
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
public class SendMSMSRequest 
{

    // Nillable lets a list entry be null and still be written as a nil element, which keeps
    // positions in the repeated sequence.
    @XmlElement(name = "Mobile_No", required = true, nillable = true)
    protected List<String> mobileNo;
    // The message settings are plain strings; the bean checks none of them before marshalling.
    @XmlElement(name = "Msg_Type", required = true)
    protected String msgType;
    @XmlElement(name = "Msg_Flash", required = true)
    protected String msgFlash;
    @XmlElement(name = "Msg_Text", required = true, nillable = true)
    protected List<String> msgText;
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

    public List<String> getMobileNo() 
    {
        // The list is created on first access, so callers can add numbers straight to the result,
        // for example getMobileNo().add(number). Two calls return the same list.
        if (mobileNo == null) 
        {
            mobileNo = new ArrayList<String>();
        }
        return this.mobileNo;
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

    public List<String> getMsgText() 
    {
        // Created lazily in the same way as getMobileNo. Nothing here ties the number of texts to
        // the number of mobile numbers.
        if (msgText == null) 
        {
            msgText = new ArrayList<String>();
        }
        return this.msgText;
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
