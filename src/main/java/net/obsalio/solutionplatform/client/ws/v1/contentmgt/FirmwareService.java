package net.obsalio.solutionplatform.client.ws.v1.contentmgt;

import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

import javax.ws.rs.core.MediaType;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService;
import net.obsalio.solutionplatform.ws.v1.WsRequestParam;
import net.obsalio.solutionplatform.ws.v1.WsRestException;
import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;
import net.obsalio.solutionplatform.ws.v1.contentmgt.firmware.Firmware;
import net.obsalio.solutionplatform.ws.v1.contentmgt.firmware.WsReturnFirmwareList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * REST service client to manage firmwares
 * 
 */
public class FirmwareService extends AbstractResourceService<Firmware> {
	/** logger for the class **/
	private final static Logger logger = LoggerFactory.getLogger(FirmwareService.class);

	/**
	 * Service end point for this component
	 */
	private static final String firmwareServiceEndpointRoot = "/scp/v1/contentmgtsvc/firmwares";

	/**
	 * Interface defining the supported HTTP URL parameters
	 */
	public interface IHttpUrlParameters {
		/** Indicates if URL of the content should be generated on the fly **/
		public static final String GenerateUrl = "generateUrl";
		/** Device model to which the firmware is dedicated **/
		public static final String DeviceModel = "deviceModel";
		/** Firmware version of the device **/
		public static final String DeviceFirmwareVersion = "deviceFirmwareVersion";
		/** Name of the firmware **/
		public static final String FirmwareName = "name";
	}

	/**
	 * Both patterns must match the whole string through matches(), and the + rejects an empty one.
	 * modelPattern also accepts whitespace, so device models may contain spaces while ids may not.
	 * Neither pattern admits a slash or query characters.
	 */
	protected final Pattern modelPattern = Pattern.compile("[\\s\\w\\\\.\\\\-]+");
	protected final Pattern generalPattern = Pattern.compile("[\\w\\\\.\\\\-]+");

	/**
	 * Constructor
	 * 
	 * @param xoaWsClientApi_p
	 *            XOA Web Services Client Api
	 */
	public FirmwareService(XoaWsClientApi xoaWsClientApi_p) {
		super(xoaWsClientApi_p);

		// Setup resource
		String serviceEndPoint = getServiceEndPoint(xoaWsClientApi_p.getServerUrl(), firmwareServiceEndpointRoot);
		// The base constructor leaves webResource unset, so it is built here from the server URL
		// plus the firmwares root.
		webResource = xoaWsClientApi_p.getClient().resource(serviceEndPoint);
	}

	/**
	 * Uploads on the server the contents of a specified file as a firmware
	 * 
	 * @param deviceModel
	 *            Device model
	 * @param firmwareVersion
	 *            Device firmware version
	 * @param firmwareName
	 *            Name of the firmware
	 * @param fileToUpload
	 *            File to upload as firmware
	 * @return The firmware uploaded on the server
	 * @throws WsRestException
	 *             in case of exception when processing the service request
	 */
	public Firmware add(String deviceModel, String firmwareVersion, String firmwareName, File fileToUpload) {
		Firmware firmware = null;
		// Model, version and name go straight into query parameters; none of them is checked in
		// this variant.
		WebResource tmpWebResource=webResource.queryParam(
				IHttpUrlParameters.DeviceModel, deviceModel);
		tmpWebResource = tmpWebResource.queryParam(IHttpUrlParameters.DeviceFirmwareVersion, firmwareVersion);
		tmpWebResource = tmpWebResource.queryParam(IHttpUrlParameters.FirmwareName, firmwareName);
		
		InputStream inputStream = null;
		try {
			// The file is streamed as the raw octet-stream body. A missing file surfaces as a
			// WsRestException instead of a FileNotFoundException.
			inputStream = new FileInputStream(fileToUpload);

			firmware = tmpWebResource.type(MediaType.APPLICATION_OCTET_STREAM_TYPE).accept(MediaType.APPLICATION_JSON).post(Firmware.class, inputStream);
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		} catch (FileNotFoundException fne) {
			throw new WsRestException(fne);
		} finally {
			// The stream is closed on every path. A close failure is only logged, so an upload
			// that already succeeded still returns its firmware.
			if (null != inputStream) {
				try {
					// Try to close the stream to clear the resource
					inputStream.close();
				} catch (IOException e) {
					logger.error("add", e);
				}
			} // if (null != inputStream)
		} // finally

		return firmware;
	}

	/**
	 * Uploads on the server the contents of a specified file as a firmware
	 * 
	 * @param model
	 *            Device model
	 * @param fileToUpload
	 *            File to upload as firmware
	 * @return The firmware uploaded on the server
	 * @throws IllegalArgumentException
	 *             If the fileToUpload input parameter is null, or if the device model
	 *             parameter is invalid
	 * @throws WsRestException
	 *             in case of exception when processing the service request
	 */
	public Firmware add(String model, File fileToUpload) throws IllegalArgumentException, WsRestException {
		Firmware firmware = null;

		if (null == fileToUpload) {
			throw new IllegalArgumentException("fileToUpload input parameters is null");
		}

		// A null or non-matching model is rejected before any file is opened or any request is
		// sent.
		if ((null == model) || (false == modelPattern.matcher(model).matches())) {
			throw new IllegalArgumentException("Model input parameters is invalid");
		}

		WebResource addWebResource = webResource.queryParam(
				IHttpUrlParameters.DeviceModel, model);

	    InputStream inputStream = null;
	    try {
	    	inputStream = new FileInputStream(fileToUpload);

	    	firmware = addWebResource.type(MediaType.APPLICATION_OCTET_STREAM_TYPE).accept(MediaType.APPLICATION_JSON).post(Firmware.class, inputStream);
	    }catch(UniformInterfaceException e){
	    	handleUniformResourceException(e);
	    } catch (FileNotFoundException fne) {
			throw new WsRestException(fne);
		} finally {
			if (null != inputStream) {
					try {
						// Try to close the stream to clear the resource
						inputStream.close();
					} catch (IOException e) {
						logger.error("add", e);
					}
			} // if (null != inputStream)
	    } // finally
		return firmware;
	}

	/**
	 * Creates a firmware on the server
	 * 
	 * @param firmware
	 *            Firmware that user of the service wants to add.
	 * @return The firmware added on the server corresponding to the user request.
	 * @throws IllegalArgumentException
	 *             if the input is null
	 * @throws WsRestException
	 *             in case of exception when processing the service request
	 */
	public Firmware add(Firmware firmware) throws IllegalArgumentException,
			WsRestException {
		try {
			// The null check sits inside the try, but only UniformInterfaceException is caught, so
			// the IllegalArgumentException reaches the caller.
			if (null == firmware) {
				throw new IllegalArgumentException("FileStorageId input parameters is invalid");
			}

			// The parameter is replaced by the firmware the server returns.
			firmware = webResource.type(MediaType.APPLICATION_JSON_TYPE).accept(MediaType.APPLICATION_JSON_TYPE)
					.post(Firmware.class, firmware);

		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}

		return firmware;
	}

	/* (non-Javadoc)
	 * @see net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService#get(java.lang.String, java.lang.String)
	 */
	@Override
	public Firmware get(String id, String contentFilter) throws IllegalArgumentException, WsRestException {
		// Firmware lookups default to generating a download URL, unlike ApplicationService.
		return get(id, contentFilter, true);
	}

	/**
	 * Gets a specified firmware
	 * 
	 * @param firmwareId_p
	 *            Resource id for Firmware to get
	 * @param contentFilter_p
	 *            XML filter for returned content
	 * @param generateUrl_p
	 *            Indicates if URL of the content should be generated on the fly
	 * @return Specified firmware corresponding to the specified id
	 * @throws IllegalArgumentException
	 *             if the input is null, or if the firmware id parameter is invalid
	 * @throws WsRestException
	 *             in case of exception when processing the service request
	 */
	public Firmware get(String firmwareId_p, String contentFilter_p, boolean generateUrl_p)
			throws IllegalArgumentException, WsRestException {
		Firmware firmware = null;

		// The id becomes a path segment, so it must match generalPattern in full. The
		// contentFilter check below does inline what addContentFilter does.
		if ((null == firmwareId_p) || (false == generalPattern.matcher(firmwareId_p).matches())) {
			throw new IllegalArgumentException("Invalid resource id");
		}

		// Prepares the REST query with firmware id and generateUrl parameter
		WebResource getWebResource = webResource.path(firmwareId_p)
				.queryParam(IHttpUrlParameters.GenerateUrl, Boolean.toString(generateUrl_p));

		// Prepares the REST query with contentFilter parameter
		if ((null != contentFilter_p) && (contentFilter_p.length() > 0)) {
			getWebResource = getWebResource.queryParam("contentFilter", contentFilter_p);
		}

		try {
			// Gets the firmware
			firmware = getWebResource.accept(MediaType.APPLICATION_JSON_TYPE)
					.type(MediaType.APPLICATION_JSON_TYPE).get(Firmware.class);
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}

		return firmware;
	}

	
	
	/**
	 * Gets a firmware
	 * 
	 * @param model_p
	 *            Device model
	 * @param version_p
	 *            Device firmware version
	 * @param contentFilter_p
	 *            XML filter for returned content
	 * @param generateUrl_p
	 *            Indicates if URL of the content should be generated on the fly
	 * @return Specified Firmware matching with the criterion
	 */
	public Firmware get(String model_p, String version_p, String contentFilter_p,
			boolean generateUrl_p) {
		// The model is the path segment, and propertyName=deviceModel tells the server to look it
		// up by model. The device firmware version is sent as an extra query parameter.
		Firmware firmware = null;

		// Prepares the REST query with contentFilter parameter
		WebResource tmpWebResource = addContentFilter(webResource, contentFilter_p);

		// Prepares the REST query with model parameter
		tmpWebResource = tmpWebResource.path(model_p);

		// Prepares the REST query with propertyName parameter
		tmpWebResource = tmpWebResource.queryParam(
				"propertyName", "deviceModel");

		// Prepares the REST query with version parameter
		tmpWebResource = tmpWebResource.queryParam(
				IHttpUrlParameters.DeviceFirmwareVersion, version_p);

		// Prepares the REST query with generateUrl parameter
		tmpWebResource = tmpWebResource.queryParam(
				IHttpUrlParameters.GenerateUrl, Boolean.toString(generateUrl_p));

		try {
			// Gets the firmware
			firmware = tmpWebResource.accept(MediaType.APPLICATION_JSON_TYPE).type(
					MediaType.APPLICATION_JSON_TYPE).get(Firmware.class);
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}

		return firmware;
	}

	/* (non-Javadoc)
	 * @see net.obsalio.solutionplatform.client.ws.v1.AbstractResourceService#getList(net.obsalio.solutionplatform.ws.v1.WsRequestParam, java.lang.String)
	 */
	@Override
	public WsReturnValueList<Firmware> getList(WsRequestParam param_p, String contentFilter_p) throws IllegalArgumentException, WsRestException {
		// List calls made through the base type also request download URLs.
		return getList(param_p, contentFilter_p, true);
	}

	/**
	 * Gets a list of firmwares
	 * 
	 * @param param_p
	 *            Web service request parameters
	 * @param contentFilter_p
	 *            Filter for firmware properties
	 * @param generateUrl_p
	 *            Flag to indicate whether or not to return download URLs for
	 *            returned firmwares
	 * @return A list of firmwares matching the user request
	 * @throws IllegalArgumentException
	 *             if the input is null
	 * @throws WsRestException
	 *             in case of exception when processing the service request
	 */
	public WsReturnValueList<Firmware> getList(WsRequestParam param_p, String contentFilter_p, boolean generateUrl_p)
			throws IllegalArgumentException, WsRestException {
		WsReturnValueList<Firmware> result = null;

		// Check Web Service request parameters
		if (param_p == null) {
			// A null request means the whole list, from index 0 with no size limit.
			param_p = createEmptyWsRequestParam();
		}

		// Prepares the REST query with generateUrl parameter
		WebResource getWebResource = webResource.queryParam(IHttpUrlParameters.GenerateUrl,
				Boolean.toString(generateUrl_p));

		// Prepares the REST query with contentFilter parameter
		if ((null != contentFilter_p) && (contentFilter_p.length() > 0)) {
			getWebResource = getWebResource.queryParam("contentFilter", contentFilter_p);
		}

		try {
			// Gets the Firmware
			WebResource.Builder firmwareBuilder = getWebResource.type(MediaType.APPLICATION_JSON_TYPE)
					.accept(MediaType.APPLICATION_JSON_TYPE);
			// The request parameters go in a JSON POST body, and this header asks the server to
			// handle the call as a GET.
			firmwareBuilder = firmwareBuilder.header("X-HTTP-Method-Override", "GET");

			result = firmwareBuilder.post(WsReturnFirmwareList.class, param_p);

		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}

		return result;
	}
	
	/**
	* Gets the Latest Firmware
	* 
	* @param deviceResourceId Resource id of the device for which we check the latest firmware & configuration
	* 
	* @return Latest Firmware for a device
	*/
	public Firmware getUpdate(String deviceResourceId) {
		Firmware result = null;

		if (deviceResourceId == null) {
			throw new IllegalArgumentException("Param is null value");
		}

		// The device id is passed as the id query parameter under the latestupdates path, not as a
		// path segment, so it is not matched against generalPattern.
		WebResource webResourceGet = webResource.path("latestupdates").queryParam("id", deviceResourceId);

		try {
			result = webResourceGet.accept(MediaType.APPLICATION_JSON_TYPE)
					.type(MediaType.APPLICATION_JSON_TYPE)
					.get(Firmware.class);
		} catch (UniformInterfaceException e) {
			handleUniformResourceException(e);
		}

		return result;
	}	

}
