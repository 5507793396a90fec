package net.obsalio.solutionplatform.client.ws.v1.securitymgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.securitymgt.Acl;
import net.obsalio.solutionplatform.ws.v1.securitymgt.WsReturnAclList;

/**
 * Client API for {@link Acl} resources.
 */
public class AclService extends AbstractResourceService<Acl> {

    @SuppressWarnings("javadoc")
    public AclService(XoaWsClientApi xoaWsClientApi_p) {
        super(xoaWsClientApi_p);
        // The collection URI is built once here. Each call derives its own request URI from this
        // field, and Jersey's path() returns a new WebResource, so per-request segments never
        // change the field.
        webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() + "/scp/v1/securitymgtsvc/acls");
    }

    /* (non-Javadoc)
     * @see net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService#get(java.lang.String, java.lang.String)
     */
    @Override
    public Acl get(String id_p, String contentFilter_p) {
        // Stays null unless the GET succeeds. Jersey throws UniformInterfaceException for a status
        // of 300 or more, and that exception goes to handleUniformResourceException instead.
        Acl resource = null;
        WebResource tmpWebResource = webResource.path(id_p);
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
        try {
            WebResource.Builder webResourceBuilder = tmpWebResource
                    .accept(MediaType.APPLICATION_JSON_TYPE)
                    .type(MediaType.APPLICATION_JSON_TYPE);
            resource = webResourceBuilder.get(Acl.class);
        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return resource;
    }

    /* (non-Javadoc)
     * @see net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService#getList(net.obsalio.solutionplatform.ws.v1.WsRequestParam, java.lang.String)
     */
    @Override
    public WsReturnValueList<Acl> getList(WsRequestParam param_p, String contentFilter_p) {
        // A null param is replaced, so the POST below always carries a request body.
        if (param_p == null) {
            param_p = createEmptyWsRequestParam();
        }

        WsReturnAclList wsResourceList = null;
        try {
            WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);
            // The query criteria travel as a POST body, which a GET cannot carry. The override
            // header asks the server to treat the request as a GET.
            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                    .accept(MediaType.APPLICATION_JSON_TYPE)
                    .header("X-HTTP-Method-Override", "GET");
            wsResourceList = webResourceBuilder.post(WsReturnAclList.class, param_p);

        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return wsResourceList;
    }

    /**
     * Creates an {@link Acl} resource.
     * @param acl_p the {@link Acl} resource data
     * @return the {@link Acl} resource created, <code>null</code> if it could not be created
     * @throws WsRestException in case of any server-side error
     */
    public Acl add(Acl acl_p) throws WsRestException {
        // Returned as null when the POST fails and handleUniformResourceException returns
        // normally.
        Acl createdAcl = null;

        try {
            WebResource tmpWebResource = addContentFilter(webResource, null);
            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                    .accept(MediaType.APPLICATION_JSON_TYPE);
            createdAcl = webResourceBuilder.post(Acl.class, acl_p);
        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return createdAcl;
    }

    /**
     * Updates an {@link Acl} resource. The resource to update is determined
     * by the instance from parameter acl_p, that is the resource Id value
     * of acl_p will be used to find the resource to update.
     * @param acl_p the {@link Acl} instance representing the updated data
     * @return the updated {@link Acl} instance
     * @throws WsRestException in case of any server-side error
     */
    public Acl update(Acl acl_p) throws WsRestException {
        Acl updatedAcl = null;

        try {
            // The target id comes from acl_p itself. A null acl_p throws NullPointerException
            // here, which the catch below does not intercept.
            WebResource tmpWebResource = this.webResource.path(acl_p.getResourceId());
            tmpWebResource = addContentFilter(tmpWebResource, null);
            WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                    .accept(MediaType.APPLICATION_JSON_TYPE);
            updatedAcl = webResourceBuilder.put(Acl.class, acl_p);
        } catch (UniformInterfaceException e) {
            handleUniformResourceException(e);
        }

        return updatedAcl;
    }

    /**
     * Deletes an {@link Acl} resource designated by its Id.
     * @param resourceId the {@link Acl} resource Id
     * @throws WsRestException in case of any server-side error
     */
    public void delete(String resourceId) {
        try {
            // No response body is read. A status of 300 or more still raises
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
