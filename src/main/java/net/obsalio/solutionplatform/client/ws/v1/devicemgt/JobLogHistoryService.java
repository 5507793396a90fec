/*
 * Jersey client for the job log history resource at the server URL plus
 * "/scp/v1/devicemgtsvc/jobloghistory". The two inherited operations, get and getList with a
 * WsRequestParam, throw NotImplementedException. Callers must use the getList overload that takes
 * a HistoryParam, which posts that param as the body of a POST-as-GET query and returns the
 * unmarshalled job log history list.
 */
package net.obsalio.solutionplatform.client.ws.v1.devicemgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.WebResource.Builder;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.devicemgt.HistoryParam;
import net.obsalio.solutionplatform.ws.v1.devicemgt.JobLogHistory;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnJobLogHistoryList;

import org.apache.commons.lang.NotImplementedException;

/**
 * Job log history service class
 */
public class JobLogHistoryService extends AbstractResourceService<JobLogHistory> {

	// =========================================================================
	// INIT

	public JobLogHistoryService(XoaWsClientApi xoaWsClientApi_p) {
		super(xoaWsClientApi_p);
		// Base resource for every call; requests build derived WebResource instances, so this
		// field is never changed per call.
		webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() + "/scp/v1/devicemgtsvc/jobloghistory");
	}
	
	// =========================================================================
	// Job log history operations
	
	@Override
	public JobLogHistory get(String id_p, String contentFilter_p) throws IllegalArgumentException, WsRestException {
		// Single-item lookup is not offered by this client, and any call throws
		// NotImplementedException.
		throw new NotImplementedException(JobLogHistoryService.class);
	}

	/**
	 * The generic list query throws as well; the HistoryParam overload below is the working list
	 * call.
	 */
	@Override
	public WsReturnValueList<JobLogHistory> getList(WsRequestParam param_p, String contentFilter_p) throws IllegalArgumentException, WsRestException {
		throw new NotImplementedException(JobLogHistoryService.class);
	}

	// =========================================================================
	// Specific operations

	public WsReturnValueList<JobLogHistory> getList(HistoryParam historyParam_p, String contentFilter_p) throws IllegalArgumentException, WsRestException {
		WsReturnJobLogHistoryList wsResourceList = null;
		try {
			// historyParam_p is sent as the POST body with an X-HTTP-Method-Override of GET.
			// Unlike the WsRequestParam methods in DeviceService, a null param is not replaced
			// here. If the handler returns after a UniformInterfaceException, null is returned.
			WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);
		    Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
		    .accept(MediaType.APPLICATION_JSON_TYPE).header("X-HTTP-Method-Override", "GET");
		    wsResourceList = webResourceBuilder
					.post(WsReturnJobLogHistoryList.class, historyParam_p);
			
		} catch(UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return wsResourceList;
	}
}
