/*
 * Wraps a list of DeviceProductFamilyCapabilities and a total count in a JAXB root element, with
 * WsReturnValueList holding both.
 */
package net.obsalio.solutionplatform.ws.v1.devicemgt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

/**
 * Return list of the device capabilities (supportedXOAFeatures) by product family.
 */

@XmlRootElement
public class WsReturnDeviceProductFamilyCapabilitiesList extends WsReturnValueList<DeviceProductFamilyCapabilities> {
    /**
     * JAXB needs this no-argument constructor to create the object when unmarshalling.
     */
    public WsReturnDeviceProductFamilyCapabilitiesList() {
    }

    public WsReturnDeviceProductFamilyCapabilitiesList(List<DeviceProductFamilyCapabilities> resourceList_p, Long totalCount_p) {
        super(resourceList_p, totalCount_p);
    }
}
