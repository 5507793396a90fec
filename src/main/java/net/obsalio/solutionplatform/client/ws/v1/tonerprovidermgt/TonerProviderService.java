/*
 * Client for the toner provider REST collection that reads, lists, creates, updates and deletes
 * TonerProvider records as JSON. A base WebResource set in the constructor is extended on each
 * call with an id path segment, a content filter and, for listing, optional device serial number
 * and model query parameters. The inherited getList overload forwards to the four-argument form
 * with no device filters, so both share one request path. Any UniformInterfaceException is handed
 * to the inherited handleUniformResourceException, and methods that return a value give null if
 * that handler returns.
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
import net.obsalio.solutionplatform.ws.v1.tonerprovidermgt.TonerProvider;
import net.obsalio.solutionplatform.ws.v1.tonerprovidermgt.WsReturnTonerProviderList;

public class TonerProviderService extends AbstractResourceService<TonerProvider>
{
    /**
     * REST URL constants
     */
    public interface IHttpUrlParameters
    {
        /**
         * Query parameter names that getList sends to narrow results by device.
         */
        String DeviceSerialNumber = "deviceSerialNumber";
        /**
         * The constant name differs from its value: the parameter sent in the URL is deviceModel.
         */
        String DeviceModelName = "deviceModel";
    }

    public TonerProviderService(XoaWsClientApi xoaWsClientApi_p)
    {
        super(xoaWsClientApi_p);

        webResource = xoaWsClientApi_p.getClient().resource(
            xoaWsClientApi_p.getServerUrl() + "/scp/v1/tonerprovidermgtsvc/tonerproviders");
    }

    @Override
    public TonerProvider get(String id_p, String contentFilter_p)
    {
        TonerProvider resource = null;

        WebResource tmpWebResource = webResource.path(id_p);
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);

        try
        {
            WebResource.Builder webResourceBuilder =
                tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_JSON_TYPE);

            resource = webResourceBuilder.get(TonerProvider.class);
        }
        catch(UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }

        return resource;
    }

    @Override
    public WsReturnValueList<TonerProvider> getList(WsRequestParam param_p, String contentFilter_p)
    {
        // Passing null for both device values means neither device query parameter is added.
        return getList(null, null, param_p, contentFilter_p);
    }
    
    public WsReturnValueList<TonerProvider> getList(
        String deviceSerialNumber_p,
        String deviceModelName_p,
        WsRequestParam param_p,
        String contentFilter_p)
    {
		if (param_p == null) {
			param_p = createEmptyWsRequestParam();
		}

		WsReturnTonerProviderList wsResourceList = null;

		try {
			WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);
			// Each device filter is added only when non-null, so an empty string is still sent as
			// an empty parameter; for example, serial S1 with a null model gives
			// deviceSerialNumber=S1 in the query and no deviceModel parameter.
			if (deviceSerialNumber_p != null) {
				tmpWebResource = tmpWebResource.queryParam(IHttpUrlParameters.DeviceSerialNumber, deviceSerialNumber_p);
			}
			if (deviceModelName_p != null) {
				tmpWebResource = tmpWebResource.queryParam(IHttpUrlParameters.DeviceModelName, deviceModelName_p);
			}

			// Sent as a POST with param_p as the JSON body and X-HTTP-Method-Override GET, so the
			// request parameter object rides in the body while the device filters ride in the URL.
			WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
					.accept(MediaType.APPLICATION_JSON_TYPE)
					.header("X-HTTP-Method-Override", "GET");

			// If the handler returns after a failure, wsResourceList stays null and null is
			// returned.
			wsResourceList = webResourceBuilder.post(WsReturnTonerProviderList.class, param_p);
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return wsResourceList;
    }

    public TonerProvider add(TonerProvider tonerProvider_p) throws WsRestException
    {
        TonerProvider createdTonerProvider = null;

        try
        {
            WebResource tmpWebResource = addContentFilter(webResource, null);

            WebResource.Builder webResourceBuilder =
                tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);

            createdTonerProvider = webResourceBuilder.post(TonerProvider.class, tonerProvider_p);
        }
        catch(UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }
        return createdTonerProvider;
    }

    public TonerProvider update(TonerProvider tonerProvider_p) throws WsRestException
    {
        TonerProvider updatedTonerProvider = null;

        try
        {
            // The entity must be non-null and hold its resource id, which picks the URL for the
            // PUT.
            WebResource tmpWebResource = webResource.path(tonerProvider_p.getResourceId());
            tmpWebResource = addContentFilter(tmpWebResource, null);

            WebResource.Builder webResourceBuilder =
                tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);

            updatedTonerProvider = webResourceBuilder.put(TonerProvider.class, tonerProvider_p);
        }
        catch(UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }
        return updatedTonerProvider;
    }

    public void delete(String resourceId)
    {
        try
        {
            WebResource tmpWebResource = webResource.path(resourceId);

            WebResource.Builder webResourceBuilder = tmpWebResource
                .type(MediaType.APPLICATION_JSON_TYPE)
                .accept(MediaType.APPLICATION_JSON_TYPE);

            // Sends a DELETE with no body; nothing is returned on success.
            webResourceBuilder.delete();
        }
        catch(UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }
    }
}
