/*
 * Carries one record tied to a toner provider and a device serial number: identifiers, an order
 * state, details of a supply element, and when the record was added and last updated, for JAXB XML
 * binding and Jackson JSON output. With no setters, fields are set only by the two constructors or
 * by unmarshalling, and read through getters and toString. IAtoStates names state strings,
 * IPropertyIds holds typed keys for the non-identifier fields, and RESOURCE_NAME is the last
 * segment of RESOURCE_URL.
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
public class AtoOrder implements IBaseModel, IServiceCollection {

	public static final String RESOURCE_NAME = "atoorders";

	public static final String RESOURCE_URL = "/scp/v1/tonerprovidermgtsvc/atoorders";

	/////////////////////////////////////////////////////		States		/////////////////////////////////////////////////////

	public interface IAtoStates {

		/**
		 * The state field is a plain String, and neither constructor checks it against these
		 * values, so compare with the constant first: IAtoStates.Ordered.equals(order.getState())
		 * gives false rather than throwing when getState() returns null.
		 */
		public static final String Ordered = "Ordered";

		public static final String Shipped = "Shipped";

	}

	/////////////////////////////////////////////////////		CSPs Properties Ids 	/////////////////////////////////////////////////////

	public interface IPropertyIds extends IBaseModel.IPropertyIds {

		/**
		 * Each key's string is its field's name and its type parameter the field's type; keep them
		 * matched when renaming fields.
		 */
		public static IProperty<String> TonerProviderResourceId = new PropertyImpl<String>(
				"tonerProviderResourceId");

		public static IProperty<String> DeviceSerialNumber = new PropertyImpl<String>(
				"deviceSerialNumber");

		public static IProperty<String> State = new PropertyImpl<String>(
				"state");

		public static IProperty<String> SupplyInfoType = new PropertyImpl<String>(
				"supplyInfoType");

		public static IProperty<String> SupplyElementColorType = new PropertyImpl<String>(
				"supplyElementColorType");

		/**
		 * The supply level is a String in both key and field, so no numeric form or range is
		 * enforced here.
		 */
		public static IProperty<String> SupplyElementLevel = new PropertyImpl<String>(
				"supplyElementLevel");

		public static IProperty<String> SupplyElementSerialNumber = new PropertyImpl<String>(
				"supplyElementSerialNumber");

		public static IProperty<Calendar> DateAdded = new PropertyImpl<Calendar>(
				"dateAdded");

		public static IProperty<Calendar> LastUpdateTime = new PropertyImpl<Calendar>(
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
	 * Free text; IAtoStates holds the values named in this class.
	 */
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

	@XmlElement
	private Calendar dateAdded;

	@XmlElement
	private Calendar lastUpdateTime;

	/////////////////////////////////////////////////////		Constructors		/////////////////////////////////////////////////////

	public AtoOrder() {
	}

	/**
	 * Assigns each of the twelve arguments to the field of the same name, in field order, with no
	 * checks, so nulls and any state text are stored as given.
	 */
	public AtoOrder(final String resourceId_p, final String serviceProviderResourceId_p,
					final String managedDomainResourceId_p, final String tonerProviderResourceId_p, final String deviceSerialNumber_p,
					final String state_p, final String supplyInfoType_p, final String supplyElementColorType_p,
					final String supplyElementLevel_p, final String supplyElementSerialNumber_p, final Calendar dateAdded_p,
					final Calendar lastUpdateTime_p) {

		this.resourceId= resourceId_p;
		this.serviceProviderResourceId= serviceProviderResourceId_p;
		this.managedDomainResourceId= managedDomainResourceId_p;
		this.tonerProviderResourceId= tonerProviderResourceId_p;
		this.deviceSerialNumber= deviceSerialNumber_p;
		this.state= state_p;
		this.supplyInfoType= supplyInfoType_p;
		this.supplyElementColorType= supplyElementColorType_p;
		this.supplyElementLevel= supplyElementLevel_p;
		this.supplyElementSerialNumber= supplyElementSerialNumber_p;
		this.dateAdded= dateAdded_p;
		this.lastUpdateTime= lastUpdateTime_p;
	}

	/**
	 * Convenience form for the seven descriptive values; the identifiers and both timestamps stay
	 * null unless unmarshalling or the full constructor sets them.
	 */
	public AtoOrder(final String tonerProviderResourceId_p, final String deviceSerialNumber_p,
					 final String state_p, final String supplyInfoType_p, final String supplyElementColorType_p,
					 final String supplyElementLevel_p, final String supplyElementSerialNumber_p) {

		// Arguments are positional, and the seven passed through are all Strings, so they must
		// follow the full constructor's order exactly; swapping, say, state and supplyInfoType
		// still compiles but stores each value in the other's field.
		this(	null, null, null, // resourceId, serviceProviderResourceId, managedDomainResourceId
				tonerProviderResourceId_p,  deviceSerialNumber_p, state_p, supplyInfoType_p, supplyElementColorType_p,
				supplyElementLevel_p, supplyElementSerialNumber_p,
				null, null); // dateAdded, lastUpdateTime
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

	/**
	 * Returns the stored Calendar itself, not a copy; getLastUpdateTime does the same.
	 */
	public Calendar getDateAdded() {
		return dateAdded;
	}

	public Calendar getLastUpdateTime() {
		return lastUpdateTime;
	}

	/////////////////////////////////////////////////////		Misc.		/////////////////////////////////////////////////////

	@Override
	public String toString() {
		// Unset fields print as "null"; Calendar fields use Calendar's own toString.
		return "AtoOrder [resourceId=" + resourceId
				+ ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId
				+ ", tonerProviderResourceId=" + tonerProviderResourceId
				+ ", deviceSerialNumber=" + deviceSerialNumber
				+ ", state=" + state
				+ ", supplyInfoType=" + supplyInfoType
				+ ", supplyElementColorType=" + supplyElementColorType
				+ ", supplyElementLevel=" + supplyElementLevel
				+ ", supplyElementSerialNumber=" + supplyElementSerialNumber
				+ ", dateAdded=" + dateAdded
				+ ", lastUpdateTime=" + lastUpdateTime
				+ "]";
	}

}
