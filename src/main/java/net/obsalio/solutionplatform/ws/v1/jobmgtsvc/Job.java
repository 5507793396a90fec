/*
 * Describes a job record exchanged by the job management web service, built only through
 * constructors and read back through getters, with no setters. JAXB writes the private fields
 * directly because each carries @XmlElement, and Jackson output goes through the property filter
 * registered as "rest-api". The two shorter constructors delegate to the full eighteen-argument
 * one and leave every field they do not take as null. Nested interfaces supply the string values
 * used for type, colour mode, paper, orientation and state, plus typed property keys that add to
 * those of IResource.
 */
package net.obsalio.solutionplatform.ws.v1.jobmgtsvc;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.IResource;
import net.obsalio.ext.types.PropertyImpl;
import net.obsalio.solutionplatform.ws.v1.IBaseModel;

import org.codehaus.jackson.map.annotate.JsonFilter;

@XmlRootElement
@JsonFilter(value="rest-api")
public class Job implements IBaseModel, IServiceCollection
{
	/**
	 * JobHistory declares constants with these same names, which hide these ones, so the static
	 * type of the reference used to read them decides which pair is returned.
	 */
	public final static String RESOURCE_NAME = "jobs";
	public final static String RESOURCE_URL  = "/scp/v1/jobmgtsvc/jobs";
	
	/**
	 * Values meant for the type field; they are plain strings rather than an enum, so nothing in
	 * this class rejects a type outside this list.
	 */
	public interface IJobType
	{
		String Print   = "Print";
		String Send    = "Send";
		String Fax     = "Fax";
		String Preview = "preview";
	}
	
	public interface IColorModeType
	{
		String Color = "Color";
		String Mono  = "Mono";
	}
	
	public interface IPaperMediaType
	{
		String A4        = "A4";
		String Letter    = "Letter";
		String A5        = "A5";
		String A6        = "A6";
		String A3        = "A3";
		String Legal     = "Legal";
		String Executive = "Executive";
		String Folio     = "Folio";
	}

	public interface IOrientationType
	{
		String Auto      = "auto";
		String Portrait  = "portrait";
		String Landscape = "landscape";
	}
	
	/**
	 * Values for the state field; JobHistory keeps its outcome in a separate jobHistoryState
	 * field, so a history entry carries both states.
	 */
	public interface IJobState 
	{
		String Completed = "completed";
		String Error = "error";
		String Uploaded = "uploaded";
		String Sending = "sending";
		String Received = "received";
		String Deleted = "deleted";
	}	
		
	/**
	 * JobHistory.IPropertyIds extends this interface, so any key added here is also visible
	 * through the history keys.
	 */
	public interface IPropertyIds extends IResource.IResourcePropertyIds
	{		
		public static final IProperty<String>  DeviceResourceId        = new PropertyImpl<String> ( "deviceResourceId" );
		public static final IProperty<String>  StorageObjectResourceId = new PropertyImpl<String> ( "storageObjectResourceId" );
		public static final IProperty<Integer>  Name                    = new PropertyImpl<Integer> ( "name" );
		public static final IProperty<String>  DateCreated             = new PropertyImpl<String> ( "dateCreated" );
		public static final IProperty<String>  Size                    = new PropertyImpl<String> ( "size" );
		public static final IProperty<String>  Format                  = new PropertyImpl<String> ( "format" );
		public static final IProperty<String>  Type                    = new PropertyImpl<String> ( "type" );
		public static final IProperty<String>  ColorMode               = new PropertyImpl<String> ( "colorMode" );
		public static final IProperty<String>  Orientation             = new PropertyImpl<String> ( "orientation" );
		public static final IProperty<String>  PaperMediaType          = new PropertyImpl<String> ( "paperMediaType" );
		public static final IProperty<String>  State                 	= new PropertyImpl<String> ( "state" );
		public static final IProperty<String>  UserId                  = new PropertyImpl<String> ( "userId" );
	}
	
	//------------------------------------------------------------------------
	// Constructor(s)
	//------------------------------------------------------------------------
	public Job() {}
		
	/**
	 * Stores each argument exactly as given, with no null checks, validation or copying; the
	 * Calendar and PrintOptions objects stay shared with the caller, so changing them afterwards
	 * also changes this job.
	 */
	public Job(
			String           resourceId_p,
			String           serviceProviderResourceId_p, 
			String           managedDomainResourceId_p, 
			String           deviceResourceId_p,
			String           destinationId_p, 
			String           bucketResourceId_p, 
			String           storageObjectResourceId_p,
			String           fileName_p,
			Calendar         dateCreated_p,
			Long             size_p,
			String           format_p,
			String           type_p,
			String          colorMode_p,
			String          paperMediaType_p,
			String          orientation_p,
			PrintOptions     printOptions_p,
			String 		     	state_p,
			String           userId_p)
	{
		resourceId 						= resourceId_p;
		serviceProviderResourceId 		= serviceProviderResourceId_p;
		managedDomainResourceId 		= managedDomainResourceId_p;
		deviceResourceId 				= deviceResourceId_p;
		destinationId 					= destinationId_p;
		bucketResourceId 				= bucketResourceId_p;
		storageObjectResourceId 		= storageObjectResourceId_p;
		fileName 						= fileName_p;
		dateCreated 					= dateCreated_p;
		size 							= size_p;
		format 							= format_p;
		type 							= type_p;
		colorMode 						= colorMode_p;
		paperMediaType 					= paperMediaType_p;
		orientation 					= orientation_p;
		printOptions 					= printOptions_p;	
		state						 	= state_p;
		userId							= userId_p;
	}	
	
	/**
	 * @param deviceResourceId_p
	 * @param bucketResourceId_p
	 * @param storageObjectResourceId_p
	 * @param fileName_p
	 * @param type_p
	 */
	public Job(  
			String           deviceResourceId_p,
			String           bucketResourceId_p, 
			String           storageObjectResourceId_p,
			String           fileName_p,
			String           type_p
			)
	{
		// Fills only device, bucket, storage object, file name and type; every other field stays
		// null, so for example getSize() returns null rather than 0 because size is a boxed Long.
		this(	null, 				//resourceId_p,
				null, 				//serviceProviderResourceId_p, 
				null, 				//managedDomainResourceId_p, 
				deviceResourceId_p,
				null, 				//destinationId_p, 
				bucketResourceId_p, 
				storageObjectResourceId_p,
				fileName_p,
				null, 				//dateCreated_p,
				null, 				//size_p,
				null, 				//format_p,
				type_p,
				null, 				//colorMode_p,
				null, 				//paperMediaType_p,
				null, 				//orientation_p,
				null, 				//printOptions_p,	
				null, 				//state_p,
				null);				//userId_p
	}
		
	/**
	 * @param deviceResourceId_p
	 * @param bucketResourceId_p
	 * @param storageObjectResourceId_p
	 * @param fileName_p
	 * @param type_p
	 * @param colorMode_p
	 * @param paperMediaType_p
	 * @param orientation_p
	 * @param printOptions_p
	 */
	public Job(  
			String           deviceResourceId_p,
			String           bucketResourceId_p, 
			String           storageObjectResourceId_p,
			String           fileName_p,
			String           type_p,
			String          colorMode_p,
			String          paperMediaType_p,
			String          orientation_p,
			PrintOptions     printOptions_p
			)
	{
		// Same as the five-argument form but also sets colour mode, paper, orientation and print
		// options; passing null for printOptions leaves it unset just as the shorter form does.
		this(	null, 				//resourceId_p,
				null, 				//serviceProviderResourceId_p, 
				null, 				//managedDomainResourceId_p, 
				deviceResourceId_p,
				null, 				//destinationId_p, 
				bucketResourceId_p, 
				storageObjectResourceId_p,
				fileName_p,
				null, 				//dateCreated_p,
				null, 				//size_p,
				null, 				//format_p,
				type_p,
				colorMode_p,
				paperMediaType_p,
				orientation_p,
				printOptions_p,	
				null, 				//state_p,
				null);				//userId_p
	}
		
	//------------------------------------------------------------------------
	// Public method(s)
	//------------------------------------------------------------------------
	
	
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


	public String getDestinationId() {
		return destinationId;
	}


	public String getBucketResourceId() {
		return bucketResourceId;
	}


	public String getStorageObjectResourceId() {
		return storageObjectResourceId;
	}


	public String getFileName() {
		return fileName;
	}


	public Calendar getDateCreated() {
		return dateCreated;
	}


	/**
	 * Null for a job built by either short constructor; unboxing this into a primitive long would
	 * throw NullPointerException.
	 */
	public Long getSize() {
		return size;
	}


	public String getFormat() {
		return format;
	}


	public String getColorMode() {
		return colorMode;
	}


	public String getPaperMediaType() {
		return paperMediaType;
	}


	public String getOrientation() {
		return orientation;
	}

	/**
	 * May be null, and a present PrintOptions can itself hold null duplex and copy values, so
	 * callers must check both levels.
	 */
	public PrintOptions getPrintOptions()
	{
		return printOptions;
	}


	public String getType() {
		return type;
	}
	
	public String getState() {
		return state;
	}
	
	public String getUserId() {
		return userId;
	}
	
	@Override
	public String toString() {
		// String concatenation prints unset fields as the text null, and dateCreated appears
		// through Calendar's own toString, which lists its internal fields rather than a formatted
		// date.
		return "Job [resourceId=" + resourceId
				+ ", serviceProviderResourceId=" + serviceProviderResourceId
				+ ", managedDomainResourceId=" + managedDomainResourceId
				+ ", deviceResourceId=" + deviceResourceId + ", destinationId="
				+ destinationId + ", bucketResourceId=" + bucketResourceId
				+ ", storageObjectResourceId=" + storageObjectResourceId
				+ ", fileName=" + fileName + ", dateCreated=" + dateCreated
				+ ", size=" + size + ", format=" + format + ", type=" + type
				+ ", colorMode=" + colorMode + ", paperMediaType="
				+ paperMediaType + ", orientation=" + orientation 
				+ ", state=" + state
				+ ", userId=" + userId
				+ ", printOptions=" + printOptions + "]";
	}
	
	//------------------------------------------------------------------------
	// Attribute(s)
	//------------------------------------------------------------------------
	/**
	 *  Resource reference in the Service provider
	 */
	@XmlElement private String   resourceId;

	/**
	 * Reference to the service provider
	 */
	@XmlElement private String	 serviceProviderResourceId; 

	/**
	 * Reference to the managed domain
	 */
	@XmlElement private String	 managedDomainResourceId; 

	/**
	 * Device resource Id
	 */
	@XmlElement private String	 deviceResourceId;

	/**
	 * Job destinationId
	 */
	@XmlElement private String	 destinationId;
	
	/**
	 * Container's storage resource Id
	 */
	@XmlElement private String	 bucketResourceId; 

	/**	
	 * Object's storage resource Id
	 */
	@XmlElement private String  storageObjectResourceId;  
	
	/**
	 * File name
	 */
	@XmlElement private String   fileName;  

	/**
	 * Date of creation
	 */
	@XmlElement private Calendar  dateCreated; 

	/**
	 * Size
	 */
	@XmlElement private Long  	 size;  

	/**
	 * Format
	 */
	@XmlElement private String  format;  

	/**
	 * Job type
	 */
	@XmlElement private String   type;	  
		
	/**
	 * Job ColorMode 
	 */
	@XmlElement private String  colorMode;	
	
	/**
	 * Job paperMediaType 
	 */
	@XmlElement private String   paperMediaType;	
	
	/**
	 * Job orientation 
	 */
	@XmlElement private String   orientation;
	
	/**
	 * Job state 
	 */
	@XmlElement private String   state;
	
	/**
	 * Job userId 
	 */
	@XmlElement private String   userId;

	
	 
	/**
	 * Job Default Print Settings Options 
	 */
	@XmlElement private PrintOptions	printOptions;	

	
}
