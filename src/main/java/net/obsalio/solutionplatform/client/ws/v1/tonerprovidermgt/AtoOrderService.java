/*
 * Client for the ato orders REST collection, doing get, list, add, update and delete with JSON
 * bodies through Jersey. The constructor fixes the collection URL, and each method derives a new
 * resource from it, either the bare collection or collection/<id>, so calls share no changing
 * state. UniformInterfaceException is passed to handleUniformResourceException, and each method
 * then returns its result variable, which is null when no response was read.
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
import net.obsalio.solutionplatform.ws.v1.tonerprovidermgt.AtoOrder;
import net.obsalio.solutionplatform.ws.v1.tonerprovidermgt.WsReturnAtoOrderList;

public class AtoOrderService extends AbstractResourceService<AtoOrder>
{
    public interface IHttpUrlParameters
    {
        public static final String RefreshToken = "refreshToken";
    }

    public AtoOrderService(XoaWsClientApi xoaWsClientApi_p)
    {
        super(xoaWsClientApi_p);

        // Every method builds on this base, so it must be assigned before any request is made.
        webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() +"/scp/v1/tonerprovidermgtsvc/atoorders");
    }
    
    @Override
    public AtoOrder get(String id_p, String contentFilter_p)
    {
        AtoOrder tmpResource = null;
        // The order id becomes one path segment, and the content filter is applied after it.
        WebResource tmpWebResource = webResource.path(id_p);
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
        try
        {
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_JSON_TYPE);
            tmpResource = tmpWebResourceBuilder.get(AtoOrder.class);
        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }
        return tmpResource;
    }

    @Override
    public WsReturnValueList<AtoOrder> getList(WsRequestParam wsRequestParam_p, String contentFilter_p)
    {
        // A null parameter is replaced with an empty one so that the list POST always has a body
        // to send.
        if (wsRequestParam_p == null)
        {
            wsRequestParam_p = createEmptyWsRequestParam();
        }

        WsReturnAtoOrderList tmpWsResourceList = null;
        try
        {
            WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);
            // The POST carries a GET method override, so it acts as a read while the query stays
            // in the JSON body.
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE)
                    .header("X-HTTP-Method-Override", "GET");
            // The concrete list type is what Jersey deserializes, and it is returned through its
            // WsReturnValueList supertype.
            tmpWsResourceList = tmpWebResourceBuilder.post(WsReturnAtoOrderList.class, wsRequestParam_p);

        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }
        return tmpWsResourceList;
    }

    public AtoOrder add(AtoOrder atoOrder_p) throws WsRestException
    {
        AtoOrder tmpResource = null;
        try
        {
            // The add POST goes to the collection URL, with null meaning no caller-chosen filter.
            WebResource tmpWebResource = addContentFilter(webResource, null);
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);
            // The returned order is the server's response, which is a separate object from the
            // argument.
            tmpResource = tmpWebResourceBuilder.post(AtoOrder.class, atoOrder_p);

        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }
        return tmpResource;
    }

    public AtoOrder update(AtoOrder atoOrder_p) throws WsRestException
    {
        // Stays null unless the PUT succeeds.
        AtoOrder tmpResource = null;

        try
        {
            // Create a Web resource to access the order URL
            WebResource tmpWebResource = webResource.path(atoOrder_p.getResourceId());

            // Apply no content filter
            tmpWebResource = addContentFilter(tmpWebResource, null);

            // Create request builder on the order resource
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);

            // Update
            tmpResource = tmpWebResourceBuilder.put(AtoOrder.class, atoOrder_p);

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
            // The DELETE goes straight to collection/<id> without passing through
            // addContentFilter.
            WebResource tmpWebResource = webResource.path(id_p);
            WebResource.Builder tmpWebResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);
            tmpWebResourceBuilder.delete();
        } catch (UniformInterfaceException uniEx)
        {
            handleUniformResourceException(uniEx);
        }

    }
}
