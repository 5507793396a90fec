/*
 * Describes one managed device as a resource sent over the REST API. JAXB and Jackson read and
 * write its private annotated fields, and Jackson output goes through the filter named rest-api.
 * Values enter only through the constructors, and every argument-taking constructor ends in the
 * 31-argument one. Values leave through getters, toString or serialization, and there are no
 * setters. Nested interfaces supply the property keys used to filter, limit and offset device
 * searches, string constants for device state and status, and event topic names.
 */
package net.obsalio.solutionplatform.ws.v1.devicemgt;

import java.util.Calendar;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.devicemanagement.properties.IDevicePrintProperties;
import net.obsalio.devicemanagement.properties.IDeviceProperties;
import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;
import net.obsalio.solutionplatform.ws.v1.IEventable;

import org.codehaus.jackson.map.annotate.JsonFilter;

@XmlRootElement
@JsonFilter("rest-api")
public class Device implements IBaseModel, IServiceCollection, IEventable {
	
	/***
	 * Extend a base property interface so that properties can be used to support
	 * filtering, limiting and offsetting in searches.
	 *
	 */
	public static interface IPropertyIds extends IBaseModel.IPropertyIds {
		
		/**
		 * DateAdded and the other keys assigned straight from IDeviceProperties are the same
		 * objects, so they carry exactly the ids and types defined there.
		 */
		public static final IProperty<Calendar> DateAdded = IDeviceProperties.DateAdded;
		/**
		 * This key is built from a literal id rather than taken from IDeviceProperties, so nothing
		 * ties it to that interface if ids change there.
		 */
		public static final IProperty<String> XoaSiteResourceId = new PropertyImpl<String>("xoaSiteResourceId");
		
		public static final IProperty<String> SerialNumber = IDeviceProperties.SerialNumber;
		public static final IProperty<String> IpAddress = IDeviceProperties.IpAddress;
		
		/**
		 * ColorMode, Duplex and Status make new String-typed keys that reuse only the id of a
		 * device property. They match on the same id but carry the type String, which is also what
		 * the getters for these fields return.
		 */
		public static final IProperty<String> ColorMode = new PropertyImpl<String>(IDevicePrintProperties.ColorMode.getId());
		public static final IProperty<String> Duplex = new PropertyImpl<String>(IDeviceProperties.DuplexSupported.getId());
		
		public static final IProperty<String> HostName = IDeviceProperties.HostName;
		public static final IProperty<String> Location = IDeviceProperties.Location;
		public static final IProperty<String> Manufacturer = IDeviceProperties.Manufacturer;
		public static final IProperty<String> Model = IDeviceProperties.ModelName;
		public static final IProperty<String> MacAddress = IDeviceProperties.MacAddress;
		
		public static final IProperty<String> EngineFirmwareVersion = IDeviceProperties.EngineFirmwareVersion;
		public static final IProperty<String> SystemFirmwareVersion = new PropertyImpl<String>("DeviceSystemFirmwareVersion"); 
		
		public static final IProperty<String> Status = new PropertyImpl<String>(IDeviceProperties.Status.getId()); 
		/**
		 * The key id deviceGroupSet differs from the field name deviceGroupResourceIdSet. JAXB
		 * names an element after its field by default, so the key id and the XML element name are
		 * different strings for this value.
		 */
		public static final IProperty<Set<String>> DeviceGroupResourceIdSet = new PropertyImpl<Set<String>>("deviceGroupSet");

		public static final IProperty<Long> TotalErrors = new PropertyImpl<Long>("totalErrors");
		public static final IProperty<Long> TotalWarnings = new PropertyImpl<Long>("totalWarnings");

		public static final IProperty<String> State = new PropertyImpl<String>("state");
	}
	
	/**
	 * Interface members are implicitly public, static and final, so these constants are public
	 * without the modifier. These values are lower-case, unlike the capitalised ones in
	 * IDeviceStatus, and equals comparisons against them are case-sensitive.
	 */
	public static interface IDeviceState {
		static final String Active = "active";
		static final String Deleted = "deleted";
	}
	
	public static interface IDeviceStatus {
		// device was recently being busy, but is currently idle/ready/finished
		static final String Normal = "Normal";
		// device is busy
		static final String Running = "Running";
		// device is for some reason unavailable but is expected to come back online at some time in the future
		static final String Down = "Down";
		// device enters some kind of warning or information state
		static final String Warning = "Warning";
		// device enters some kind of error state (can't print)
		static final String Error = "Error";
		// device status is not known
		static final String Unknown = "Unknown";
	}
	
	public static final String RESOURCE_NAME = "devices";
	/**
	 * This ends in RESOURCE_NAME, as "/scp/v1/devicemgtsvc/" followed by "devices". The two are
	 * separate literals, so changing one does not update the other.
	 */
	public static final String RESOURCE_URL = "/scp/v1/devicemgtsvc/devices";

	@XmlElement
	private String resourceId;
	
	@XmlElement
	private String serviceProviderResourceId;
	
	@XmlElement
	private String managedDomainResourceId;

	@XmlElement
	private String xoaSiteResourceId;
	
	@XmlElement
	private Calendar dateAdded;
	
	@XmlElement
	private String serialNumber;
	@XmlElement
	private String ipAddress;
	
	@XmlElement
	private String colorMode;
	@XmlElement
	private String duplex;
	/**
	 * Integer and Long fields are boxed, so null means no value was given. Unboxing a null getter
	 * result into int or long throws NullPointerException.
	 */
	@XmlElement
	private Integer monoSpeed;
	@XmlElement
	private Integer colorSpeed;
	
	@XmlElement
	private String hostName;
	@XmlElement
	private String location;
	@XmlElement
	private String manufacturer;
	@XmlElement
	private String model;
	@XmlElement
	private String macAddress;
	@XmlElement
	private String alias;
	@XmlElement
	private String companyName;

	@XmlElement
	private Long pagesPrinted;
	@XmlElement
	private Long pagesPrintedSincePowerOn;
	
	@XmlElement
	private String engineFirmwareVersion;
	@XmlElement
	private String systemFirmwareVersion;
	
	@XmlElement
	private String userResourceId;
	
	@XmlElement
	private String status;

	@XmlElement
	private Long pagesPrintedMono;
	@XmlElement
	private Long pagesPrintedColor;

	/**
	 * This field and the four after it are set only by the 31-argument constructor. The 26- and
	 * 25-argument constructors leave them null.
	 */
	@XmlElement
	private Calendar lastUpdateTime;
	
	/**
	 * The set passed to the constructor is stored and returned as the same reference, so later
	 * changes made through either reference show up in this object.
	 */
	@XmlElement
	private Set<String> deviceGroupResourceIdSet;

	@XmlElement
	private Long totalErrors;
	@XmlElement
	private Long totalWarnings;

	@XmlElement
	private String state;
	
	/**
	 * JAXB needs this no-argument constructor to create instances when unmarshalling. Every field
	 * starts null until filled from the matching elements.
	 */
	public Device() {
	}
	
	/**
	 * Each argument goes to the field with the same stem. Many adjacent parameters are String, so
	 * the compiler cannot catch two swapped arguments. The parameter order here, host name through
	 * company name before colour mode, differs from the field order.
	 */
	public Device(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p,
			String xoaSiteResourceId_p, Calendar dateAdded_p, String serialNumber_p, String ipAddress_p,
			String hostName_p, String location_p, String manufacturer_p, String model_p, String macAddress_p, String alias_p,
			String companyName_p,
			String colorMode_p, String duplex_p, Integer monoSpeed_p, Integer colorSpeed_p,
			String engineFirmwareVersion_p, String systemFirmwareVersion_p,
			String status_p, Long pagesPrinted_p, Long pagesPrintedSincePowerOn_p, Long pagesPrintedMono_p, Long pagesPrintedColor_p,
			
			String userResourceId_p, Calendar lastUpdateTime_p, Set<String> deviceGroupResourceIdSet_p,
			Long totalErrors_p, Long totalWarnings_p, String state_p) {
		this.resourceId = resourceId_p;
		this.serviceProviderResourceId = serviceProviderResourceId_p;
		this.managedDomainResourceId = managedDomainResourceId_p;
		this.xoaSiteResourceId = xoaSiteResourceId_p;
		
		this.dateAdded = dateAdded_p;
		this.serialNumber = serialNumber_p;
		this.ipAddress = ipAddress_p;
		
		this.hostName = hostName_p;
		this.location = location_p;
		this.manufacturer = manufacturer_p;
		this.model = model_p;
		this.macAddress = macAddress_p;
		this.alias = alias_p;
		this.companyName = companyName_p;
		
		this.colorMode = colorMode_p;
		this.duplex = duplex_p;
		this.monoSpeed = monoSpeed_p;
		this.colorSpeed = colorSpeed_p;
		this.engineFirmwareVersion = engineFirmwareVersion_p;
		this.systemFirmwareVersion = systemFirmwareVersion_p;
		
		this.status = status_p;
		this.pagesPrinted = pagesPrinted_p;
		this.pagesPrintedSincePowerOn = pagesPrintedSincePowerOn_p;
		this.pagesPrintedMono = pagesPrintedMono_p;
		this.pagesPrintedColor = pagesPrintedColor_p;
		
		this.userResourceId = userResourceId_p;
		
		this.lastUpdateTime = lastUpdateTime_p;
		this.deviceGroupResourceIdSet = deviceGroupResourceIdSet_p;
		
		this.totalErrors = totalErrors_p;
		this.totalWarnings = totalWarnings_p;
		
		this.state = state_p;
	}
	
	/**
	 * Builds a device that has no resourceId yet.
	 */
	public Device(String serviceProviderResourceId_p, String managedDomainResourceId_p, String xoaSiteResourceId_p,
			Calendar dateAdded_p, String serialNumber_p, String ipAddress_p,
			String hostName_p, String location_p, String manufacturer_p, String model_p, String macAddress_p, String alias_p,
			String companyName_p,
			String colorMode_p, String duplex_p, Integer monoSpeed_p, Integer colorSpeed_p,
			String engineFirmwareVersion_p, String systemFirmwareVersion_p,
			String status_p, Long pagesPrinted_p, Long pagesPrintedSincePowerOn_p, Long pagesPrintedMono_p, Long pagesPrintedColor_p,
			String userResourceId_p) {
		// The leading null maps to resourceId. The five trailing nulls land, in order, on
		// lastUpdateTime, deviceGroupResourceIdSet, totalErrors, totalWarnings and state.
		this(null, serviceProviderResourceId_p, managedDomainResourceId_p, xoaSiteResourceId_p,
				dateAdded_p, serialNumber_p, ipAddress_p,
				hostName_p, location_p, manufacturer_p, model_p, macAddress_p, alias_p,
				companyName_p,
				colorMode_p, duplex_p, monoSpeed_p, colorSpeed_p,
				engineFirmwareVersion_p, systemFirmwareVersion_p,
				status_p, pagesPrinted_p, pagesPrintedSincePowerOn_p, pagesPrintedMono_p, pagesPrintedColor_p,
				userResourceId_p, null, null, null, null, null);
	}
	
	/**
	 * This takes the same parameters as the constructor above plus a leading resourceId, which is
	 * passed through. The same five trailing fields are left null.
	 */
	public Device(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p, String xoaSiteResourceId_p,
			Calendar dateAdded_p, String serialNumber_p, String ipAddress_p,
			String hostName_p, String location_p, String manufacturer_p, String model_p, String macAddress_p, String alias_p,
			String companyName_p,
			String colorMode_p, String duplex_p, Integer monoSpeed_p, Integer colorSpeed_p,
			String engineFirmwareVersion_p, String systemFirmwareVersion_p,
			String status_p, Long pagesPrinted_p, Long pagesPrintedSincePowerOn_p, Long pagesPrintedMono_p, Long pagesPrintedColor_p,
			String userResourceId_p) {
		this(resourceId_p, serviceProviderResourceId_p, managedDomainResourceId_p, xoaSiteResourceId_p, 
				dateAdded_p, serialNumber_p, ipAddress_p,
			hostName_p, location_p, manufacturer_p, model_p, macAddress_p, alias_p,
			companyName_p,
			colorMode_p, duplex_p, monoSpeed_p, colorSpeed_p,
			engineFirmwareVersion_p, systemFirmwareVersion_p,
			status_p, pagesPrinted_p, pagesPrintedSincePowerOn_p, pagesPrintedMono_p, pagesPrintedColor_p,
			userResourceId_p, null, null, null, null, null);
	}
	
	/**
	 * Getters return fields unchanged, null included. With no setters, values set at construction
	 * or by deserialization stay as they are within this class.
	 */
	public String getResourceId() {
		return this.resourceId;
	}
	
	public String getServiceProviderResourceId() {
		return this.serviceProviderResourceId;
	}
	
	public String getManagedDomainResourceId() {
		return this.managedDomainResourceId;
	}

	public Calendar getDateAdded() {
		return this.dateAdded;
	}

	public String getSerialNumber() {
		return this.serialNumber;
	}

	public String getIpAddress() {
		return this.ipAddress;
	}

	public String getColorMode() {
		return this.colorMode;
	}

	public String getDuplex() {
		return this.duplex;
	}

	public Integer getMonoSpeed() {
		return this.monoSpeed;
	}

	public Integer getColorSpeed() {
		return this.colorSpeed;
	}

	public String getHostName() {
		return this.hostName;
	}

	public String getLocation() {
		return this.location;
	}

	public String getManufacturer() {
		return this.manufacturer;
	}

	public String getModel() {
		return this.model;
	}

	public String getMacAddress() {
		return this.macAddress;
	}
	
	public String getAlias() {
		return this.alias;
	}
	
	public String getCompanyName() {
		return this.companyName;
	}

	public Long getPagesPrinted() {
		return this.pagesPrinted;
	}

	public Long getPagesPrintedSincePowerOn() {
		return this.pagesPrintedSincePowerOn;
	}

	public String getEngineFirmwareVersion() {
		return this.engineFirmwareVersion;
	}

	public String getSystemFirmwareVersion() {
		return this.systemFirmwareVersion;
	}

	public String getStatus() {
		return this.status;
	}

	public Long getPagesPrintedMono() {
		return this.pagesPrintedMono;
	}

	public Long getPagesPrintedColor() {
		return this.pagesPrintedColor;
	}

	public String getUserResourceId() {
		return this.userResourceId;
	}

	public String getXoaSiteResourceId() {
		return this.xoaSiteResourceId;
	}
	
	public Calendar getLastUpdateTime() {
		return this.lastUpdateTime;
	}
	
	public Set<String> getDeviceGroupResourceIdSet() {
		return this.deviceGroupResourceIdSet;
	}

	public Long getTotalErrors() {
		return this.totalErrors;
	}
	
	public Long getTotalWarnings() {
		return this.totalWarnings;
	}

	public String getState() {
		return this.state;
	}
	
	/**
	 * Concatenates every field in a fixed order. Null fields print as the text null, Calendar
	 * fields use Calendar's own toString, and the group set uses its collection toString.
	 */
	@Override
	public String toString() {
		return "Device ["
				+ "resourceId=" + resourceId
				+ ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId
				+ ", xoaSiteResourceId=" + xoaSiteResourceId
				
				+ ", dateAdded=" + dateAdded
				+ ", serialNumber=" + serialNumber
				+ ", ipAddress=" + ipAddress
				
				+ ", colorMode=" + colorMode
				+ ", duplex=" + duplex
				+ ", monoSpeed=" + monoSpeed
				+ ", colorSpeed=" + colorSpeed
				
				+ ", hostName=" + hostName
				+ ", location=" + location
				+ ", manufacturer=" + manufacturer
				+ ", model=" + model
				+ ", macAddress=" + macAddress
				+ ", alias=" + alias
				+ ", companyName=" + companyName
				
				+ ", pagesPrinted=" + pagesPrinted
				+ ", pagesPrintedSincePowerOn=" + pagesPrintedSincePowerOn
				+ ", engineFirmwareVersion=" + engineFirmwareVersion
				+ ", systemFirmwareVersion=" + systemFirmwareVersion
				
				+ ", userResourceId=" + userResourceId
				
				+ ", status=" + status
				+ ", pagesPrintedMono=" + pagesPrintedMono
				+ ", pagesPrintedColor=" + pagesPrintedColor
				
				+ ", lastUpdateTime=" + lastUpdateTime
				+ ", deviceGroupResourceIdSet=" + deviceGroupResourceIdSet
				+ ", totalErrors=" + this.totalErrors
				+ ", totalWarnings=" + this.totalWarnings
				+ ", state=" + this.state
				+ "]";
	}

	/***
	 * Topics of the standard messages that can be sent out about devices.
	 *
	 */
	public static interface IDeviceEventTopics extends IEvents {
		/**
		 * AddedTopic, UpdateTopic and DeletedTopic read as Topic plus a suffix; for example, Topic
		 * followed by -ADDED gives AddedTopic. Each is its own literal, though, so changing Topic
		 * leaves the others untouched.
		 */
		public static final String Topic = "scp-v1-devicemgt-devices";

		public static final String AddedTopic = "scp-v1-devicemgt-devices-ADDED";

		public static final String UpdateTopic = "scp-v1-devicemgt-devices-UPDATED";		
		public static final String DeletedTopic = "scp-v1-devicemgt-devices-DELETED";		
	}	
	
}
