/*
 * Describes a command resource tied to one device serial number, with resource, service provider
 * and managed domain ids and the time it was added. Fields are bound by JAXB and exposed only
 * through getters. The one-argument constructor builds a form that carries only the serial number.
 */
package net.obsalio.solutionplatform.ws.v1.devicemgt;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.devicemanagement.properties.IDeviceProperties;
import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

@XmlRootElement
@JsonFilter("rest-api")
public class SpdsCommand implements IBaseModel, IServiceCollection {

	public static final String RESOURCE_NAME = "spdscommands";
	public static final String RESOURCE_URL  = "/scp/v1/devicemgtsvc/spdscommands";

	/**
	 * DateAdded is the same property object as IDeviceProperties.DateAdded, not a new one, so code
	 * comparing property ids sees one instance for devices and for these commands.
	 * DeviceSerialNumber names the deviceSerialNumber field.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public interface IPropertyIds extends IBaseModel.IPropertyIds
	{
		IProperty<Calendar> DateAdded = IDeviceProperties.DateAdded;
		IProperty<String> DeviceSerialNumber = new PropertyImpl<String>("deviceSerialNumber");
	}
	
	@XmlElement
	private String resourceId;

	@XmlElement
	private String serviceProviderResourceId;

	@XmlElement
	private String managedDomainResourceId;
	
	@XmlElement
	private String deviceSerialNumber;

	@XmlElement
	private Calendar dateAdded;

	/**
	 * JAXB uses this constructor to create the object before filling its annotated fields.
	 */
	public SpdsCommand() {
	}

	public SpdsCommand(String resourceId_p, String serviceProviderResourceId_p,
			String managedDomainResourceId_p, String deviceSerialNumber_p,
			Calendar dateAdded_p) {
		resourceId                  = resourceId_p;
		serviceProviderResourceId      = serviceProviderResourceId_p;
		managedDomainResourceId        = managedDomainResourceId_p;
		deviceSerialNumber          = deviceSerialNumber_p;
		dateAdded                   = dateAdded_p;
	}

	/**
	 * Leaves every other field null. For example, new SpdsCommand(serial) sets resourceId, both
	 * owner ids and dateAdded to null.
	 */
	public SpdsCommand(String deviceSerialNumber_p) {
		this(null, null, null, deviceSerialNumber_p, null);
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getServiceProviderResourceId() {
		return serviceProviderResourceId;
	}

	public String getManagedDomainResourceId() {
		return managedDomainResourceId;
	}
	
	public String getDeviceSerialNumber() {
		return deviceSerialNumber;
	}

	public Calendar getDateAdded() {
		return dateAdded;
	}

	@Override
	public String toString() {
		return "SpdsCommand ["
		        + "resourceId=" + resourceId
				+ ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId
				+ ", deviceSerialNumber=" + deviceSerialNumber
				+ ", dateAdded=" + dateAdded + "]";
	}

}
