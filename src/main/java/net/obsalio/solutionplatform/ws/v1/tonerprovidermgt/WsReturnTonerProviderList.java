/*
 * TonerProvider query results bound as a JAXB root element, delegating the list and total count to
 * WsReturnValueList.
 */
package net.obsalio.solutionplatform.ws.v1.tonerprovidermgt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnTonerProviderList extends WsReturnValueList<TonerProvider> {
    public WsReturnTonerProviderList() {
    }

    /**
     * Passes both values straight to the superclass.
     */
    public WsReturnTonerProviderList(List<TonerProvider> resourceList_p, Long totalCount_p) {
        super(resourceList_p, totalCount_p);
    }
}
