/*
 * Jersey client filter for requests sent with a session token that come back 401 or 403. It clears
 * the token, logs in again with the stored credentials through a login method found by reflection,
 * and resends the same request through itself. The renewal count is kept in the request properties
 * under RETRY_COUNT, so one request is renewed at most three times. After that, its 401 or 403
 * reaches the caller.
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

public class OAuth2ExpiredTokenResponseFilter extends ClientFilter {

	private static final Logger logger = LoggerFactory.getLogger(OAuth2ExpiredTokenResponseFilter.class);
	protected XoaWsClientApi xoaWsClientApi;
	private int maxRetries;
	private Object[] credentials;
	private Method loginMethod;
	/** Set while this filter logs in again, so the login's own requests are not renewed in turn */
	private boolean renewing;
	
	/**
	 * Package-visible so that the refresh-first filter reads and writes the same count on a
	 * request.
	 */
	final static String RETRY_COUNT = "xoa.retry.count";
	
	public OAuth2ExpiredTokenResponseFilter(final XoaWsClientApi xoaWsClientApi_p, final String loginMethodName, final Class<?>[] loginParametersClasses, final Object... credentials) {
		this.xoaWsClientApi = xoaWsClientApi_p;
		this.credentials = credentials;		
		maxRetries = 3;

		Class<? extends XoaWsClientApi> xoaWsClientApiClass = xoaWsClientApi.getClass();
		try {
			// Only public methods whose parameter types match loginParametersClasses exactly are
			// found; anything else fails construction with IllegalArgumentException.
			loginMethod = xoaWsClientApiClass.getMethod(loginMethodName, loginParametersClasses);
		} catch (NoSuchMethodException e) {
			logger.error("OAuth2ExpiredTokenResponseFilter", e);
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
		currentCount = (Integer) propertyMap.get(RETRY_COUNT);
		if (currentCount == null) {
			currentCount = new Integer(0);
		}

		// A request sent without a session token is a grant, whose 401 is a refusal, not an
		// expired token.
		final boolean sentWithToken = xoaWsClientApi.getToken() != null;
		ClientResponse response = getNext().handle(clientRequest);
		
		if ((response.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode() || response.getStatus() == Response.Status.FORBIDDEN.getStatusCode()) 
				&& currentCount < maxRetries && !renewing && sentWithToken) 
		{
			++currentCount;
			propertyMap.put(RETRY_COUNT, currentCount);			
			// Cleared before the login is tried, so it stays cleared even if the login fails.
			xoaWsClientApi.resetToken();

			try {
				renewing = true;
				try {
					// Reflection wraps any exception from the login in InvocationTargetException,
					// so it reaches the generic catch below and the original response is returned;
					// the finally clears renewing on both paths.
					loginMethod.invoke(xoaWsClientApi, credentials);
				} finally {
					renewing = false;
				}
				
				response.close();
				// The old response is closed before resending. The resend runs through this filter
				// again and reads the count stored above, which stops the loop after three
				// renewals.
				return handle(clientRequest);

			} catch (ClientHandlerException e) {
				// The resend failed, which the caller must see, not the earlier 401/403.
				throw e;
			} catch (Exception e) {
				logger.error("handle", e);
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
