/*
 * Records that one user has marked one managed domain as a favorite, in the same REST model style
 * as the domain itself: JAXB fields, the rest-api Jackson filter, constructors to set values and
 * getters to read them. The short constructor takes just the favorite domain's resource id and the
 * user's resource id and leaves the other three resource ids null. Beyond the model and collection
 * interfaces it also implements IEventable.
 */
package net.obsalio.solutionplatform.ws.v1.serviceprovidermgt;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;
import net.obsalio.solutionplatform.ws.v1.IEventable;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * Models a single resource within the service collection
 */

@XmlRootElement
@JsonFilter("rest-api")
public class ManagedDomainFavorites implements IBaseModel, IServiceCollection, IEventable
{

   /**
    * The resource name within the service collection
    */
   public static final String RESOURCE_NAME = "manageddomainfavorites";

   /**
    * The URL of the resource collection
    */
   public static final String RESOURCE_URL = "/scp/v1/serviceprovidermgtsvc/manageddomainfavorites";

   /**
    * Provides property identifiers for the {@link ManagedDomainFavorites} class
    * 
    */
   public interface IPropertyIds extends IBaseModel.IPropertyIds
   {

      /*
       * ManagedDomainFavorites level properties
       */

      public IProperty<String> FavoriteManagedDomainResourceId = new PropertyImpl("favoriteManagedDomainResourceId");

      /**
       * Like FavoriteManagedDomainResourceId, this string equals the name of the field it stands
       * for.
       */
      public IProperty<String> UserResourceId = new PropertyImpl("userResourceId");

   }

   /*
    * ====================================================================== Resource Properties
    * ======================================================
    */

   /*
    * Common resource properties across all service collections
    */
   @XmlElement
   private String resourceId;

   @XmlElement
   private String serviceProviderResourceId;

   /**
    * Separate from favoriteManagedDomainResourceId; the short constructor sets only the latter.
    */
   @XmlElement
   private String managedDomainResourceId;

   @XmlElement
   private String favoriteManagedDomainResourceId;

   /**
    * Paired with favoriteManagedDomainResourceId as the two values the short constructor requires.
    */
   @XmlElement
   private String userResourceId;

   /*
    * ====================================================================== Resource Property Constructors
    * =========================================
    */
   public ManagedDomainFavorites(String resourceId_p, // Generic resource properties
      String serviceProviderResourceId_p, String managedDomainResourceId_p,
      String favoriteManagedDomainResourceId_p,
      String userResourceId_p)
   {

      // Resource properties
      this.resourceId = resourceId_p;
      // All five values are stored as given, with no null or format check.
      this.serviceProviderResourceId = serviceProviderResourceId_p;
      this.managedDomainResourceId = managedDomainResourceId_p;
      this.favoriteManagedDomainResourceId = favoriteManagedDomainResourceId_p;
      this.userResourceId = userResourceId_p;
   }

   /*
    * ====================================================================== Public Constructors
    * ===============================================
    */
   public ManagedDomainFavorites()
   {
   }

   /**
    * Constructs a favorite with only required properties - this constructor should be used when creating a new favorite
    */
   public ManagedDomainFavorites(String favoriteManagedDomainResourceId_p, String userResourceId_p)
   {
      // Passes three nulls for resourceId, serviceProviderResourceId and managedDomainResourceId.
      // A new favorite built from a domain id and a user id therefore has only those two fields
      // set.
      this(null, // resourceId
         null, // serviceProviderResourceId
         null, // domain resource Id
         favoriteManagedDomainResourceId_p,
         userResourceId_p);
   }

   /**
    * Returns null until a resource id has been supplied through the full constructor or by
    * unmarshalling.
    */
   @Override
   public String getResourceId()
   {
      return this.resourceId;
   }

   public String getServiceProviderResourceId()
   {
      return this.serviceProviderResourceId;
   }

   public String getManagedDomainResourceId()
   {
      return this.managedDomainResourceId;
   }

   public String getFavoriteManagedDomainResourceId()
   {
      return this.favoriteManagedDomainResourceId;
   }

   public String getUserResourceId()
   {
      return this.userResourceId;
   }

   @Override
   public String toString()
   {
      // Prints all five fields in declaration order; nulls appear as the word null.
      return "ManagedDomainFavorites [resourceId=" + resourceId + ", serviceProviderResourceId="
         + serviceProviderResourceId + ", managedDomainResourceId=" + managedDomainResourceId
         + ", favoriteManagedDomainResourceId=" + favoriteManagedDomainResourceId + ", userResourceId=" + userResourceId
         + "]";
   }
}
