/*
 * Typed JAXB root for Job results, with the list and total count kept by WsReturnValueList.
 */
package net.obsalio.solutionplatform.ws.v1.jobmgtsvc;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnJobList extends WsReturnValueList<Job> {
    public WsReturnJobList() {
    }

    /**
     * Passes both arguments on unchanged.
     */
    public WsReturnJobList(List<Job> resourceList_p, Long totalCount_p) {
        super(resourceList_p, totalCount_p);
    }
}
