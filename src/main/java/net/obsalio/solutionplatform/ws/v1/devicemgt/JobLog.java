/*
 * Records one device job, of the kinds named in IJobLogType, as a REST resource bound to XML by
 * JAXB and to JSON by Jackson under the rest-api filter. A log is built in one call, either by the
 * full constructor or by the short form that leaves the three resource ids null, and then read
 * through getters; there is no setter. Page counts are split four ways by duplex and colour. Sent
 * pages are kept in one SendInfo per ISendProtocolType constant. Unlike the two resource classes
 * beside it, this class does not implement IEventable.
 */
package net.obsalio.solutionplatform.ws.v1.devicemgt;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

@XmlRootElement
@JsonFilter("rest-api")
public class JobLog implements IBaseModel, IServiceCollection 
{

	public static final String RESOURCE_NAME = "joblogs";
	
	/**
	 * Built from compile-time constants, so it reads /scp/v1/devicemgtsvc/joblogs.
	 */
	public static final String RESOURCE_URL = "/scp/v1/" + IServiceCollection.SERVICE_COLLECTION + "/" + RESOURCE_NAME;
	
	/**
	 * StartTime and CompletionTime are typed Calendar to match their fields. Every other id here
	 * is typed String.
	 */
	public static interface IPropertyIds extends IBaseModel.IPropertyIds
	{	
		public static final IProperty<String> DeviceSerialNumber = new PropertyImpl<String>("deviceSerialNumber");
		public static final IProperty<String> DeviceType = new PropertyImpl<String>("deviceType");
		public static final IProperty<String> JobName = new PropertyImpl<String>("jobName");
		public static final IProperty<String> JobId = new PropertyImpl<String>("jobId");
		public static final IProperty<String> JobStatus = new PropertyImpl<String>("jobStatus");
		public static final IProperty<String> JobType = new PropertyImpl<String>("jobType");
		
		public static final IProperty<String> ColorMode = new PropertyImpl<String>("colorMode");		
		public static final IProperty<String> PaperMediaType = new PropertyImpl<String>("paperMediaType");	
		public static final IProperty<String> DuplexSetting = new PropertyImpl<String>("duplexSetting");
		  		
		public static final IProperty<String> NumberOfPages = new PropertyImpl<String>("numberOfPages");
		public static final IProperty<String> UserId = new PropertyImpl<String>("userId");
		
		public static final IProperty<Calendar> StartTime = new PropertyImpl<Calendar>("startTime");
		public static final IProperty<Calendar> CompletionTime = new PropertyImpl<Calendar>("completionTime");
	}
	
	@XmlElement
	private String resourceId;
	
	@XmlElement
	private String serviceProviderResourceId;
	
	@XmlElement
	private String managedDomainResourceId;
	
	@XmlElement
	private String deviceSerialNumber;
	
	@XmlElement
	private String deviceType;
	
	@XmlElement
	private String jobName;
	
	@XmlElement
	private String jobId;
	
	@XmlElement
	private String jobStatus;
	
	@XmlElement
	private String jobType;

	@XmlElement
	private String cloudJobId;

	@XmlElement
	private String paperSize;
	
	@XmlElement
	private String userId;
		
	/**
	 * Kept as a separate string beside the two Calendar values; nothing in this class applies it
	 * to them.
	 */
	@XmlElement
	private String timeZoneId;
	
	@XmlElement
	private Calendar startTime;
	
	@XmlElement
	private Calendar completionTime;
	
	/**
	 * One of four counters, one for each pairing of duplex or simplex with colour or mono. Each is
	 * an Integer that may be null, and nothing here adds them up. A job with duplexColorCount 2
	 * and simplexMonoCount 3 totals 5 only if the reader sums all four and treats nulls as zero.
	 */
	@XmlElement
	private Integer duplexColorCount;
	
	@XmlElement
	private Integer duplexMonoCount;
	
	@XmlElement
	private Integer simplexColorCount; 
	
	@XmlElement
	private Integer simplexMonoCount;
	
	/**
	 * One slot per send protocol: the eight SendInfo fields match the eight ISendProtocolType
	 * constants one to one. A slot may be null. Each SendInfo carries its own sendProtocol string,
	 * which nothing here checks against the slot it sits in.
	 */
	@XmlElement
	private SendInfo customSendInfo;
	
	@XmlElement
	private SendInfo emailSendInfo;
	
	@XmlElement
	private SendInfo ftpSendInfo;
	
	@XmlElement
	private SendInfo localSendInfo;

	@XmlElement
	private SendInfo pcSendInfo;

	@XmlElement
	private SendInfo smbSendInfo;

	@XmlElement
	private SendInfo usbSendInfo;

	@XmlElement
	private SendInfo webDavSendInfo;

	/**
	 * Both fax counters are Integers that may be null.
	 */
	@XmlElement
	private Integer faxInCount;

	@XmlElement
	private Integer faxOutCount;
	
	/**
	 * JAXB needs this no-argument constructor to create an instance before it fills the annotated
	 * fields.
	 */
	public JobLog()
	{
		super();
	}
	
	/**
	 * Full constructor taking 29 arguments. Many neighbouring arguments share a type (String,
	 * Integer or SendInfo), so a swapped pair compiles silently and lands in the wrong field.
	 */
	public JobLog(String resourceId,
			String serviceProviderResourceId, String managedDomainResourceId,
			String deviceSerialNumber, String deviceType, String jobName,
			String jobId, String jobStatus, String jobType, String cloudJobId,
			String paperSize, String userId, String timeZoneId,
			Calendar startTime, Calendar completionTime,
			Integer duplexColorCount, Integer duplexMonoCount,
			Integer simplexColorCount, Integer simplexMonoCount,
			SendInfo customSendInfo, SendInfo emailSendInfo,
			SendInfo ftpSendInfo, SendInfo localSendInfo, SendInfo pcSendInfo,
			SendInfo smbSendInfo, SendInfo usbSendInfo,
			SendInfo webDavSendInfo, Integer faxInCount, Integer faxOutCount) {
		super();
		this.resourceId = resourceId;
		this.serviceProviderResourceId = serviceProviderResourceId;
		this.managedDomainResourceId = managedDomainResourceId;
		this.deviceSerialNumber = deviceSerialNumber;
		this.deviceType = deviceType;
		this.jobName = jobName;
		this.jobId = jobId;
		this.jobStatus = jobStatus;
		this.jobType = jobType;
		// Assigned in a different order from the parameters (paperSize before cloudJobId). Each
		// value still goes to its own field, so the order has no effect.
		this.paperSize = paperSize;
		this.cloudJobId = cloudJobId;
		this.userId = userId;
		this.timeZoneId = timeZoneId;
		this.startTime = startTime;
		this.completionTime = completionTime;
		this.duplexColorCount = duplexColorCount;
		this.duplexMonoCount = duplexMonoCount;
		this.simplexColorCount = simplexColorCount;
		this.simplexMonoCount = simplexMonoCount;
		this.customSendInfo = customSendInfo;
		this.emailSendInfo = emailSendInfo;
		this.ftpSendInfo = ftpSendInfo;
		this.localSendInfo = localSendInfo;
		this.pcSendInfo = pcSendInfo;
		this.smbSendInfo = smbSendInfo;
		this.usbSendInfo = usbSendInfo;
		this.webDavSendInfo = webDavSendInfo;
		this.faxInCount = faxInCount;
		this.faxOutCount = faxOutCount;
	}
	
	/**
	 * Short form taking 26 arguments. It forwards them in the same order and puts null in the
	 * three leading resource ids.
	 */
	public JobLog(String deviceSerialNumber,
			String deviceType, String jobName,
			String jobId, String jobStatus, String jobType, String cloudJobId,
			String paperSize, String userId, String timeZoneId,
			Calendar startTime, Calendar completionTime,
			Integer duplexColorCount, Integer duplexMonoCount,
			Integer simplexColorCount, Integer simplexMonoCount,
			SendInfo customSendInfo, SendInfo emailSendInfo,
			SendInfo ftpSendInfo, SendInfo localSendInfo, SendInfo pcSendInfo,
			SendInfo smbSendInfo, SendInfo usbSendInfo,
			SendInfo webDavSendInfo, Integer faxInCount, Integer faxOutCount) {

		this(null, null, null, deviceSerialNumber,
				deviceType, jobName, jobId, jobStatus, jobType, 
				cloudJobId, paperSize, userId, timeZoneId,
				startTime, completionTime, duplexColorCount, duplexMonoCount,
				simplexColorCount, simplexMonoCount, customSendInfo,
				emailSendInfo, ftpSendInfo, localSendInfo, pcSendInfo,
				smbSendInfo, usbSendInfo, webDavSendInfo, faxInCount,
				faxOutCount);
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

	public String getDeviceSerialNumber() {
		return deviceSerialNumber;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getJobName() {
		return jobName;
	}

	public String getJobId() {
		return jobId;
	}

	public String getJobStatus() {
		return jobStatus;
	}

	public String getJobType() {
		return jobType;
	}
	
	public String getCloudJobId() {
		return cloudJobId;
	}
	
	public String getPaperSize() {
		return paperSize;
	}

	public String getUserId() {
		return userId;
	}

	public String getTimeZoneId() {
		return timeZoneId;
	}

	public Calendar getStartTime() {
		return startTime;
	}

	public Calendar getCompletionTime() {
		return completionTime;
	}

	public Integer getDuplexColorCount() {
		return duplexColorCount;
	}

	public Integer getDuplexMonoCount() {
		return duplexMonoCount;
	}

	public Integer getSimplexColorCount() {
		return simplexColorCount;
	}

	public Integer getSimplexMonoCount() {
		return simplexMonoCount;
	}

	public SendInfo getCustomSendInfo() {
		return customSendInfo;
	}

	public SendInfo getEmailSendInfo() {
		return emailSendInfo;
	}

	public SendInfo getFtpSendInfo() {
		return ftpSendInfo;
	}

	public SendInfo getLocalSendInfo() {
		return localSendInfo;
	}

	public SendInfo getPcSendInfo() {
		return pcSendInfo;
	}

	public SendInfo getSmbSendInfo() {
		return smbSendInfo;
	}

	public SendInfo getUsbSendInfo() {
		return usbSendInfo;
	}

	public SendInfo getWebDavSendInfo() {
		return webDavSendInfo;
	}

	public Integer getFaxInCount() {
		return faxInCount;
	}

	public Integer getFaxOutCount() {
		return faxOutCount;
	}	
	
	
	/**
	 * Lists every field. Nested SendInfo values print through SendInfo.toString, and Calendars
	 * through Calendar.toString, which dumps the calendar's full internal state rather than a
	 * short date.
	 */
	@Override
	public String toString() {
		return "JobLog [resourceId=" + resourceId
				+ ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId
				+ ", deviceSerialNumber=" + deviceSerialNumber
				+ ", deviceType=" + deviceType + ", jobName=" + jobName
				+ ", jobId=" + jobId + ", jobStatus=" + jobStatus
				+ ", jobType=" + jobType + ", cloudJobId=" + cloudJobId
				+ ", paperSize=" + paperSize 
				+ ", userId=" + userId
				+ ", timeZoneId=" + timeZoneId + ", startTime=" + startTime
				+ ", completionTime=" + completionTime
				+ ", duplexColorCount=" + duplexColorCount
				+ ", duplexMonoCount=" + duplexMonoCount
				+ ", simplexColorCount=" + simplexColorCount
				+ ", simplexMonoCount=" + simplexMonoCount
				+ ", customSendInfo=" + customSendInfo + ", emailSendInfo="
				+ emailSendInfo + ", ftpSendInfo=" + ftpSendInfo
				+ ", localSendInfo=" + localSendInfo + ", pcSendInfo="
				+ pcSendInfo + ", smbSendInfo=" + smbSendInfo
				+ ", usbSendInfo=" + usbSendInfo + ", webDavSendInfo="
				+ webDavSendInfo + ", faxInCount=" + faxInCount
				+ ", faxOutCount=" + faxOutCount + "]";
	}

	/**
	 * Values meant for deviceType; the field is a plain string that is not checked against them.
	 */
	public static interface IDeviceType
	{
		public static final String XOA = "XOA";
		public static final String GV = "GV";
	}
	
	/**
	 * Values meant for jobType.
	 */
	public static interface IJobLogType
	{
		public static final String Print = "Print";
		public static final String Copy = "Copy";
		public static final String Send = "Send";
		public static final String Fax = "Fax";
		public static final String Report = "Report";
	}
	
	/**
	 * Values meant for jobStatus. Unknown is one listed value; this class never applies it as a
	 * fallback.
	 */
	public static interface IJobLogStatus
	{
		public static final String Completed = "Completed";
		public static final String CompletedWithError = "CompletedWithError";
		public static final String Canceled = "Canceled";
		public static final String Unknown = "Unknown";
	}
	
	/**
	 * No field in this class holds a duplex setting; the duplex split appears only in the four
	 * page counters.
	 */
	public static interface IDuplexSettingType
	{
		public static final String Simplex = "Simplex";
		public static final String Duplex = "Duplex";
	}
	
	/**
	 * Protocol names for SendInfo.sendProtocol, one for each SendInfo field of JobLog.
	 */
	public static interface ISendProtocolType
	{
		public static final String Smb = "Smb";
		public static final String Ftp = "Ftp";
		public static final String Usb = "Usb";
		public static final String Email = "Email";
		public static final String Pc = "Pc";
		public static final String WebDav = "WebDav";
		public static final String Local = "Local";
		public static final String Custom = "Custom";
	}
	
	/**
	 * Declared static so that JAXB can create it without an enclosing JobLog. It holds the
	 * sent-page count and protocol name for one send channel.
	 */
	@XmlRootElement
	public static class SendInfo
	{
		@XmlElement
		private Integer numberOfSentPages;
		
		@XmlElement
		private String sendProtocol;

		public Integer getNumberOfSentPages() {
			return numberOfSentPages;
		}

		public String getSendProtocol() {
			return sendProtocol;
		}

		/**
		 * JAXB needs this no-argument constructor to create an instance before it fills the
		 * annotated fields.
		 */
		public SendInfo()
		{
			super();
		}
		
		/**
		 * Takes the protocol first and the page count second, the reverse of the field order.
		 */
		public SendInfo(String sendProtocol, Integer numberOfSentPages) 
		{
			super();
			this.sendProtocol = sendProtocol;
			this.numberOfSentPages = numberOfSentPages;
		}

		@Override
		public String toString() {
			return "SendInfo [numberOfSentPages=" + numberOfSentPages
					+ ", sendProtocol=" + sendProtocol + "]";
		}	
	}
}
