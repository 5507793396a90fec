/*
 * Reads alert history records from the device-management REST service as JSON through a Jersey
 * WebResource fixed in the constructor. Only the overload that takes a HistoryParam sends a
 * request. The inherited get and getList(WsRequestParam) always throw NotImplementedException, so
 * callers must query with history parameters. That query POSTs the parameters with a GET
 * method-override header and passes any UniformInterfaceException to the inherited handler.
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
import net.obsalio.solutionplatform.ws.v1.devicemgt.AlertHistory;
import net.obsalio.solutionplatform.ws.v1.devicemgt.HistoryParam;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnAlertHistoryList;

import org.apache.commons.lang.NotImplementedException;

public class AlertHistoryService extends AbstractResourceService<AlertHistory> {
    
    /**
     * Constructor
     * @param xoaWsClientApi
     */
    public AlertHistoryService(XoaWsClientApi xoaWsClientApi) {
        super(xoaWsClientApi);
        // The collection URL is the server URL followed directly by the path, with no call to
        // getServiceEndPoint.
        webResource = xoaWsClientApi.getClient().resource(xoaWsClientApi.getServerUrl() + "/scp/v1/devicemgtsvc/alerthistory");
    }

    /**
     * This always throws the unchecked NotImplementedException, because history records are not
     * fetched one at a time by ID here.
     */
    @Override
    public AlertHistory get(String id_p, String contentFilter_p)
            throws IllegalArgumentException, WsRestException {
        
        /**
         * Not used for historic element
         */
        throw new NotImplementedException(AlertHistoryService.class);
    }

    /**
     * This always throws, so a generic request parameter cannot be used; list queries go through
     * the HistoryParam overload below.
     */
    @Override
    public WsReturnValueList<AlertHistory> getList(WsRequestParam wsRequestParam_p, String contentFilter_p)
            throws IllegalArgumentException, WsRestException {
        
        /** 
         * History param on Historic Alerts must be informed
         */
        throw new NotImplementedException(AlertHistoryService.class);
    }


    /**
     * Retrieves a list of historic element from Historic Alert Table
     * 
     * @param historyParam_p
     * @param contentFilter_p
     * @return WsReturnValueList<AlertHistory>
     * @throws IllegalArgumentException
     * @throws WsRestException
     */
    public WsReturnValueList<AlertHistory> getList(HistoryParam historyParam_p, String contentFilter_p)
            throws IllegalArgumentException, WsRestException
    {
        WsReturnAlertHistoryList wsResourceList = null;

        try {
            // Unlike the generic getList in the sibling services, this substitutes no default for
            // a null parameter, and historyParam_p is posted exactly as given.
            WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);

            // The history parameters go in a POST body, and X-HTTP-Method-Override asks the server
            // to handle the request as a GET.
            Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE).header("X-HTTP-Method-Override", "GET");
            wsResourceList = webResourceBuilder.post(WsReturnAlertHistoryList.class, historyParam_p);

        }
        catch(UniformInterfaceException e){
            // If the handler returns instead of throwing, null is returned because wsResourceList
            // was never assigned.
            this.handleUniformResourceException(e);
        }

        return wsResourceList;
    }
}
