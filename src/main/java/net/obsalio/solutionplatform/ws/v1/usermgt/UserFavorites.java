/*
 * Favorite link between users. Besides the resource, service provider and managed domain ids, it
 * stores two user resource ids: favoriteUserResourceId and userResourceId. It is built by the
 * five-argument constructor or by JAXB after the no-arg constructor, as there are no setters.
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
 * Description: User marked as a favorite by another user.
 * </p>
 * <p>
 * Portability: java and json.
 * </p>
 */
@XmlRootElement
@JsonFilter("rest-api")
public class UserFavorites implements IBaseModel, IServiceCollection {

	public static final String RESOURCE_NAME = "userfavorites";
	/**
	 * Evaluates to "/scp/v1/usermgtsvc/userfavorites" and is inlined into callers as a
	 * compile-time constant.
	 */
	public static final String RESOURCE_URL  = "/scp/v1/" + SERVICE_COLLECTION + "/" + RESOURCE_NAME;

	/**
	 * Adds one id for each user reference; each string name matches its field name.
	 */
	public interface IPropertyIds extends IBaseModel.IPropertyIds {
		IProperty<String> FavoriteUserResourceId = new PropertyImpl<String>("favoriteUserResourceId");
		IProperty<String> UserResourceId = new PropertyImpl<String>("userResourceId");
	}

	@XmlElement
	private String resourceId;

	@XmlElement
	private String serviceProviderResourceId;

	@XmlElement
	private String managedDomainResourceId;

	@XmlElement
	private String favoriteUserResourceId;

	@XmlElement
	private String userResourceId;

	public UserFavorites() {
	}

	/**
	 * The favorite user id comes before the user id; both are Strings, so swapping them still
	 * compiles and silently reverses the link.
	 */
	public UserFavorites(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p, String favoriteUserResourceId_p, String userResourceId_p) {
		this.resourceId = resourceId_p;
		this.serviceProviderResourceId = serviceProviderResourceId_p;
		this.managedDomainResourceId = managedDomainResourceId_p;
		this.favoriteUserResourceId = favoriteUserResourceId_p;
		this.userResourceId = userResourceId_p;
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

	public String getFavoriteUserResourceId() {
		return favoriteUserResourceId;
	}

	public String getUserResourceId() {
		return userResourceId;
	}

	@Override
	public String toString() {
		// Lists all five fields; null values show as "null".
		return "UserFavorites [" + "resourceId=" + resourceId + ", serviceProviderResourceId=" + serviceProviderResourceId + ", managedDomainResourceId=" + managedDomainResourceId + ", favoriteUserResourceId=" + favoriteUserResourceId + ", userResourceId=" + userResourceId + "]";
	}
}
