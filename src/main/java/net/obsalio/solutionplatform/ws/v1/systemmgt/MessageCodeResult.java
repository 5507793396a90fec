package net.obsalio.solutionplatform.ws.v1.systemmgt;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The error body of a failed service request: an application message code and its description.
 */
@XmlRootElement
public class MessageCodeResult {

	@XmlElement
	private String code;

	@XmlElement
	private String description;

	/**
	 * JAXB needs this no-argument constructor to unmarshal an error body.
	 */
	public MessageCodeResult() {
	}

	public MessageCodeResult(String code_p, String description_p) {
		this.code = code_p;
		this.description = description_p;
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public String toString() {
		return "MessageCodeResult [code=" + code + ", description=" + description + "]";
	}
}
