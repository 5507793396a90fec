/*
 * Models an application entry for the content management web service, serialised through JAXB and
 * a Jackson filter named "rest-api". The resource ids and the file details (URL, checksum, size
 * and storage id) are handed to BasicSoftware. This class keeps only the application's own
 * descriptive fields. Instances are filled either by the full constructor or, during
 * unmarshalling, after the no-argument constructor.
 */
package net.obsalio.solutionplatform.ws.v1.contentmgt.apps;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;
import net.obsalio.solutionplatform.ws.v1.contentmgt.BasicSoftware;

import org.codehaus.jackson.map.annotate.JsonFilter;

@XmlRootElement
@JsonFilter("rest-api")
public class Application extends BasicSoftware implements IServiceCollection, IBaseModel {

	public static final String						RESOURCE_NAME	= "applications";
	/**
	 * Written out in full; it equals the "/scp/v1" base URL plus "/contentmgtsvc/" and
	 * RESOURCE_NAME.
	 */
	public static final String						RESOURCE_URL	= "/scp/v1/contentmgtsvc/applications";

	/**
	 * Extends the base id keys, so AppId, Name and the rest sit beside ResourceId and the other
	 * two shared keys.
	 */
	public interface IPropertyIds extends IBaseModel.IPropertyIds {
		public static final IProperty<String>		AppId			= new PropertyImpl<String>("appId");
		public static final IProperty<String>		Name			= new PropertyImpl<String>("name");
		public static final IProperty<String>		Version			= new PropertyImpl<String>("version");
		public static final IProperty<String>		Description		= new PropertyImpl<String>("description");
		public static final IProperty<String>		Provider		= new PropertyImpl<String>("provider");
		public static final IProperty<String>		Type			= new PropertyImpl<String>("type");
		public static final IProperty<String>		PlatformFilter	= new PropertyImpl<String>("platformFilter");

	}

	/**
	 * Values intended for the type field.
	 */
	public interface IApplicationType {
		String	XoaE	= "xoae";
		String	XoaH	= "xoah";
	}

	/**
	 * Serialised as "appId", which matches the AppId key, while the Java field and its getter use
	 * id.
	 */
	@XmlElement(name = "appId")
	private String									id;

	@XmlElement
	private String									name;

	@XmlElement
	private String									version;

	@XmlElement
	private String									description;

	@XmlElement
	private String									provider;

	@XmlElement
	private String									type;

	@XmlElement
	private String									platformFilter;

	public Application() {

	}

	public Application(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p, String id_p, String name_p,
			String version_p, String description_p, String url_p, String checksum_p, String sizeBytes_p, String fileStorageId_p,
			String provider_p, String type_p, String platformFilter_p) {
		// The super call gets the three ids and the four file fields; the remaining values are
		// stored in this class.
		super(resourceId_p, serviceProviderResourceId_p, managedDomainResourceId_p, url_p, checksum_p, sizeBytes_p, fileStorageId_p);
		this.id = id_p;
		this.name = name_p;
		this.version = version_p;
		this.description = description_p;
		this.provider = provider_p;
		this.type = type_p;
		this.platformFilter = platformFilter_p;

	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getDescription() {
		return description;
	}

	public String getProvider() {
		return provider;
	}

	public String getType() {
		return type;
	}

	public String getPlatformFilter() {
		return platformFilter;
	}

	/**
	 * Inherited ids are read through getters; the file details held by the superclass are left
	 * out.
	 */
	public String toString() {
		return "Application [resourceId=" + getResourceId() + ", managedDomainResourceId=" + getManagedDomainResourceId()
				+ ", serviceProviderResourceId=" + getServiceProviderResourceId() + ", id=" + id + ", name=" + name + ", version=" + version
				+ ", description=" + description + ", provider=" + provider + ", type=" + type + ", platformFilter=" + platformFilter + "]";

	}

}
