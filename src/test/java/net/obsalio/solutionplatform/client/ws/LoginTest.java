/*
 * Checks each login route of XoaWsClientApi against a PlatformStandIn started for every test,
 * where api already holds a client-credentials session on entry. Tests that need another route log
 * out first, because a second login on one instance is refused. A session is proven by calling
 * deviceTotal. After standIn.revokeAllTokens the tests still expect calls to pass, so the client
 * must get a new token from the credentials it kept.
 */
package net.obsalio.solutionplatform.client.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.sun.jersey.api.client.ClientRequest;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.filter.ClientFilter;

import java.util.concurrent.atomic.AtomicInteger;

import net.obsalio.solutionplatform.client.ws.v1.idmmgt.OAuth2TokenService;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.devicemgt.Device;
import net.obsalio.solutionplatform.ws.v1.idmmgt.IToken;
import net.obsalio.solutionplatform.ws.v1.idmmgt.ITwoFactorCallback;

import org.junit.Test;

/**
 * The login jobs of XoaWsClientApi against the platform stand-in.
 */
public class LoginTest extends StandInTestSupport {

	/**
	 * Always answers PASS_CODE, the value settings() gives the server as its second factor, so the
	 * two-factor logins pass.
	 */
	private final ITwoFactorCallback passCode = () -> PASS_CODE;

	/** A service call that needs a live session */
	private long deviceTotal() {
		// A device call fails with 401 unless the token is valid, so a returned count proves the
		// session.
		return api.getDeviceService().getTotal(null);
	}

	/** The JDK's streaming POST drops the body of a 401, so only the status reaches the caller */
	private void assertUnauthorized(Runnable login_p) {
		try {
			login_p.run();
			// fail throws an AssertionError, which the WsRestException catch does not take, so an
			// accepted login still fails the test.
			fail("login accepted");
		} catch (WsRestException e) {
			assertEquals(401, e.getResponse().getStatus());
		}
	}

	@Test
	public void clientCredentialsLoginOpensASession() {
		api.getDeviceService().add(device("SN-1", "ModelA"));
		assertEquals(1, deviceTotal());
	}

	@Test
	public void userCredentialsLoginWithAndWithoutClient() {
		api.logout();
		api.loginUserCredentials(USER, PASSWORD);
		assertEquals(0, deviceTotal());
		api.logout();
		api.loginUserCredentials(CLIENT_ID, CLIENT_SECRET, USER, PASSWORD);
		assertEquals(0, deviceTotal());
	}

	@Test
	public void loginWithUpdateChangesThePassword() {
		api.logout();
		api.loginUserCredentialsWithUpdate(USER, PASSWORD, "new-password");
		// With every token revoked, the count passes only if the client logs in again, and that
		// login must use the new password.
		standIn.revokeAllTokens();
		assertEquals(0, deviceTotal());
		api.logout();
		assertUnauthorized(() -> api.loginUserCredentials(USER, PASSWORD));
		api.loginUserCredentials(USER, "new-password");
		assertEquals(0, deviceTotal());
	}

	@Test
	public void hidPinCodeAndPasswordLoginsPassTheSecondFactor() throws Exception {
		// A separate instance on the same server, because api's session is still open and would
		// refuse another login.
		XoaWsClientApi other = XoaWsClientApi.getInstance("http", "127.0.0.1", String.valueOf(standIn.getPort()));
		other.login(new OAuth2TokenService(other).openResourceOwnerGrant(USER, PASSWORD, passCode));
		assertEquals(0, other.getDeviceService().getTotal(null).longValue());
		api.logout();
		api.loginHid(CLIENT_ID, CLIENT_SECRET, HID, passCode);
		assertEquals(0, deviceTotal());
		api.logout();
		api.loginPinCode(CLIENT_ID, CLIENT_SECRET, PIN_CODE, passCode);
		assertEquals(0, deviceTotal());
		api.logout();
		AtomicInteger asked = new AtomicInteger();
		// The callback counts its calls and returns a wrong pass code; the next assertion expects
		// exactly one call, so a refused second factor is not asked again.
		assertUnauthorized(() -> api.loginPinCode(CLIENT_ID, CLIENT_SECRET, PIN_CODE, () -> asked.incrementAndGet() > 0 ? "wrong" : null));
		assertEquals(1, asked.get());
		// A refused login leaves no token, which is why the following login is not taken for a
		// second one.
		assertNull(api.getToken());
		api.loginPinCode(CLIENT_ID, CLIENT_SECRET, PIN_CODE, passCode);
		assertEquals(0, deviceTotal());
	}

	@Test
	public void refreshReplacesTheToken() {
		String before = api.getToken().getTokenKey();
		// A refresh with a wrong secret is refused and leaves the token as it was; the right
		// secret then yields a new token key that still works.
		assertUnauthorized(() -> api.refreshAccessToken(CLIENT_ID, "wrong"));
		assertEquals(before, api.getToken().getTokenKey());
		api.refreshAccessToken(CLIENT_ID, CLIENT_SECRET);
		assertNotEquals(before, api.getToken().getTokenKey());
		assertEquals(0, deviceTotal());
	}

	@Test
	public void loginWithAGivenToken() throws Exception {
		IToken token = api.getToken();
		XoaWsClientApi other = XoaWsClientApi.getInstance("http", "127.0.0.1", String.valueOf(standIn.getPort()));
		other.login(token);
		assertEquals(0, other.getDeviceService().getTotal(null).longValue());
	}

	@Test
	public void logoutRevokesTheTokenAndRemovesTheFilters() throws Exception {
		IToken token = api.getToken();
		// logout also revokes the token on the server: other reuses the saved token and gets 401.
		api.logout();
		assertNull(api.getToken());
		XoaWsClientApi other = XoaWsClientApi.getInstance("http", "127.0.0.1", String.valueOf(standIn.getPort()));
		other.login(token);
		try {
			other.getDeviceService().getTotal(null);
			fail("revoked token accepted");
		} catch (WsRestException e) {
			assertEquals(401, e.getResponse().getStatus());
		}
		// without filters the client sends no token, so even a call that re-logs in cannot pass
		try {
			api.getDeviceService().get("any", null);
			fail("call without a session accepted");
		} catch (WsRestException e) {
			assertEquals(401, e.getResponse().getStatus());
			assertEquals("401", e.getMessageCodeResult().getCode());
		}
		// logoutQuietly returns normally both after a logout and on an instance never logged in,
		// where plain logout throws IllegalStateException.
		api.logoutQuietly();
		XoaWsClientApi neverLoggedIn = XoaWsClientApi.getInstance("http", "127.0.0.1", String.valueOf(standIn.getPort()));
		neverLoggedIn.logoutQuietly();
		try {
			neverLoggedIn.logout();
			fail("logout without a login accepted");
		} catch (IllegalStateException e) {
			// logoutQuietly only logs this
		}
	}

	@Test
	public void secondLoginIsRefused() {
		try {
			api.loginOAuth2ClientCredentials(CLIENT_ID, CLIENT_SECRET);
			fail("second login accepted");
		} catch (WsRestException e) {
			assertEquals("Logout of existing session before creating a new login session.", e.getMessageCodeResult().getDescription());
		}
	}

	@Test
	public void refusedLoginLeavesNoCredentialsBehind() {
		api.logout();
		AtomicInteger grants = new AtomicInteger();
		// Counts each request whose path ends in /token and passes it on unchanged.
		api.getClient().addFilter(new ClientFilter() {
			@Override
			public ClientResponse handle(ClientRequest request_p) {
				if (request_p.getURI().getPath().endsWith("/token")) {
					grants.incrementAndGet();
				}
				return getNext().handle(request_p);
			}
		});
		assertUnauthorized(() -> api.loginOAuth2ClientCredentials(CLIENT_ID, "wrong"));
		assertEquals(1, grants.get());
		api.loginOAuth2ClientCredentials(CLIENT_ID, CLIENT_SECRET);
		standIn.revokeAllTokens();
		assertEquals(0, deviceTotal());
		// Three grants: the refused one, the good login, and the new login after revokeAllTokens,
		// which used the good secret, so nothing of the refused attempt was kept.
		assertEquals(3, grants.get());
		api.logout();
		assertUnauthorized(() -> api.loginUserCredentials(USER, "wrong"));
	}

	@Test
	public void expiredTokenIsRenewedByLoggingInAgain() {
		standIn.revokeAllTokens();
		assertEquals(0, deviceTotal());

		api.logout();
		api.loginUserCredentials(CLIENT_ID, CLIENT_SECRET, USER, PASSWORD);
		standIn.revokeAllTokens();
		assertEquals(0, deviceTotal());
	}
}
