package net.obsalio.solutionplatform.ws.v1.xoacommmgt;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * It represents the mapping model which will be used to communicate and store information about Plugin 
 * installed on a respective XoaSite.
 * 
 */
@XmlRootElement
@JsonFilter("rest-api")
public class XoaSitePlugin implements IServiceCollection, IBaseModel{

	public static final String RESOURCE_NAME = "xoasiteplugins";
	/**
	 * RESOURCE_URL ends with RESOURCE_NAME ("xoasiteplugins"); change both together.
	 */
	public static final String RESOURCE_URL = "/scp/v1/xoacommmgtsvc/xoasiteplugins";
	
	/**
     * Unique resource id for Plugin 
     */
	@XmlElement
	private String resourceId;
	
	/**
     * Reference to service provider resource id to whom this Plugin
     * belongs to  
     */
	@XmlElement
	private String serviceProviderResourceId;
	
	/**
     * Reference to domain resource id to which this Plugin
     * belongs to.  
     */
	@XmlElement
	private String managedDomainResourceId;
	
	/**
     * Reference to xoasite resource id to which this Plugin
     * concerns to.  
     */
	@XmlElement
	private String xoaSiteResourceId;
	
	/**
	 * The id to identify the plugin. 
	 */
	@XmlElement
	private String id;
	
	/**
	 * This is used to describe the version of the Plugin
	 */
	@XmlElement
	private String version;
	
	/**
     * Optional description of the Plugin 
     */
	@XmlElement
	private String description;
	
	/**
     * The state of the plugin. See IXoaSitePluginStates
     */
	@XmlElement
	private String state;
	
	/**
     * Optional registration time of the plugin
     */
	@XmlElement
	private Calendar registrationTime;
	
	/**
     * Optional free data which can be used to store
     * plugin specific data
     */
	@XmlElement
	private String data;

	/**
	 * Property ids for the model. Each string equals the matching field name. RegistrationTime is
	 * typed Calendar and the others String only through the raw cast, so the type is not checked.
	 */
	public interface IPropertyIds extends IBaseModel.IPropertyIds {
		IProperty<String> XoaSiteResourceId = new PropertyImpl<String>("xoaSiteResourceId");
		IProperty<String> Id = new PropertyImpl<String>("id");
		IProperty<String> Version = new PropertyImpl<String>("version");
		IProperty<String> State = new PropertyImpl<String>("state");
		IProperty<Calendar> RegistrationTime = new PropertyImpl<Calendar>("registrationTime");
	}

	/**
	 * Holds the same four strings as XoaSite.IXoaSiteStates, but as a separate set. Changing one
	 * does not change the other.
	 */
	public interface IXoaSitePluginStates {
		String Active = "Active";
		String InActive = "InActive";
		String Registered = "Registered";
		String UnRegistered = "UnRegistered";
	}
	
	/**
	 * Known plugin id values, compared against the id field. They share a common dotted prefix.
	 */
	public interface IXoaSitePluginIds {
		String Scp = "samsung.scp";
		String Monitoring = "samsung.monitoring";
		String ScpHost = "samsung.scphost";
		String BcpsSecuThruLite = "samsung.bcps.secuthrulite";
		String BcpsUsageTracker = "samsung.bcps.usagetracker";
	}
	
	/**
     * A PropertyEnable constructor
     */
    public XoaSitePlugin() {
       
    }
    /**
     * A new Plugin constructor
     * @param resourceId_p
     * @param serviceProviderResourceId_p
     * @param managedDomainResourceId_p
     * @param xoaSiteResourceId_p
     * @param id_p
     * @param version_p
     * @param description_p
     * @param state_p
     * @param registrationTime_p
     * @param data_p
     */
    public XoaSitePlugin(final String resourceId_p, 
    					 final String serviceProviderResourceId_p, 
    					 final String managedDomainResourceId_p, 
    					 final String xoaSiteResourceId_p, 
    					 final String id_p, final String version_p, 
    					 final String description_p, final String state_p, 
    					 final Calendar registrationTime_p, final String data_p) {
    	// Every field is assigned exactly as given, with no defaults and no generated id, so a
    	// stored record round-trips unchanged.
    	this.resourceId = resourceId_p;
    	this.serviceProviderResourceId = serviceProviderResourceId_p;
    	this.managedDomainResourceId = managedDomainResourceId_p;
    	this.xoaSiteResourceId = xoaSiteResourceId_p;
    	this.id = id_p; 
    	this.version = version_p;
    	this.description = description_p;
    	this.state = state_p;
    	this.registrationTime = registrationTime_p;
    	this.data = data_p;
    }
    
	/**
	 * A new Plugin Constructor
	 * @param xoaSiteResourceId_p
	 * @param id_p
	 * @param version_p
	 * @param description_p
	 * @param state_p
	 */
    public XoaSitePlugin(final String xoaSiteResourceId_p, 
    						 final String id_p, final String version_p, 
    						 final String description_p, final String state_p) {
    	// Short form: resource, provider and domain ids, registration time and data are all null.
    	// State comes from the caller and is never defaulted, unlike XoaSite.
    	this(null, null, null, xoaSiteResourceId_p, id_p, version_p, description_p, state_p, null, null);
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


	public String getXoaSiteResourceId() {
		return xoaSiteResourceId;
	}


	public String getId() {
		return id;
	}


	public String getVersion() {
		return version;
	}


	public String getDescription() {
		return description;
	}


	public String getState() {
		return state;
	}


	public Calendar getRegistrationTime() {
		return registrationTime;
	}


	public String getData() {
		return data;
	}
	
	
	@Override
	public String toString() {
		return "XoaSitePlugin [resourceId=" + resourceId
				+ ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId
				+ ", xoaSiteResourceId=" + xoaSiteResourceId + ", id=" + id
				+ ", version=" + version + ", description=" + description
				+ ", state=" + state + ", registrationTime="
				+ registrationTime + ", data=" + data + "]";
	}

}
