/*
 * Client-side wrapper for the xoasiteplugins REST collection, built on AbstractResourceService,
 * that fetches one plugin by id or a filtered list of plugins as JSON. The constructor binds the
 * shared base WebResource, and both calls derive per-request resources from it so the base stays
 * unchanged. Jersey's UniformInterfaceException is routed to handleUniformResourceException; if
 * that handler returns normally, the method returns null.
 */
package net.obsalio.solutionplatform.client.ws.v1.xoacommmgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.WebResource.Builder;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.xoacommmgt.WsReturnXoaSitePluginList;
import net.obsalio.solutionplatform.ws.v1.xoacommmgt.XoaSitePlugin;

/**
 * XoaSitePluginService
 *
 */
public class XoaSitePluginService extends AbstractResourceService<XoaSitePlugin> {

    /**
     * The endpoint is resolved once here from the client's server URL and the fixed collection
     * path, and every later request builds on this.webResource.
     */
    public XoaSitePluginService(XoaWsClientApi  xoaWsClientApi_p) {
        super(xoaWsClientApi_p);
        String serviceEndPoint = getServiceEndPoint(xoaWsClientApi_p.getServerUrl(), "/scp/v1/xoacommmgtsvc/xoasiteplugins");
        this.webResource = xoaWsClientApi_p.getClient().resource(serviceEndPoint);
    }

    @Override
    public XoaSitePlugin get(final String id_p, final String contentFilter_p) 
            throws IllegalArgumentException, WsRestException {
        if (id_p == null) {
            throw new IllegalArgumentException("Null input parameter");
        }

        // REST call => GET
        XoaSitePlugin xoaSitePlugin = null;
        // path() returns a new WebResource, so appending the id here leaves the shared base
        // endpoint untouched for later calls.
        WebResource tmpWebResource = this.webResource.path(id_p);
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
        try {
            Builder webResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE)
                                                       .type(MediaType.APPLICATION_JSON_TYPE);
            xoaSitePlugin = webResourceBuilder.get(XoaSitePlugin.class);
        }
        catch (UniformInterfaceException e) {
              handleUniformResourceException(e);
        }
        return xoaSitePlugin;
    }

    @Override
    public WsReturnValueList<XoaSitePlugin> getList(WsRequestParam param_p, final String contentFilter_p) 
            throws IllegalArgumentException, WsRestException {
        if (param_p == null) {
            param_p = createEmptyWsRequestParam();
        }

        // REST call => POST
        WsReturnXoaSitePluginList wsXoaSitePluginList = null;
        try {
            // The list query is a POST so that param_p can travel as a JSON body, which a plain
            // GET could not carry.
            WebResource tmpWebResource = addContentFilter(this.webResource, contentFilter_p);
            Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                                                       .accept(MediaType.APPLICATION_JSON_TYPE);
            // X-HTTP-Method-Override set to GET asks the server to handle this POST as a read
            // rather than a create, matching the REST call comment above.
            webResourceBuilder = webResourceBuilder.header("X-HTTP-Method-Override", "GET");
            wsXoaSitePluginList = webResourceBuilder.post(WsReturnXoaSitePluginList.class, param_p);
        }
        catch (UniformInterfaceException e) {
              handleUniformResourceException(e);
        }
        return wsXoaSitePluginList;
    }
}
