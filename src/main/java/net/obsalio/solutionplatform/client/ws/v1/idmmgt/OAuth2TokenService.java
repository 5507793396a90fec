/*
 * Obtains, exchanges and releases OAuth2 tokens by posting form-encoded grant requests to the
 * identity management service's token endpoint and reading JSON OAuth2Token replies. Grants that
 * carry client credentials attach an HTTP Basic filter to the shared Jersey client just for their
 * request and remove it in a finally block. The password, hid and pin code grants can run in two
 * steps: with a callback they ask for two factor login, then openTwoFactorGrant posts the
 * callback's pass code under the preliminary token and returns the final one. close sends a DELETE
 * to the endpoint, and get and getList always throw NotImplementedException.
 */
package net.obsalio.solutionplatform.client.ws.v1.idmmgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.filter.HTTPBasicAuthFilter;
import com.sun.jersey.core.util.MultivaluedMapImpl;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.idmmgt.ITwoFactorCallback;
import net.obsalio.solutionplatform.ws.v1.idmmgt.OAuth2Token;

import org.apache.commons.lang.NotImplementedException;

/**
 * OAuth2 based token service implementation
 */
public class OAuth2TokenService extends AbstractResourceService<OAuth2Token> implements
		ITokenService {

	/**
	 * The endpoint is resolved once; every grant, the two factor step and close all go to this
	 * same URL.
	 */
	public OAuth2TokenService(final XoaWsClientApi xoaWsClientApi_p) {
		super(xoaWsClientApi_p);
		final String serviceEndPoint = getServiceEndPoint(xoaWsClientApi_p.getServerUrl(), "/scp/v1/idmmgtsvc/token");
		this.webResource = xoaWsClientApi_p.getClient().resource(serviceEndPoint);
	}

	/**
	 * Sends only grant_type=client_credentials; the client id and secret travel solely in the
	 * Basic Authorization header.
	 */
	public OAuth2Token openClientCredentialsGrant(final String clientId,
			final String clientSecret) {

		OAuth2Token token = null;

		final MultivaluedMap<String, String> formData = new MultivaluedMapImpl();
		formData.putSingle("grant_type", "client_credentials");
		final HTTPBasicAuthFilter httpBasicAuthFilter = new HTTPBasicAuthFilter(clientId, clientSecret);
		// The filter sits on the client rather than on this request, so without the removal in
		// finally every later request through the same client would carry these credentials,
		// including after an error.
		this.xoaWsClientApi.getClient().addFilter(httpBasicAuthFilter);
		final WebResource.Builder builder = this.webResource.accept(MediaType.APPLICATION_JSON).type(MediaType.APPLICATION_FORM_URLENCODED);
		try {
			token = builder.post(OAuth2Token.class, formData);
		} catch (UniformInterfaceException ex) {
			this.handleUniformResourceException(ex);
		} finally {
			this.xoaWsClientApi.getClient().removeFilter(httpBasicAuthFilter);
		}

		return token;
	}

	public OAuth2Token openResourceOwnerGrantWithClientCredentials(final String clientId,
			final String clientSecret, final String username,
			final String password) {

                OAuth2Token token = null;
		final HTTPBasicAuthFilter httpBasicAuthFilter = new HTTPBasicAuthFilter(clientId, clientSecret);
		this.xoaWsClientApi.getClient().addFilter(httpBasicAuthFilter);

		try {
                        // The String cast picks the newCredential overload over the two factor
                        // one, so this sends a plain password grant while the Basic filter is on
                        // the client.
                        token = this.openResourceOwnerGrant(username, password, (String)null);
		} catch (UniformInterfaceException ex) {
			this.handleUniformResourceException(ex);
		} finally {
			this.xoaWsClientApi.getClient().removeFilter(httpBasicAuthFilter);
		}

		return token;
	}

	/**
	 * Sends no client credentials of its own; any Basic filter already on the client, such as the
	 * one set by openResourceOwnerGrantWithClientCredentials, is what authenticates the client.
	 */
	public OAuth2Token openResourceOwnerGrant(final String username, final String password) {
		return this.openResourceOwnerGrant(username, password, (String)null);
	}

       public OAuth2Token openResourceOwnerGrant(final String username, final String password, final String newCredential) {

           OAuth2Token token = null;

           final MultivaluedMap<String, String> formData = new MultivaluedMapImpl();
           // new_credential is only sent when given; a null value leaves the field out rather than
           // sending it empty.
           if(newCredential != null) {
               formData.putSingle("new_credential", newCredential);
           }
           formData.putSingle("grant_type", "password");
           formData.putSingle("username", username);
           formData.putSingle("password", password);
           // Like every grant method here, the body is form-encoded and the reply is read as JSON.
           WebResource.Builder builder = this.webResource.accept(MediaType.APPLICATION_JSON).type(MediaType.APPLICATION_FORM_URLENCODED);
           try {
                   token = builder.post(OAuth2Token.class, formData);
           } catch (UniformInterfaceException ex) {
                   this.handleUniformResourceException(ex);
           }

           return token;
       }

    public OAuth2Token openResourceOwnerGrant(final String username, final String password, final ITwoFactorCallback twoFactorCallback) {

        OAuth2Token token = null;

        final MultivaluedMap<String, String> formData = new MultivaluedMapImpl();
        formData.putSingle("grant_type", "password");
        formData.putSingle("username", username);
        formData.putSingle("password", password);
        // "two_factor" is "true" exactly when a callback is passed.
        formData.putSingle("two_factor", twoFactorCallback != null ? "true" : "false");
        WebResource.Builder builder = this.webResource.accept(MediaType.APPLICATION_JSON).type(MediaType.APPLICATION_FORM_URLENCODED);
        try {
            // With a callback this reply is the preliminary token that the second step needs; if
            // this first post fails, the callback is never asked for a pass code.
            token = builder.post(OAuth2Token.class, formData);

            if(twoFactorCallback != null) {
                token = this.openTwoFactorGrant(token, twoFactorCallback);
            }
        } catch (UniformInterfaceException ex) {
            this.handleUniformResourceException(ex);
        }

        return token;
    }

	/**
	 * Logs in with a hid value instead of a username and password, with the client authenticated
	 * by Basic auth.
	 */
	public OAuth2Token openHidGrant(final String clientId_p, final String clientSecret_p, final String hid_p, final ITwoFactorCallback twoFactorCallback) {

		OAuth2Token token = null;

		final MultivaluedMap<String, String> formData = new MultivaluedMapImpl();
		formData.putSingle("grant_type", "hid");
		formData.putSingle("hid", hid_p);
		formData.putSingle("two_factor", twoFactorCallback != null ? "true" : "false");
		final HTTPBasicAuthFilter httpBasicAuthFilter = new HTTPBasicAuthFilter(clientId_p, clientSecret_p);
		// The filter is removed only in the finally below, so it is still on the client while any
		// two factor step runs.
		this.xoaWsClientApi.getClient().addFilter(httpBasicAuthFilter);

		WebResource.Builder builder = this.webResource.accept(MediaType.APPLICATION_JSON).type(MediaType.APPLICATION_FORM_URLENCODED);
		try {
			token = builder.post(OAuth2Token.class, formData);

			if(twoFactorCallback != null) {
				token = this.openTwoFactorGrant(token, twoFactorCallback);
			}
		} catch (UniformInterfaceException ex) {
			this.handleUniformResourceException(ex);
		} finally {
			this.xoaWsClientApi.getClient().removeFilter(httpBasicAuthFilter);
		}

		return token;
	}

	/**
	 * Same flow as openHidGrant, with grant_type=pin_code and the pin code in place of the hid.
	 */
	public OAuth2Token openPinCodeGrant(final String clientId_p, final String clientSecret_p, final String pinCode_p, final ITwoFactorCallback twoFactorCallback) {

		OAuth2Token token = null;

		final MultivaluedMap<String, String> formData = new MultivaluedMapImpl();
		formData.putSingle("grant_type", "pin_code");
		formData.putSingle("pin_code", pinCode_p);
		formData.putSingle("two_factor", twoFactorCallback != null ? "true" : "false");
		final HTTPBasicAuthFilter httpBasicAuthFilter = new HTTPBasicAuthFilter(clientId_p, clientSecret_p);
		this.xoaWsClientApi.getClient().addFilter(httpBasicAuthFilter);

		WebResource.Builder builder = this.webResource.accept(MediaType.APPLICATION_JSON).type(MediaType.APPLICATION_FORM_URLENCODED);
		try {
			token = builder.post(OAuth2Token.class, formData);

			if(twoFactorCallback != null) {
				token = this.openTwoFactorGrant(token, twoFactorCallback);
			}
		} catch (UniformInterfaceException ex) {
			this.handleUniformResourceException(ex);
		} finally {
			this.xoaWsClientApi.getClient().removeFilter(httpBasicAuthFilter);
		}

		return token;
	}

	/**
	 * Completes a pending two factor login with the pass code from the callback,
	 * authenticated by the preliminary token.
	 */
	private OAuth2Token openTwoFactorGrant(OAuth2Token twoFactorToken, final ITwoFactorCallback twoFactorCallback) {
		OAuth2Token token = null;
		// The pass code is read before anything is sent or logged in, so a callback that throws
		// leaves the client state untouched.
		final String passCode = twoFactorCallback.getPassCode();

		final MultivaluedMap<String, String> formData = new MultivaluedMapImpl();
		formData.putSingle("grant_type", "two_factor");
		formData.putSingle("pass_code", passCode);


		WebResource.Builder builder = this.webResource.accept(MediaType.APPLICATION_JSON).type(MediaType.APPLICATION_FORM_URLENCODED);
		// This must come before the post so the two factor request goes out under the preliminary
		// token. The preliminary token is dropped afterwards; the login that called this stores the
		// final one, and after a refused pass code the instance holds no token.
		this.xoaWsClientApi.login(twoFactorToken);
		try {
			// If the server refuses the pass code and the handler returns without throwing, null
			// is returned in place of the token.
			token = builder.post(OAuth2Token.class, formData);
		} catch (UniformInterfaceException ex) {
			this.handleUniformResourceException(ex);
		} finally {
			this.xoaWsClientApi.resetToken();
		}

		return token;
	}

	public OAuth2Token openRefreshTokenGrant(final String clientId_p, final String clientSecret_p, final String refreshTokenId_p) {

                OAuth2Token token = null;

		// A null refresh token returns null before the Basic filter is added, so no request is
		// made and there is nothing to clean up.
		if(refreshTokenId_p == null) {
			return null;
		}

		final MultivaluedMap<String, String> formData = new MultivaluedMapImpl();
		formData.putSingle("grant_type", "refresh_token");
		formData.putSingle("refresh_token", refreshTokenId_p);
		final HTTPBasicAuthFilter httpBasicAuthFilter = new HTTPBasicAuthFilter(clientId_p, clientSecret_p);
		this.xoaWsClientApi.getClient().addFilter(httpBasicAuthFilter);
		final WebResource.Builder builder = this.webResource.accept(MediaType.APPLICATION_JSON).type(MediaType.APPLICATION_FORM_URLENCODED);
		try {
                        token = builder.post(OAuth2Token.class, formData);
		} catch (UniformInterfaceException ex) {
			this.handleUniformResourceException(ex);
		} finally {
			this.xoaWsClientApi.getClient().removeFilter(httpBasicAuthFilter);
		}

		return token;
	}

	/**
	 * Sends a DELETE to the token endpoint with no body and discards the reply; error responses go
	 * to the same handler as the grants.
	 */
	public void close() {
		WebResource.Builder webResourceBuilder = this.webResource.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_JSON_TYPE);
                try {
                    webResourceBuilder.delete();
                } catch (UniformInterfaceException ex) {
                    this.handleUniformResourceException(ex);
                }
         }

	/**
	 * Tokens are only obtained through the grant methods; both read operations throw the unchecked
	 * NotImplementedException.
	 */
	@Override
	public OAuth2Token get(String id, String contentFilter) throws WsRestException {
		throw new NotImplementedException();
	}

	@Override
	public WsReturnValueList<OAuth2Token> getList(WsRequestParam param, String contentFilter) throws WsRestException {
		throw new NotImplementedException();
	}
}
