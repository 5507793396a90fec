package net.obsalio.solutionplatform.client.ws.v1.eventmgt;

import net.obsalio.solutionplatform.ws.v1.eventmgt.Event;
import net.obsalio.solutionplatform.ws.v1.eventmgt.IEventHandler;

/**
 * Carries events from the topics they are sent to, to the handlers subscribed to those topics.
 */
public interface IEventServiceProvider {

	/**
	 * Subscribes a queue to a topic and hands each event that reaches the queue to the handler.
	 */
	void subscribe(String topic_p, String queueId_p, IEventHandler eventHandler_p) throws Exception;

	/**
	 * Ends the subscription of a queue to a topic.
	 */
	void unsubscribe(String topic_p, String queueId_p) throws Exception;

	/**
	 * Sends an event to its topic.
	 */
	void sendEvent(Event event_p) throws Exception;
}
