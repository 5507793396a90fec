/*
 * Manages notification registrations on the notification management service through Jersey, with
 * JSON in both directions. The constructor binds the inherited webResource to the
 * notificationregistrations collection, and each method builds its request from that base. get,
 * update and delete add the resource id as a path segment. getList, add and update send a body.
 * Every method routes UniformInterfaceException to handleUniformResourceException. A method
 * returns null, or delete returns silently, when that handler returns instead of throwing.
 */
package net.obsalio.solutionplatform.client.ws.v1.notificationmgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.notificationmgt.NotificationRegistration;
import net.obsalio.solutionplatform.ws.v1.notificationmgt.WsReturnNotificationRegistrationList;

public class NotificationRegistrationService extends AbstractResourceService<NotificationRegistration> {

	public NotificationRegistrationService(XoaWsClientApi xoaWsClientApi_p) {
		super(xoaWsClientApi_p);
		// This collection URL is the only state the methods share. Each path() call produces a new
		// WebResource, so concurrent calls with different ids do not interfere.
		webResource = xoaWsClientApi_p.getClient()
				.resource(xoaWsClientApi_p.getServerUrl() + "/scp/v1/notificationmgtsvc/notificationregistrations");
	}

	@Override
	public NotificationRegistration get(String id_p, String contentFilter_p) {
		NotificationRegistration resource = null;
		// For id "7" the request goes to serverUrl +
		// "/scp/v1/notificationmgtsvc/notificationregistrations/7", with the content filter added
		// after the segment.
		WebResource tmpWebResource = webResource.path(id_p);
		tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
		try {
			WebResource.Builder webResourceBuilder = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE)
					.type(MediaType.APPLICATION_JSON_TYPE);
			resource = webResourceBuilder.get(NotificationRegistration.class);
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}

		return resource;
	}

	@Override
	public WsReturnValueList<NotificationRegistration> getList(WsRequestParam param_p, String contentFilter_p) {

		// A null query is replaced with createEmptyWsRequestParam's default, so a request object
		// is posted in every case.
		if (param_p == null)
			param_p = createEmptyWsRequestParam();

		WsReturnNotificationRegistrationList wsResourceList = null;
		
		try {
			WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);
			// the list query is sent as a POST body, overridden to GET on the server
			WebResource.Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
						.accept(MediaType.APPLICATION_JSON_TYPE)
						.header("X-HTTP-Method-Override", javax.ws.rs.HttpMethod.GET);
			// The reply is read as the concrete list type and returned as
			// WsReturnValueList<NotificationRegistration>.
			wsResourceList = webResourceBuilder.post(WsReturnNotificationRegistrationList.class, param_p);
			
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return wsResourceList;
	}

	/**
	 * Posts the registration to the collection with a null content filter and returns the server's
	 * deserialized copy, not the argument.
	 */
	public NotificationRegistration add(NotificationRegistration notificationRegistration_p) throws WsRestException {
		NotificationRegistration createdNotificationRegistration = null;		
		try {
			WebResource tmpWebResource = addContentFilter(webResource, null);			
			createdNotificationRegistration = tmpWebResource
					.type(MediaType.APPLICATION_JSON_TYPE)
					.accept(MediaType.APPLICATION_JSON)
					.post(NotificationRegistration.class, notificationRegistration_p);			
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return createdNotificationRegistration;
	}

	
	/**
	 * The DELETE targets the collection URL plus resourceId; with no return value, errors reach
	 * the caller only through the handler.
	 */
	public void delete(String resourceId) throws WsRestException {    	
    	try {
    		WebResource tmpWebResource = webResource.path(resourceId);
			WebResource.Builder webResourceBuilder = tmpWebResource
					.type(MediaType.APPLICATION_JSON_TYPE)
					.accept(MediaType.APPLICATION_JSON_TYPE); 
			webResourceBuilder.delete();
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
    }
	
	
	public NotificationRegistration update(NotificationRegistration notificationRegistration_p) throws WsRestException {
		NotificationRegistration updatedNotificationRegistration = null;
		try {
			// The path comes from the registration's own resource id, so the argument must be
			// non-null. A null argument fails with a NullPointerException, which the catch below
			// does not handle.
			WebResource tmpWebResource = webResource.path(notificationRegistration_p.getResourceId());
			tmpWebResource = addContentFilter(tmpWebResource, null);
			WebResource.Builder webResourceBuilder = tmpWebResource
					.type(MediaType.APPLICATION_JSON_TYPE)
					.accept(MediaType.APPLICATION_JSON_TYPE); 
			// PUT replaces the stored registration with the full object sent and returns the
			// server's copy of it.
			updatedNotificationRegistration = webResourceBuilder.put(NotificationRegistration.class, notificationRegistration_p);
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return updatedNotificationRegistration;
	}

}
