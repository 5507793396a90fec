/*
 * Sends notifications through the notification management service; notifications can be posted but
 * never read back. The constructor binds the inherited webResource to the notifications
 * collection, and send posts a notification there as JSON. get and getList reject every call with
 * NotImplementedException, a runtime exception whose message says notifications are ephemeral.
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
import net.obsalio.solutionplatform.ws.v1.notificationmgt.Notification;

import org.apache.commons.lang.NotImplementedException;

public class NotificationService extends AbstractResourceService<Notification> {

	public NotificationService(XoaWsClientApi xoaWsClientApi_p) {
		super(xoaWsClientApi_p);
		webResource = xoaWsClientApi_p.getClient()
				.resource(xoaWsClientApi_p.getServerUrl() + "/scp/v1/notificationmgtsvc/notifications");
	}


	@Override
	public Notification get(String id_p, String contentFilter_p) {
		throw new NotImplementedException("notifications are ephemeral. cannot be retrieved");
	}

	
	@Override
	public WsReturnValueList<Notification> getList(WsRequestParam param_p, String contentFilter_p) {
		throw new NotImplementedException("notifications are ephemeral. cannot be retrieved");
	}


	public Notification send(Notification notification_p) throws WsRestException {
		Notification notification = null;
		try {
			// No content filter is applied; the notification is posted directly to the collection
			// URL and the reply is read back as a Notification.
			WebResource tmpWebResource = addContentFilter(webResource, null);			
			notification = tmpWebResource
					.type(MediaType.APPLICATION_JSON_TYPE)
					.accept(MediaType.APPLICATION_JSON)
					.post(Notification.class, notification_p);			
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		// Stays null when a UniformInterfaceException was passed to the handler and the handler
		// returned without throwing.
		return notification;
	}

				
}
