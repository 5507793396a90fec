package net.obsalio.solutionplatform.client.ws.v1.contentmgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.multipart.FormDataMultiPart;
import com.sun.jersey.multipart.file.FileDataBodyPart;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.Criterion;
import net.obsalio.solutionplatform.ws.v1.Order;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.contentmgt.Software;
import net.obsalio.solutionplatform.ws.v1.contentmgt.apps.Application;
import net.obsalio.solutionplatform.ws.v1.contentmgt.apps.WsReturnApplicationList;

/**
 * REST service client to manage applications
 */
public class ApplicationService
    extends AbstractResourceService<Application>
{
    /**
     * Interface defining the supported HTTP URL parameters
     */
    public interface IHttpUrlParameters
    {
        /** Indicates if URL of the content should be generated on the fly **/
        public static final String GenerateUrl = "generateUrl";

        /** Version of a specific application */
        public static final String Version = "version";

        /** Defines if the application is the latest **/
        public static final String Latest = "latest";
    }

    /**
     * Service end point for this component
     */
    private static final String appServiceEndpointRoot = "/scp/v1/contentmgtsvc/applications";

    /**
     * Constructor
     * 
     * @param xoaWsClientApi_p
     *            XOA Web Services Client Api
     */
    public ApplicationService(XoaWsClientApi xoaWsClientApi_p)
    {
        // The base constructor leaves webResource unset, so it is built here from the server URL
        // plus the applications root.
        super(xoaWsClientApi_p);

        // Setup resource
        String serviceEndPoint = getServiceEndPoint(
                xoaWsClientApi_p.getServerUrl(), appServiceEndpointRoot);
        webResource = xoaWsClientApi_p.getClient().resource(serviceEndPoint);
    }

    /* (non-Javadoc)
     * @see net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService#get(java.lang.String, java.lang.String)
     */
    @Override
    public Application get(String resourceId_p, String contentFilter) throws IllegalArgumentException, WsRestException {
    	// Defaults to not generating a content URL; FirmwareService defaults to true instead.
    	return this.get(resourceId_p, contentFilter, false);
    }

    /* (non-Javadoc)
	 * @see net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService#getList(net.obsalio.solutionplatform.ws.v1.WsRequestParam, java.lang.String)
	 */
	@Override
	public WsReturnValueList<Application> getList(WsRequestParam param_p, String contentFilter_p) throws IllegalArgumentException, WsRestException {
		// List calls made through the base type never ask for generated URLs.
		return this.getList(param_p, contentFilter_p, false);
	}

    /**
     * Gets a specified application
     * 
     * @param appId
     *            Application id
     * @param contentFilter_p
     *            XML filter for returned content
     * @param generateUrl_p
     *            Indicates if URL of the content should be generated on the fly
     * @return Specified application corresponding to the specified id.
     * @throws IllegalArgumentException
     *             if the input is null
     * @throws WsRestException
     *             in case of exception when processing the service request
     */
    public Application get(String appId, String contentFilter_p,
            boolean generateUrl_p) throws IllegalArgumentException,
        WsRestException
    {
        // Only appId is checked. A null contentFilter_p just leaves the filter out.
        if (appId == null)
        {
            throw new IllegalArgumentException("Null input parameter");
        }

        // generateUrl is always sent, as either "true" or "false".
        Application application = null;

        // Prepares the REST query
        WebResource tmpWebResource = webResource.path(appId).queryParam(
                IHttpUrlParameters.GenerateUrl,
                Boolean.toString(generateUrl_p));

        // Prepares the REST query with contentFilter parameter
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);

        try
        {
            // Gets the application
            WebResource.Builder webResourceBuilder = tmpWebResource.accept(
                    MediaType.APPLICATION_JSON_TYPE).type(
                    MediaType.APPLICATION_JSON_TYPE);
            application = webResourceBuilder.get(Application.class);
        }
        catch (UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }

        return application;
    }

    /**
     * Gets the specified latest application
     * 
     * @param applicationId_p
     *            Application identifier to get
     * @param version_p
     *            Application version to compare with the qualifier
     * @param contentFilter_p
     *            XML filter for returned content
     * @return Specified application
     * @throws IllegalArgumentException
     *             if the input is null
     * @throws WsRestException
     *             in case of exception when processing the service request
     */
    public Application getLatest(String applicationId_p, String version_p,
            String contentFilter_p) throws IllegalArgumentException,
        WsRestException
    {
        // Both id and version are required because both go into the query; the filter is optional.
        if ((applicationId_p == null) || (version_p == null))
        {
            throw new IllegalArgumentException("Null input parameter");
        }

        // The id goes in the path, while propertyName=appId, latest=true and version_p make the
        // server look it up by application id against that version. A generated URL is always
        // requested here.
        Application application = null;

        // Prepares the REST query
        WebResource tmpWebResource = webResource.path(applicationId_p).queryParam(
                IHttpUrlParameters.GenerateUrl,
                Boolean.TRUE.toString());

        // Prepares the REST query with propertyName parameter
        tmpWebResource = tmpWebResource.queryParam(
                "propertyName",
                Application.IPropertyIds.AppId.getId());

        // Prepares the REST query with version parameter
        tmpWebResource = tmpWebResource.queryParam(IHttpUrlParameters.Version,
                version_p);

        // Prepares the REST query with latest parameter
        tmpWebResource = tmpWebResource.queryParam(IHttpUrlParameters.Latest,
                Boolean.TRUE.toString());

        // Prepares the REST query with contentFilter parameter
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);

        try
        {
            // Gets the application
            WebResource.Builder webResourceBuilder = tmpWebResource.accept(
                    MediaType.APPLICATION_JSON_TYPE).type(
                    MediaType.APPLICATION_JSON_TYPE);
            application = webResourceBuilder.get(Application.class);
        }
        catch (UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }

        return application;
    }

    /**
     * Gets a list of applications
     * 
     * @param param_p
     *            Http request parameters
     * @param contentFilter_p
     *            Filter for application properties
     * @param generateUrl_p
     *            Flag to indicate whether download a URL must be generated for
     *            the returned applications
     * @return The list of applications matching the user request
     * @throws IllegalArgumentException
     *             if the parameters are invalid
     * @throws WsRestException
     *             in case of exception when processing the service request
     */
    public WsReturnValueList<Application> getList(WsRequestParam param_p,
            String contentFilter_p, boolean generateUrl_p)
        throws IllegalArgumentException, WsRestException
    {
        // Check Web Service request parameters
        if (param_p == null)
        {
            // A null request means the whole list: start 0 and no size limit.
            param_p = createEmptyWsRequestParam();
        }

        WsReturnApplicationList wsApplicationList = null;

        try
        {
            // Prepares the REST query
            WebResource tmpWebResource = webResource.queryParam(
                    IHttpUrlParameters.GenerateUrl,
                    Boolean.toString(generateUrl_p));

            // Prepares the REST query with contentFilter parameter
            tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);

            WebResource.Builder webResourceBuilder = tmpWebResource.type(
                    MediaType.APPLICATION_JSON_TYPE).accept(
                    MediaType.APPLICATION_JSON_TYPE);
            // The request parameters travel as a JSON POST body, and this header asks the server
            // to treat the call as a GET.
            webResourceBuilder = webResourceBuilder.header(
                    "X-HTTP-Method-Override", "GET");
            wsApplicationList = webResourceBuilder.post(
                    WsReturnApplicationList.class, param_p);
        }
        catch (UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }

        return wsApplicationList;

    }

    /**
     * Get latest applications versions according to the version of a list of
     * applications
     * 
     * @param softwareVersionList_p
     *            List of applications for update comparison (based on version)
     * @return The list of latest application
     */
    public List<Application> getLatest(List<Software> softwareVersionList_p)
    {
        // softwareVersionList_p must not be null, or the for-each below throws
        // NullPointerException. An empty list adds no criteria at all.

        // Creates the application update list criterion
        List<Criterion> criterionList = new ArrayList<Criterion>();

        // Creates an order on version
        List<Order> orderList = new ArrayList<Order>();
        // Results are ordered on version, newest first, and every matching application is
        // returned (start 0, no size limit), whatever the number of input entries.
        orderList.add(new Order(Application.IPropertyIds.Version.getId(), false));

        // Creates the input Web Service request parameter
        WsRequestParam wsRequestParam = new WsRequestParam(new Long(0), new Long(
                -1), orderList, criterionList);

        // Create the criterion list of applications with the same id and a
        // greater version than the ones present in the input list
        List<Criterion> andCriterionList = new ArrayList<Criterion>();
        Criterion idCriterion, versionCriterion;
        for (Software software : softwareVersionList_p)
        {
            // Create criterion with the application id
            idCriterion = new Criterion("eq",
                    Application.IPropertyIds.AppId.getId(), software.getId(),
                    String.class.getName());
            // Create criterion with the application version
            versionCriterion = new Criterion(
                    "gt",
                    Application.IPropertyIds.Version.getId(), software.getVersion(),
                    String.class.getName());
            // Aggregate both criteria in AND operation
            Criterion andCriterion = new Criterion(
                    "and", idCriterion,
                    versionCriterion);
            // Each entry becomes and(id eq software id, version gt software version), with the
            // version typed as String.
            andCriterionList.add(andCriterion);
        }
        // Aggregate the resulting criteria in the OR operation
        Criterion criterion1, criterion2;
        // The index advances twice per pass, pairing neighbours. For example, 5 entries give
        // or(0,1), or(2,3) and entry 4 alone, so criterionList holds 3 items.
        for (int index = 0; index < andCriterionList.size(); index++)
        {
            criterion1 = andCriterionList.get(index);
            criterion2 = null;
            if ((++index) < andCriterionList.size())
            {
                criterion2 = andCriterionList.get(index);
            }

            if (criterion2 != null)
            {
                criterionList.add(new Criterion(
                        "or", criterion1,
                        criterion2));
            }
            else
            {
                criterionList.add(criterion1);
            }
        }

        // Does the service call
        WsReturnValueList<Application> wsReturnApplicationList = this.getList(
                wsRequestParam, null, true);

        // getResourceList may be null, and it is returned as is.
        return wsReturnApplicationList.getResourceList();
    }

    /**
     * Uploads an application
     * 
     * @param fileToUpload_p
     *            The file to upload
     * @return The Application uploaded on the server
     */
    public Application add(File fileToUpload_p) {
        Application application = null;

        if (null == fileToUpload_p) {
            throw new IllegalArgumentException("fileToUpload input parameters is null");
        }

        // Creates the HTTP form data object
        FormDataMultiPart multiPart = new FormDataMultiPart();
        // The file is sent as a form part named "file", and the part itself is typed
        // multipart/form-data.
        FileDataBodyPart fileDataBodyPart = new FileDataBodyPart("file", fileToUpload_p,
                MediaType.MULTIPART_FORM_DATA_TYPE);
        multiPart.bodyPart(fileDataBodyPart);
        
        // Uploads the file to the XOA server
        try {
            // The whole body is the multipart form, and the response is read as JSON into an
            // Application.
            application = webResource.type("multipart/form-data")
                                     .accept(MediaType.APPLICATION_JSON)
                                     .post(Application.class, multiPart);
        }
        catch (UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }

        return application;
    }

    /**
     * Deletes an application
     * 
     * @param resourceId
     *            The application id to delete
     * @throws WsRestException
     *             in case of exception when processing the service request
     */
    public void delete(String resourceId) throws WsRestException {
        // Deletes by resource id in the path; deleteByPropertyName addresses a resource by another
        // property.
        try
        {
            WebResource tmpWebResource = webResource.path(resourceId);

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
