package net.obsalio.solutionplatform.client.ws.v1.serviceprovidermgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.serviceprovidermgt.ManagedDomain;
import net.obsalio.solutionplatform.ws.v1.serviceprovidermgt.WsReturnManagedDomainList;

/**
 * Client API for {@link ManagedDomain} resources.
 */
public class ManagedDomainService extends AbstractResourceService<ManagedDomain> {

    @SuppressWarnings("javadoc")
    public ManagedDomainService(XoaWsClientApi xoaWsClientApi_p) {
        super(xoaWsClientApi_p);
        // The collection URI is fixed here. path() and queryParam() below return new WebResource
        // instances, so requests never alter this field.
        webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() + "/scp/v1/serviceprovidermgtsvc/manageddomains");
    }

    @Override
    public ManagedDomain get(String id_p, String contentFilter_p) {
        // Stays null unless the GET succeeds. A status of 300 or more raises
        // UniformInterfaceException and skips the assignment.
        ManagedDomain resource = null;
        WebResource tmpWebResource = webResource.path(id_p);
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
        try {
            WebResource.Builder webResourceBuilder = tmpWebResource
                    .accept(MediaType.APPLICATION_JSON_TYPE)
                    .type(MediaType.APPLICATION_JSON_TYPE);
            resource = webResourceBuilder.get(ManagedDomain.class);
        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return resource;
    }

    /* (non-Javadoc)
     * @see net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService#getList(net.obsalio.solutionplatform.ws.v1.WsRequestParam, java.lang.String)
     */
    @Override
    public WsReturnValueList<ManagedDomain> getList(WsRequestParam param_p, String contentFilter_p) {
        // Passing null means no favorites query parameter is added, so the full list is queried.
        return getList(param_p, contentFilter_p, null);
    }

    /**
     * Retrieves the favorite {@link ManagedDomain} resources.
     * @param param the {@link WsRequestParam} instance holding request parameters
     * @param contentFilter_p the response content filter
     * @return a page of {@link ManagedDomain} from the whole set retrieved
     */
    public WsReturnValueList<ManagedDomain> getFavoriteList(WsRequestParam param, String contentFilter_p) {
        // Boolean.TRUE.toString() is "true", so the request URI ends up with ?favorites=true.
        return getList(param, contentFilter_p, Boolean.TRUE.toString());
    }

    /**
     * Shared by getList and getFavoriteList. The content filter is applied first and the optional
     * favorites parameter second. Both reach the server on a POST that carries a GET method
     * override, because the request parameters go in the body.
     */
    private WsReturnValueList<ManagedDomain> getList(WsRequestParam param_p, String contentFilter_p, String favorites_p) {
        // A null param is replaced, so the POST always carries a body.
        if (param_p == null) {
            param_p = createEmptyWsRequestParam();
        }

        WsReturnManagedDomainList wsResourceList = null;
        try {
            WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);
            // Only a non-null value adds the parameter, so an unfiltered list sends no favorites
            // key at all.
            if (favorites_p != null) {
                tmpWebResource = tmpWebResource.queryParam("favorites", favorites_p);
            }
            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                    .accept(MediaType.APPLICATION_JSON_TYPE)
                    .header("X-HTTP-Method-Override", "GET");
            wsResourceList = webResourceBuilder.post(WsReturnManagedDomainList.class, param_p);

        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return wsResourceList;
    }

    /**
     * Creates a {@link ManagedDomain} resource.
     *
     * @param managedDomain_p the managed domain data
     * @return the managed domain instance
     * @throws WsRestException in case of any server-side error
     */
    public ManagedDomain add(ManagedDomain managedDomain_p) throws WsRestException {
        ManagedDomain createdManagedDomain = null;

        try {
            WebResource tmpWebResource = addContentFilter(webResource, null);
            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                    .accept(MediaType.APPLICATION_JSON_TYPE);
            // Stays null when the POST fails and handleUniformResourceException returns normally.
            createdManagedDomain = webResourceBuilder.post(ManagedDomain.class, managedDomain_p);
        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return createdManagedDomain;
    }

    /**
     * Modifies a {@link ManagedDomain} resource. The resource to modify is designated
     * by the resource Id value held by the parameter provided.
     *
     * @param managedDomain_p the {@link ManagedDomain} data
     * @return the {@link ManagedDomain} resource updated
     * @throws WsRestException in case of any server-side error
     */
    public ManagedDomain update(ManagedDomain managedDomain_p) throws WsRestException {
        ManagedDomain updatedManagedDomain = null;

        try {
            // The target id comes from the input instance. A null managedDomain_p throws
            // NullPointerException here, outside what the catch handles.
            WebResource tmpWebResource = this.webResource.path(managedDomain_p.getResourceId());
            tmpWebResource = addContentFilter(tmpWebResource, null);
            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                    .accept(MediaType.APPLICATION_JSON_TYPE);
            updatedManagedDomain = webResourceBuilder.put(ManagedDomain.class, managedDomain_p);
        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return updatedManagedDomain;
    }

    /**
     * Deletes a {@link ManagedDomain} resource designated by the Id value provided.
     * @param resourceId the {@link ManagedDomain} resource Id
     * @throws WsRestException in case of any server-side error
     */
    public void delete(String resourceId) throws WsRestException {
        try {
            // No body is read back. A status of 300 or more still raises
            // UniformInterfaceException.
            WebResource tmpWebResource = this.webResource.path(resourceId);
            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                    .accept(MediaType.APPLICATION_JSON_TYPE);
            webResourceBuilder.delete();
        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }
    }
}
