/*
 * JAXB bean for the sendSMSResponse element, holding the single Return string that the service
 * sends back.
 */
package org.netbeans.j2ee.wsdl.iocwebservice.smsservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sendSMSResponse", propOrder = {
    "_return"
})
public class SendSMSResponse 
{

    // Named _return because return is a Java keyword.
    @XmlElement(name = "Return", required = true)
    protected String _return;

    public String getReturn() 
    {
        return _return;
    }

    public void setReturn(String value) 
    {
        this._return = value;
    }

}
