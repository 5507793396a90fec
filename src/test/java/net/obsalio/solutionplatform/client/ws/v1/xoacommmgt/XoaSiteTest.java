/*
 * Tests drive the XOA site service through the inherited api handle, using five scenarios. They
 * register, activate, unregister and delete sites; attach plugins to sites; store a message
 * payload and stream it back; and carry a message over the JMS settings from one site's sender to
 * another site's handler. The two helpers build an InActive site, with or without connection
 * settings, and a request message addressed from one site's resource id to another's with a
 * text/plain header. In the data-bus test, both settings objects must be initialized before the
 * send, and the handler pushes each delivery onto a blocking queue that the test thread waits on.
 */
package net.obsalio.solutionplatform.client.ws.v1.xoacommmgt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.obsalio.solutionplatform.client.ws.MessagingTestSupport;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.xoacommmgt.XoaMessage;
import net.obsalio.solutionplatform.ws.v1.xoacommmgt.XoaSite;
import net.obsalio.solutionplatform.ws.v1.xoacommmgt.XoaSitePlugin;
import net.obsalio.solutionplatform.ws.v1.xoacommmgt.messaging.XoaSiteJmsConnectionSettings;
import net.obsalio.xoacommunication.IHandler;

import org.apache.commons.lang.NotImplementedException;
import org.junit.Test;

/**
 * The XOA site jobs against the platform stand-in, and the JMS data bus over SQS.
 */
public class XoaSiteTest extends MessagingTestSupport {

	private XoaSite register(String name_p, XoaSiteJmsConnectionSettings settings_p) {
		// The resource id is passed as null, so callers read it from the returned site, not from
		// the argument.
		return api.getXoaSiteService().register(new XoaSite(null, null, null, name_p, "1.0", XoaSite.IXoaSiteTypes.PC, null, null,
				"site " + name_p, XoaSite.IXoaSiteStates.InActive, null, null, settings_p));
	}

	private static XoaMessage message(XoaSite from_p, XoaSite to_p) {
		return new XoaMessage(from_p.getResourceId(), XoaMessage.IWsDataBusMessagType.RequestMsgType, "http", null, from_p.getResourceId(),
				to_p.getResourceId(), Collections.singletonMap("Content-Type", "text/plain"), null);
	}

	@Test
	public void sitesAreRegisteredActivatedAndRemoved() {
		XoaSiteService service = api.getXoaSiteService();
		XoaSite site = register("A", new XoaSiteJmsConnectionSettings("host-a", "send-q", "read-q"));

		// The cast works because the settings given at registration come back as JMS settings.
		XoaSiteJmsConnectionSettings settings = (XoaSiteJmsConnectionSettings) service.get(site.getResourceId(), null)
				.getXoaSiteConnectionSetting();
		assertEquals("host-a", settings.getHostId());
		assertEquals("read-q", settings.getReadQueueId());
		assertEquals(XoaSite.IXoaSiteStates.Active, service.activate(site.getResourceId()).getState());
		// The count of 1 holds only while this test's site is the only one registered with the
		// service.
		assertEquals(1, service.getList(null, null).getResourceList().size());

		// Unregistering keeps the site retrievable in the UnRegistered state; only delete with
		// true makes the next get fail with 404.
		service.unregister(site.getResourceId());
		assertEquals(XoaSite.IXoaSiteStates.UnRegistered, service.get(site.getResourceId(), null).getState());
		service.delete(site.getResourceId(), true);
		try {
			service.get(site.getResourceId(), null);
			fail("deleted site found");
		} catch (WsRestException e) {
			assertEquals(404, e.getResponse().getStatus());
		}
		for (Runnable call : new Runnable[] { () -> service.register(null), () -> service.activate(null), () -> service.unregister(null) }) {
			try {
				call.run();
				fail("null argument accepted");
			} catch (IllegalArgumentException e) {
				// rejected before any request
			}
		}
	}

	@Test
	public void pluginsOfASite() {
		XoaSiteService service = api.getXoaSiteService();
		String siteId = register("A", null).getResourceId();
		XoaSitePlugin scan = service.registerPlugin(new XoaSitePlugin(siteId, "scan-plugin", "1.0", "scanning", "Active"));
		service.registerPlugin(new XoaSitePlugin(siteId, "print-plugin", "2.0", "printing", "Active"));
		service.registerPlugin(new XoaSitePlugin(register("B", null).getResourceId(), "fax-plugin", "1.0", "fax", "Active"));

		assertEquals("scanning", service.getXoaSitePlugin(siteId, scan.getResourceId(), null).getDescription());
		// This looks the plugin up by its plugin id string, not by its resource id.
		assertEquals(scan.getResourceId(), service.getXoaSitePluginById(siteId, "scan-plugin", null).getResourceId());
		// Site A has two plugins, while the plugin service below lists all three, including the
		// one on site B.
		assertEquals(2, service.getXoaSitePluginList(siteId, null, null).getResourceList().size());
		assertEquals(3, api.getXoaSitePluginService().getList(null, null).getResourceList().size());
		assertEquals("scan-plugin", api.getXoaSitePluginService().get(scan.getResourceId(), null).getId());

		service.unregisterPlugin(siteId, scan.getResourceId());
		assertEquals(1, service.getXoaSitePluginList(siteId, null, null).getResourceList().size());
	}

	@Test
	public void messagePayloadIsStoredAndStreamedBack() throws Exception {
		XoaSite a = register("A", null);
		XoaMessage message = message(a, register("B", null));
		// The é encodes as two UTF-8 bytes, so the byte-for-byte compare would catch a charset
		// conversion on the way.
		byte[] payload = "payload bytes \u00e9".getBytes(StandardCharsets.UTF_8);

		api.getXoaSiteService().sendMessage(message, payload);

		try (InputStream in = api.getXoaSiteService().getMessage(a.getResourceId(), message.getResourceId())) {
			assertArrayEquals(payload, in.readAllBytes());
		}
	}

	@Test
	public void dataBusCarriesAMessageFromOneSiteToAnother() throws Exception {
		// The sender's send queue is the receiver's read queue, so the message sent by A is read
		// by B.
		XoaSiteJmsConnectionSettings sending = new XoaSiteJmsConnectionSettings("host-a", "site-b-inbox", null);
		XoaSiteJmsConnectionSettings receiving = new XoaSiteJmsConnectionSettings("host-b", "site-a-inbox", "site-b-inbox");
		XoaSite a = register("A", sending);
		XoaSite b = register("B", receiving);
		BlockingQueue<Object[]> received = new LinkedBlockingQueue<Object[]>();

		// The sending side is given no handler, since it only sends.
		sending.initializeConnection(api, null);
		// A failure while reading the payload is queued as a one-element array, so the wait below
		// ends at once instead of running to its timeout.
		IHandler<XoaMessage> handler = (connection, message) -> {
			try (InputStream in = message.getHttpInputStream()) {
				received.add(new Object[] { message, in.readAllBytes() });
			} catch (Exception e) {
				received.add(new Object[] { e });
			}
		};
		receiving.initializeConnection(api, handler);
		assertTrue(receiving.isInitialized());
		try {
			XoaMessage message = message(a, b);
			byte[] payload = "<job>print</job>".getBytes(StandardCharsets.UTF_8);
			// The payload is stored through the service first, so the handler can stream it from
			// the delivered message.
			api.getXoaSiteService().sendMessage(message, payload);
			sending.getSender().send(receiving, message);

			Object[] delivery = received.poll(30, TimeUnit.SECONDS);
			assertNotNull("no message reached site B", delivery);
			XoaMessage delivered = (XoaMessage) delivery[0];
			assertEquals(message.getResourceId(), delivered.getResourceId());
			assertEquals(b.getResourceId(), delivered.getToId());
			assertEquals("text/plain", delivered.getHttpHeaders().get("Content-Type"));
			assertArrayEquals(payload, (byte[]) delivery[1]);

			// Closing and initializing again with the same handler must still deliver a second
			// send.
			receiving.closeConnection();
			receiving.initializeConnection(api, handler);
			sending.getSender().send(receiving, message);
			assertNotNull("no message reached site B after it connected again", received.poll(30, TimeUnit.SECONDS));
		} finally {
			// Runs even when an assertion fails, so the receiving connection is closed either way.
			receiving.closeConnection();
		}
		assertFalse(receiving.isInitialized());
		try {
			sending.getSender().setTimeout(5);
			fail("timeout changed");
		} catch (NotImplementedException e) {
			// the sender keeps no timeout
		}
	}
}
