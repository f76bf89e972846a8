/*
 * JAXB bean for the sendVSMSRequest body element: one recipient number, the message settings and
 * credentials, and, in place of a message text, a repeated Msg_Variables element with a separate
 * Msg_No_Var value. JAXB reads and writes the fields directly, in propOrder sequence. Only the
 * variable list lacks a setter; callers fill it through the live list returned by getMsgVariables.
 */
package org.netbeans.j2ee.wsdl.iocwebservice.smsservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sendVSMSRequest", propOrder = {
    "mobileNo",
    "msgType",
    "msgFlash",
    "msgVariables",
    "msgNoVar",
    "msgValidity",
    "deptId",
    "sender",
    "uid",
    "pass"
})
public class SendVSMSRequest 
{

    @XmlElement(name = "Mobile_No", required = true)
    protected String mobileNo;
    @XmlElement(name = "Msg_Type", required = true)
    protected String msgType;
    @XmlElement(name = "Msg_Flash", required = true)
    protected String msgFlash;
    // Each list entry becomes one Msg_Variables element, in list order. A null entry is written as
    // a nil element rather than dropped, so positions stay intact.
    @XmlElement(name = "Msg_Variables", required = true, nillable = true)
    protected List<String> msgVariables;
    // Sent as a plain string; nothing here compares it with the size of msgVariables.
    @XmlElement(name = "Msg_No_Var", required = true)
    protected String msgNoVar;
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

    
    // Mobile_No is a single string here, unlike the list in SendMSMSRequest.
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

    
    public List<String> getMsgVariables() 
    {
        // The list is created lazily, so getMsgVariables().add(value) works on a new bean. For
        // example, adding two values gives two Msg_Variables elements in that order.
        if (msgVariables == null) 
        {
            msgVariables = new ArrayList<String>();
        }
        return this.msgVariables;
    }

    
    public String getMsgNoVar() 
    {
        return msgNoVar;
    }

    
    public void setMsgNoVar(String value) 
    {
        this.msgNoVar = value;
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
