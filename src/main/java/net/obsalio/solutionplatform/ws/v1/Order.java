/*
 * Sort key of a list request: the property to order by and whether the order is ascending.
 * WsRequestParam carries a list of these.
 */
package net.obsalio.solutionplatform.ws.v1;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Ordering of a list request on one property, ascending or descending.
 */
@XmlRootElement
public class Order {

	@XmlElement
	private String propertyName;

	@XmlElement
	private boolean ascending;

	/**
	 * JAXB needs this no-argument constructor to create the object before it fills the fields.
	 */
	public Order() {
	}

	public Order(String propertyName_p, boolean ascending_p) {
		this.propertyName = propertyName_p;
		this.ascending = ascending_p;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public boolean isAscending() {
		return ascending;
	}

	@Override
	public String toString() {
		return "Order [propertyName=" + propertyName + ", ascending=" + ascending + "]";
	}
}
