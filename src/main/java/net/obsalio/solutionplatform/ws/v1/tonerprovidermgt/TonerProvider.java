package net.obsalio.solutionplatform.ws.v1.tonerprovidermgt;

import java.util.Calendar;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * This class contains the information of a toner provider: its account,
 * contact, API URLs and the product family information it supports.
 */
@XmlRootElement
@JsonFilter("rest-api")
public class TonerProvider implements IBaseModel, IServiceCollection
{
    /*
     * General Toner Provider info
     */
    public static final String RESOURCE_NAME = "tonerproviders";
    /**
     * Gives "/scp/v1/tonerprovidermgtsvc/tonerproviders". SERVICE_COLLECTION is inherited from
     * IServiceCollection.
     */
    public static final String RESOURCE_URL = "/scp/v1/" + SERVICE_COLLECTION + "/" + RESOURCE_NAME;

    /**
     * These are the property ids that will be used when filtering and sorting.
     **/
    public interface IPropertyIds extends IBaseModel.IPropertyIds
    {
        /**
         * Each id string matches a field name. apiServerUrl and redirectUrl have no id here, so
         * these constants offer no filtering or sorting on them.
         */
        public static final IProperty<String> AccountId = new PropertyImpl<String>("accountId");
        public static final IProperty<String> DisplayName = new PropertyImpl<String>("displayName");
        public static final IProperty<String> RegionId = new PropertyImpl<String>("regionId");
        public static final IProperty<Calendar> DateAdded = new PropertyImpl<Calendar>("dateAdded");
        public static final IProperty<String> ContactEmail = new PropertyImpl<String>("contactEmail");
        public static final IProperty<String> OnBoardUrl = new PropertyImpl<String>("onBoardUrl");
        public static final IProperty<String> OffBoardUrl = new PropertyImpl<String>("offBoardUrl");
        /**
         * Typed Set<String> to match the productFamilyInfoResourceIdSet field.
         */
        public static final IProperty<Set<String>> ProductFamilyInfoResourceIdSet = new PropertyImpl<Set<String>>("productFamilyInfoResourceIdSet");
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
    private String accountId;
    @XmlElement
    private String displayName;
    @XmlElement
    private String regionId;
    @XmlElement
    private Calendar dateAdded;
    @XmlElement
    private String contactEmail;
    @XmlElement
    private String apiServerUrl;
    @XmlElement
    private String onBoardUrl;
    @XmlElement
    private String offBoardUrl;
    @XmlElement
    private String redirectUrl;
    /**
     * JAXB writes each member of the set as a repeated element. The field may be null, and member
     * order is whatever the Set implementation gives.
     */
    @XmlElement
    private Set<String> productFamilyInfoResourceIdSet;
    
    /**
     * This method creates a resource.
     * 
     * @param resourceId_p
     *        The ID of the resource.
     * @param serviceProviderResourceId_p
     *        The service provider resource ID to which the resource belongs.
     * @param managedDomainResourceId_p
     *        The managed domain resource ID for the resource.
     * @param accountId_p
     *        The account of the resource in toner provider.
     * @param displayName_p
     *        The name that should be displayed to identify the resource to the
     *        end user.
     * @param regionId_p
     *        The region ID of the resource.
     * @param dateAdded_p
     *        The date when the resource was added.
     * @param contactEmail_p
     *        The contact email address for toner provider.
     * @param apiServerUrl_p
     *        The REST API server URL for toner provider.
     * @param onBoardUrl_p
     *        The REST API URL to perform onboarding of new device.
     * @param offBoardUrl_p
     *        The REST API URL to perform offboading of device.
     * @param redirectUrl_p
     *        The redirect URL for toner provider.
     * @param productFamilyInfoResourceIdSet_p
     *        The set of product family information resource IDs.
     */
    public TonerProvider(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p, String accountId_p, String displayName_p,
            String regionId_p, Calendar dateAdded_p, String contactEmail_p, String apiServerUrl_p, String onBoardUrl_p, String offBoardUrl_p, String redirectUrl_p, Set<String> productFamilyInfoResourceIdSet_p)
    {
        // Stored as given, with no checks or copies. The Calendar and the Set stay shared with the
        // caller, and any argument may be null.
        this.resourceId = resourceId_p;
        this.serviceProviderResourceId = serviceProviderResourceId_p;
        this.managedDomainResourceId = managedDomainResourceId_p;
        this.accountId = accountId_p;
        this.displayName = displayName_p;
        this.regionId = regionId_p;
        // In this argument list dateAdded sits between regionId and contactEmail. The shorter
        // constructor omits it, so the two lists do not line up position for position.
        this.dateAdded = dateAdded_p;
        this.contactEmail = contactEmail_p;
        this.apiServerUrl = apiServerUrl_p;
        this.onBoardUrl = onBoardUrl_p;
        this.offBoardUrl = offBoardUrl_p;
        this.redirectUrl = redirectUrl_p;
        this.productFamilyInfoResourceIdSet = productFamilyInfoResourceIdSet_p;
    }

    /**
     * Creates an empty resource.
     */
    public TonerProvider()
    {
    }

    /**
     * Create a resource whose IDs and added date are not set.
     * 
     * @param accountId_p
     *            The account of the resource in toner provider.
     * @param displayName_p
     *            The name that should be displayed to identify the resource to
     *            the end user.
     * @param regionId_p
     *            The region ID of the resource.
     * @param contactEmail_p
     *            The contact email address for toner provider.
     * @param apiServerUrl_p
     *            The REST API server URL for toner provider.
     * @param onBoardUrl_p
     *            The REST API URL to perform onboarding of new device.
     * @param offBoardUrl_p
     *            The REST API URL to perform offboading of device.
     * @param redirectUrl_p
     *            The redirect URL for toner provider.
     * @param productFamilyInfoResourceIdSet_p
     *            The set of product family information resource IDs.
     */
    public TonerProvider(String accountId_p, String displayName_p, String regionId_p, String contactEmail_p, String apiServerUrl_p, String onBoardUrl_p,
            String offBoardUrl_p, String redirectUrl_p, Set<String> productFamilyInfoResourceIdSet_p)
    {
        // Nulls fill the three resource IDs and dateAdded in the seventh position. Six String
        // arguments follow in a row, so a swapped pair still compiles.
        this(null, null, null, accountId_p, displayName_p, regionId_p, null, contactEmail_p, apiServerUrl_p, onBoardUrl_p, offBoardUrl_p, redirectUrl_p, productFamilyInfoResourceIdSet_p);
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
     * @return The account id of toner provider.
     */
    public String getAccountId()
    {
        return accountId;
    }

    /**
     * @return The display name of the toner provider.
     */
    public String getDisplayName()
    {
        return displayName;
    }

    /**
     * @return The region ID of the toner provider.
     */
    public String getRegionId()
    {
        return regionId;
    }

    /**
     * @return The REST API server URL for toner provider.
     */
    public String getApiServerUrl()
    {
        return apiServerUrl;
    }

    /**
     * @return The REST API URL to perform onboarding of new device.
     */
    public String getOnBoardUrl()
    {
        return onBoardUrl;
    }

    /**
     * @return The REST API URL to perform offboading of device.
     */
    public String getOffBoardUrl()
    {
        return offBoardUrl;
    }
    
    /**
     * @return The redirect URL for toner provider.
     */
    public String getRedirectUrl()
    {
        return redirectUrl;
    }

    /**
     * @return The date when the resource was added.
     */
    public Calendar getDateAdded()
    {
        return dateAdded;
    }

    /**
     * @return The contact email address for toner provider.
     */
    public String getContactEmail()
    {
        return contactEmail;
    }

    /**
     * @return The set of product family information resource IDs.
     */
    public Set<String> getProductFamilyInfoResourceIdSet()
    {
        // Returns the stored set itself, so a caller adding or removing IDs changes this resource.
        // May be null.
        return productFamilyInfoResourceIdSet;
    }
    
    @Override
    public String toString()
    {
        // Fields print in declaration order. Nulls show as null, dateAdded prints through
        // Calendar.toString, and the set uses its own toString.
        return "TonerProvider [resourceId=" + resourceId + ", serviceProviderResourceId=" + serviceProviderResourceId + ", managedDomainResourceId=" + managedDomainResourceId + ", accountId=" + accountId
                + ", displayName=" + displayName + ", regionId=" + regionId + ", dateAdded=" + dateAdded + ", contactEmail=" + contactEmail + ", apiServerUrl=" + apiServerUrl + ", onBoardUrl=" + onBoardUrl
                + ", offBoardUrl=" + offBoardUrl +  ", redirectUrl=" + redirectUrl + ", productFamilyInfoResourceIdSet=" + productFamilyInfoResourceIdSet + "]";
    }

}
