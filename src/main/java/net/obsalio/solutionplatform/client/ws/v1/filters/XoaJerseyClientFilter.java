/*
 * Jersey client filter that prepares each outgoing request. It appends the client's service
 * provider account name as a query parameter. When the client holds a valid session token, it also
 * sets a Bearer Authorization header. It then passes the request on. Any exception along the way,
 * including one from the next handler, is logged and rethrown wrapped in a ClientHandlerException.
 * A separate protected helper can instead set a signed OAuth Authorization header built from the
 * URI, the normalized token and the request body.
 */
package net.obsalio.solutionplatform.client.ws.v1.filters;

import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.ClientRequest;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.filter.ClientFilter;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import javax.ws.rs.core.Response;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.ws.v1.idmmgt.IToken;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.ser.impl.SimpleBeanPropertyFilter;
import org.codehaus.jackson.map.ser.impl.SimpleFilterProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XoaJerseyClientFilter extends ClientFilter {
	private final static Logger logger = LoggerFactory.getLogger(XoaJerseyClientFilter.class);
	protected XoaWsClientApi xoaWsClientApi=null;

	public XoaJerseyClientFilter(final XoaWsClientApi xoaWsClientApi_p) {
		this.xoaWsClientApi = xoaWsClientApi_p;
	}
	
	@Override
	public ClientResponse handle(final ClientRequest clientRequest_p)
			throws ClientHandlerException 
	{
		ClientResponse clientResponse = null;
		try 
		{						
			String uriStr = clientRequest_p.getURI().toString();				
			uriStr = addSolutionPlatformAttributes(uriStr);			
			// A malformed rewritten URI throws here, before any header is changed or the request's
			// URI is replaced.
			URI uri = new URI(uriStr);
			addDataProxyAttributesToHeader(clientRequest_p);
			
			addOAuthTokenToHeader(uriStr, clientRequest_p);
	
			clientRequest_p.setURI(uri);						
			clientResponse = getNext().handle(clientRequest_p);
			
			return clientResponse;
		} 
		catch (Exception e) 
		{
			logger.error("handle", e);
			if (clientResponse != null) {
				clientResponse.setStatus(Response.Status.INTERNAL_SERVER_ERROR);
			}
			throw new ClientHandlerException(e.getMessage(), e);
		}
	}
	
	private void addOAuthTokenToHeader(final String uri_p, final ClientRequest clientRequest_p) throws Exception {
		IToken sessionToken = xoaWsClientApi.getToken();
		// A token that is missing or not valid adds no header, and the request goes without
		// Authorization.
		if (sessionToken != null && sessionToken.isValid()) {
			String oauthToken = "Bearer " + sessionToken.getTokenKey();
			clientRequest_p.getHeaders().putSingle("Authorization", oauthToken);			
		}
	}
	
	private String addSolutionPlatformAttributes(final String uri_p) {
		String newUri = uri_p;
		
		String serviceProviderAccountName = xoaWsClientApi.getServiceProviderAccountName();
		newUri = appendAttributeToUrl(newUri, "serviceProviderAccountName", serviceProviderAccountName);
		
		return newUri;		
	}
	
	private String appendAttributeToUrl(final String uri_p, final String attributeName_p, final String attributeValue_p) {
		String newUri = uri_p;
		
		boolean bAttributeExists = uri_p.contains(attributeName_p);
		int indexOf = uri_p.indexOf("?");
		
		if (!bAttributeExists) {
			if (indexOf == -1) {
				if (attributeValue_p != null && attributeValue_p.length() > 0)
					newUri+="?"+attributeName_p+"="+URLEncoder.encode(attributeValue_p, StandardCharsets.UTF_8);
			} else {
				if (attributeValue_p != null && attributeValue_p.length() > 0)
					newUri+="&"+attributeName_p+"="+URLEncoder.encode(attributeValue_p, StandardCharsets.UTF_8);				
			}
		}
		
		return newUri;
	}
	
	private void addDataProxyAttributesToHeader(final ClientRequest clientRequest_p) {
	}
	
	
	
	protected void addSignatureToHeader(final String uri_p, final ClientRequest clientRequest_p) throws Exception {
		IToken sessionToken = xoaWsClientApi.getToken();
		if (sessionToken != null) {
			Object entity = clientRequest_p.getEntity();
			String bodyJsonString = null;

			if (entity != null) {
				ObjectMapper objectMapper = new ObjectMapper();

				SimpleFilterProvider filterProvider = new SimpleFilterProvider();
				filterProvider.setFailOnUnknownId(false);
				// Beans whose JSON filter id is "rest-api" serialize with no properties;
				// setFailOnUnknownId(false) lets beans with other filter ids serialize unfiltered
				// instead of failing.
				filterProvider.addFilter("rest-api", SimpleBeanPropertyFilter.filterOutAllExcept(Collections.EMPTY_SET));

				objectMapper.setFilters(filterProvider);
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				objectMapper.writeValue(byteArrayOutputStream, entity);
				// The bytes are decoded with the platform default charset.
				bodyJsonString = byteArrayOutputStream.toString();
			}
			
			String nonce = "";
			String normalizedOAuth = sessionToken.getOAuthTokenNormalized(nonce);	
			String contentToSign = uri_p;
			// The content to sign is the URI, then "&" and the normalized token, then "&" and the
			// body JSON when there is an entity.
			contentToSign += "&"+normalizedOAuth;
			if (bodyJsonString != null) {
				contentToSign += "&"+bodyJsonString;
			}
				
			String signedData = sessionToken.sign(contentToSign);
			
			String oauthToken = sessionToken.toOAuthToken(signedData, nonce);
											  
			// putSingle replaces any Authorization header already set, such as the Bearer one.
			clientRequest_p.getHeaders().putSingle("Authorization", oauthToken);	
		}
	}

}
