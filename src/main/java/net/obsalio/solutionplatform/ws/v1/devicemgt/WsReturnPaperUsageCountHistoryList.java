/*
 * Pairs a list of PaperUsageCountHistory records with a total count in a JAXB root element built
 * on WsReturnValueList.
 */
package net.obsalio.solutionplatform.ws.v1.devicemgt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnPaperUsageCountHistoryList extends WsReturnValueList<PaperUsageCountHistory> {
    public WsReturnPaperUsageCountHistoryList() {
    }

    /**
     * Both arguments go unchanged to the superclass constructor.
     */
    public WsReturnPaperUsageCountHistoryList(List<PaperUsageCountHistory> resourceList_p, Long totalCount_p) {
        super(resourceList_p, totalCount_p);
    }
}
