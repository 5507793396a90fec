/*
 * Authority record that a role gives to its users, holding only a resource id plus the service
 * provider and managed domain ids. Instances come from the three-argument constructor or from
 * JAXB, which fills the @XmlElement fields after the no-arg constructor, as there are no setters.
 */
package net.obsalio.solutionplatform.ws.v1.usermgt;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * <p>
 * Description: Authority that a role gives to its users.
 * </p>
 * <p>
 * Portability: java and json.
 * </p>
 */
@XmlRootElement
@JsonFilter("rest-api")
public class Authority implements IBaseModel, IServiceCollection {

	public static final String RESOURCE_NAME = "authorities";
	/**
	 * Evaluates to "/scp/v1/usermgtsvc/authorities" and is inlined into callers at compile time as
	 * a constant.
	 */
	public static final String RESOURCE_URL  = "/scp/v1/" + SERVICE_COLLECTION + "/" + RESOURCE_NAME;

	/**
	 * Declares no ids, so only the base ids from IBaseModel.IPropertyIds apply.
	 */
	public interface IPropertyIds extends IBaseModel.IPropertyIds {
	}

	@XmlElement
	private String resourceId;

	@XmlElement
	private String serviceProviderResourceId;

	@XmlElement
	private String managedDomainResourceId;

	public Authority() {
	}

	/**
	 * Stores the ids as given, with no null checks.
	 */
	public Authority(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p) {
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
		return "Authority [resourceId=" + resourceId + ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId + "]";
	}
}
