/*
 * Client calls for the firmware task collection of the platform's REST service, exchanging JSON
 * through the Jersey client. The constructor fixes one shared WebResource for the collection URL,
 * and each method derives a per-request resource from it, so the methods here never reassign that
 * field. A single task is read with GET on its ID path, and a list is queried by POSTing request
 * parameters with a GET method-override header. Tasks are created with POST and updated with PUT.
 * Each method hands any UniformInterfaceException to the inherited handleUniformResourceException
 * and otherwise returns whatever its result variable holds.
 */
package net.obsalio.solutionplatform.client.ws.v1.contentmgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.WebResource.Builder;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.contentmgt.firmware.FirmwareTask;
import net.obsalio.solutionplatform.ws.v1.contentmgt.firmware.WsReturnFirmwareTaskList;

public class FirmwareTaskService extends AbstractResourceService<FirmwareTask> {

    /**
     * Constructor
     * @param xoaWsClientApi_p
     */
    public FirmwareTaskService(XoaWsClientApi xoaWsClientApi_p) {
        super(xoaWsClientApi_p);
        // The URL comes from the inherited getServiceEndPoint, given the server URL and the
        // collection path, while the sibling services join the two by plain concatenation.
        String serviceEndPoint = getServiceEndPoint(xoaWsClientApi_p.getServerUrl(), "/scp/v1/contentmgtsvc/firmwaretasks");
        // The inherited webResource field is the base for every request in this class, so it has
        // to be set here before any method is called.
        webResource = xoaWsClientApi_p.getClient().resource(serviceEndPoint);
    }

    @Override
    public FirmwareTask get(String id, String contentFilter)
            throws IllegalArgumentException, WsRestException
    {
        // Only null is rejected, and the check runs before any request is built; the
        // IllegalArgumentException is unchecked.
        if (id == null) {
            throw new IllegalArgumentException ("Null input parameter");
        }

        FirmwareTask firmwareTask = null;

        // Jersey's path returns a new WebResource with the ID appended as a segment, for example
        // ".../firmwaretasks/42", and leaves the shared field unchanged.
        WebResource tmpWebResource = webResource.path(id);
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter);

        try {
            Builder webResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_JSON_TYPE);
            // Jersey's typed get throws UniformInterfaceException when the status is 300 or above,
            // and the response body is otherwise bound to FirmwareTask.
            firmwareTask = webResourceBuilder.get(FirmwareTask.class);
        }
        catch(UniformInterfaceException e) {
            // If the handler returns rather than throwing, firmwareTask is still null and null is
            // returned.
            this.handleUniformResourceException(e);
        }

        return firmwareTask;
    }

    @Override
    public WsReturnValueList<FirmwareTask> getList(WsRequestParam param, String contentFilter)
            throws IllegalArgumentException, WsRestException
    {     
        if (param == null) {
            // Replacing a null param with the inherited empty request parameter means the POST
            // below always carries a body.
            param = this.createEmptyWsRequestParam();
        }

        WsReturnFirmwareTaskList wsReturnFirmwareTaskList = null;

        try {
            WebResource tmpWebResource = addContentFilter(webResource, contentFilter);

            // The query is sent as a POST so that the parameters can travel in the JSON body, and
            // the X-HTTP-Method-Override header asks the server to treat it as a GET.
            Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE).header("X-HTTP-Method-Override", "GET");
            // The response is bound to the concrete WsReturnFirmwareTaskList, which is returned
            // through the generic WsReturnValueList type.
            wsReturnFirmwareTaskList = webResourceBuilder.post(WsReturnFirmwareTaskList.class, param);
        }
        catch (UniformInterfaceException e) {
            this.handleUniformResourceException(e);
        }

        return wsReturnFirmwareTaskList;
    }


    /**
     * Creates a FirmwareTask resource.
     * 
     * @param firmwareTask_p
     * @return FirmwareTask
     * @throws WsRestException
     */
    public FirmwareTask add(FirmwareTask firmwareTask_p) throws WsRestException {

        FirmwareTask firmwareTask = null;
        // A null task is refused before any request is built, with an unchecked exception that the
        // signature does not declare.
        if (null == firmwareTask_p) {
            throw new IllegalArgumentException("null firmwareTask input parameter");
        }
        try {
            // Build the request
            WebResource tmpWebResource = addContentFilter(webResource, null);
            // The task is POSTed to the collection URL as JSON, and the server's reply is read
            // back as the created FirmwareTask.
            Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);

            // Send the HTTP request
            firmwareTask = webResourceBuilder.post(FirmwareTask.class, firmwareTask_p);

        }catch(UniformInterfaceException e){
            this.handleUniformResourceException(e);
        }

        return firmwareTask;
    }


    /**
     * PUTs the given task to the collection URL plus its resource ID and returns the server's
     * reply, so the argument must be non-null and carry a resource ID, because getResourceId()
     * builds the path.
     */
    public FirmwareTask update(FirmwareTask firmwareTask_p) throws WsRestException {
        FirmwareTask firmwareTask = null;

        try {
            // Build the request
            WebResource tmpWebResource = addContentFilter(webResource, null);
            tmpWebResource = webResource.path(firmwareTask_p.getResourceId());
            Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);

            // Send the HTTP request
            firmwareTask = webResourceBuilder.put(FirmwareTask.class, firmwareTask_p);

        }catch(UniformInterfaceException e){
            this.handleUniformResourceException(e);
        }

        return firmwareTask;
    }
}
