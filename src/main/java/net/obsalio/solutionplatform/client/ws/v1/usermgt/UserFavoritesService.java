/*
 * Client for a user-favorites REST collection, built on the Jersey 1 client. The constructor fixes
 * the collection URL in the inherited webResource field. Each method derives a per-request
 * WebResource from it, sets JSON content type and accept headers, and makes one HTTP call: GET for
 * one item, POST to create, PUT to update, DELETE for one or all, and a POST with a
 * method-override header for list queries. A UniformInterfaceException is passed to the inherited
 * handleUniformResourceException; if that returns normally, methods that return a value return
 * null.
 */
package net.obsalio.solutionplatform.client.ws.v1.usermgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.WebResource.Builder;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.usermgt.UserFavorites;
import net.obsalio.solutionplatform.ws.v1.usermgt.WsReturnUserFavoritesList;

public class UserFavoritesService extends AbstractResourceService<UserFavorites>
{
	public UserFavoritesService(final XoaWsClientApi xoaWsClientApi_p)
	{
		super(xoaWsClientApi_p);
		// Every request URL starts here; for a server URL S, get("42", ...) targets
		// S/scp/v1/usermgtsvc/userfavorites/42.
		webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl()
				+ "/scp/v1/usermgtsvc/userfavorites");
	}
	
	@Override
	public UserFavorites get(final String id_p, final String contentFilter_p) throws IllegalArgumentException,
			WsRestException
	{
		// The id is checked before any URL is built, so a null id fails fast with
		// IllegalArgumentException.
		if(id_p == null)
		{
			throw new IllegalArgumentException("Null input parameter");
		}
		
		UserFavorites resource = null;
		// path returns a new WebResource, so the shared base resource stays unchanged across calls
		// and threads of use.
		WebResource tmpWebResource = webResource.path(id_p);
		tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
		Builder webResourceBuilder;
		try
		{
			webResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(MediaType.APPLICATION_JSON_TYPE);
			resource = webResourceBuilder.get(UserFavorites.class);
		}
		catch(UniformInterfaceException e)
		{
			handleUniformResourceException(e);
		}
		return resource;
	}
	
	@Override
	public WsReturnValueList<UserFavorites> getList(final WsRequestParam param_p, final String contentFilter_p)
			throws IllegalArgumentException, WsRestException
	{
	    // A null param is replaced by an empty request parameter object, so the POST always
	    // carries a body.
	    WsRequestParam param = param_p != null ? param_p : createEmptyWsRequestParam();
		WsReturnUserFavoritesList wsReturnList = null;
		try
		{
			WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);
			// The query is sent as a POST with the param object as its JSON body, and
			// X-HTTP-Method-Override asks the server to treat it as a GET.
			Builder webResourceBuilder = tmpWebResource	.type(MediaType.APPLICATION_JSON_TYPE)
														.accept(MediaType.APPLICATION_JSON_TYPE)
														.header("X-HTTP-Method-Override", "GET");
			// Set parameter
			wsReturnList = webResourceBuilder.post(WsReturnUserFavoritesList.class, param);
		}
		catch(UniformInterfaceException e)
		{
			handleUniformResourceException(e);
		}
		return wsReturnList;
	}
	
	public UserFavorites add(final UserFavorites userFavorites_p) throws WsRestException
	{
		UserFavorites createdUserFavorites = null;
		try
		{
			// Create posts to the collection URL itself, and the response body is deserialized as
			// the created object.
			WebResource tmpWebResource = addContentFilter(webResource, null);
			Builder webResourceBuilder = tmpWebResource	.type(MediaType.APPLICATION_JSON_TYPE)
														.accept("application/json");
			createdUserFavorites = webResourceBuilder.post(UserFavorites.class, userFavorites_p);
		}
		catch(UniformInterfaceException e)
		{
			handleUniformResourceException(e);
		}
		return createdUserFavorites;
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
	
	public void deleteAll() throws WsRestException
    {
        try
        {
            // With no id appended, this DELETE targets the whole collection URL.
            Builder webResourceBuilder = webResource.type(MediaType.APPLICATION_JSON_TYPE)
                                                    .accept(MediaType.APPLICATION_JSON_TYPE);
            webResourceBuilder.delete();
        }
        catch(UniformInterfaceException e)
        {
            handleUniformResourceException(e);
        }
    }
	
	public UserFavorites update(final UserFavorites userFavorites_p) throws WsRestException
	{
		UserFavorites updatedUserFavorites = null;
		try
		{
			// The target id comes from the object itself; a null argument throws
			// NullPointerException, which the UniformInterfaceException catch does not intercept.
			WebResource tmpWebResource = webResource.path(userFavorites_p.getResourceId());
			tmpWebResource = addContentFilter(tmpWebResource, null);
			Builder webResourceBuilder = tmpWebResource	.type(MediaType.APPLICATION_JSON_TYPE)
														.accept(MediaType.APPLICATION_JSON_TYPE);
			updatedUserFavorites = webResourceBuilder.put(UserFavorites.class, userFavorites_p);
		}
		catch(UniformInterfaceException e)
		{
			handleUniformResourceException(e);
		}
		return updatedUserFavorites;
	}
}
