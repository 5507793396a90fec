package net.obsalio.solutionplatform.ws.v1.contentmgt;

import javax.xml.bind.annotation.XmlElement;

import net.obsalio.solutionplatform.ws.v1.IBaseModel;

/**
 * <p>
 * Description: What every stored piece of software carries: its resource ids and the file that
 * holds it (download url, checksum, size in bytes and file storage id).
 * </p>
 * <p>
 * Portability: java and json.
 * </p>
 */
public abstract class BasicSoftware implements IBaseModel {

	@XmlElement
	private String resourceId;

	@XmlElement
	private String serviceProviderResourceId;

	@XmlElement
	private String managedDomainResourceId;

	@XmlElement
	private String url;

	@XmlElement
	private String checksum;

	/**
	 * The size is kept as a String; parse it before doing arithmetic on it.
	 */
	@XmlElement
	private String sizeBytes;

	@XmlElement
	private String fileStorageId;

	/**
	 * No-arg constructor for JSON binding of subclasses.
	 */
	public BasicSoftware() {
	}

	/**
	 * Seven Strings in field order; swapping two of them still compiles, so keep the order.
	 */
	public BasicSoftware(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p, String url_p,
			String checksum_p, String sizeBytes_p, String fileStorageId_p) {
		this.resourceId = resourceId_p;
		this.serviceProviderResourceId = serviceProviderResourceId_p;
		this.managedDomainResourceId = managedDomainResourceId_p;
		this.url = url_p;
		this.checksum = checksum_p;
		this.sizeBytes = sizeBytes_p;
		this.fileStorageId = fileStorageId_p;
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getServiceProviderResourceId() {
		return serviceProviderResourceId;
	}

	public String getManagedDomainResourceId() {
		return managedDomainResourceId;
	}

	public String getUrl() {
		return url;
	}

	public String getChecksum() {
		return checksum;
	}

	public String getSizeBytes() {
		return sizeBytes;
	}

	public String getFileStorageId() {
		return fileStorageId;
	}
}
