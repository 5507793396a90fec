package net.obsalio.solutionplatform.ws.v1;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Parameters of a list request, sent as the body of a POST with X-HTTP-Method-Override GET:
 * the index of the first resource, the page size (-1 means no limit), the ordering and the
 * criteria that the resources must match.
 */
@XmlRootElement
public class WsRequestParam {

	@XmlElement
	private Long startIndex;

	@XmlElement
	private Long maxResultSetSize;

	@XmlElement
	private List<Order> orderList;

	@XmlElement
	private List<Criterion> criterionList;

	/**
	 * No-arg constructor for XML and JSON binding.
	 */
	public WsRequestParam() {
	}

	/**
	 * The lists are stored as given, not copied, so later changes by the caller show up in the
	 * request.
	 */
	public WsRequestParam(Long startIndex_p, Long maxResultSetSize_p, List<Order> orderList_p,
			List<Criterion> criterionList_p) {
		this.startIndex = startIndex_p;
		this.maxResultSetSize = maxResultSetSize_p;
		this.orderList = orderList_p;
		this.criterionList = criterionList_p;
	}

	public Long getStartIndex() {
		return startIndex;
	}

	public Long getMaxResultSetSize() {
		return maxResultSetSize;
	}

	public List<Order> getOrderList() {
		return orderList;
	}

	/**
	 * Returns the stored list itself; changes to it alter this request.
	 */
	public List<Criterion> getCriterionList() {
		return criterionList;
	}

	@Override
	public String toString() {
		return "WsRequestParam [startIndex=" + startIndex + ", maxResultSetSize=" + maxResultSetSize
				+ ", orderList=" + orderList + ", criterionList=" + criterionList + "]";
	}
}
