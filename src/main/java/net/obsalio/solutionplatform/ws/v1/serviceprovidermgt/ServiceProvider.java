/*
 * Holds one service provider record for the REST API, marshalled by JAXB through its @XmlElement
 * fields and filtered by Jackson under rest-api. Nested interfaces hold the string values used for
 * type, state and region, plus typed property handles built on the generic resource ids. The full
 * constructor sets all ten fields. The short one, for a new provider, sets the descriptive fields,
 * defaults state to Active and leaves resourceId, url and dateCreated null. Fields are read
 * through getters only.
 */
package net.obsalio.solutionplatform.ws.v1.serviceprovidermgt;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.IResource;
import net.obsalio.ext.types.PropertyImpl;

import org.codehaus.jackson.map.annotate.JsonFilter;

@XmlRootElement
@JsonFilter("rest-api")
public class ServiceProvider implements IServiceCollection

{

   /**
    * The resource name within the service collection
    */
   public static final String RESOURCE_NAME = "serviceproviders";

   /**
    * The URL of the resource collection
    */
   public static final String RESOURCE_URL = "/scp/v1/serviceprovidermgtsvc/" + RESOURCE_NAME;

   /*
    * Service provider types
    */
   public interface IServiceProviderTypes
   {
      /**
       * Type values are plain strings, and the type field is a String, so nothing here limits it
       * to these three.
       */
      public String SamsungGlobal = "Samsung.Global";

      public String SamsungSubsidiary = "Samsung.Subsidiary";

      public String ServiceProvider = "ServiceProvider";
   }

   public interface IServiceProviderState
   {

      /**
       * Default state for providers built with the short constructor.
       */
      public String Active = "Active";

      /**
       * InActive keeps its capital A, so string comparisons must match it exactly.
       */
      public String InActive = "InActive";
   }

   /*
    * Region identifiers
    */
   public interface IRegionIds
   {

      /**
       * Region ids are short lowercase codes stored in regionId.
       */
      public String US = "us";

      public String Europe = "eu";
   }
   
   /**
    * Provides property identifiers for the {@link ServiceProvider} class
    * 
    */
   public interface IPropertyIds extends IResource.IResourcePropertyIds
   {

      /**
       * Each handle's string equals the name of the field it refers to.
       */
      public IProperty<String> ParentServiceProviderResourceId = new PropertyImpl("parentServiceProviderResourceId");

      public IProperty<String> Type = new PropertyImpl("type");

      public IProperty<String> AccountName = new PropertyImpl("accountName");

      public IProperty<String> RegionId = new PropertyImpl("regionId");

      public IProperty<String> Description = new PropertyImpl("description");

      public IProperty<String> ContactUserId = new PropertyImpl("contactUserId");

      public IProperty<String> State = new PropertyImpl("state");

      public IProperty<Calendar> DateCreated = new PropertyImpl("dateCreated");

   };

   /*
    * ====================================================================== Properties
    * ============================================================
    */

   /*
    * Generic properties for all resources in a model
    */
   @XmlElement
   private String resourceId;

   /*
    * Service Provider level properties
    */
   @XmlElement
   private String parentServiceProviderResourceId;

   @XmlElement
   private String type;

   @XmlElement
   private String accountName;

   @XmlElement
   private String regionId;

   @XmlElement
   private String description;

   @XmlElement
   private String contactUserId;

   @XmlElement
   private String url;

   @XmlElement
   private String state;

   @XmlElement
   private Calendar dateCreated;

   /**
    * Parameter order differs from field order: state comes right after regionId and before
    * description, so positional calls must follow this signature.
    */
   public ServiceProvider(String resourceId_p, // Base resource properties
      String parentServiceProviderResourceId_p, String type_p, String accountName_p, String regionId_p, String state_p,
      String description_p, String contactUserId_p, String url_p, Calendar dateCreated_p)
   {

      // Populate the model
      resourceId = resourceId_p;

      // ServiceProvider level properties
      parentServiceProviderResourceId = parentServiceProviderResourceId_p;
      type = type_p;
      accountName = accountName_p;
      regionId = regionId_p;
      state = state_p;
      description = description_p;
      contactUserId = contactUserId_p;
      url = url_p;
      dateCreated = dateCreated_p;

   }

   /**
    * JAXB needs a no-argument constructor to unmarshal; it leaves every field null, including
    * state.
    */
   public ServiceProvider()
   {
   }

   public ServiceProvider(String parentServiceProviderResourceId_p, String type_p, String accountName_p,
      String regionId_p, String description_p, String contactUserId_p)
   {
      // Traced: null resourceId, then parent id, type, account name and region, then
      // IServiceProviderState.Active for state, then description and contact, then null url and
      // null dateCreated.
      this( // Base resource properties
         null, // resourceId
         parentServiceProviderResourceId_p,
         type_p, accountName_p, regionId_p, IServiceProviderState.Active, // default state to active
         description_p, contactUserId_p, // Service Provider level properties
         null, // url
         null // dateCreated
      );
   }

   public String getResourceId()
   {
      return resourceId;
   }

   public String getParentServiceProviderResourceId()
   {
      return parentServiceProviderResourceId;
   }

   public String getType()
   {
      return type;
   }

   public String getAccountName()
   {
      return accountName;
   }

   public String getRegionId()
   {
      return regionId;
   }

   /**
    * Returns Active for providers made by the short constructor, and null for ones from the no-arg
    * constructor until a value is unmarshalled.
    */
   public String getState()
   {
      return this.state;
   }

   public String getDescription()
   {
      return description;
   }

   public String getContactUserId()
   {
      return contactUserId;
   }

   public String getUrl()
   {
      return url;
   }

   public Calendar getDateCreated()
   {
      return dateCreated;
   }

   @Override
   public String toString()
   {
      // Prints all ten fields, with state after url as in field order rather than constructor
      // order.
      return "ServiceProvider [resourceId=" + resourceId + ", parentServiceProviderResourceId="
         + parentServiceProviderResourceId + ", type=" + type + ", accountName=" + accountName + ", regionId=" + regionId
         + ", description=" + description + ", contactUserId=" + contactUserId + ", url=" + url + ", state=" + state
         + ", dateCreated=" + dateCreated + "]";
   }

}
