/*
 * Client for alert resources. get reads a single alert by id with a GET, and getList reads a page
 * of alerts by POSTing the request parameters as JSON. Both derive their request from the base
 * resource set in the constructor and apply the content filter.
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
import net.obsalio.solutionplatform.ws.v1.devicemgt.Alert;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnAlertList;

public class AlertService extends AbstractResourceService<Alert> {

	public AlertService(XoaWsClientApi xoaWsClientApi_p) {
		super(xoaWsClientApi_p);
		// The base resource is the server url plus Alert.RESOURCE_URL. get and getList both start
		// from it.
		this.webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() + Alert.RESOURCE_URL);
	}

	@Override
	public Alert get(String id_p, String contentFilter_p) {
		Alert resource = null;
		// path gives back a new resource with the id appended, so the base resource stays intact
		// for later calls.
		WebResource tmpWebResource = this.webResource.path(id_p);
		tmpWebResource = this.addContentFilter(tmpWebResource, contentFilter_p);
		try {
			Builder webResourceBuilder = tmpWebResource
			.accept(MediaType.APPLICATION_JSON_TYPE)
			.type(MediaType.APPLICATION_JSON_TYPE);
			resource = webResourceBuilder.get(Alert.class);
		} catch (UniformInterfaceException uie) {
			// If the handler returns without throwing, null is returned.
			handleUniformResourceException(uie);
		}
		return resource;
	}

	@Override
	public WsReturnValueList<Alert> getList(WsRequestParam param_p, String contentFilter_p) {
		if (param_p == null) {
			param_p = createEmptyWsRequestParam();
		}
		WsReturnAlertList wsResourceList = null;
		try {
			WebResource tmpWebResource = this.addContentFilter(this.webResource, contentFilter_p);
			// The request parameters form the JSON body of a POST, and X-HTTP-Method-Override asks
			// the server to process the request as a GET.
			Builder webResourceBuilder = tmpWebResource
					.type(MediaType.APPLICATION_JSON_TYPE)
					.accept(MediaType.APPLICATION_JSON_TYPE)
					.header("X-HTTP-Method-Override", "GET");
			wsResourceList = webResourceBuilder.post(WsReturnAlertList.class, param_p);
		} catch (UniformInterfaceException uie) {
			handleUniformResourceException(uie);
		}
		return wsResourceList;
	}
}
