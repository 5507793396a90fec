/*
 * Reads and creates OAuth2 client registrations through the identity management service's client
 * endpoint, exchanging JSON. get appends the id as a path segment and maps the reply to
 * OAuth2Client. The create overloads fill in missing ids with null and all end in one POST of a
 * new OAuth2Client. Error responses go to the inherited handler, and getList always throws
 * NotImplementedException.
 */
package net.obsalio.solutionplatform.client.ws.v1.idmmgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.idmmgt.OAuth2Client;

import org.apache.commons.lang.NotImplementedException;

public class OAuth2ClientService extends AbstractResourceService<OAuth2Client> {

	public OAuth2ClientService(final XoaWsClientApi xoaWsClientApi_p) {
		super(xoaWsClientApi_p);
		final String serviceEndPoint = getServiceEndPoint(xoaWsClientApi_p.getServerUrl(), "/scp/v1/idmmgtsvc/client");
		this.webResource = xoaWsClientApi_p.getClient().resource(serviceEndPoint);
	}

	@Override
	public OAuth2Client get(final String id_p, final String contentFilter) throws WsRestException{

                OAuth2Client resource = null;

		// path adds the id as one more segment, so id abc gives .../client/abc, and the shared
		// webResource field itself is left unchanged.
		WebResource tmpWebResource = this.webResource.path(id_p);
		tmpWebResource = addContentFilter(tmpWebResource, contentFilter);

		try {
                    WebResource.Builder webResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_JSON_TYPE);
                    resource = webResourceBuilder.get(OAuth2Client.class);
                } catch (UniformInterfaceException ex) {
			this.handleUniformResourceException(ex);
                }

		return resource;
	}

    @Override
    public WsReturnValueList<OAuth2Client> getList(final WsRequestParam param, final String contentFilter) throws WsRestException {
        throw new NotImplementedException();
    }

    /**
     * Delegates with a null managed domain id, which in turn passes a null service provider id, so
     * both ids are sent as null.
     */
    public OAuth2Client create(final String clientName, final String scope) {
        return this.create(null, clientName, scope);
    }

    public OAuth2Client create(final String managedDomainResourceId, final String clientName, final String scope) {
        return this.create(null, managedDomainResourceId, clientName, scope);
    }

    public OAuth2Client create(final String serviceProviderResourceId, final String managedDomainResourceId, final String clientName, final String scope) {

        final OAuth2Client oAuth2Client = new OAuth2Client(serviceProviderResourceId, managedDomainResourceId, clientName, scope);
        WebResource tmpWebResource = this.webResource;
        tmpWebResource = addContentFilter(tmpWebResource, null);
        OAuth2Client resource = null;
        try {
            WebResource.Builder webResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_JSON_TYPE);
            // The new client is serialized as the JSON body, and the server's reply is returned
            // rather than the local object; if the error handler returns without throwing, the
            // result is null.
            resource = webResourceBuilder.post(OAuth2Client.class, oAuth2Client);
        } catch (UniformInterfaceException ex) {
            this.handleUniformResourceException(ex);
        }
        return resource;
    }
}
