package net.obsalio.solutionplatform.ws.v1.eventmgt;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * Represents an event sent on a Topic
 * 
 */
@JsonFilter("rest-api")
@XmlRootElement
public class Event implements IServiceCollection {
    public static final String RESOURCE_NAME = "events";
    /**
     * The path ends with RESOURCE_NAME, so renaming one means checking the other.
     */
    public static final String RESOURCE_URL = "/scp/v1/eventmgtsvc/events";
    @XmlElement
    private String topic;
    /**
     * A common representation for all possible event types of an array containing the parts of the name of the event. Eg: MultiRefreshCompleted : {RefreshCompleted, Multi} ;
     * ResourcePropertyChanged : {ResourcePropertyChanged} ; ServiceProviderDeleted : { ServiceProviderDeleted } and finally Refresh Completed : { RefreshCompleted }
     */
    @XmlElement
    private String event;

    /**
     * resourceObjectType
     */
    @XmlElement
    private String resourceClassName;

    /**
     * Service Provider Resource Id
     */
    @XmlElement
    private String serviceProviderResourceId;

    /**
     * Managed Domain or Service Provider Resource Id
     */
    @XmlElement
    private String managedDomainResourceId;

    /**
     * resource id list impacted by an event
     */
    @XmlElement
    private List<String> resourceIdList;

    /**
     * Filtered Data regarding a resource
     */
    @XmlElement
    private String data;

    @Override
    public String toString() {
        // Includes data and the whole resourceIdList, so the length of a log line grows with the
        // payload.
        return "Event [topic=" + topic + ", event=" + event + ", resourceClassName=" + resourceClassName + ", serviceProviderResourceId=" + serviceProviderResourceId
                + ", managedDomainResourceId=" + managedDomainResourceId + ", resourceIdList=" + resourceIdList + ", data=" + data + "]";
    }

    /**
     * Constructor.
     */
    public Event() {
    }

    /**
     * Creates an event without data.
     */
    public Event(String topic_p, String event_p, String resourceClassName_p, String serviceProviderResourceId_p, String managedDomainResourceId_p,
            List<String> resourceIdList_p) {
        this.topic = topic_p;
        this.event = event_p;
        this.resourceClassName = resourceClassName_p;
        this.serviceProviderResourceId = serviceProviderResourceId_p;
        this.managedDomainResourceId = managedDomainResourceId_p;
        // The caller's list reference is stored as is, so later changes to that list show through
        // getResourceIdList.
        this.resourceIdList = resourceIdList_p;
    }

    /**
     * Creates an event carrying data.
     */
    public Event(String topic_p, String event_p, String resourceClassName_p, String serviceProviderResourceId_p, String managedDomainResourceId_p,
            List<String> resourceIdList_p, String data_p) {
        // Delegates first so the shared fields are set in one place; in the other constructor data
        // stays null.
        this(topic_p, event_p, resourceClassName_p, serviceProviderResourceId_p, managedDomainResourceId_p, resourceIdList_p);
        this.data = data_p;
    }

    /**
     * @return the topic
     */
    public String getTopic() {
        return topic;
    }

    /**
     * @return the event
     */
    public String getEvent() {
        return event;
    }

    /**
     * @return resource object class name
     */
    public String getResourceClassName() {
        return resourceClassName;
    }

    /** 
     * @return the service provider resource id
     */
    public String getServiceProviderResourceId() {
        return serviceProviderResourceId;

    }

    /**
     * @return ManagedDomain service provider resource id
     */
    public String getManagedDomainResourceId() {
        return managedDomainResourceId;
    }

    /**
     * @return the resourceIdList
     */
    public List<String> getResourceIdList() {
        // Returns the stored list itself, so callers can change this event's contents through it.
        return resourceIdList;
    }

    /**
     * @return the data
     */
    public String getData() {
        return data;
    }

}
