/*
 * Wraps DeviceGroup resources and a total count for XML binding, delegating storage to
 * WsReturnValueList.
 */
package net.obsalio.solutionplatform.ws.v1.devicemgt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnDeviceGroupList extends WsReturnValueList<DeviceGroup> {
    public WsReturnDeviceGroupList() {
    }

    /**
     * Both values are handed to the superclass constructor as given.
     */
    public WsReturnDeviceGroupList(List<DeviceGroup> resourceList_p, Long totalCount_p) {
        super(resourceList_p, totalCount_p);
    }
}
