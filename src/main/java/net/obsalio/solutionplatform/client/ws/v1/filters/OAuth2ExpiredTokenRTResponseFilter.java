/*
 * Jersey client filter that recovers from an expired session token. When a request sent with a
 * token gets 401 or 403, it first tries to refresh the access token. If that throws, it clears the
 * token and logs in again through a login method found by reflection. It then resends the same
 * request through itself. A retry count in the request properties, under the key shared with
 * OAuth2ExpiredTokenResponseFilter, allows at most three renewals per request.
 */
package net.obsalio.solutionplatform.client.ws.v1.filters;

import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.ClientRequest;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.filter.ClientFilter;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

import javax.ws.rs.core.Response;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OAuth2ExpiredTokenRTResponseFilter extends	ClientFilter {

	private static final Logger logger = LoggerFactory.getLogger(OAuth2ExpiredTokenRTResponseFilter.class);
	protected XoaWsClientApi xoaWsClientApi;
	private int maxRetries;
	private Object[] credentials;
	private Method loginMethod;
	/** Set while this filter refreshes or logs in again, so those requests are not renewed in turn */
	private boolean renewing;

	public OAuth2ExpiredTokenRTResponseFilter(final XoaWsClientApi xoaWsClientApi_p, final String loginMethodName, final Class<?>[] loginParametersClasses, final Object... credentials) {
		this.xoaWsClientApi = xoaWsClientApi_p;
		this.credentials = credentials;
		maxRetries = 3;

		Class<? extends XoaWsClientApi> xoaWsClientApiClass = xoaWsClientApi.getClass();
		try {
			// getMethod finds only public methods whose parameter types match
			// loginParametersClasses exactly; no match fails construction with
			// IllegalArgumentException.
			loginMethod = xoaWsClientApiClass.getMethod(loginMethodName, loginParametersClasses);
		} catch (NoSuchMethodException e) {
			logger.error("OAuth2ExpiredTokenRTResponseFilter", e);
			throw new IllegalArgumentException("Wrong method name " + loginMethodName);
		}

	}

	@Override
	public ClientResponse handle(ClientRequest clientRequest) throws ClientHandlerException {

		Map<String, Object> propertyMap = clientRequest.getProperties();
		Integer currentCount = null;
		if (propertyMap == null) {
			propertyMap = new Hashtable<String, Object>();
			clientRequest.setProperties(propertyMap);
		}
		// The count lives on the request, so it survives the recursive resend: the first 401
		// stores 1, and after three renewals the fourth 401 is returned.
		currentCount = (Integer) propertyMap.get(OAuth2ExpiredTokenResponseFilter.RETRY_COUNT);
		if (currentCount == null) {
			currentCount = new Integer(0);
		}
		
		boolean refreshed = false;
		
		// A request sent without a session token is a grant, whose 401 is a refusal, not an
		// expired token.
		final boolean sentWithToken = xoaWsClientApi.getToken() != null;
		ClientResponse response = getNext().handle(clientRequest);
		if ((response.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode() || response.getStatus() == Response.Status.FORBIDDEN.getStatusCode()) 
				&& currentCount < maxRetries && !renewing && sentWithToken) 
		{
			++currentCount;
			propertyMap.put(OAuth2ExpiredTokenResponseFilter.RETRY_COUNT, currentCount);
			renewing = true;
			try {
				// Expects the first two credentials to be Strings; any failure here, a
				// ClassCastException included, falls through to a full login.
				xoaWsClientApi.refreshAccessToken((String)credentials[0], (String)credentials[1]);					
				refreshed = true;
			} catch (Exception e) {
				refreshed = false;
			}
			try {
				if (!refreshed) {
					xoaWsClientApi.resetToken();
					// The credentials array becomes the login method's whole argument list, so it
					// must fit the signature looked up in the constructor.
					loginMethod.invoke(xoaWsClientApi, credentials);					
				}
				renewing = false;
				response.close();
				// The old response is closed before resending, and the resend reads the count just
				// stored.
				return handle(clientRequest);
			} catch (ClientHandlerException e) {
				// The resend failed, which the caller must see, not the earlier 401/403.
				throw e;
			} catch (Exception e) {
				renewing = false;
				logger.error("handle loginmethod", e);
				// If login throws, the original 401/403 response is returned rather than an
				// exception.
				return response;
			}
		} else {
			if (currentCount >= maxRetries) {
				currentCount = 0;
			}

			return response;
		}

	}
}
