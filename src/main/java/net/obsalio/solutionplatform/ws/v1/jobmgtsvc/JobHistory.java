/*
 * Extends a job with the outcome of one history entry: a history state, a free-text description
 * and the time the entry was created. The copying constructor reads every getter of a source Job,
 * passes the values to Job's full constructor and then adds the three history fields. Copied
 * references such as dateCreated and printOptions stay shared with the source job. Like Job, it
 * has no setters, so an entry does not change after construction.
 */
package net.obsalio.solutionplatform.ws.v1.jobmgtsvc;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;

import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * The history entry of a job, as JobHistoryService reads it. JSON uses the same "rest-api"
 * filter as Job.
 */
@XmlRootElement
@JsonFilter(value="rest-api")
public class JobHistory extends Job
{
	/**
	 * These hide Job's constants of the same name; code that reaches them through a Job-typed
	 * reference reads Job's values instead.
	 */
	public final static String RESOURCE_NAME = "jobhistories";
	public final static String RESOURCE_URL  = "/scp/v1/jobmgtsvc/jobhistories";
	
	/**
	 * Values for jobHistoryState, kept apart from Job.IJobState, which still governs the inherited
	 * state field.
	 */
	public interface IJobHistoryState 
	{
		String CompleteOk = "completeOk";
		String CompleteWithError = "completeWithError";
		String Unknown = "unknown";
	}
	
	/**
	 * Inherits every key from Job.IPropertyIds and IResource, and adds the three history keys;
	 * JobHistoryDateCreated is typed Calendar.
	 */
	public interface IPropertyIds extends Job.IPropertyIds
	{		
		public static final IProperty<String>  		JobHistoryState 					= new PropertyImpl<String> ( "jobHistoryState" );
		public static final IProperty<String>  		JobHistoryStateDescription	 		= new PropertyImpl<String> ( "jobHistoryStateDescription" );
		public static final IProperty<Calendar>		JobHistoryDateCreated 				= new PropertyImpl<Calendar> ( "jobHistoryDateCreated" );
	}
	
	//------------------------------------------------------------------------
	// Constructor(s)
	//------------------------------------------------------------------------
	public JobHistory() {}
	
	public JobHistory(
			String 			jobHistoryState_p,
			String 			jobHistoryStateDescription_p,
			Calendar 		jobHistoryDateCreated_p,
			Job 			job_p)
	{
		// job_p must not be null: its getters run before any field is set, so a null source throws
		// NullPointerException here.
		super(	job_p.getResourceId(),
				job_p.getServiceProviderResourceId(), 
				job_p.getManagedDomainResourceId(), 
				job_p.getDeviceResourceId(),
				job_p.getDestinationId(), 
				job_p.getBucketResourceId(), 
				job_p.getStorageObjectResourceId(),
				job_p.getFileName(),
				job_p.getDateCreated(),
				job_p.getSize(),
				job_p.getFormat(),
				job_p.getType(),
				job_p.getColorMode(),
				job_p.getPaperMediaType(),
				job_p.getOrientation(),
				job_p.getPrintOptions(),	
				job_p.getState(),
				job_p.getUserId());
		
		jobHistoryState = jobHistoryState_p;
		jobHistoryStateDescription = jobHistoryStateDescription_p;
		jobHistoryDateCreated = jobHistoryDateCreated_p; 
	}
        
    /**
     * Jobhistory State
     */
    @XmlElement private String	 jobHistoryState; 
        
	/**
	 * Job state description
	 */
    @XmlElement private String	 jobHistoryStateDescription; 
        
    /**
     * date jobhistory created
     */
    @XmlElement private Calendar jobHistoryDateCreated; 
    
    //------------------------------------------------------------------------
    // Public method(s)
    //------------------------------------------------------------------------
	public String getJobHistoryState() {
		return jobHistoryState;
	}


	public String getJobHistoryStateDescription() {
		return jobHistoryStateDescription;
	}


	public Calendar getJobHistoryDateCreated() {
		return jobHistoryDateCreated;
	}


	@Override
	public String toString() {
		// Reads the inherited values through getters because Job's fields are private to Job.
		return "JobHistory [jobHistoryState=" + jobHistoryState
				+ ", jobHistoryStateDescription=" + jobHistoryStateDescription
				+ ", jobHistoryDateCreated=" + jobHistoryDateCreated
				+ ", getResourceId()=" + getResourceId()
				+ ", getServiceProviderResourceId()="
				+ getServiceProviderResourceId()
				+ ", getManagedDomainResourceId()="
				+ getManagedDomainResourceId() + ", getDeviceResourceId()="
				+ getDeviceResourceId() + ", getFileName()=" + getFileName()
				+ ", getDateCreated()=" + getDateCreated() + ", getSize()="
				+ getSize() + ", getFormat()=" + getFormat()
				+ ", getColorMode()=" + getColorMode()
				+ ", getPaperMediaType()=" + getPaperMediaType()
				+ ", getOrientation()=" + getOrientation()
				+ ", getPrintOptions()=" + getPrintOptions() + ", getType()="
				+ getType() + ", getState()=" + getState() + ", getUserId()="
				+ getUserId() + "]";
	}
    
	
	 
	
}
