package net.obsalio.solutionplatform.ws.v1.devicemgt;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * Alert counts per device, aggregated over a time range.
 */
@XmlRootElement
@JsonFilter("rest-api")
public class AlertHistory implements IBaseModel, IServiceCollection {

	public final static String RESOURCE_NAME = "alerthistory";
	public final static String RESOURCE_URL  = "/scp/v1/devicemgtsvc/alerthistory";

	/** the resource id of the alert history */
	@XmlElement
	private String resourceId;
	
	/** service provider principal resource id */
	@XmlElement
	private String serviceProviderResourceId;	
	
	/** Managed Domain resource id */
	@XmlElement
	private String managedDomainResourceId;
	
	/**
	 * Being a Set, duplicate device ids collapse to one. The caller's set is stored and returned
	 * as the same instance, so later changes made through either reference show up here.
	 */
	@XmlElement
	private Set<String> deviceResourceIdSet;
	
	/**
	 * IAggregationInterval lists the lower-case values. This field is a plain String and nothing
	 * here checks it, so "Daily" would be kept as given and would not equal "daily".
	 */
	@XmlElement
	private String interval;
	
	/**
	 * Calendar is mutable, and the same instance passed in is stored and handed out by
	 * getStartTime. Nothing here checks that startTime precedes endTime.
	 */
	@XmlElement
	private Calendar startTime;
	
	@XmlElement
	private Calendar endTime;


	/**
	 * The class is static so JAXB can create entries without an enclosing AlertHistory. It relies
	 * on the public no-arg constructor below.
	 */
	@XmlRootElement
	public static class AlertHistoryEntry {
		
		@XmlElement
		private String deviceResourceId;
		
		@XmlElement
		private Long numberCritical;
		
		@XmlElement
		private Long numberError;
		
		@XmlElement
		private Long numberInfo;
		
		@XmlElement
		private Long numberOther;
				
		@XmlElement
		private Long numberWarning;
		
		/**
		 * total is stored as passed and is not computed from the five counts. With 2 critical and
		 * 1 warning, it reads 3 only if the caller passes 3. Any count, total included, may be
		 * null.
		 */
		@XmlElement
		private Long total;
		
		
		public AlertHistoryEntry(){
			super();
		}
		
		/**
		 * 
		 * @param deviceResourceId_p
		 * @param numberCritical_p
		 * @param numberError_p
		 * @param numberInfo_p
		 * @param numberOther_p
		 * @param numberWarning_p
		 * @param total_p
		 */
		public AlertHistoryEntry(String deviceResourceId_p, Long numberCritical_p, Long numberError_p, Long numberInfo_p, Long numberOther_p, Long numberWarning_p, Long total_p) {
			// Counts arrive in alphabetical order (critical, error, info, other, warning), not in
			// severity order. All of them are Long, so a swapped pair compiles.
			super();
			
			this.deviceResourceId = deviceResourceId_p;
			this.numberCritical = numberCritical_p;
			this.numberError = numberError_p;
			this.numberInfo = numberInfo_p;
			this.numberOther = numberOther_p;
			this.numberWarning = numberWarning_p;
			this.total = total_p;
		}
		
		/**
		 * @return the deviceResourceId
		 */
		public String getDeviceResourceId() {
			return deviceResourceId;
		}

		/**
		 * @return the numberCritical
		 */
		public Long getNumberCritical() {
			return numberCritical;
		}

		/**
		 * @return the numberWarning
		 */
		public Long getNumberWarning() {
			return numberWarning;
		}

		/**
		 * @return the numberOther
		 */
		public Long getNumberOther() {
			return numberOther;
		}		

		/**
		 * @return the total
		 */
		public Long getTotal() {
			return total;
		}

		/**
		 * @return the numberError
		 */
		public Long getNumberError() {
			return numberError;
		}

		/**
		 * @return the numberInfo
		 */
		public Long getNumberInfo() {
			return numberInfo;
		}

		/* (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			StringBuilder builder_l = new StringBuilder();
			builder_l.append("AlertHistoryEntry [deviceResourceId=");
			builder_l.append(deviceResourceId);
			builder_l.append(", numberCritical=");
			builder_l.append(numberCritical);
			builder_l.append(", numberError=");
			builder_l.append(numberError);
			builder_l.append(", numberInfo=");
			builder_l.append(numberInfo);
			builder_l.append(", numberOther=");
			builder_l.append(numberOther);
			builder_l.append(", numberWarning=");
			builder_l.append(numberWarning);
			builder_l.append(", total=");
			builder_l.append(total);
			builder_l.append("]");
			return builder_l.toString();
			
		}
	}// end of AlertHistoryEntry
	
	/**
	 * This list is null, not empty, when the object is built with the four-argument constructor.
	 */
	@XmlElement
	private List<AlertHistoryEntry> alertHistoryEntryList; 

	
	public interface IAggregationInterval {
		String Daily   = "daily";
		String Weekly  = "weekly";
		String Monthly = "monthly";
	}
	
	/**
	 * These ids cover the deviceResourceIdSet, startTime and endTime fields that the four-argument
	 * constructor takes. interval has no id here.
	 */
	public interface IPropertyIds extends IBaseModel.IPropertyIds {	
		IProperty<Set<String>> DeviceResourceIdSet = new PropertyImpl<>("deviceResourceIdSet");
		IProperty<Calendar> StartTime              = new PropertyImpl<>("startTime");
		IProperty<Calendar> EndTime                = new PropertyImpl<>("endTime");
	}
	
	// for JAXB deserialization
	public AlertHistory() {
		super();
	}

	/**
	 * Constructor of AlertHistory
	 *
	 * @param resourceId_p the resourceId to set 
	 * @param serviceProviderResourceId_p the serviceProviderResourceId to set
	 * @param managedDomainResourceId_p the managedDomainResourceId_p to set (may be null)
	 * @param deviceResourceIdSet_p
	 * @param interval_p
	 * @param startTime_p
	 * @param endTime_p
	 * @param alertHistoryEntryList_p
	 */
	public AlertHistory(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p, Set<String> deviceResourceIdSet_p, String interval_p, Calendar startTime_p, Calendar endTime_p, List<AlertHistoryEntry> alertHistoryEntryList_p) {
		super();
		
		this.resourceId = resourceId_p;
		this.serviceProviderResourceId = serviceProviderResourceId_p;
		this.managedDomainResourceId = managedDomainResourceId_p;
		this.deviceResourceIdSet = deviceResourceIdSet_p;
		this.interval = interval_p;
		this.startTime = startTime_p;
		this.endTime = endTime_p;
		this.alertHistoryEntryList = alertHistoryEntryList_p;
	}

	/**
	 * Constructor of AlertHistory
	 *
	 * @param deviceResourceIdSet_p
	 * @param interval_p
	 * @param startTime_p
	 * @param endTime_p
	 */
	public AlertHistory(Set<String> deviceResourceIdSet_p, String interval_p, Calendar startTime_p, Calendar endTime_p) {
		// This is the request form. The resource ids and the entry list stay null, and with no
		// setters only deserialization can fill them later.
		this(null, null, null,deviceResourceIdSet_p, interval_p, startTime_p, endTime_p, null);
	}
	
	/**
	 * @return the resourceId
	 */
	public String getResourceId() {
		return resourceId;
	}

	/**
	 * @return the serviceProviderResourceId
	 */
	public String getServiceProviderResourceId() {
		return serviceProviderResourceId;
	}

	/**
	 * @return the managedDomainResourceId
	 */
	public String getManagedDomainResourceId() {
		return managedDomainResourceId;
	}

	/**
	 * @return the deviceResourceIdSet
	 */
	public Set<String> getDeviceResourceIdSet() {
		return deviceResourceIdSet;
	}

	/**
	 * @return the interval
	 */
	public String getInterval() {
		return interval;
	}
	
	/**
	 * @return the startTime
	 */
	public Calendar getStartTime() {
		return startTime;
	}

	/**
	 * @return the endTime
	 */
	public Calendar getEndTime() {
		return endTime;
	}

	/**
	 * @return the alertHistoryEntryList
	 */
	public List<AlertHistoryEntry> getAlertHistoryEntryList() {
		return alertHistoryEntryList;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder_l = new StringBuilder();
		builder_l.append("AlertHistory [resourceId=");
		builder_l.append(resourceId);
		builder_l.append(", serviceProviderResourceId=");
		builder_l.append(serviceProviderResourceId);
		builder_l.append(", managedDomainResourceId=");
		builder_l.append(managedDomainResourceId);
		builder_l.append(", deviceResourceIdSet=");
		builder_l.append(deviceResourceIdSet);
		builder_l.append(", interval=");
		builder_l.append(interval);
		builder_l.append(", startTime=");
		builder_l.append(startTime);
		builder_l.append(", endTime=");
		builder_l.append(endTime);
		builder_l.append(", alertHistoryEntryList_p=");
		builder_l.append(alertHistoryEntryList);
		builder_l.append("]");
		return builder_l.toString();
	}

}
