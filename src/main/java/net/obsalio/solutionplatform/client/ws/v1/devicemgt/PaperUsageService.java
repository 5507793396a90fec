/*
 * Reads paper usage counts from the paperusagecounts endpoint of the device management service,
 * either one by id or as a list. The constructor binds the base WebResource, get appends the id as
 * a path segment and issues a JSON GET, and getList sends a WsRequestParam as a POST body with a
 * GET method override and unmarshals a WsReturnPaperUsageList. Both methods apply the content
 * filter first and return null if the shared error handler returns instead of throwing.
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
import net.obsalio.solutionplatform.ws.v1.devicemgt.PaperUsage;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnPaperUsageList;

public class PaperUsageService extends AbstractResourceService<PaperUsage> {

	public PaperUsageService(XoaWsClientApi xoaWsClientApi_p) {
		super(xoaWsClientApi_p);
		this.webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() + "/scp/v1/devicemgtsvc/paperusagecounts");
	}

	@Override
	public PaperUsage get(String id_p, String contentFilter_p) {
		// Set resource object		
		PaperUsage resource = null;

		// Set resource path
        WebResource tmpWebResource = this.webResource.path(id_p);
        
        // Add content filter to query parameters
        tmpWebResource = this.addContentFilter(tmpWebResource, contentFilter_p);
        
        // call a get in that resource
		try{
			// The id path and content filter are prepared before the try block, so only the
			// request itself is guarded; the order of accept and type on the builder has no
			// effect.
			Builder webResourceBuilder = tmpWebResource
			.accept(MediaType.APPLICATION_JSON_TYPE)
			.type(MediaType.APPLICATION_JSON_TYPE);
			resource = webResourceBuilder.get(PaperUsage.class);
			
		} catch (UniformInterfaceException uie) {
        	handleUniformResourceException(uie);
        }

		return resource;
	}


	@Override
	public WsReturnValueList<PaperUsage> getList(WsRequestParam param, String contentFilter_p) {
		// A null param is replaced so the POST always carries a body; for example, getList(null,
		// f) posts whatever createEmptyWsRequestParam returns.
		if (param == null) {
			param = createEmptyWsRequestParam();
		}
		
		WsReturnPaperUsageList wsResourceList = null;

		try {
			WebResource tmpWebResource = this.webResource;

			// Add content filter to query parameters
			tmpWebResource = this.addContentFilter(tmpWebResource, contentFilter_p);

			// call a post in that resource
            Builder webResourceBuilder = tmpWebResource
	        		.type(MediaType.APPLICATION_JSON_TYPE)
	        		.accept(MediaType.APPLICATION_JSON_TYPE)
	        		.header("X-HTTP-Method-Override", "GET");
            // The override header lets the server treat this POST as a list read while the search
            // criteria travel in the JSON body.
            wsResourceList = webResourceBuilder.post(WsReturnPaperUsageList.class, param);

		} catch (UniformInterfaceException uie) {
        	handleUniformResourceException(uie);
        }
		
		// Null when an error status was passed to handleUniformResourceException and that handler
		// returned normally.
		return wsResourceList;
	}

}
