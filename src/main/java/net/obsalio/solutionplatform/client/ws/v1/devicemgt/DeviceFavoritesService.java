/*
 * Client calls for the device favorites collection of the device-management REST service, sending
 * and receiving JSON through a shared Jersey WebResource set in the constructor. Reads use GET on
 * an ID path or a list query POSTed with a GET method-override header. Writes use POST to create,
 * PUT on the ID path to update, and DELETE either on one ID or on the collection URL itself. Each
 * request is built from a new WebResource derived from the shared one. Any
 * UniformInterfaceException is passed to the inherited handleUniformResourceException, and
 * value-returning methods otherwise give back null.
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
import net.obsalio.solutionplatform.ws.v1.devicemgt.DeviceFavorites;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnDeviceFavoritesList;

public class DeviceFavoritesService extends AbstractResourceService<DeviceFavorites>{

    /**
     * Constructor
     * @param xoaWsClientApi_p
     */
    public DeviceFavoritesService(XoaWsClientApi xoaWsClientApi_p) {
        super(xoaWsClientApi_p);
        // The endpoint is the server URL with the collection path appended by string
        // concatenation.
        webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() + "/scp/v1/devicemgtsvc/devicefavorites");
    }

    @Override
    public DeviceFavorites get(String id_p, String contentFilter_p)
            throws IllegalArgumentException, WsRestException
    {
        // Only null is refused here; the request is not built until the check passes.
        if (id_p == null) {
            throw new IllegalArgumentException ("Null input parameter");
        }

        DeviceFavorites deviceFavorites = null;

        // The ID is appended as a path segment to a new WebResource, and the content filter is
        // then applied to that derived resource, not to the shared one.
        WebResource tmpWebResource = webResource.path(id_p);
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);

        try {
            Builder webResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_JSON_TYPE);
            // The typed get throws UniformInterfaceException for any status of 300 or above, which
            // is forwarded to the handler below.
            deviceFavorites = webResourceBuilder.get(DeviceFavorites.class);
        }
        catch(UniformInterfaceException e) {
            this.handleUniformResourceException(e);
        }

        return deviceFavorites;
    }

    @Override
    public WsReturnValueList<DeviceFavorites> getList(WsRequestParam param, String contentFilter_p)
            throws IllegalArgumentException, WsRestException
    {     
        // A missing parameter becomes the inherited empty request parameter, so the server always
        // receives a body.
        if (param == null) {
            param = this.createEmptyWsRequestParam();
        }

        WsReturnDeviceFavoritesList wsReturnDeviceFavoritesList = null;

        try {
            WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);

            // The list query is a POST whose JSON body holds the request parameters, and the
            // override header marks it as a GET for the server.
            Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE).header("X-HTTP-Method-Override", "GET");
            wsReturnDeviceFavoritesList = webResourceBuilder.post(WsReturnDeviceFavoritesList.class, param);
        }
        catch (UniformInterfaceException e) {
            this.handleUniformResourceException(e);
        }

        return wsReturnDeviceFavoritesList;
    }


    /**
     * Creates a new DeviceFavorites resource.
     *
     * @param deviceFavorites_p
     * @throws WsRestException
     * @return  DeviceFavorites - the resource added
     */
    public DeviceFavorites add(DeviceFavorites deviceFavorites_p) throws WsRestException {
        DeviceFavorites createdDeviceFavorites = null;

        try
        {
            // No null check is made on the argument, and the favorites object is POSTed to the
            // collection URL as given, after the inherited content-filter step with a null filter.
            WebResource tmpWebResource = addContentFilter(webResource, null);

            // The literal "application/json" is the same media type as
            // MediaType.APPLICATION_JSON_TYPE used elsewhere, and the reply is read back as the
            // created DeviceFavorites.
            createdDeviceFavorites =
                    tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                    .accept("application/json")
                    .post(DeviceFavorites.class, deviceFavorites_p);

        }
        catch (UniformInterfaceException e)
        {
            this.handleUniformResourceException(e);
        }

        return createdDeviceFavorites;
    }

    /**
     * Deletes the DeviceFavorites resource whose ID is resourceId
     *
     * @param resourceId
     * @throws WsRestException
     */
    public void delete(String resourceId) throws WsRestException {
        try
        {
            // The DELETE targets the collection URL plus this ID as a path segment.
            WebResource tmpWebResource = this.webResource.path(resourceId);

            Builder builder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);
            // The untyped delete still throws UniformInterfaceException when the status is 300 or
            // above, so a failed deletion reaches the handler rather than passing silently.
            builder.delete();
        }
        catch (UniformInterfaceException e)
        {
            this.handleUniformResourceException(e);
        }
    }

    /**
     * Deletes all DeviceFavorites resources
     *
     * @throws WsRestException
     */
    public void deleteAll() throws WsRestException {
        try
        {
            // No ID segment is added, so the DELETE is sent to the collection URL itself and asks
            // the server to remove every favorite there.
            Builder builder = this.webResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);
            builder.delete();
        }
        catch (UniformInterfaceException e)
        {
            this.handleUniformResourceException(e);
        }
    }

    /**
     * Update the deviceFavorites given in input
     * 
     * @param deviceFavorites_p
     * @return DeviceFavorites
     * @throws WsRestException
     */
    public DeviceFavorites update(DeviceFavorites deviceFavorites_p)
            throws WsRestException
            {
        DeviceFavorites updatedDeviceFavorites = null;

        try
        {
            // The path is built from getResourceId(), so the argument must be non-null and carry
            // an ID; the content filter is applied only after the ID segment.
            WebResource tmpWebResource = this.webResource.path(deviceFavorites_p.getResourceId());
            tmpWebResource = addContentFilter(tmpWebResource, null);

            Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);
            // The PUT sends the whole object as JSON and returns the server's updated copy, or
            // null if the handler returns without throwing.
            updatedDeviceFavorites = webResourceBuilder.put(DeviceFavorites.class, deviceFavorites_p);
        }
        catch (UniformInterfaceException e)
        {
            this.handleUniformResourceException(e);
        }

        return updatedDeviceFavorites;
            }
}
