/*
 * Typed WsReturnValueList of JobLogHistory entries, marked as a JAXB root element so it can be
 * marshalled at top level.
 */
package net.obsalio.solutionplatform.ws.v1.devicemgt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnJobLogHistoryList extends WsReturnValueList<JobLogHistory> {
    public WsReturnJobLogHistoryList() {
    }

    /**
     * The count is passed beside the list and is not checked against its size here.
     */
    public WsReturnJobLogHistoryList(List<JobLogHistory> resourceList_p, Long totalCount_p) {
        super(resourceList_p, totalCount_p);
    }
}
