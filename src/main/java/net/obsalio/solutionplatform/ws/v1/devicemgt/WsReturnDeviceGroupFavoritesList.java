/*
 * Wraps a list of DeviceGroupFavorites items and a total count in a concrete class JAXB can bind
 * as a root element. Both values go straight to WsReturnValueList.
 */
package net.obsalio.solutionplatform.ws.v1.devicemgt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnDeviceGroupFavoritesList extends WsReturnValueList<DeviceGroupFavorites> {
	public WsReturnDeviceGroupFavoritesList() {}
	public WsReturnDeviceGroupFavoritesList(List<DeviceGroupFavorites> resourceList_p, Long totalCount_p) {
		super(resourceList_p, totalCount_p);
	}
}
