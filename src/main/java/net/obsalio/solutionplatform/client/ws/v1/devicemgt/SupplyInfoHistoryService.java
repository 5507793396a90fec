/*
 * Reads supply information history from the supplyinfohistory endpoint of the device management
 * service at the server URL held by the XoaWsClientApi. The constructor binds the base
 * WebResource, and the HistoryParam overload of getList derives each request from it: it adds the
 * content filter, posts the HistoryParam as JSON with a GET method override header, and unmarshals
 * a WsReturnSupplyInfoHistoryList. The inherited get and getList signatures throw
 * NotImplementedException, so callers read history through the HistoryParam overload.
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
import net.obsalio.solutionplatform.ws.v1.devicemgt.SupplyInfoHistory;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnSupplyInfoHistoryList;

import org.apache.commons.lang.NotImplementedException;

public class SupplyInfoHistoryService extends AbstractResourceService<SupplyInfoHistory> {

	public SupplyInfoHistoryService(XoaWsClientApi xoaWsClientApi_p) {
		super(xoaWsClientApi_p);
		// Built once from the server URL plus a fixed path; each getList call starts from this
		// base resource.
		this.webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() + "/scp/v1/devicemgtsvc/supplyinfohistory");
	}

	@Override
	public SupplyInfoHistory get(String id_p, String contentFilter_p) throws IllegalArgumentException, WsRestException {
		// The class argument names this service in the exception raised for the generic signature.
		throw new NotImplementedException(SupplyInfoHistoryService.class);
	}

	@Override
	public WsReturnValueList<SupplyInfoHistory> getList(WsRequestParam param, String contentFilter_p) throws IllegalArgumentException, WsRestException {
		throw new NotImplementedException(SupplyInfoHistoryService.class);
	}

	/**
	 * Read a historical supply info data resource list
	 *
	 * @param historyParam_p
	 *            history request param
	 * @param contentFilter_p filter
	 * @return filtered result set
	 * @throws IllegalArgumentException exception
     * @throws WsRestException exception
	 */
	public WsReturnValueList<SupplyInfoHistory> getList(HistoryParam historyParam_p, String contentFilter_p) throws IllegalArgumentException, WsRestException {
		
		// Stays null, and is returned as null, if handleUniformResourceException returns instead
		// of throwing.
		WsReturnSupplyInfoHistoryList wsReturnSupplyInfoHistoryList = null;		
		
		try {
			
			WebResource tmpWebResource = this.webResource;
			
			// Add content filter to query parameters
	        tmpWebResource = this.addContentFilter(tmpWebResource, contentFilter_p);

			// call a post in that resource
			Builder webResourceBuilder = tmpWebResource
	        		.type(MediaType.APPLICATION_JSON_TYPE)
	        		.accept(MediaType.APPLICATION_JSON_TYPE)
	        		.header("X-HTTP-Method-Override", "GET");
			// The HistoryParam is the JSON request body, and the override header asks the server
			// to handle this POST as a read of the history list.
			wsReturnSupplyInfoHistoryList = webResourceBuilder.post(WsReturnSupplyInfoHistoryList.class, historyParam_p);

		} catch (UniformInterfaceException uie) {
        	// Jersey raises UniformInterfaceException for error status codes; the shared handler
        	// in AbstractResourceService decides whether the caller gets an exception or a null
        	// result.
        	handleUniformResourceException(uie);
        }
		
		return wsReturnSupplyInfoHistoryList;
	}

}
