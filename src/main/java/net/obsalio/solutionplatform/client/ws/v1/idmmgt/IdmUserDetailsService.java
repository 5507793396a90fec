/*
 * Fetches a user's details as JSON from the identity management service's userdetails endpoint on
 * the configured server. The constructor resolves the endpoint once and keeps the resulting web
 * resource. Each get derives a one-off URI from it, adds the content filter and maps the JSON
 * reply to IdmUserDetails. HTTP error responses go to the inherited handler, and getList always
 * throws NotImplementedException.
 */
package net.obsalio.solutionplatform.client.ws.v1.idmmgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import java.net.URI;
import java.net.URISyntaxException;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.idmmgt.IdmUserDetails;

import org.apache.commons.lang.NotImplementedException;

/**
 * User details service implementation
 */
public class IdmUserDetailsService extends AbstractResourceService<IdmUserDetails> {

	public IdmUserDetailsService(final XoaWsClientApi xoaWsClientApi_p) {
		super(xoaWsClientApi_p);
		final String serviceEndPoint = getServiceEndPoint(xoaWsClientApi_p.getServerUrl(), "/scp/v1/idmmgtsvc/userdetails");
		this.webResource = xoaWsClientApi_p.getClient().resource(serviceEndPoint);
	}

	@Override
	public IdmUserDetails get(String id_p, String contentFilter_p) {

                IdmUserDetails resource = null;

		// the id is passed as the "act" query parameter
		final String uriStr = this.webResource.getURI().toString() + "/" + (id_p != null ? "?act=" + id_p : "");
                URI newUri = null;
                try {
			// With endpoint .../userdetails and id 42 the string is .../userdetails/?act=42. The
			// id is not encoded, so a character that is illegal in a URI makes this throw, and
			// that is rethrown as WsRestException.
			newUri = new URI(uriStr);
			WebResource.Builder webResourceBuilder = addContentFilter(this.webResource.uri(newUri), contentFilter_p).accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_JSON_TYPE);
                    resource = webResourceBuilder.get(IdmUserDetails.class);
                } catch (URISyntaxException ex) {
			throw new WsRestException(ex);
                } catch (UniformInterfaceException ex) {
			// If the handler returns instead of throwing, null is returned.
			this.handleUniformResourceException(ex);
                }

		return resource;
	}

	/**
	 * Requests the bare endpoint with a trailing slash, no act parameter and no content filter.
	 */
	public IdmUserDetails get() {
		return this.get(null, null);
	}

	@Override
	public WsReturnValueList<IdmUserDetails> getList(WsRequestParam param, String contentFilter) throws WsRestException {
		throw new NotImplementedException();
	}
}
