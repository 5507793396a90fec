/*
 * Drives the firmware, application, storage and print-job services of XoaWsClientApi against a
 * fresh PlatformStandIn per test, with api logged in. Resources arrive either through the
 * service's own add or upload call, or written straight into a server collection with standIn.put
 * and record(...) for kinds no library call writes, and are then read back through the client.
 * Uploads are temporary files from file(...), and download(...) fetches the bytes behind a
 * returned url to show that the content round-trips.
 */
package net.obsalio.solutionplatform.client.ws.v1.contentmgt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.obsalio.solutionplatform.client.ws.StandInTestSupport;
import net.obsalio.solutionplatform.client.ws.v1.jobmgt.JobHistoryService;
import net.obsalio.solutionplatform.client.ws.v1.storagemgt.BucketService;
import net.obsalio.solutionplatform.ws.v1.contentmgt.Software;
import net.obsalio.solutionplatform.ws.v1.contentmgt.apps.Application;
import net.obsalio.solutionplatform.ws.v1.contentmgt.apps.ApplicationTask;
import net.obsalio.solutionplatform.ws.v1.contentmgt.apps.SoftwareRule;
import net.obsalio.solutionplatform.ws.v1.contentmgt.firmware.Firmware;
import net.obsalio.solutionplatform.ws.v1.contentmgt.firmware.FirmwareTask;
import net.obsalio.solutionplatform.ws.v1.jobmgtsvc.Job;
import net.obsalio.solutionplatform.ws.v1.jobmgtsvc.JobHistory;
import net.obsalio.solutionplatform.ws.v1.storagemgtsvc.Bucket;
import net.obsalio.solutionplatform.ws.v1.storagemgtsvc.StorageObject;

import org.junit.Test;

/**
 * The content, storage and print-job jobs against the platform stand-in.
 */
public class ContentStorageJobsTest extends StandInTestSupport {

	/**
	 * Writes the content as UTF-8 to a temp file removed at JVM exit; its byte count is the size
	 * the server reports, so "0123456789" gives "10".
	 */
	private static File file(String name_p, String content_p) throws Exception {
		File file = File.createTempFile(name_p, ".bin");
		file.deleteOnExit();
		Files.write(file.toPath(), content_p.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/** The bytes behind a generated download url */
	private static byte[] download(String url_p) throws Exception {
		// A plain URL stream sends no client token, so the url alone must give access to the
		// bytes.
		try (InputStream in = new URL(url_p).openStream()) {
			return in.readAllBytes();
		}
	}

	private static Application application(String appId_p, String version_p) {
		// Only id, name ("<id> app"), version, maker and "xoae" are set; getLatest compares id and
		// version.
		return new Application(null, null, null, appId_p, appId_p + " app", version_p, null, null, null, null, null, "maker", "xoae", null);
	}

	private static Job job(String fileName_p) {
		// Every job gets the same device, bucket, object and print settings, state Uploaded and
		// owner USER; only the file name differs.
		return new Job(null, null, null, "device-1", null, "bucket-1", "object-1", fileName_p, null, 10L, "pdf", "print", "Mono",
				"Plain", "Portrait", null, Job.IJobState.Uploaded, USER);
	}

	@Test
	public void firmwareIsUploadedAndFound() throws Exception {
		FirmwareService service = api.getFirmwareService();
		// Three records: a full upload with version and name, an upload with only model and file,
		// and a metadata record without a file, which is why the list holds 3.
		Firmware uploaded = service.add("Model A", "2.0", "fw-a", file("firmware", "0123456789"));
		service.add("Model A", file("firmware", "01234"));
		service.add(new Firmware(null, null, null, "Model B", "1.0", "fw-b", null, null, null, null));

		assertEquals("Model A", uploaded.getDeviceModel());
		assertEquals("2.0", uploaded.getDeviceFirmwareVersion());
		// The size comes back as a string, the byte length of the uploaded file.
		assertEquals("10", uploaded.getSizeBytes());
		assertEquals("fw-a", service.get(uploaded.getResourceId(), null).getName());
		assertEquals("fw-a", service.get(uploaded.getResourceId(), null, false).getName());
		// With the last argument true the record carries a download url whose bytes equal the
		// upload.
		assertArrayEquals("0123456789".getBytes(StandardCharsets.UTF_8), download(service.get(uploaded.getResourceId(), null, true).getUrl()));
		assertEquals(uploaded.getResourceId(), service.get("Model A", "2.0", null, false).getResourceId());
		assertEquals(3, service.getList(null, null).getResourceList().size());

		String deviceId = api.getDeviceService().add(device("SN-1", "Model A")).getResourceId();
		service.add("Model A", "10.0", "fw-newest", file("firmware", "x"));
		// getUpdate for a Model A device picks version "10.0" over "2.0", so versions cannot be
		// compared as text, where "10.0" sorts below "2.0".
		assertEquals("fw-newest", service.getUpdate(deviceId).getName());
	}

	@Test
	public void firmwareUploadChecksItsArgumentsFirst() throws Exception {
		FirmwareService service = api.getFirmwareService();
		// A model containing a slash and a null file must each throw IllegalArgumentException; the
		// empty list afterwards shows neither created a record.
		for (Runnable add : Arrays.<Runnable> asList(() -> service.add("Model/A", new File("fw.bin")), () -> service.add("Model A", null))) {
			try {
				add.run();
				fail("invalid upload accepted");
			} catch (IllegalArgumentException e) {
				// rejected before any request
			}
		}
		assertEquals(0, service.getList(null, null).getResourceList().size());
	}

	@Test
	public void firmwareTasksCrud() {
		FirmwareTaskService service = api.getFirmwareTaskService();
		FirmwareTask task = service.add(new FirmwareTask("pending", "queued", "1.0", "2.0", "SN-1", "Model A"));

		assertEquals("2.0", service.get(task.getResourceId(), null).getNewFirmwareVersion());
		// The full constructor keeps the resource id, so this replaces the task, and the only
		// listed task then has state "done".
		service.update(new FirmwareTask(task.getResourceId(), null, null, "done", "installed", "1.0", "2.0", null, null, "SN-1", "Model A"));
		assertEquals("done", service.getList(null, null).getResourceList().get(0).getState());
	}

	@Test
	public void applicationsAreUploadedListedAndDeleted() throws Exception {
		ApplicationService service = api.getApplicationService();
		File file = file("app", "application package");
		Application uploaded = service.add(file);

		assertEquals(file.getName(), service.get(uploaded.getResourceId(), null).getName());
		// The size equals the length of "application package", the file's content.
		assertEquals(String.valueOf("application package".length()), uploaded.getSizeBytes());
		assertEquals(1, service.getList(null, null).getResourceList().size());
		service.delete(uploaded.getResourceId());
		assertEquals(0, service.getList(null, null).getResourceList().size());
	}

	@Test
	public void latestApplicationsAreTheNewerVersionsOfTheSameApps() {
		// Six records over three ids; "fax" is never asked about, and "copy" is asked about but
		// has no record.
		for (Application application : Arrays.asList(application("scan", "1.0"), application("scan", "2.0"), application("scan", "3.0"),
				application("print", "1.0"), application("print", "2.0"), application("fax", "9.0"))) {
			standIn.put("contentmgtsvc/applications", record(application));
		}

		List<Application> latest = api.getApplicationService().getLatest(Arrays.asList(new Software("scan", "1.0"),
				new Software("print", "2.0"), new Software("copy", "1.0")));

		List<String> found = new ArrayList<String>();
		for (Application application : latest) {
			found.add(application.getId() + " " + application.getVersion());
		}
		// Only newer versions of the same id count: scan 1.0 yields 3.0 and 2.0 in that order,
		// print 2.0 yields nothing since 1.0 is older and 2.0 equal, copy yields nothing.
		assertEquals(Arrays.asList("scan 3.0", "scan 2.0"), found);
		assertEquals("3.0", api.getApplicationService().getLatest("scan", "1.0", null).getVersion());
	}

	@Test
	public void applicationTasksAndSoftwareRulesAreRead() {
		ApplicationTask task = new ApplicationTask(null, null, "domain-1");
		// No client call adds these kinds, so each is put as a record; reading it by the listed id
		// shows that the server assigns the resource id.
		standIn.put("contentmgtsvc/applicationtasks", record(task));
		standIn.put("contentmgtsvc/softwarerules", record(new SoftwareRule(null, "provider-1", null)));

		ApplicationTask listed = api.getApplicationTaskService().getList(null, null).getResourceList().get(0);
		assertEquals("domain-1", api.getApplicationTaskService().get(listed.getResourceId(), null).getManagedDomainResourceId());
		SoftwareRule rule = api.getSoftwareRuleService().getList(null, null).getResourceList().get(0);
		assertEquals("provider-1", api.getSoftwareRuleService().get(rule.getResourceId(), null).getServiceProviderResourceId());
	}

	@Test
	public void bucketsAndStorageObjects() throws Exception {
		BucketService service = api.getBucketService();
		Bucket bucket = service.create(new Bucket("scans", "acl-1"));
		assertEquals("scans", service.get(bucket.getResourceId(), null).getName());
		service.update(new Bucket(bucket.getResourceId(), null, null, "scans-2023", null, null, null, null, null, null, null, "acl-1"));
		assertEquals("scans-2023", service.getList(null, null).getResourceList().get(0).getName());

		StorageObject object = service.addStorageObject(bucket.getResourceId(),
				new StorageObject("report.pdf", null, bucket.getResourceId(), "acl-1"), file("report", "%PDF-1.4"));
		assertEquals("report.pdf", object.getName());
		assertEquals(Long.valueOf(8), object.getSize());
		assertEquals(1, service.getStorageObjectList(bucket.getResourceId(), false, null, null).getResourceList().size());
		assertArrayEquals("%PDF-1.4".getBytes(StandardCharsets.UTF_8),
				download(service.getStorageObjectList(bucket.getResourceId(), true, null, null).getResourceList().get(0).getUrl()));
		// The full constructor keeps the object's resource id, so this renames the object in
		// place.
		service.updateStorageObject(new StorageObject(object.getResourceId(), null, null, "report-final.pdf", null, null, null, null,
				8L, bucket.getResourceId(), "acl-1", null));
		assertEquals("report-final.pdf", service.getStorageObject(bucket.getResourceId(), object.getResourceId(), false, null).getName());
		service.deleteStorageObject(bucket.getResourceId(), object.getResourceId());
		assertEquals(0, service.getStorageObjectList(bucket.getResourceId(), false, null, null).getResourceList().size());

		service.delete(bucket.getResourceId());
		assertEquals(0, service.getList(null, null).getResourceList().size());
	}

	@Test
	public void printJobsCrudAndHistory() {
		Job added = api.getJobService().add(job("letter.pdf"));
		assertEquals("letter.pdf", api.getJobService().get(added.getResourceId(), null).getFileName());
		api.getJobService().update(new Job(added.getResourceId(), null, null, "device-1", null, "bucket-1", "object-1", "letter.pdf", null,
				10L, "pdf", "print", "Mono", "Plain", "Portrait", null, Job.IJobState.Sending, USER));
		assertEquals(Job.IJobState.Sending, api.getJobService().getList(null, null).getResourceList().get(0).getState());

		// The history wraps the job as fetched back from the server, and is put directly because
		// no client call writes histories.
		standIn.put("jobmgtsvc/jobhistories", record(new JobHistory(JobHistory.IJobHistoryState.CompleteOk, "printed",
				Calendar.getInstance(), api.getJobService().get(added.getResourceId(), null))));
		// JobHistoryService is built around api directly rather than taken from it.
		JobHistoryService histories = new JobHistoryService(api);
		JobHistory history = histories.getList(null, null).getResourceList().get(0);
		assertEquals(JobHistory.IJobHistoryState.CompleteOk, histories.get(history.getResourceId(), null).getJobHistoryState());
		assertNotNull(history.getJobHistoryDateCreated());

		api.getJobService().delete(added.getResourceId());
		assertEquals(0, api.getJobService().getList(null, null).getResourceList().size());
	}
}
