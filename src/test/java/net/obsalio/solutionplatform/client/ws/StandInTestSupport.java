package net.obsalio.solutionplatform.client.ws;

import java.util.Map;
import java.util.Properties;

import net.obsalio.solutionplatform.ws.v1.devicemgt.Device;
import net.obsalio.solutionplatform.ws.v1.utils.XoaContextResolverImpl;

import org.codehaus.jackson.map.ObjectMapper;

import org.junit.After;
import org.junit.Before;

import standin.platform.PlatformStandIn;

/**
 * Starts the platform stand-in on 127.0.0.1 and a free port for each test, with the test's own
 * accounts, and gives a client instance logged in with client credentials.
 */
public abstract class StandInTestSupport {

	protected static final String CLIENT_ID = "test-client";
	protected static final String CLIENT_SECRET = "test-secret";
	protected static final String USER = "alice";
	protected static final String PASSWORD = "alice-password";
	protected static final String HID = "hid-0042";
	protected static final String PIN_CODE = "9876";
	protected static final String PASS_CODE = "135790";

	protected PlatformStandIn standIn;
	protected XoaWsClientApi api;

	@Before
	public void startStandIn() throws Exception {
		// Port 0 gives a free port per test; settings() is overridable so subclasses add entries
		// before the start.
		standIn = PlatformStandIn.start(0, settings());
		api = XoaWsClientApi.getInstance("http", "127.0.0.1", String.valueOf(standIn.getPort()));
		// Every test starts logged in; a test that needs another login must log out first, as a
		// second login is refused.
		api.loginOAuth2ClientCredentials(CLIENT_ID, CLIENT_SECRET);
	}

	@After
	public void stopStandIn() {
		// Quietly, because a test may have logged out already and logout would then throw
		// IllegalStateException.
		api.logoutQuietly();
		standIn.stop();
	}

	protected Properties settings() {
		Properties settings = new Properties();
		// Keys map client ids to secrets and user names to passwords; hid and pincode entries map
		// to a user name.
		settings.setProperty("client." + CLIENT_ID, CLIENT_SECRET);
		settings.setProperty("user." + USER, PASSWORD);
		settings.setProperty("hid." + HID, USER);
		settings.setProperty("pincode." + PIN_CODE, USER);
		settings.setProperty("passcode", PASS_CODE);
		return settings;
	}

	/** A model as the record the stand-in keeps, for the records that no library call writes */
	@SuppressWarnings("unchecked")
	protected static Map<String, Object> record(Object model_p) {
		// The client's own mapper, so the record has the same field names and left-out nulls that
		// the client would send.
		ObjectMapper mapper = new XoaContextResolverImpl().getContext(Object.class);
		return mapper.convertValue(model_p, Map.class);
	}

	protected static Device device(String serialNumber_p, String model_p) {
		// Only serial number, model and status are set; every other argument stays null.
		return new Device(null, null, null, null, serialNumber_p, null, null, null, null, model_p, null, null, null,
				null, null, null, null, null, null, Device.IDeviceStatus.Normal, null, null, null, null, null);
	}
}
