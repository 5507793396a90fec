/*
 * Client for the product family info REST collection, offering read by id, list, create, update
 * and delete. The constructor binds one base WebResource to the collection URL under the server
 * URL. Each method builds its request from that resource by adding an id segment or a content
 * filter, and JSON is exchanged in both directions. Any Jersey UniformInterfaceException goes to
 * the inherited handleUniformResourceException; when that returns normally, methods with a result
 * return null.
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
import net.obsalio.solutionplatform.ws.v1.tonerprovidermgt.ProductFamilyInfo;
import net.obsalio.solutionplatform.ws.v1.tonerprovidermgt.WsReturnProductFamilyInfoList;

public class ProductFamilyInfoService extends AbstractResourceService<ProductFamilyInfo>
{
    public ProductFamilyInfoService(XoaWsClientApi xoaWsClientApi_p)
    {
        super(xoaWsClientApi_p);
        // Every request URL starts from this resource; for example, id 7 is read from
        // .../scp/v1/tonerprovidermgtsvc/productfamilyinfos/7.
        webResource = xoaWsClientApi_p.getClient().resource(
            xoaWsClientApi_p.getServerUrl() + "/scp/v1/tonerprovidermgtsvc/productfamilyinfos");
    }

    @Override
    public ProductFamilyInfo get(String id_p, String contentFilter_p)
    {
        ProductFamilyInfo resource = null;

        // path returns a new resource, so the shared base stays free of per-call segments.
        WebResource tmpWebResource = webResource.path(id_p);
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);

        try
        {
            WebResource.Builder webResourceBuilder =
                tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_JSON_TYPE);

            resource = webResourceBuilder.get(ProductFamilyInfo.class);
        }
        catch(UniformInterfaceException e)
        {
            // If the handler does not throw, resource keeps its null and null is returned.
            handleUniformResourceException(e);
        }

        return resource;
    }

    @Override
    public WsReturnValueList<ProductFamilyInfo> getList(WsRequestParam param_p, String contentFilter_p)
    {
        if (param_p == null)
        {
            // Substitutes an empty parameter object for null so that a request body is always
            // posted.
            param_p = createEmptyWsRequestParam();
        }

        WsReturnProductFamilyInfoList wsResourceList = null;

        try
        {
            WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);

            // Listing is a POST whose JSON body is the request parameter, marked with
            // X-HTTP-Method-Override GET so the server can handle it as a read.
            WebResource.Builder webResourceBuilder = tmpWebResource
                .type(MediaType.APPLICATION_JSON_TYPE)
                .accept(MediaType.APPLICATION_JSON_TYPE)
                .header("X-HTTP-Method-Override",
                    "GET");

            wsResourceList = webResourceBuilder.post(WsReturnProductFamilyInfoList.class, param_p);
        }
        catch(UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }
        return wsResourceList;
    }

    public ProductFamilyInfo add(ProductFamilyInfo productFamilyInfo_p) throws WsRestException
    {
        ProductFamilyInfo createdProductFamilyInfo = null;

        try
        {
            // Passes null as the content filter; create targets the collection URL with no id
            // segment.
            WebResource tmpWebResource = addContentFilter(webResource, null);

            WebResource.Builder webResourceBuilder =
                tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);

            createdProductFamilyInfo = webResourceBuilder.post(ProductFamilyInfo.class, productFamilyInfo_p);
        }
        catch(UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }
        return createdProductFamilyInfo;
    }

    public ProductFamilyInfo update(ProductFamilyInfo productFamilyInfo_p) throws WsRestException
    {
        ProductFamilyInfo updatedProductFamilyInfo = null;

        try
        {
            // Requires a non-null entity with its resource id set, because the id selects the URL
            // that the PUT is sent to.
            WebResource tmpWebResource = webResource.path(productFamilyInfo_p.getResourceId());
            tmpWebResource = addContentFilter(tmpWebResource, null);

            WebResource.Builder webResourceBuilder =
                tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);

            updatedProductFamilyInfo = webResourceBuilder.put(ProductFamilyInfo.class, productFamilyInfo_p);
        }
        catch(UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }
        return updatedProductFamilyInfo;
    }

    public void delete(String resourceId)
    {
        try
        {
            // No content filter is added for deletes; the id segment alone selects the target.
            WebResource tmpWebResource = webResource.path(resourceId);

            WebResource.Builder webResourceBuilder = tmpWebResource
                .type(MediaType.APPLICATION_JSON_TYPE)
                .accept(MediaType.APPLICATION_JSON_TYPE);

            webResourceBuilder.delete();
        }
        catch(UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }
    }
}
