/*
 * Round-trips models through the JSON mapper from XoaContextResolverImpl. One check reads a Device
 * back as a plain map to see its property-id keys. Others read it back as a Device, read a request
 * param with nested criteria, and read a device return list.
 */
package net.obsalio.solutionplatform.ws.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import net.obsalio.solutionplatform.ws.v1.devicemgt.Device;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnDeviceList;
import net.obsalio.solutionplatform.ws.v1.utils.XoaContextResolverImpl;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;

/**
 * The models go through the client's mapper: their private JAXB fields are written under the ids
 * of their IPropertyIds and read back.
 */
public class ModelJsonTest {

	/**
	 * The mapper resolved for Device.class also serves the other model types in these tests.
	 */
	private final ObjectMapper mapper = new XoaContextResolverImpl().getContext(Device.class);

	private static Device device(String serialNumber_p, String model_p) {
		return new Device("id-" + serialNumber_p, null, null, null, null, serialNumber_p, null, null, null, null, model_p, null,
				null, null, null, null, null, null, null, null, Device.IDeviceStatus.Normal, null, null, null, null, null);
	}

	@Test
	public void deviceIsWrittenUnderItsPropertyIdsAndReadBack() throws Exception {
		String json = mapper.writeValueAsString(device("SN-1", "ModelA"));

		// Reading into a plain Map exposes the raw JSON keys, which must equal the property ids.
		Map<?, ?> fields = mapper.readValue(json, Map.class);
		assertEquals("SN-1", fields.get(Device.IPropertyIds.SerialNumber.getId()));
		assertEquals("ModelA", fields.get(Device.IPropertyIds.Model.getId()));
		assertEquals("id-SN-1", fields.get(Device.IPropertyIds.ResourceId.getId()));

		Device read = mapper.readValue(json, Device.class);
		assertEquals("SN-1", read.getSerialNumber());
		assertEquals("id-SN-1", read.getResourceId());
	}

	@Test
	public void requestParamKeepsNestedCriteriaAndOrder() throws Exception {
		// The "or" criterion wraps an eq and a gt child; the assertions below check both their
		// order and their values after the round trip.
		Criterion criterion = new Criterion("or", new Criterion("eq", "serialNumber", "SN-1", String.class.getName()),
				new Criterion("gt", "model", "ModelA", String.class.getName()));
		WsRequestParam param = new WsRequestParam(2L, 10L, Arrays.asList(new Order("model", false)), Arrays.asList(criterion));

		WsRequestParam read = mapper.readValue(mapper.writeValueAsString(param), WsRequestParam.class);

		assertEquals(Long.valueOf(2), read.getStartIndex());
		assertEquals("model", read.getOrderList().get(0).getPropertyName());
		Criterion readCriterion = read.getCriterionList().get(0);
		assertEquals("or", readCriterion.getOperation());
		assertEquals("gt", readCriterion.getCriterion().get(1).getOperation());
		assertEquals("SN-1", readCriterion.getCriterion().get(0).getPropertyValue());
	}

	@Test
	public void returnListReadsItsResourcesAsTheirModel() throws Exception {
		// A totalCount of 5 with only two listed devices shows that the count travels
		// independently of the list size.
		String json = mapper.writeValueAsString(new WsReturnDeviceList(Arrays.asList(device("SN-1", "A"), device("SN-2", "B")), 5L));

		WsReturnDeviceList read = mapper.readValue(json, WsReturnDeviceList.class);

		assertEquals(Long.valueOf(5), read.getTotalCount());
		// Checks that the list elements come back typed as Device, not as plain maps.
		assertTrue(read.getResourceList().get(1) instanceof Device);
		assertEquals("SN-2", read.getResourceList().get(1).getSerialNumber());
	}
}
