/*
 * Data model of a software rule resource as carried in JSON: three resource ids and the constants
 * that locate the resource on the server. RESOURCE_URL is composed from SERVICE_COLLECTION of
 * IServiceCollection, and SoftwareRuleService appends it to the server url.
 */
package net.obsalio.solutionplatform.ws.v1.contentmgt.apps;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * <p>
 * Description: Rule that selects the software of devices.
 * </p>
 * <p>
 * Portability: java and json.
 * </p>
 */
@XmlRootElement
@JsonFilter("rest-api")
public class SoftwareRule implements IBaseModel, IServiceCollection {

	public static final String RESOURCE_NAME = "softwarerules";
	/**
	 * For example "/scp/v1/" + "contentmgtsvc" + "/" + "softwarerules" gives
	 * /scp/v1/contentmgtsvc/softwarerules.
	 */
	public static final String RESOURCE_URL  = "/scp/v1/" + SERVICE_COLLECTION + "/" + RESOURCE_NAME;

	/**
	 * Adds no ids, so the property ids inherited from IBaseModel.IPropertyIds are the only ones.
	 */
	public interface IPropertyIds extends IBaseModel.IPropertyIds {
	}

	@XmlElement
	private String resourceId;

	@XmlElement
	private String serviceProviderResourceId;

	@XmlElement
	private String managedDomainResourceId;

	/**
	 * Deserialization uses this no-argument constructor before it sets the fields.
	 */
	public SoftwareRule() {
	}

	public SoftwareRule(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p) {
		this.resourceId = resourceId_p;
		this.serviceProviderResourceId = serviceProviderResourceId_p;
		this.managedDomainResourceId = managedDomainResourceId_p;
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

	@Override
	public String toString() {
		return "SoftwareRule [resourceId=" + resourceId + ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId + "]";
	}
}
