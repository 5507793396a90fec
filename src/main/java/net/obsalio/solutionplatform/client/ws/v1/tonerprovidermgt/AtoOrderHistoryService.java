/*
 * Client for the order-history REST collection, doing get, list, add, update and delete with JSON
 * bodies through Jersey. The constructor fixes the collection URL, and every method builds a new
 * WebResource from it, either the bare collection or collection/<id>, so the shared base stays
 * unchanged. Failures raised as UniformInterfaceException go to handleUniformResourceException,
 * and each method then returns its result variable, which is null if nothing was received.
 */
package net.obsalio.solutionplatform.client.ws.v1.tonerprovidermgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.tonerprovidermgt.AtoOrderHistory;
import net.obsalio.solutionplatform.ws.v1.tonerprovidermgt.WsReturnAtoOrderHistoryList;

public class AtoOrderHistoryService extends AbstractResourceService<AtoOrderHistory>
{
    public interface IHttpUrlParameters
    {
        public static final String RefreshToken = "refreshToken";
    }

    public AtoOrderHistoryService(XoaWsClientApi xoaWsClientApi_p)
    {
        super(xoaWsClientApi_p);

        // The inherited webResource has to be set here, since every method derives its request
        // from it.
        webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() +"/scp/v1/tonerprovidermgtsvc/atoorderhistory");
    }
    
    @Override
    public AtoOrderHistory get(String id_p, String contentFilter_p)
    {
        AtoOrderHistory tmpResource = null;
        // The id is one path segment, and the filter is added after it so it applies to this
        // single entry.
        WebResource tmpWebResource = webResource.path(id_p);
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
        try
        {
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_JSON_TYPE);
            // An HTTP GET whose JSON response is deserialized into an AtoOrderHistory.
            tmpResource = tmpWebResourceBuilder.get(AtoOrderHistory.class);
        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }
        return tmpResource;
    }

    @Override
    public WsReturnValueList<AtoOrderHistory> getList(WsRequestParam wsRequestParam_p, String contentFilter_p)
    {
        // A null parameter is replaced with an empty one so that the POST below still sends a JSON
        // body.
        if (wsRequestParam_p == null)
        {
            wsRequestParam_p = createEmptyWsRequestParam();
        }

        WsReturnAtoOrderHistoryList tmpWsResourceList = null;
        try
        {
            WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);
            // The method override header asks the server to treat this POST as a GET, so the
            // request parameters can go in the body.
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE)
                    .header("X-HTTP-Method-Override", "GET");
            tmpWsResourceList = tmpWebResourceBuilder.post(WsReturnAtoOrderHistoryList.class, wsRequestParam_p);

        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }
        // This is null if the call failed and the handler did not throw.
        return tmpWsResourceList;
    }

    public AtoOrderHistory add(AtoOrderHistory atoOrderHistory_p) throws WsRestException
    {
        AtoOrderHistory tmpResource = null;
        try
        {
            // POSTs to the collection itself with null as the filter, so the new entry gets no
            // caller-chosen filter.
            WebResource tmpWebResource = addContentFilter(webResource, null);
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);
            // Returns the entry as the server stored it, not the argument that was passed in.
            tmpResource = tmpWebResourceBuilder.post(AtoOrderHistory.class, atoOrderHistory_p);

        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }
        return tmpResource;
    }

    public AtoOrderHistory update(AtoOrderHistory atoOrderHistory_p) throws WsRestException
    {
        // Stays null unless the PUT returns a body.
        AtoOrderHistory tmpResource = null;

        try
        {
            // Create a Web resource to access the order history entry URL
            WebResource tmpWebResource = webResource.path(atoOrderHistory_p.getResourceId());

            // Apply no content filter
            tmpWebResource = addContentFilter(tmpWebResource, null);

            // Create request builder on the order history resource
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);

            // Update
            tmpResource = tmpWebResourceBuilder.put(AtoOrderHistory.class, atoOrderHistory_p);

        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }
        return tmpResource;
    }

    public void delete(String id_p)
    {
        try
        {
            // Unlike update, this call applies no content filter before sending the DELETE to
            // collection/<id>.
            WebResource tmpWebResource = webResource.path(id_p);
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);
            tmpWebResourceBuilder.delete();
        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }

    }
}
