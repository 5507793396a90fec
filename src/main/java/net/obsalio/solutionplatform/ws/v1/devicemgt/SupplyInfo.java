/*
 * Reports the supply state of one device for one supply type as a list of SupplyElement rows. Each
 * row holds one color's status, level, capacity, impression count and cartridge details. The outer
 * object adds resource, service provider and managed domain ids and an update time, and its event
 * topic and event name are defined in ISupplyInfoEventTopics. IPropertyIds names the query
 * properties, several of them dotted paths into the element list, and the small constant
 * interfaces hold the expected strings for supply type, color and status. All fields are
 * JAXB-bound and read only through getters.
 */
package net.obsalio.solutionplatform.ws.v1.devicemgt;

import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;
import net.obsalio.solutionplatform.ws.v1.IEventable;

import org.codehaus.jackson.map.annotate.JsonFilter;

@XmlRootElement
@JsonFilter("rest-api")
public class SupplyInfo implements IBaseModel, IServiceCollection, IEventable {
	
	public static final String RESOURCE_NAME = "supplyinfos";
	public static final String RESOURCE_URL  = "/scp/v1/devicemgtsvc/supplyinfos";
	
	/**
	 * Names that start with supplyElementList. address a field of the nested elements rather than
	 * of this object; for example, Level points at SupplyElement.level.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public interface IPropertyIds extends IBaseModel.IPropertyIds {
		IProperty<String> DeviceResourceId = new PropertyImpl<String>("deviceResourceId");
		IProperty<String> SupplyType = new PropertyImpl<String>("supplyType");
		IProperty<String> Capacity = new PropertyImpl<String>("supplyElementList.capacity");
		IProperty<String> ColorType = new PropertyImpl<String>("supplyElementList.colorType");
		IProperty<String> Impressions = new PropertyImpl<String>("supplyElementList.impression");
		IProperty<String> Level = new PropertyImpl<String>("supplyElementList.level");
		IProperty<String> ModelId = new PropertyImpl<String>("supplyElementList.modelId");
		IProperty<String> SerialNumber = new PropertyImpl<String>("supplyElementList.serialNumber");
		IProperty<String> Status = new PropertyImpl<String>("supplyElementList.status");
	}
	
	/**
	 * Expected supplyType values. The field is a plain String that nothing here checks, so other
	 * text is kept as given.
	 */
	public interface ISupplyInfoType {
		String Toner = "Toner";
		String Opc = "OPC";
		String DevelopmentUnit = "DevelopmentUnit";
		String Developer = "Developer";
	}

	/**
	 * Expected colorType values for SupplyElement, one for each of the four colors.
	 */
	public interface IColorType {
		String Black = "Black";
		String Cyan = "Cyan";
		String Magenta = "Magenta";
		String Yellow = "Yellow";				
	}
	
	/**
	 * Topic names the event channel for this resource, and Changed is the one event name defined
	 * for it here.
	 */
	public interface ISupplyInfoEventTopics extends IEventable.IEvents {
		String Topic = "scp-v1-devicemgt-supplyinfos";
		/*
		 * Common events
		 */
		String Changed = "CHANGED";
	}	
	
	/**
	 * Static nested so JAXB can create it without an outer SupplyInfo. Each instance is one row of
	 * the supply element list.
	 */
	@XmlRootElement
	public static class SupplyElement {
	
		@XmlElement
		private String colorType;
		
		@XmlElement
		private String status;
		
		@XmlElement
		private String level;

		@XmlElement
		private String capacity;
		
		/**
		 * An Integer rather than a String like level and capacity, so an absent count stays null
		 * instead of becoming 0.
		 */
		@XmlElement
		private Integer impression;

		@XmlElement
		private String modelId;

		@XmlElement
		private String serialNumber;

		@XmlElement
		private String etsn;

		@XmlElement
		private Long usedDotPercent;
		
		@XmlElement
		private String kindOfCartridge;
				
		public SupplyElement() {}
	
		/**
		 * Full form. Its ten arguments are positional and mostly Strings, so a swapped pair such
		 * as status and level compiles and is stored without complaint.
		 */
		public SupplyElement(String colorType_p, String status_p, String level_p,
				String capacity_p, Integer impression_p, String modelId_p,
				String serialNumber_p, String etsn_p, Long usedDotPercent_p, String kindOfCartridge_p) {
			colorType = colorType_p;
			status = status_p;
			level = level_p;
			capacity = capacity_p;
			impression = impression_p;
			modelId = modelId_p;
			serialNumber = serialNumber_p;
			etsn = etsn_p;
			usedDotPercent = usedDotPercent_p;
			kindOfCartridge = kindOfCartridge_p;
		}

		/**
		 * Short form for elements without cartridge details. It sets etsn, usedDotPercent and
		 * kindOfCartridge to null.
		 */
		public SupplyElement(String colorType_p, String status_p, String level_p,
				String capacity_p, Integer impression_p, String modelId_p,
				String serialNumber_p) {
			this(colorType_p, status_p, level_p, capacity_p, impression_p, modelId_p, serialNumber_p, null, null, null);
		}

		public String getColorType() {
			return colorType;
		}

		public String getStatus() {
			return status;
		}

		public String getLevel() {
			return level;
		}

		public String getCapacity() {
			return capacity;
		}

		public Integer getImpression() {
			return impression;
		}

		public String getModelId() {
			return modelId;
		}

		public String getSerialNumber() {
			return serialNumber;
		}

		public String getEtsn() {
			return etsn;
		}

		public Long getUsedDotPercent() {
			return usedDotPercent;
		}

		public String getKindOfCartridge() {
			return kindOfCartridge;
		}

		@Override
		public String toString() {
			return "SupplyElement [colorType=" + colorType + ", status="
					+ status + ", level=" + level + ", capacity=" + capacity
					+ ", impression=" + impression + ", modelId=" + modelId
					+ ", serialNumber=" + serialNumber + ", etsn=" + etsn
					+ ", usedDotPercent=" + usedDotPercent + ", kindOfCartridge=" + kindOfCartridge + "]";
		}
		
		/**
		 * Expected status strings. NA is the literal text N/A, not a null value.
		 */
		public static interface ISupplyElementStatus {
			public final static String NA = "N/A";
			public final static String Warning = "Warning";
			public final static String Empty = "Empty";
			public final static String Ready = "Ready";
			public final static String Low = "Low";
		}
		
	}

	@XmlElement
	private String resourceId;

	@XmlElement
	private String serviceProviderResourceId;
	
	@XmlElement
	private String managedDomainResourceId;
	
	@XmlElement
	private String deviceResourceId;

	@XmlElement
	private String supplyType;

	@XmlElement
	private List<SupplyElement> supplyElementList;

	@XmlElement
	private Calendar updateTime;

	/**
	 * JAXB uses this constructor to create the object before filling its annotated fields.
	 */
	public SupplyInfo() {}
	
	/**
	 * Leaves resourceId, both owner ids and updateTime null.
	 */
	public SupplyInfo(String deviceResourceId_p, String supplyType_p, List<SupplyElement> supplyElementList_p) {
		deviceResourceId = deviceResourceId_p;
		supplyType = supplyType_p;
		supplyElementList = supplyElementList_p;
	}
	
	/**
	 * Calls the three-argument constructor first, as Java requires for this(), and then sets the
	 * other four fields. The element list is stored without copying.
	 */
	public SupplyInfo(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p, 
			String deviceResourceId_p, String supplyType_p, List<SupplyElement> supplyElementList_p, Calendar updateTime_p) {
		this(deviceResourceId_p, supplyType_p, supplyElementList_p);
		resourceId                  = resourceId_p;
		serviceProviderResourceId   = serviceProviderResourceId_p;
		managedDomainResourceId     = managedDomainResourceId_p;
		updateTime 					= updateTime_p;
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

	public String getDeviceResourceId() {
		return deviceResourceId;
	}

	public String getSupplyType() {
		return supplyType;
	}

	public List<SupplyElement> getSupplyElementList() {
		return supplyElementList;
	}

	public Calendar getUpdateTime() {
		return updateTime;
	}

	@Override
	public String toString() {
		return "SupplyInfo [resourceId=" + resourceId
				+ ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId
				+ ", deviceResourceId=" + deviceResourceId + ", supplyType="
				+ supplyType + ", supplyElementList=" + supplyElementList
				+ ", updateTime=" + updateTime + "]";
	}		
	
	
}
