package net.obsalio.solutionplatform.client.ws.v1.serviceprovidermgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.serviceprovidermgt.ManagedDomainFavorites;
import net.obsalio.solutionplatform.ws.v1.serviceprovidermgt.WsReturnManagedDomainFavoritesList;

/**
 * Client API for ManagedDomainFavorites resources at
 * <serverUrl>/scp/v1/serviceprovidermgtsvc/manageddomainfavorites. Unlike the sibling services, it
 * can delete the whole collection in one call through deleteAll.
 */
public class ManagedDomainFavoritesService extends AbstractResourceService<ManagedDomainFavorites> {


    /**
     * @param xoaWsClientApi_p the {@link XoaWsClientApi} instance
     */
    public ManagedDomainFavoritesService(XoaWsClientApi xoaWsClientApi_p) {
        super(xoaWsClientApi_p);
        // The resource URI is fixed at construction. Every request below derives a new WebResource
        // from it with path() or a content filter, so the field is never changed.
        webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() + "/scp/v1/serviceprovidermgtsvc/manageddomainfavorites");
    }

    /* (non-Javadoc)
     * @see net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService#get(java.lang.String, java.lang.String)
     */
    @Override
    public ManagedDomainFavorites get(String id_p, String contentFilter_p) throws IllegalArgumentException, WsRestException {
        // A null id is rejected before the URI is built, so it fails with IllegalArgumentException
        // instead of reaching webResource.path.
        if (id_p == null) {
            throw new IllegalArgumentException("Null input parameter");
        }

        // Stays null unless the GET succeeds. A status of 300 or more raises
        // UniformInterfaceException and skips the assignment.
        ManagedDomainFavorites resource = null;
        WebResource tmpWebResource = webResource.path(id_p);
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
        try {
            WebResource.Builder webResourceBuilder = tmpWebResource
                                                     .accept(MediaType.APPLICATION_JSON_TYPE)
                                                     .type(MediaType.APPLICATION_JSON_TYPE);
            resource = webResourceBuilder.get(ManagedDomainFavorites.class);
        }
        catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return resource;
    }

    /* (non-Javadoc)
     * @see net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService#getList(net.obsalio.solutionplatform.ws.v1.WsRequestParam, java.lang.String)
     */
    @Override
    public WsReturnValueList<ManagedDomainFavorites> getList(WsRequestParam param, String contentFilter_p) throws IllegalArgumentException,
        WsRestException {
        // A null param is replaced, so the POST below always sends a body.
        if (param == null) {
            param = createEmptyWsRequestParam();
        }

        WsReturnManagedDomainFavoritesList wsReturnList = null;
        try {
            WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);
            // The criteria go in a POST body, which a GET cannot carry. The method-override header
            // asks the server to treat the request as a GET.
            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                                                                   .accept(MediaType.APPLICATION_JSON_TYPE)
                                                                   .header("X-HTTP-Method-Override", "GET");
            wsReturnList = webResourceBuilder.post(WsReturnManagedDomainFavoritesList.class, param);

        }
        catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return wsReturnList;
    }

    /**
     * Creates a new {@link ManagedDomainFavorites} resource.
     * @param managedDomainFavorites_p the {@link ManagedDomainFavorites} input data
     * @return the {@link ManagedDomainFavorites} instance created
     * @throws WsRestException in case of any error occurring during operation processing
     */
    public ManagedDomainFavorites add(ManagedDomainFavorites managedDomainFavorites_p) throws WsRestException {
        ManagedDomainFavorites createdResource = null;
        try {
            WebResource tmpWebResource = addContentFilter(webResource, null);
            // "application/json" is the same media type as APPLICATION_JSON_TYPE used elsewhere.
            // The chain returns the decoded created resource directly.
            createdResource = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                                            .accept("application/json")
                                            .post(ManagedDomainFavorites.class, managedDomainFavorites_p);
        }
        catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }
        return createdResource;
    }

    /**
     * Deletes a {@link ManagedDomainFavorites} resource designated by its id.
     * @param resourceId the {@link ManagedDomainFavorites} resource id
     * @throws WsRestException in case of any server-side error
     */
    public void delete(String resourceId) throws WsRestException {
        try {
            // Only the single resource under the collection URI is removed. Compare deleteAll,
            // which sends DELETE to the collection itself.
            WebResource tmpWebResource = webResource.path(resourceId);
            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                                                                   .accept(MediaType.APPLICATION_JSON_TYPE);
            webResourceBuilder.delete();
        }
        catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }
    }

    /**
     * Deletes all {@link ManagedDomainFavorites} resources.
     * @throws WsRestException in case of any server-side error
     */
    public void deleteAll() throws WsRestException {
        try {
            // DELETE is sent to the collection URI with no id segment, so one request targets
            // every favorites resource.
            WebResource.Builder webResourceBuilder = webResource.type(MediaType.APPLICATION_JSON_TYPE)
                                                                .accept(MediaType.APPLICATION_JSON_TYPE);
            webResourceBuilder.delete();
        }
        catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }
    }

    /**
     * Modifies a given {@link ManagedDomainFavorites} resource. The resource to modify is targeted
     * by the resource Id value held by the {@link ManagedDomainFavorites} instance in input.
     * @param managedDomainFavorites_p the {@link ManagedDomainFavorites} resource data
     * @return the {@link ManagedDomainFavorites} instance updated
     * @throws WsRestException in case of any server-side error
     */
    public ManagedDomainFavorites update(ManagedDomainFavorites managedDomainFavorites_p) throws WsRestException {
        ManagedDomainFavorites updatedResource = null;
        try {
            // The target is taken from the resource id in the input. A null argument throws
            // NullPointerException, which the catch does not intercept.
            WebResource tmpWebResource = this.webResource.path(managedDomainFavorites_p.getResourceId());
            tmpWebResource = addContentFilter(tmpWebResource, null);
            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                                                                   .accept(MediaType.APPLICATION_JSON_TYPE);
            updatedResource = webResourceBuilder.put(ManagedDomainFavorites.class, managedDomainFavorites_p);
        }
        catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return updatedResource;
    }
}
