/*
 * JAXB root element listing ServiceConnectionSetting resources together with a total count kept by
 * WsReturnValueList.
 */
package net.obsalio.solutionplatform.ws.v1.servicemgt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnServiceConnectionSettingList extends WsReturnValueList<ServiceConnectionSetting> {
    public WsReturnServiceConnectionSettingList() {
    }

    /**
     * Forwards the list and count to the superclass without checks.
     */
    public WsReturnServiceConnectionSettingList(List<ServiceConnectionSetting> resourceList_p, Long totalCount_p) {
        super(resourceList_p, totalCount_p);
    }
}
