/*
 * Connection setting of one platform service. Alongside the usual resource, service provider and
 * managed domain ids, it stores a separate id, a server protocol and address, and a user name and
 * password. Objects come from the eight-argument constructor or from JAXB, which fills the
 * @XmlElement fields after the no-arg constructor; there are no setters. Every field, password
 * included, is marked for binding.
 */
package net.obsalio.solutionplatform.ws.v1.servicemgt;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * <p>
 * Description: Connection details of a platform service, looked up by one of the IServiceConnectionSettingIds.
 * </p>
 * <p>
 * Portability: java and json.
 * </p>
 */
@XmlRootElement
@JsonFilter("rest-api")
public class ServiceConnectionSetting implements IBaseModel, IServiceCollection {

	public static final String RESOURCE_NAME = "serviceconnectionsettings";
	/**
	 * Evaluates to "/scp/v1/servicemgtsvc/serviceconnectionsettings"; as a compile-time constant
	 * it is inlined into callers.
	 */
	public static final String RESOURCE_URL  = "/scp/v1/" + SERVICE_COLLECTION + "/" + RESOURCE_NAME;

	public interface IPropertyIds extends IBaseModel.IPropertyIds {
		/**
		 * Id names the separate id field, not resourceId.
		 */
		IProperty<String> Id = new PropertyImpl<String>("id");
		IProperty<String> ServerProtocol = new PropertyImpl<String>("serverProtocol");
		IProperty<String> ServerAddress = new PropertyImpl<String>("serverAddress");
		IProperty<String> UserName = new PropertyImpl<String>("userName");
		/**
		 * The ids match the field names one for one, Password included.
		 */
		IProperty<String> Password = new PropertyImpl<String>("password");
	}

	@XmlElement
	private String resourceId;

	@XmlElement
	private String serviceProviderResourceId;

	@XmlElement
	private String managedDomainResourceId;

	@XmlElement
	private String id;

	@XmlElement
	private String serverProtocol;

	@XmlElement
	private String serverAddress;

	@XmlElement
	private String userName;

	@XmlElement
	private String password;

	public ServiceConnectionSetting() {
	}

	/**
	 * Parameters follow the field order; all are Strings, so a swapped pair such as userName and
	 * password still compiles.
	 */
	public ServiceConnectionSetting(String resourceId_p, String serviceProviderResourceId_p, String managedDomainResourceId_p, String id_p, String serverProtocol_p, String serverAddress_p, String userName_p, String password_p) {
		this.resourceId = resourceId_p;
		this.serviceProviderResourceId = serviceProviderResourceId_p;
		this.managedDomainResourceId = managedDomainResourceId_p;
		this.id = id_p;
		this.serverProtocol = serverProtocol_p;
		this.serverAddress = serverAddress_p;
		this.userName = userName_p;
		this.password = password_p;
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

	public String getId() {
		return id;
	}

	public String getServerProtocol() {
		return serverProtocol;
	}

	public String getServerAddress() {
		return serverAddress;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	@Override
	public String toString() {
		// Joins every field except password; null values print as "null".
		return "ServiceConnectionSetting [" + "resourceId=" + resourceId + ", serviceProviderResourceId=" + serviceProviderResourceId + ", managedDomainResourceId=" + managedDomainResourceId + ", id=" + id + ", serverProtocol=" + serverProtocol + ", serverAddress=" + serverAddress + ", userName=" + userName + "]";
	}
}
