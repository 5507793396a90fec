/*
 * User record of a service provider: the usual resource, service provider and managed domain ids
 * plus a separate userId string. It is built by the four-argument constructor or by JAXB through
 * the no-arg constructor and the @XmlElement fields, since there are no setters.
 */
package net.obsalio.solutionplatform.ws.v1.usermgt;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * <p>
 * Description: User of a service provider.
 * </p>
 * <p>
 * Portability: java and json.
 * </p>
 */
@XmlRootElement
@JsonFilter("rest-api")
public class User implements IBaseModel, IServiceCollection {

	public static final String RESOURCE_NAME = "users";
	/**
	 * Evaluates to "/scp/v1/usermgtsvc/users" and is inlined into callers as a compile-time
	 * constant.
	 */
	public static final String RESOURCE_URL  = "/scp/v1/" + SERVICE_COLLECTION + "/" + RESOURCE_NAME;

	public interface IPropertyIds extends IBaseModel.IPropertyIds {
		/**
		 * The only id added here; it is named after the userId field, not resourceId.
		 */
		IProperty<String> UserId = new PropertyImpl<String>("userId");
	}

	@XmlElement
	private String resourceId;

	@XmlElement
	private String serviceProviderResourceId;

	@XmlElement
	private String managedDomainResourceId;

	@XmlElement
	private String userId;

	public User() {
	}

	/**
	 * userId comes last; all parameters are Strings, so a misplaced argument still compiles.
	 */
	public User(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p, String userId_p) {
		this.resourceId = resourceId_p;
		this.serviceProviderResourceId = serviceProviderResourceId_p;
		this.managedDomainResourceId = managedDomainResourceId_p;
		this.userId = userId_p;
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

	public String getUserId() {
		return userId;
	}

	@Override
	public String toString() {
		return "User [" + "resourceId=" + resourceId + ", serviceProviderResourceId=" + serviceProviderResourceId + ", managedDomainResourceId=" + managedDomainResourceId + ", userId=" + userId + "]";
	}
}
