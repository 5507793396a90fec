/*
 * Carries one storage bucket's identifiers, name, owner, timestamps, object, file and folder
 * counts, total size and ACL reference, for XML binding through JAXB field annotations and JSON
 * output through Jackson. With no setters, values go in only through the constructors or by
 * unmarshalling into the annotated fields, and come out through getters and toString. IPropertyIds
 * gives typed keys for the bucket fields, and RESOURCE_URL ends in RESOURCE_NAME under a segment
 * equal to SERVICE_COLLECTION.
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
public class Bucket implements IBaseModel, IServiceCollection {

	/**
	 * Same text as the final segment of RESOURCE_URL; if the collection is renamed, both constants
	 * have to change together.
	 */
	public static final String RESOURCE_NAME = "buckets";

	public static final String RESOURCE_URL = "/scp/v1/storagemgtsvc/buckets";

	/////////////////////////////////////////////////////		CSPs Properties Ids 	/////////////////////////////////////////////////////

	public interface IPropertyIds extends IBaseModel.IPropertyIds {

		/**
		 * Each key's string is the exact name of the field it stands for, from "name" for name to
		 * "aclResourceId" for aclResourceId, and its type parameter is that field's type; renaming
		 * a field without its key breaks the pairing.
		 */
		public static IProperty<String> Name = new PropertyImpl<String>(
				"name");

		public static IProperty<String> OwnerResourceId = new PropertyImpl<String>(
				"ownerResourceId");

		public static IProperty<Calendar> DateAdded = new PropertyImpl<Calendar>(
				"dateAdded");

		public static IProperty<Calendar> LastUpdateTime = new PropertyImpl<Calendar>(
				"lastUpdateTime");

		/**
		 * The count and size keys are typed Long, matching the wrapper fields, which can hold null
		 * where a primitive long would force zero, so an absent count stays distinct from 0L.
		 */
		public static IProperty<Long> TotalObjects = new PropertyImpl<Long>(
				"totalObjects");

		public static IProperty<Long> TotalFiles = new PropertyImpl<Long>(
				"totalFiles");

		public static IProperty<Long> TotalFolders = new PropertyImpl<Long>(
				"totalFolders");

		public static IProperty<Long> TotalSize = new PropertyImpl<Long>(
				"totalSize");

		public static IProperty<String> AclResourceId = new PropertyImpl<String>(
				"aclResourceId");

	}

	/////////////////////////////////////////////////////		CSPs Fields		/////////////////////////////////////////////////////

	@XmlElement
	private String resourceId;

	/**
	 * The three identifier fields are filled only by the full constructor or by unmarshalling; the
	 * two-argument constructor leaves them null.
	 */
	@XmlElement
	private String serviceProviderResourceId;

	@XmlElement
	private String managedDomainResourceId;

	@XmlElement
	private String name;

	@XmlElement
	private String ownerResourceId;

	@XmlElement
	private Calendar dateAdded;

	@XmlElement
	private Calendar lastUpdateTime;

	@XmlElement
	private Long totalObjects;

	@XmlElement
	private Long totalFiles;

	@XmlElement
	private Long totalFolders;

	@XmlElement
	private Long totalSize;

	@XmlElement
	private String aclResourceId;

	/////////////////////////////////////////////////////		Constructors		/////////////////////////////////////////////////////

	public Bucket() {
	}

	/**
	 * Sets all twelve fields from its arguments, nulls included, by delegating name and
	 * aclResourceId to the two-argument constructor and then assigning the remaining ten; the
	 * parameters follow the field order.
	 */
	public Bucket(final String resourceId_p, final String serviceProviderResourceId_p, final String managedDomainResourceId_p, final String name_p,
			final String ownerResourceId_p, final Calendar dateAdded_p, final Calendar lastUpdateTime_p,
			final Long totalObjects_p, final Long totalFiles_p, final Long totalFolders_p, final Long totalSize_p,
			final String aclResourceId_p) {
		// Java requires this(...) to be the first statement, so name and aclResourceId are
		// assigned before the other fields.
		this(name_p, aclResourceId_p);

		this.resourceId = resourceId_p;
		this.serviceProviderResourceId = serviceProviderResourceId_p;
		this.managedDomainResourceId = managedDomainResourceId_p;
		this.ownerResourceId = ownerResourceId_p;
		this.dateAdded = dateAdded_p;
		this.lastUpdateTime = lastUpdateTime_p;
		this.totalObjects = totalObjects_p;
		this.totalFiles = totalFiles_p;
		this.totalFolders = totalFolders_p;
		this.totalSize = totalSize_p;
	}

	/**
	 * Builds a bucket from only a name and an ACL reference, e.g. new Bucket("b1", null) has every
	 * field null except name; identifiers, owner, timestamps and all four totals stay null.
	 */
	public Bucket(final String name_p, final String aclResourceId_p) {
		this.name = name_p;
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

	/**
	 * Returns the stored Calendar object itself, not a copy, so changing the returned Calendar
	 * changes this bucket's dateAdded too; getLastUpdateTime behaves the same way.
	 */
	public Calendar getDateAdded() {
		return dateAdded;
	}

	public Calendar getLastUpdateTime() {
		return lastUpdateTime;
	}

	public Long getTotalSize() {
		return totalSize;
	}

	public Long getTotalObjects() {
		return totalObjects;
	}

	public Long getTotalFiles() {
		return totalFiles;
	}

	public Long getTotalFolders() {
		return totalFolders;
	}

	public String getAclResourceId() {
		return aclResourceId;
	}

	/////////////////////////////////////////////////////		Misc.		/////////////////////////////////////////////////////

	@Override
	public String toString() {
		// Unset fields print as "null" through string concatenation, and each Calendar prints via
		// its own toString, which is long.
		return "Bucket [resourceId=" + resourceId
				+ ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId
				+ ", name=" + name
				+ ", ownerResourceId=" + ownerResourceId
				+ ", dateAdded=" + dateAdded
				+ ", lastUpdateTime=" + lastUpdateTime
				+ ", totalObjects=" + totalObjects
				+ ", totalFiles=" + totalFiles
				+ ", totalFolders=" + totalFolders
				+ ", totalSize=" + totalSize
				+ ", aclResourceId=" + aclResourceId
				+ "]";
	}

}
