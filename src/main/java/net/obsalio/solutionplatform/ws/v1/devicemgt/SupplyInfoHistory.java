/*
 * Carries a supply history resource. The query side names devices, an interval, a time span and a
 * supply type. The result side holds one list of SupplyInfoHistoryEntry rows for each of cyan,
 * magenta, yellow and black, where each entry pairs a device id with a total impression count and
 * an average level. The five-argument constructor builds the query form with all ids and lists
 * null, while the twelve-argument one fills everything. Fields are JAXB-bound and read only
 * through getters.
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

@XmlRootElement
@JsonFilter("rest-api")
public class SupplyInfoHistory implements IBaseModel, IServiceCollection {

	public static final String RESOURCE_NAME = "supplyinfohistory";
	public static final String RESOURCE_URL  = "/scp/v1/devicemgtsvc/supplyinfohistory";

	/**
	 * Expected interval values. The interval field is stored as given, with no check against
	 * these.
	 */
	public interface IAggregationInterval {
		public static final String Daily   = "daily";
		public static final String Weekly  = "weekly";
		public static final String Monthly = "monthly";
	}
	
	/**
	 * Each name matches a field below, so a query can name the device set, the time span or the
	 * supply type by its serialized field name.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public interface IPropertyIds extends IBaseModel.IPropertyIds {
	    IProperty<Set<String>> DeviceResourceIdSet = new PropertyImpl<Set<String>>("deviceResourceIdSet");
	    IProperty<Calendar> StartTime = new PropertyImpl<Calendar>("startTime");
	    IProperty<Calendar> EndTime = new PropertyImpl<Calendar>("endTime");
	    IProperty<String> SupplyType = new PropertyImpl<String>("supplyType");
	}
  	
	/**
	 * One device's row within a color list. The color comes from which list holds the row, not
	 * from any field here.
	 */
	@XmlRootElement
	public static class SupplyInfoHistoryEntry {
	
		@XmlElement
		private String deviceResourceId;
		
		@XmlElement
		private Integer totalImpressions;
		
		/**
		 * Kept as a String, like SupplyElement.level, so it is passed on as text with no numeric
		 * check.
		 */
		@XmlElement
		private String averageLevel;
		
		public SupplyInfoHistoryEntry() {}
	
		public SupplyInfoHistoryEntry(String deviceResourceId_p,
				Integer totalImpressions_p, String averageLevel_p) {
			deviceResourceId      = deviceResourceId_p;
			totalImpressions 					= totalImpressions_p;
			averageLevel      = averageLevel_p;
		}

		public String getDeviceResourceId() {
			return deviceResourceId;
		}

		public Integer getTotalImpressions() {
			return totalImpressions;
		}
	
		public String getAverageLevel() {
			return averageLevel;
		}
	
		@Override
		public String toString() {
			return "SupplyInfoHistoryEntry [deviceResourceId=" + deviceResourceId
					+ ", totalImpressions=" + totalImpressions
					+ ", averageLevel=" + averageLevel + "]";
		}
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

	@XmlElement
	private String supplyType;
	
	/**
	 * One list per color, filled by position in the long constructor in the order cyan, magenta,
	 * yellow, black.
	 */
	@XmlElement
  private List<SupplyInfoHistoryEntry> cyanSupplyInfoHistoryEntryList;

	@XmlElement
	private List<SupplyInfoHistoryEntry> magentaSupplyInfoHistoryEntryList;

	@XmlElement
	private List<SupplyInfoHistoryEntry> yellowSupplyInfoHistoryEntryList;

	@XmlElement
	private List<SupplyInfoHistoryEntry> blackSupplyInfoHistoryEntryList;
	
	public SupplyInfoHistory() {
	}

	/**
	 * Arguments are taken by position, and the four lists follow supplyType in the order cyan,
	 * magenta, yellow, black. Passing them in another order files each color's rows under the
	 * wrong getter. Nothing is copied or checked.
	 */
	public SupplyInfoHistory(String resourceId_p, String serviceProviderResourceId_p,
	    String managedDomainResourceId_p, Set<String> deviceResourceIdSet_p, String interval_p,
	    Calendar startTime_p, Calendar endTime_p, String supplyType_p,
	    List<SupplyInfoHistoryEntry> cyanSupplyInfoHistoryEntryList_p, List<SupplyInfoHistoryEntry> magentaSupplyInfoHistoryEntryList_p,
	    List<SupplyInfoHistoryEntry> yellowSupplyInfoHistoryEntryList_p, List<SupplyInfoHistoryEntry> blackSupplyInfoHistoryEntryList_p)	{
		resourceId                     = resourceId_p;
    serviceProviderResourceId      = serviceProviderResourceId_p;
    managedDomainResourceId        = managedDomainResourceId_p;
    deviceResourceIdSet            = deviceResourceIdSet_p;
    interval                       = interval_p;
    startTime                      = startTime_p;
    endTime                        = endTime_p;
    supplyType                     = supplyType_p;
    cyanSupplyInfoHistoryEntryList     = cyanSupplyInfoHistoryEntryList_p;
    magentaSupplyInfoHistoryEntryList  = magentaSupplyInfoHistoryEntryList_p;
    yellowSupplyInfoHistoryEntryList   = yellowSupplyInfoHistoryEntryList_p;
    blackSupplyInfoHistoryEntryList    = blackSupplyInfoHistoryEntryList_p;
  }

	/**
	 * Query form: new SupplyInfoHistory(ids, IAggregationInterval.Weekly, start, end,
	 * SupplyInfo.ISupplyInfoType.Toner) leaves resourceId, both owner ids and all four color lists
	 * null.
	 */
	public SupplyInfoHistory(Set<String> deviceResourceIdSet_p, String interval_p, Calendar startTime_p, Calendar endTime_p, String supplyType_p)	{
	  this(null, null, null, deviceResourceIdSet_p, interval_p, startTime_p, endTime_p, supplyType_p, null, null, null, null);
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

	public String getSupplyType() {
		return supplyType;
	}

	public List<SupplyInfoHistoryEntry> getCyanSupplyInfoHistoryEntryList() {
		return cyanSupplyInfoHistoryEntryList;
	}

	public List<SupplyInfoHistoryEntry> getMagentaSupplyInfoHistoryEntryList() {
		return magentaSupplyInfoHistoryEntryList;
	}
	
	public List<SupplyInfoHistoryEntry> getYellowSupplyInfoHistoryEntryList() {
		return yellowSupplyInfoHistoryEntryList;
	}

	public List<SupplyInfoHistoryEntry> getBlackSupplyInfoHistoryEntryList() {
		return blackSupplyInfoHistoryEntryList;
	}

	/**
	 * startTime and endTime print through Calendar.toString, and each list prints every entry
	 * through SupplyInfoHistoryEntry.toString, so the output grows with the number of rows.
	 */
	@Override
	public String toString() {
		return "SupplyInfoHistory [resourceId=" + resourceId
				+ ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId
				+ ", deviceResourceIdSet=" + deviceResourceIdSet
				+ ", interval=" + interval + ", startTime=" + startTime
				+ ", endTime=" + endTime + ", supplyType=" + supplyType
				+ ", cyanSupplyInfoHistoryEntryList="
				+ cyanSupplyInfoHistoryEntryList
				+ ", magentaSupplyInfoHistoryEntryList="
				+ magentaSupplyInfoHistoryEntryList
				+ ", yellowSupplyInfoHistoryEntryList="
				+ yellowSupplyInfoHistoryEntryList
				+ ", blackSupplyInfoHistoryEntryList="
				+ blackSupplyInfoHistoryEntryList + "]";
	}


}
