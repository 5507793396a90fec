/*
 * Prefixes topic and queue names with a per-user domain, then passes each call on to an event
 * service provider. The domain comes from the cloud.user.domain system property. When the property
 * is absent, names pass through unchanged. With domain "acme", subscribe("orders", "q1", h)
 * reaches the provider as topic "acme-orders" and queue "acme-q1". Subscribe and unsubscribe
 * prefix in the same way, so callers unsubscribe with the same unprefixed names they subscribed
 * with.
 */
package net.obsalio.solutionplatform.client.ws.v1.eventmgt;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.ws.v1.eventmgt.Event;
import net.obsalio.solutionplatform.ws.v1.eventmgt.IEventHandler;

public class EventManagementService {
	private String userDomain;
	
	private IEventServiceProvider eventServiceProvider;
	
	public EventManagementService(final XoaWsClientApi xoaWsClientApi_p, final IEventServiceProvider eventServiceProvider_p) {
		eventServiceProvider = eventServiceProvider_p;
		// Read once here, so a later change to the property does not affect this instance.
		userDomain = System.getProperties().getProperty("cloud.user.domain");
	}
	
	public void subscribe(final String topic_p, final String queueId_p, final IEventHandler eventHandler_p) throws Exception {
		String queueWithDomain = queueId_p;
		String topic = topic_p;

		if (userDomain != null) {
			queueWithDomain = userDomain + "-" + queueId_p;
			topic = userDomain + "-" + topic_p;
		}
		
		validate();
		
		eventServiceProvider.subscribe(topic, queueWithDomain, eventHandler_p);
	}
	
	public void unsubscribe(final String topic_p, final String queueId_p) throws Exception {
		validate();
		
		String topic = topic_p;
		String queueId = queueId_p;

		if (userDomain != null) {
			queueId = userDomain + "-" + queueId;
			topic = userDomain + "-" + topic;
		}

		eventServiceProvider.unsubscribe(topic, queueId);
		
	}
	
	public void sendEvent(final Event event_p) throws Exception {
		validate();
		
		String topic = event_p.getTopic();
		if (userDomain != null) {
			topic = userDomain + "-" + topic;
		}

		// A new Event is built instead of changing the caller's, so the passed event keeps its
		// unprefixed topic; every other field is copied across.
		Event event = new Event(topic, event_p.getEvent(),
				event_p.getResourceClassName(),
				event_p.getServiceProviderResourceId(),
				event_p.getManagedDomainResourceId(),
				event_p.getResourceIdList(),
				event_p.getData());

		eventServiceProvider.sendEvent(event);
	}

	private void validate() {
	}
}
