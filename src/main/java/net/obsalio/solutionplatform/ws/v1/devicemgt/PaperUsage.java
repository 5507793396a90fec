/*
 * Defines the payload for one device's paper usage counts: identifiers plus two UsageCountCategory
 * objects, one for small and one for large paper. Each category splits its counts into mono, color
 * and total rows, and each row is a UsageCount holding print, copy, fax print, report and total
 * values. JAXB fills the annotated private fields through the no-argument constructors, Java code
 * sets values only through constructors, and toString nests down to the individual Long values.
 */
package net.obsalio.solutionplatform.ws.v1.devicemgt;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * Serialized under the same rest-api Jackson filter id as JobLogHistory.
 */
@XmlRootElement
@JsonFilter("rest-api")
public class PaperUsage implements IBaseModel, IServiceCollection {

	// Constants
	public static final String RESOURCE_NAME = "paperusagecounts";
	public static final String RESOURCE_URL = "/scp/v1/devicemgtsvc/paperusagecounts";

	/**
	 * Adds only deviceResourceId to what IBaseModel.IPropertyIds holds; its name matches this
	 * class's deviceResourceId field.
	 */
	public interface IPropertyIds extends IBaseModel.IPropertyIds {
		final IProperty<String> DeviceResourceId = new PropertyImpl<String>("deviceResourceId");
	}

	/**
	 * One row of five Long counts. The total is stored as passed, not computed from print, copy,
	 * faxPrint and report, so a null part or a mismatch passes through unchanged.
	 */
	@XmlRootElement
	public static class UsageCount {

		// Print
		@XmlElement
		private Long print;

		// Copy
		@XmlElement
		private Long copy;

		// Fax print
		@XmlElement
		private Long faxPrint;

		// Report
		@XmlElement
		private Long report;

		// Total
		@XmlElement
		private Long total;

		public UsageCount() {
		}

		/**
		 * Positional Long arguments, in the order print, copy, faxPrint, report, total.
		 */
		public UsageCount(Long print, Long copy, Long faxPrint, Long report,
				Long total) {
			super();
			this.print = print;
			this.copy = copy;
			this.faxPrint = faxPrint;
			this.report = report;
			this.total = total;
		}
		
		public Long getPrint() {
			return print;
		}

		public Long getCopy() {
			return copy;
		}

		public Long getFaxPrint() {
			return faxPrint;
		}

		public Long getReport() {
			return report;
		}

		public Long getTotal() {
			return total;
		}

		@Override
		public String toString() {
			return "UsageCount [print=" + print + ", copy=" + copy
					+ ", faxPrint=" + faxPrint + ", report=" + report
					+ ", total=" + total + "]";
		}

		
	}

	/**
	 * Nine rows per paper size: mono simplex, duplex, eco ratio and total, the same four for
	 * color, then an overall total; any row may be null.
	 */
	@XmlRootElement
	public static class UsageCountCategory {

		// Mono simplex
		@XmlElement
		private UsageCount monoSimplex;

		// Mono duplex
		@XmlElement
		private UsageCount monoDuplex;
		
		// Mono eco ratio
		@XmlElement
		private UsageCount monoEcoRatio;

		// Mono total
		@XmlElement
		private UsageCount monoTotal;

		// Color simplex
		@XmlElement
		private UsageCount colorSimplex;

		// Color duplex
		@XmlElement
		private UsageCount colorDuplex;
		
		// Color eco ratio
		@XmlElement
		private UsageCount colorEcoRatio;

		// Color total
		@XmlElement
		private UsageCount colorTotal;

		// Total
		@XmlElement
		private UsageCount total;

		public UsageCountCategory() {
		}

		public UsageCountCategory(UsageCount monoSimplex,
				UsageCount monoDuplex, UsageCount monoEcoRatio,
				UsageCount monoTotal, UsageCount colorSimplex,
				UsageCount colorDuplex, UsageCount colorEcoRatio,
				UsageCount colorTotal, UsageCount total) {
			super();
			this.monoSimplex = monoSimplex;
			this.monoDuplex = monoDuplex;
			this.monoEcoRatio = monoEcoRatio;
			this.monoTotal = monoTotal;
			this.colorSimplex = colorSimplex;
			this.colorDuplex = colorDuplex;
			this.colorEcoRatio = colorEcoRatio;
			this.colorTotal = colorTotal;
			this.total = total;
		}

		public UsageCount getMonoSimplex() {
			return monoSimplex;
		}

		public UsageCount getMonoDuplex() {
			return monoDuplex;
		}

		public UsageCount getMonoEcoRatio() {
			return monoEcoRatio;
		}

		public UsageCount getMonoTotal() {
			return monoTotal;
		}

		public UsageCount getColorSimplex() {
			return colorSimplex;
		}

		public UsageCount getColorDuplex() {
			return colorDuplex;
		}

		public UsageCount getColorEcoRatio() {
			return colorEcoRatio;
		}

		public UsageCount getColorTotal() {
			return colorTotal;
		}

		public UsageCount getTotal() {
			return total;
		}

		/**
		 * The label reads PaperUsageCount, not the class name, which matters when searching logs
		 * for this type.
		 */
		@Override
		public String toString() {
			return "PaperUsageCount [monoSimplex=" + monoSimplex
					+ ", monoDuplex=" + monoDuplex + ", monoEcoRatio="
					+ monoEcoRatio + ", monoTotal=" + monoTotal
					+ ", colorSimplex=" + colorSimplex + ", colorDuplex="
					+ colorDuplex + ", colorEcoRatio=" + colorEcoRatio
					+ ", colorTotal=" + colorTotal + ", total=" + total + "]";
		}

	}


	/**
	 * Null when the three-argument constructor is used, as are the service provider and managed
	 * domain ids.
	 */
	@XmlElement
	private String resourceId;

	// Resource Id of the service provider
	@XmlElement
	private String serviceProviderResourceId;

	// Resource Id of the managed domain
	@XmlElement
	private String managedDomainResourceId;

	// Device
	@XmlElement
	private String deviceResourceId;

	// Small paper
	@XmlElement
	private UsageCountCategory smallUsageCount;

	// Large paper
	@XmlElement
	private UsageCountCategory largeUsageCount;

	public PaperUsage() {
	}

	public PaperUsage(String resourceId, String serviceProviderResourceId,
			String managedDomainResourceId, String deviceResourceId,
			UsageCountCategory smallUsageCount,
			UsageCountCategory largeUsageCount) {
		super();
		this.resourceId = resourceId;
		this.serviceProviderResourceId = serviceProviderResourceId;
		this.managedDomainResourceId = managedDomainResourceId;
		this.deviceResourceId = deviceResourceId;
		this.smallUsageCount = smallUsageCount;
		this.largeUsageCount = largeUsageCount;
	}

	/**
	 * Builds a device-only object by calling the full constructor with null for resourceId,
	 * serviceProviderResourceId and managedDomainResourceId, so those three getters return null.
	 */
	public PaperUsage(String deviceResourceId,
			UsageCountCategory smallUsageCount,
			UsageCountCategory largeUsageCount) {
		this(null, null, null, deviceResourceId, smallUsageCount,
				largeUsageCount);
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

	public String getDeviceResourceId() {
		return deviceResourceId;
	}

	public UsageCountCategory getSmallUsageCount() {
		return smallUsageCount;
	}

	public UsageCountCategory getLargeUsageCount() {
		return largeUsageCount;
	}

	/**
	 * Prints both categories in full through their nested toString methods; a null category prints
	 * as null.
	 */
	@Override
	public String toString() {
		return "PaperUsage [resourceId=" + resourceId
				+ ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId
				+ ", deviceResourceId=" + deviceResourceId
				+ ", smallUsageCount=" + smallUsageCount + ", largeUsageCount="
				+ largeUsageCount + "]";
	}


}
