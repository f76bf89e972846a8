/**
 * Sets the XML namespace that JAXB uses for this package's schema types and global elements.
 */
@XmlSchema(namespace = "http://j2ee.netbeans.org/wsdl/IOCWebService/SMSService")
package org.netbeans.j2ee.wsdl.iocwebservice.smsservice;

import javax.xml.bind.annotation.XmlSchema;
