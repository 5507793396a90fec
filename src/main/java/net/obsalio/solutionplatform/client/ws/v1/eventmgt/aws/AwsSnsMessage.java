package net.obsalio.solutionplatform.client.ws.v1.eventmgt.aws;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The envelope in which SNS delivers a published message to a subscribed SQS queue. Only the
 * published text, the Message field, is read.
 */
public class AwsSnsMessage {

	/**
	 * SNS writes the field with a capital M, so the JSON name must be given explicitly.
	 */
	@JsonProperty("Message")
	private String message;

	public String getMessage() {
		return message;
	}
}
