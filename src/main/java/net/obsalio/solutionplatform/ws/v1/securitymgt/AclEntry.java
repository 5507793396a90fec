/*
 * Defines one entry of an Acl: a user resource id and the permission strings granted to that user,
 * plus the usual resource, service provider and managed domain ids. Entries appear inside Acl's
 * aclEntryList. The class is mapped for XML and JSON through field annotations and Jackson's
 * rest-api filter. Instances are built through the constructors and read only through getters.
 */
package net.obsalio.solutionplatform.ws.v1.securitymgt;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

@XmlRootElement
@JsonFilter("rest-api")
public class AclEntry implements IBaseModel, IServiceCollection
{
    public interface IPropertyIds extends IBaseModel.IPropertyIds
    {
        public final IProperty<String> UserResourceId = new PropertyImpl<String>("userResourceId");
        /**
         * Typed key for the permission strings. These are plain strings, and nothing here checks
         * them against a fixed set.
         */
        public final IProperty<List<String>> PermissionList = new PropertyImpl<List<String>>("permissionList");
    }

    public final static String RESOURCE_NAME = "aclentrys";

    @XmlElement
    private String resourceId;
    @XmlElement
    private String serviceProviderResourceId;
    @XmlElement
    private String managedDomainResourceId;
    @XmlElement
    private String userResourceId;
    /**
     * Stored and returned by reference, exactly as given to the constructor. It is null if not
     * supplied.
     */
    @XmlElement
    private List<String> permissionList;

    /**
     * JAXB needs this no-arg constructor to create an instance before it fills the annotated
     * fields.
     */
    public AclEntry()
    {
    }

    /**
     * Sets only the user and permissions, leaving the three resource ids null.
     */
    public AclEntry(String userResourceId_p, List<String> permissionList_p)
    {
        this.userResourceId = userResourceId_p;
        this.permissionList = permissionList_p;
    }

    public AclEntry(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p,
            String userResourceId_p, List<String> permissionList_p)
    {
        // Reuses the two-argument constructor, which has to run first, and then adds the ids.
        this(userResourceId_p, permissionList_p);
        this.resourceId = resourceId_p;
        this.serviceProviderResourceId = serviceProviderResourceId_p;
        this.managedDomainResourceId = managedDomainResourceId_p;
    }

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

    public String getUserResourceId()
    {
        return this.userResourceId;
    }

    public List<String> getPermissionList()
    {
        return this.permissionList;
    }

    /**
     * Lists every field. Null fields print as null, and the permission list prints through its own
     * toString.
     */
    @Override
    public String toString()
    {
        return "AclEntry [resourceId=" + this.resourceId + ", serviceProviderResourceId="
                + this.serviceProviderResourceId + ", managedDomainResourceId=" + this.managedDomainResourceId + ", userResourceId=" + this.userResourceId + ", permissionList=" + this.permissionList + "]";
    }
}
