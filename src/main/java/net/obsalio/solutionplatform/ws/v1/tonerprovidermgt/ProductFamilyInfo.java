package net.obsalio.solutionplatform.ws.v1.tonerprovidermgt;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * This class defines the product family information in toner provider
 * integration.
 */
@XmlRootElement
@JsonFilter("rest-api")
public class ProductFamilyInfo implements IBaseModel,IServiceCollection
{
    /*
     * General Product Family Info
     */
    public static final String RESOURCE_NAME = "productfamilyinfos";
    /**
     * Gives "/scp/v1/tonerprovidermgtsvc/productfamilyinfos". SERVICE_COLLECTION is inherited from
     * IServiceCollection.
     */
    public static final String RESOURCE_URL = "/scp/v1/" + SERVICE_COLLECTION + "/" + RESOURCE_NAME;

    /**
     * These are the property ids that will be used when filtering and sorting.
     **/
    public interface IPropertyIds extends IBaseModel.IPropertyIds
    {
        /**
         * Id strings match the field names below. A field renamed on its own no longer matches its
         * id.
         */
        public static final IProperty<String> DeviceModel = new PropertyImpl<String>("deviceModel");
        public static final IProperty<String> LabelCd = new PropertyImpl<String>("labelCd");
        public static final IProperty<String> MinimumAtoFirmwareVersion = new PropertyImpl<String>("minimumAtoFirmwareVersion");
        public static final IProperty<String> ColorMode = new PropertyImpl<String>("colorMode");
        /**
         * Typed Calendar, the same type as the dateAdded field.
         */
        public static final IProperty<Calendar> DateAdded = new PropertyImpl<Calendar>("dateAdded");
        public static final IProperty<String> DeviceSerialNumber = new PropertyImpl<String>("deviceSerialNumber");
    }

    /** Resource data members **/
    @XmlElement
    private String resourceId;
    /**
     * JAXB binds these private fields directly through the annotations, so no setters exist.
     * Element names are the field names.
     */
    @XmlElement
    private String serviceProviderResourceId;
    @XmlElement
    private String managedDomainResourceId;
    @XmlElement
    private String deviceModel;
    @XmlElement
    private String labelCd;
    @XmlElement
    private String minimumAtoFirmwareVersion;
    @XmlElement
    private String colorMode;
    @XmlElement
    private Calendar dateAdded;

    /**
     * This method creates a resource.
     * 
     * @param resourceId_p
     *        The ID of the resource.
     * @param serviceProviderResourceId_p
     *        The service provider resource ID to which the resource belongs.
     * @param managedDomainResourceId_p
     *        The managed domain resource ID for the resource.
     * @param deviceModel_p
     *        The device model of the product family.
     * @param labelCd_p
     *        The label of product family.
     * @param minimumAtoFirmwareVersion_p
     *        The minimum ATO firmware version required to use this product
     *        family.
     * @param colorMode_p
     *        The color mode of the product.
     * @param dateAdded_p
     *        The date when the resource was added.
     */
    public ProductFamilyInfo(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p, String deviceModel_p, String labelCd_p,
            String minimumAtoFirmwareVersion_p, String colorMode_p, Calendar dateAdded_p)
    {
        // Stored as given, with no checks. Any argument may be null, and dateAdded stays shared
        // with the caller because it is not copied.
        this.resourceId = resourceId_p;
        this.serviceProviderResourceId = serviceProviderResourceId_p;
        this.managedDomainResourceId = managedDomainResourceId_p;
        this.deviceModel = deviceModel_p;
        this.labelCd = labelCd_p;
        this.minimumAtoFirmwareVersion = minimumAtoFirmwareVersion_p;
        this.colorMode = colorMode_p;
        this.dateAdded = dateAdded_p;
    }

    /**
     * Creates an empty resource.
     */
    public ProductFamilyInfo()
    {
    }

    /**
     * Create a resource whose IDs and added date are not set.
     * 
     * @param deviceModel_p
     *        The device model of the product family.
     * @param labelCd_p
     *        The label of product family.
     * @param minimumAtoFirmwareVersion_p
     *        The minimum ATO firmware version required to use this product
     *        family.
     * @param colorMode_p
     *        The color mode of the product.
     */
    public ProductFamilyInfo(String deviceModel_p, String labelCd_p, String minimumAtoFirmwareVersion_p, String colorMode_p)
    {
        // Nulls fill resourceId, serviceProviderResourceId, managedDomainResourceId and dateAdded.
        // The four Strings pass in the same order as in the full constructor, so a swapped pair
        // would still compile.
        this(null, null, null, deviceModel_p, labelCd_p, minimumAtoFirmwareVersion_p, colorMode_p, null);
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
     * @return The device model of this product family.
     */
    public String getDeviceModel()
    {
        return deviceModel;
    }
    
    /**
     * @return The color mode of the product.
     */
    public String getColorMode()
    {
        return colorMode;
    }

    /**
     * @return The date when the resource was added.
     */
    public Calendar getDateAdded()
    {
        // Returns the stored Calendar itself, not a copy.
        return dateAdded;
    }
    
    /**
     * @return The label of product whose information is represented by this
     *         resource.
     */
    public String getLabelCd()
    {
        return labelCd;
    }

    /**
     * @return The minimum ATO firmware version required to use this product
     *         family.
     */
    public String getMinimumAtoFirmwareVersion()
    {
        return minimumAtoFirmwareVersion;
    }
       

    @Override
    public String toString()
    {
        // Nulls print as the text null, and dateAdded prints through Calendar.toString.
        return "ProductFamilyInfo [resourceId=" + resourceId + ", serviceProviderResourceId=" + serviceProviderResourceId
                + ", managedDomainResourceId=" + managedDomainResourceId + ", deviceModel=" + deviceModel + ", labelCd=" + labelCd
                + ", minimumAtoFirmwareVersion=" + minimumAtoFirmwareVersion + ", colorMode=" + colorMode + ", dateAdded=" + dateAdded + "]";
    }

}
