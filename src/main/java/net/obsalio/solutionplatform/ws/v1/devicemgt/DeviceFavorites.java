/*
 * Records that a user has marked a device as a favourite, as a resource read and written by JAXB
 * and by Jackson through the rest-api filter. The link is two ids, favoriteDeviceResourceId and
 * userResourceId, alongside the resource, service provider and managed domain ids. Values are set
 * only by constructors and read through getters. Two property keys let searches filter on the
 * linked ids.
 */
package net.obsalio.solutionplatform.ws.v1.devicemgt;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;
import net.obsalio.solutionplatform.ws.v1.IEventable;

import org.codehaus.jackson.map.annotate.JsonFilter;

/***
 * A device marked as favorite by a user.
 * 
 */
@XmlRootElement
@JsonFilter("rest-api")
public class DeviceFavorites implements IBaseModel, IServiceCollection, IEventable {

	/***
	 * Extend a base property interface so that properties can be used to support
	 * filtering, limiting and offsetting in searches.
	 *
	 */
	public static interface IPropertyIds extends IBaseModel.IPropertyIds {
		/**
		 * These key ids match the field names, which JAXB also uses as the default XML element
		 * names.
		 */
		public static final IProperty<String> FavoriteDeviceResourceId = new PropertyImpl<String>(
				"favoriteDeviceResourceId");
		public static final IProperty<String> UserResourceId = new PropertyImpl<String>("userResourceId");

	}

	public static final String RESOURCE_NAME = "devicefavorites";
	/**
	 * This ends in RESOURCE_NAME, but as a separate literal it must be edited together with it.
	 */
	public static final String RESOURCE_URL = "/scp/v1/devicemgtsvc/devicefavorites";

	@XmlElement
	private String resourceId;

	@XmlElement
	private String serviceProviderResourceId;

	@XmlElement
	private String managedDomainResourceId;

	@XmlElement
	private String favoriteDeviceResourceId;

	@XmlElement
	private String userResourceId;

	/**
	 * Used by JAXB unmarshalling; all five ids start null.
	 */
	public DeviceFavorites() {
	}

	public DeviceFavorites(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p,
			String favoriteDeviceResourceId_p, String userResourceId_p) {
		this.resourceId = resourceId_p;
		this.serviceProviderResourceId = serviceProviderResourceId_p;
		this.managedDomainResourceId = managedDomainResourceId_p;
		this.favoriteDeviceResourceId = favoriteDeviceResourceId_p;
		this.userResourceId = userResourceId_p;
	}

	/**
	 * Takes only the two linked ids: deviceResourceId_p goes to favoriteDeviceResourceId, and the
	 * other three ids stay null. For example, ("d1", "u1") yields a favourite with only those two
	 * ids set.
	 */
	public DeviceFavorites(String deviceResourceId_p, String userResourceId_p) {
		this(null, null, null, deviceResourceId_p, userResourceId_p);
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

	public String getFavoriteDeviceResourceId() {
		return favoriteDeviceResourceId;
	}

	public String getUserResourceId() {
		return userResourceId;
	}

	/**
	 * Prints all five ids, and a null id appears as the text null.
	 */
	@Override
	public String toString() {
		return "DeviceFavorites [resourceId=" + resourceId + ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId + ", favoriteDeviceResourceId="
				+ favoriteDeviceResourceId + ", userResourceId=" + userResourceId + "]";
	}
}
