/*
 * Bundles the inputs of a history query: which resources, of which class, over which interval and
 * time window, and in which time zone. It is a plain JAXB and Jackson payload with no resource
 * URL. It is filled by its full constructor or by JAXB, then read back through its getters.
 */
package net.obsalio.solutionplatform.ws.v1.devicemgt;

import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.map.annotate.JsonFilter;

@XmlRootElement
@JsonFilter("rest-api")
public class HistoryParam 
{

	@XmlElement
	private List<String> resourceIdList;
	
	@XmlElement
	private String resourceClassName;
	
	@XmlElement
	private String interval;
	
	@XmlElement
	private String timeZoneId;
	
	/**
	 * Both Calendar values are stored as passed, not copied, and may be null. Nothing here checks
	 * that startTime comes before endTime.
	 */
	@XmlElement
	private Calendar startTime;
	
	@XmlElement
	private Calendar endTime;
	
	/**
	 * JAXB needs this no-argument constructor to create an instance before it fills the annotated
	 * fields.
	 */
	public HistoryParam()
	{
		super();
	}
	
	public HistoryParam(List<String> resourceIdList, String resourceClassName, String interval, String timeZoneId, Calendar startTime, Calendar endTime)
	{
		this.resourceIdList = resourceIdList;
		this.resourceClassName = resourceClassName;
		this.interval = interval;
		this.timeZoneId = timeZoneId;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public List<String> getResourceIdList() {
		return resourceIdList;
	}

	public String getResourceClassName() {
		return resourceClassName;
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

	@Override
	public String toString() {
		return "HistoryParam [resourceIdList=" + resourceIdList
				+ ", resourceClassName=" + resourceClassName + ", interval="
				+ interval + ", timeZoneId=" + timeZoneId + ", startTime="
				+ startTime + ", endTime=" + endTime + "]";
	}
	
	
}
