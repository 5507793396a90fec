/*
 * Describes what a device product family supports (driver, colour mode, media types and duplex
 * handling) as a REST resource. JAXB binds it to XML and Jackson writes it to JSON under the
 * rest-api filter. Data enters through one of two constructors and leaves through getters; there
 * is no setter. The nested IColorMode and IDuplexMode interfaces hold string values for colorMode
 * and duplexMode. The constructors store whatever strings they receive without checking them
 * against those values.
 */
package net.obsalio.solutionplatform.ws.v1.devicemgt;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;
import net.obsalio.solutionplatform.ws.v1.IEventable;

import org.codehaus.jackson.map.annotate.JsonFilter;

@XmlRootElement
@JsonFilter("rest-api")
public class DeviceProductFamilyCapabilities implements IBaseModel, IServiceCollection, IEventable
{
	public static final String RESOURCE_NAME = "deviceproductfamilycapabilities";
	
	/**
	 * Built from compile-time constants, so it reads
	 * /scp/v1/devicemgtsvc/deviceproductfamilycapabilities.
	 */
	public static final String RESOURCE_URL = "/scp/v1/" + IServiceCollection.SERVICE_COLLECTION + "/" + RESOURCE_NAME;
	
	/**
	 * Covers five of the fields, and each string equals that field's name. defaultMediaType and
	 * paperMediaTypeList have no entry here.
	 */
	public static interface IPropertyIds extends IBaseModel.IPropertyIds
	{	
		public static final IProperty<String> ProductFamilyName = new PropertyImpl<String>("productFamilyName");
		public static final IProperty<String> DriverName = new PropertyImpl<String>("driverName");
		public static final IProperty<String> ColorMode = new PropertyImpl<String>("colorMode");		
		public static final IProperty<Boolean> DuplexSupported = new PropertyImpl<Boolean>("duplexSupported");
		public static final IProperty<String> DuplexMode = new PropertyImpl<String>("duplexMode");		
	}
	
	@XmlElement
	private String resourceId;
	
	@XmlElement
	private String serviceProviderResourceId;
	
	@XmlElement
	private String managedDomainResourceId;
	
	@XmlElement
	private String productFamilyName;
	
	@XmlElement
	private String driverName;
	
	@XmlElement
	private String colorMode;
	
	@XmlElement
	private String defaultMediaType;
	
	/**
	 * Holds the caller's own list, not a copy, so later changes to that list show through the
	 * getter and in toString. It may also be null.
	 */
	@XmlElement
	private List<String> paperMediaTypeList;
	
	/**
	 * A Boolean rather than a boolean, so it can be null when not given, and any caller that
	 * unboxes it must allow for that.
	 */
	@XmlElement
	private Boolean duplexSupported;
	
	@XmlElement
	private String duplexMode;
	

	/**
	 * JAXB needs this no-argument constructor to create an instance before it fills the annotated
	 * fields.
	 */
	public DeviceProductFamilyCapabilities()
	{
		super();
	}	
		
	public DeviceProductFamilyCapabilities(String resourceId,
			String serviceProviderResourceId,
			String managedDomainResourceId, String productFamilyName,
			String driverName, String colorMode, String defaultMediaType, List<String> paperMediaTypeList, Boolean duplexSupported,
			String duplexMode) {
		super();
		this.resourceId = resourceId;
		this.serviceProviderResourceId = serviceProviderResourceId;
		this.managedDomainResourceId = managedDomainResourceId;
		this.productFamilyName = productFamilyName;
		this.driverName = driverName;
		this.colorMode = colorMode;
		this.defaultMediaType = defaultMediaType;
		this.paperMediaTypeList = paperMediaTypeList;
		this.duplexSupported = duplexSupported;
		this.duplexMode = duplexMode;
	}
	
	/**
	 * Short form that leaves resourceId, serviceProviderResourceId and managedDomainResourceId
	 * null. Five of its seven arguments are Strings, so swapped arguments compile without error
	 * and land in the wrong fields.
	 */
	public DeviceProductFamilyCapabilities(String productFamilyName,
			String driverName, String colorMode, String defaultMediaType, List<String> paperMediaTypeList, Boolean duplexSupported,
			String duplexMode)
	{
		this(null, null, null, productFamilyName, driverName, colorMode, defaultMediaType, paperMediaTypeList, duplexSupported, duplexMode);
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

	public String getProductFamilyName() {
		return productFamilyName;
	}
	
	public String getDriverName()
	{
		return driverName;
	}

	public String getColorMode() {
		return colorMode;
	}
	
	public String getDefaultMediaType() {
		return defaultMediaType;
	}
	
	public List<String> getPaperMediaTypeList() {
		return paperMediaTypeList;
	}
	
	public Boolean getDuplexSupported()
	{
		return duplexSupported;
	}

	public String getDuplexMode() {
		return duplexMode;
	}

	/**
	 * Values meant for colorMode; nothing in this class enforces them.
	 */
	public interface IColorMode
	{
		public static final String Mono = "Mono";
		public static final String Color = "Color";
	}
	
	/**
	 * Only one value is defined for duplexMode, and the field itself accepts any string.
	 */
	public interface IDuplexMode
	{
		public static final String Single = "Single";
	}


	@Override
	public String toString() {
		// The list is printed through its own toString, so a null list shows as null and an empty
		// one as [].
		return "DeviceProductFamilyCapabilities [resourceId=" + resourceId
				+ ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId
				+ ", productFamilyName=" + productFamilyName + ", driverName="
				+ driverName + ", colorMode=" + colorMode + ", defaultMediaType="
				+ defaultMediaType + ", paperMediaTypeList=" + paperMediaTypeList
				+ ", duplexSupported=" + duplexSupported + ", duplexMode="
				+ duplexMode + "]";
	}	
	
	
	
	
}
