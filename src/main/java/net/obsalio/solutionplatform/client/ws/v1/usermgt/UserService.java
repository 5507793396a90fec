/*
 * Client for a users REST collection over the Jersey 1 client, plus authentication calls on the
 * same base URL. The constructor stores the collection URL in the inherited webResource. Each
 * method derives a fresh WebResource from it by adding a path, query parameters and the content
 * filter, then issues one request with a JSON reply. Both list methods funnel into a private
 * getList that can add a favorites query flag. The authenticate methods send the user id as a
 * query parameter and the credential as form-urlencoded body fields named by IHttpParameters, and
 * parse the reply as a User. A UniformInterfaceException goes to handleUniformResourceException,
 * and a null result is returned if that does not throw.
 */
package net.obsalio.solutionplatform.client.ws.v1.usermgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.WebResource.Builder;
import com.sun.jersey.core.util.MultivaluedMapImpl;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.usermgt.User;
import net.obsalio.solutionplatform.ws.v1.usermgt.WsReturnUserList;

public class UserService extends AbstractResourceService<User>
{
	/**
	 * Wire names of the query and form parameters used by the authenticate methods.
	 */
	public interface IHttpParameters
	{
		String UserId = "userId";
		String Password = "password";
		String GrantType = "grantType";
		String Hid = "hid";
		String PinCode = "pinCode";
		String TwoFactor = "twoFactor";
		String PassCode = "passCode";
		String NewCredential = "newCredential";
	}
	
	public UserService(final XoaWsClientApi xoaWsClientApi_p)
	{
		super(xoaWsClientApi_p);
		webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() + "/scp/v1"
				+ "/usermgtsvc/users");
	}
	
	@Override
	public User get(final String id_p, final String contentFilter_p)
	{
		User resource = null;
		WebResource tmpWebResource = webResource.path(id_p);
		tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
		Builder webResourceBuilder;
		try
		{
			webResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_JSON_TYPE);
			resource = webResourceBuilder.get(User.class);
		}
		catch(UniformInterfaceException e)
		{
			handleUniformResourceException(e);
		}
		return resource;
	}

	/**
	 * Get the currently authenticated user.
	 */
	public User getCurrentUser(final String contentFilter_p){
		User resource = null;
		
		// A fixed currentuser segment replaces the id; otherwise the request is built exactly as
		// in get.
		WebResource tmpWebResource = webResource.path("currentuser");
		tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
		Builder webResourceBuilder;
		try
		{
			webResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_JSON_TYPE);
			resource = webResourceBuilder.get(User.class);
		}
		catch(UniformInterfaceException e)
		{
			handleUniformResourceException(e);
		}
		
		return resource;
	}
	
	@Override
	public WsReturnValueList<User> getList(final WsRequestParam param_p, final String contentFilter_p)
	{
		// Passing null for the favorites flag leaves the favorites query parameter off.
		return getList(param_p, contentFilter_p, null);
	}
	
	public WsReturnValueList<User> getFavoriteList(final WsRequestParam param, final String contentFilter_p)
	{
		// Boolean.TRUE.toString() yields "true", so this request carries favorites=true.
		return getList(param, contentFilter_p, Boolean.TRUE.toString());
	}
	
	private WsReturnValueList<User> getList(final WsRequestParam param_p, final String contentFilter_p, final String favorites_p)
	{
		WsRequestParam param = param_p;
		if(param == null){
			param = createEmptyWsRequestParam();
		}
		WsReturnUserList wsResourceList = null;
		try
		{
			WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);
			// Only a non-null flag adds the parameter: the public getList passes null, and
			// getFavoriteList passes "true".
			if(favorites_p != null)
			{
				tmpWebResource = tmpWebResource.queryParam("favorites", favorites_p);
			}
			// As with a read, the method-override header asks the server to handle this POST,
			// whose JSON body is the param object, as a GET.
			Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
														.accept(MediaType.APPLICATION_JSON_TYPE)
														.header("X-HTTP-Method-Override", "GET");
			// Set parameter
			wsResourceList = webResourceBuilder.post(WsReturnUserList.class,param);
		}
		catch(UniformInterfaceException e)
		{
			handleUniformResourceException(e);
		}
		return wsResourceList;
	}

	public User add(final User user_p) throws WsRestException
	{
		User createdUser = null;
		try
		{
			WebResource tmpWebResource = addContentFilter(webResource, null);
			Builder webResourceBuilder = tmpWebResource	.type(MediaType.APPLICATION_JSON_TYPE)
														.accept(MediaType.APPLICATION_JSON_TYPE);
			createdUser = webResourceBuilder.post(User.class, user_p);
		}
		catch(UniformInterfaceException e)
		{
			handleUniformResourceException(e);
		}
		return createdUser;
	}
	
	public User update(final User user_p) throws WsRestException
	{
		User updatedUser = null;
		try
		{
			// The PUT target is the user's own resource id; a null user throws
			// NullPointerException, which is not caught here.
			WebResource tmpWebResource = webResource.path(user_p.getResourceId());
			tmpWebResource = addContentFilter(tmpWebResource, null);
			Builder webResourceBuilder = tmpWebResource	.type(MediaType.APPLICATION_JSON_TYPE)
														.accept(MediaType.APPLICATION_JSON_TYPE);
			updatedUser = webResourceBuilder.put(User.class, user_p);
		}
		catch(UniformInterfaceException e)
		{
			handleUniformResourceException(e);
		}
		return updatedUser;
	}
	
	public void delete(String resourceId) throws WsRestException
	{
		try
		{
			WebResource tmpWebResource = webResource.path(resourceId);
			Builder webResourceBuilder = tmpWebResource	.type(MediaType.APPLICATION_JSON_TYPE)
														.accept(MediaType.APPLICATION_JSON_TYPE);
			webResourceBuilder.delete();
		}
		catch(UniformInterfaceException e)
		{
			handleUniformResourceException(e);
		}
	}
	
	public User authenticateAndChangeCredential(final String userId_p, final String password_p,final String newPassword_p)
	{
		User resource = null;
		// The user id travels as a query parameter, while the current and new passwords go in the
		// form body under password and newCredential.
		WebResource tmpWebResource = webResource.path("authenticate");
		tmpWebResource = tmpWebResource.queryParam(IHttpParameters.UserId, userId_p);
		final MultivaluedMap<String, String> formData = new MultivaluedMapImpl();
		formData.putSingle(IHttpParameters.Password, password_p);
		formData.putSingle(IHttpParameters.NewCredential, newPassword_p);
		tmpWebResource = addContentFilter(tmpWebResource, null);
		Builder webResourceBuilder;
		try
		{
			// The form-urlencoded type makes the MultivaluedMap body go out as key=value form
			// fields.
			webResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_FORM_URLENCODED_TYPE);
			resource = webResourceBuilder.post(User.class, formData);
		}
		catch(UniformInterfaceException e)
		{
			handleUniformResourceException(e);
		}
		return resource;
	
	}
	public User authenticate(final String userId_p, final String password_p)
	{
		User resource = null;
		WebResource tmpWebResource = webResource.path("authenticate");
		// This builds the same request as authenticateAndChangeCredential, minus the newCredential
		// field.
		tmpWebResource = tmpWebResource.queryParam(IHttpParameters.UserId, userId_p);
		final MultivaluedMap<String, String> formData = new MultivaluedMapImpl();
		formData.putSingle(IHttpParameters.Password, password_p);
		tmpWebResource = addContentFilter(tmpWebResource, null);
		Builder webResourceBuilder;
		try
		{
			webResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_FORM_URLENCODED_TYPE);
			resource = webResourceBuilder.post(User.class, formData);
		}
		catch(UniformInterfaceException e)
		{
			handleUniformResourceException(e);
		}
		return resource;
	}

	public User authenticate(final String grantType_p, final String userId_p, final String cred_p){
		User resource = null;

		WebResource tmpWebResource;
		// Only the two_factor grant, matched case-insensitively, switches to the per-user path
		// userId/authenticate; every other grant uses the shared authenticate path.
		if(grantType_p != null && grantType_p.equalsIgnoreCase("two_factor")){
			tmpWebResource = webResource.path(userId_p + "/authenticate");
		}else{
			tmpWebResource = webResource.path("authenticate");
		}

		// The credential goes in the form body, never in the URL.
		final MultivaluedMap<String, String> formData = new MultivaluedMapImpl();
		// A null user id leaves out the userId query parameter rather than sending it empty.
		if(userId_p != null)
			tmpWebResource = tmpWebResource.queryParam(IHttpParameters.UserId, userId_p);

		// Example: grant type "PIN_CODE" with credential c sends grantType=PIN_CODE in the query
		// and pinCode=c in the form. A grant type matching none of the four names still sends
		// grantType, but leaves the form empty.
		if(grantType_p != null) {
			tmpWebResource = tmpWebResource.queryParam(IHttpParameters.GrantType, grantType_p);
			if (cred_p != null) {
				if (grantType_p.equalsIgnoreCase("hid")) {
					formData.putSingle(IHttpParameters.Hid, cred_p);
				} else if (grantType_p.equalsIgnoreCase("pin_code")) {
					formData.putSingle(IHttpParameters.PinCode, cred_p);
				} else if (grantType_p.equalsIgnoreCase("password")) {
					formData.putSingle(IHttpParameters.Password, cred_p);
				} else if (grantType_p.equalsIgnoreCase("two_factor")) {
					formData.putSingle(IHttpParameters.PassCode, cred_p);
				}
			}
		}else{
			//In any other case fallback to password.
			if(cred_p != null){
				// With no grant type, the credential is sent as a plain password field, as in the
				// two-argument authenticate.
				formData.putSingle(IHttpParameters.Password, cred_p);
			}
		}

		tmpWebResource = addContentFilter(tmpWebResource, null);

		Builder webResourceBuilder;
		try
		{
			webResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_FORM_URLENCODED_TYPE);
			// The form map may be empty, for example when cred_p is null, and it is still posted.
			resource = webResourceBuilder.post(User.class, formData);
		}
		catch(UniformInterfaceException e)
		{
			handleUniformResourceException(e);
		}
		return resource;
	}
}
