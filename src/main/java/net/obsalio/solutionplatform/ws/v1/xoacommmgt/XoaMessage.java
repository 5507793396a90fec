package net.obsalio.solutionplatform.ws.v1.xoacommmgt;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Map;
import java.util.UUID;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.map.annotate.JsonFilter;

/**
 * It represents the mapping model which will be used to communicate and store information about Messages
 * exchanged with a XoaSite connected to respective service provider.
 */
@XmlRootElement
@JsonFilter("rest-api")
public class XoaMessage implements IServiceCollection{

	/**
	 * Collection name for messages. It matches nothing else in this class, so renaming it changes
	 * only what its users build from it.
	 */
	public static final String RESOURCE_NAME = "messages";
	
	/**
     * Unique resource id for Message 
     */
	@XmlElement
	private String resourceId;
	
	/**
     * Reference to XoaSite resource id  
     */
	@XmlElement
	private String xoaSiteResourceId;
	
	/**
     * Type of a Message. Its either Request or Response 
     */
	@XmlElement
	private String messageType;
	
	/**
     * Protocol to communicate Message
     */
	@XmlElement
	private String messageProtocol;
	
	/**
     * State of the Message 
     */
	@XmlElement
	private String state;
	
	/**
     * Reference to the request Message for which this Message is Response. To be used only
     * for Response Message type 
     */
	@XmlElement
	private String originalMessageResourceId;
	
	/**
     * FromId of sender
     */
	@XmlElement
	private String fromId;
	
	/**
     * ToId of recipient
     */
	@XmlElement
	private String toId;
	
	/**
     * Timestamp when this Message was created
     */
	@XmlElement
	private Long timeStamp;
	
	/**
     * HTTP headers if the message is a HTTP request or Response Message 
     */
	@XmlElement
	private Map<String, String> httpHeaders;
	
	
	/**
	 * This is used to store request input stream instance
	 */
	@JsonIgnore
	private InputStream httpInputStream;

	/**
     * A PropertyEnable constructor
     */
    public XoaMessage() {
       
    }
    /**
     * A new Message constructor with a generated resource id and active state
     * @param xoaSiteResourceId_p
     * @param messageType_p
     * @param messageProtocol_p
     * @param originalMessageResourceId_p
     * @param fromId_p
     * @param toId_p
     * @param httpHeaders_p
     * @param inputStream_p 
     */
   public XoaMessage(final String xoaSiteResourceId_p,
		   			 final String messageType_p, final String messageProtocol_p, 
		   			 final String originalMessageResourceId_p, final String fromId_p, final String toId_p,
		   			 final Map<String, String> httpHeaders_p, InputStream inputStream_p) {
		this.xoaSiteResourceId = xoaSiteResourceId_p;
		this.messageType = messageType_p;
		this.messageProtocol = messageProtocol_p;
		this.originalMessageResourceId = originalMessageResourceId_p;
		this.fromId = fromId_p;
		this.toId = toId_p;
		// A null header map becomes an empty Hashtable, so getHttpHeaders is non-null for messages
		// built here. A passed map is kept as given, not copied. Hashtable rejects null keys and
		// values.
		if (httpHeaders_p == null) {
			this.httpHeaders = new Hashtable<String, String>();
		} else {
			this.httpHeaders = httpHeaders_p;
		}
		// The stream is only held, not read or closed here. Jackson skips it because of
		// JsonIgnore, and toString leaves it out.
		this.httpInputStream = inputStream_p;
		
		// Resource id, Active state and the current epoch milliseconds are set here and never
		// taken from arguments, so each call yields a new id.
		this.resourceId = UUID.randomUUID().toString();
		this.state = IWsDataBusMessageState.Active;
		this.timeStamp = Calendar.getInstance().getTimeInMillis();
   }

	/**
	 * A new Message Constructor with given resource id and state
	 * @param resourceId_p
	 * @param xoaSiteResourceId_p
	 * @param messageType_p
	 * @param messageProtocol_p
	 * @param state_p
	 * @param originalMessageResourceId_p
	 * @param fromId_p
	 * @param toId_p
	 * @param httpHeaders_p
	 * @param inputStream_p
	 */
   public XoaMessage(final String resourceId_p, final String xoaSiteResourceId_p,
		   			 final String messageType_p, final String messageProtocol_p, 
		   			 final String state_p, final String originalMessageResourceId_p, final String fromId_p, final String toId_p,
		   			 final Map<String, String> httpHeaders_p, InputStream inputStream_p) {
	    // Delegating first generates a UUID, Active state and timestamp, then overwrites id and
	    // state. The timestamp always stays the construction time, and a null state_p leaves state
	    // null.
	    this(xoaSiteResourceId_p, messageType_p, messageProtocol_p, originalMessageResourceId_p, fromId_p, toId_p, httpHeaders_p, inputStream_p);
		this.resourceId = resourceId_p;
		this.state = state_p;
		
   }

public String getResourceId() {
		return resourceId;
	}


	public String getXoaSiteResourceId() {
		return xoaSiteResourceId;
	}


	public String getMessageType() {
		return messageType;
	}

	
	public String getMessageProtocol() {
		return messageProtocol;
	}

	
	public String getState() {
		return state;
	}

	
	public String getOriginalMessageResourceId() {
		return originalMessageResourceId;
	}


	public String getFromId() {
		return fromId;
	}

	
	public String getToId() {
		return toId;
	}

	
	public Long getTimeStamp() {
		return timeStamp;
	}


	public Map<String, String> getHttpHeaders() {
		return httpHeaders;
	}
	
	public InputStream getHttpInputStream() {
		return httpInputStream;
	}


	@Override
	public String toString() {
		return "XoaMessage [resourceId=" + resourceId + ", xoaSiteResourceId="
				+ xoaSiteResourceId + ", messageType=" + messageType
				+ ", messageProtocol=" + messageProtocol + ", state=" + state
				+ ", originalMessageResourceId=" + originalMessageResourceId
				+ ", fromId=" + fromId + ", toId=" + toId + ", timeStamp="
				+ timeStamp + ", httpHeaders=" + httpHeaders + "]";
	}

	/**
	 * Message type values. The stored strings ("RequestDbMsgType") differ from the constant names.
	 */
	public interface IWsDataBusMessagType {
		String RequestMsgType = "RequestDbMsgType";
		String ResponseMsgType = "ResponseDbMsgType";
	}
	
	/**
	 * Message state values. The Cancelled value is spelled "MsgCanceled", so compare against these
	 * constants rather than typed literals.
	 */
	public interface IWsDataBusMessageState {
		String Active = "MsgActive";
		String Cancelled = "MsgCanceled";
		String Error = "MsgError";
	}
}
