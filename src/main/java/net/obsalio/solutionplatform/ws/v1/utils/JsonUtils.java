package net.obsalio.solutionplatform.ws.v1.utils;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Converts the web service models to and from JSON text, with the mapper that the client uses.
 */
public final class JsonUtils {

	/**
	 * Built once from the resolver, so these helpers read and write JSON exactly as the client's
	 * provider does.
	 */
	private static final ObjectMapper OBJECT_MAPPER = new XoaContextResolverImpl().getContext(Object.class);

	private JsonUtils() {
	}

	public static Object jsonToObject(String json_p, Class<?> class_p) throws Exception {
		return OBJECT_MAPPER.readValue(json_p, class_p);
	}

	public static String objectToJson(Object object_p) throws Exception {
		return OBJECT_MAPPER.writeValueAsString(object_p);
	}
}
