/*
 * Carries one favourite link between a device group and a user as a REST resource. JAXB binds it
 * to XML through its annotated private fields, and Jackson writes it to JSON under the rest-api
 * filter. Values go in only through the two constructors and come out through the getters. There
 * are no setters, so after construction only JAXB, which writes the annotated fields directly,
 * changes them.
 */
package net.obsalio.solutionplatform.ws.v1.devicemgt;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;
import net.obsalio.solutionplatform.ws.v1.IEventable;

import org.codehaus.jackson.map.annotate.JsonFilter;

@XmlRootElement
@JsonFilter("rest-api")
public class DeviceGroupFavorites implements IBaseModel, IServiceCollection, IEventable
{

	public static final String RESOURCE_NAME = "devicegroupfavorites";
	
	/**
	 * Built entirely from compile-time constants, so it reads
	 * /scp/v1/devicemgtsvc/devicegroupfavorites.
	 */
	public static final String RESOURCE_URL = "/scp/v1/" + IServiceCollection.SERVICE_COLLECTION + "/" + RESOURCE_NAME;
	
	/**
	 * Each string given to PropertyImpl equals the name of the like-named field below, so renaming
	 * either one leaves the two out of step.
	 */
	public static interface IPropertyIds extends IBaseModel.IPropertyIds
	{	
		public static final IProperty<String> FavoriteDeviceGroupResourceId = new PropertyImpl<String>("favoriteDeviceGroupResourceId");
		public static final IProperty<String> UserResourceId = new PropertyImpl<String>("userResourceId");
	}
	
	@XmlElement
	private String resourceId;
	
	@XmlElement
	private String serviceProviderResourceId;
	
	@XmlElement
	private String managedDomainResourceId;
	
	@XmlElement
	private String favoriteDeviceGroupResourceId;
	
	@XmlElement
	private String userResourceId;

	/**
	 * JAXB needs this no-argument constructor to create an instance before it fills the annotated
	 * fields.
	 */
	public DeviceGroupFavorites() 
	{
		super();
	}
	
	public DeviceGroupFavorites(String resourceId, String serviceProviderResourceId, String managedDomainResourceId, String favoriteDeviceGroupResourceId, String userResourceId)
	{
		this.resourceId = resourceId;
		this.serviceProviderResourceId = serviceProviderResourceId;
		this.managedDomainResourceId = managedDomainResourceId;
		this.favoriteDeviceGroupResourceId = favoriteDeviceGroupResourceId;
		this.userResourceId = userResourceId;
	}
	
	/**
	 * Short form that passes null for the three leading ids: new DeviceGroupFavorites("g1", "u1")
	 * gives resourceId null, favoriteDeviceGroupResourceId g1 and userResourceId u1.
	 */
	public DeviceGroupFavorites(String deviceGroupResourceId, String userResourceId)
	{
		this(null, null, null, deviceGroupResourceId, userResourceId);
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

	public String getFavoriteDeviceGroupResourceId() {
		return favoriteDeviceGroupResourceId;
	}

	public String getUserResourceId() {
		return userResourceId;
	}

	@Override
	public String toString() {
		return "DeviceGroupFavorites [resourceId=" + resourceId
				+ ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId
				+ ", favoriteDeviceGroupResourceId="
				+ favoriteDeviceGroupResourceId + ", userResourceId="
				+ userResourceId + "]";
	}
	
	
}
