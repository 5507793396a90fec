package net.obsalio.solutionplatform.ws.v1;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * A page of resources returned by a list request, with the total count of the resources that
 * match the request. The WsReturnXxxList subclasses name the resource type.
 * 
 * @param <R>
 *            Type of resource
 */
public class WsReturnValueList<R> {

	/** the resources of this page */
	@XmlElement
	private List<R> resourceList;

	/** the total count of matching resources */
	@XmlElement
	private Long totalCount;

	/**
	 * No-arg constructor for deserializing responses.
	 */
	public WsReturnValueList() {
	}

	public WsReturnValueList(List<R> resourceList_p, Long totalCount_p) {
		this.resourceList = resourceList_p;
		this.totalCount = totalCount_p;
	}

	public List<R> getResourceList() {
		return resourceList;
	}

	/**
	 * Counts every match, so it can exceed getResourceList().size() when the page size is limited.
	 */
	public Long getTotalCount() {
		return totalCount;
	}

	@Override
	public String toString() {
		return "WsReturnValueList [totalCount=" + totalCount + ", resourceList=" + resourceList + "]";
	}
}
