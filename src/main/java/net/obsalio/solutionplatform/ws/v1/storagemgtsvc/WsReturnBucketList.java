/*
 * Binds WsReturnValueList to Bucket, so a list of buckets plus its total count has a concrete,
 * non-generic class that JAXB can use as a root element.
 */
package net.obsalio.solutionplatform.ws.v1.storagemgtsvc;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnBucketList extends WsReturnValueList<Bucket> {

	public WsReturnBucketList() {
	}

	public WsReturnBucketList(final List<Bucket> resourceList_p, final Long totalCount_p) {
		super(resourceList_p, totalCount_p);
	}

}
