/*
 * Defines the notification resource carried over the REST API as XML or JSON: a message of one of
 * the types in INotificationTypes, aimed at a device token, with its content in a string map and
 * the usual resource, service provider and managed domain ids. In code, instances get their state
 * only through the constructors, because no setters exist. JAXB fills the annotated fields
 * directly when unmarshalling. IPropertyIds adds a typed key for dateAdded to the base model's
 * ids. SERVICE_COLLECTION comes from the package's IServiceCollection.
 */
package net.obsalio.solutionplatform.ws.v1.notificationmgt;

import java.util.Calendar;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * Serialized through Jackson's filter id rest-api, so the mapper writing it must have a filter
 * registered under that id.
 */
@XmlRootElement
@JsonFilter("rest-api")
public class Notification implements IServiceCollection, IBaseModel
{
    /**
     * Values meant for the type field. The field is a plain String, so nothing here checks it
     * against these constants.
     */
    public interface INotificationTypes
    {
        public final String SMS = "xoa.notification.sms";
        public final String Email = "xoa.notification.email";
        public final String APNS = "xoa.notification.apns";
        public final String GCM = "xoa.notification.gcm";
    }

    public interface IPropertyIds extends IBaseModel.IPropertyIds
    {
        /**
         * Typed key whose string matches the dateAdded field name below.
         */
        public final IProperty<Calendar> DateAdded = new PropertyImpl<Calendar>("dateAdded");
    }

    public final static String RESOURCE_NAME = "notifications";
    /**
     * Written as literal text built from the service collection name and RESOURCE_NAME, so it has
     * to be edited by hand if either changes.
     */
    public final static String RESOURCE_URL = "/scp/v1/notificationmgtsvc/notifications";

    @XmlElement
    private String resourceId;
    @XmlElement
    private String serviceProviderResourceId;
    @XmlElement
    private String managedDomainResourceId;
    @XmlElement
    private String type;
    @XmlElement
    private String deviceToken;
    @XmlElement
    private String principal;
    @XmlElement
    private String credential;
    @XmlElement
    private Calendar dateAdded;
    /**
     * Message content as key/value pairs. The constructors keep the caller's map reference rather
     * than a copy, and getNotificationMap hands back that same reference, so changes on either
     * side show through.
     */
    @XmlElement
    private Map<String, String> notificationMap;

    /**
     * JAXB needs this no-arg constructor to create an instance before it fills the annotated
     * fields.
     */
    public Notification()
    {
    }

    public Notification(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p,
            String type_p, String deviceToken_p, String principal_p, String credential_p, Calendar dateAdded_p,
            Map<String, String> notificationMap_p)
    {
        this.resourceId = resourceId_p;
        this.serviceProviderResourceId = serviceProviderResourceId_p;
        this.managedDomainResourceId = managedDomainResourceId_p;
        this.type = type_p;
        this.deviceToken = deviceToken_p;
        this.principal = principal_p;
        this.credential = credential_p;
        this.dateAdded = dateAdded_p;
        this.notificationMap = notificationMap_p;
    }

    /**
     * Only type, device token and content are given. Resource ids, principal, credential and
     * dateAdded stay null.
     */
    public Notification(String type_p, String deviceToken_p, Map<String, String> notificationMap_p)
    {
        this(null, null, null, type_p, deviceToken_p, null, null, null, notificationMap_p);
    }

    public String getResourceId()
    {
        return this.resourceId;
    }

    public String getType()
    {
        return this.type;
    }

    public String getDeviceToken()
    {
        return this.deviceToken;
    }

    public String getPrincipal()
    {
        return this.principal;
    }

    public String getCredential()
    {
        return this.credential;
    }

    public Calendar getDateAdded()
    {
        return this.dateAdded;
    }

    public Map<String, String> getNotificationMap()
    {
        return this.notificationMap;
    }

    public String getServiceProviderResourceId()
    {
        return this.serviceProviderResourceId;
    }

    public String getManagedDomainResourceId()
    {
        return this.managedDomainResourceId;
    }

    /**
     * Lists every field. Null fields print as null, and the map is shown through its own toString.
     */
    @Override
    public String toString()
    {
        return "Notification [resourceId=" + this.resourceId + ", serviceProviderResourceId="
                + this.serviceProviderResourceId + ", managedDomainResourceId=" + this.managedDomainResourceId
                + ", type=" + this.type + ", deviceToken=" + this.deviceToken + ", principal=" + this.principal
                + ", credential=" + this.credential + ", dateAdded=" + this.dateAdded + ", notificationMap="
                + this.notificationMap + "]";
    }
}
