/*
 * Typed JAXB root carrying ServiceProvider resources and their total count, stored by
 * WsReturnValueList.
 */
package net.obsalio.solutionplatform.ws.v1.serviceprovidermgt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnServiceProviderList extends WsReturnValueList<ServiceProvider> {
    /**
     * Required by JAXB, which creates root elements with a no-arg constructor.
     */
    public WsReturnServiceProviderList() {
    }

    public WsReturnServiceProviderList(List<ServiceProvider> resourceList_p, Long totalCount_p) {
        super(resourceList_p, totalCount_p);
    }
}
