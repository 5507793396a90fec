package net.obsalio.solutionplatform.ws.v1.tonerprovidermgt;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * This class contains the device toner provider information, including the
 * access token of the device.
 */
@XmlRootElement
@JsonFilter("rest-api")
public class DeviceTonerProviderInfo implements IBaseModel, IServiceCollection
{
    /*
     * General Device Toner Provider Info
     */
    public static final String RESOURCE_NAME = "devicetonerproviderinfos";
    /**
     * Built from the shared SERVICE_COLLECTION segment, giving
     * "/scp/v1/tonerprovidermgtsvc/devicetonerproviderinfos". Every part is a constant, so the
     * whole URL is a compile-time constant.
     */
    public static final String RESOURCE_URL = "/scp/v1/"+SERVICE_COLLECTION+"/"+RESOURCE_NAME;

    /**
     * All different device toner provider info state possibilities.
     */
    public interface IDeviceTonerProviderInfoState
    {
        /**
         * The state field is a plain String, and nothing in this class limits it to these two
         * values.
         */
        String Registered = "Registered";
        String Active = "Active";
    }

    /**
     * These are the property ids that will be used when filtering and sorting.
     **/
    public interface IPropertyIds extends IBaseModel.IPropertyIds
    {
        /** Resource property ids **/
        public static final IProperty<String> TonerProviderResourceId = new PropertyImpl<String>("tonerProviderResourceId");
        public static final IProperty<String> DeviceTonerProviderIdentifier = new PropertyImpl<String>("deviceTonerProviderIdentifier");
        public static final IProperty<String> DeviceSerialNumber = new PropertyImpl<String>("deviceSerialNumber");
        /**
         * Each id string matches the name of a field below. Renaming a field without its id makes
         * the two differ.
         */
        public static final IProperty<String> AccessToken = new PropertyImpl<String>("accessToken");
    }
    
    /** Resource data members **/
    @XmlElement
    private String resourceId;
    /**
     * The annotations sit on the private fields, so JAXB reads and writes the fields directly and
     * needs no setters. Element names follow the field names.
     */
    @XmlElement
    private String serviceProviderResourceId;
    @XmlElement
    private String managedDomainResourceId;
    @XmlElement
    private String tonerProviderResourceId;
    @XmlElement
    private String deviceSerialNumber;
    @XmlElement
    private String deviceModel;
    @XmlElement
    private String state;
    @XmlElement
    private String accessToken;
    @XmlElement
    private Calendar dateAdded;
    @XmlElement
    private Calendar lastUpdateTime;
    
    /**
     * This method creates a resource.
     * 
     * @param resourceId_p
     *        The ID of the resource.
     * @param serviceProviderResourceId_p
     *        The service provider resource ID to which the resource belongs.
     * @param managedDomainResourceId_p
     *        The managed domain resource ID for the resource.
     * @param tonerProviderResourceId_p
     *        The resource ID of toner provider that this device belongs.
     * @param deviceSerialNumber_p
     *        The serial number of the device.
     * @param deviceModel_p
     *        The model of the device.
     * @param state_p
     *        The current state of device.
     * @param accessToken_p
     *        The access token of the device.
     * @param dateAdded_p
     *        The date when the resource was added.
     * @param lastUpdateTime_p
     *        The date when the resource was last modified.
     */
    public DeviceTonerProviderInfo(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p, String tonerProviderResourceId_p,
            String deviceSerialNumber_p, String deviceModel_p, String state_p, String accessToken_p, Calendar dateAdded_p, Calendar lastUpdateTime_p)
    {
        // Arguments are stored as given, with no checks, so any of them may be null. The Calendar
        // values are not copied, so later changes by the caller show in this resource.
        this.resourceId = resourceId_p;
        this.serviceProviderResourceId = serviceProviderResourceId_p;
        this.managedDomainResourceId = managedDomainResourceId_p;
        this.tonerProviderResourceId = tonerProviderResourceId_p;
        this.deviceSerialNumber = deviceSerialNumber_p;
        this.deviceModel = deviceModel_p;
        this.state = state_p;
        this.accessToken = accessToken_p;
        this.dateAdded = dateAdded_p;
        this.lastUpdateTime = lastUpdateTime_p;
    }

    /**
     * Creates an empty resource.
     */
    public DeviceTonerProviderInfo()
    {
    }

    /**
     * Create a resource whose IDs, state and dates are not set.
     * 
     * @param tonerProviderResourceId_p
     *            The resource ID of toner provider that this device belongs.
     * @param deviceSerialNumber_p
     *            The serial number of the device.
     * @param deviceModel_p
     *            The model of the device.
     * @param accessToken_p
     *            The access token of the device.
     */
    public DeviceTonerProviderInfo(String tonerProviderResourceId_p, String deviceSerialNumber_p, String deviceModel_p, String accessToken_p)
    {
        // Nulls fill resourceId, serviceProviderResourceId, managedDomainResourceId, state and
        // both dates. Most arguments here are Strings, so a slip in position still compiles.
        this(null, null, null, tonerProviderResourceId_p, deviceSerialNumber_p, deviceModel_p, null, accessToken_p, null, null);
    }

    /**
     * @return The ID of the resource.
     */
    public String getResourceId()
    {
        return resourceId;
    }

    /**
     * @return The service provider resource ID to which resource belongs.
     */
    public String getServiceProviderResourceId()
    {
        return serviceProviderResourceId;
    }

    /**
     * @return The managed domain resource ID the resource belongs.
     */
    public String getManagedDomainResourceId()
    {
        return managedDomainResourceId;
    }

    /**
     * @return The resource ID of toner provider that this device belongs.
     */
    public String getTonerProviderResourceId()
    {
        return tonerProviderResourceId;
    }
    
    /**
     * @return The serial number of the device.
     */
    public String getDeviceSerialNumber()
    {
        return deviceSerialNumber;
    }
    
    /**
     * @return The model of the device.
     */
    public String getDeviceModel()
    {
        return deviceModel;
    }

    /**
     * @return The current state of the device.
     */
    public String getState()
    {
        return state;
    }

    /**
     * @return The access token of the device.
     */
    public String getAccessToken()
    {
        return accessToken;
    }

    /**
     * @return The date when the resource was added.
     */
    public Calendar getDateAdded()
    {
        // Returns the stored Calendar itself, so changing it changes this resource.
        return dateAdded;
    }

    /**
     * @return The date when the resource was last modified.
     */
    public Calendar getLastUpdateTime()
    {
        return lastUpdateTime;
    }
    
    @Override
    public String toString()
    {
        // Fields print in declaration order. Nulls show as the text null, and the Calendar values
        // print through Calendar.toString rather than as formatted dates.
        return "DeviceTonerProviderInfo [resourceId=" + resourceId + ", serviceProviderResourceId=" + serviceProviderResourceId + ", managedDomainResourceId="
                + managedDomainResourceId + ", tonerProviderResourceId=" + tonerProviderResourceId + ", deviceSerialNumber="
                + deviceSerialNumber + ", deviceModel=" + deviceModel + ", state=" + state + ", accessToken=" + accessToken + ", dateAdded=" + dateAdded
                + ", lastUpdateTime=" + lastUpdateTime + "]";
    }

 
}
