package net.obsalio.solutionplatform.client.ws.v1.serviceprovidermgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.serviceprovidermgt.ServiceProvider;
import net.obsalio.solutionplatform.ws.v1.serviceprovidermgt.WsReturnServiceProviderList;

/**
 * Client API for {@link ServiceProvider} resources.
 */
public class ServiceProviderService extends AbstractResourceService<ServiceProvider> {

    @SuppressWarnings("javadoc")
    public ServiceProviderService(XoaWsClientApi xoaWsClientApi_p) {
        super(xoaWsClientApi_p);
        // The collection URI is fixed at construction. Each request builds a new WebResource from
        // it with path() or a content filter, so the field is not modified.
        webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() + "/scp/v1/serviceprovidermgtsvc/serviceproviders");
    }

    @Override
    public ServiceProvider get(String id_p, String contentFilter_p) {
        // Stays null unless the GET succeeds. Jersey raises UniformInterfaceException for a status
        // of 300 or more, and that exception is passed to handleUniformResourceException.
        ServiceProvider resource = null;
        WebResource tmpWebResource = webResource.path(id_p);
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
        try {
            WebResource.Builder webResourceBuilder = tmpWebResource
                    .accept(MediaType.APPLICATION_JSON_TYPE)
                    .type(MediaType.APPLICATION_JSON_TYPE);
            resource = webResourceBuilder.get(ServiceProvider.class);
        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return resource;
    }

    /* (non-Javadoc)
     * @see net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService#getList(net.obsalio.solutionplatform.ws.v1.WsRequestParam, java.lang.String)
     */
    @Override
    public WsReturnValueList<ServiceProvider> getList(WsRequestParam param_p, String contentFilter_p) {
        // A null param is replaced, so the POST below always sends a body.
        if (param_p == null) {
            param_p = createEmptyWsRequestParam();
        }

        WsReturnServiceProviderList wsResourceList = null;
        try {
            WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);
            // The list criteria are sent as a POST body, since a GET cannot carry one. The
            // override header asks the server to handle the request as a GET.
            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                    .accept(MediaType.APPLICATION_JSON_TYPE)
                    .header("X-HTTP-Method-Override", "GET");
            wsResourceList = webResourceBuilder.post(WsReturnServiceProviderList.class, param_p);

        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return wsResourceList;
    }

    /**
     * Creates a {@link ServiceProvider} resource from the given data.
     * @param serviceProvider_p the resource data
     * @return the {@link ServiceProvider} instance created
     * @throws WsRestException in case of any server-side error
     */
    public ServiceProvider add(ServiceProvider serviceProvider_p) throws WsRestException {
        // Returned as null when the POST fails and handleUniformResourceException returns
        // normally.
        ServiceProvider createdServiceProvider = null;
        try {
            WebResource tmpWebResource = addContentFilter(webResource, null);
            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                    .accept(MediaType.APPLICATION_JSON_TYPE);
            createdServiceProvider = webResourceBuilder.post(ServiceProvider.class, serviceProvider_p);
        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return createdServiceProvider;
    }

    /**
     * Updates a {@link ServiceProvider} resource. The resource to update is designated
     * by the resource Id value held by the given {@link ServiceProvider} instance.
     * @param serviceProvider_p the resource data
     * @return the {@link ServiceProvider} instance updated
     * @throws WsRestException in case of any server-side error
     */
    public ServiceProvider update(ServiceProvider serviceProvider_p) throws WsRestException {
        ServiceProvider updatedServiceProvider = null;

        try {
            // The resource id held by serviceProvider_p chooses the target. A null argument throws
            // NullPointerException before any request, and the catch below does not intercept it.
            WebResource tmpWebResource = this.webResource.path(serviceProvider_p.getResourceId());
            tmpWebResource = addContentFilter(tmpWebResource, null);
            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                    .accept(MediaType.APPLICATION_JSON_TYPE);
            updatedServiceProvider = webResourceBuilder.put(ServiceProvider.class, serviceProvider_p);
        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return updatedServiceProvider;
    }

    /**
     * Deletes a {@link ServiceProvider} resource. The resource to delete is designated
     * by its Id given in the parameter value provided.
     * @param resourceId the {@link ServiceProvider} resource Id
     * @throws WsRestException in case of any server-side error
     */
    public void delete(String resourceId) throws WsRestException {
        try {
            // No response body is read. A status of 300 or more raises UniformInterfaceException.
            WebResource tmpWebResource = this.webResource.path(resourceId);
            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                    .accept(MediaType.APPLICATION_JSON_TYPE);
            webResourceBuilder.delete();
        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }
    }
}
