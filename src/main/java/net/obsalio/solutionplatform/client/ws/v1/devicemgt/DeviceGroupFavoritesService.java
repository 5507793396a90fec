/*
 * Client calls for device group favorites on the device-management REST service, all exchanging
 * JSON through one Jersey WebResource that the constructor points at the collection URL. A single
 * favorite is read with GET on its ID path, and a filtered list is requested by POSTing request
 * parameters that carry a GET method-override header. A favorite is created with POST to the
 * collection, replaced with PUT on its ID, and removed with DELETE either by ID or for the whole
 * collection at once. Every method works on a derived WebResource and leaves the shared field as
 * set. Jersey's UniformInterfaceException always goes to the inherited handler, after which the
 * methods that return values give back null.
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
import net.obsalio.solutionplatform.ws.v1.devicemgt.DeviceGroupFavorites;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnDeviceGroupFavoritesList;

public class DeviceGroupFavoritesService extends AbstractResourceService<DeviceGroupFavorites>{

    /**
     * Constructor
     * @param xoaWsClientApi_p
     */
    public DeviceGroupFavoritesService(XoaWsClientApi xoaWsClientApi_p) {
        super(xoaWsClientApi_p);
        // The collection URL is the server URL plus the path by plain concatenation, as in
        // DeviceFavoritesService.
        webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() + "/scp/v1/devicemgtsvc/devicegroupfavorites");
    }

    /**
     * 
     * @param  id_p Element ID
     * @param  contentFilter_p Specifies what should be returned
     * @return DeviceGroupFavorites
     */
    @Override
    public DeviceGroupFavorites get(String id_p, String contentFilter_p)
            throws IllegalArgumentException, WsRestException
    {
        // A null ID is refused with an unchecked IllegalArgumentException before any request
        // exists.
        if (id_p == null) {
            throw new IllegalArgumentException ("Null input parameter");
        }

        DeviceGroupFavorites resource = null;

        // Jersey's path makes a new WebResource, for example ".../devicegroupfavorites/7" for ID
        // "7", so the shared collection resource stays untouched for concurrent callers of other
        // methods.
        WebResource tmpWebResource = webResource.path(id_p);
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);

        try {
            Builder webResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_JSON_TYPE);
            // For a status of 300 or above the typed get throws UniformInterfaceException rather
            // than returning a body.
            resource = webResourceBuilder.get(DeviceGroupFavorites.class);
        }
        catch(UniformInterfaceException e) {
            // When the handler returns normally, resource keeps its initial null and that is what
            // the caller receives.
            this.handleUniformResourceException(e);
        }

        return resource;
    }

    /**
     * DeviceGroupFavorites List
     * @param  param
     * @param  contentFilter_p Specifies what should be returned
     * @return WsReturnValueList<DeviceGroupFavorites>
     */
    @Override
    public WsReturnValueList<DeviceGroupFavorites> getList(WsRequestParam param, String contentFilter_p)
            throws IllegalArgumentException, WsRestException
    {     
        if (param == null) {
            // The inherited empty request parameter stands in for null so that the POST below
            // always has a body.
            param = this.createEmptyWsRequestParam();
        }

        WsReturnDeviceGroupFavoritesList wsReturnResourceList = null;

        try {
            WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);

            // Because the query parameters travel as a JSON POST body, the X-HTTP-Method-Override
            // header tells the server to process the call as a GET.
            Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE).header("X-HTTP-Method-Override", "GET");
            // The reply is bound to WsReturnDeviceGroupFavoritesList and returned through its
            // generic WsReturnValueList type.
            wsReturnResourceList = webResourceBuilder.post(WsReturnDeviceGroupFavoritesList.class, param);
        }
        catch (UniformInterfaceException e) {
            this.handleUniformResourceException(e);
        }

        return wsReturnResourceList;
    }

    /**
     * Creates a new DeviceGroupFavorites resource.
     *
     * @param deviceGroupFavorites_p
     * @throws WsRestException
     * @return  DeviceGroupFavorites - the resource added
     */
    public DeviceGroupFavorites add(DeviceGroupFavorites deviceGroupFavorites_p) throws WsRestException {
        DeviceGroupFavorites createdResource = null;

        try
        {
            // The argument is not checked for null, and it is posted as given to the collection
            // URL after the inherited filter step with a null filter.
            WebResource tmpWebResource = addContentFilter(webResource, null);

            // The server's reply to the POST is read back as the created DeviceGroupFavorites; the
            // string "application/json" is the same type as the MediaType constant.
            createdResource =
                    tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                    .accept("application/json")
                    .post(DeviceGroupFavorites.class, deviceGroupFavorites_p);

        }
        catch (UniformInterfaceException e)
        {
            this.handleUniformResourceException(e);
        }

        return createdResource;
    }

    /**
     * Deletes the DeviceGroupFavorites resource whose ID is resourceId
     *
     * @param resourceId
     * @throws WsRestException
     */
    public void delete(String resourceId) throws WsRestException {
        try
        {
            // The ID becomes a path segment below the collection URL, so only that one favorite is
            // targeted.
            WebResource tmpWebResource = this.webResource.path(resourceId);

            Builder builder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);
            // Even the void delete throws UniformInterfaceException when the status is 300 or
            // above, which sends a refused deletion to the handler.
            builder.delete();
        }
        catch (UniformInterfaceException e)
        {
            this.handleUniformResourceException(e);
        }
    }

    /**
     * Deletes all DeviceGroupFavorites resources
     *
     * @throws WsRestException
     */
    public void deleteAll() throws WsRestException {
        try
        {
            // Without an ID segment the DELETE hits the collection URL itself, asking the server
            // to remove every group favorite.
            Builder builder = this.webResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);
            builder.delete();
        }
        catch (UniformInterfaceException e)
        {
            this.handleUniformResourceException(e);
        }
    }

    /**
     * Update the deviceGroupFavorites given in input
     * 
     * @param deviceGroupFavorites_p
     * @return DeviceGroupFavorites
     * @throws WsRestException
     */
    public DeviceGroupFavorites update(DeviceGroupFavorites deviceGroupFavorites_p)
            throws WsRestException
            {
        DeviceGroupFavorites updatedDeviceGroupFavorites = null;

        try
        {
            // getResourceId() supplies the path, so the argument must be non-null and hold an ID,
            // and the filter step runs on the ID path rather than on the bare collection.
            WebResource tmpWebResource = this.webResource.path(deviceGroupFavorites_p.getResourceId());
            tmpWebResource = addContentFilter(tmpWebResource, null);

            Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);
            // The whole object is PUT as JSON, and the server's response becomes the returned,
            // updated DeviceGroupFavorites.
            updatedDeviceGroupFavorites = webResourceBuilder.put(DeviceGroupFavorites.class, deviceGroupFavorites_p);
        }
        catch (UniformInterfaceException e)
        {
            this.handleUniformResourceException(e);
        }

        return updatedDeviceGroupFavorites;
            }

}
