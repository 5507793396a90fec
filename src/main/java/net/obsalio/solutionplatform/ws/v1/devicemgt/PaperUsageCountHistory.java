/*
 * Carries a paper usage count history resource for the REST API. The query side is a set of device
 * ids, an interval name and a start and end time. The result side adds resource, service provider
 * and managed domain ids and a list of entries, each pairing a device id with a small and a large
 * usage count. JAXB binds the fields directly through their XmlElement annotations, and they are
 * read back only through getters, so values come from a constructor or from unmarshalling.
 * IPropertyIds names the queryable properties and IAggregationInterval lists the interval strings.
 */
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
 * Serializing through Jackson applies the property filter registered under the id rest-api to this
 * class.
 */
@XmlRootElement
@JsonFilter("rest-api")
public class PaperUsageCountHistory implements IBaseModel, IServiceCollection {

	public static final String RESOURCE_NAME = "paperusagecounthistory";
	public static final String RESOURCE_URL  = "/scp/v1/devicemgtsvc/paperusagecounthistory";
	
	/**
	 * Static nested, so JAXB can create it without an outer instance. The empty constructor is the
	 * one JAXB uses when unmarshalling, and the other sets all three fields at once.
	 */
	@XmlRootElement
	public static class PaperUsageCountHistoryEntry {
	
		@XmlElement
		private String deviceResourceId;
		
		@XmlElement
		private PaperUsage.UsageCountCategory totalSmallUsageCount;
		
		@XmlElement
		private PaperUsage.UsageCountCategory totalLargeUsageCount;
		
		public PaperUsageCountHistoryEntry() {}
	
		public PaperUsageCountHistoryEntry(String deviceResourceId_p,
				PaperUsage.UsageCountCategory totalSmallUsageCount_p, PaperUsage.UsageCountCategory totalLargeUsageCount_p) {
			deviceResourceId      = deviceResourceId_p;
			totalSmallUsageCount = totalSmallUsageCount_p;
			totalLargeUsageCount = totalLargeUsageCount_p;
		}

		public String getDeviceResourceId() {
			return deviceResourceId;
		}

		public PaperUsage.UsageCountCategory getTotalSmallUsageCount() {
			return totalSmallUsageCount;
		}
	
		public PaperUsage.UsageCountCategory getTotalLargeUsageCount() {
			return totalLargeUsageCount;
		}
	
		@Override
		public String toString() {
			return "PaperUsageCountHistoryEntry [deviceResourceId=" + deviceResourceId + ", totalSmallUsageCount="
					+ totalSmallUsageCount + ", totalLargeUsageCount=" + totalLargeUsageCount + "]";
		}
	}
	
	/**
	 * Expected values for the interval field. The field is a plain String that no constructor
	 * checks against these, so any other text is stored unchanged.
	 */
	public interface IAggregationInterval {
		public static final String Daily   = "daily";
		public static final String Weekly  = "weekly";
		public static final String Monthly = "monthly";
	}
	
	/**
	 * Each name matches a field below, so a query can name the device set, start time or end time
	 * by the same string the serialized form uses for that field.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public interface IPropertyIds extends IBaseModel.IPropertyIds {
		IProperty<Set<String>> DeviceResourceIdSet = new PropertyImpl<Set<String>>("deviceResourceIdSet");
		IProperty<Calendar> StartTime = new PropertyImpl<Calendar>("startTime");
		IProperty<Calendar> EndTime = new PropertyImpl<Calendar>("endTime");
	}
	
	@XmlElement
	private String resourceId;

	@XmlElement
	private String serviceProviderResourceId;

	@XmlElement
	private String managedDomainResourceId;
	
	@XmlElement
	private Set<String> deviceResourceIdSet;
	
	@XmlElement
	private String interval;

	@XmlElement
	private Calendar startTime;

	@XmlElement
	private Calendar endTime;

	/**
	 * Result rows, each tied to a device through its deviceResourceId. It stays null when the
	 * object is built by the four-argument constructor.
	 */
	@XmlElement
	private List<PaperUsageCountHistoryEntry> paperUsageCountHistoryEntryList;

	public PaperUsageCountHistory() {
	}

	/**
	 * Stores each argument as given without copying, so later changes to the caller's set or list
	 * show through the getters.
	 */
	public PaperUsageCountHistory(String resourceId_p, String serviceProviderResourceId_p,
			String managedDomainResourceId_p, Set<String> deviceResourceIdSet_p, String interval_p,
			Calendar startTime_p, Calendar endTime_p, List<PaperUsageCountHistoryEntry> paperUsageCountHistoryEntryList_p)	{
		resourceId                     = resourceId_p;
		serviceProviderResourceId      = serviceProviderResourceId_p;
		managedDomainResourceId        = managedDomainResourceId_p;
		deviceResourceIdSet            = deviceResourceIdSet_p;
		interval                       = interval_p;
		startTime                      = startTime_p;
		endTime                        = endTime_p;
		paperUsageCountHistoryEntryList            = paperUsageCountHistoryEntryList_p;
	}

	/**
	 * Query form: new PaperUsageCountHistory(ids, IAggregationInterval.Daily, start, end) leaves
	 * resourceId, serviceProviderResourceId, managedDomainResourceId and the entry list null.
	 */
	public PaperUsageCountHistory(Set<String> deviceResourceIdSet_p, String interval_p, Calendar startTime_p, Calendar endTime_p)	{
		this(null, null, null, deviceResourceIdSet_p, interval_p, startTime_p, endTime_p, null);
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

	public Set<String> getDeviceResourceIdSet() {
		return deviceResourceIdSet;
	}

	public String getInterval() {
		return interval;
	}

	public Calendar getStartTime() {
		return startTime;
	}

	public Calendar getEndTime() {
		return endTime;
	}

	public List<PaperUsageCountHistoryEntry> getPaperUsageCountHistoryEntryList() {
		return paperUsageCountHistoryEntryList;
	}

	/**
	 * The Calendar fields print through Calendar.toString, which dumps all of their internal
	 * fields rather than a short date, so the resulting line is long.
	 */
	@Override
	public String toString() {
		return "PaperUsageCountHistory ["
				+ "resourceId=" + resourceId
				+ ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId
				+ ", deviceResourceIdSet=" + deviceResourceIdSet
				+ ", interval=" + interval
				+ ", startTime=" + startTime
				+ ", endTime=" + endTime
				+ ", paperUsageCountHistoryEntryList=" + paperUsageCountHistoryEntryList + "]";
	}

}
