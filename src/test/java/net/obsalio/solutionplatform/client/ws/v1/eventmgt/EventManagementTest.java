package net.obsalio.solutionplatform.client.ws.v1.eventmgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.obsalio.solutionplatform.client.ws.MessagingTestSupport;
import net.obsalio.solutionplatform.ws.v1.IWsV1Constants;
import net.obsalio.solutionplatform.ws.v1.devicemgt.Alert;
import net.obsalio.solutionplatform.ws.v1.eventmgt.Event;

import org.junit.After;
import org.junit.Test;

/**
 * Events sent to a topic reach the handlers subscribed to it, over the SNS stand-in and SQS.
 */
public class EventManagementTest extends MessagingTestSupport {

	/**
	 * Handlers are registered as received::add, so this queue holds events in the order they
	 * arrive. JUnit creates a new test instance for each test method, so each test starts with
	 * this queue empty.
	 */
	private final BlockingQueue<Event> received = new LinkedBlockingQueue<Event>();

	@After
	public void clearDomain() {
		System.clearProperty(IWsV1Constants.IWsCustomEnvVariables.Domain);
	}

	private static Event event(String topic_p, String name_p) {
		return new Event(topic_p, name_p, Alert.class.getName(), "provider-1", "domain-1", Arrays.asList("alert-1", "alert-2"), "{\"level\":3}");
	}

	private Event next() throws InterruptedException {
		// Delivery is asynchronous, so the test waits up to 30 seconds. poll returns null on
		// timeout, and the assertion reports that directly instead of letting a
		// NullPointerException surface later.
		Event event = received.poll(30, TimeUnit.SECONDS);
		assertNotNull("no event reached the handler", event);
		return event;
	}

	private EventManagementService explicitService() {
		// The first endpoint pair points at the port of `sns` and the second at `sqsPort`, both
		// over plain http.
		return api.getEventManagerService(AWS_KEY, AWS_SECRET, "http", "127.0.0.1:" + sns.getPort(), "http", "127.0.0.1:" + sqsPort);
	}

	@Test
	public void subscribedHandlerReceivesTheEvent() throws Exception {
		EventManagementService service = explicitService();
		service.subscribe(Alert.IAlertEventTopics.AddedTopic, "alerts-explicit", received::add);
		try {
			service.sendEvent(event(Alert.IAlertEventTopics.AddedTopic, Alert.IAlertEventTopics.Added));

			Event event = next();
			assertEquals(Alert.IAlertEventTopics.Added, event.getEvent());
			assertEquals(Alert.class.getName(), event.getResourceClassName());
			assertEquals("provider-1", event.getServiceProviderResourceId());
			assertEquals("domain-1", event.getManagedDomainResourceId());
			assertEquals(Arrays.asList("alert-1", "alert-2"), event.getResourceIdList());
			assertEquals("{\"level\":3}", event.getData());
		} finally {
			service.unsubscribe(Alert.IAlertEventTopics.AddedTopic, "alerts-explicit");
		}
	}

	@Test
	public void serviceTakesItsEndpointsFromThePlatformSettings() throws Exception {
		EventManagementService service = api.getEventManagerService();
		service.subscribe(Alert.IAlertEventTopics.UpdateTopic, "alerts-settings", received::add);
		try {
			service.sendEvent(event(Alert.IAlertEventTopics.UpdateTopic, Alert.IAlertEventTopics.Updated));
			assertEquals(Alert.IAlertEventTopics.Updated, next().getEvent());
		} finally {
			service.unsubscribe(Alert.IAlertEventTopics.UpdateTopic, "alerts-settings");
		}
	}

	@Test
	public void userDomainPrefixesTopicsAndQueues() throws Exception {
		// Set before the service is built. With "tenant7", the topic the handler sees is
		// "tenant7-" followed by the plain topic name, as the assertion below checks.
		System.setProperty(IWsV1Constants.IWsCustomEnvVariables.Domain, "tenant7");
		EventManagementService service = explicitService();
		service.subscribe(Alert.IAlertEventTopics.DeletedTopic, "alerts-domain", received::add);
		try {
			// Added goes to a topic that has no subscriber in this test, so only the Deleted event
			// should arrive. The 500 ms poll at the end checks that nothing else follows.
			service.sendEvent(event(Alert.IAlertEventTopics.AddedTopic, Alert.IAlertEventTopics.Added));
			service.sendEvent(event(Alert.IAlertEventTopics.DeletedTopic, Alert.IAlertEventTopics.Deleted));

			Event event = next();
			assertEquals(Alert.IAlertEventTopics.Deleted, event.getEvent());
			assertEquals("tenant7-" + Alert.IAlertEventTopics.DeletedTopic, event.getTopic());
			assertNull("an event of another topic arrived", received.poll(500, TimeUnit.MILLISECONDS));
		} finally {
			service.unsubscribe(Alert.IAlertEventTopics.DeletedTopic, "alerts-domain");
		}
	}

	@Test
	public void unsubscribedHandlerNoLongerReceives() throws Exception {
		EventManagementService service = explicitService();
		BlockingQueue<Event> stillSubscribed = new LinkedBlockingQueue<Event>();
		service.subscribe(Alert.IAlertEventTopics.Topic, "alerts-leaving", received::add);
		service.subscribe(Alert.IAlertEventTopics.Topic, "alerts-staying", stillSubscribed::add);
		try {
			service.sendEvent(event(Alert.IAlertEventTopics.Topic, "first"));
			assertEquals("first", next().getEvent());
			assertEquals("first", stillSubscribed.poll(30, TimeUnit.SECONDS).getEvent());

			// Only the first of the two subscriptions on this topic is removed. The other must
			// still deliver the second event, while the removed handler gets nothing.
			service.unsubscribe(Alert.IAlertEventTopics.Topic, "alerts-leaving");
			service.sendEvent(event(Alert.IAlertEventTopics.Topic, "second"));

			assertEquals("second", stillSubscribed.poll(30, TimeUnit.SECONDS).getEvent());
			assertNull("the unsubscribed handler still received", received.poll(500, TimeUnit.MILLISECONDS));
		} finally {
			service.unsubscribe(Alert.IAlertEventTopics.Topic, "alerts-staying");
		}
	}
}
