/*
 * Defines the payload for a job log history resource. A top-level record holds identifiers, an
 * aggregation interval, a time zone id, a start and end time, and a list of entries; each entry
 * groups print, copy, report, send, fax and total counters. Each class has JAXB annotations on
 * private fields and a public no-argument constructor, so XML binding can create an empty instance
 * and fill its fields by reflection. Java callers set values only through the all-argument
 * constructors, since there are no setters. The toString methods nest, so printing the top-level
 * record prints every entry and counter inside it.
 */
package net.obsalio.solutionplatform.ws.v1.devicemgt;

import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * When serializing this class, Jackson looks up the property filter registered under the id
 * rest-api, so the mapper in use must be able to resolve that id.
 */
@XmlRootElement
@JsonFilter("rest-api")
public class JobLogHistory implements IBaseModel, IServiceCollection {

	// Constants
	public static final String RESOURCE_NAME = "jobloghistory";
	/**
	 * The path ends with RESOURCE_NAME, so changing one of the two means changing the other for
	 * them to keep matching.
	 */
	public static final String RESOURCE_URL = "/scp/v1/devicemgtsvc/jobloghistory";

	/**
	 * Typed property keys, each pairing a name with a value type through PropertyImpl; interface
	 * fields are implicitly public static final. The names interval, startTime and endTime match
	 * fields of this class, while deviceResourceId has no field of that name here.
	 */
	public interface IPropertyIds extends IBaseModel.IPropertyIds {
		final IProperty<String> DeviceResourceId = new PropertyImpl<String>("deviceResourceId");
		final IProperty<String> Interval = new PropertyImpl<String>("interval");
		final IProperty<Calendar> StartTime = new PropertyImpl<Calendar>("startTime");
		final IProperty<Calendar> EndTime = new PropertyImpl<Calendar>("endTime");
	}

	/**
	 * Spellings for the interval field; nothing in this class checks interval against them, so any
	 * string given to the constructor is stored and serialized unchanged.
	 */
	public interface IAggregationInterval {
		final String Daily = "daily";
		final String Weekly = "weekly";
		final String Monthly = "monthly";
	}

	/**
	 * Eight Long counters split by color versus mono and by large versus small or simplex versus
	 * duplex; an entry reuses this type for its print, copy and report groups. Boxed Long lets a
	 * counter be null, and toString prints it as null.
	 */
	@XmlRootElement
	public static class JobLogCounters {

		// Color: Large
		@XmlElement
		private Long colorLarge;

		// Color: Small
		@XmlElement
		private Long colorSmall;

		// Color: Simplex
		@XmlElement
		private Long colorSimplex;

		// Color: Duplex
		@XmlElement
		private Long colorDuplex;

		// Mono: Large
		@XmlElement
		private Long monoLarge;

		// Mono: Small
		@XmlElement
		private Long monoSmall;

		// Mono: Simplex
		@XmlElement
		private Long monoSimplex;

		// Mono: Duplex
		@XmlElement
		private Long monoDuplex;

		/**
		 * Used by JAXB, which creates the object empty and then fills the private fields; in Java
		 * code it leaves every counter null.
		 */
		public JobLogCounters() {
		}

		/**
		 * All eight arguments are Long and positional, so swapping two still compiles; the order
		 * is color large, small, simplex, duplex, then the same four for mono.
		 */
		public JobLogCounters(Long colorLarge, Long colorSmall,
				Long colorSimplex, Long colorDuplex, Long monoLarge,
				Long monoSmall, Long monoSimplex, Long monoDuplex) {
			super();
			this.colorLarge = colorLarge;
			this.colorSmall = colorSmall;
			this.colorSimplex = colorSimplex;
			this.colorDuplex = colorDuplex;
			this.monoLarge = monoLarge;
			this.monoSmall = monoSmall;
			this.monoSimplex = monoSimplex;
			this.monoDuplex = monoDuplex;
		}

		public Long getColorLarge() {
			return colorLarge;
		}

		public Long getColorSmall() {
			return colorSmall;
		}

		public Long getColorSimplex() {
			return colorSimplex;
		}

		public Long getColorDuplex() {
			return colorDuplex;
		}

		public Long getMonoLarge() {
			return monoLarge;
		}

		public Long getMonoSmall() {
			return monoSmall;
		}

		public Long getMonoSimplex() {
			return monoSimplex;
		}

		public Long getMonoDuplex() {
			return monoDuplex;
		}

		@Override
		public String toString() {
			return "JobLogCounters [colorLarge=" + colorLarge + ", colorSmall="
					+ colorSmall + ", colorSimplex=" + colorSimplex
					+ ", colorDuplex=" + colorDuplex + ", monoLarge="
					+ monoLarge + ", monoSmall=" + monoSmall + ", monoSimplex="
					+ monoSimplex + ", monoDuplex=" + monoDuplex + "]";
		}

	}

	/**
	 * Eight Long counters for send destinations, stored and serialized the same way as
	 * JobLogCounters.
	 */
	@XmlRootElement
	public static class JobLogSendCounters {

		// Send: Custom
		@XmlElement
		private Long sendCustom;

		// Send: Email
		@XmlElement
		private Long sendEmail;

		// Send: FTP
		@XmlElement
		private Long sendFtp;

		// Send: Local
		@XmlElement
		private Long sendLocal;

		// Send: PC
		@XmlElement
		private Long sendPc;

		// Send: SMB
		@XmlElement
		private Long sendSmb;

		// Send: USB
		@XmlElement
		private Long sendUsb;

		// WebDav
		@XmlElement
		private Long webDav;

		public JobLogSendCounters() {
		}

		/**
		 * Positional like JobLogCounters, in the order custom, email, FTP, local, PC, SMB, USB,
		 * then webDav.
		 */
		public JobLogSendCounters(Long sendCustom, Long sendEmail, Long sendFtp,
				Long sendLocal, Long sendPc, Long sendSmb, Long sendUsb,
				Long webDav) {
			super();
			this.sendCustom = sendCustom;
			this.sendEmail = sendEmail;
			this.sendFtp = sendFtp;
			this.sendLocal = sendLocal;
			this.sendPc = sendPc;
			this.sendSmb = sendSmb;
			this.sendUsb = sendUsb;
			this.webDav = webDav;
		}

		public Long getSendCustom() {
			return sendCustom;
		}

		public Long getSendEmail() {
			return sendEmail;
		}

		public Long getSendFtp() {
			return sendFtp;
		}

		public Long getSendLocal() {
			return sendLocal;
		}

		public Long getSendPc() {
			return sendPc;
		}

		public Long getSendSmb() {
			return sendSmb;
		}

		public Long getSendUsb() {
			return sendUsb;
		}

		/**
		 * The getter name has a send prefix but the annotated field is webDav, so the XML element
		 * taken from the field is named webDav, as is the toString label.
		 */
		public Long getSendWebDav() {
			return webDav;
		}

		@Override
		public String toString() {
			return "JobLogSendCounters [sendCustom=" + sendCustom
					+ ", sendEmail=" + sendEmail + ", sendFtp=" + sendFtp
					+ ", sendLocal=" + sendLocal + ", sendPc=" + sendPc
					+ ", sendSmb=" + sendSmb + ", sendUsb=" + sendUsb
					+ ", webDav=" + webDav + "]";
		}

	}

	/**
	 * Only two counters, sent and received; either may be null.
	 */
	@XmlRootElement
	public static class JobLogFaxCounters {

		// Fax sent
		@XmlElement
		private Long faxSent;

		// Fax received
		@XmlElement
		private Long faxReceived;

		public JobLogFaxCounters() {
		}

		public JobLogFaxCounters(Long faxSent, Long faxReceived) {
			super();
			this.faxSent = faxSent;
			this.faxReceived = faxReceived;
		}

		public Long getFaxSent() {
			return faxSent;
		}

		public Long getFaxReceived() {
			return faxReceived;
		}

		/**
		 * For example, new JobLogFaxCounters(3L, null) prints JobLogFaxCounters [faxSent=3,
		 * faxReceived=null].
		 */
		@Override
		public String toString() {
			return "JobLogFaxCounters [faxSent=" + faxSent
					+ ", faxReceived=" + faxReceived + "]";
		}

	}

	/**
	 * Fifteen totals stored exactly as passed. Nothing here sums the per-group counters, so
	 * whether totalJobs matches the print, copy, report, fax and send job counts depends on
	 * whoever builds the object.
	 */
	@XmlRootElement
	public static class JobLogTotalCounters {

		// Color
		@XmlElement
		private Long totalColor;

		// Mono
		@XmlElement
		private Long totalMono;

		// Large
		@XmlElement
		private Long totalLarge;

		// Small
		@XmlElement
		private Long totalSmall;

		// Color Simplex
		@XmlElement
		private Long totalColorSimplex;

		// Color Duplex
		@XmlElement
		private Long totalColorDuplex;

		// Mono Simplex
		@XmlElement
		private Long totalMonoSimplex;

		// Mono Duplex
		@XmlElement
		private Long totalMonoDuplex;

		// Impressions
		@XmlElement
		private Long totalImpressions;

		// Print Jobs
		@XmlElement
		private Long totalPrintJobs;

		// Copy Jobs
		@XmlElement
		private Long totalCopyJobs;

		// Report Jobs
		@XmlElement
		private Long totalReportJobs;

		// Fax Jobs
		@XmlElement
		private Long totalFaxJobs;

		// Send Jobs
		@XmlElement
		private Long totalSendJobs;

		// Jobs
		@XmlElement
		private Long totalJobs;

		public JobLogTotalCounters() {
		}

		/**
		 * Fifteen Long arguments in declaration order: color, mono, large, small, the four color
		 * or mono simplex or duplex totals, impressions, then print, copy, report, fax, send and
		 * overall job counts.
		 */
		public JobLogTotalCounters(Long totalColor, Long totalMono,
				Long totalLarge, Long totalSmall, Long totalColorSimplex,
				Long totalColorDuplex, Long totalMonoSimplex,
				Long totalMonoDuplex, Long totalImpressions,
				Long totalPrintJobs, Long totalCopyJobs, Long totalReportJobs,
				Long totalFaxJobs, Long totalSendJobs, Long totalJobs) {
			super();
			this.totalColor = totalColor;
			this.totalMono = totalMono;
			this.totalLarge = totalLarge;
			this.totalSmall = totalSmall;
			this.totalColorSimplex = totalColorSimplex;
			this.totalColorDuplex = totalColorDuplex;
			this.totalMonoSimplex = totalMonoSimplex;
			this.totalMonoDuplex = totalMonoDuplex;
			this.totalImpressions = totalImpressions;
			this.totalPrintJobs = totalPrintJobs;
			this.totalCopyJobs = totalCopyJobs;
			this.totalReportJobs = totalReportJobs;
			this.totalFaxJobs = totalFaxJobs;
			this.totalSendJobs = totalSendJobs;
			this.totalJobs = totalJobs;
		}

		public Long getTotalColor() {
			return totalColor;
		}

		public Long getTotalMono() {
			return totalMono;
		}

		public Long getTotalLarge() {
			return totalLarge;
		}

		public Long getTotalSmall() {
			return totalSmall;
		}

		public Long getTotalColorSimplex() {
			return totalColorSimplex;
		}

		public Long getTotalColorDuplex() {
			return totalColorDuplex;
		}

		public Long getTotalMonoSimplex() {
			return totalMonoSimplex;
		}

		public Long getTotalMonoDuplex() {
			return totalMonoDuplex;
		}

		public Long getTotalImpressions() {
			return totalImpressions;
		}

		public Long getTotalPrintJobs() {
			return totalPrintJobs;
		}

		public Long getTotalCopyJobs() {
			return totalCopyJobs;
		}

		public Long getTotalReportJobs() {
			return totalReportJobs;
		}

		public Long getTotalFaxJobs() {
			return totalFaxJobs;
		}

		public Long getTotalSendJobs() {
			return totalSendJobs;
		}

		public Long getTotalJobs() {
			return totalJobs;
		}

		@Override
		public String toString() {
			return "JobLogTotalCounters [totalColor=" + totalColor
					+ ", totalMono=" + totalMono + ", totalLarge=" + totalLarge
					+ ", totalSmall=" + totalSmall + ", totalColorSimplex="
					+ totalColorSimplex + ", totalColorDuplex="
					+ totalColorDuplex + ", totalMonoSimplex="
					+ totalMonoSimplex + ", totalMonoDuplex=" + totalMonoDuplex
					+ ", totalImpressions=" + totalImpressions
					+ ", totalPrintJobs=" + totalPrintJobs + ", totalCopyJobs="
					+ totalCopyJobs + ", totalReportJobs=" + totalReportJobs
					+ ", totalFaxJobs=" + totalFaxJobs + ", totalSendJobs="
					+ totalSendJobs + ", totalJobs=" + totalJobs + "]";
		}

	}

	/**
	 * One result row: a resourceId plus six counter groups. Any group may be null, for instance
	 * after the no-argument constructor, so check each getter's result before reading inside it.
	 */
	@XmlRootElement
	public static class JobLogHistoryEntry {

		/**
		 * Belongs to this row; the outer JobLogHistory has its own separate resourceId.
		 */
		@XmlElement
		private String resourceId;

		// Print Counters
		@XmlElement
		private JobLogCounters printCounters;

		// Copy Counters
		@XmlElement
		private JobLogCounters copyCounters;

		// Report Counters
		@XmlElement
		private JobLogCounters reportCounters;

		// Send Counters
		@XmlElement
		private JobLogSendCounters sendCounters;

		// Fax Counters
		@XmlElement
		private JobLogFaxCounters faxCounters;

		// Total Counters
		@XmlElement
		private JobLogTotalCounters totalCounters;

		public JobLogHistoryEntry() {
		}

		/**
		 * The three JobLogCounters arguments come first, in the order print, copy, report; because
		 * they share a type, swapping them still compiles.
		 */
		public JobLogHistoryEntry(String resourceId,
				JobLogCounters printCounters, JobLogCounters copyCounters,
				JobLogCounters reportCounters, JobLogSendCounters sendCounters,
				JobLogFaxCounters faxCounters, JobLogTotalCounters totalCounters) {
			super();
			this.resourceId = resourceId;
			this.printCounters = printCounters;
			this.copyCounters = copyCounters;
			this.reportCounters = reportCounters;
			this.sendCounters = sendCounters;
			this.faxCounters = faxCounters;
			this.totalCounters = totalCounters;
		}

		public String getResourceId() {
			return resourceId;
		}

		public JobLogCounters getPrintCounters() {
			return printCounters;
		}

		public JobLogCounters getCopyCounters() {
			return copyCounters;
		}

		public JobLogCounters getReportCounters() {
			return reportCounters;
		}

		public JobLogSendCounters getSendCounters() {
			return sendCounters;
		}

		public JobLogFaxCounters getFaxCounters() {
			return faxCounters;
		}

		public JobLogTotalCounters getTotalCounters() {
			return totalCounters;
		}

		@Override
		public String toString() {
			return "JobLogHistoryEntry [resourceId=" + resourceId
					+ ", printCounters=" + printCounters + ", copyCounters="
					+ copyCounters + ", reportCounters=" + reportCounters
					+ ", sendCounters=" + sendCounters + ", faxCounters="
					+ faxCounters + ", totalCounters=" + totalCounters + "]";
		}

	}

	/**
	 * The outer record's own id, separate from jobLogHistoryResourceId and from each entry's
	 * resourceId.
	 */
	@XmlElement
	private String resourceId;

	// Resource Id of the service provider
	@XmlElement
	private String serviceProviderResourceId;

	// Resource Id of the managed domain
	@XmlElement
	private String managedDomainResourceId;

	/**
	 * This id and the class name below are carried as plain strings; this class never interprets
	 * them.
	 */
	@XmlElement
	private String jobLogHistoryResourceId;

	@XmlElement
	private String jobLogHistoryResourceClassName;
	
	// Aggregation Interval: Daily | Weekly | Monthly
	@XmlElement
	private String interval;

	/**
	 * Stored as a string beside the Calendar fields; nothing here applies it to startTime or
	 * endTime, which keep whatever zone their Calendar objects hold.
	 */
	@XmlElement
	private String timeZoneId;

	// Start date of the job log
	@XmlElement
	private Calendar startTime;

	// End date of the job log
	@XmlElement
	private Calendar endTime;

	/**
	 * Entry rows; null after the no-argument constructor. The constructor keeps the caller's list
	 * itself and the getter returns that same list, so adding to or removing from it changes this
	 * object.
	 */
	@XmlElement
	private List<JobLogHistoryEntry> jobLogHistoryEntryList;

	public JobLogHistory() {
	}

	/**
	 * Ten positional arguments: resourceId, service provider id, managed domain id, job log
	 * history id, its class name, interval, time zone id, start, end and entries. The Calendar and
	 * List references are stored as passed.
	 */
	public JobLogHistory(String resourceId, String serviceProviderResourceId,
			String managedDomainResourceId,
			String jobLogHistoryResourceId, String jobLogHistoryResourceClassName, String interval, String timeZoneId,
			Calendar startTime, Calendar endTime,
			List<JobLogHistoryEntry> jobLogHistoryEntryList) {
		super();
		this.resourceId = resourceId;
		this.serviceProviderResourceId = serviceProviderResourceId;
		this.managedDomainResourceId = managedDomainResourceId;
		this.jobLogHistoryResourceId = jobLogHistoryResourceId;
		this.jobLogHistoryResourceClassName = jobLogHistoryResourceClassName;
		this.interval = interval;
		this.timeZoneId = timeZoneId;
		this.startTime = startTime;
		this.endTime = endTime;
		this.jobLogHistoryEntryList = jobLogHistoryEntryList;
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

	public String getJobLogHistoryResourceId() {
		return jobLogHistoryResourceId;
	}

	public String getJobLogHistoryResourceClassName() {
		return jobLogHistoryResourceClassName;
	}

	public String getInterval() {
		return interval;
	}

	public String getTimeZoneId() {
		return timeZoneId;
	}

	public Calendar getStartTime() {
		return startTime;
	}

	public Calendar getEndTime() {
		return endTime;
	}

	public List<JobLogHistoryEntry> getJobLogHistoryEntryList() {
		return jobLogHistoryEntryList;
	}

	/**
	 * Calendar fields print through Calendar.toString, which is long, and every entry prints in
	 * full, so the string grows with the number of entries.
	 */
	@Override
	public String toString() {
		return "JobLogHistory [resourceId=" + resourceId
				+ ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId
				+ ", jobLogHistoryResourceId=" + jobLogHistoryResourceId
				+ ", jobLogHistoryResourceClassName="
				+ jobLogHistoryResourceClassName + ", interval=" + interval
				+ ", timeZoneId=" + timeZoneId + ", startTime=" + startTime
				+ ", endTime=" + endTime + ", jobLogHistoryEntryList="
				+ jobLogHistoryEntryList + "]";
	}

}
