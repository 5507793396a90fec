/*
 * Client-side wrapper that performs read, list, create, update and delete calls against the device
 * toner provider info REST collection. The constructor fixes one base WebResource under the server
 * URL, and each method derives a per-call resource from it by appending a path segment and query
 * parameters, sends a JSON request, and maps the JSON response to the entity or list type. Every
 * Jersey UniformInterfaceException is passed to the inherited handleUniformResourceException; if
 * that returns normally, the method returns null. The get methods can also send a refreshToken
 * query parameter, which defaults to false.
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
import net.obsalio.solutionplatform.ws.v1.tonerprovidermgt.DeviceTonerProviderInfo;
import net.obsalio.solutionplatform.ws.v1.tonerprovidermgt.WsReturnDeviceTonerProviderInfoList;

public class DeviceTonerProviderInfoService extends AbstractResourceService<DeviceTonerProviderInfo>
{
    /**
     * REST URL constants
     */
    public interface IHttpUrlParameters
    {
        /**
         * Query parameter name; its value is the Boolean passed to the get methods, rendered as
         * the text true or false.
         */
        String RefreshToken = "refreshToken";
    }

    public DeviceTonerProviderInfoService(XoaWsClientApi xoaWsClientApi_p)
    {
        super(xoaWsClientApi_p);

        // Base resource shared by all calls; Jersey WebResource is immutable, so the path and
        // queryParam calls below return new resources and leave this one unchanged.
        webResource = xoaWsClientApi_p.getClient().resource(
            xoaWsClientApi_p.getServerUrl() + "/scp/v1/tonerprovidermgtsvc/devicetonerproviderinfos");
    }

    @Override
    public DeviceTonerProviderInfo get(String id_p, String contentFilter_p)
    {
        // Delegates with Boolean.FALSE, so the query string carries refreshToken=false.
        return get(id_p, Boolean.FALSE, contentFilter_p);
    }

    public DeviceTonerProviderInfo get(String id_p, Boolean bRefreshToken_p, String contentFilter_p)
    {
        DeviceTonerProviderInfo resource = null;

        WebResource tmpWebResource = webResource.path(id_p);
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
        // bRefreshToken_p must be non-null, since toString on null throws NullPointerException
        // before any request is sent; for id abc and TRUE the URL ends
        // .../devicetonerproviderinfos/abc with refreshToken=true in its query.
        tmpWebResource = tmpWebResource.queryParam(IHttpUrlParameters.RefreshToken, bRefreshToken_p.toString());

        try
        {
            WebResource.Builder webResourceBuilder =
                tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_JSON_TYPE);

            resource = webResourceBuilder.get(DeviceTonerProviderInfo.class);
        }
        catch(UniformInterfaceException e)
        {
            // If the handler returns instead of throwing, resource is still null and null is
            // returned.
            handleUniformResourceException(e);
        }

        return resource;
    }

    /**
     * Builds the same URL shape as get, but puts propertyValue_p in the id position and names the
     * property in the propertyName query parameter; for example, name serialNumber and value X1
     * give .../devicetonerproviderinfos/X1 with propertyName=serialNumber.
     */
    public DeviceTonerProviderInfo getByPropertyName(String propertyName_p, String propertyValue_p, Boolean bRefreshToken_p, String contentFilter_p)
    {
        DeviceTonerProviderInfo resource = null;

        WebResource tmpWebResource = webResource.path(propertyValue_p);
        tmpWebResource = tmpWebResource.queryParam("propertyName", propertyName_p);
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
        tmpWebResource = tmpWebResource.queryParam(IHttpUrlParameters.RefreshToken, bRefreshToken_p.toString());

        try
        {
            WebResource.Builder webResourceBuilder =
                tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_JSON_TYPE);

            resource = webResourceBuilder.get(DeviceTonerProviderInfo.class);
        }
        catch(UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }

        return resource;
    }

    @Override
    public WsReturnValueList<DeviceTonerProviderInfo> getList(WsRequestParam param_p, String contentFilter_p)
    {
        // A null request parameter is replaced so that the POST below always has a body object.
        if (param_p == null)
        {
            param_p = createEmptyWsRequestParam();
        }

        WsReturnDeviceTonerProviderInfoList wsResourceList = null;

        try
        {
            WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);

            // The list query is sent as a POST that carries param_p as a JSON body, with the
            // X-HTTP-Method-Override header asking the server to treat it as a GET, so the
            // parameters can travel in a body.
            WebResource.Builder webResourceBuilder = tmpWebResource
                .type(MediaType.APPLICATION_JSON_TYPE)
                .accept(MediaType.APPLICATION_JSON_TYPE)
                .header("X-HTTP-Method-Override",
                    "GET");

            wsResourceList = webResourceBuilder.post(WsReturnDeviceTonerProviderInfoList.class, param_p);
        }
        catch(UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }
        return wsResourceList;
    }

    public DeviceTonerProviderInfo add(DeviceTonerProviderInfo deviceTonerProviderInfo_p) throws WsRestException
    {
        DeviceTonerProviderInfo createdDeviceTonerProviderInfo = null;

        try
        {
            // Create posts to the collection URL itself, with no id segment and null as the
            // content filter.
            WebResource tmpWebResource = addContentFilter(webResource, null);

            WebResource.Builder webResourceBuilder =
                tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);

            createdDeviceTonerProviderInfo = webResourceBuilder.post(DeviceTonerProviderInfo.class, deviceTonerProviderInfo_p);
        }
        catch(UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }
        return createdDeviceTonerProviderInfo;
    }

    public DeviceTonerProviderInfo update(DeviceTonerProviderInfo deviceTonerProviderInfo_p) throws WsRestException
    {
        DeviceTonerProviderInfo updatedDeviceTonerProviderInfo = null;

        try
        {
            // The target URL comes from the entity's own resource id, so the entity must be
            // non-null and carry its id; the whole object is sent as the PUT body and the server's
            // response entity is returned.
            WebResource tmpWebResource = webResource.path(deviceTonerProviderInfo_p.getResourceId());
            tmpWebResource = addContentFilter(tmpWebResource, null);

            WebResource.Builder webResourceBuilder =
                tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);

            updatedDeviceTonerProviderInfo = webResourceBuilder.put(DeviceTonerProviderInfo.class, deviceTonerProviderInfo_p);
        }
        catch(UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }
        return updatedDeviceTonerProviderInfo;
    }

    public void delete(String resourceId)
    {
        try
        {
            WebResource tmpWebResource = webResource.path(resourceId);

            WebResource.Builder webResourceBuilder = tmpWebResource
                .type(MediaType.APPLICATION_JSON_TYPE)
                .accept(MediaType.APPLICATION_JSON_TYPE);

            // Sends a DELETE with no body and returns nothing; a failure reaches the caller only
            // through handleUniformResourceException.
            webResourceBuilder.delete();
        }
        catch(UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }
    }
}
