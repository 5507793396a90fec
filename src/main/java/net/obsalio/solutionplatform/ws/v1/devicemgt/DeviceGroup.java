package net.obsalio.solutionplatform.ws.v1.devicemgt;

import java.util.Calendar;
import java.util.Collection;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * Node in a group tree. Parent and childrenList hold whole DeviceGroup objects, while the
 * ParentDeviceGroupResourceId property refers to the parent by id. Jackson output uses the
 * "rest-api" filter.
 */
@XmlRootElement
@JsonFilter("rest-api")
public class DeviceGroup implements IBaseModel, IServiceCollection {

	/**
	 * Extend a base property interface so that properties can be used to support
	 * filtering, limiting and offsetting in searches.
	 *
	 */
	public static interface IPropertyIds extends IBaseModel.IPropertyIds {

		// device group type
		public static final IProperty<Boolean> CustomGroup = new PropertyImpl<Boolean>("customGroup");
		// whether the group is managed and setup automatically by xoa device management service.
		public static final IProperty<Boolean> DynamicAutoGroup = new PropertyImpl<Boolean>("dynamicAutoGroup");

		// device group name
		public static final IProperty<String> Name = new PropertyImpl<String>("name");
		// device group creator: xoa, xaa etc.
		public static final IProperty<String> Type = new PropertyImpl<String>("type");

		// parent device group resourceId
		public static final IProperty<String> ParentDeviceGroupResourceId = new PropertyImpl<String>(
				"parentDeviceGroupResourceId");

		// total devices in device group (including all nested groups)
		public static final IProperty<Long> TotalDevices = new PropertyImpl<Long>("totalDevices");
		// total devices with state code Error in device group (including all nested groups)
		public static final IProperty<Long> TotalDevicesError = new PropertyImpl<Long>("totalDevicesError");
		// total devices with state code Warning in device group (including all nested groups)
		public static final IProperty<Long> TotalDevicesWarning = new PropertyImpl<Long>("totalDevicesWarning");

		/**
		 * Unlike Device.DateAdded, this is a separate property with the literal id "dateAdded",
		 * not the device-management one.
		 */
		public static final IProperty<Calendar> DateAdded = new PropertyImpl<Calendar>("dateAdded");

	}

	/**
	 * Fixed group names. The name field takes any String, so nothing in this class keeps other
	 * groups from using them.
	 */
	public static final String ROOT_GROUP_NAME = "ROOT";
	public static final String UNGROUP_NAME = "SYSTEM_UNGROUPED";

	public static final String RESOURCE_NAME = "devicegroups";
	public static final String RESOURCE_URL = "/scp/v1/devicemgtsvc/devicegroups";

	@XmlElement
	private String resourceId;
	@XmlElement
	private String serviceProviderResourceId;
	@XmlElement
	private String managedDomainResourceId;

	// device group name
	@XmlElement
	private String name;
	// device group description
	@XmlElement
	private String description;
	// device group type
	@XmlElement
	// custom group or xoa-maintained hierarchical group
	private Boolean customGroup;
	@XmlElement
	// is group dynamic or user created
	private Boolean dynamicAutoGroup;
	
	/**
	 * Kept as passed, not copied. It is null when the short constructor was used.
	 */
	@XmlElement
	private Collection<DeviceGroup> childrenList;
	@XmlElement
	private DeviceGroup parent;

	// total devices in device group (including all nested groups)
	@XmlElement
	private Long totalDevices;
	// total devices with state code Error in device group (including all nested groups)
	@XmlElement
	private Long totalDevicesError;
	// total devices with state code Warning in device group (including all nested groups)
	@XmlElement
	private Long totalDevicesWarning;

	@XmlElement
	private Calendar dateAdded;

	/**
	 * JAXB needs a no-argument constructor.
	 */
	public DeviceGroup() {
	}

	/**
	 * Totals are stored as given. Nothing here checks that the error or warning counts stay within
	 * totalDevices.
	 */
	public DeviceGroup(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p,
			String name_p, String description_p, Boolean customGroup_p, Boolean dynamicAutoGroup_p,
			Collection<DeviceGroup> childrenGroupList_p, DeviceGroup parent_p,

			Long totalDevices_p, Long totalDevicesError_p, Long totalDevicesWarning_p, Calendar dateAdded_p) {
		// A String's toString() returns itself, so the check only keeps a null id from throwing
		// NullPointerException. A null id stays null.
		this.resourceId = resourceId_p == null? null: resourceId_p.toString();
		this.serviceProviderResourceId = serviceProviderResourceId_p;
		this.managedDomainResourceId = managedDomainResourceId_p;

		this.name = name_p;
		this.description = description_p;
		
		this.customGroup = customGroup_p;
		this.dynamicAutoGroup = dynamicAutoGroup_p;

		this.childrenList = childrenGroupList_p;
		this.parent = parent_p;

		this.totalDevices = totalDevices_p;
		this.totalDevicesError = totalDevicesError_p;
		this.totalDevicesWarning = totalDevicesWarning_p;

		this.dateAdded = dateAdded_p;
	}

	/**
	 * Sets only name, description, the two flags and parent. Ids, children, totals and dateAdded
	 * stay null.
	 */
	public DeviceGroup(String name_p, String description_p, Boolean customGroup_p, Boolean dynamicAutoGroup_p,
			DeviceGroup parent_p) {
		this(null, null, null, name_p, description_p, customGroup_p, dynamicAutoGroup_p, null, parent_p, 
				null, null, null, null);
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

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public Boolean getCustomGroup() {
		return customGroup;
	}

	public Boolean getDynamicAutoGroup() {
		return dynamicAutoGroup;
	}

	public DeviceGroup getParent() {
		return parent;
	}

	/**
	 * Returns the stored collection, so changes by the caller affect this group.
	 */
	public Collection<DeviceGroup> getChildrenList() {
		return childrenList;
	}
	
	public Long getTotalDevices() {
		return totalDevices;
	}

	public Long getTotalDevicesError() {
		return totalDevicesError;
	}

	public Long getTotalDevicesWarning() {
		return totalDevicesWarning;
	}

	public Calendar getDateAdded() {
		return dateAdded;
	}

	@Override
	public String toString() {
		return "DeviceGroup [" 
				+ "resourceId=" + resourceId
				+ ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId 
				
				+ ", name=" + name 
				+ ", description=" + description 
				+ ", customGroup=" + customGroup
				+ ", dynamicAutoGroup=" + dynamicAutoGroup
				
				+ ", childrenList=" + childrenList
				+ ", parent=" + parent 
				
				+ ", totalDevices=" + totalDevices 
				+ ", totalDevicesError=" + totalDevicesError 
				+ ", totalDevicesWarning=" + totalDevicesWarning 
				
				+ ", dateAdded=" + dateAdded 
				+ "]";
	}
	
}
