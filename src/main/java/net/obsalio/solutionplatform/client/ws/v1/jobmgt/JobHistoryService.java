/*
 * Reads job history records from the job management web service through a Jersey client. The
 * constructor binds the inherited webResource to the jobhistories collection. get appends an id
 * segment to fetch one record, and getList posts a query object to the collection. Both apply the
 * caller's content filter, ask for JSON, and pass any UniformInterfaceException to the shared
 * handler, returning null if that handler returns instead of throwing.
 */
package net.obsalio.solutionplatform.client.ws.v1.jobmgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.jobmgtsvc.JobHistory;
import net.obsalio.solutionplatform.ws.v1.jobmgtsvc.WsReturnJobHistoryList;

public class JobHistoryService extends AbstractResourceService<JobHistory> {

	public JobHistoryService(XoaWsClientApi xoaWsClientApi_p) {
		super(xoaWsClientApi_p);
		// Every request in this class starts from this base. Jersey's path() returns a new
		// WebResource, so per-call ids never change it; for example, id "42" targets serverUrl +
		// "/scp/v1/jobmgtsvc/jobhistories/42".
		webResource = xoaWsClientApi_p.getClient()
				.resource(xoaWsClientApi_p.getServerUrl() + "/scp/v1/jobmgtsvc/jobhistories");
	}

	@Override
	public JobHistory get(String id_p, String contentFilter_p) {
		JobHistory resource = null;
		WebResource tmpWebResource = webResource.path(id_p);
		tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
		try {
			WebResource.Builder webResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE)
					.type(MediaType.APPLICATION_JSON_TYPE);
			resource = webResourceBuilder.get(JobHistory.class);
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}

		return resource;
	}

	@Override
	public WsReturnValueList<JobHistory> getList(WsRequestParam param_p, String contentFilter_p) {

		// A null parameter is replaced with the default from createEmptyWsRequestParam before it
		// is posted.
		if (param_p == null)
			param_p = createEmptyWsRequestParam();

		WsReturnJobHistoryList wsResourceList = null;

		try {
			WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);
			// the list query is sent as a POST body, overridden to GET on the server
			WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
					.accept(MediaType.APPLICATION_JSON_TYPE)
					.header("X-HTTP-Method-Override", javax.ws.rs.HttpMethod.GET);
			// The reply is read as the concrete WsReturnJobHistoryList and returned through its
			// WsReturnValueList<JobHistory> type.
			wsResourceList = webResourceBuilder.post(WsReturnJobHistoryList.class, param_p);

		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return wsResourceList;
	}

}
