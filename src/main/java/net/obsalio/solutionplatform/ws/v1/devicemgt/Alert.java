package net.obsalio.solutionplatform.ws.v1.devicemgt;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;
import net.obsalio.solutionplatform.ws.v1.IEventable;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * <p>
 * Description: Alert reported by a device.
 * </p>
 * <p>
 * Portability: java and json.
 * </p>
 */
@XmlRootElement
@JsonFilter("rest-api")
public class Alert implements IBaseModel, IServiceCollection, IEventable {

	/**
	 * RESOURCE_URL ends with RESOURCE_NAME. Keep the two in step when renaming either one.
	 */
	public final static String RESOURCE_NAME = "alerts";
	public final static String RESOURCE_URL  = "/scp/v1/devicemgtsvc/alerts";

	
	/** the resource id of the alert */
	@XmlElement
	private String resourceId;
	
	/** service provider principal resource id */
	@XmlElement
	private String serviceProviderResourceId;

	/** Managed Domain resource id */
	@XmlElement
	private String managedDomainResourceId;

	/** the resource id of the device that reported the alert */
	@XmlElement
	private String deviceResourceId;
	
	/** <p>
	 * 3.3 prtAlertTable 1.3.6.1.2.1.43.18.1.1 A table describing the current alerts in the printer. 
	 * It should be noted that alerts may not necessarily result in the persistence of a job. 
	 * An index value is not required for ordering the alerts, but each alert will be identified based on an index. 
	 * Alerts correspond to a particular subunit or marker in the printer.<br/> 
	 * This MIB does not have a concept of "Alert Created Or Deleted" events, 
	 * and associated trap definitions, as the basic concept of alerts is not affected in this way. 
	 * An alert is an existing condition that will persist or clear. 
	 * It is not a function that will require a count of clearing alerts. 
	 * It is expected that the above notion can be accomplished by MIB an existing mechanism 
	 * (i.e., last entry on a table or timestamp changes).
	 * </p> */
	@XmlElement
	private Integer alertIndex;
	
	/** the code of the alert */
	@XmlElement
	private Integer code;
	
	/**
	 * 3.11 prtAlertDescription 1.3.6.1.2.1.43.18.1.1.8 
	 * A human readable device vendor specific description string associated with the alert. 
	 * The value of this object should always be present, even if the value is an empty string.
	 */
	@XmlElement
	private String description;
	
	/**
	 * 3.7 prtAlertSeverityLevel 1.3.6.1.2.1.43.18.1.1.4 Indicates the level of severity.
	 */
	@XmlElement
	private String severityLevel;
	
	/**
	 * 3.4 prtAlertGroup 1.3.6.1.2.1.43.18.1.1.2 
	 * The Value of the group that the printer subunit that reported the alert belongs to. 
	 * The value 1 indicates that this object is not available. Other valid 
	 * values and their interpretation are enumerated in the description of 'prtInputType'.
	 */
	@XmlElement
	private Integer group;

	/**
	 * 3.5 prtAlertGroupIndex 1.3.6.1.2.1.43.18.1.1.3 
	 * The value of the index of the printer subunit or marker that reported th alert.
	 */
	@XmlElement
	private Integer groupIndex;
	
	/**
	 * 3.8 prtAlertTrainingLevel 1.3.6.1.2.1.43.18.1.1.5 
	 * <p>Indicates what level of training is required to fix the problem.</p>
	 * <ul>
	 * 	  <li>other(1),</li>
	 * 	  <li>unknown(2),</li>
	 * 	  <li>management(3),</li>
	 * 	  <li>fieldService(4),</li>
	 * 	  <li>untrained(5),</li>
	 * 	  <li>trained(6),</li>
	 * 	  <li>noInterventionRequired(7)</li>
	 * </ul>
	 */
	@XmlElement
	private String trainingLevel;

	/**
	 * 3.12 prtAlertLocation 1.3.6.1.2.1.43.18.1.1.9 
	 * Identifies the output when reporting the resource location of the alert. 
	 * In the case where there is no resource location of the alert, 
	 * this SNMP management attribute is set to empty string.
	 */
	@XmlElement
	private String location;
	
	/** the time of the alert */
	@XmlElement
	private Long time;
	
	/**
	 * severityLevel is a free String, and this class names five values for it.
	 * AlertHistory.AlertHistoryEntry keeps one counter for each of exactly these five, so a level
	 * added here has no counter there.
	 */
	public interface ISeverityLevel {
		String Other    = "Other";
		String Critical = "Critical";
		String Warning  = "Warning";
		String Error    = "Error";
		String Info     = "Info";
	}
	
	/**
	 * The names follow the seven training levels listed in the trainingLevel field comment, in the
	 * same order. They are stored as names, not numeric codes. Nothing here maps one to the other
	 * or rejects other strings.
	 */
	public interface ITrainingLevel {
		String Other                  = "Other";
		String Unknown                = "Unknown";
		String Management             = "Management";
		String FieldService           = "FieldService";
		String Untrained              = "Untrained";
		String Trained                = "Trained";
		String NoInterventionRequired = "NoInterventionRequired";
	}
	
	/**
	 * Apart from DeviceResourceId, these ids use the prtAlert-prefixed names rather than the Java
	 * field names. Renaming a field does not change its id string, and renaming an id does not
	 * change the field.
	 */
	public interface IPropertyIds extends IBaseModel.IPropertyIds {
		IProperty<String> DeviceResourceId      = new PropertyImpl<>("deviceResourceId");
		
		IProperty<Integer> AlertIndex = new PropertyImpl<>("prtAlertIndex");
		
		IProperty<String> SeverityLevel = new PropertyImpl<>("prtAlertSeverityLevel");
		IProperty<String> TrainingLevel = new PropertyImpl<>("prtAlertTrainingLevel");
		
		IProperty<Integer> Group      = new PropertyImpl<>("prtAlertGroup");
		IProperty<Integer> GroupIndex = new PropertyImpl<>("prtAlertGroupIndex");
		
		IProperty<String> Location   = new PropertyImpl<>("prtAlertLocation");
		IProperty<Integer> Code   = new PropertyImpl<>("prtAlertCode");
		IProperty<String> Description = new PropertyImpl<>("prtAlertDescription");
		IProperty<Long> Time = new PropertyImpl<>("prtAlertTime");
	}
	
	/**
	 * Each change topic is Topic plus an "-ADDED", "-UPDATED" or "-DELETED" suffix. A new base
	 * name must be applied to all four strings together.
	 */
	public interface IAlertEventTopics extends IEventable.IEvents {
		String Topic        = "scp-v1-devicemgt-alerts";
		String AddedTopic   = "scp-v1-devicemgt-alerts-ADDED";
		String UpdateTopic  = "scp-v1-devicemgt-alerts-UPDATED";
		String DeletedTopic = "scp-v1-devicemgt-alerts-DELETED";
	}
	
	public Alert() {
		super();
	}

	/**
	 * Constructor for all properties
	 * 
	 * @param resourceId_p the resourceId_p to set
	 * @param serviceProviderResourceId_p the serviceProviderResourceId_p to set
	 * @param managedDomainResourceId_p the managedDomainResourceId_p to set (may be null)
	 * @param deviceResourceId_p the deviceResourceId_p to set
	 * @param alertIndex_p the alertIndex_p to set
	 * 
	 * @param code_p  the code_p to set
	 * @param description_p  the description_p to set
	 * @param severityLevel_p  the severityLevel_p to set
	 * @param group_p  the group_p to set
	 * @param groupIndex_p  the groupIndex_p to set
	 * @param trainingLevel_p  the trainingLevel_p to set
	 * @param location_p  the location_p to set
	 * @param time_p  the time_p to set
	 */
	public Alert(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p, String deviceResourceId_p, Integer alertIndex_p, Integer code_p, String description_p, String severityLevel_p, Integer group_p, Integer groupIndex_p, String trainingLevel_p, String location_p, Long time_p) {
		super();
		// Every argument is stored as given, with no null or range check. A null description or
		// location stays null and is not turned into an empty string.
		this.resourceId = resourceId_p;
		this.serviceProviderResourceId = serviceProviderResourceId_p;
		this.managedDomainResourceId = managedDomainResourceId_p;
		this.deviceResourceId = deviceResourceId_p;
		this.alertIndex = alertIndex_p;
		
		
		this.code = code_p;
		this.description = description_p;
		this.severityLevel = severityLevel_p;
		this.group = group_p;
		this.groupIndex = groupIndex_p;
		this.trainingLevel = trainingLevel_p;
		this.location = location_p;
		this.time = time_p;
	}
	
	/**
	 * The same constructor with minimum parameters
	 *
	 * @param deviceResourceId_p the deviceResourceId_p to set
	 * @param alertIndex_p the alertIndex_p to set
	 * 
	 * @param code_p  the code_p to set
	 * @param description_p  the description_p to set
	 * @param severityLevel_p  the severityLevel_p to set
	 * @param group_p  the group_p to set
	 * @param groupIndex_p  the groupIndex_p to set
	 * @param trainingLevel_p  the trainingLevel_p to set
	 * @param location_p  the location_p to set
	 * @param time_p  the time_p to set
	 */
	public Alert(String deviceResourceId_p, Integer alertIndex_p, Integer code_p, String description_p, String severityLevel_p, Integer group_p, Integer groupIndex_p, String trainingLevel_p, String location_p, Long time_p) {
		// resourceId, serviceProviderResourceId and managedDomainResourceId are left null. With no
		// setters, they stay null on this object. The arguments pass straight through in the same
		// order. alertIndex, code, group and groupIndex are all Integer, and several neighbours
		// are String, so a swapped pair still compiles.
		this(null, null, null, deviceResourceId_p, alertIndex_p, code_p, description_p, severityLevel_p, group_p, groupIndex_p, trainingLevel_p, location_p, time_p);
	}

	/**
	 * @return the time
	 */
	public Long getTime() {
		return time;
	}
	
	/** @return the resourceId */
	public String getResourceId() {
		return resourceId;
	}

	/** @return the serviceProviderResourceId */
	public String getServiceProviderResourceId() {
		return serviceProviderResourceId;
	}
	
	/** @return the managedDomainResourceId */
	public String getManagedDomainResourceId() {
		return managedDomainResourceId;
	}
	
	/** @return the deviceResourceId */
	public String getDeviceResourceId() {
		return deviceResourceId;
	}

	/**
	 * @return the alertIndex
	 */
	public Integer getAlertIndex() {
		return alertIndex;
	}

	/**
	 * @return the group
	 */
	public Integer getGroup() {
		return group;
	}

	/**
	 * @return the groupIndex
	 */
	public Integer getGroupIndex() {
		return groupIndex;
	}

	/**
	 * @return the trainingLevel
	 */
	public String getTrainingLevel() {
		return trainingLevel;
	}

	/**
	 * @return the location
	 */
	public String getLocation() {
		return location;
	}
	
	/**
	 * @return the code
	 */
	public Integer getCode() {
		return code;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the severityLevel
	 */
	public String getSeverityLevel() {
		return severityLevel;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Null fields print as "null". All thirteen fields appear, in the parameter order of the
		// full constructor.
		StringBuilder builder_l = new StringBuilder();
		builder_l.append("Alert [resourceId=");
		builder_l.append(resourceId);
		builder_l.append(", serviceProviderResourceId=");
		builder_l.append(serviceProviderResourceId);
		builder_l.append(", managedDomainResourceId=");
		builder_l.append(managedDomainResourceId);
		builder_l.append(", deviceResourceId=");
		builder_l.append(deviceResourceId);
		builder_l.append(", alertIndex=");
		builder_l.append(alertIndex);
		builder_l.append(", code=");
		builder_l.append(code);
		builder_l.append(", description=");
		builder_l.append(description);
		builder_l.append(", severityLevel=");
		builder_l.append(severityLevel);
		builder_l.append(", group=");
		builder_l.append(group);
		builder_l.append(", groupIndex=");
		builder_l.append(groupIndex);
		builder_l.append(", trainingLevel=");
		builder_l.append(trainingLevel);
		builder_l.append(", location=");
		builder_l.append(location);
		builder_l.append(", time=");
		builder_l.append(time);
		builder_l.append("]");
		return builder_l.toString();
	}
}
