package net.obsalio.solutionplatform.ws.v1.eventmgt;

/**
 * Takes the events that reach a subscription.
 */
public interface IEventHandler {

	/**
	 * The method declares no checked exceptions, so an implementation must handle those itself.
	 */
	void onEvent(Event event_p);
}
