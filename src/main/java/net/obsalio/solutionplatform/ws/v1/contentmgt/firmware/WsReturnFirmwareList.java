/*
 * Firmware result list: binds Firmware items plus a Long total count, held by WsReturnValueList,
 * as a JAXB root.
 */
package net.obsalio.solutionplatform.ws.v1.contentmgt.firmware;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnFirmwareList extends WsReturnValueList<Firmware> {
    public WsReturnFirmwareList() {
    }

    /**
     * No validation here; both arguments go straight to the superclass.
     */
    public WsReturnFirmwareList(List<Firmware> resourceList_p, Long totalCount_p) {
        super(resourceList_p, totalCount_p);
    }
}
