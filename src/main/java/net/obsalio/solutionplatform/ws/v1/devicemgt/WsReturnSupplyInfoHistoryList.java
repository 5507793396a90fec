/*
 * Pairs SupplyInfoHistory records with a total count in a JAXB root element built on
 * WsReturnValueList.
 */
package net.obsalio.solutionplatform.ws.v1.devicemgt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnSupplyInfoHistoryList extends WsReturnValueList<SupplyInfoHistory> {
    public WsReturnSupplyInfoHistoryList() {
    }

    /**
     * Passes the list and the count straight to the superclass.
     */
    public WsReturnSupplyInfoHistoryList(List<SupplyInfoHistory> resourceList_p, Long totalCount_p) {
        super(resourceList_p, totalCount_p);
    }
}
