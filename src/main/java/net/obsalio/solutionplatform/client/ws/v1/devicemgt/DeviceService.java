/*
 * Jersey 1 client for the device-management REST resource at the server URL plus
 * "/scp/v1/devicemgtsvc/devices". It covers devices and their per-device sub-resources:
 * supplyinfos, alerts, supplylifeinfos, paperusagecounts and spdscommands. The constructor fixes
 * the shared base webResource. Each method either delegates to another or derives its own
 * WebResource from that base through path, queryParam and the inherited addContentFilter, then
 * makes one HTTP call whose body is unmarshalled into the return type. List and count queries send
 * their WsRequestParam as a POST body with an X-HTTP-Method-Override of GET, using
 * createEmptyWsRequestParam when the caller passes null. A UniformInterfaceException goes to
 * handleUniformResourceException; if that returns normally, the method returns its initial value,
 * which is null except in addOrUpdateAlertList.
 */
package net.obsalio.solutionplatform.client.ws.v1.devicemgt;

import com.sun.jersey.api.client.GenericType;
import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.WebResource.Builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.devicemgt.Alert;
import net.obsalio.solutionplatform.ws.v1.devicemgt.Device;
import net.obsalio.solutionplatform.ws.v1.devicemgt.PaperUsage;
import net.obsalio.solutionplatform.ws.v1.devicemgt.SpdsCommand;
import net.obsalio.solutionplatform.ws.v1.devicemgt.SupplyInfo;
import net.obsalio.solutionplatform.ws.v1.devicemgt.SupplyLifeInfo;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnAlertList;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnDeviceList;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnPaperUsageList;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnSupplyInfoList;
import net.obsalio.solutionplatform.ws.v1.devicemgt.WsReturnSupplyLifeInfoList;

/**
 * Device service class
 */
public class DeviceService extends AbstractResourceService<Device> {

	// =========================================================================
	// INIT

	public DeviceService(XoaWsClientApi xoaWsClientApi_p) {
		// The superclass constructor runs first, then the base resource is assigned here; every
		// request method starts from this webResource, so it must be set before any call. Jersey's
		// path and queryParam return new WebResource instances, so per-call additions never alter
		// this shared base.
		super(xoaWsClientApi_p);
		webResource = xoaWsClientApi_p.getClient().resource(xoaWsClientApi_p.getServerUrl() + "/scp/v1/devicemgtsvc/devices");
	}
	
	// =========================================================================
	// Device operations

	@Override
	public Device get(String id_p, String contentFilter_p) throws IllegalArgumentException, WsRestException {
		// A null id is rejected before any request is built. Otherwise the GET goes to the base
		// plus one segment: id "d42" gives .../devices/d42, with the content filter added.
		if(id_p == null) throw new IllegalArgumentException("Null input parameter");
		
		Device device = null;
		WebResource tmpWebResource = webResource.path(id_p);
		tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
		try {
			Builder webResourceBuilder =  tmpWebResource
					.accept(MediaType.APPLICATION_JSON_TYPE)
					.type(MediaType.APPLICATION_JSON_TYPE);
			// Unmarshals the JSON body into a Device; on a non-success status Jersey throws
			// UniformInterfaceException, and device stays null unless the handler throws.
			device = webResourceBuilder.get(Device.class);
		} catch(UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return device;
	}

	/**
	 * Plain device listing: passes a null favorites flag so no favorites query parameter is sent.
	 */
	@Override
	public WsReturnValueList<Device> getList(WsRequestParam param_p, String contentFilter_p) {
		return getList(param_p,contentFilter_p, null);
	}
	
	/**
	 * Same listing with favorites=true added as a query parameter, since Boolean.TRUE.toString()
	 * is "true".
	 */
	public WsReturnValueList<Device> getFavoriteList(WsRequestParam param_p, String contentFilter_p) {
		return getList(param_p,contentFilter_p, Boolean.TRUE.toString());
	}
	
	private WsReturnValueList<Device> getList(WsRequestParam param_p, String contentFilter_p, final String favorites_p){
		// A null param is replaced with an empty request param so the POST always carries a body.
		if(param_p == null) {
			param_p = createEmptyWsRequestParam();
		}
		WsReturnDeviceList wsDeviceList = null;
		try {
			WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);
			if (favorites_p != null) {
				// Added only when a flag is given; getList passes null and getFavoriteList passes
				// "true".
				tmpWebResource = tmpWebResource.queryParam("favorites", favorites_p);
			}
			// The query travels as a POST body, and the override header asks the server to handle
			// it as a GET read; every list and count method in this class repeats this pattern.
			Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
		    .accept(MediaType.APPLICATION_JSON_TYPE).header("X-HTTP-Method-Override", "GET");
			wsDeviceList = webResourceBuilder								
					.post(WsReturnDeviceList.class, param_p);
		} catch(UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return wsDeviceList;
	}
	
	public Long getTotal(WsRequestParam param_p) throws IllegalArgumentException, WsRestException {
		if(param_p == null) {
			param_p = createEmptyWsRequestParam();
		}
		Long total = null;
		try {
			// The content filter (null here) is applied before the "totals" segment, so the count
			// is read from .../devices/totals and the reply is unmarshalled as a Long.
			WebResource tmpWebResource = addContentFilter(webResource, null);
			tmpWebResource = tmpWebResource.path("totals");
			Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
		    .accept(MediaType.APPLICATION_JSON_TYPE).header("X-HTTP-Method-Override", "GET");
			total = webResourceBuilder								
					.post(Long.class, param_p);
		} catch(UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return total;
	}
	
	public WsReturnValueList<Device> getListByAgentPlugin(WsRequestParam param_p, String contentFilter_p) throws IllegalArgumentException, WsRestException {
		if(param_p == null) {
			param_p = createEmptyWsRequestParam();
		}
		
		WsReturnDeviceList wsDeviceList = null;
		try {
			// Two fixed segments give .../devices/xoasites/xoasiteplugins, and the device list at
			// that path is queried with the same POST-as-GET pattern and the caller's content
			// filter.
			WebResource tmpWebResource = webResource.path("xoasites");
			tmpWebResource = tmpWebResource.path("xoasiteplugins");
			tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
			Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
					.accept(MediaType.APPLICATION_JSON_TYPE).header("X-HTTP-Method-Override", "GET");
			wsDeviceList = webResourceBuilder
					.post(WsReturnDeviceList.class, param_p);
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}

		return wsDeviceList;
	}
	
	/**
	 * Creates a device by POSTing it to the base collection; the returned Device is the server's
	 * response body, not the argument.
	 */
	public Device add(Device device_p) throws WsRestException {
		Device createdDevice = null;
		try {
			WebResource tmpWebResource = 
					addContentFilter(webResource, null);
			Builder webResourceBuilder = 
					tmpWebResource
						.type(MediaType.APPLICATION_JSON_TYPE)
						.accept(MediaType.APPLICATION_JSON_TYPE);
			createdDevice = webResourceBuilder.post(Device.class, device_p);
		} catch(UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return createdDevice;
	}
	
	public void delete(String resourceId) throws WsRestException {
		try {
			// The id becomes the single path segment of a DELETE; nothing is returned, and a
			// failure status goes to the handler as elsewhere.
			WebResource tmpWebResource = 
					webResource.path(resourceId);
			Builder webResourceBuilder = 
					tmpWebResource
						.type(MediaType.APPLICATION_JSON_TYPE)
						.accept(MediaType.APPLICATION_JSON_TYPE);
			webResourceBuilder.delete();		
		} catch(UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
	}

	public Device update(Device device_p) throws WsRestException {
		Device updatedDevice = null;
		try {
			WebResource tmpWebResource = null;
			// Without a resource id the device is addressed by serial number. The serial becomes
			// the path segment and propertyName names the serial-number property, so serial "SN1"
			// gives .../devices/SN1?propertyName=<that property id>. With an id, the id alone is
			// the segment.
			if (device_p.getResourceId() == null) {
				// search by serial number
				tmpWebResource = webResource.path(device_p.getSerialNumber());
				tmpWebResource = tmpWebResource.queryParam(
						"propertyName",
						Device.IPropertyIds.SerialNumber.getId());
			} else {
				tmpWebResource = webResource.path(device_p.getResourceId());
			}

			tmpWebResource = addContentFilter(tmpWebResource, null);

			Builder webResourceBuilder = tmpWebResource
					.type(MediaType.APPLICATION_JSON_TYPE)
					.accept(MediaType.APPLICATION_JSON_TYPE);
			// PUT sends the whole device and returns the server's updated copy. A null device_p
			// fails with a NullPointerException at getResourceId, which the catch does not
			// intercept.
			updatedDevice = webResourceBuilder.put(Device.class, device_p);
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return updatedDevice;
	}
	
	// =========================================================================
	// Supply info operations

	public SupplyInfo addOrUpdateSupplyInfo(SupplyInfo supplyInfo_p) {
		SupplyInfo supplyInfo = null;
		try {
			// The owning device id is read from the supply info itself, so the target is
			// .../devices/{deviceResourceId}/supplyinfos; this one POST serves both add and
			// update.
			WebResource tmpWebResource = 
					webResource.path(supplyInfo_p.getDeviceResourceId());
			tmpWebResource = tmpWebResource.path("supplyinfos");
			
			tmpWebResource = addContentFilter(tmpWebResource, null);
			
			Builder webResourceBuilder = 
					tmpWebResource
						.type(MediaType.APPLICATION_JSON_TYPE)
						.accept(MediaType.APPLICATION_JSON_TYPE);
			supplyInfo = webResourceBuilder.post(SupplyInfo.class, supplyInfo_p);
			
		} catch(UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return supplyInfo;
	}
	
	public SupplyInfo getSupplyInfo(String deviceResourceId_p, String supplyInfoType_p, String contentFilter_p) {
		SupplyInfo supplyInfo = null;
		
		// A null device id throws before any request. The GET path is
		// .../devices/{id}/supplyinfos/{supplyInfoType}.
		if(deviceResourceId_p == null) throw new IllegalArgumentException("Null input parameter");
		
		WebResource tmpWebResource = webResource.path(deviceResourceId_p);
		tmpWebResource = tmpWebResource.path("supplyinfos");
		tmpWebResource = tmpWebResource.path(supplyInfoType_p);
		tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
		try {
			Builder webResourceBuilder =  tmpWebResource
					.accept(MediaType.APPLICATION_JSON_TYPE)
					.type(MediaType.APPLICATION_JSON_TYPE);
			supplyInfo = webResourceBuilder.get(SupplyInfo.class);
		} catch(UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return supplyInfo;
	}
	
	public WsReturnValueList<SupplyInfo> getSupplyInfoList(String deviceResourceId_p,
			WsRequestParam param_p, String contentFilter_p) {
		WsReturnSupplyInfoList wsReturnSupplyInfoList = null;
		
		if(param_p == null) {
			param_p = createEmptyWsRequestParam();
		}
		
		// Supply infos of one device are listed from .../devices/{id}/supplyinfos, with param_p
		// sent as the POST-as-GET body.
		WebResource tmpWebResource = webResource.path(deviceResourceId_p);
		
		tmpWebResource = tmpWebResource.path("supplyinfos");
		
		tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
		
		try {
		    Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
		    .accept(MediaType.APPLICATION_JSON_TYPE).header("X-HTTP-Method-Override", "GET");
		    wsReturnSupplyInfoList = webResourceBuilder
					.post(WsReturnSupplyInfoList.class, param_p);
			
		} catch(UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return wsReturnSupplyInfoList;
	}

	// =========================================================================
	// Alert operations
	
	public List<Alert> addOrUpdateAlertList(String deviceResourceId_p, List<Alert> alertList_p) {
		// Starts as an immutable empty list, so when the handler returns without throwing, the
		// caller gets an empty list rather than null, unlike the other methods.
		List<Alert> retVal= Collections.emptyList();
		WebResource tmpWebResource = webResource.path(deviceResourceId_p);
		tmpWebResource = tmpWebResource.path("alerts");
		tmpWebResource = addContentFilter(tmpWebResource, null);
		
		try {
			Builder webResourceBuilder = tmpWebResource.
					type(MediaType.APPLICATION_JSON_TYPE).
					accept(MediaType.APPLICATION_JSON_TYPE);
			// The anonymous GenericType subclass keeps the List<Alert> type argument at runtime,
			// so Jersey can unmarshal a JSON array into Alert elements despite erasure.
			retVal = webResourceBuilder.post(new GenericType<List<Alert>>() {}, alertList_p);
		} catch(UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return retVal;
	}
	
	public WsReturnValueList<Alert> getAlerts(String deviceResourceId_p,
			WsRequestParam param_p, String contentFilter_p) {
		WsReturnAlertList wsReturnAlertList = null;
		
		if(param_p == null) {
			param_p = createEmptyWsRequestParam();
		}
		
	
		// Alerts are read from the same .../devices/{id}/alerts path that addOrUpdateAlertList
		// posts to, here as a POST-as-GET query.
		WebResource tmpWebResource = webResource.path(deviceResourceId_p);
		tmpWebResource = tmpWebResource.path("alerts");
		tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
		
		try {
			 Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
					    .accept(MediaType.APPLICATION_JSON_TYPE).header("X-HTTP-Method-Override", "GET");
				wsReturnAlertList = webResourceBuilder.post(WsReturnAlertList.class, param_p);
			
			
		} catch(UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return wsReturnAlertList;
	}

	// =========================================================================
	// Supply life info operations


	public List<String> getSupplyLifeInfoIds(String deviceId_p) {
		List<String> supplyLifeInfoIdList = new ArrayList<String>();
		
		// A null device id throws before the nested list query is made.
		if(deviceId_p == null) throw new IllegalArgumentException("Param is null value");
		
		WsRequestParam wsRequestParam = new WsRequestParam(new Long(0), new Long(-1), null, null);
		// The content filter limits the reply to the total count, the resource list and each
		// entry's supply life info type, which is all the loop reads.
		WsReturnValueList<SupplyLifeInfo> wsReturnSupplyLifeInfoList = getSupplyLifeInfoList(deviceId_p, wsRequestParam, "totalCount,resourceList," + SupplyLifeInfo.IPropertyIds.SupplyLifeInfoType.getId());
		// Collects each returned entry's type in reply order, so an empty resource list yields an
		// empty ArrayList. These are the values getSupplyLifeInfo takes as supplyLifeInfoType_p.
		for (SupplyLifeInfo supplyLifeInfo : wsReturnSupplyLifeInfoList.getResourceList()) {
			supplyLifeInfoIdList.add(supplyLifeInfo.getSupplyLifeInfoType());
		}
		
		return supplyLifeInfoIdList;
	}
	
	public SupplyLifeInfo getSupplyLifeInfo(String deviceId_p, String supplyLifeInfoType_p, String contentFilter_p) {
		SupplyLifeInfo supplyInfo = null;
		// Both the device id and the type are required, since each becomes a path segment:
		// .../devices/{id}/supplylifeinfos/{type}.
		if(deviceId_p == null || supplyLifeInfoType_p == null) throw new IllegalArgumentException("Param is null value");
		
		WebResource tmpWebResource = webResource.path(deviceId_p);
		tmpWebResource = tmpWebResource.path("supplylifeinfos");
		tmpWebResource = tmpWebResource.path(supplyLifeInfoType_p);
		tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
		
		try {
				Builder webResourceBuilder = tmpWebResource
				.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE);
				supplyInfo = webResourceBuilder.get(SupplyLifeInfo.class);
			
		} catch(UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return supplyInfo;
	}
	
	public WsReturnValueList<SupplyLifeInfo> getSupplyLifeInfoList(String deviceResourceId_p,
			WsRequestParam param_p, String contentFilter_p) {
		WsReturnSupplyLifeInfoList wsReturnSupplyLifeInfoList = null;
		
		if(param_p == null) {
			param_p = createEmptyWsRequestParam();
		}
		
		// The same supplylifeinfos collection that getSupplyLifeInfo reads one entry from, queried
		// here as a whole via POST-as-GET; getSupplyLifeInfoIds calls this with its own param and
		// filter.
		WebResource tmpWebResource = webResource.path(deviceResourceId_p);
		tmpWebResource = tmpWebResource.path("supplylifeinfos");
		tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
		
		try {
			Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
				    .accept(MediaType.APPLICATION_JSON_TYPE).header("X-HTTP-Method-Override", "GET");
			wsReturnSupplyLifeInfoList = webResourceBuilder
				.post(WsReturnSupplyLifeInfoList.class, param_p);
			
		} catch(UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return wsReturnSupplyLifeInfoList;
	}
	
	/**
	 * Add or update a supply life info
	 */
	public SupplyLifeInfo addOrUpdateSupplyLifeInfo(SupplyLifeInfo supplyLifeInfo_p) {
		SupplyLifeInfo supplyLifeInfo = null;
		try {
			// The device id comes from the entry itself, and one entry is POSTed to
			// .../supplylifeinfos, while the list variant below uses the separate
			// supplylifeinfoslist segment.
			WebResource tmpWebResource = 
					webResource.path(supplyLifeInfo_p.getDeviceResourceId());
			tmpWebResource = tmpWebResource.path("supplylifeinfos");
			
			tmpWebResource = addContentFilter(tmpWebResource, null);
			
			Builder webResourceBuilder = 
					tmpWebResource
						.type(MediaType.APPLICATION_JSON_TYPE)
						.accept(MediaType.APPLICATION_JSON_TYPE);
			supplyLifeInfo = webResourceBuilder.post(SupplyLifeInfo.class, supplyLifeInfo_p);
			
		} catch(UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return supplyLifeInfo;
	}
	
	/**
	 * Add or update a supply life info list
	 */
	public List<SupplyLifeInfo> addOrUpdateSupplyLifeInfoList(String deviceResourceId_p, List<SupplyLifeInfo> supplyLifeInfoList_p) {
		List<SupplyLifeInfo> supplyLifeInfoList = null;
		try {
			WebResource tmpWebResource = 
					webResource.path(deviceResourceId_p);
			// Batch endpoint: the whole list is posted in one request to
			// .../devices/{id}/supplylifeinfoslist. The reply is unmarshalled through a
			// GenericType as List<SupplyLifeInfo>, and the result is null, not empty, if the
			// handler returns.
			tmpWebResource = tmpWebResource.path("supplylifeinfoslist");
			
			tmpWebResource = addContentFilter(tmpWebResource, null);
			
			Builder webResourceBuilder = 
					tmpWebResource
						.type(MediaType.APPLICATION_JSON_TYPE)
						.accept(MediaType.APPLICATION_JSON_TYPE);
			supplyLifeInfoList = webResourceBuilder.post(new GenericType<List<SupplyLifeInfo>>() {}, supplyLifeInfoList_p);
			
		} catch(UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return supplyLifeInfoList;
	}
	
	// ========================================================================
	// Paper usage info operations
	
	public WsReturnValueList<PaperUsage> getPaperUsageList(String deviceResourceId_p,
			WsRequestParam param_p, String contentFilter_p){
		WsReturnPaperUsageList wsReturnPaperList = null;
		
		if(param_p == null) {
			param_p = createEmptyWsRequestParam();
		}
		
		// Paper usage counts of one device are listed from .../devices/{id}/paperusagecounts with
		// the POST-as-GET query.
		WebResource tmpWebResource = webResource.path(deviceResourceId_p);
		tmpWebResource = tmpWebResource.path("paperusagecounts");
		tmpWebResource = addContentFilter(tmpWebResource, contentFilter_p);
		
		try {
			Builder webResourceBuilder = tmpWebResource.type(MediaType.APPLICATION_JSON_TYPE)
					.accept(MediaType.APPLICATION_JSON_TYPE).header("X-HTTP-Method-Override", "GET");
			wsReturnPaperList = webResourceBuilder
				.post(WsReturnPaperUsageList.class, param_p);
			
		} catch(UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return wsReturnPaperList;
	}
	
	/**
	 * Add or update a paper usage
	 */
	public PaperUsage addOrUpdatePaperUsage(PaperUsage paperUsage_p) {
		PaperUsage paperUsage = null;
		try {
			// Posts one paper usage to the same paperusagecounts path that getPaperUsageList
			// reads, taking the device id from the record.
			WebResource tmpWebResource = 
					webResource.path(paperUsage_p.getDeviceResourceId());
			tmpWebResource = tmpWebResource.path("paperusagecounts");
			
			tmpWebResource = addContentFilter(tmpWebResource, null);
			
			Builder webResourceBuilder = 
					tmpWebResource
						.type(MediaType.APPLICATION_JSON_TYPE)
						.accept(MediaType.APPLICATION_JSON_TYPE);
			paperUsage = webResourceBuilder.post(PaperUsage.class, paperUsage_p);
			
		} catch(UniformInterfaceException e) {
			handleUniformResourceException(e);
		}
		return paperUsage;
	}
	
	// ========================================================================
	// Command operations
	
	public String spdsCommand(String deviceSerialNumber_p, String spdsCommand_p){
		
		String response = null;
		try {
			// The content filter is applied first, then the serial number and "spdscommands"
			// segments. propertyName names the device-serial-number property, mirroring the
			// serial-number addressing in update.
			WebResource tmpWebResource = addContentFilter(webResource, null);
			tmpWebResource = tmpWebResource.path(deviceSerialNumber_p);
			tmpWebResource = tmpWebResource.path("spdscommands");
			tmpWebResource = tmpWebResource.queryParam("propertyName", SpdsCommand.IPropertyIds.DeviceSerialNumber.getId());
			// Unlike every other call in this class, this one exchanges XML: the command string is
			// sent as the raw request body, and the reply is returned unparsed as a String.
			Builder webResourceBuilder = tmpWebResource
					.type(MediaType.APPLICATION_XML)
					.accept(MediaType.APPLICATION_XML_TYPE);
			response = webResourceBuilder
					.post(String.class, spdsCommand_p);
		} catch(UniformInterfaceException e) {
			handleUniformResourceException(e);
		}

		return response;
	}
	
}
