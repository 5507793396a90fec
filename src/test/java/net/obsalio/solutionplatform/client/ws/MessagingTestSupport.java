/*
 * Starts an in-process ElasticMQ SQS server and an SnsStandIn once per test class, before
 * StandInTestSupport starts the platform server for each test. It extends settings() so that the
 * platform's messaging and notification connections point at them with one key and secret. The
 * ports are fixed at class start, so every test's settings() can read them.
 */
package net.obsalio.solutionplatform.client.ws;

import java.net.ServerSocket;
import java.util.Properties;

import org.elasticmq.rest.sqs.SQSRestServer;
import org.elasticmq.rest.sqs.SQSRestServerBuilder;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import standin.sns.SnsStandIn;

/**
 * Adds SQS (ElasticMQ, in-process) and the SNS stand-in on 127.0.0.1 and free ports, and points
 * the platform stand-in's messaging and notification service settings at them.
 */
public abstract class MessagingTestSupport extends StandInTestSupport {

	protected static final String AWS_KEY = "test-key";
	protected static final String AWS_SECRET = "test-secret";

	protected static SQSRestServer sqs;
	protected static int sqsPort;
	protected static SnsStandIn sns;

	@BeforeClass
	public static void startSqsAndSns() throws Exception {
		// A ServerSocket on port 0 takes a free port, which is closed again so that ElasticMQ can
		// bind it.
		try (ServerSocket socket = new ServerSocket(0)) {
			sqsPort = socket.getLocalPort();
		}
		sqs = SQSRestServerBuilder.withPort(sqsPort).withInterface("127.0.0.1").start();
		sqs.waitUntilStarted();
		// Port 0 lets SnsStandIn choose its own port, read back by getPort; it is given the SQS
		// endpoint and the same key and secret.
		sns = SnsStandIn.start(0, "http://127.0.0.1:" + sqsPort, AWS_KEY, AWS_SECRET);
	}

	@AfterClass
	public static void stopSqsAndSns() {
		sns.stop();
		sqs.stopAndWait();
	}

	@Override
	protected Properties settings() {
		Properties settings = super.settings();
		setting(settings, "xoa.messaging.service", "127.0.0.1:" + sqsPort);
		setting(settings, "xoa.notification.service", "127.0.0.1:" + sns.getPort());
		return settings;
	}

	private static void setting(Properties settings_p, String id_p, String address_p) {
		// Each connection becomes four properties under one prefix, for example
		// serviceconnectionsetting.xoa.messaging.service.serverAddress holding the SQS host and
		// port.
		String prefix = "serviceconnectionsetting." + id_p + ".";
		settings_p.setProperty(prefix + "serverProtocol", "http");
		settings_p.setProperty(prefix + "serverAddress", address_p);
		settings_p.setProperty(prefix + "userName", AWS_KEY);
		settings_p.setProperty(prefix + "password", AWS_SECRET);
	}
}
