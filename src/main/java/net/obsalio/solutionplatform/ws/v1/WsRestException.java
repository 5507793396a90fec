/*
 * A JAX-RS WebApplicationException that can also carry a MessageCodeResult. Constructors that take
 * no status use 500 Internal Server Error, and those given only a cause leave the message code
 * result null.
 */
package net.obsalio.solutionplatform.ws.v1;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.xml.bind.annotation.XmlElement;

import net.obsalio.solutionplatform.ws.v1.systemmgt.MessageCodeResult;

public class WsRestException extends WebApplicationException {

	private static final long	serialVersionUID	= -1601008172324218902L;

	@XmlElement
	private MessageCodeResult	messageCodeResult;

	public WsRestException(Throwable cause) {
		super(cause, Response.Status.INTERNAL_SERVER_ERROR);
	}

	public WsRestException(Throwable cause_p, Response.Status status_p) {
		super(cause_p, status_p);
	}

	/**
	 * No cause is recorded here; only the status 500 and the message code result are set.
	 */
	public WsRestException(MessageCodeResult messageCodeResult_p) {
		super(Response.Status.INTERNAL_SERVER_ERROR);
		this.messageCodeResult = messageCodeResult_p;
	}

	public WsRestException(Throwable cause_p, MessageCodeResult messageCodeResult_p) {
		super(cause_p, Response.Status.INTERNAL_SERVER_ERROR);
		this.messageCodeResult = messageCodeResult_p;
	}

	/**
	 * Lets the cause-and-status constructor set up the exception first, then records the message
	 * code result.
	 */
	public WsRestException(Throwable cause_p, Response.Status status_p, MessageCodeResult messageCodeResult_p) {
		this(cause_p, status_p);
		this.messageCodeResult = messageCodeResult_p;
	}

	public WsRestException(Response.Status status_p, MessageCodeResult messageCodeResult_p) {
		super(status_p);
		this.messageCodeResult = messageCodeResult_p;
	}

	public MessageCodeResult getMessageCodeResult() {
		return messageCodeResult;
	}

}
