/*
 * Carries one history record tied to a toner provider and a device serial number, holding two
 * separate state strings, supply element details with both supplyElementSerialNumber and
 * newSupplyElementSerialNumber, and the added and closed dates, for JAXB XML binding and Jackson
 * JSON output. Fields are set only by the two constructors or by unmarshalling, and read through
 * getters and toString. IAtoOrderHistoryState names state strings, IPropertyIds holds typed keys,
 * and RESOURCE_NAME is the last segment of RESOURCE_URL.
 */
package net.obsalio.solutionplatform.ws.v1.tonerprovidermgt;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

@XmlRootElement
@JsonFilter("rest-api")
public class AtoOrderHistory implements IBaseModel, IServiceCollection {

	public static final String RESOURCE_NAME = "atoorderhistory";

	public static final String RESOURCE_URL = "/scp/v1/tonerprovidermgtsvc/atoorderhistory";

	/////////////////////////////////////////////////////		States		/////////////////////////////////////////////////////

	public interface IAtoOrderHistoryState {

		/**
		 * Plain String constants that neither constructor checks, so compare constant-first, e.g.
		 * IAtoOrderHistoryState.Cancelled.equals(history.getState()) returns false when the state
		 * is null instead of throwing.
		 */
		public static final String Cancelled = "Cancelled";

		public static final String ClosedTonerInstalledSerialNumber = "ClosedTonerInstalledSerialNumber";

		public static final String ClosedTonerInstalledLevelChanged = "ClosedTonerInstalledLevelChanged";

	}

	/////////////////////////////////////////////////////		CSPs Properties Ids 	/////////////////////////////////////////////////////

	public interface IPropertyIds extends IBaseModel.IPropertyIds {

		/**
		 * The diamond form new PropertyImpl<>(...) infers its type argument from the declared key
		 * type, so it builds the same PropertyImpl<String> as the explicit form used on other keys
		 * here.
		 */
		public static IProperty<String> TonerProviderResourceId = new PropertyImpl<>(
				"tonerProviderResourceId");

		public static IProperty<String> DeviceSerialNumber = new PropertyImpl<>(
				"deviceSerialNumber");

		public static IProperty<String> State = new PropertyImpl<>(
				"state");

		public static IProperty<String> SupplyInfoType = new PropertyImpl<String>(
				"supplyInfoType");

		public static IProperty<String> SupplyElementColorType = new PropertyImpl<String>(
				"supplyElementColorType");

		public static IProperty<String> SupplyElementLevel = new PropertyImpl<>(
				"supplyElementLevel");

		public static IProperty<String> SupplyElementSerialNumber = new PropertyImpl<String>(
				"supplyElementSerialNumber");

		public static IProperty<Calendar> DateAdded = new PropertyImpl<>(
				"dateAdded");

		public static IProperty<Calendar> LastUpdateTime = new PropertyImpl<>(
				"lastUpdateTime");

	}

	/////////////////////////////////////////////////////		CSPs Fields		/////////////////////////////////////////////////////

	@XmlElement
	private String resourceId;

	@XmlElement
	private String serviceProviderResourceId;

	@XmlElement
	private String managedDomainResourceId;

	@XmlElement
	private String tonerProviderResourceId;

	@XmlElement
	private String deviceSerialNumber;

	/**
	 * atoOrderState and state are two independent String fields; the constructors take them side
	 * by side, so swapping the two arguments compiles and silently exchanges their values.
	 */
	@XmlElement
	private String atoOrderState;

	@XmlElement
	private String state;

	@XmlElement
	private String supplyInfoType;

	@XmlElement
	private String supplyElementColorType;

	@XmlElement
	private String supplyElementLevel;

	@XmlElement
	private String supplyElementSerialNumber;

	/**
	 * The constructors take the two serial numbers in adjacent String parameters,
	 * supplyElementSerialNumber first, so their order has to be kept.
	 */
	@XmlElement
	private String newSupplyElementSerialNumber;

	@XmlElement
	private Calendar dateAdded;

	/**
	 * Set only by the full constructor or unmarshalling; the nine-argument constructor leaves it
	 * null, as it does dateAdded.
	 */
	@XmlElement
	private Calendar dateClosed;

	/////////////////////////////////////////////////////		Constructors		/////////////////////////////////////////////////////

	public AtoOrderHistory() {
	}

	/**
	 * Assigns each of the fourteen arguments to the field of the same name, in field order, with
	 * no checks or defaults, so nulls are stored as given.
	 */
	public AtoOrderHistory(final String resourceId_p, final String serviceProviderResourceId_p, final String managedDomainResourceId_p,
						   final String tonerProviderResourceId_p, final String deviceSerialNumber_p,
						   final String atoOrderState_p, final String state_p, final String supplyInfoType_p,
						   final String supplyElementColorType_p, final String supplyElementLevel_p,
						   final String supplyElementSerialNumber_p, final String newSupplyElementSerialNumber_p,
						   final Calendar dateAdded_p, final Calendar dateClosed_p) {

		this.resourceId= resourceId_p;
		this.serviceProviderResourceId= serviceProviderResourceId_p;
		this.managedDomainResourceId= managedDomainResourceId_p;
		this.tonerProviderResourceId= tonerProviderResourceId_p;
		this.deviceSerialNumber= deviceSerialNumber_p;
		this.atoOrderState = atoOrderState_p;
		this.state= state_p;
		this.supplyInfoType= supplyInfoType_p;
		this.supplyElementColorType= supplyElementColorType_p;
		this.supplyElementLevel= supplyElementLevel_p;
		this.supplyElementSerialNumber= supplyElementSerialNumber_p;
		this.newSupplyElementSerialNumber = newSupplyElementSerialNumber_p;
		this.dateAdded= dateAdded_p;
		this.dateClosed= dateClosed_p;
	}

	/**
	 * Takes the nine descriptive values only; resourceId, serviceProviderResourceId,
	 * managedDomainResourceId, dateAdded and dateClosed stay null.
	 */
	public AtoOrderHistory(final String tonerProviderResourceId_p, final String deviceSerialNumber_p,
							final String atoOrderState_p, final String state_p, final String supplyInfoType_p,
							final String supplyElementColorType_p, final String supplyElementLevel_p,
							final String supplyElementSerialNumber_p, final String newSupplyElementSerialNumber_p) {

		// Positional delegation: the three leading and two trailing nulls fill the identifier and
		// date parameters, and the nine Strings in between must keep the full constructor's order.
		this(	null, null, null, // resourceId, serviceProviderResourceId, managedDomainResourceId
				tonerProviderResourceId_p,  deviceSerialNumber_p, atoOrderState_p, state_p, supplyInfoType_p,
				supplyElementColorType_p, supplyElementLevel_p, supplyElementSerialNumber_p, newSupplyElementSerialNumber_p,
				null, null); // dateAdded, dateClosed
	}

	/////////////////////////////////////////////////////		Getters		/////////////////////////////////////////////////////

	public String getResourceId() {
		return resourceId;
	}

	public String getServiceProviderResourceId() {
		return serviceProviderResourceId;
	}

	public String getManagedDomainResourceId() {
		return managedDomainResourceId;
	}

	public String getTonerProviderResourceId() {
		return tonerProviderResourceId;
	}

	public String getDeviceSerialNumber() {
		return deviceSerialNumber;
	}

	public String getAtoOrderState() {
		return atoOrderState;
	}

	public String getState() {
		return state;
	}

	public String getSupplyInfoType() {
		return supplyInfoType;
	}

	public String getSupplyElementColorType() {
		return supplyElementColorType;
	}

	public String getSupplyElementLevel() {
		return supplyElementLevel;
	}

	public String getSupplyElementSerialNumber() {
		return supplyElementSerialNumber;
	}

	public String getNewSupplyElementSerialNumber() {
		return newSupplyElementSerialNumber;
	}

	/**
	 * Returns the stored Calendar itself, not a copy; getDateClosed does the same.
	 */
	public Calendar getDateAdded() {
		return dateAdded;
	}

	public Calendar getDateClosed() {
		return dateClosed;
	}

	/////////////////////////////////////////////////////		Misc.		/////////////////////////////////////////////////////

	@Override
	public String toString() {
		// Prints all fourteen fields, with "null" for unset ones and Calendar's own toString for
		// the two dates.
		return "AtoOrderHistory [resourceId=" + resourceId
				+ ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId
				+ ", tonerProviderResourceId=" + tonerProviderResourceId
				+ ", deviceSerialNumber=" + deviceSerialNumber
				+ ", atoOrderState=" + atoOrderState
				+ ", state=" + state
				+ ", supplyInfoType=" + supplyInfoType
				+ ", supplyElementColorType=" + supplyElementColorType
				+ ", supplyElementLevel=" + supplyElementLevel
				+ ", supplyElementSerialNumber=" + supplyElementSerialNumber
				+ ", newSupplyElementSerialNumber=" + newSupplyElementSerialNumber
				+ ", dateAdded=" + dateAdded
				+ ", dateClosed=" + dateClosed
				+ "]";
	}

}
