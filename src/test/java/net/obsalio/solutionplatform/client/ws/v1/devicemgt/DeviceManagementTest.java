/*
 * Covers the device-management services of XoaWsClientApi against a fresh PlatformStandIn per
 * test: devices and their supply, alert, supply-life and paper-usage parts, device groups,
 * favorites, product-family capabilities, job logs and the history services. Most tests write
 * through the client and read back, including lists shaped by WsRequestParam criteria, order and
 * paging. History kinds that no client call writes are seeded with standIn.put and record(...).
 * Favorite lists hold only favorites whose owner is CLIENT_ID, the id the session logged in with.
 */
package net.obsalio.solutionplatform.client.ws.v1.devicemgt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import net.obsalio.solutionplatform.client.ws.StandInTestSupport;
import net.obsalio.solutionplatform.ws.v1.Criterion;
import net.obsalio.solutionplatform.ws.v1.Order;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.devicemgt.Alert;
import net.obsalio.solutionplatform.ws.v1.devicemgt.AlertHistory;
import net.obsalio.solutionplatform.ws.v1.devicemgt.Device;
import net.obsalio.solutionplatform.ws.v1.devicemgt.DeviceFavorites;
import net.obsalio.solutionplatform.ws.v1.devicemgt.DeviceGroup;
import net.obsalio.solutionplatform.ws.v1.devicemgt.DeviceGroupFavorites;
import net.obsalio.solutionplatform.ws.v1.devicemgt.DeviceProductFamilyCapabilities;
import net.obsalio.solutionplatform.ws.v1.devicemgt.HistoryParam;
import net.obsalio.solutionplatform.ws.v1.devicemgt.JobLog;
import net.obsalio.solutionplatform.ws.v1.devicemgt.JobLogHistory;
import net.obsalio.solutionplatform.ws.v1.devicemgt.PaperUsage;
import net.obsalio.solutionplatform.ws.v1.devicemgt.PaperUsageCountHistory;
import net.obsalio.solutionplatform.ws.v1.devicemgt.SupplyInfo;
import net.obsalio.solutionplatform.ws.v1.devicemgt.SupplyInfoHistory;
import net.obsalio.solutionplatform.ws.v1.devicemgt.SupplyLifeInfo;

import org.apache.commons.lang.NotImplementedException;
import org.junit.Test;

/**
 * The device-management jobs against the platform stand-in.
 */
public class DeviceManagementTest extends StandInTestSupport {

	/**
	 * The serial-number property id, used as the property name in by-property lookups, criteria
	 * and orders.
	 */
	private static final String SERIAL = Device.IPropertyIds.SerialNumber.getId();

	private static Alert alert(String deviceResourceId_p, int index_p, String severityLevel_p) {
		// The index identifies the alert within its device: a later alert with the same index
		// replaces the earlier one, as the alert part of devicePartsAreAddedOrUpdatedByType shows.
		return new Alert(deviceResourceId_p, index_p, 100 + index_p, "alert " + index_p, severityLevel_p, 1, 1,
				Alert.ITrainingLevel.Trained, "tray", 0L);
	}

	private static JobLog jobLog(String serialNumber_p, String jobName_p) {
		// Job logs differ only in serial number and job name; the job id is "job-" plus the name,
		// which jobLogsCrud reads back.
		return new JobLog(serialNumber_p, "printer", jobName_p, "job-" + jobName_p, "done", "print", null, "A4", USER, "UTC",
				null, null, 0, 1, 0, 2, null, null, null, null, null, null, null, null, 0, 0);
	}

	@Test
	public void devicesAreAddedListedUpdatedAndDeleted() {
		DeviceService service = api.getDeviceService();
		Device first = service.add(device("SN-1", "ModelA"));
		service.add(device("SN-2", "ModelB"));

		assertEquals(2, service.getList(null, null).getResourceList().size());
		assertEquals(Long.valueOf(2), service.getTotal(null));
		assertEquals("SN-1", service.get(first.getResourceId(), null).getSerialNumber());

		// This constructor has one more argument, the leading resource id, which decides which
		// device is replaced.
		service.update(new Device(first.getResourceId(), null, null, null, null, "SN-1", null, null, null, null, "ModelC", null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null));
		assertEquals("ModelC", service.get(first.getResourceId(), null).getModel());
		// This update carries no resource id, only the serial number; the model read back by
		// serial is then ModelD.
		service.update(device("SN-2", "ModelD"));
		assertEquals("ModelD", service.getByPropertyName(SERIAL, "SN-2", null, Device.class).getModel());
		assertEquals(first.getResourceId(), service.getResourceByProperty(SERIAL, "SN-1", null).getResourceId());
		assertEquals(1, service.getListByProperty(Device.IPropertyIds.Model.getId(), "ModelD", null, 0, -1, null).getResourceList().size());

		service.delete(first.getResourceId());
		// Deleting by serial number removes SN-2 without knowing its resource id, leaving a total
		// of 0.
		service.deleteByPropertyName(SERIAL, "SN-2");
		assertEquals(Long.valueOf(0), service.getTotal(null));
	}

	@Test
	public void listsFollowCriteriaOrderAndPaging() {
		DeviceService service = api.getDeviceService();
		for (String serial : Arrays.asList("SN-3", "SN-1", "SN-4", "SN-2")) {
			// Serials below "SN-3" in string order get model Old: SN-1 and SN-2 are Old, SN-3 and
			// SN-4 New.
			service.add(device(serial, serial.compareTo("SN-3") < 0 ? "Old" : "New"));
		}
		// model New or serial above SN-1 matches SN-3, SN-4 and SN-2 but not SN-1.
		Criterion newOrAbove2 = new Criterion("or", new Criterion("eq", "model", "New", String.class.getName()),
				new Criterion("gt", SERIAL, "SN-1", String.class.getName()));
		// Order false sorts serials descending, SN-4, SN-3, SN-2; the first argument 1 skips one
		// and the second 2 takes two, giving SN-3 and SN-2.
		WsRequestParam param = new WsRequestParam(1L, 2L, Arrays.asList(new Order(SERIAL, false)), Arrays.asList(newOrAbove2));

		WsReturnValueList<Device> page = service.getList(param, null);

		// The total counts all three matches before paging, not the two returned.
		assertEquals(Long.valueOf(3), page.getTotalCount());
		assertEquals("SN-3", page.getResourceList().get(0).getSerialNumber());
		assertEquals("SN-2", page.getResourceList().get(1).getSerialNumber());
	}

	@Test
	public void unknownDeviceGivesNotFound() {
		try {
			api.getDeviceService().get("missing", null);
			fail("unknown device found");
		} catch (WsRestException e) {
			// An unknown resource id gives 404 with message code "404", while the by-property
			// lookup gives null instead of throwing.
			assertEquals(404, e.getResponse().getStatus());
			assertEquals("404", e.getMessageCodeResult().getCode());
		}
		assertNull(api.getDeviceService().getResourceByProperty(SERIAL, "missing", null));
	}

	@Test
	public void favoriteAndAgentPluginListsOfDevices() {
		DeviceService service = api.getDeviceService();
		Device favorite = service.add(device("SN-1", "ModelA"));
		service.add(new Device(null, null, "site-7", null, "SN-2", null, null, null, null, "ModelB", null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null));
		api.getDeviceFavoritesService().add(new DeviceFavorites(favorite.getResourceId(), CLIENT_ID));
		// The second favorite belongs to another owner, so only one device is listed.
		api.getDeviceFavoritesService().add(new DeviceFavorites(favorite.getResourceId(), "someone-else"));

		List<Device> favorites = service.getFavoriteList(null, null).getResourceList();
		assertEquals(1, favorites.size());
		assertEquals("SN-1", favorites.get(0).getSerialNumber());

		// The third device argument is its site id; only SN-2 has "site-7", so the site criterion
		// keeps it alone.
		WsRequestParam bySite = new WsRequestParam(0L, -1L, null,
				Arrays.asList(new Criterion("eq", Device.IPropertyIds.XoaSiteResourceId.getId(), "site-7", String.class.getName())));
		List<Device> sited = service.getListByAgentPlugin(bySite, null).getResourceList();
		assertEquals(1, sited.size());
		assertEquals("SN-2", sited.get(0).getSerialNumber());
	}

	@Test
	public void devicePartsAreAddedOrUpdatedByType() {
		DeviceService service = api.getDeviceService();
		String id = service.add(device("SN-1", "ModelA")).getResourceId();
		service.addOrUpdateSupplyInfo(new SupplyInfo(id, SupplyInfo.ISupplyInfoType.Toner, null));
		// A second Toner info replaces the first; with Opc there is one info per type, hence 2 in
		// the list.
		service.addOrUpdateSupplyInfo(new SupplyInfo(id, SupplyInfo.ISupplyInfoType.Toner, Arrays.asList(
				new SupplyInfo.SupplyElement(SupplyInfo.IColorType.Black, "ok", "80", "100", 5, "m", "s", "e", 1L, "k"))));
		service.addOrUpdateSupplyInfo(new SupplyInfo(id, SupplyInfo.ISupplyInfoType.Opc, null));

		assertEquals("80", service.getSupplyInfo(id, SupplyInfo.ISupplyInfoType.Toner, null).getSupplyElementList().get(0).getLevel());
		assertEquals(2, service.getSupplyInfoList(id, null, null).getResourceList().size());

		service.addOrUpdateAlertList(id, Arrays.asList(alert(id, 1, Alert.ISeverityLevel.Warning), alert(id, 2, Alert.ISeverityLevel.Info)));
		// Index 1 is sent again as Critical; the returned list holds the stored alert with the new
		// level.
		assertEquals(Alert.ISeverityLevel.Critical,
				service.addOrUpdateAlertList(id, Arrays.asList(alert(id, 1, Alert.ISeverityLevel.Critical))).get(0).getSeverityLevel());
		// Ascending alertIndex puts index 1 first; two alerts remain because the resend updated
		// instead of adding.
		List<Alert> alerts = service.getAlerts(id, new WsRequestParam(0L, -1L, Arrays.asList(new Order("alertIndex", true)), null), null)
				.getResourceList();
		assertEquals(2, alerts.size());
		assertEquals(Alert.ISeverityLevel.Critical, alerts.get(0).getSeverityLevel());

		service.addOrUpdateSupplyLifeInfo(new SupplyLifeInfo(null, null, null, id, "Drum"));
		// The list comes back in the order sent, Fuser first; Drum already existed and is updated,
		// so the total stays 2.
		assertEquals("Fuser", service.addOrUpdateSupplyLifeInfoList(id, Arrays.asList(new SupplyLifeInfo(null, null, null, id, "Fuser"),
				new SupplyLifeInfo(null, null, null, id, "Drum"))).get(0).getSupplyLifeInfoType());
		assertEquals("Fuser", service.getSupplyLifeInfo(id, "Fuser", null).getSupplyLifeInfoType());
		assertEquals(2, service.getSupplyLifeInfoList(id, null, null).getResourceList().size());
		assertEquals(Arrays.asList("Drum", "Fuser"), service.getSupplyLifeInfoIds(id));

		PaperUsage usage = service.addOrUpdatePaperUsage(new PaperUsage(null, null, null, id, null, null));
		// Passing the resource id of the first paper usage updates it, so the list still has 1
		// entry.
		service.addOrUpdatePaperUsage(new PaperUsage(usage.getResourceId(), null, null, id, null, null));
		List<PaperUsage> usages = service.getPaperUsageList(id, null, null).getResourceList();
		assertEquals(1, usages.size());
		assertEquals(id, usages.get(0).getDeviceResourceId());
	}

	@Test
	public void spdsCommandReachesTheDeviceOfTheSerialNumber() {
		Device device = api.getDeviceService().add(device("SN-9", "ModelA"));

		String response = api.getDeviceService().spdsCommand("SN-9", "<command name=\"status\"/>");

		// The server's answer names the resource id of the device found by serial and echoes the
		// command, which proves the routing.
		assertTrue(response, response.contains("deviceResourceId=\"" + device.getResourceId() + "\""));
		assertTrue(response, response.contains("<command name=\"status\"/>"));
		try {
			// No device has serial SN-0, so the command gets 404.
			api.getDeviceService().spdsCommand("SN-0", "<command/>");
			fail("unknown serial accepted");
		} catch (WsRestException e) {
			assertEquals(404, e.getResponse().getStatus());
		}
	}

	@Test
	public void deviceGroupsFormATreeAndHoldDevices() {
		DeviceGroupService service = api.getDeviceGroupService();
		DeviceGroup root = service.add(new DeviceGroup("Building", "all floors", true, false, null));
		// The parent is the root group object; root has none and is the only entry of getRootList.
		DeviceGroup child = service.add(new DeviceGroup("Floor 1", "first floor", true, false, root));

		List<DeviceGroup> roots = service.getRootList(null).getResourceList();
		assertEquals(1, roots.size());
		assertEquals("Building", roots.get(0).getName());
		assertEquals("Floor 1", service.get(child.getResourceId(), null).getName());

		// The full constructor keeps the id and the parent root, so only the name changes.
		service.update(new DeviceGroup(child.getResourceId(), null, null, "Floor One", "first floor", true, false, null, root, null,
				null, null, null));
		assertEquals("Floor One", service.get(child.getResourceId(), null).getName());

		Device inGroup = api.getDeviceService().add(device("SN-1", "ModelA"));
		api.getDeviceService().add(device("SN-2", "ModelA"));
		// Only SN-1 is added, so the group lists one device though two exist.
		service.addDevicesToGroup(child.getResourceId(), Arrays.asList(inGroup.getResourceId()));
		List<Device> devices = service.getDevices(child.getResourceId(), null, null).getResourceList();
		assertEquals(1, devices.size());
		assertEquals("SN-1", devices.get(0).getSerialNumber());

		api.getDeviceGroupFavoritesService().add(new DeviceGroupFavorites(root.getResourceId(), CLIENT_ID));
		assertEquals("Building", service.getFavoriteList(null, null).getResourceList().get(0).getName());

		service.delete(child.getResourceId());
		// Deleting the child leaves only root.
		assertEquals(1, service.getList(null, null).getResourceList().size());
	}

	@Test
	public void deviceFavoritesCrud() {
		DeviceFavoritesService service = api.getDeviceFavoritesService();
		DeviceFavorites favorite = service.add(new DeviceFavorites("device-1", CLIENT_ID));
		service.add(new DeviceFavorites("device-2", CLIENT_ID));

		assertEquals("device-1", service.get(favorite.getResourceId(), null).getFavoriteDeviceResourceId());
		service.update(new DeviceFavorites(favorite.getResourceId(), null, null, "device-3", CLIENT_ID));
		assertEquals("device-3", service.get(favorite.getResourceId(), null).getFavoriteDeviceResourceId());
		service.delete(favorite.getResourceId());
		assertEquals(1, service.getList(null, null).getResourceList().size());
		// deleteAll removes the remaining favorite, device-2.
		service.deleteAll();
		assertEquals(0, service.getList(null, null).getResourceList().size());
	}

	@Test
	public void deviceGroupFavoritesCrud() {
		DeviceGroupFavoritesService service = api.getDeviceGroupFavoritesService();
		DeviceGroupFavorites favorite = service.add(new DeviceGroupFavorites("group-1", CLIENT_ID));
		service.add(new DeviceGroupFavorites("group-2", CLIENT_ID));

		assertEquals("group-1", service.get(favorite.getResourceId(), null).getFavoriteDeviceGroupResourceId());
		service.update(new DeviceGroupFavorites(favorite.getResourceId(), null, null, "group-3", CLIENT_ID));
		assertEquals("group-3", service.get(favorite.getResourceId(), null).getFavoriteDeviceGroupResourceId());
		service.delete(favorite.getResourceId());
		assertEquals(1, service.getList(null, null).getResourceList().size());
		// deleteAll removes the remaining favorite, group-2.
		service.deleteAll();
		assertEquals(0, service.getList(null, null).getResourceList().size());
	}

	@Test
	public void productFamilyCapabilitiesCrud() {
		DeviceProductFamilyCapabilitiesService service = api.getDeviceProductFamilyCapabilities();
		DeviceProductFamilyCapabilities added = service.add(new DeviceProductFamilyCapabilities("FamilyA", "driver-a", "Color", "Plain",
				Arrays.asList("Plain", "Glossy"), true, "LongEdge"));

		// The media type list round-trips in its order.
		assertEquals(Arrays.asList("Plain", "Glossy"), service.get(added.getResourceId(), null).getPaperMediaTypeList());
		// The update replaces the record by id; the driver name read back is the new one.
		service.update(new DeviceProductFamilyCapabilities(added.getResourceId(), null, null, "FamilyA", "driver-b", "Mono", "Plain",
				null, false, null));
		assertEquals("driver-b", service.getList(null, null).getResourceList().get(0).getDriverName());
		service.delete(added.getResourceId());
		assertEquals(0, service.getList(null, null).getResourceList().size());
	}

	@Test
	public void jobLogsCrud() {
		JobLogService service = api.getJobLogService();
		List<JobLog> added = service.add(Arrays.asList(jobLog("SN-1", "report"), jobLog("SN-1", "letter")));
		// The added logs come back in the order sent, so index 1 is "letter".
		assertEquals("letter", added.get(1).getJobName());

		// jobName is used as the property name to find the record without its resource id.
		JobLog letter = service.getResourceByProperty("jobName", "letter", null);
		assertEquals("job-letter", service.get(letter.getResourceId(), null).getJobId());
		service.update(new JobLog(letter.getResourceId(), null, null, "SN-1", "printer", "letter", "job-letter", "failed", "print", null,
				"A4", USER, "UTC", null, null, 0, 1, 0, 2, null, null, null, null, null, null, null, null, 0, 0));
		assertEquals("failed", service.get(letter.getResourceId(), null).getJobStatus());
		service.delete(letter.getResourceId());
		// One of the two logs remains after deleting "letter".
		assertEquals(1, service.getList(null, null).getResourceList().size());
	}

	@Test
	public void historiesAreListedByHistoryParam() {
		Calendar january = new GregorianCalendar(2026, Calendar.JANUARY, 1);
		Calendar march = new GregorianCalendar(2026, Calendar.MARCH, 1);
		// HistoryParam for device-1 with the value "day", in the time zone "UTC" and from january
		// up to the first of the following month.
		HistoryParam forDevice1 = new HistoryParam(Arrays.asList("device-1"), null, "day", "UTC", january, new GregorianCalendar(2026, Calendar.FEBRUARY, 1));
		// Of the four alert records only this one matches: march lies after the range, and the
		// others differ in device or in their "day" value.
		standIn.put("devicemgtsvc/alerthistory", record(new AlertHistory(new HashSet<>(Arrays.asList("device-1")), "day", january, january)));
		standIn.put("devicemgtsvc/alerthistory", record(new AlertHistory(new HashSet<>(Arrays.asList("device-1")), "day", march, march)));
		standIn.put("devicemgtsvc/alerthistory", record(new AlertHistory(new HashSet<>(Arrays.asList("device-2")), "day", null, null)));
		standIn.put("devicemgtsvc/alerthistory", record(new AlertHistory(new HashSet<>(Arrays.asList("device-1")), "month", null, null)));
		// This record has no dates yet is returned, as is the job-log one, so missing dates do not
		// exclude a record.
		standIn.put("devicemgtsvc/supplyinfohistory",
				record(new SupplyInfoHistory(new HashSet<>(Arrays.asList("device-1")), "day", null, null, "Toner")));
		standIn.put("devicemgtsvc/paperusagecounthistory",
				record(new PaperUsageCountHistory(new HashSet<>(Arrays.asList("device-2")), "day", null, null)));
		standIn.put("devicemgtsvc/jobloghistory",
				record(new JobLogHistory(null, null, null, "device-1", "Device", "day", "UTC", null, null, null)));

		List<AlertHistory> alerts = new AlertHistoryService(api).getList(forDevice1, null).getResourceList();
		assertEquals(1, alerts.size());
		assertEquals(Collections.singleton("device-1"), alerts.get(0).getDeviceResourceIdSet());
		assertEquals("Toner", new SupplyInfoHistoryService(api).getList(forDevice1, null).getResourceList().get(0).getSupplyType());
		// The only paper-usage record is for device-2, so nothing matches device-1.
		assertEquals(0, api.getPaperUsageHistoryService().getList(forDevice1, null).getResourceList().size());
		assertEquals(1, api.getJobLogHistoryService().getList(forDevice1, null).getResourceList().size());
		try {
			// The cast picks the WsRequestParam overload, since a bare null would fit both getList
			// forms.
			new AlertHistoryService(api).getList((WsRequestParam) null, null);
			fail("plain history list answered");
		} catch (NotImplementedException e) {
			// the histories are only listed by HistoryParam
		}
	}

	@Test
	public void alertsSupplyInfosAndPaperUsagesOfAllDevices() {
		DeviceService devices = api.getDeviceService();
		String first = devices.add(device("SN-1", "ModelA")).getResourceId();
		String second = devices.add(device("SN-2", "ModelA")).getResourceId();
		devices.addOrUpdateAlertList(first, Arrays.asList(alert(first, 1, Alert.ISeverityLevel.Error)));
		devices.addOrUpdateAlertList(second, Arrays.asList(alert(second, 1, Alert.ISeverityLevel.Info)));
		devices.addOrUpdateSupplyInfo(new SupplyInfo(second, SupplyInfo.ISupplyInfoType.Toner, null));
		devices.addOrUpdatePaperUsage(new PaperUsage(null, null, null, first, null, null));

		// One alert on each device; the service lists alerts of all devices together, here 2.
		List<Alert> alerts = api.getAlertService().getList(null, null).getResourceList();
		assertEquals(2, alerts.size());
		// The second alert listed belongs to the second device, as they were added in that order.
		assertEquals(second, api.getAlertService().get(alerts.get(1).getResourceId(), null).getDeviceResourceId());
		SupplyInfo supplyInfo = api.getSupplyInfoService().getList(null, null).getResourceList().get(0);
		assertEquals(SupplyInfo.ISupplyInfoType.Toner, api.getSupplyInfoService().get(supplyInfo.getResourceId(), null).getSupplyType());
		// The only paper usage is the first device's, added without a resource id.
		PaperUsage paperUsage = api.getPaperUsageService().getList(null, null).getResourceList().get(0);
		assertEquals(first, api.getPaperUsageService().get(paperUsage.getResourceId(), null).getDeviceResourceId());
	}
}
