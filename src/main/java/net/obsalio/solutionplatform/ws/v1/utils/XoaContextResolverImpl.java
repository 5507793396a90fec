package net.obsalio.solutionplatform.ws.v1.utils;

import javax.ws.rs.ext.ContextResolver;
import javax.ws.rs.ext.Provider;

import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;
import org.codehaus.jackson.annotate.JsonMethod;
import org.codehaus.jackson.map.AnnotationIntrospector;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;
import org.codehaus.jackson.map.introspect.JacksonAnnotationIntrospector;
import org.codehaus.jackson.map.ser.impl.SimpleFilterProvider;
import org.codehaus.jackson.xc.JaxbAnnotationIntrospector;

/**
 * Gives the JSON provider of the client the ObjectMapper for the web service models. The models
 * keep their state in private fields marked with JAXB annotations and have no setters, so the
 * mapper reads and writes fields, with the Jackson annotations first and the JAXB ones after.
 * The "rest-api" filter that the models name writes every property.
 */
@Provider
public class XoaContextResolverImpl implements ContextResolver<ObjectMapper> {

	private final ObjectMapper objectMapper;

	public XoaContextResolverImpl() {
		objectMapper = new ObjectMapper();
		// The Jackson introspector is the primary of the pair, so it wins where both kinds of
		// annotation name a property.
		objectMapper.setAnnotationIntrospector(new AnnotationIntrospector.Pair(
				new JacksonAnnotationIntrospector(), new JaxbAnnotationIntrospector()));
		// All detection goes off first and fields come back after; in the other order the ALL call
		// would hide the fields again.
		objectMapper.setVisibility(JsonMethod.ALL, Visibility.NONE);
		objectMapper.setVisibility(JsonMethod.FIELD, Visibility.ANY);
		// Null fields are left out, so a model built with many null arguments sends only the
		// values that are set.
		objectMapper.setSerializationInclusion(Inclusion.NON_NULL);
		objectMapper.configure(SerializationConfig.Feature.FAIL_ON_EMPTY_BEANS, false);
		// Properties the models do not declare are skipped instead of failing the read.
		objectMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		objectMapper.setFilters(new SimpleFilterProvider().setFailOnUnknownId(false));
	}

	@Override
	public ObjectMapper getContext(Class<?> type_p) {
		// One mapper serves every type; type_p is not consulted.
		return objectMapper;
	}
}
