package net.obsalio.solutionplatform.client.ws.v1.devicemgt;

import com.sun.jersey.api.client.GenericType;
import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.WebResource.Builder;

import java.util.List;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.devicemgt.JobLog;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnJobLogList;

/**
 * Client for the job log collection at /scp/v1/devicemgtsvc/joblogs. Every method starts from the
 * base resource set here and adds an id path or query parameters to a copy of it.
 */
public class JobLogService extends AbstractResourceService<JobLog> {
    public JobLogService(XoaWsClientApi xoaWsClientApi_p) {
        super(xoaWsClientApi_p);
        this.webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() + "/scp/v1/devicemgtsvc/joblogs");
    }

	/* (non-Javadoc)
	 * @see net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService#get(java.lang.String, java.lang.String)
	 */
	@Override
	public JobLog get(String id_p, String contentFilter_p) {
		// A null id is rejected before any request is built or sent.
		if (id_p == null)  {
			throw new IllegalArgumentException("id is null value");
		}

		// Set resource object
		JobLog resource = null;
        
        try {
        	WebResource tmpWebResource = this.webResource.path(id_p);
        	
            // Add content filter to query parameters
            tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);

            // call a get in that resource
        	Builder webResourceBuilder = tmpWebResource
	        		.type(MediaType.APPLICATION_JSON_TYPE)
	        		.accept(MediaType.APPLICATION_JSON_TYPE);
            // An error status from the server arrives as UniformInterfaceException. In that case
            // resource stays null unless the handler throws.
            resource = webResourceBuilder.get(JobLog.class);
            
        } catch (UniformInterfaceException uie) {
        	handleUniformResourceException(uie);
        }
	        	
		// This is null only when the handler returned without throwing.
		return resource;
	}

	/* (non-Javadoc)
	 * @see net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService#getList(net.obsalio.solutionplatform.ws.v1.WsRequestParam, java.lang.String)
	 */
	@Override
	public WsReturnValueList<JobLog> getList(WsRequestParam param, String contentFilter_p) {

		// A null param is swapped for an empty one, so the POST below always carries a request
		// body.
		if (param == null) {
			param = createEmptyWsRequestParam();
		}
		
		WsReturnJobLogList wsResourceList = null;
		
		try {
	        // Add content filter to query parameters
            WebResource tmpWebResource = addContentFilter(this.webResource, contentFilter_p);

            // call a post in that resource
            Builder webResourceBuilder = tmpWebResource
	        		.type(MediaType.APPLICATION_JSON_TYPE)
	        		.accept(MediaType.APPLICATION_JSON_TYPE)
	        		.header("X-HTTP-Method-Override", "GET");
            // The list query goes out as a POST so that the request parameters can travel as a
            // JSON body. The override header asks the server to treat it as a GET.
            wsResourceList = webResourceBuilder.post(WsReturnJobLogList.class, param);
			
		} catch (UniformInterfaceException uie) {
        	handleUniformResourceException(uie);
        }

		return wsResourceList;
	}

	/**
	 *  Create at least one job log.
	 * @param jobLog_p
	 *            job log objects
	 * @return created job log objects
     * @throws WsRestException exception
	 */
	public List<JobLog> add(List<JobLog> jobLog_p) throws WsRestException {
		List<JobLog> createdResourceList = null;

		try {
	        // Add content filter to query parameters
            WebResource tmpWebResource = addContentFilter(this.webResource, null);

            // call a post in that resource
            Builder webResourceBuilder = tmpWebResource
	        		.type(MediaType.APPLICATION_JSON_TYPE)
	        		.accept(MediaType.APPLICATION_JSON_TYPE);
            // The whole list goes out in one POST, and the response body is read back as the list
            // of created entries.
            createdResourceList = webResourceBuilder.post(new GenericType<List<JobLog>>() {}, jobLog_p);
			
		} catch (UniformInterfaceException uie) {
        	handleUniformResourceException(uie);
        }

		return createdResourceList;
	}

	/**
	 *  Update job log
	 * 
	 * @param jobLog_p
	 *            job log object
	 * @return return updated job log object
	 * @throws WsRestException exception
	 */
	public JobLog update(JobLog jobLog_p) throws WsRestException {
		JobLog updatedResource = null;
		try {
		    WebResource tmpWebResource = null;
		    // The id comes from the object itself. A null jobLog_p therefore fails here with
		    // NullPointerException, which the catch below does not handle.
		    tmpWebResource = this.webResource.path(jobLog_p.getResourceId());

	        // Add content filter to query parameters
            tmpWebResource = addContentFilter(tmpWebResource, null);

            // call a put in that resource
        	Builder webResourceBuilder = tmpWebResource
	        		.type(MediaType.APPLICATION_JSON_TYPE)
	        		.accept(MediaType.APPLICATION_JSON_TYPE);
        	updatedResource = webResourceBuilder.put(JobLog.class, jobLog_p);
        	
		} catch (UniformInterfaceException uie) {
        	handleUniformResourceException(uie);
        }
		
		// This is null only when the handler returned without throwing.
		return updatedResource;
	}

	/**
	 * 
	 * Delete job log
	 * 
	 * @param resourceId
	 *            job log id
	 * @throws WsRestException exception
	 */
	public void delete(String resourceId) throws WsRestException {
        try {
	        WebResource tmpWebResource = this.webResource.path(resourceId);
			
            // call a delete in that resource
        	Builder webResourceBuilder = tmpWebResource
	        		.type(MediaType.APPLICATION_JSON_TYPE)
	        		.accept(MediaType.APPLICATION_JSON_TYPE);
        	// Nothing is returned, so a failed delete shows up only through the handler.
        	webResourceBuilder.delete();
            
        } catch (UniformInterfaceException uie) {
        	handleUniformResourceException(uie);
        }
	}

}
