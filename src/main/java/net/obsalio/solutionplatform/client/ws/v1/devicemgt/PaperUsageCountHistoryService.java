/*
 * Reads paper usage count history from the paperusagecounthistory endpoint of the device
 * management service at the server URL held by the XoaWsClientApi. The constructor binds the base
 * WebResource once, and the HistoryParam overload of getList builds each request from it: it adds
 * the content filter, sends the HistoryParam as a JSON POST body marked with a GET method
 * override, and unmarshals a WsReturnPaperUsageCountHistoryList. The inherited get and getList
 * signatures throw NotImplementedException, so history is read through the HistoryParam overload.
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
import net.obsalio.solutionplatform.ws.v1.devicemgt.PaperUsageCountHistory;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnPaperUsageCountHistoryList;

import org.apache.commons.lang.NotImplementedException;

public class PaperUsageCountHistoryService extends AbstractResourceService<PaperUsageCountHistory> {

	public PaperUsageCountHistoryService(XoaWsClientApi xoaWsClientApi_p) {
		super(xoaWsClientApi_p);
		// Built once from the server URL plus a fixed path; each getList call starts from this
		// base resource.
		this.webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() + "/scp/v1/devicemgtsvc/paperusagecounthistory");
	}

	@Override
	public PaperUsageCountHistory get(String id_p, String contentFilter_p) throws IllegalArgumentException, WsRestException {
		// The class argument puts this service's name into the exception raised for the generic
		// signature.
		throw new NotImplementedException(PaperUsageCountHistoryService.class);
	}

	@Override
	public WsReturnValueList<PaperUsageCountHistory> getList(WsRequestParam param, String contentFilter_p) throws IllegalArgumentException, WsRestException {
		throw new NotImplementedException(PaperUsageCountHistoryService.class);
	}


	/**
	 * Read a historical data resource count list
	 *
	 * @param historyParam_p request param
	 * @param contentFilter_p filter
	 * @return paper usage count history list
	 * @throws IllegalArgumentException exception
     * @throws WsRestException exception
	 */
	public WsReturnValueList<PaperUsageCountHistory> getList(HistoryParam historyParam_p, String contentFilter_p) throws IllegalArgumentException, WsRestException{
		
		// Stays null, and is returned as null, if handleUniformResourceException returns instead
		// of throwing.
		WsReturnPaperUsageCountHistoryList wsReturnPaperUsageCountHistoryList = null;		
		
		try {
			
			WebResource tmpWebResource = this.webResource;
			
			// Add content filter to query parameters
	        tmpWebResource = this.addContentFilter(tmpWebResource, contentFilter_p);

			// call a post in that resource
			Builder webResourceBuilder = tmpWebResource
	        		.type(MediaType.APPLICATION_JSON_TYPE)
	        		.accept(MediaType.APPLICATION_JSON_TYPE)
	        		.header("X-HTTP-Method-Override", "GET");
			// The HistoryParam travels as the JSON body, and the override header asks the server
			// to handle this POST as a read.
			wsReturnPaperUsageCountHistoryList = webResourceBuilder.post(WsReturnPaperUsageCountHistoryList.class, historyParam_p);

		} catch (UniformInterfaceException uie) {
        	// Jersey raises UniformInterfaceException for error status codes; the shared handler
        	// in AbstractResourceService decides what the caller sees.
        	handleUniformResourceException(uie);
        }
		
		return wsReturnPaperUsageCountHistoryList;
	}
}
