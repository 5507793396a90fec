/*
 * Links the event service to AWS through the Nevado JMS provider. Each subscription joins an SNS
 * topic to an SQS queue and runs a Spring JMS listener container on that queue. Each sent event is
 * published to its topic as JSON. The constructor builds one connection factory and one connector
 * from the same credentials and endpoints. The connector creates topics and queues and gives the
 * raw SNS and SQS clients, while the listener containers and JmsTemplate go through the factory.
 * Subscription ARNs and containers are stored under the key "topic/queue" so that unsubscribe can
 * undo both.
 */
package net.obsalio.solutionplatform.client.ws.v1.eventmgt.aws;

import com.amazonaws.services.sns.AmazonSNS;
import com.amazonaws.services.sns.util.Topics;
import com.amazonaws.services.sqs.AmazonSQS;
import com.amazonaws.services.sqs.model.SetQueueAttributesRequest;

import java.util.Hashtable;
import java.util.Map;

import net.obsalio.solutionplatform.client.ws.v1.eventmgt.IEventServiceProvider;
import net.obsalio.solutionplatform.ws.v1.eventmgt.Event;
import net.obsalio.solutionplatform.ws.v1.eventmgt.IEventHandler;
import net.obsalio.solutionplatform.ws.v1.utils.JsonUtils;

import org.skyscreamer.nevado.jms.NevadoConnectionFactory;
import org.skyscreamer.nevado.jms.connector.amazonaws.AmazonAwsSQSConnector;
import org.skyscreamer.nevado.jms.destination.NevadoQueue;
import org.skyscreamer.nevado.jms.destination.NevadoTopic;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.listener.DefaultMessageListenerContainer;
import org.springframework.jms.listener.adapter.MessageListenerAdapter;

public class AwsEventServiceProviderImpl implements IEventServiceProvider {
	/**
	 * Delegate of the listener adapter, which turns each incoming text message into a String and
	 * calls the method named processMsg. That method parses the JSON back into an Event and hands
	 * it to the subscriber's handler, so its name must match the listener method set in subscribe.
	 */
	public class JmsMessageProcessor {
		private IEventHandler eventHandler;
		public JmsMessageProcessor(final IEventHandler eventHandler_p) {
			eventHandler = eventHandler_p;
		}
		public void processMsg(final String message_p) throws Exception {
			Event event = (Event) JsonUtils.jsonToObject(message_p, Event.class);
			eventHandler.onEvent(event);
		}
	}

	private NevadoConnectionFactory connectionFactory;
	private SnsEventAmazonAwsSQSConnector snsEventAmazonAwsSQSConnector;

	/** The SNS subscription and the listener container of each subscribed topic and queue */
	private final Map<String, String> subscriptionArns = new Hashtable<String, String>();
	private final Map<String, DefaultMessageListenerContainer> listenerContainers = new Hashtable<String, DefaultMessageListenerContainer>();
	
	public AwsEventServiceProviderImpl(final String awsAccessKey_p, 
								final String awsSecretKey_p,
								final String awsSqsEndPoint_p,
								final String awsSnsEndPoint_p) {
		
		SnsEventAmazonSQSConnectorFactory sqsConnectorFactory = new SnsEventAmazonSQSConnectorFactory();
		connectionFactory = new NevadoConnectionFactory(sqsConnectorFactory);
		connectionFactory.setAwsAccessKey(awsAccessKey_p);
		connectionFactory.setAwsSecretKey(awsSecretKey_p);
		connectionFactory.setAwsSQSEndpoint(awsSqsEndPoint_p);
		connectionFactory.setAwsSNSEndpoint(awsSnsEndPoint_p);
		
		
		// Reads back the connector factory just given to the connection factory, so the connector
		// below is built from the same key, secret and endpoints the factory holds.
		SnsEventAmazonSQSConnectorFactory amazonAwsSQSConnectorFactory = (SnsEventAmazonSQSConnectorFactory)connectionFactory.getSqsConnectorFactory();
		snsEventAmazonAwsSQSConnector = amazonAwsSQSConnectorFactory.getInstance(connectionFactory.getAwsAccessKey(), 
										connectionFactory.getAwsSecretKey(),
										connectionFactory.getAwsSQSEndpoint(),
										connectionFactory.getAwsSNSEndpoint());
	}
	
	public void subscribe(final String topic_p, final String queueId_p, final IEventHandler eventHandler_p) throws Exception {

		NevadoTopic nevadoTopic = snsEventAmazonAwsSQSConnector.createTopic(topic_p);

		NevadoQueue nevadoQueue = snsEventAmazonAwsSQSConnector.createQueue(queueId_p);
		
		AmazonSNS amazonSNS = snsEventAmazonAwsSQSConnector.getAmazonSNS();
		AmazonSQS amazonSQS = snsEventAmazonAwsSQSConnector.getAmazonSQS();
		// Applied on every subscribe, including to a queue that already existed.
		setSqsReceiveMessageTimeOutPolicy(snsEventAmazonAwsSQSConnector, nevadoQueue);
 
		// Subscribes the queue URL to the topic ARN and also grants the topic permission to send
		// to the queue; the returned subscription ARN is what unsubscribe needs to remove the
		// link.
		String subscriptionArn = Topics.subscribeQueue(amazonSNS, amazonSQS, nevadoTopic.getArn(),
		nevadoQueue.getQueueUrl());
		// A second subscribe for the same topic and queue replaces the ARN stored under this key,
		// and the same happens for the container below.
		subscriptionArns.put(topic_p + "/" + queueId_p, subscriptionArn);

		
		MessageListenerAdapter messageListenerAdapter = new MessageListenerAdapter();
 		messageListenerAdapter.setDelegate(new JmsMessageProcessor(eventHandler_p));
		messageListenerAdapter.setDefaultListenerMethod("processMsg");
		messageListenerAdapter.setDefaultResponseDestination(nevadoQueue);
		
		DefaultMessageListenerContainer messageListenerContainer = new DefaultMessageListenerContainer();
		messageListenerContainer.setReceiveTimeout(-1);
		messageListenerContainer.setConnectionFactory(connectionFactory);
		messageListenerContainer.setMessageListener(messageListenerAdapter);
		messageListenerContainer.setDestination(nevadoQueue);
		// Each subscribe call builds and starts its own container, kept by topic and queue for
		// unsubscribe. initialize must come before start.
		messageListenerContainer.initialize();
		messageListenerContainer.start();
		listenerContainers.put(topic_p + "/" + queueId_p, messageListenerContainer);
	}
	
	public void unsubscribe(final String topic_p, final String queueId_p) throws Exception {
		// The SNS subscription is removed before the container is shut down. A pair that was never
		// subscribed, or was already unsubscribed, finds nothing under the key, and both steps are
		// skipped.
		String subscriptionArn = subscriptionArns.remove(topic_p + "/" + queueId_p);
		if (subscriptionArn != null) {
			snsEventAmazonAwsSQSConnector.getAmazonSNS().unsubscribe(subscriptionArn);
		}
		DefaultMessageListenerContainer messageListenerContainer = listenerContainers.remove(topic_p + "/" + queueId_p);
		if (messageListenerContainer != null) {
			messageListenerContainer.shutdown();
		}
	}
	
	public void sendEvent(final Event event_p) throws Exception {
		// Looks up the topic by name on each send, creating it if it does not exist, so no
		// subscription is needed before sending.
		NevadoTopic nevadoTopic = snsEventAmazonAwsSQSConnector.createTopic(event_p.getTopic());
		
		JmsTemplate jmsTemplate = new JmsTemplate(connectionFactory);
		jmsTemplate.setDefaultDestination(nevadoTopic);

		// The whole event, topic included, goes out as one JSON text message. Subscribed queues
		// receive it inside an SNS envelope, which SnsEventAmazonAwsSQSConnector unwraps before
		// processMsg parses this JSON.
		String json = JsonUtils.objectToJson(event_p);
		jmsTemplate.convertAndSend(json);
	}

	/**
	 * Setting ReceiveMessageWaitTimeSeconds to 20 turns receives on the queue into long polls that
	 * wait up to 20 seconds for a message instead of returning at once when it is empty; 20 is the
	 * largest wait SQS allows.
	 */
	private void setSqsReceiveMessageTimeOutPolicy(final AmazonAwsSQSConnector amazonAwsSQSConnector_p, final NevadoQueue nevadoQueue_p) throws Exception {

      String queueUrl = nevadoQueue_p.getQueueUrl();

      // Build a Map with the desired attributes
      Map<String, String> attributeMap = new Hashtable<String, String>();
      attributeMap.put("ReceiveMessageWaitTimeSeconds", "20");

      // Build the SetQueueAttributesRequest
      SetQueueAttributesRequest setQueueAttributesRequest = new SetQueueAttributesRequest(queueUrl, attributeMap);

      // Set QueueAttributes
      amazonAwsSQSConnector_p.getAmazonSQS().setQueueAttributes(setQueueAttributesRequest);

 }
}
