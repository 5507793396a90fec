/*
 * Stand-in for Amazon SNS, which no served package replaces: a small server on 127.0.0.1 that
 * answers the SNS query API calls the library and Nevado make (ListTopics, CreateTopic, Subscribe,
 * Unsubscribe, Publish; form-encoded, Version 2010-03-31, XML replies). Publish delivers to every
 * SQS queue subscribed to the topic, through the SQS endpoint it is given (ElasticMQ in the tests),
 * the JSON envelope that SNS wraps a message in, whose Message field carries the published text.
 *
 * Start: SnsStandIn.main(port sqsEndpoint accessKey secretKey), or start(...) in-process.
 */
package standin.sns;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.sqs.AmazonSQSClient;
import com.amazonaws.services.sqs.model.GetQueueUrlRequest;
import com.amazonaws.services.sqs.model.SendMessageRequest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.codehaus.jackson.map.ObjectMapper;

public class SnsStandIn {

	private static final String NAMESPACE = "http://sns.amazonaws.com/doc/2010-03-31/";
	private static final String ARN_PREFIX = "arn:aws:sns:us-east-1:000000000000:";

	/** topic ARN to its subscriptions, subscription ARN to queue ARN */
	private final Map<String, Map<String, String>> topics = new LinkedHashMap<String, Map<String, String>>();
	private final AmazonSQSClient sqs;
	private final ObjectMapper mapper = new ObjectMapper();
	private HttpServer server;

	private SnsStandIn(String sqsEndpoint_p, String accessKey_p, String secretKey_p) {
		sqs = new AmazonSQSClient(new BasicAWSCredentials(accessKey_p, secretKey_p));
		sqs.setEndpoint(sqsEndpoint_p);
	}

	/** Starts a stand-in on 127.0.0.1 and the given port (0 takes a free one) */
	public static SnsStandIn start(int port_p, String sqsEndpoint_p, String accessKey_p, String secretKey_p) throws IOException {
		SnsStandIn standIn = new SnsStandIn(sqsEndpoint_p, accessKey_p, secretKey_p);
		standIn.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port_p), 0);
		standIn.server.createContext("/", standIn::handle);
		standIn.server.start();
		return standIn;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		sqs.shutdown();
	}

	public static void main(String[] args_p) throws IOException {
		SnsStandIn standIn = start(Integer.parseInt(args_p[0]), args_p[1], args_p[2], args_p[3]);
		System.out.println("SNS stand-in listening on http://127.0.0.1:" + standIn.getPort());
	}

	/**
	 * Requests are answered without checking their signature or credentials, unlike SNS, which
	 * rejects requests that are not signed with valid keys.
	 */
	private void handle(HttpExchange exchange_p) throws IOException {
		int status = 200;
		String reply;
		try {
			Map<String, String> form = new HashMap<String, String>();
			String body = new String(exchange_p.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String query = exchange_p.getRequestURI().getRawQuery();
			for (String pair : (body + "&" + (query == null ? "" : query)).split("&")) {
				int equals = pair.indexOf('=');
				if (equals > 0) {
					form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
				}
			}
			reply = answer(String.valueOf(form.get("Action")), form);
		} catch (Exception e) {
			// Every failure here gives status 400 and code InvalidParameter, a missing topic
			// included, whereas SNS answers a missing topic with NotFound.
			status = 400;
			reply = "<ErrorResponse xmlns=\"" + NAMESPACE + "\"><Error><Type>Sender</Type><Code>InvalidParameter</Code><Message>"
					+ escape(String.valueOf(e.getMessage())) + "</Message></Error><RequestId>" + UUID.randomUUID() + "</RequestId></ErrorResponse>";
		}
		byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
		exchange_p.getResponseHeaders().set("Content-Type", "text/xml");
		exchange_p.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange_p.getResponseBody()) {
			out.write(bytes);
		}
	}

	private synchronized String answer(String action_p, Map<String, String> form_p) throws IOException {
		switch (action_p) {
		// All topics come back in one reply with no NextToken, unlike SNS, which pages them at
		// 100.
		case "ListTopics": {
			StringBuilder members = new StringBuilder();
			for (String arn : topics.keySet()) {
				members.append("<member><TopicArn>").append(escape(arn)).append("</TopicArn></member>");
			}
			return reply(action_p, "<Topics>" + members + "</Topics>");
		}
		case "CreateTopic": {
			String arn = ARN_PREFIX + required(form_p, "Name");
			topics.putIfAbsent(arn, new LinkedHashMap<String, String>());
			return reply(action_p, "<TopicArn>" + escape(arn) + "</TopicArn>");
		}
		case "Subscribe": {
			// Only sqs endpoints are accepted, unlike SNS, which also serves http, email and other
			// protocols.
			if (!"sqs".equals(form_p.get("Protocol"))) {
				throw new IllegalArgumentException("Only the sqs protocol is served");
			}
			Map.Entry<String, Map<String, String>> topic = topic(form_p);
			// A repeated Subscribe for the same queue adds a second subscription and so a second
			// delivery, while SNS gives back the existing one.
			String subscriptionArn = topic.getKey() + ":" + UUID.randomUUID();
			topic.getValue().put(subscriptionArn, required(form_p, "Endpoint"));
			return reply(action_p, "<SubscriptionArn>" + escape(subscriptionArn) + "</SubscriptionArn>");
		}
		case "Unsubscribe": {
			String subscriptionArn = required(form_p, "SubscriptionArn");
			for (Map<String, String> subscriptions : topics.values()) {
				subscriptions.remove(subscriptionArn);
			}
			return reply(action_p, null);
		}
		case "Publish": {
			Map.Entry<String, Map<String, String>> topic = topic(form_p);
			String messageId = UUID.randomUUID().toString();
			Map<String, Object> envelope = new LinkedHashMap<String, Object>();
			envelope.put("Type", "Notification");
			envelope.put("MessageId", messageId);
			envelope.put("TopicArn", topic.getKey());
			envelope.put("Subject", form_p.get("Subject"));
			envelope.put("Message", required(form_p, "Message"));
			envelope.put("Timestamp", java.time.Instant.now().toString());
			// The envelope carries no Signature, SigningCertURL or UnsubscribeURL fields, which
			// SNS adds.
			String text = mapper.writeValueAsString(envelope);
			for (String queueArn : new ArrayList<String>(topic.getValue().values())) {
				String queueName = queueArn.substring(queueArn.lastIndexOf(':') + 1);
				sqs.sendMessage(new SendMessageRequest(sqs.getQueueUrl(new GetQueueUrlRequest(queueName)).getQueueUrl(), text));
			}
			return reply(action_p, "<MessageId>" + messageId + "</MessageId>");
		}
		default:
			throw new IllegalArgumentException("Unsupported action " + action_p);
		}
	}

	private Map.Entry<String, Map<String, String>> topic(Map<String, String> form_p) {
		String arn = required(form_p, "TopicArn");
		Map<String, String> subscriptions = topics.get(arn);
		if (subscriptions == null) {
			throw new IllegalArgumentException("Topic does not exist: " + arn);
		}
		return Map.entry(arn, subscriptions);
	}

	private static String required(Map<String, String> form_p, String name_p) {
		String value = form_p.get(name_p);
		if (value == null) {
			throw new IllegalArgumentException(name_p + " is missing");
		}
		return value;
	}

	private static String reply(String action_p, String result_p) {
		List<String> parts = new ArrayList<String>();
		parts.add("<" + action_p + "Response xmlns=\"" + NAMESPACE + "\">");
		if (result_p != null) {
			parts.add("<" + action_p + "Result>" + result_p + "</" + action_p + "Result>");
		}
		parts.add("<ResponseMetadata><RequestId>" + UUID.randomUUID() + "</RequestId></ResponseMetadata>");
		parts.add("</" + action_p + "Response>");
		return String.join("", parts);
	}

	private static String escape(String text_p) {
		return text_p.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
