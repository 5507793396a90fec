package net.obsalio.solutionplatform.ws.v1.xoacommmgt;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;
import net.obsalio.solutionplatform.ws.v1.xoacommmgt.messaging.XoaSiteJmsConnectionSettings;
import net.obsalio.xoacommunication.IXoaSiteConnectionSetting;

import org.codehaus.jackson.map.annotate.JsonDeserialize;
import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * It represents the mapping model which will be used to communicate and store information about XoaSite
 * connected to respective service providers
 */
@XmlRootElement
@JsonFilter("rest-api")
public class XoaSite implements IServiceCollection, IBaseModel{

	public static final String RESOURCE_NAME = "xoasites";
	/**
	 * RESOURCE_URL ends with RESOURCE_NAME ("xoasites"); change both together.
	 */
	public static final String RESOURCE_URL = "/scp/v1/xoacommmgtsvc/xoasites";
	
	/**
     * Unique resource id for XoaSite 
     */
	@XmlElement
	private String resourceId;
	
	/**
     * Reference to service provider resource id to whom this XoaSite
     * registered or belongs to  
     */
	@XmlElement
	private String serviceProviderResourceId;
	
	/**
     * Reference to domain resource id to which this XoaSite
     * belongs to 
     */
	@XmlElement
	private String managedDomainResourceId;
	
	/**
     * User friendly name for XoaSite 
     */
	@XmlElement
	private String name;
	
	/**
     * Optional description of the XoaSite 
     */
	@XmlElement
	private String description;
	
	/**
	 * This is used to describe the version of XoaSite
	 */
	@XmlElement
	private String version;
	
	/**
	 * This is used to describe the XoaSite type
	 */
	@XmlElement
	private String type;
	
	 /**
     * The registration state of the XoaSite. See IXoaSiteStates
     */
	@XmlElement
	private String state;
	
	/**
     * Optional registration date of the XoaSite 
     */
	@XmlElement
	private Calendar registrationTime;
	
	/**
     * Timestamp when this XoaSite last communicated with SCP
     */
	@XmlElement
	private Calendar lastCommunicationTime;
	
	/**
     * Optional information from service provider to indicate
     * who registered or assigned this XoaSite 
     */
	@XmlElement
	private String registeredBy;
	
	/**
     * Optional information from service provider to indicate
     * polling time delay for XoaSite to communicate to SCP 
     */
	@XmlElement
	private String nextPollingDelay;
	
	/**
     * Information about the connection setting for communication with XoaSite 
     */
	@JsonDeserialize(as=XoaSiteJmsConnectionSettings.class)
	private IXoaSiteConnectionSetting xoaSiteConnectionSetting;

	/**
	 * Property ids for the model. Each PropertyImpl string equals a field name of this class. The
	 * String type comes only from the raw cast to IProperty, so it is not checked.
	 */
	public interface IPropertyIds extends IBaseModel.IPropertyIds {
		IProperty<String> Name = new PropertyImpl<String>("name");
		IProperty<String> Type = new PropertyImpl<String>("type");
		IProperty<String> State = new PropertyImpl<String>("state");
	}

	/**
	 * Site type values. Device is deprecated, and its value "xoasite.device" is a prefix of
	 * DeviceXoa and DeviceGv, so a prefix match on it also hits both.
	 */
	public interface IXoaSiteTypes {
		@Deprecated
		String Device = "xoasite.device";
		String PC = "xoasite.pc";
		String DeviceXoa = "xoasite.device.xoa";
		String DeviceGv = "xoasite.device.gv";
	}

	/**
	 * Registration states. Only the constructor without a resource id sets a default, InActive.
	 */
	public interface IXoaSiteStates {
		String Active = "Active";
		String Registered = "Registered";
		String UnRegistered = "UnRegistered";
		String InActive = "InActive";
	}
	
	/**
     * A PropertyEnable constructor
     */
    public XoaSite() {
       
    }
    /**
     * A new XoaSite constructor
     * @param serviceProviderResourceId_p
     * @param managedDomainResourceId_p
     * @param name_p
     * @param version_p
     * @param type_p
     * @param description_p
     */
    public XoaSite(final String serviceProviderResourceId_p,
    			   final String managedDomainResourceId_p,
    			   final String name_p, final String version_p, final String type_p,
    			   final String description_p) {
    	// New site not yet stored: resourceId, registration and communication times, polling
    	// delay, registeredBy and connection setting stay null, and state starts InActive.
    	this.serviceProviderResourceId = serviceProviderResourceId_p;
    	this.managedDomainResourceId = managedDomainResourceId_p;
    	this.name = name_p;
    	this.version = version_p;
    	this.type = type_p;
    	this.description = description_p;
    	this.state=IXoaSiteStates.InActive;
    }

	/**
	 * A new XoaSite model
	 * @param resourceId_p
	 * @param serviceProviderResourceId_p
	 * @param managedDomainResourceId_p
	 * @param name_p
	 * @param version_p
	 * @param type_p
	 * @param registrationTime_p
	 * @param lastCommunicationTime_p
	 * @param description_p
	 * @param state_p
	 * @param nextPollingDelay_p
	 * @param registeredBy_p
	 */
    public XoaSite(final String resourceId_p, final String serviceProviderResourceId_p,
				   final String managedDomainResourceId_p,
				   final String name_p, final String version_p, final String type_p,
				   final Calendar registrationTime_p, final Calendar lastCommunicationTime_p,
				   final String description_p, final String state_p,
				   final String nextPollingDelay_p, final String registeredBy_p) {
		// Reuses the short constructor, then replaces its InActive default with state_p, so a null
		// state_p leaves state null.
		this(serviceProviderResourceId_p, managedDomainResourceId_p,
				name_p, version_p, type_p, description_p);
		this.registrationTime = registrationTime_p;
		this.lastCommunicationTime = lastCommunicationTime_p;
		this.resourceId = resourceId_p;
		this.state = state_p;
		this.nextPollingDelay = nextPollingDelay_p;
		this.registeredBy = registeredBy_p;
   }
    
    /**
     * A new XoaSite Constructor
     * @param resourceId_p
     * @param serviceProviderResourceId_p
     * @param managedDomainResourceId_p
     * @param name_p
     * @param version_p
     * @param type_p
     * @param registrationTime_p
     * @param lastCommunicationTime_p
     * @param description_p
     * @param state_p
     * @param nextPollingDelay_p
     * @param registeredBy_p
     * @param xoaSiteConnectionSetting_p
     */
    public XoaSite(final String resourceId_p, final String serviceProviderResourceId_p,
    			   final String managedDomainResourceId_p,
    			   final String name_p, final String version_p, final String type_p,
    			   final Calendar registrationTime_p, final Calendar lastCommunicationTime_p,
    			   final String description_p, final String state_p,
    			   final String nextPollingDelay_p, final String registeredBy_p,
    			   final IXoaSiteConnectionSetting xoaSiteConnectionSetting_p) {
    	// Same as the twelve-argument form, adding only the connection setting. No null check is
    	// applied to it.
    	this(resourceId_p, serviceProviderResourceId_p, managedDomainResourceId_p,
    			name_p, version_p, type_p, registrationTime_p,lastCommunicationTime_p,
    			description_p, state_p, nextPollingDelay_p, registeredBy_p);
    	this.xoaSiteConnectionSetting = xoaSiteConnectionSetting_p;
    }

	
	public Calendar getRegistrationTime() {
		return registrationTime;
	}

	
	public Calendar getLastCommunicationTime() {
		return lastCommunicationTime;
	}

	
	public String getDescription() {
		return description;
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

	
	public String getVersion() {
		return version;
	}
	
	
	public String getType() {
		return type;
	}


	public String getState() {
		return state;
	}
	
	
	public String getResourceId() {
		return resourceId;
	}
	

	public String getNextPollingDelay() {
		return nextPollingDelay;
	}

	
	public String getRegisteredBy() {
		return registeredBy;
	}


	/**
	 * Returns the interface, but Jackson always reads this field back as
	 * XoaSiteJmsConnectionSettings because of JsonDeserialize on the field, whatever kind was set.
	 */
	public IXoaSiteConnectionSetting getXoaSiteConnectionSetting() {
		return xoaSiteConnectionSetting;
	}


	/**
	 * Includes the connection setting through its own toString. Null fields print as "null".
	 */
	@Override
	public String toString() {
		return "XoaSite [resourceId=" + resourceId
				+ ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId
				+ ", name=" + name + ", description=" + description
				+ ", version=" + version + ", type=" + type + ", state="
				+ state + ", registrationTime=" + registrationTime
				+ ", lastCommunicationTime=" + lastCommunicationTime
				+ ", registeredBy=" + registeredBy + ", nextPollingDelay="
				+ nextPollingDelay + ", xoaSiteConnectionSetting="
				+ xoaSiteConnectionSetting + "]";
	}
	
	
}
