/*
 * Record of a firmware file for a device model. It adds the target device model, the firmware
 * version and a name to the file fields kept by BasicSoftware: ids, url, checksum, size and
 * storage id. It is built either by the full constructor or by JAXB, which calls the no-arg
 * constructor and then fills the @XmlElement fields, since this class adds no setters. Jackson
 * output also needs a filter registered as "rest-api".
 */
package net.obsalio.solutionplatform.ws.v1.contentmgt.firmware;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;
import net.obsalio.solutionplatform.ws.v1.contentmgt.BasicSoftware;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * <p>
 * Description: Firmware file for a device model.
 * </p>
 * <p>
 * Portability: java and json.
 * </p>
 */
@XmlRootElement
@JsonFilter("rest-api")
public class Firmware extends BasicSoftware implements IServiceCollection, IBaseModel {

	public static final String RESOURCE_NAME = "firmwares";
	/**
	 * Evaluates to "/scp/v1/contentmgtsvc/firmwares"; as a constant expression it is inlined into
	 * callers at compile time, so they must be recompiled if it changes.
	 */
	public static final String RESOURCE_URL  = "/scp/v1/" + SERVICE_COLLECTION + "/" + RESOURCE_NAME;

	public interface IPropertyIds extends IBaseModel.IPropertyIds {
		IProperty<String> DeviceModel = new PropertyImpl<String>("deviceModel");
		IProperty<String> DeviceFirmwareVersion = new PropertyImpl<String>("deviceFirmwareVersion");
		IProperty<String> Name = new PropertyImpl<String>("name");
	}

	@XmlElement
	private String deviceModel;

	@XmlElement
	private String deviceFirmwareVersion;

	@XmlElement
	private String name;

	public Firmware() {
	}

	public Firmware(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p, String deviceModel_p,
			String deviceFirmwareVersion_p, String name_p, String url_p, String checksum_p, String sizeBytes_p, String fileStorageId_p) {
		// sizeBytes is passed on as a String, not a number.
		super(resourceId_p, serviceProviderResourceId_p, managedDomainResourceId_p, url_p, checksum_p, sizeBytes_p, fileStorageId_p);
		this.deviceModel = deviceModel_p;
		this.deviceFirmwareVersion = deviceFirmwareVersion_p;
		this.name = name_p;
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public String getDeviceFirmwareVersion() {
		return deviceFirmwareVersion;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		// Leaves out url, checksum and the domain ids.
		return "Firmware [resourceId=" + getResourceId() + ", deviceModel=" + deviceModel + ", deviceFirmwareVersion="
				+ deviceFirmwareVersion + ", name=" + name + ", sizeBytes=" + getSizeBytes() + "]";
	}
}
