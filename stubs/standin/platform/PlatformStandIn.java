/*
 * Stand-in for the device-management platform's REST server, which these machines do not have and
 * which is not rebuilt here. It keeps plain in-memory collections of JSON records under the
 * /scp/v1/... paths the library calls, and an OAuth2 token endpoint whose accepted clients, users,
 * hids, pin codes and pass code come from its own settings (stubs/platform-standin.properties or
 * the Properties a test hands in). Every answer is computed from what callers sent.
 *
 * Start: PlatformStandIn.main(port [settings file]), or start(port, settings) in-process.
 */
package standin.platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.jackson.map.ObjectMapper;

public class PlatformStandIn {

	private static final String BASE = "/scp/v1/";
	private static final String TOKEN_PATH = "idmmgtsvc/token";
	/** Where the stored files can be downloaded without a token, as by the urls that generateUrl asks for */
	private static final String FILES = "/files/";

	/** A login session: who it belongs to, and whether it only waits for the second factor */
	private static class Session {
		final String principal;
		final boolean preliminary;
		final String refreshToken;

		Session(String principal_p, boolean preliminary_p, String refreshToken_p) {
			principal = principal_p;
			preliminary = preliminary_p;
			refreshToken = refreshToken_p;
		}
	}

	/** An answer: status and body, a JSON value, raw bytes, or XML text */
	static class Answer {
		final int status;
		final Object body;

		Answer(int status_p, Object body_p) {
			status = status_p;
			body = body_p;
		}
	}

	private final ObjectMapper mapper = new ObjectMapper();
	private final Properties settings;
	private final Map<String, String> passwords = new HashMap<String, String>();
	private final Map<String, Session> sessions = new HashMap<String, Session>();
	private final Map<String, String> refreshTokens = new HashMap<String, String>();
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private final Map<String, List<Map<String, Object>>> collections = new HashMap<String, List<Map<String, Object>>>();
	private HttpServer server;

	public PlatformStandIn(Properties settings_p) {
		settings = settings_p;
		for (String name : settings.stringPropertyNames()) {
			if (name.startsWith("user.")) {
				passwords.put(name.substring(5), settings.getProperty(name));
			}
			String prefix = "serviceconnectionsetting.";
			if (name.startsWith(prefix)) {
				String rest = name.substring(prefix.length());
				String id = rest.substring(0, rest.lastIndexOf('.'));
				Map<String, Object> record = findOrAdd("servicemgtsvc/serviceconnectionsettings", id);
				record.put("id", id);
				record.put(rest.substring(id.length() + 1), settings.getProperty(name));
			}
		}
	}

	/** Starts a stand-in on 127.0.0.1 and the given port (0 takes a free one) */
	public static PlatformStandIn start(int port_p, Properties settings_p) throws IOException {
		PlatformStandIn standIn = new PlatformStandIn(settings_p);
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
	}

	/** Revokes every token, as an expiry would */
	public synchronized void revokeAllTokens() {
		sessions.clear();
		refreshTokens.clear();
	}

	/** Adds a record to a collection as a POST would, e.g. for the histories no library call writes */
	public synchronized Map<String, Object> put(String collection_p, Map<String, Object> record_p) {
		return create(new View(collection_p, null), record_p);
	}

	public static void main(String[] args_p) throws IOException {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(args_p.length > 1 ? args_p[1] : "stubs/platform-standin.properties")) {
			properties.load(in);
		}
		PlatformStandIn standIn = start(Integer.parseInt(args_p[0]), properties);
		System.out.println("Platform stand-in listening on http://127.0.0.1:" + standIn.getPort());
	}

	// =========================================================================
	// HTTP

	private void handle(HttpExchange exchange_p) throws IOException {
		Answer answer;
		try {
			byte[] body = exchange_p.getRequestBody().readAllBytes();
			answer = answer(exchange_p, body);
		} catch (Exception e) {
			answer = error(500, String.valueOf(e));
		}
		byte[] bytes;
		String type;
		if (answer.body instanceof byte[]) {
			bytes = (byte[]) answer.body;
			type = "application/octet-stream";
		} else if (answer.body instanceof String) {
			bytes = ((String) answer.body).getBytes(StandardCharsets.UTF_8);
			type = "application/xml";
		} else {
			bytes = answer.body == null ? new byte[0] : mapper.writeValueAsBytes(answer.body);
			type = "application/json";
		}
		exchange_p.getResponseHeaders().set("Content-Type", type);
		exchange_p.sendResponseHeaders(answer.status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange_p.getResponseBody()) {
			out.write(bytes);
		}
	}

	private synchronized Answer answer(HttpExchange exchange_p, byte[] body_p) throws IOException {
		String path = exchange_p.getRequestURI().getPath();
		if (path.startsWith(FILES)) {
			byte[] file = files.get(path.substring(FILES.length()));
			return file == null ? error(404, "No file " + path) : new Answer(200, file);
		}
		if (!path.startsWith(BASE)) {
			return error(404, "Unknown path " + path);
		}
		String rest = path.substring(BASE.length());
		while (rest.endsWith("/")) {
			rest = rest.substring(0, rest.length() - 1);
		}
		String method = exchange_p.getRequestMethod();
		String override = exchange_p.getRequestHeaders().getFirst("X-HTTP-Method-Override");
		if (override != null) {
			method = override;
		}
		Map<String, String> query = parseForm(exchange_p.getRequestURI().getRawQuery());
		if (rest.equals(TOKEN_PATH)) {
			return token(exchange_p, method, new String(body_p, StandardCharsets.UTF_8));
		}
		Session session = sessions.get(bearer(exchange_p));
		if (session == null || session.preliminary) {
			return error(401, "A valid access token is needed");
		}
		String contentType = String.valueOf(exchange_p.getRequestHeaders().getFirst("Content-Type"));
		boolean acceptsJson = String.valueOf(exchange_p.getRequestHeaders().getFirst("Accept")).contains("json");
		Answer answer = resources(session, method, rest.split("/"), query, new Body(contentType, acceptsJson, body_p));
		if ("true".equals(query.get("generateUrl"))) {
			return new Answer(answer.status, withUrls(answer.body, "http://" + exchange_p.getRequestHeaders().getFirst("Host") + FILES));
		}
		return answer;
	}

	/** A copy of a record, or of each record of a page, where each that has a stored file gets its download url */
	@SuppressWarnings("unchecked")
	private Object withUrls(Object body_p, String filesUrl_p) {
		if (!(body_p instanceof Map)) {
			return body_p;
		}
		Map<String, Object> copy = new LinkedHashMap<String, Object>((Map<String, Object>) body_p);
		if (copy.get("resourceList") instanceof List) {
			List<Object> items = new ArrayList<Object>();
			for (Object item : (List<Object>) copy.get("resourceList")) {
				items.add(withUrls(item, filesUrl_p));
			}
			copy.put("resourceList", items);
		} else if (files.containsKey(copy.get("resourceId"))) {
			copy.put("url", filesUrl_p + copy.get("resourceId"));
		}
		return copy;
	}

	// =========================================================================
	// Generic collections

	/**
	 * The records that one path shows: those of a stored collection that carry the fixed values,
	 * where a record is also found, and replaced on a new POST, by its key property
	 */
	private static class View {
		final String collection;
		final Map<String, Object> fixed = new HashMap<String, Object>();
		final String key;

		View(String collection_p, String key_p) {
			collection = collection_p;
			key = key_p;
		}
	}

	/**
	 * The collections shown under a parent record, parent/{id}/part: the stored collection, the
	 * property that names the parent, and the property that keys a record
	 */
	private static final Map<String, String[]> PARTS = Map.of(
			"devices/supplyinfos", new String[] { "supplyinfos", "deviceResourceId", "supplyType" },
			"devices/supplylifeinfos", new String[] { "supplylifeinfos", "deviceResourceId", "supplyLifeInfoType" },
			"devices/supplylifeinfoslist", new String[] { "supplylifeinfos", "deviceResourceId", "supplyLifeInfoType" },
			"devices/alerts", new String[] { "alerts", "deviceResourceId", "alertIndex" },
			"devices/paperusagecounts", new String[] { "paperusagecounts", "deviceResourceId", null },
			"xoasites/xoasiteplugins", new String[] { "xoasiteplugins", "xoaSiteResourceId", null });

	private View view(String[] segments_p) {
		String[] part = segments_p.length == 4 ? PARTS.get(segments_p[1] + "/" + segments_p[3]) : null;
		if (part != null) {
			View view = new View(segments_p[0] + "/" + part[0], part[2]);
			view.fixed.put(part[1], segments_p[2]);
			return view;
		}
		if (segments_p.length == 4 && segments_p[1].equals("devices") && segments_p[2].equals("xoasites")) {
			return new View(segments_p[0] + "/devices", null);
		}
		return new View(String.join("/", segments_p), null);
	}

	/** A request's body, with what it is and what the caller accepts back */
	private static class Body {
		final String contentType;
		final boolean acceptsJson;
		final byte[] bytes;

		Body(String contentType_p, boolean acceptsJson_p, byte[] bytes_p) {
			contentType = contentType_p;
			acceptsJson = acceptsJson_p;
			bytes = bytes_p;
		}
	}

	private Answer resources(Session session_p, String method_p, String[] segments_p, Map<String, String> query_p, Body request_p)
			throws IOException {
		byte[] body = request_p.bytes;
		boolean totals = segments_p[segments_p.length - 1].equals("totals");
		String[] segments = totals ? Arrays.copyOf(segments_p, segments_p.length - 1) : segments_p;
		Answer special = special(session_p, method_p, segments, query_p, body);
		if (special != null) {
			return special;
		}
		if (segments.length % 2 == 0) {
			View view = view(segments);
			if (method_p.equals("GET")) {
				Map<String, Object> param = body.length == 0 ? new HashMap<String, Object>() : readMap(body);
				List<Map<String, Object>> records = records(view);
				if ("true".equals(query_p.get("favorites"))) {
					records.retainAll(favorites(session_p, segments));
				}
				Map<String, Object> page = list(records, param);
				return new Answer(200, totals ? page.get("totalCount") : page);
			}
			if (method_p.equals("POST") && !request_p.contentType.startsWith("application/json")) {
				return new Answer(200, create(view, upload(request_p, query_p)));
			}
			if (method_p.equals("POST")) {
				Object value = mapper.readValue(body, Object.class);
				if (value instanceof List) {
					List<Object> created = new ArrayList<Object>();
					for (Object item : (List<?>) value) {
						created.add(create(view, asMap(item)));
					}
					return new Answer(200, created);
				}
				return new Answer(200, create(view, asMap(value)));
			}
			if (method_p.equals("DELETE")) {
				records(view.collection).removeAll(records(view));
				return new Answer(204, null);
			}
			return error(405, "Method not allowed");
		}
		View view = view(Arrays.copyOf(segments, segments.length - 1));
		String id = segments[segments.length - 1];
		Map<String, Object> record = "true".equals(query_p.get("latest")) ? latest(view, id, query_p.get("propertyName"), "version") : find(view, id, query_p);
		if (record == null) {
			return error(404, "No resource " + id + " in " + view.collection);
		}
		if (method_p.equals("GET")) {
			byte[] file = files.get(record.get("resourceId"));
			return new Answer(200, file != null && !request_p.acceptsJson ? file : record);
		}
		if (method_p.equals("PUT") && body.length == 0 && view.collection.equals("xoacommmgtsvc/xoasites")) {
			record.put("state", "Active");
			return new Answer(200, record);
		}
		if (method_p.equals("DELETE") && view.collection.equals("xoacommmgtsvc/xoasites") && !"true".equals(query_p.get("delete"))) {
			record.put("state", "UnRegistered");
			return new Answer(204, null);
		}
		if (method_p.equals("PUT")) {
			Map<String, Object> replacement = readMap(body);
			replacement.put("resourceId", record.get("resourceId"));
			replace(view, record, replacement);
			return new Answer(200, record);
		}
		if (method_p.equals("DELETE")) {
			records(view.collection).remove(record);
			return new Answer(204, null);
		}
		return error(405, "Method not allowed");
	}

	/** The paths whose answer is more than a collection's */
	private Answer special(Session session_p, String method_p, String[] segments_p, Map<String, String> query_p, byte[] body_p)
			throws IOException {
		String path = String.join("/", segments_p);
		if (path.equals("contentmgtsvc/firmwares/latestupdates")) {
			return latestFirmware(query_p.get("id"));
		}
		if (path.equals("usermgtsvc/users/currentuser")) {
			return user(session_p.principal);
		}
		if (path.matches("usermgtsvc/users/([^/]+/)?authenticate")) {
			// the credential comes in the form body, the user and grant type in the query
			Map<String, String> values = new HashMap<String, String>(query_p);
			values.putAll(parseForm(new String(body_p, StandardCharsets.UTF_8)));
			return authenticate(values);
		}
		if (path.equals("tonerprovidermgtsvc/tonerproviders") && method_p.equals("GET")
				&& (query_p.containsKey("deviceSerialNumber") || query_p.containsKey("deviceModel"))) {
			return new Answer(200, list(tonerProviders(query_p), body_p.length == 0 ? new HashMap<String, Object>() : readMap(body_p)));
		}
		if (path.matches("devicemgtsvc/devicegroups/[^/]+/devices")) {
			String group = segments_p[2];
			if (find(view(Arrays.copyOf(segments_p, 2)), group, (String) null) == null) {
				return error(404, "No device group " + group);
			}
			if (method_p.equals("PUT")) {
				for (Object deviceId : mapper.readValue(body_p, List.class)) {
					Map<String, Object> device = find(new View("devicemgtsvc/devices", null), String.valueOf(deviceId), (String) null);
					if (device == null) {
						return error(404, "No device " + deviceId);
					}
					@SuppressWarnings("unchecked")
					List<Object> groups = (List<Object>) device.computeIfAbsent("deviceGroupResourceIdSet", key -> new ArrayList<Object>());
					if (!groups.contains(group)) {
						groups.add(group);
					}
				}
				return new Answer(200, find(view(Arrays.copyOf(segments_p, 2)), group, (String) null));
			}
			List<Map<String, Object>> members = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> device : records("devicemgtsvc/devices")) {
				Object groups = device.get("deviceGroupResourceIdSet");
				if (groups instanceof List && ((List<?>) groups).contains(group)) {
					members.add(device);
				}
			}
			return new Answer(200, list(members, body_p.length == 0 ? new HashMap<String, Object>() : readMap(body_p)));
		}
		if (path.matches("devicemgtsvc/devices/[^/]+/spdscommands") && method_p.equals("POST")) {
			// propertyName says that the path names the device by its serial number
			Map<String, Object> device = find(new View("devicemgtsvc/devices", null), segments_p[2],
					query_p.get("propertyName") == null ? null : "serialNumber");
			if (device == null) {
				return error(404, "No device " + segments_p[2]);
			}
			return new Answer(200, "<spdsResponse deviceResourceId=\"" + device.get("resourceId") + "\" serialNumber=\""
					+ device.get("serialNumber") + "\">" + new String(body_p, StandardCharsets.UTF_8) + "</spdsResponse>");
		}
		return null;
	}

	/** The stored user of a user id */
	private Answer user(String userId_p) {
		Map<String, Object> user = find(new View("usermgtsvc/users", null), userId_p, "userId");
		return user == null ? error(404, "No user " + userId_p) : new Answer(200, user);
	}

	/** Checks a user's credential (password, hid, pin code or pass code) against the settings */
	private Answer authenticate(Map<String, String> values_p) {
		String grantType = values_p.getOrDefault("grantType", "password");
		String userId = values_p.get("userId");
		boolean valid;
		switch (grantType) {
		case "password":
			valid = userId != null && String.valueOf(values_p.get("password")).equals(passwords.get(userId));
			if (valid && values_p.get("newCredential") != null) {
				passwords.put(userId, values_p.get("newCredential"));
			}
			break;
		case "hid":
		case "pin_code":
			String owner = settings.getProperty((grantType.equals("hid") ? "hid." : "pincode.") + values_p.get(grantType.equals("hid") ? "hid" : "pinCode"));
			valid = owner != null && (userId == null || owner.equals(userId));
			userId = owner;
			break;
		case "two_factor":
			valid = String.valueOf(values_p.get("passCode")).equals(settings.getProperty("passcode"));
			break;
		default:
			valid = false;
		}
		return valid ? user(userId) : error(401, "Wrong " + grantType + " credential");
	}

	/** The toner providers of a device, found by serial number or by the model of a product family they serve */
	private List<Map<String, Object>> tonerProviders(Map<String, String> query_p) {
		List<Object> providerIds = new ArrayList<Object>();
		for (Map<String, Object> info : records("tonerprovidermgtsvc/devicetonerproviderinfos")) {
			if (info.get("deviceSerialNumber") != null && info.get("deviceSerialNumber").equals(query_p.get("deviceSerialNumber"))) {
				providerIds.add(info.get("tonerProviderResourceId"));
			}
		}
		List<Object> familyIds = new ArrayList<Object>();
		for (Map<String, Object> family : records("tonerprovidermgtsvc/productfamilyinfos")) {
			if (family.get("deviceModel") != null && family.get("deviceModel").equals(query_p.get("deviceModel"))) {
				familyIds.add(family.get("resourceId"));
			}
		}
		List<Map<String, Object>> providers = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> provider : records("tonerprovidermgtsvc/tonerproviders")) {
			Object families = provider.get("productFamilyInfoResourceIdSet");
			if (providerIds.contains(provider.get("resourceId"))
					|| (families instanceof List && !Collections.disjoint(familyIds, (List<?>) families))) {
				providers.add(provider);
			}
		}
		return providers;
	}

	/** The records that the caller's favorites of this collection name */
	private List<Map<String, Object>> favorites(Session session_p, String[] segments_p) {
		String name = segments_p[segments_p.length - 1];
		String favoritesCollection = segments_p[0] + "/" + name.substring(0, name.length() - 1) + "favorites";
		Map<String, Object> user = find(new View("usermgtsvc/users", null), session_p.principal, "userId");
		List<Object> callerIds = Arrays.asList(session_p.principal, user == null ? null : user.get("resourceId"));
		List<Object> favoriteIds = new ArrayList<Object>();
		for (Map<String, Object> favorite : records(favoritesCollection)) {
			if (callerIds.contains(favorite.get("userResourceId"))) {
				for (Map.Entry<String, Object> field : favorite.entrySet()) {
					if (field.getKey().startsWith("favorite") && field.getKey().endsWith("ResourceId")) {
						favoriteIds.add(field.getValue());
					}
				}
			}
		}
		List<Map<String, Object>> named = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> record : records(String.join("/", segments_p))) {
			if (favoriteIds.contains(record.get("resourceId"))) {
				named.add(record);
			}
		}
		return named;
	}

	private List<Map<String, Object>> records(String collection_p) {
		return collections.computeIfAbsent(collection_p, key -> new ArrayList<Map<String, Object>>());
	}

	private List<Map<String, Object>> records(View view_p) {
		List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> record : records(view_p.collection)) {
			if (record.entrySet().containsAll(view_p.fixed.entrySet())) {
				records.add(record);
			}
		}
		return records;
	}

	/** Stores a new record, or replaces the one of the view with the same key or resource id */
	private Map<String, Object> create(View view_p, Map<String, Object> record_p) {
		record_p.putAll(view_p.fixed);
		Map<String, Object> existing = view_p.key == null || record_p.get(view_p.key) == null ? null
				: find(view_p, String.valueOf(record_p.get(view_p.key)), view_p.key);
		if (existing == null && record_p.get("resourceId") != null) {
			existing = find(view_p, String.valueOf(record_p.get("resourceId")), (String) null);
		}
		if (existing != null) {
			record_p.put("resourceId", existing.get("resourceId"));
			replace(view_p, existing, record_p);
			return existing;
		}
		if (record_p.get("resourceId") == null) {
			record_p.put("resourceId", UUID.randomUUID().toString());
		}
		derive(view_p, record_p);
		records(view_p.collection).add(record_p);
		return record_p;
	}

	private void replace(View view_p, Map<String, Object> record_p, Map<String, Object> replacement_p) {
		Map<String, Object> values = new LinkedHashMap<String, Object>(replacement_p);
		values.putAll(view_p.fixed);
		record_p.clear();
		record_p.putAll(values);
		derive(view_p, record_p);
	}

	/**
	 * The properties the platform computes: a device group's parent id, "ROOT" for a root group;
	 * the id and secret of a registered OAuth2 client
	 */
	@SuppressWarnings("unchecked")
	private static void derive(View view_p, Map<String, Object> record_p) {
		if (view_p.collection.equals("idmmgtsvc/client") && record_p.get("clientSecret") == null) {
			record_p.put("clientId", record_p.get("resourceId"));
			record_p.put("clientSecret", UUID.randomUUID().toString());
		}
		if (view_p.collection.equals("devicemgtsvc/devicegroups")) {
			Object parent = record_p.get("parent");
			record_p.put("parentDeviceGroupResourceId", parent instanceof Map ? ((Map<String, Object>) parent).get("resourceId") : "ROOT");
		}
	}

	private Map<String, Object> findOrAdd(String collection_p, String resourceId_p) {
		Map<String, Object> record = find(new View(collection_p, null), resourceId_p, (String) null);
		if (record == null) {
			record = new LinkedHashMap<String, Object>();
			record.put("resourceId", resourceId_p);
			records(collection_p).add(record);
		}
		return record;
	}

	/** Finds a record by resource id, by its key, or by the value of the named property */
	private Map<String, Object> find(View view_p, String id_p, String propertyName_p) {
		Map<String, String> query = new HashMap<String, String>();
		query.put("propertyName", propertyName_p);
		return find(view_p, id_p, query);
	}

	/** The same, where the other query parameters that name a property of the record must match it */
	private Map<String, Object> find(View view_p, String id_p, Map<String, String> query_p) {
		String propertyName = query_p.get("propertyName");
		for (Map<String, Object> record : records(view_p)) {
			boolean found = propertyName != null ? id_p.equals(String.valueOf(value(record, propertyName)))
					: id_p.equals(record.get("resourceId")) || (view_p.key != null && id_p.equals(String.valueOf(record.get(view_p.key))));
			for (Map.Entry<String, String> parameter : query_p.entrySet()) {
				if (!parameter.getKey().equals("propertyName") && record.containsKey(parameter.getKey())) {
					found &= parameter.getValue().equals(String.valueOf(record.get(parameter.getKey())));
				}
			}
			if (found) {
				return record;
			}
		}
		return null;
	}

	/** The record of the highest version property among those that carry the id in the named property */
	private Map<String, Object> latest(View view_p, String id_p, String propertyName_p, String versionProperty_p) {
		Map<String, Object> latest = null;
		for (Map<String, Object> record : records(view_p)) {
			if (id_p.equals(String.valueOf(value(record, propertyName_p == null ? "resourceId" : propertyName_p)))
					&& (latest == null || compare(record.get(versionProperty_p), latest.get(versionProperty_p)) > 0)) {
				latest = record;
			}
		}
		return latest;
	}

	/** The newest firmware for the model of a device */
	private Answer latestFirmware(String deviceResourceId_p) {
		Map<String, Object> device = find(new View("devicemgtsvc/devices", null), String.valueOf(deviceResourceId_p), (String) null);
		if (device == null) {
			return error(404, "No device " + deviceResourceId_p);
		}
		Map<String, Object> latest = latest(new View("contentmgtsvc/firmwares", null), String.valueOf(device.get("model")), "deviceModel",
				"deviceFirmwareVersion");
		return latest == null ? error(404, "No firmware for " + device.get("model")) : new Answer(200, latest);
	}

	/**
	 * The record of an upload: the JSON part of a multipart body, or else the query parameters,
	 * with the file's name, size and MD5 checksum; the file itself is kept under the record's id
	 */
	private Map<String, Object> upload(Body request_p, Map<String, String> query_p) throws IOException {
		Map<String, Object> record = new LinkedHashMap<String, Object>();
		byte[] file = request_p.bytes;
		String fileName = null;
		if (request_p.contentType.startsWith("multipart/")) {
			String boundary = "--" + request_p.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
			String text = new String(request_p.bytes, StandardCharsets.ISO_8859_1);
			for (String part : text.split(Pattern.quote(boundary))) {
				int split = part.indexOf("\r\n\r\n");
				if (split < 0) {
					continue;
				}
				String headers = part.substring(0, split);
				byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
				Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
				if (name.find()) {
					fileName = name.group(1);
					file = content;
				} else if (headers.toLowerCase().contains("application/json")) {
					record.putAll(readMap(content));
				}
			}
		} else {
			record.putAll(query_p);
			record.keySet().removeAll(Arrays.asList("propertyName", "contentFilter", "serviceProviderAccountName", "generateUrl"));
		}
		if (fileName != null) {
			record.putIfAbsent("name", fileName);
		}
		record.put("size", file.length);
		record.put("sizeBytes", String.valueOf(file.length));
		try {
			record.put("checksum", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(file))));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		if (record.get("resourceId") == null) {
			record.put("resourceId", UUID.randomUUID().toString());
		}
		files.put((String) record.get("resourceId"), file);
		return record;
	}

	/** Answers {resourceList, totalCount} for a WsRequestParam: criteria, order, start index and size */
	@SuppressWarnings("unchecked")
	private Map<String, Object> list(List<Map<String, Object>> records_p, Map<String, Object> param_p) {
		List<Map<String, Object>> matching = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> criteria = (List<Map<String, Object>>) param_p.get("criterionList");
		for (Map<String, Object> record : records_p) {
			if ((criteria == null || criteria.isEmpty() || matchesAny(record, criteria)) && matchesHistory(record, param_p)) {
				matching.add(record);
			}
		}
		List<Map<String, Object>> orders = (List<Map<String, Object>>) param_p.get("orderList");
		if (orders != null) {
			matching.sort((left, right) -> {
				for (Map<String, Object> order : orders) {
					String property = (String) order.get("propertyName");
					int result = compare(value(left, property), value(right, property));
					if (result != 0) {
						return Boolean.TRUE.equals(order.get("ascending")) ? result : -result;
					}
				}
				return 0;
			});
		}
		int start = param_p.get("startIndex") == null ? 0 : ((Number) param_p.get("startIndex")).intValue();
		int size = param_p.get("maxResultSetSize") == null ? -1 : ((Number) param_p.get("maxResultSetSize")).intValue();
		int end = size < 0 ? matching.size() : Math.min(matching.size(), start + size);
		Map<String, Object> page = new LinkedHashMap<String, Object>();
		page.put("resourceList", new ArrayList<Map<String, Object>>(matching.subList(Math.min(start, end), end)));
		page.put("totalCount", matching.size());
		return page;
	}

	/** A HistoryParam body keeps the records that name one of its resource ids, of its interval and time range */
	private static boolean matchesHistory(Map<String, Object> record_p, Map<String, Object> param_p) {
		List<?> ids = (List<?>) param_p.get("resourceIdList");
		Object interval = param_p.get("interval");
		if (interval != null && !interval.equals(record_p.get("interval"))) {
			return false;
		}
		Object start = param_p.get("startTime");
		Object end = param_p.get("endTime");
		if ((start != null && record_p.get("endTime") != null && compare(record_p.get("endTime"), start) < 0)
				|| (end != null && record_p.get("startTime") != null && compare(record_p.get("startTime"), end) > 0)) {
			return false;
		}
		if (ids == null || ids.isEmpty()) {
			return true;
		}
		for (Object value : record_p.values()) {
			if (ids.contains(value) || (value instanceof List && !Collections.disjoint(ids, (List<?>) value))) {
				return true;
			}
		}
		return false;
	}

	/** The criteria of a list, like those of an "or", need one match: ApplicationService.getLatest pairs them so */
	private boolean matchesAny(Map<String, Object> record_p, List<Map<String, Object>> criteria_p) {
		for (Map<String, Object> criterion : criteria_p) {
			if (matches(record_p, criterion)) {
				return true;
			}
		}
		return false;
	}

	private boolean matchesAll(Map<String, Object> record_p, List<Map<String, Object>> criteria_p) {
		for (Map<String, Object> criterion : criteria_p) {
			if (!matches(record_p, criterion)) {
				return false;
			}
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	private boolean matches(Map<String, Object> record_p, Map<String, Object> criterion_p) {
		String operation = (String) criterion_p.get("operation");
		List<Map<String, Object>> nested = (List<Map<String, Object>>) criterion_p.get("criterion");
		if ("and".equals(operation)) {
			return matchesAll(record_p, nested);
		}
		if ("or".equals(operation)) {
			return matchesAny(record_p, nested);
		}
		Object actual = value(record_p, (String) criterion_p.get("propertyName"));
		int result = compare(actual, criterion_p.get("propertyValue"));
		switch (operation) {
		case "eq":
			return actual != null && result == 0;
		case "ne":
			return result != 0;
		case "gt":
			return actual != null && result > 0;
		case "lt":
			return actual != null && result < 0;
		default:
			throw new IllegalArgumentException("Unknown criterion operation " + operation);
		}
	}

	/** Reads a property of a record; a dotted name goes into nested objects */
	@SuppressWarnings("unchecked")
	private static Object value(Map<String, Object> record_p, String property_p) {
		Object value = record_p;
		for (String part : property_p.split("\\.")) {
			value = value instanceof Map ? ((Map<String, Object>) value).get(part) : null;
		}
		return value;
	}

	/** Compares numbers as numbers, everything else as text; null sorts first */
	private static int compare(Object left_p, Object right_p) {
		if (left_p == null || right_p == null) {
			return left_p == null ? (right_p == null ? 0 : -1) : 1;
		}
		try {
			return Double.compare(Double.parseDouble(left_p.toString()), Double.parseDouble(right_p.toString()));
		} catch (NumberFormatException e) {
			return left_p.toString().compareTo(right_p.toString());
		}
	}

	// =========================================================================
	// OAuth2 token endpoint

	private Answer token(HttpExchange exchange_p, String method_p, String body_p) {
		if (method_p.equals("DELETE")) {
			Session session = sessions.remove(bearer(exchange_p));
			if (session == null) {
				return error(401, "No such token");
			}
			refreshTokens.remove(session.refreshToken);
			return new Answer(204, null);
		}
		Map<String, String> form = parseForm(body_p);
		String[] client = basic(exchange_p);
		boolean clientValid = client != null && client[1].equals(clientSecret(client[0]));
		boolean twoFactor = "true".equals(form.get("two_factor"));
		String grantType = String.valueOf(form.get("grant_type"));
		switch (grantType) {
		case "client_credentials":
			return clientValid ? issue(client[0], false) : error(401, "Wrong client credentials");
		case "password": {
			String user = form.get("username");
			if ((client != null && !clientValid) || user == null || !String.valueOf(form.get("password")).equals(passwords.get(user))) {
				return error(401, "Wrong user credentials");
			}
			if (form.get("new_credential") != null) {
				passwords.put(user, form.get("new_credential"));
			}
			return issue(user, twoFactor);
		}
		case "hid":
		case "pin_code": {
			String user = settings.getProperty((grantType.equals("hid") ? "hid." : "pincode.") + form.get(grantType));
			return clientValid && user != null ? issue(user, twoFactor) : error(401, "Wrong " + grantType);
		}
		case "two_factor": {
			Session preliminary = sessions.get(bearer(exchange_p));
			if (preliminary == null || !preliminary.preliminary
					|| !String.valueOf(form.get("pass_code")).equals(settings.getProperty("passcode"))) {
				return error(401, "Wrong pass code");
			}
			sessions.remove(bearer(exchange_p));
			return issue(preliminary.principal, false);
		}
		case "refresh_token": {
			if (!clientValid) {
				return error(401, "Wrong client credentials");
			}
			String accessToken = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
			Session session = accessToken == null ? null : sessions.remove(accessToken);
			if (session == null) {
				return error(401, "Unknown refresh token");
			}
			return issue(session.principal, false);
		}
		default:
			return error(400, "Unsupported grant type " + grantType);
		}
	}

	/** The secret of a client from the settings, or of one registered through the client service */
	private String clientSecret(String clientId_p) {
		Map<String, Object> registered = find(new View("idmmgtsvc/client", null), clientId_p, "clientId");
		return registered != null ? (String) registered.get("clientSecret") : settings.getProperty("client." + clientId_p);
	}

	private Answer issue(String principal_p, boolean preliminary_p) {
		String accessToken = UUID.randomUUID().toString();
		String refreshToken = preliminary_p ? null : UUID.randomUUID().toString();
		sessions.put(accessToken, new Session(principal_p, preliminary_p, refreshToken));
		Map<String, Object> token = new LinkedHashMap<String, Object>();
		token.put("token", accessToken);
		token.put("token_type", "Bearer");
		token.put("expire_in", "3600");
		if (refreshToken != null) {
			refreshTokens.put(refreshToken, accessToken);
			token.put("refresh_token", refreshToken);
		}
		return new Answer(200, token);
	}

	// =========================================================================
	// Helpers

	private static Answer error(int status_p, String description_p) {
		Map<String, Object> messageCodeResult = new LinkedHashMap<String, Object>();
		messageCodeResult.put("code", String.valueOf(status_p));
		messageCodeResult.put("description", description_p);
		return new Answer(status_p, messageCodeResult);
	}

	private static String bearer(HttpExchange exchange_p) {
		String authorization = exchange_p.getRequestHeaders().getFirst("Authorization");
		return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
	}

	private static String[] basic(HttpExchange exchange_p) {
		String authorization = exchange_p.getRequestHeaders().getFirst("Authorization");
		if (authorization == null || !authorization.startsWith("Basic ")) {
			return null;
		}
		String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
		int colon = decoded.indexOf(':');
		return colon < 0 ? null : new String[] { decoded.substring(0, colon), decoded.substring(colon + 1) };
	}

	private static Map<String, String> parseForm(String form_p) {
		Map<String, String> values = new HashMap<String, String>();
		if (form_p != null && !form_p.isEmpty()) {
			for (String pair : form_p.split("&")) {
				int equals = pair.indexOf('=');
				String name = equals < 0 ? pair : pair.substring(0, equals);
				String value = equals < 0 ? "" : pair.substring(equals + 1);
				values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		return values;
	}

	private Map<String, Object> readMap(byte[] body_p) throws IOException {
		return asMap(mapper.readValue(body_p, Object.class));
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> asMap(Object value_p) {
		if (!(value_p instanceof Map)) {
			throw new IllegalArgumentException("A JSON object is expected");
		}
		return (Map<String, Object>) value_p;
	}
}
