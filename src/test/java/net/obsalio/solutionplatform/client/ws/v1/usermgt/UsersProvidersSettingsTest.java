/*
 * Exercises the client services for users, security, service providers, domains, OAuth2 clients,
 * toner supplies, notifications and service settings against the `standIn` server, all through the
 * shared `api` client. Most tests add resources, read them back by resource id or by list, then
 * update and delete them, checking the list count after each change. Kinds that are only read are
 * first seeded with `standIn.put`, a service path and a `record`. The overridden settings supply
 * the messaging values that the last test expects to read back.
 */
package net.obsalio.solutionplatform.client.ws.v1.usermgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.sun.jersey.api.client.ClientRequest;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.filter.ClientFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import net.obsalio.solutionplatform.client.ws.StandInTestSupport;
import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.securitymgt.AclService;
import net.obsalio.solutionplatform.client.ws.v1.tonerprovidermgt.TonerProviderService;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.idmmgt.OAuth2Client;
import net.obsalio.solutionplatform.ws.v1.notificationmgt.Notification;
import net.obsalio.solutionplatform.ws.v1.notificationmgt.NotificationRegistration;
import net.obsalio.solutionplatform.ws.v1.securitymgt.Acl;
import net.obsalio.solutionplatform.ws.v1.securitymgt.AclEntry;
import net.obsalio.solutionplatform.ws.v1.securitymgt.SecuritySettings;
import net.obsalio.solutionplatform.ws.v1.servicemgt.IServiceConnectionSettingIds;
import net.obsalio.solutionplatform.ws.v1.servicemgt.ServiceConnectionSetting;
import net.obsalio.solutionplatform.ws.v1.servicemgt.ServiceInfo;
import net.obsalio.solutionplatform.ws.v1.serviceprovidermgt.ManagedDomain;
import net.obsalio.solutionplatform.ws.v1.serviceprovidermgt.ManagedDomainFavorites;
import net.obsalio.solutionplatform.ws.v1.serviceprovidermgt.ServiceProvider;
import net.obsalio.solutionplatform.ws.v1.tonerprovidermgt.AtoOrder;
import net.obsalio.solutionplatform.ws.v1.tonerprovidermgt.AtoOrderHistory;
import net.obsalio.solutionplatform.ws.v1.tonerprovidermgt.DeviceTonerProviderInfo;
import net.obsalio.solutionplatform.ws.v1.tonerprovidermgt.ProductFamilyInfo;
import net.obsalio.solutionplatform.ws.v1.tonerprovidermgt.TonerProvider;
import net.obsalio.solutionplatform.ws.v1.usermgt.Authority;
import net.obsalio.solutionplatform.ws.v1.usermgt.Role;
import net.obsalio.solutionplatform.ws.v1.usermgt.User;
import net.obsalio.solutionplatform.ws.v1.usermgt.UserFavorites;

import org.apache.commons.lang.NotImplementedException;
import org.junit.Test;

/**
 * The user, security, provider, toner, notification and service-setting jobs against the
 * platform stand-in.
 */
public class UsersProvidersSettingsTest extends StandInTestSupport {

	@Override
	protected Properties settings() {
		// Extends the inherited settings with four messaging properties.
		// serviceSettingsAreTheStandInsOwn reads these back through the service connection setting
		// service, so the address, user name and password literals here must match its assertions.
		Properties settings = super.settings();
		settings.setProperty("serviceconnectionsetting.xoa.messaging.service.serverProtocol", "http");
		settings.setProperty("serviceconnectionsetting.xoa.messaging.service.serverAddress", "127.0.0.1:9324");
		settings.setProperty("serviceconnectionsetting.xoa.messaging.service.userName", "queue-key");
		settings.setProperty("serviceconnectionsetting.xoa.messaging.service.password", "queue-secret");
		return settings;
	}

	/**
	 * Passes only when the call throws WsRestException with status 401. A call that returns
	 * normally hits fail. A WsRestException with any other status fails the assertEquals, and any
	 * other exception type propagates and fails the test as well.
	 */
	private void assertUnauthorized(Runnable call_p) {
		try {
			call_p.run();
			fail("credential accepted");
		} catch (WsRestException e) {
			assertEquals(401, e.getResponse().getStatus());
		}
	}

	@Test
	public void usersCrudAndFavorites() {
		UserService service = api.getUserService();
		// The resource id is left null. Each returned User carries the id the server assigned, and
		// the rest of the test works from that id.
		User alice = service.add(new User(null, null, null, USER));
		User bob = service.add(new User(null, null, null, "bob"));

		assertEquals("bob", service.get(bob.getResourceId(), null).getUserId());
		// update takes the whole object, keyed by bob's resource id. Its second argument sets the
		// service provider id that the next line reads back.
		service.update(new User(bob.getResourceId(), "provider-1", null, "bob"));
		assertEquals("provider-1", service.get(bob.getResourceId(), null).getServiceProviderResourceId());
		assertEquals(2, service.getList(null, null).getResourceList().size());

		// The fourth argument is the favorite user's id, as userFavoritesCrud reads back, and the
		// fifth is alice's id. After logging in as USER, the favorite list therefore holds exactly
		// one entry, bob.
		api.getUserFavoritesService().add(new UserFavorites(null, null, null, bob.getResourceId(), alice.getResourceId()));
		// Logging out and back in as USER with PASSWORD makes the following calls run as that
		// user. getCurrentUser and getFavoriteList then answer for that account.
		api.logout();
		api.loginUserCredentials(USER, PASSWORD);
		assertEquals(USER, service.getCurrentUser(null).getUserId());
		List<User> favorites = service.getFavoriteList(null, null).getResourceList();
		assertEquals(1, favorites.size());
		assertEquals("bob", favorites.get(0).getUserId());

		// Deleting bob leaves only the record added for USER, which brings the count from 2 down
		// to 1.
		service.delete(bob.getResourceId());
		assertEquals(1, service.getList(null, null).getResourceList().size());
	}

	@Test
	public void usersAreAuthenticatedByEachCredential() {
		UserService service = api.getUserService();
		service.add(new User(null, null, null, USER));
		List<String> urls = new ArrayList<String>();
		// The filter records every request URI and then hands the request on through getNext(), so
		// the final loop can inspect every call made after this point.
		api.getClient().addFilter(new ClientFilter() {
			@Override
			public ClientResponse handle(ClientRequest request_p) {
				urls.add(request_p.getURI().toString());
				return getNext().handle(request_p);
			}
		});

		assertEquals(USER, service.authenticate(USER, PASSWORD).getUserId());
		// The three-argument forms name the credential type first. pin_code passes null as the
		// user name, so the PIN_CODE credential alone must identify USER.
		assertEquals(USER, service.authenticate("password", USER, PASSWORD).getUserId());
		assertEquals(USER, service.authenticate("hid", USER, HID).getUserId());
		assertEquals(USER, service.authenticate("pin_code", null, PIN_CODE).getUserId());
		assertEquals(USER, service.authenticate("two_factor", USER, PASS_CODE).getUserId());
		assertUnauthorized(() -> service.authenticate(USER, "wrong"));
		// A wrong pass code with two_factor is rejected with 401, just like a wrong password in
		// the two-argument form.
		assertUnauthorized(() -> service.authenticate("two_factor", USER, "wrong"));

		// Authenticating with PASSWORD while supplying "changed" replaces the credential. The next
		// two lines show that PASSWORD now gets 401 while "changed" is accepted.
		assertEquals(USER, service.authenticateAndChangeCredential(USER, PASSWORD, "changed").getUserId());
		assertUnauthorized(() -> service.authenticate(USER, PASSWORD));
		assertEquals(USER, service.authenticate(USER, "changed").getUserId());
		// credentials travel in the body, never in a url that logs keep
		for (String credential : Arrays.asList(PASSWORD, HID, PIN_CODE, PASS_CODE, "changed")) {
			// urls.toString() joins all recorded URIs into one string, so a single contains check
			// per credential covers every request.
			assertFalse(urls.toString().contains(credential));
		}
	}

	@Test
	public void userFavoritesCrud() {
		UserFavoritesService service = api.getUserFavoritesService();
		UserFavorites favorite = service.add(new UserFavorites(null, null, null, "user-1", "owner"));
		service.add(new UserFavorites(null, null, null, "user-2", "owner"));

		assertEquals("user-1", service.get(favorite.getResourceId(), null).getFavoriteUserResourceId());
		// The update keeps the resource id and replaces the favorite user id, changing it from
		// user-1 to user-3.
		service.update(new UserFavorites(favorite.getResourceId(), null, null, "user-3", "owner"));
		assertEquals("user-3", service.get(favorite.getResourceId(), null).getFavoriteUserResourceId());
		service.delete(favorite.getResourceId());
		assertEquals(1, service.getList(null, null).getResourceList().size());
		// After the single delete, one entry (user-2) remains. deleteAll removes it, so the count
		// goes from 1 to 0.
		service.deleteAll();
		assertEquals(0, service.getList(null, null).getResourceList().size());
	}

	@Test
	public void rolesAuthoritiesAndSecuritySettingsAreRead() {
		// These three kinds are only read in this test, so one record of each is placed on the
		// server under its service path. Each list then returns that record, and its id is used
		// for the get that follows.
		standIn.put("usermgtsvc/roles", record(new Role(null, "provider-1", null)));
		standIn.put("usermgtsvc/authorities", record(new Authority(null, "provider-2", null)));
		standIn.put("securitymgtsvc/securitysettings", record(new SecuritySettings(null, null, "domain-1")));

		Role role = api.getRoleService().getList(null, null).getResourceList().get(0);
		assertEquals("provider-1", api.getRoleService().get(role.getResourceId(), null).getServiceProviderResourceId());
		Authority authority = api.getAuthorityService().getList(null, null).getResourceList().get(0);
		assertEquals("provider-2", api.getAuthorityService().get(authority.getResourceId(), null).getServiceProviderResourceId());
		SecuritySettings settings = api.getSecuritySettingsService().getList(null, null).getResourceList().get(0);
		assertEquals("domain-1", api.getSecuritySettingsService().get(settings.getResourceId(), null).getManagedDomainResourceId());
	}

	@Test
	public void aclsCrud() {
		AclService service = api.getAclService();
		Acl acl = service.add(new Acl(Arrays.asList(new AclEntry("user-1", Arrays.asList("read")))));

		assertEquals("user-1", service.get(acl.getResourceId(), null).getAclEntryList().get(0).getUserResourceId());
		// The update keeps the resource id, sets owner-1 and gives user-1 a second right, write.
		// The list read then shows the new owner.
		service.update(new Acl(acl.getResourceId(), null, null, "owner-1",
				Arrays.asList(new AclEntry("user-1", Arrays.asList("read", "write")))));
		assertEquals("owner-1", service.getList(null, null).getResourceList().get(0).getOwnerResourceId());
		service.delete(acl.getResourceId());
		assertEquals(0, service.getList(null, null).getResourceList().size());
	}

	@Test
	public void serviceProvidersAndManagedDomains() {
		ServiceProvider provider = api.getServiceProviderService().add(new ServiceProvider(null, "reseller", "acme", "eu", "Acme", "user-1"));
		assertEquals("acme", api.getServiceProviderService().get(provider.getResourceId(), null).getAccountName());
		// The update uses the longer constructor with the same resource id and changes the region
		// from eu to us, which the list read shows.
		api.getServiceProviderService().update(new ServiceProvider(provider.getResourceId(), null, "reseller", "acme", "us", "active",
				"Acme", "user-1", null, null));
		assertEquals("us", api.getServiceProviderService().getList(null, null).getResourceList().get(0).getRegionId());
		api.getServiceProviderService().delete(provider.getResourceId());
		assertEquals(0, api.getServiceProviderService().getList(null, null).getResourceList().size());

		// Two domains are added so that, once Sales EU is deleted at the end, the list still
		// returns Support and the count is 1.
		ManagedDomain domain = api.getManagedDomainService().add(new ManagedDomain("Sales", "acme", "sales floor", "user-1", "user-1"));
		api.getManagedDomainService().add(new ManagedDomain("Support", "acme", "support floor", "user-1", "user-1"));
		api.getManagedDomainService().update(new ManagedDomain(domain.getResourceId(), null, null, "Sales EU", "acme", "sales floor",
				"user-1", "user-1", null, null, null, null));
		assertEquals("Sales EU", api.getManagedDomainService().get(domain.getResourceId(), null).getName());

		// The favorite links the updated domain to CLIENT_ID. getFavoriteList then returns that
		// one domain under its new name, Sales EU.
		ManagedDomainFavorites favorite = api.getManagedDomainFavoritesService().add(
				new ManagedDomainFavorites(domain.getResourceId(), CLIENT_ID));
		List<ManagedDomain> favorites = api.getManagedDomainService().getFavoriteList(null, null).getResourceList();
		assertEquals(Arrays.asList("Sales EU"), Arrays.asList(favorites.get(0).getName()));
		assertEquals(1, favorites.size());
		assertEquals(domain.getResourceId(),
				api.getManagedDomainFavoritesService().get(favorite.getResourceId(), null).getFavoriteManagedDomainResourceId());
		// deleteAll removes the favorite links but not the domains themselves. Only the explicit
		// delete after it removes a domain.
		api.getManagedDomainFavoritesService().deleteAll();
		assertEquals(0, api.getManagedDomainService().getFavoriteList(null, null).getResourceList().size());
		api.getManagedDomainService().delete(domain.getResourceId());
		assertEquals(1, api.getManagedDomainService().getList(null, null).getResourceList().size());
	}

	@Test
	public void registeredClientsCanLogIn() throws Exception {
		// The three create overloads differ in the leading ids placed before the name and
		// "devices": none, a domain id, or a service provider id and a domain id.
		OAuth2Client client = api.getOAuth2ClientService().create("kiosk", "devices");
		api.getOAuth2ClientService().create("domain-1", "kiosk-2", "devices");
		api.getOAuth2ClientService().create("provider-1", "domain-1", "kiosk-3", "devices");

		assertEquals("kiosk", api.getOAuth2ClientService().get(client.getClientId(), null).getClientName());
		// A second client instance on the server's port logs in with the new client's id and
		// secret. The device total of 0 shows that those credentials were accepted and that no
		// devices exist.
		XoaWsClientApi other = XoaWsClientApi.getInstance("http", "127.0.0.1", String.valueOf(standIn.getPort()));
		other.loginOAuth2ClientCredentials(client.getClientId(), client.getClientSecret());
		assertEquals(Long.valueOf(0), other.getDeviceService().getTotal(null));
		try {
			api.getOAuth2ClientService().getList(null, null);
			fail("client list answered");
		} catch (NotImplementedException e) {
			// clients are only read one by one
		}
	}

	@Test
	public void tonerProvidersOfADeviceAndTheirOrders() {
		// The family's resource id goes into the first provider's set, so filtering by "Model A"
		// finds Toner One. The second provider has an empty set and is found by serial SN-1
		// through the device record below, which names bySerial's id.
		ProductFamilyInfo family = api.getProductFamilyInfoService().add(new ProductFamilyInfo("Model A", "label", "1.0", "Color"));
		TonerProviderService providers = api.getTonerProviderService();
		TonerProvider byModel = providers.add(new TonerProvider("acc-1", "Toner One", "eu", "one@example.com", null, null, null, null,
				new HashSet<>(Arrays.asList(family.getResourceId()))));
		TonerProvider bySerial = providers.add(new TonerProvider("acc-2", "Toner Two", "eu", "two@example.com", null, null, null, null,
				Collections.<String> emptySet()));
		DeviceTonerProviderInfo info = api.getDeviceTonerProviderInfoService().add(
				new DeviceTonerProviderInfo(bySerial.getResourceId(), "SN-1", "Model B", "token-1"));

		// In the four-argument getList, the first argument filters by device serial and the second
		// by model. The two-argument form lists both providers.
		assertEquals("Toner One", providers.getList(null, "Model A", null, null).getResourceList().get(0).getDisplayName());
		assertEquals("Toner Two", providers.getList("SN-1", null, null, null).getResourceList().get(0).getDisplayName());
		assertEquals(2, providers.getList(null, null).getResourceList().size());
		assertEquals("token-1", api.getDeviceTonerProviderInfoService().getByPropertyName("deviceSerialNumber", "SN-1", true, null)
				.getAccessToken());
		assertEquals("SN-1", api.getDeviceTonerProviderInfoService().get(info.getResourceId(), false, null).getDeviceSerialNumber());
		// Renaming byModel to "Toner 1" and then deleting it leaves only bySerial, so the list
		// count drops from 2 to 1.
		providers.update(new TonerProvider(byModel.getResourceId(), null, null, "acc-1", "Toner 1", "eu", null, null, null, null, null,
				null, null));
		assertEquals("Toner 1", providers.get(byModel.getResourceId(), null).getDisplayName());
		providers.delete(byModel.getResourceId());
		assertEquals(1, providers.getList(null, null).getResourceList().size());

		AtoOrder order = api.getAtoOrderService().add(
				new AtoOrder(bySerial.getResourceId(), "SN-1", AtoOrder.IAtoStates.Ordered, "Toner", "Black", "5", "S-1"));
		assertEquals("5", api.getAtoOrderService().get(order.getResourceId(), null).getSupplyElementLevel());
		assertNotEquals(AtoOrder.IAtoStates.Shipped, api.getAtoOrderService().get(order.getResourceId(), null).getState());
		AtoOrderHistory history = api.getAtoOrderHistoryService().add(
				new AtoOrderHistory(bySerial.getResourceId(), "SN-1", "closed", "done", "Toner", "Black", "5", "S-1", "S-2"));
		// The last constructor argument, S-2, comes back as the new supply element serial number.
		assertEquals("S-2", api.getAtoOrderHistoryService().getList(null, null).getResourceList().get(0).getNewSupplyElementSerialNumber());
		api.getAtoOrderHistoryService().delete(history.getResourceId());
		// The history entry is deleted first, then the order, and the order list ends empty.
		api.getAtoOrderService().delete(order.getResourceId());
		assertEquals(0, api.getAtoOrderService().getList(null, null).getResourceList().size());
	}

	@Test
	public void notificationsAreRegisteredAndSent() {
		NotificationRegistration registration = api.getNotificationRegistrationService().add(
				new NotificationRegistration("user-1", "apns", "device-token"));
		assertEquals("apns", api.getNotificationRegistrationService().get(registration.getResourceId(), null).getProtocol());
		api.getNotificationRegistrationService().update(new NotificationRegistration(registration.getResourceId(), null, null, "user-1",
				"gcm", "device-token"));
		assertEquals("gcm", api.getNotificationRegistrationService().getList(null, null).getResourceList().get(0).getProtocol());
		api.getNotificationRegistrationService().delete(registration.getResourceId());
		assertEquals(0, api.getNotificationRegistrationService().getList(null, null).getResourceList().size());

		// send returns the notification it sent. Checking the map shows the "text" value "low
		// toner" made it through the call.
		Notification sent = api.getNotificationService().send(new Notification("alert", "device-token", Collections.singletonMap("text", "low toner")));
		assertEquals("low toner", sent.getNotificationMap().get("text"));
		try {
			api.getNotificationService().get(sent.getResourceId(), null);
			fail("a sent notification was read back");
		} catch (NotImplementedException e) {
			// notifications are not kept for reading
		}
	}

	@Test
	public void serviceSettingsAreTheStandInsOwn() {
		// The messaging setting is looked up by its id in IServiceConnectionSettingIds. Its
		// address, user name and password equal the values set in settings(), and the setting list
		// holds exactly this one entry.
		ServiceConnectionSetting messaging = api.getServiceConnectionSettingService().get(IServiceConnectionSettingIds.MessagingService, null);
		assertEquals("127.0.0.1:9324", messaging.getServerAddress());
		assertEquals("queue-key", messaging.getUserName());
		assertEquals("queue-secret", messaging.getPassword());
		assertEquals(1, api.getServiceConnectionSettingService().getList(null, null).getResourceList().size());

		// Service infos are only read, so one record is seeded under its service path. The list
		// then returns it, and a get by its id returns the same provider id.
		standIn.put("servicemgtsvc/serviceinfos", record(new ServiceInfo(null, "provider-1", null)));
		ServiceInfo info = api.getServiceInfoService().getList(null, null).getResourceList().get(0);
		assertEquals("provider-1", api.getServiceInfoService().get(info.getResourceId(), null).getServiceProviderResourceId());
	}
}
