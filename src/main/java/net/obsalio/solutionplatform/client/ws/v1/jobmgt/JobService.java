/*
 * Client for the job management jobs collection, covering read, list, create, update and delete
 * through Jersey with JSON bodies. The constructor points the inherited webResource at the
 * collection URL. Calls that target one job add its id as a path segment on a new WebResource, so
 * the shared base is left unchanged. Each call catches the UniformInterfaceException raised for a
 * non-success response and hands it to handleUniformResourceException, so a returned value is null
 * whenever that handler returns instead of throwing.
 */
package net.obsalio.solutionplatform.client.ws.v1.jobmgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.jobmgtsvc.Job;
import net.obsalio.solutionplatform.ws.v1.jobmgtsvc.WsReturnJobList;

public class JobService extends AbstractResourceService<Job> {

	public JobService(XoaWsClientApi xoaWsClientApi_p) {
		super(xoaWsClientApi_p);
		webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() + "/scp/v1/jobmgtsvc/jobs");
	}

	
	@Override
	public Job get(String id_p, String contentFilter_p) {
		Job resource = null;
		// The id is appended before the content filter is added, so the filter is applied to the
		// single-job URL and not to the collection.
		WebResource tmpWebResource = webResource.path(id_p);
		tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
		try {
			WebResource.Builder webResourceBuilder = tmpWebResource
					.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_JSON_TYPE);
			resource = webResourceBuilder.get(Job.class);
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}

		return resource;
	}

	
	@Override
	public WsReturnValueList<Job> getList(WsRequestParam param_p, String contentFilter_p) {

		// Callers may pass null here; a default request from createEmptyWsRequestParam is posted
		// in its place.
		if (param_p == null)
			param_p = createEmptyWsRequestParam();

		WsReturnJobList wsResourceList = null;
		
		try {
			WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);
			// the list query is sent as a POST body, overridden to GET on the server
			WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
						.accept(MediaType.APPLICATION_JSON_TYPE)
						.header("X-HTTP-Method-Override", javax.ws.rs.HttpMethod.GET);
			wsResourceList = webResourceBuilder.post(WsReturnJobList.class, param_p);
			
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return wsResourceList;
	}


	/**
	 * Creates a job by posting it to the collection itself with no content filter. The server's
	 * reply is deserialized as the created Job, which may differ from job_p.
	 */
	public Job add(Job job_p) throws WsRestException {
		Job createdJob = null;		
		try {
			WebResource tmpWebResource = addContentFilter(webResource, null);			
			createdJob = tmpWebResource
					.type(MediaType.APPLICATION_JSON_TYPE)
					.accept(MediaType.APPLICATION_JSON)
					.post(Job.class, job_p);			
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return createdJob;
	}

	
	/**
	 * Sends DELETE to the collection URL plus resourceId. Nothing is returned, so a failure shows
	 * up only through handleUniformResourceException.
	 */
	public void delete(String resourceId) throws WsRestException {    	
    	try {
    		WebResource tmpWebResource = webResource.path(resourceId);
			WebResource.Builder webResourceBuilder = tmpWebResource
					.type(MediaType.APPLICATION_JSON_TYPE)
					.accept(MediaType.APPLICATION_JSON_TYPE); 
			webResourceBuilder.delete();
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
    }
	
	
	/**
	 * The target URL comes from the job's own resource id, so job_p must be non-null. A null job
	 * raises a NullPointerException at getResourceId, which the UniformInterfaceException catch
	 * does not intercept.
	 */
	public Job update(Job job_p) throws WsRestException {
		Job updatedJob = null;
		try {
			WebResource tmpWebResource = webResource.path(job_p.getResourceId());
			tmpWebResource = addContentFilter(tmpWebResource, null);
			WebResource.Builder webResourceBuilder = tmpWebResource
					.type(MediaType.APPLICATION_JSON_TYPE)
					.accept(MediaType.APPLICATION_JSON_TYPE); 
			// PUT sends the whole job as the body and returns the server's version of it.
			updatedJob = webResourceBuilder.put(Job.class, job_p);
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return updatedJob;
	}

	
}
