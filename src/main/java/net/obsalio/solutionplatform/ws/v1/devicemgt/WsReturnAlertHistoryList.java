/*
 * Wraps a list of AlertHistory items and a total count in a concrete class JAXB can bind as a root
 * element. Both values go straight to WsReturnValueList.
 */
package net.obsalio.solutionplatform.ws.v1.devicemgt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnAlertHistoryList extends WsReturnValueList<AlertHistory> {
	public WsReturnAlertHistoryList() {}
	public WsReturnAlertHistoryList(List<AlertHistory> resourceList_p, Long totalCount_p) {
		super(resourceList_p, totalCount_p);
	}
}
