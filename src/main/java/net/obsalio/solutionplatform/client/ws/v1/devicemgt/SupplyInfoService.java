/*
 * Client for supply info resources. get fetches one entry by id with a GET, and getList fetches a
 * page of entries by POSTing the request parameters as JSON. Both use the base resource built in
 * the constructor and add the optional content filter before the call.
 */
package net.obsalio.solutionplatform.client.ws.v1.devicemgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.WebResource.Builder;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.devicemgt.SupplyInfo;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnSupplyInfoList;

public class SupplyInfoService extends AbstractResourceService<SupplyInfo> {

	public SupplyInfoService(XoaWsClientApi xoaWsClientApi_p) {
		super(xoaWsClientApi_p);
		// The base resource is the server url followed by SupplyInfo.RESOURCE_URL. get and getList
		// derive every request from it.
		this.webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() + SupplyInfo.RESOURCE_URL);
	}

	@Override
	public SupplyInfo get(String id_p, String contentFilter_p) {
		SupplyInfo resource = null;
		// path returns a new resource with the id appended, so the shared base resource is left
		// untouched.
		WebResource tmpWebResource = this.webResource.path(id_p);
		tmpWebResource = this.addContentFilter(tmpWebResource, contentFilter_p);
		try {
			Builder webResourceBuilder = tmpWebResource
			.accept(MediaType.APPLICATION_JSON_TYPE)
			.type(MediaType.APPLICATION_JSON_TYPE);
			resource = webResourceBuilder.get(SupplyInfo.class);
		} catch (UniformInterfaceException uie) {
			// An error status lands here. If the handler returns normally, resource is still null
			// and null is returned.
			handleUniformResourceException(uie);
		}
		return resource;
	}

	@Override
	public WsReturnValueList<SupplyInfo> getList(WsRequestParam param_p, String contentFilter_p) {
		if (param_p == null) {
			param_p = createEmptyWsRequestParam();
		}
		WsReturnSupplyInfoList wsResourceList = null;
		try {
			WebResource tmpWebResource = this.addContentFilter(this.webResource, contentFilter_p);
			// The POST carries the parameters as its JSON body, with X-HTTP-Method-Override asking
			// the server to treat it as a GET.
			Builder webResourceBuilder = tmpWebResource
					.type(MediaType.APPLICATION_JSON_TYPE)
					.accept(MediaType.APPLICATION_JSON_TYPE)
					.header("X-HTTP-Method-Override", "GET");
			wsResourceList = webResourceBuilder.post(WsReturnSupplyInfoList.class, param_p);
		} catch (UniformInterfaceException uie) {
			handleUniformResourceException(uie);
		}
		return wsResourceList;
	}
}
