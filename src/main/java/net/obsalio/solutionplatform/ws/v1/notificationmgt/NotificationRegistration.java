/*
 * Defines the notification registration resource: a record binding a user resource id to a
 * protocol and a destination id, together with the resource, service provider and managed domain
 * ids. It is mapped for XML and JSON through field annotations and Jackson's rest-api filter.
 * Instances are built through the constructors and read only through getters. Lists of it are
 * returned wrapped in WsReturnNotificationRegistrationList.
 */
package net.obsalio.solutionplatform.ws.v1.notificationmgt;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

@XmlRootElement
@JsonFilter("rest-api")
public class NotificationRegistration implements IBaseModel, IServiceCollection
{
    /**
     * Typed keys for the registration-specific fields, added to the base model's ids. Each string
     * matches its field name.
     */
    public interface IPropertyIds extends IBaseModel.IPropertyIds
    {
        public final IProperty<String> UserResourceId = new PropertyImpl<String>("userResourceId");
        public final IProperty<String> Protocol = new PropertyImpl<String>("protocol");
        public final IProperty<String> DestinationId = new PropertyImpl<String>("destinationId");
    }

    public final static String RESOURCE_NAME = "notificationregistrations";
    /**
     * Literal path made of the service collection name and RESOURCE_NAME, so it must be kept in
     * step with both by hand.
     */
    public final static String RESOURCE_URL = "/scp/v1/notificationmgtsvc/notificationregistrations";

    @XmlElement
    private String resourceId;
    @XmlElement
    private String serviceProviderResourceId;
    @XmlElement
    private String managedDomainResourceId;
    @XmlElement
    private String userResourceId;
    /**
     * Free-form string. No check here ties it to Notification.INotificationTypes or to any other
     * fixed set of values.
     */
    @XmlElement
    private String protocol;
    @XmlElement
    private String destinationId;

    /**
     * JAXB needs this no-arg constructor to create an instance before it fills the annotated
     * fields.
     */
    public NotificationRegistration()
    {
    }

    public NotificationRegistration(String resourceId_p, String serviceProviderResourceId_p,
            String managedDomainResourceId_p, String userResourceId_p, String protocol_p, String destinationId_p)
    {
        this.resourceId = resourceId_p;
        this.serviceProviderResourceId = serviceProviderResourceId_p;
        this.managedDomainResourceId = managedDomainResourceId_p;
        this.userResourceId = userResourceId_p;
        this.protocol = protocol_p;
        this.destinationId = destinationId_p;
    }

    /**
     * Sets only the user, protocol and destination. The three resource ids stay null.
     */
    public NotificationRegistration(String userResourceId_p, String protocol_p, String destinationId_p)
    {
        this(null, null, null, userResourceId_p, protocol_p, destinationId_p);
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

    public String getProtocol()
    {
        return this.protocol;
    }

    public String getDestinationId()
    {
        return this.destinationId;
    }

    /**
     * Lists every field, and null ones print as null.
     */
    @Override
    public String toString()
    {
        return "NotificationRegistration [resourceId=" + this.resourceId + ", serviceProviderResourceId="
                + this.serviceProviderResourceId + ", managedDomainResourceId=" + this.managedDomainResourceId
                + ", userResourceId=" + this.userResourceId + ", protocol=" + this.protocol + ", destinationId="
                + this.destinationId + "]";
    }
}
