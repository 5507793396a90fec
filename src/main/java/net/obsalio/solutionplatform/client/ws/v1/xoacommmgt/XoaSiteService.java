/*
 * Client-side wrapper for the xoasites REST collection, covering sites, their plugins, and
 * messages routed through a site. Every call starts from the single base WebResource bound in the
 * constructor and appends path segments and query parameters to a fresh copy, so calls share no
 * other state and need no order. JSON is used for sites and plugins, while messages go out and
 * come back as untyped bodies. Jersey UniformInterfaceException is passed to
 * handleUniformResourceException, and a method that returns a value yields null if that handler
 * returns normally.
 */
package net.obsalio.solutionplatform.client.ws.v1.xoacommmgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.WebResource.Builder;

import java.io.InputStream;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.xoacommmgt.WsReturnXoaSiteList;
import net.obsalio.solutionplatform.ws.v1.xoacommmgt.WsReturnXoaSitePluginList;
import net.obsalio.solutionplatform.ws.v1.xoacommmgt.XoaMessage;
import net.obsalio.solutionplatform.ws.v1.xoacommmgt.XoaSite;
import net.obsalio.solutionplatform.ws.v1.xoacommmgt.XoaSitePlugin;

/**
 * XoaSiteService
 *
 */
public class XoaSiteService extends AbstractResourceService<XoaSite> {
    /**
     * IHttpUrlParameters
     *
     */
    public static interface IHttpUrlParameters {
        /**
         * Query-parameter names used to build message and delete URLs; the values are the literal
         * keys the server receives, so renaming one changes the wire format.
         */
        public final static String MessageResourceId = "resourceId";
        public final static String Type = "type";
        public final static String Protocol = "protocol";
        public final static String FromId = "fromId";
        public final static String ToId = "toId";
        public final static String Delete = "delete";
    }

    /**
     * The base endpoint is fixed here, and all site, plugin and message URLs below are sub-paths
     * of it.
     */
    public XoaSiteService(XoaWsClientApi  xoaWsClientApi_p) {
        super(xoaWsClientApi_p);
        String serviceEndPoint = getServiceEndPoint(xoaWsClientApi_p.getServerUrl(), "/scp/v1/xoacommmgtsvc/xoasites");
        this.webResource = xoaWsClientApi_p.getClient().resource(serviceEndPoint);
    }

    /**
     * Looks up one site by appending its resource id to the base, for example id "s1" gives GET
     * .../s1 with the optional content filter added as a query.
     */
    @Override
    public XoaSite get(final String resourceId_p, final String contentFilter_p) 
            throws IllegalArgumentException, WsRestException {
        if (resourceId_p == null) {
            throw new IllegalArgumentException("Null input parameter");
        }

        // REST call => GET {id}
        XoaSite xoaSite = null;
        WebResource tmpWebResource = this.webResource.path(resourceId_p);
        tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
        try {
            Builder webResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE)
                                                       .type(MediaType.APPLICATION_JSON_TYPE);
            xoaSite = webResourceBuilder.get(XoaSite.class);
        }
        catch (UniformInterfaceException e) {
              handleUniformResourceException(e);
        }
        return xoaSite;
    }

    /**
     * Null param_p is replaced with an empty request parameter, so the server always receives a
     * body.
     */
    @Override
    public WsReturnValueList<XoaSite> getList(WsRequestParam param_p, final String contentFilter_p)
            throws IllegalArgumentException, WsRestException {
        if (param_p == null) {
            param_p = createEmptyWsRequestParam();
        }

        // REST call => POST
        WsReturnXoaSiteList wsXoaSiteList = null;
        try {
            WebResource tmpWebResource = addContentFilter(this.webResource, contentFilter_p);
            Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                                                       .accept(MediaType.APPLICATION_JSON_TYPE);
            // This is a POST carrying the query body, marked with the method-override header so
            // the server serves it as a GET.
            webResourceBuilder = webResourceBuilder.header("X-HTTP-Method-Override", "GET");
            wsXoaSiteList = webResourceBuilder.post(WsReturnXoaSiteList.class, param_p);
        }
        catch (UniformInterfaceException e) {
              handleUniformResourceException(e);
        }
        return wsXoaSiteList;
    }

    // ============================= Sites =================================
    /**
     * register
     * @param xoaSite_p 
     * @return XoaSite
     */
    public XoaSite register(XoaSite xoaSite_p) throws IllegalArgumentException, WsRestException {
        // Creation posts the whole site object to the collection root and returns the server's
        // version of it, which may carry fields the input lacked.
        XoaSite xoaSite = null;
        if (xoaSite_p == null) {
            throw new IllegalArgumentException("XoaSiteService(register) xoaSite_p is null value");
        }

        // REST call => POST
        try {
            Builder webResourceBuilder = this.webResource.type(MediaType.APPLICATION_JSON_TYPE)
                                                         .accept(MediaType.APPLICATION_JSON_TYPE);
            xoaSite = webResourceBuilder.post(XoaSite.class, xoaSite_p);
        }
        catch (UniformInterfaceException e) {
              handleUniformResourceException(e);
        }
        return xoaSite;
    }

    /**
     * activate
     * @param xoaSiteResourceId_p
     * @return XoaSite
     */
    public XoaSite activate(String xoaSiteResourceId_p) throws IllegalArgumentException, WsRestException {
        XoaSite xoaSite = null;
        if (xoaSiteResourceId_p == null) {
            throw new IllegalArgumentException("XoaSiteService(activate) xoaSiteResourceId_p is null value");
        }
        // Activation is a PUT on {base}/{id} with no request body; the id alone selects the site.
        try{
            // REST call => PUT {id}
            WebResource tmpWebResource = this.webResource.path(xoaSiteResourceId_p);
            Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                                                       .accept(MediaType.APPLICATION_JSON_TYPE);
            xoaSite = webResourceBuilder.put(XoaSite.class);
        }
        catch (UniformInterfaceException e) {
              handleUniformResourceException(e);
        }catch(Exception e){
            // Any non-HTTP failure, such as a client or mapping error, is wrapped in
            // WsRestException here, unlike the other methods, which let such errors escape
            // unwrapped.
            throw new WsRestException(e);
        }
        return xoaSite;
    }

    /**
     * unregister
     * @param resourceId_p
     */
    public void unregister(String resourceId_p) throws IllegalArgumentException, WsRestException {
        // Passes null for the delete flag, so no delete query parameter is sent and the request is
        // a bare DELETE {id}.
        delete(resourceId_p, null);
    }

    /**
     * delete
     * @param resourceId_p
     * @param bDelete_p
     */
    public void delete(String resourceId_p, Boolean bDelete_p) throws IllegalArgumentException, WsRestException {
        // The message text says unregister because unregister is the usual caller, but direct
        // callers of delete reach this check too.
        if (resourceId_p == null) {
            throw new IllegalArgumentException("XoaSiteService(unregister) resourceId_p is null value");
        }

        // REST call => DELETE {id}
        try {
            WebResource tmpWebResource = this.webResource.path(resourceId_p);
            // The flag is optional; Boolean.TRUE adds ?delete=true and Boolean.FALSE adds
            // ?delete=false, while null omits the parameter entirely.
            if (bDelete_p != null) {
                tmpWebResource = tmpWebResource.queryParam(IHttpUrlParameters.Delete, bDelete_p.toString());
            }
            Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                                                       .accept(MediaType.APPLICATION_JSON_TYPE);
            webResourceBuilder.delete();
        }
        catch (UniformInterfaceException e) {
              handleUniformResourceException(e);
        }
    }

    // ============================= Plugins =================================
    /**
     * registerPlugin
     * @param xoaSitePlugIn_p
     * @return XoaSitePlugin
     */
    public XoaSitePlugin registerPlugin(XoaSitePlugin xoaSitePlugIn_p) throws IllegalArgumentException, WsRestException {
        XoaSitePlugin xoaSitePlugin = null;
        if (xoaSitePlugIn_p == null) {
            throw new IllegalArgumentException("XoaSiteService(registerPlugin) xoaSitePlugIn_p is null value");
        }

        // REST call => POST {id}/xoasiteplugins
        try {
            // The parent site comes from the plugin object itself, so the plugin must already
            // carry its site resource id; the URL becomes {base}/{siteId}/xoasiteplugins.
            WebResource tmpWebResource = this.webResource.path(xoaSitePlugIn_p.getXoaSiteResourceId());
            tmpWebResource = tmpWebResource.path("xoasiteplugins");
            Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                                                       .accept(MediaType.APPLICATION_JSON_TYPE);
            xoaSitePlugin = webResourceBuilder.post(XoaSitePlugin.class, xoaSitePlugIn_p);
        }
        catch (UniformInterfaceException e) {
              handleUniformResourceException(e);
        }
        return xoaSitePlugin;
    }

    /**
     * unregisterPlugin
     * @param xoaSiteResourceId_p
     * @param resourceId_p
     */
    public void unregisterPlugin(String xoaSiteResourceId_p, String resourceId_p) throws IllegalArgumentException, WsRestException {
        // Both ids are required because together they form the nested URL
        // {base}/{siteId}/xoasiteplugins/{pluginId}.
        if ((xoaSiteResourceId_p == null) || (resourceId_p == null)) {
            throw new IllegalArgumentException("XoaSiteService(unregisterPlugin) resourceId_p is null value");
        }

        // REST call => DELETE {id}/xoasiteplugins/{pluginid}
        try {
            WebResource tmpWebResource = this.webResource.path(xoaSiteResourceId_p);
            tmpWebResource = tmpWebResource.path("xoasiteplugins");
            tmpWebResource = tmpWebResource.path(resourceId_p);
            Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                                                       .accept(MediaType.APPLICATION_JSON_TYPE);
            webResourceBuilder.delete();
        }
        catch (UniformInterfaceException e) {
              handleUniformResourceException(e);
        }
    }

    /**
     * getXoaSitePlugin
     * @param xoaSiteResourceId_p
     * @param resourceId_p
     * @param contentFilter_p
     * @return XoaSitePlugin
     */
    public XoaSitePlugin getXoaSitePlugin(String xoaSiteResourceId_p, String resourceId_p, String contentFilter_p) 
            throws IllegalArgumentException, WsRestException {
        if (resourceId_p == null) {
            throw new IllegalArgumentException("Null input parameter");
        }

        // REST call => GET {id}/xoasiteplugins/{pluginid}
        XoaSitePlugin xoaSitePlugin = null;
        // The URL nests the plugin under its site, for example site "s1" and plugin "p9" give GET
        // .../s1/xoasiteplugins/p9.
        WebResource tmpWebResource = this.webResource.path(xoaSiteResourceId_p);
        tmpWebResource = tmpWebResource.path("xoasiteplugins");
        tmpWebResource = tmpWebResource.path(resourceId_p);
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

    /**
     * getXoaSitePluginById
     * @param xoaSiteResourceId_p
     * @param pluginId_p
     * @param contentFilter_p
     * @return XoaSitePlugin
     */
    public XoaSitePlugin getXoaSitePluginById(String xoaSiteResourceId_p, String pluginId_p, String contentFilter_p) 
            throws IllegalArgumentException, WsRestException {
        if (pluginId_p == null) {
            throw new IllegalArgumentException("Null input parameter");
        }

        // REST call => GET {id}/xoasiteplugins/{pluginid}?propertyName={propertyName}
        XoaSitePlugin xoaSitePlugin = null;
        WebResource tmpWebResource = this.webResource.path(xoaSiteResourceId_p);
        tmpWebResource = tmpWebResource.path("xoasiteplugins");
        tmpWebResource = tmpWebResource.path(pluginId_p);
        // The only difference from getXoaSitePlugin is this propertyName query, set from the Id
        // property's identifier, which tells the server which property the last path segment
        // names.
        tmpWebResource = tmpWebResource.queryParam("propertyName", XoaSitePlugin.IPropertyIds.Id.getId());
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

    /**
     * getXoaSitePluginList
     * @param xoaSiteResourceId_p
     * @param param_p
     * @param contentFilter_p
     * @return WsReturnValueList
     */
    public WsReturnValueList<XoaSitePlugin> getXoaSitePluginList(String xoaSiteResourceId_p, WsRequestParam param_p, String contentFilter_p) 
            throws IllegalArgumentException, WsRestException {
        // An empty request parameter stands in for null so the POST below always has a body.
        if (param_p == null) {
            param_p = createEmptyWsRequestParam();
        }

        // REST call => POST {id}/xoasiteplugins
        WsReturnXoaSitePluginList wsXoaSitePluginList = null;
        try {
            WebResource tmpWebResource = this.webResource.path(xoaSiteResourceId_p);
            tmpWebResource = tmpWebResource.path("xoasiteplugins");
            tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
            Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
                                                       .accept(MediaType.APPLICATION_JSON_TYPE);
            // As in getList, the query is a POST with a JSON body that the override header marks
            // as a GET, here scoped to one site's plugins.
            webResourceBuilder = webResourceBuilder.header("X-HTTP-Method-Override", "GET");
            wsXoaSitePluginList = webResourceBuilder.post(WsReturnXoaSitePluginList.class, param_p);
        }
        catch (UniformInterfaceException e) {
              handleUniformResourceException(e);
        }
        return wsXoaSitePluginList;
    }

    // ============================= Messages =================================
    /**
     * sendMessage message to specific destination Id
     * @param xoaMessage_p
     * @param object_p
     */
    public void sendMessage(XoaMessage xoaMessage_p, Object object_p) {
        // Only the message is checked; a null object_p is passed straight to the POST as the body.
        if (xoaMessage_p == null) {
            throw new IllegalArgumentException("XoaSiteService(addMsg) xoaMessage_p is null value");
        }

        // REST call => POST {id}/messages
        try {
            // The target site id is taken from the message, so the URL is
            // {base}/{siteId}/messages.
            WebResource tmpWebResource = this.webResource.path(xoaMessage_p.getXoaSiteResourceId());
            tmpWebResource = tmpWebResource.path("messages");
            // Set parameter
            tmpWebResource = tmpWebResource.queryParam(IHttpUrlParameters.MessageResourceId, xoaMessage_p.getResourceId());
            // The message resource id, type, protocol and sender and receiver ids all travel as
            // query parameters, leaving the body free for the payload.
            tmpWebResource = tmpWebResource.queryParam(IHttpUrlParameters.Type, xoaMessage_p.getMessageType());
            tmpWebResource = tmpWebResource.queryParam(IHttpUrlParameters.Protocol, xoaMessage_p.getMessageProtocol());
            tmpWebResource = tmpWebResource.queryParam(IHttpUrlParameters.FromId, xoaMessage_p.getFromId());
            tmpWebResource = tmpWebResource.queryParam(IHttpUrlParameters.ToId, xoaMessage_p.getToId());
            // Send message
            Builder webResourceBuilder = tmpWebResource.type(MediaType.WILDCARD);
            // The payload is posted with a wildcard content type and no Accept header, so its
            // format is left to the serializer Jersey picks for object_p's class.
            webResourceBuilder.post(object_p);
        }
        catch (UniformInterfaceException e) {
              handleUniformResourceException(e);
        }
    }

    /**
     * getMessage from destination
     * @param xoaSiteResourceId_p
     * @param messageId_p
     * @return InputStream
     */
    public InputStream getMessage(String xoaSiteResourceId_p, String messageId_p) {
        // Neither id is checked here; both are appended as path segments to form
        // {base}/{siteId}/messages/{messageId}.
        InputStream httpInputStream = null;
        try {
            // REST call => GET {id}/messages/{messageId}
            WebResource tmpWebResource = this.webResource.path(xoaSiteResourceId_p);
            tmpWebResource = tmpWebResource.path("messages");
            tmpWebResource = tmpWebResource.path(messageId_p);
            Builder webResourceBuilder = tmpWebResource.type(MediaType.WILDCARD);
            // The body is returned as a raw stream rather than a mapped object, so its format is
            // whatever the sender posted and the caller must read and close it.
            httpInputStream = webResourceBuilder.get(InputStream.class);
        }
        catch (UniformInterfaceException e) {
              handleUniformResourceException(e);
        }
        // Null here means the request failed and handleUniformResourceException returned without
        // throwing.
        return httpInputStream;
    }
}
