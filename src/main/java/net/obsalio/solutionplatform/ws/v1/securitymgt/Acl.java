/*
 * Defines an access control list resource: an owner resource id plus a list of AclEntry objects,
 * each pairing one user with permission strings. It carries the same three resource ids as the
 * other models and is mapped for XML and JSON through field annotations and Jackson's rest-api
 * filter. IServiceCollection here resolves to the securitymgt interface, so SERVICE_COLLECTION is
 * securitymgtsvc.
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
public class Acl implements IBaseModel, IServiceCollection
{
    public interface IPropertyIds extends IBaseModel.IPropertyIds
    {
        public final IProperty<String> OwnerResourceId = new PropertyImpl<String>("ownerResourceId");
        /**
         * Typed key whose value type is the whole entry list, so a lookup yields List<AclEntry>
         * without a cast.
         */
        public final IProperty<List<AclEntry>> AclEntryList = new PropertyImpl<List<AclEntry>>("aclEntryList");
    }

    public final static String RESOURCE_NAME = "acls";
    /**
     * Literal path made of the service collection name and RESOURCE_NAME, so it must be kept in
     * step with both by hand.
     */
    public final static String RESOURCE_URL = "/scp/v1/securitymgtsvc/acls";

    @XmlElement
    private String resourceId;
    @XmlElement
    private String serviceProviderResourceId;
    @XmlElement
    private String managedDomainResourceId;
    @XmlElement
    private String ownerResourceId;
    /**
     * Kept as the reference passed in and returned unchanged by getAclEntryList. It is null after
     * the no-arg constructor or when null is passed.
     */
    @XmlElement
    private List<AclEntry> aclEntryList;

    public Acl()
    {
    }

    /**
     * Sets only the entries, so every id stays null.
     */
    public Acl(List<AclEntry> aclEntryList_p)
    {
        this.aclEntryList = aclEntryList_p;
    }

    public Acl(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p,
            String ownerResourceId_p, List<AclEntry> aclEntryList_p)
    {
        // Delegates the list first, because Java requires a this() call to come before any other
        // statement, and then fills in the ids.
        this(aclEntryList_p);
        this.resourceId = resourceId_p;
        this.ownerResourceId = ownerResourceId_p;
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

    public String getOwnerResourceId()
    {
        return this.ownerResourceId;
    }

    public List<AclEntry> getAclEntryList()
    {
        return this.aclEntryList;
    }

    /**
     * Entries print through the list's own toString, which for standard lists calls
     * AclEntry.toString on each element.
     */
    @Override
    public String toString()
    {
        return "Acl [resourceId=" + this.resourceId + ", serviceProviderResourceId=" + this.serviceProviderResourceId
                + ", managedDomainResourceId=" + this.managedDomainResourceId + ", ownerResourceId="
                + this.ownerResourceId + ", aclEntryList=" + this.aclEntryList + "]";
    }
}
