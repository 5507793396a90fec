/**
 * Sets the default XML namespace for the JAXB-annotated types in this package.
 */
@XmlSchema(namespace = "http://www.platform.example/scp/v1/model")
package net.obsalio.solutionplatform.ws.v1.storagemgtsvc;

import javax.xml.bind.annotation.XmlSchema;
