/**
 * Sets the XML namespace that JAXB uses for this package's model types.
 */
@XmlSchema(namespace = "http://www.platform.example/scp/v1/model")
package net.obsalio.solutionplatform.ws.v1.notificationmgt;

import javax.xml.bind.annotation.XmlSchema;
