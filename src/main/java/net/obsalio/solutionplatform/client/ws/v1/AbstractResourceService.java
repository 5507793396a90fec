package net.obsalio.solutionplatform.client.ws.v1;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.ws.v1.Criterion;
import net.obsalio.solutionplatform.ws.v1.Order;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.systemmgt.MessageCodeResult;

/**
 * Class providing basic method for Rest WebService
 * 
 * @param <R>
 *            Type of resource
 */
public abstract class AbstractResourceService<R>
{
    // Attributes
    /** Web resource to use for service request **/
    protected WebResource webResource;

    /** XOA Web Services Client Api **/
    protected XoaWsClientApi xoaWsClientApi;

    // Constructor
    /**
     * Constructor
     * 
     * @param xoaWsClientApi_p
     *            XOA Web Services Client Api
     */
    public AbstractResourceService(XoaWsClientApi xoaWsClientApi_p)
    {
        // Only the API handle is stored here. webResource stays null until a subclass assigns it,
        // and every inherited request method dereferences it, so each subclass must set it in its
        // constructor.
        this.xoaWsClientApi = xoaWsClientApi_p;
    }

    // Abstract methods
    /**
     * Gets a resource
     * 
     * @param resourceId_p
     *            Resource id to get
     * @param contentFilter_p
     *            Filter for resource properties
     * @return A resource
     * @throws IllegalArgumentException
     *            if the input is null
     * @throws WsRestException
     *             in case of exception when processing the service request
     */
    abstract public R get(String resourceId_p, String contentFilter_p)
            throws IllegalArgumentException, WsRestException;

    /**
     * Gets a list of resources
     * 
     * @param param_p
     *            Web service request parameters
     * 
     * @param contentFilter_p
     *            Filter for resource properties
     * @return A list of resource
     * @throws IllegalArgumentException
     *             if the input is null
     * @throws WsRestException
     *             in case of exception when processing the service request
     */
    abstract public WsReturnValueList<R> getList(WsRequestParam param_p, String contentFilter_p)
            throws IllegalArgumentException, WsRestException;

    // Methods
    /**
     * Adds a filter on the contentFilter query parameter in the WebResource
     * 
     * @param webResource_p
     *            WebResource on which the contentFilter query param has to be
     *            added
     * @param contentFilter_p
     *            Filter on resource properties
     * @return The WebResource with contentFilter query parameter if partial
     *         content is requested
     */
    protected WebResource addContentFilter(WebResource webResource_p, String contentFilter_p)
    {
        // In Jersey 1, queryParam returns a new WebResource, so the shared webResource field is
        // never changed by per-call parameters. A null or empty filter returns the input as it is.
        WebResource retVal = webResource_p;
        if (contentFilter_p != null && contentFilter_p.length() > 0)
        {
            retVal = retVal.queryParam("contentFilter", contentFilter_p);
        }
        return retVal;
    }

    /**
     * Gets the base path for a XOA service (utility method)
     * 
     * @param serverUrl_p
     *            Base URL to the server
     * @param publicUrl_p
     *            public partial URL to XOA service
     * @return The full XOA service endpoint
     */
    protected String getServiceEndPoint(String serverUrl_p, String publicUrl_p)
    {
        // This is a plain concatenation with no separator handling. publicUrl_p starts with a
        // slash in the callers, so a server URL ending in a slash gives a double slash in the
        // endpoint.
        return serverUrl_p + publicUrl_p;
    }

    /**
     * Handles an UniformInterfaceException thrown by the Jersey Client API to
     * return a WsRestException filled with the response status and entity if
     * any
     * 
     * @param uie_p
     *            Exception to handle
     * @throws WsRestException
     *             always, built from the given exception
     */
    protected void handleUniformResourceException(UniformInterfaceException uie_p)
            throws WsRestException
    {

        // This method never returns normally; every branch ends in the throw below. Callers' code
        // after their catch therefore runs only on success. Callers such as getByPropertyName do
        // not declare WsRestException, so it must be unchecked.
        WsRestException wsRestException = null;

        if (uie_p.getResponse() != null)
        {

            // fromStatusCode returns null for codes that are not in the Response.Status enum. The
            // fallback below checks for that.
            Response.Status responseStatus = Response.Status.fromStatusCode(uie_p.getResponse().getStatus());

            try
            {
                // The error body is read as a MessageCodeResult. An empty or differently shaped
                // body makes this throw, and the catch then keeps only the status, or just the
                // cause if the status was unknown.
                MessageCodeResult messageCodeResult = uie_p.getResponse().getEntity(MessageCodeResult.class);

                wsRestException = new WsRestException(responseStatus, messageCodeResult);

            }
            catch (Exception e)
            {
                if (null != responseStatus)
                {
                    wsRestException = new WsRestException(uie_p, responseStatus);
                }
                else
                {
                    wsRestException = new WsRestException(uie_p);
                }

            }
        }

        else
        {
            // Without a response there is no status or body to report, so only the cause is
            // wrapped.
            wsRestException = new WsRestException(uie_p);
        }

        throw wsRestException;
    }

    /**
     * Creates an empty WsRequestParam for a POST getList request
     * 
     * @return A request parameter starting at index 0 with no size limit
     */
    protected WsRequestParam createEmptyWsRequestParam()
    {
        // Start index 0 and size -1, which the Javadoc above defines as no size limit. Order and
        // criteria are left null.
        return new WsRequestParam(new Long(0L), new Long(-1L),
                null, null);
    }

    /**
     * Gets a resource using a property name
     * 
     * @param propertyName_p
     *            Property name to use for the search
     * @param propertyValue_p
     *            Property value to use for the search
     * @param contentFilter_p
     *            Filter on resource properties
     * @param class_p
     *            Class of resource to return
     * @return Specified resource
     */
    public R getByPropertyName(String propertyName_p, String propertyValue_p, String contentFilter_p,
            Class<R> class_p)
    {
        // The value goes into the URL path, and propertyName tells the server which property that
        // value belongs to, instead of the resource id.
        R resource = null;

        // Prepares the REST query path
        WebResource tmpWebResource = webResource.path(propertyValue_p);

        // Prepares the REST query with propertyName parameter
        tmpWebResource = tmpWebResource.queryParam("propertyName", propertyName_p);

        // Prepares the REST query with contentFilter parameter
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);

        try
        {
            // Gets the resource
            WebResource.Builder webResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(
                    MediaType.APPLICATION_JSON_TYPE);
            resource = webResourceBuilder.get(class_p);
        }
        catch (UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }

        return resource;
    }

    /**
     * Gets a resource using a criterion
     * 
     * @param propertyName_p
     *            Property name to use in the criterion
     * @param propertyValue_p
     *            Property value to use in the request
     * @param contentFilter_p
     *            Filter on resource properties
     * @return Specified resource
     */
    public R getResourceByProperty(String propertyName_p, String propertyValue_p, String contentFilter_p)
    {
        R resource = null;

        List<Criterion> criterionList = new ArrayList<Criterion>();
        // Matches propertyName equal to propertyValue, typed by the class name java.lang.String.
        criterionList.add(new Criterion("eq", propertyName_p, propertyValue_p, String.class.getName()));
        // Asks for at most one result, starting at index 0.
        WsRequestParam wsRequestParam = new WsRequestParam(new Long(0L), new Long(1L), null, criterionList);

        WsReturnValueList<R> wsReturnValueList = getList(wsRequestParam, contentFilter_p);

        // Null is returned when the list is null or holds anything other than exactly one
        // resource.
        if (wsReturnValueList.getResourceList() != null && wsReturnValueList.getResourceList().size() == 1)
        {
            resource = wsReturnValueList.getResourceList().get(0);
        }

        return resource;
    }

    /**
     * Lists resources matching the given criterion
     * 
     * @param propertyName_p
     *            Property name to use in the criterion
     * @param propertyValue_p
     *            Property value to use in the request
     * @param contentFilter_p
     *            Filter for resource properties
     * @param startIndex_p
     *            Index of the first resource to return
     * @param maxResultSetSize_p
     *            Maximum number of resources to return
     * @param orderList_p
     *            Ordering of the returned resources
     * @return The list of resources matching the criterion
     */
    public WsReturnValueList<R> getListByProperty(String propertyName_p, String propertyValue_p, String contentFilter_p,
            int startIndex_p,
            int maxResultSetSize_p, List<Order> orderList_p)
    {
        List<Criterion> criterionList = new ArrayList<Criterion>();
        criterionList.add(new Criterion("eq", propertyName_p, propertyValue_p,
                String.class.getName()));
        // The int arguments are widened to Long. A size of -1 means no limit, as in
        // createEmptyWsRequestParam.
        WsRequestParam wsRequestParam = new WsRequestParam(new Long(startIndex_p), new Long(maxResultSetSize_p),
                orderList_p, criterionList);
        return getList(wsRequestParam, contentFilter_p);
    }

    /**
     * Deletes a resource using a given search criterion
     * 
     * @param propertyName_p
     *            Property name to use in the criterion
     * @param propertyValue_p
     *            Property value to use in the request
     * @throws WsRestException
     *             in case of exception when processing the service request
     */
    public void deleteByPropertyName(String propertyName_p, String propertyValue_p)
            throws WsRestException
    {
        // Uses the same addressing as getByPropertyName: the value in the path and the property
        // name as a query parameter.
        try
        {
            // Prepares the REST query
            WebResource tmpWebResource = webResource.path(propertyValue_p);

            // Prepares the REST query with propertyName parameter
            tmpWebResource = tmpWebResource.queryParam("propertyName", propertyName_p);

            // submits the resource
            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE).accept(
                    MediaType.APPLICATION_JSON_TYPE);
            webResourceBuilder.delete();
        }
        catch (UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }
    }

}
