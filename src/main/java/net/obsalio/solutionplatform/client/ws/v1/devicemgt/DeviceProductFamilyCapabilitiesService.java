/*
 * Wraps the server's device product family capabilities endpoint in Jersey client calls for
 * reading one record, listing pages, and creating, updating and deleting records, with JSON both
 * ways. The constructor sets the shared base resource, and each method builds its own target from
 * it by adding the resource id and the content filter before sending. A UniformInterfaceException
 * from any call goes to the inherited handler. If that handler returns normally, the method falls
 * through and returns its still-null result.
 */
package net.obsalio.solutionplatform.client.ws.v1.devicemgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.devicemgt.DeviceProductFamilyCapabilities;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnDeviceProductFamilyCapabilitiesList;

/**
 * Service client class for Device Product Family Capabilities resources.
 */
public class DeviceProductFamilyCapabilitiesService extends AbstractResourceService<DeviceProductFamilyCapabilities> {

    public DeviceProductFamilyCapabilitiesService(XoaWsClientApi xoaWsClientApi_p) {
        super(xoaWsClientApi_p);
        // Every method builds its targets from this base, so it must be set here. The server URL
        // is joined to the path by plain concatenation, so a URL ending in a slash gives a double
        // slash.
        webResource = xoaWsClientApi_p.getClient().resource(
                xoaWsClientApi_p.getServerUrl() + "/scp/v1/devicemgtsvc/deviceproductfamilycapabilities");
    }

    @Override
    public DeviceProductFamilyCapabilities get(String id_p, String contentFilter_p) throws IllegalArgumentException, WsRestException {

        // The id is checked before any request is built, so a missing id fails at once without
        // reaching the server.
        if (id_p == null) {
            throw new IllegalArgumentException("Null input parameter");
        }

        DeviceProductFamilyCapabilities resource = null;

        // Jersey's path returns a new WebResource, so the shared base stays unchanged for later
        // calls.
        WebResource tmpWebResource = webResource.path(id_p);
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);

        try {
            WebResource.Builder webResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(
                    MediaType.APPLICATION_JSON_TYPE);
            resource = webResourceBuilder.get(DeviceProductFamilyCapabilities.class);
        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return resource;
    }

    @Override
    public WsReturnValueList<DeviceProductFamilyCapabilities> getList(WsRequestParam param, String contentFilter_p) throws IllegalArgumentException,
            WsRestException {
        // An empty parameter object is used in its place, so a request body is always sent.
        if (param == null) {
            param = createEmptyWsRequestParam();
        }

        WsReturnValueList<DeviceProductFamilyCapabilities> wsResourceList = null;

        try {
            WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);
            
            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(
                    MediaType.APPLICATION_JSON_TYPE);
            
            // The list is fetched with POST so that paging and criteria travel in the body. The
            // override header asks the server to treat the call as a GET.
            webResourceBuilder = webResourceBuilder.header("X-HTTP-Method-Override", "GET");
            
            // The concrete list subclass is named because a generic interface type cannot be used
            // as a class literal for deserialisation.
            wsResourceList = webResourceBuilder.post(WsReturnDeviceProductFamilyCapabilitiesList.class, param);
            
        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return wsResourceList;
    }

    /**
     * Adds a DeviceProductFamilyCapabilities
     *
     * @param deviceProductFamilyCapabilities_p - the DeviceProductFamilyCapabilities to add.
     * @return the created DeviceProductFamilyCapabilities
     * @throws net.obsalio.solutionplatform.ws.v1.WsRestException
     *          - in case of problem
     */
    public DeviceProductFamilyCapabilities add(DeviceProductFamilyCapabilities deviceProductFamilyCapabilities_p) throws WsRestException {

        DeviceProductFamilyCapabilities createdDeviceProductFamilyCapabilities = null;

        try {
            // Creation uses the bare collection path, with a null content filter.
            WebResource tmpWebResource = addContentFilter(webResource, null);
            createdDeviceProductFamilyCapabilities = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON)
                    .post(DeviceProductFamilyCapabilities.class, deviceProductFamilyCapabilities_p);
        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return createdDeviceProductFamilyCapabilities;
    }

    /**
     * Deletes a device product family capabilities
     *
     * @param resourceId - the device product family capabilities to delete
     * @throws WsRestException - in case of problem
     */
    public void delete(String resourceId) throws WsRestException {
        try {
            WebResource tmpWebResource = webResource.path(resourceId);
            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(
                    MediaType.APPLICATION_JSON_TYPE);

            webResourceBuilder.delete();
        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }
    }

    /**
     * Updates a DeviceProductFamilyCapabilities
     *
     * @param deviceProductFamilyCapabilities_p - the DeviceProductFamilyCapabilities to update.
     * @return the updated DeviceProductFamilyCapabilities
     * @throws net.obsalio.solutionplatform.ws.v1.WsRestException
     *          - in case of problem
     */
    public DeviceProductFamilyCapabilities update(DeviceProductFamilyCapabilities deviceProductFamilyCapabilities_p) throws WsRestException {

        DeviceProductFamilyCapabilities updatedDeviceProductFamilyCapabilities = null;

        try {
            // The target comes from the object's own resource id, so the argument must already
            // carry the id of an existing record. A null argument throws NullPointerException,
            // which the catch does not intercept.
            WebResource tmpWebResource = webResource.path(deviceProductFamilyCapabilities_p.getResourceId());

            tmpWebResource = addContentFilter(tmpWebResource, null);

            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(
                    MediaType.APPLICATION_JSON_TYPE);

            // PUT sends the whole object, and the value returned is the representation the server
            // sends back, not the argument.
            updatedDeviceProductFamilyCapabilities = webResourceBuilder.put(DeviceProductFamilyCapabilities.class, deviceProductFamilyCapabilities_p);
        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return updatedDeviceProductFamilyCapabilities;
    }
}
