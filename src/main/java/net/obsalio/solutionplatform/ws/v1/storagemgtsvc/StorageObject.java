/*
 * Carries one stored object's identifiers, name, owner, creation, update and expiry times, size,
 * bucket and ACL references and a URL, for JAXB XML binding and Jackson JSON output. It has no
 * setters: values arrive through three chained constructors or by unmarshalling into the annotated
 * fields, and leave through getters and toString. IPropertyIds holds typed keys for the object's
 * descriptive fields.
 */
package net.obsalio.solutionplatform.ws.v1.storagemgtsvc;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

@XmlRootElement
@JsonFilter("rest-api")
public class StorageObject implements IBaseModel, IServiceCollection {

	public static final String RESOURCE_NAME = "storageobjects";

	/////////////////////////////////////////////////////		CSPs Properties Ids 	/////////////////////////////////////////////////////

	public interface IPropertyIds extends IBaseModel.IPropertyIds {

		/**
		 * Each key's string is the name of its field and its type parameter the field's type; url
		 * is the one descriptive field with no key here.
		 */
		public static IProperty<String> Name = new PropertyImpl<String>(
				"name");

		public static IProperty<String> OwnerResourceId = new PropertyImpl<String>(
				"ownerResourceId");

		public static IProperty<Calendar> CreationDate = new PropertyImpl<Calendar>(
				"creationDate");

		public static IProperty<Calendar> LastUpdateDate = new PropertyImpl<Calendar>(
				"lastUpdateDate");

		public static IProperty<Calendar> ExpireDate = new PropertyImpl<Calendar>(
				"expireDate");

		public static IProperty<Long> Size = new PropertyImpl<Long>(
				"size");

		public static IProperty<String> BucketResourceId = new PropertyImpl<String>(
				"bucketResourceId");

		public static IProperty<String> AclResourceId = new PropertyImpl<String>(
				"aclResourceId");

	}

	/////////////////////////////////////////////////////		CSPs Fields		/////////////////////////////////////////////////////

	@XmlElement
	private String resourceId;

	@XmlElement
	private String serviceProviderResourceId;

	@XmlElement
	private String managedDomainResourceId;

	@XmlElement
	private String name;

	@XmlElement
	private String ownerResourceId;

	@XmlElement
	private Calendar creationDate;

	@XmlElement
	private Calendar lastUpdateDate;

	@XmlElement
	private Calendar expireDate;

	@XmlElement
	private Long size;

	@XmlElement
	private String bucketResourceId;

	@XmlElement
	private String aclResourceId;

	/**
	 * Set only by the five-argument and full constructors; an object built with the four-argument
	 * constructor, or unmarshalled without this element, has url null.
	 */
	@XmlElement
	private String url;

	/////////////////////////////////////////////////////		Constructors		/////////////////////////////////////////////////////

	public StorageObject() {
	}

	/**
	 * Delegates name, expireDate, bucketResourceId, aclResourceId and url down the chain, then
	 * assigns the other seven fields. For example new StorageObject(id, sp, md, "a.txt", owner, c,
	 * u, e, 10L, b, acl, url) calls the five-argument form, which calls the four-argument form to
	 * set four fields, then sets url, before control returns here to set the rest.
	 */
	public StorageObject(final String resourceId_p, final String serviceProviderResourceId_p, final String managedDomainResourceId_p,
						 final String name_p, final String ownerResourceId_p, final Calendar creationDate_p, final Calendar lastUpdateDate_p,
						 final Calendar expireDate_p, final Long size_p,
						 final String bucketResourceId_p, final String aclResourceId_p, final String url_p) {
		// The this(...) call must be first, so the delegated fields are set before the seven
		// assigned below.
		this(name_p, expireDate_p, bucketResourceId_p, aclResourceId_p, url_p);

		this.resourceId = resourceId_p;
		this.serviceProviderResourceId = serviceProviderResourceId_p;
		this.managedDomainResourceId = managedDomainResourceId_p;
		this.ownerResourceId = ownerResourceId_p;
		this.creationDate = creationDate_p;
		this.lastUpdateDate = lastUpdateDate_p;
		this.size = size_p;
	}

	/**
	 * Reuses the four-argument constructor and adds only url.
	 */
	public StorageObject(final String name_p, final Calendar expireDate_p, final String bucketResourceId_p, final String aclResourceId_p, final String url_p) {
		this(name_p, expireDate_p, bucketResourceId_p, aclResourceId_p);
		this.url = url_p;
	}

	/**
	 * Base of the chain: sets four fields and leaves identifiers, owner, creation and update
	 * dates, size and url null.
	 */
	public StorageObject(final String name_p, final Calendar expireDate_p, final String bucketResourceId_p, final String aclResourceId_p) {
		this.name = name_p;
		this.expireDate = expireDate_p;
		this.bucketResourceId = bucketResourceId_p;
		this.aclResourceId = aclResourceId_p;
	}

	/////////////////////////////////////////////////////		Getters		/////////////////////////////////////////////////////

	public String getResourceId() {
		return resourceId;
	}

	public String getServiceProviderResourceId() {
		return serviceProviderResourceId;
	}

	public String getManagedDomainResourceId() {
		return managedDomainResourceId;
	}

	public String getName() {
		return name;
	}

	public String getOwnerResourceId() {
		return ownerResourceId;
	}

	public Calendar getCreationDate() {
		return creationDate;
	}

	public Calendar getLastUpdateDate() {
		return lastUpdateDate;
	}

	/**
	 * Returns the stored Calendar itself, so changes made through it reach this object; the other
	 * date getters behave the same way.
	 */
	public Calendar getExpireDate() {
		return expireDate;
	}

	public Long getSize() {
		return size;
	}

	public String getBucketResourceId() {
		return bucketResourceId;
	}

	public String getAclResourceId() {
		return aclResourceId;
	}

	public String getUrl() {
		return url;
	}

	/////////////////////////////////////////////////////		Misc.		/////////////////////////////////////////////////////

	@Override
	public String toString() {
		// Null fields print as "null", and Calendar values print through Calendar's own long
		// toString.
		return "StorageObject [resourceId=" + resourceId
				+ ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId
				+ ", name=" + name
				+ ", ownerResourceId=" + ownerResourceId
				+ ", creationDate=" + creationDate
				+ ", lastUpdateDate=" + lastUpdateDate
				+ ", expireDate=" + expireDate
				+ ", size=" + size
				+ ", bucketResourceId=" + bucketResourceId
				+ ", aclResourceId=" + aclResourceId
				+ ", url=" + url
				+ "]";
	}

}
