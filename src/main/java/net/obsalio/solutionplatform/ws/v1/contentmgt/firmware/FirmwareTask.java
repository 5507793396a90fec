/*
 * Records the progress of a firmware installation on one device: its state and state description,
 * the old and new firmware versions, the start and end times, and the device's serial number and
 * model. Unlike Application it has no superclass, so it stores its own three resource ids and
 * implements the IBaseModel getters itself. It is serialised through JAXB and the Jackson
 * "rest-api" filter, and the no-argument constructor lets unmarshalling create empty instances to
 * fill.
 */
package net.obsalio.solutionplatform.ws.v1.contentmgt.firmware;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

@XmlRootElement
@JsonFilter("rest-api")
public class FirmwareTask implements IServiceCollection, IBaseModel {

	public static final String	RESOURCE_NAME	= "firmwaretasks";
	/**
	 * The same "/scp/v1" prefix plus "/contentmgtsvc/" and RESOURCE_NAME, spelt out.
	 */
	public static final String	RESOURCE_URL	= "/scp/v1/contentmgtsvc/firmwaretasks";

	/**
	 * Adds firmware keys to the shared id keys; each key's text matches the XML element name of
	 * the field it names.
	 */
	public interface IPropertyIds extends IBaseModel.IPropertyIds{
		public static final IProperty<String>	State							= new PropertyImpl<String>("state");
		public static final IProperty<String>	OriginalFirmwareVersion			= new PropertyImpl<String>("originalFirmwareVersion");
		public static final IProperty<String>	NewFirmwareVersion				= new PropertyImpl<String>("newFirmwareVersion");
		public static final IProperty<Calendar>	FirmwareInstallationStartTime	= new PropertyImpl<Calendar>("firmwareInstallationStartTime");
		public static final IProperty<Calendar>	FirmwareInstallationEndTime		= new PropertyImpl<Calendar>("firmwareInstallationEndTime");
		public static final IProperty<String>	DeviceSerialNumber				= new PropertyImpl<String>("deviceSerialNumber");
		public static final IProperty<String>	DeviceModel						= new PropertyImpl<String>("deviceModel");

	}

	/**
	 * Values intended for state: installing, completed, or completed with errors.
	 */
	public interface IFirmwareTaskState {
		String	Installing				= "FirmwareTaskInstalling";
		String	InstallCompleted		= "FirmwareTaskInstallCompleted";
		String	InstallCompletedWithErrors		= "FirmwareTaskInstallCompletedWithErrors";
	}

	@XmlElement
	private String		resourceId;
	@XmlElement
	private String		serviceProviderResourceId;
	@XmlElement
	private String		managedDomainResourceId;
	@XmlElement
	private String		state;
	@XmlElement
	private String		stateDescription;
	@XmlElement
	private String		originalFirmwareVersion;
	@XmlElement
	private String		newFirmwareVersion;
	/**
	 * Under JAXB, Calendar values map to XML date-time elements.
	 */
	@XmlElement
	private Calendar	firmwareInstallationStartTime;
	@XmlElement
	private Calendar	firmwareInstallationEndTime;
	@XmlElement
	private String		deviceSerialNumber;
	@XmlElement
	private String		deviceModel;

	public FirmwareTask() {

	}

	/**
	 * Ids come in the order resource, service provider, managed domain, as in Application.
	 * Assigning managed domain before service provider here does not change the result.
	 */
	public FirmwareTask(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p, String state_p,
			String stateDescription_p, String originalFirmwareVersion_p, String newFirmwareVersion_p, Calendar firmwareInstallationStartTime_p,
			Calendar firmwareInstallationEndTime_p, String deviceSerialNumber_p, String deviceModel_p) {
		this.resourceId = resourceId_p;
		this.managedDomainResourceId = managedDomainResourceId_p;
		this.serviceProviderResourceId = serviceProviderResourceId_p;
		this.state = state_p;
		this.stateDescription = stateDescription_p;
		this.originalFirmwareVersion = originalFirmwareVersion_p;
		this.newFirmwareVersion = newFirmwareVersion_p;
		this.firmwareInstallationStartTime = firmwareInstallationStartTime_p;
		this.firmwareInstallationEndTime = firmwareInstallationEndTime_p;
		this.deviceSerialNumber = deviceSerialNumber_p;
		this.deviceModel = deviceModel_p;
	}

	public FirmwareTask(String state_p, String stateDescription_p, String originalFirmwareVersion_p, String newFirmwareVersion_p,
			String deviceSerialNumber_p, String deviceModel_p) {
		// For a task not yet tied to stored resources, the three ids and both installation times
		// are passed as null, so their getters return null.
		this(null, null, null, state_p, stateDescription_p, originalFirmwareVersion_p, newFirmwareVersion_p, null, null, deviceSerialNumber_p,
				deviceModel_p);
	}

	public String getState() {
		return state;
	}

	public String getStateDescription() {
		return stateDescription;
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public String getDeviceSerialNumber() {
		return deviceSerialNumber;
	}

	public String getOriginalFirmwareVersion() {
		return originalFirmwareVersion;
	}

	public String getNewFirmwareVersion() {
		return newFirmwareVersion;
	}

	public Calendar getFirmwareInstallationStartTime() {
		return firmwareInstallationStartTime;
	}

	public Calendar getFirmwareInstallationEndTime() {
		return firmwareInstallationEndTime;
	}

	/**
	 * Along with getResourceId, these satisfy IBaseModel from the fields kept in this class.
	 */
	@Override
	public String getManagedDomainResourceId() {
		return managedDomainResourceId;
	}

	@Override
	public String getServiceProviderResourceId() {
	
		return serviceProviderResourceId;
	}

	/**
	 * Prints all eleven fields. The two times appear as Calendar.toString output, which is long,
	 * rather than as formatted dates.
	 */
	public String toString() {
		return "FirmwareTask [resourceId=" + resourceId + ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId + ", state=" + state + ", stateDescription=" + stateDescription
				+ ", originalFirmwareVersion=" + originalFirmwareVersion + ", newFirmwareVersion=" + newFirmwareVersion
				+ ", firmwareInstallationStartTime=" + firmwareInstallationStartTime + ", firmwareInstallationEndTime="
				+ firmwareInstallationEndTime + ", deviceSerialNumber=" + deviceSerialNumber + ", deviceModel=" + deviceModel + "]";
	}

}
