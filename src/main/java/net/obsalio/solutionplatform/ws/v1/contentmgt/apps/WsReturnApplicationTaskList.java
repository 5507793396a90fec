/*
 * Result body for a query over ApplicationTask resources; the list and the total count live in
 * WsReturnValueList.
 */
package net.obsalio.solutionplatform.ws.v1.contentmgt.apps;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnApplicationTaskList extends WsReturnValueList<ApplicationTask> {
    /**
     * No-arg constructor that JAXB needs to unmarshal this root element.
     */
    public WsReturnApplicationTaskList() {
    }

    public WsReturnApplicationTaskList(List<ApplicationTask> resourceList_p, Long totalCount_p) {
        super(resourceList_p, totalCount_p);
    }
}
