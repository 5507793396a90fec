package net.obsalio.solutionplatform.client.ws.v1.devicemgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.Criterion;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.devicemgt.Device;
import net.obsalio.solutionplatform.ws.v1.devicemgt.DeviceGroup;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnDeviceGroupList;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnDeviceList;

/**
 * Device Group client class.
 *
 */
public class DeviceGroupService extends AbstractResourceService<DeviceGroup> {

    /**
     * Every request in this class starts from the resource set here: the server URL followed by
     * /scp/v1/devicemgtsvc/devicegroups.
     */
    public DeviceGroupService(XoaWsClientApi xoaWsClientApi_p) {
        super(xoaWsClientApi_p);
        webResource = xoaWsClientApi_p.getClient().resource(
                xoaWsClientApi_p.getServerUrl()
                        + "/scp/v1/devicemgtsvc/devicegroups");
    }

    /**
     * Lists a paged and filtered list of Devices related to the specified device group.
     *
     * @param id_p          - the id of the device group
     * @param param        - the controlling Request Parameters. If null then an empty one will be constructed.
     * @param contentFilter_p - the content filter
     * @return The list of devices.
     */
    public WsReturnValueList<Device> getDevices(String id_p, WsRequestParam param, String contentFilter_p) {
        // Stays null if handleUniformResourceException returns without throwing, so callers must
        // allow a null result.
        WsReturnValueList<Device> devicesInGroup = null;

        if (param == null) {
            param = createEmptyWsRequestParam();
        }
        // Jersey's path() returns a new resource, so the shared base resource is left unchanged
        // between calls. Here the target is {base}/{id_p}/devices.
        WebResource tmpWebResource = webResource.path(id_p).path("devices");
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
        try {
            WebResource.Builder webResourceBuilder = tmpWebResource.type(
                    MediaType.APPLICATION_JSON_TYPE).accept(
                    MediaType.APPLICATION_JSON_TYPE);
            // The query is sent as a POST with the request parameters in the body. This header
            // asks the server to handle it as a GET. Without it the request would be a plain POST.
            webResourceBuilder = webResourceBuilder.header("X-HTTP-Method-Override",
                    "GET");
            devicesInGroup = webResourceBuilder.post(
                    WsReturnDeviceList.class, param);

        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }
        return devicesInGroup;
    }



    /**
     * Lists a paged and filtered list of the Device Groups.
     *
     * @param param        - the controlling Request Parameters. If null then an empty one will be constructed.
     * @param contentFilter_p - the content filter
     * @return The list of Device Groups.
     */
    @Override
    public WsReturnValueList<DeviceGroup> getList(WsRequestParam param, String contentFilter_p) {
        return getList(param, contentFilter_p, null);
    }

    /**
     * Lists a paged and filtered list of the favorite Device Groups.
     *
     * @param param        - the controlling Request Parameters. If null then an empty one will be constructed.
     * @param contentFilter_p - the content filter
     * @return The list of favorite Device Groups.
     */
    public WsReturnValueList<DeviceGroup> getFavoriteList(WsRequestParam param, String contentFilter_p) {
        // Sends favorites=true, because Boolean.TRUE.toString() is "true".
        return getList(param, contentFilter_p, Boolean.TRUE.toString());
    }

    /**
     * Lists a paged and filtered list of the Device Groups, optionally restricted by the favorites query parameter.
     *
     * @param param        - the controlling Request Parameters. If null then an empty one will be constructed.
     * @param contentFilter_p - the content filter
     * @param favorites_p - the favorites query parameter value, null if not applicable
     * @return The list of Device Groups.
     */
    private WsReturnValueList<DeviceGroup> getList(WsRequestParam param, String contentFilter_p, String favorites_p) {
        if (param == null) {
            param = createEmptyWsRequestParam();
        }

        // Starts as an empty list, so an error the handler absorbs yields an empty result here
        // rather than null as in getDevices.
        WsReturnValueList<DeviceGroup> wsDeviceGroupList = new WsReturnDeviceGroupList();
        try {
            WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);
            // A null favorites_p adds no query parameter, so the plain list is not restricted to
            // favorites.
            if (favorites_p != null) {
                tmpWebResource = tmpWebResource.queryParam("favorites", favorites_p);
            }

            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(
                    MediaType.APPLICATION_JSON_TYPE);

            // Same GET override as in getDevices; the parameters travel in the POST body.
            webResourceBuilder = webResourceBuilder.header("X-HTTP-Method-Override",
                    "GET");

            wsDeviceGroupList = webResourceBuilder.post(
                    WsReturnDeviceGroupList.class, param);

        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }
        return wsDeviceGroupList;
    }

    /**
     * Lists the Device Groups at the root of the group tree.
     *
     * @param contentFilter_p - the content filter
     * @return The list of root Device Groups.
     */
    public WsReturnValueList<DeviceGroup> getRootList(String contentFilter_p) {
        List<Criterion> criterionList = new ArrayList<Criterion>();
        // Root groups are those whose parent device group id equals the literal "ROOT".
        criterionList.add(new Criterion("eq", DeviceGroup.IPropertyIds.ParentDeviceGroupResourceId.getId(), "ROOT", String.class.getName()));

        WsRequestParam wsRequestParam = new WsRequestParam(new Long(0), new Long(-1), null, criterionList);

        // Goes through the public getList, so no favorites parameter is sent and an absorbed error
        // yields an empty list.
        return getList(wsRequestParam, contentFilter_p);
    }

    /**
     * Gets a Device Group.
     *
     * @param id_p            - the Resource Id of the Device Group to get.
     * @param contentFilter_p - The optional Content Filter. null if not applicable
     * @return the retrieved Device Group
     */
    @Override
    public DeviceGroup get(String id_p, String contentFilter_p) {

        // A null id is rejected before any request is built.
        if (id_p == null) {
            throw new IllegalArgumentException("id is null value");
        }
        DeviceGroup resource = null;
        try {
            WebResource tmpWebResource = webResource.path(id_p);
            tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
            WebResource.Builder webResourceBuilder = tmpWebResource.type(
                    MediaType.APPLICATION_JSON_TYPE).accept(
                    MediaType.APPLICATION_JSON_TYPE);

            // Unlike the list calls, this is a real GET with no override header and no body.
            resource = webResourceBuilder.get(DeviceGroup.class);
        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return resource;
    }

    /**
     * Adds a Device Group
     *
     * @param deviceGroup_p - the Device Group to add.
     * @return the created Device Group
     * @throws WsRestException - in case of problem
     */
    public DeviceGroup add(DeviceGroup deviceGroup_p) throws WsRestException {
        DeviceGroup createdDeviceGroup = null;

        try {
            // Created by a POST to the collection itself. The result is null if the handler
            // absorbs an error.
            WebResource tmpWebResource = addContentFilter(webResource, null);
            WebResource.Builder webResourceBuilder = tmpWebResource.type(
                    MediaType.APPLICATION_JSON_TYPE).accept(
                    MediaType.APPLICATION_JSON_TYPE);

            // Create the Device Group
            createdDeviceGroup = webResourceBuilder.post(DeviceGroup.class, deviceGroup_p);

        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return createdDeviceGroup;
    }

    /**
     * Updates a Device Group
     *
     * @param deviceGroup_p - the Device Group to update.
     * @return the updated Device Group
     * @throws WsRestException - in case of problem
     */
    public DeviceGroup update(DeviceGroup deviceGroup_p) throws WsRestException {
        DeviceGroup updatedDeviceGroup = null;

        try {
            WebResource tmpWebResource = null;

            // The target path comes from the group's own resource id. A null deviceGroup_p throws
            // NullPointerException here, and the catch below does not handle it.
            tmpWebResource = webResource.path(deviceGroup_p.getResourceId());

            tmpWebResource = addContentFilter(tmpWebResource, null);
            WebResource.Builder webResourceBuilder = tmpWebResource.type(
                    MediaType.APPLICATION_JSON_TYPE).accept(
                    MediaType.APPLICATION_JSON_TYPE);

            // Update the Device Group
            updatedDeviceGroup = webResourceBuilder.put(DeviceGroup.class, deviceGroup_p);

        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return updatedDeviceGroup;
    }

    /**
     * Adds devices to a Device Group
     *
     * @param deviceGroupResourceId_p - the Resource Id of the Device Group
     * @param deviceResourceIdList_p - the Resource Ids of the devices to add
     * @return the updated Device Group
     * @throws net.obsalio.solutionplatform.ws.v1.WsRestException
     *          - in case of problem
     */
    public DeviceGroup addDevicesToGroup(String deviceGroupResourceId_p, List<String> deviceResourceIdList_p) throws WsRestException {
        DeviceGroup updatedDeviceGroup = null;

        try {
            WebResource tmpWebResource = null;

            // PUT to {base}/{groupId}/devices with the list of device ids as the body. The server
            // replies with the whole updated group.
            tmpWebResource = webResource.path(deviceGroupResourceId_p);
            tmpWebResource = tmpWebResource.path("devices");

            tmpWebResource = addContentFilter(tmpWebResource, null);
            WebResource.Builder webResourceBuilder = tmpWebResource.type(
                    MediaType.APPLICATION_JSON_TYPE).accept(
                    MediaType.APPLICATION_JSON_TYPE);

            // Add the devices to the Device Group
            updatedDeviceGroup = webResourceBuilder.put(DeviceGroup.class, deviceResourceIdList_p);

        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return updatedDeviceGroup;
    }

    /**
     * Deletes a Device Group
     *
     * @param resourceId - the Device Group to delete
     * @throws WsRestException - in case of problem
     */
    public void delete(String resourceId) throws WsRestException {
        try {
            WebResource tmpWebResource = webResource.path(resourceId);
            WebResource.Builder webResourceBuilder = tmpWebResource.type(
                    MediaType.APPLICATION_JSON_TYPE).accept(
                    MediaType.APPLICATION_JSON_TYPE);

            // No response body is read. In Jersey an error status surfaces as
            // UniformInterfaceException and goes to the handler.
            webResourceBuilder.delete();

        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }
    }

}
