/*
 * ServiceInfo results as a JAXB root element; WsReturnValueList stores the items and total count.
 */
package net.obsalio.solutionplatform.ws.v1.servicemgt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnServiceInfoList extends WsReturnValueList<ServiceInfo> {
    /**
     * No-arg constructor required by JAXB.
     */
    public WsReturnServiceInfoList() {
    }

    public WsReturnServiceInfoList(List<ServiceInfo> resourceList_p, Long totalCount_p) {
        super(resourceList_p, totalCount_p);
    }
}
