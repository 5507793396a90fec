/*
 * Holds one managed domain record as it travels through the REST API, with JAXB reading and
 * writing the private fields marked @XmlElement and Jackson applying the filter named rest-api.
 * Values enter only through the constructors and leave through plain getters, since there are no
 * setters. The full constructor sets every field. The short one, for a new domain, fills only the
 * descriptive fields and passes null for the three resource ids, the creation date and the three
 * device counters. The nested IPropertyIds gives typed property handles whose name strings equal
 * the field names.
 */
package net.obsalio.solutionplatform.ws.v1.serviceprovidermgt;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * Marked as an XML root element so it can be marshalled on its own, not only inside another
 * element.
 */
@XmlRootElement
@JsonFilter("rest-api")
public class ManagedDomain implements IServiceCollection, IBaseModel
{

   /**
    * The resource name within the service collection
    */
   public static final String RESOURCE_NAME = "manageddomains";

   /**
    * The URL of the resource collection
    */
   public static final String RESOURCE_URL = "/scp/v1/serviceprovidermgtsvc/manageddomains";

   /**
    * Provides property identifiers for the {@link ManagedDomain} class
    * 
    */
   public interface IPropertyIds extends IBaseModel.IPropertyIds
   {

      /*
       * ManagedDomain level properties
       */
      public IProperty<String> AccountName = new PropertyImpl("accountName");

      /**
       * Each handle's string equals the field it names, for example name here and the name field
       * below, so keep the two in step when renaming a field.
       */
      public IProperty<String> Name = new PropertyImpl("name");

      public IProperty<String> CreatedByUserId = new PropertyImpl("createdByUserId");

      public IProperty<String> ContactUserId = new PropertyImpl("contactUserId");

      public IProperty<Calendar> DateCreated = new PropertyImpl("dateCreated");

      /**
       * The three counters are typed Long to match the boxed Long fields, which may hold null.
       */
      public IProperty<Long> TotalDevices = new PropertyImpl("totalDevices");

      public IProperty<Long> TotalDevicesError = new PropertyImpl("totalDevicesError");

      public IProperty<Long> TotalDevicesWarning = new PropertyImpl("totalDevicesWarning");

   }

   /*
    * ====================================================================== Resource Properties
    * ======================================================
    */

   /*
    * Common reource properties across all service collections
    */

   @XmlElement
   private String resourceId;

   @XmlElement
   private String serviceProviderResourceId;

   /**
    * Kept apart from resourceId; the short constructor leaves both null.
    */
   @XmlElement
   private String managedDomainResourceId;

   /*
    * ManagedDomain level properties
    */
   @XmlElement
   private String name;

   @XmlElement
   private String accountName;

   @XmlElement
   private String description;

   @XmlElement
   private String createdByUserId;

   @XmlElement
   private String contactUserId;

   @XmlElement
   private Calendar dateCreated;

   @XmlElement
   private Long totalDevices;

   @XmlElement
   private Long totalDevicesError;

   @XmlElement
   private Long totalDevicesWarning;

   /*
    * ====================================================================== Resource Property Constructors
    * =========================================
    */
   public ManagedDomain(String resourceId_p, // Generic resource properties
      String serviceProviderResourceId_p, String managedDomainResourceId_p, String name_p, // ManagedDomain level properties
      String accountName_p, String description_p, String createdByUserId_p, String contactUserId_p, Calendar dateCreated_p,
      Long totalDevices_p, Long totalDevicesError_p, Long totalDevicesWarning_p)
   {

      // Resource properties
      this.resourceId = resourceId_p;
      // Resource ids are taken as passed; nothing here checks that they are present or consistent
      // with each other.
      this.serviceProviderResourceId = serviceProviderResourceId_p;
      this.managedDomainResourceId = managedDomainResourceId_p;

      // ManagedDomain level properties
      this.name = name_p;
      this.accountName = accountName_p;
      this.description = description_p;
      this.createdByUserId = createdByUserId_p;
      this.contactUserId = contactUserId_p;
      this.dateCreated = dateCreated_p;

      // Counters are stored as given, with no check or default, so a null argument stays null.
      this.totalDevices = totalDevices_p;
      this.totalDevicesError = totalDevicesError_p;
      this.totalDevicesWarning = totalDevicesWarning_p;
   }

   /*
    * ====================================================================== Public Constructors
    * ===============================================
    */
   public ManagedDomain()
   {
   }

   /**
    * Constructs a domain with only required properties - this constructor should be used when creating a new domain
    */
   public ManagedDomain(String name_p, String accountName_p, String description_p, String createdByUserId_p,
      String contactUserId_p)
   {
      // Traced argument order: three nulls for resourceId, serviceProviderResourceId and
      // managedDomainResourceId, then name through contactUserId in their own order, then four
      // nulls for dateCreated, totalDevices, totalDevicesError and totalDevicesWarning.
      this(null, // resourceId
         null, // serviceProviderResourceId
         null, // domain resource Id
         name_p, accountName_p, description_p, createdByUserId_p, contactUserId_p,
         null,
         null,
         null,
         null);

   }

   
   public String getAccountName()
   {
      return accountName;
   }

   public String getDescription()
   {

      return description;
   }

   public String getCreatedByUserId()
   {

      return createdByUserId;
   }

   public String getContactUserId()
   {
      return contactUserId;
   }

   public Calendar getDateCreated()
   {
      return dateCreated;
   }

   public String getServiceProviderResourceId()
   {
      return serviceProviderResourceId;
   }

   public String getManagedDomainResourceId()
   {
      return managedDomainResourceId;
   }

   public String getName()
   {
      return name;
   }

   @Override
   public String getResourceId()
   {
      return resourceId;
   }
   
   /**
    * Returns the boxed value. On a domain built with the short constructor it is null, and
    * unboxing it to long would throw NullPointerException.
    */
   public Long getTotalDevices()
   {
      return totalDevices;
   }

   public Long getTotalDevicesError()
   {
      return totalDevicesError;
   }

   public Long getTotalDevicesWarning()
   {
      return totalDevicesWarning;
   }

   @Override
   public String toString()
   {
      // Lists all twelve fields in declaration order; null fields print as the word null, and
      // dateCreated prints through Calendar's own toString.
      return "ManagedDomain [resourceId=" + resourceId + ", serviceProviderResourceId=" + serviceProviderResourceId
         + ", managedDomainResourceId=" + managedDomainResourceId + ", name=" + name + ", accountName=" + accountName
         + ", description=" + description + ", createdByUserId=" + createdByUserId + ", contactUserId=" + contactUserId
         + ", dateCreated=" + dateCreated + ", totalDevices=" + totalDevices + ", totalDevicesError=" + totalDevicesError
         + ", totalDevicesWarning=" + totalDevicesWarning + "]";
   }


   
   
}
