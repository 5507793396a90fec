/*
 * Life record of one device supply, one for each supply life info type. It ties a device resource
 * id to a type string, under service provider and managed domain ids. Values come from the full
 * constructor or, when read from XML, from JAXB filling the @XmlElement fields after the no-arg
 * constructor, as there are no setters. The @JsonFilter id means Jackson serialization must find a
 * filter named "rest-api".
 */
package net.obsalio.solutionplatform.ws.v1.devicemgt;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * <p>
 * Description: Life information of a supply of a device, one for each supply life info type.
 * </p>
 * <p>
 * Portability: java and json.
 * </p>
 */
@XmlRootElement
@JsonFilter("rest-api")
public class SupplyLifeInfo implements IBaseModel, IServiceCollection {

	public static final String RESOURCE_NAME = "supplylifeinfos";
	public static final String RESOURCE_URL  = "/scp/v1/" + SERVICE_COLLECTION + "/" + RESOURCE_NAME;

	/**
	 * Adds ids for the device and type fields to the base IBaseModel ids; each string name matches
	 * its field name.
	 */
	public interface IPropertyIds extends IBaseModel.IPropertyIds {
		IProperty<String> DeviceResourceId = new PropertyImpl<String>("deviceResourceId");
		IProperty<String> SupplyLifeInfoType = new PropertyImpl<String>("supplyLifeInfoType");
	}

	@XmlElement
	private String resourceId;

	@XmlElement
	private String serviceProviderResourceId;

	@XmlElement
	private String managedDomainResourceId;

	@XmlElement
	private String deviceResourceId;

	@XmlElement
	private String supplyLifeInfoType;

	public SupplyLifeInfo() {
	}

	/**
	 * Argument order follows the fields; all five are Strings, so swapped arguments still compile.
	 */
	public SupplyLifeInfo(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p, String deviceResourceId_p, String supplyLifeInfoType_p) {
		this.resourceId = resourceId_p;
		this.serviceProviderResourceId = serviceProviderResourceId_p;
		this.managedDomainResourceId = managedDomainResourceId_p;
		this.deviceResourceId = deviceResourceId_p;
		this.supplyLifeInfoType = supplyLifeInfoType_p;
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

	public String getDeviceResourceId() {
		return deviceResourceId;
	}

	public String getSupplyLifeInfoType() {
		return supplyLifeInfoType;
	}

	@Override
	public String toString() {
		// Lists every field; null values print as "null".
		return "SupplyLifeInfo [" + "resourceId=" + resourceId + ", serviceProviderResourceId=" + serviceProviderResourceId + ", managedDomainResourceId=" + managedDomainResourceId + ", deviceResourceId=" + deviceResourceId + ", supplyLifeInfoType=" + supplyLifeInfoType + "]";
	}
}
