/*
 * Describes a query filter as a tree that JAXB can turn into XML and back. A leaf node holds an
 * operation, a property name, a value and a data type name. A composite node holds an operation
 * and a list of child criteria, with the leaf fields left null. Callers build trees with the
 * constructors and read them through the getters; nothing here evaluates a criterion.
 */
package net.obsalio.solutionplatform.ws.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.PropertyImpl;

@XmlRootElement
public class Criterion {

	/**
	 * Values meant for propertyDataType; the three primitive names are lower case while "String"
	 * keeps its capital.
	 */
	public interface ICriterionDataTypes {
		public static final String	String			= "String";
		public static final String	Long			= "long";
		public static final String	Int				= "int";
		public static final String	Boolean			= "boolean";
	}

	/**
	 * Keys whose text matches the XML element names of the leaf fields below.
	 */
	public interface IPropertyIds {
		IProperty<String>	Operation			= new PropertyImpl<String>("operation");
		IProperty<String>	PropertyName		= new PropertyImpl<String>("propertyName");
		IProperty<Object>	PropertyValue		= new PropertyImpl<Object>("propertyValue");
		IProperty<String>	PropertyDataType	= new PropertyImpl<String>("propertyDataType");
	}

	@XmlElement
	private String			operation;

	@XmlElement
	private String			propertyName;

	@XmlElement
	private Object			propertyValue;

	@XmlElement
	private String			propertyDataType;

	@XmlElement
	private List<Criterion>	criterion;

	/**
	 * JAXB needs this no-argument constructor to create an instance before it fills the fields
	 * during unmarshalling.
	 */
	public Criterion() {
	}

	public Criterion(String operation_p, String propertyName_p, Object propertyValue_p, String propertyDataType_p) {
		this.operation = operation_p;
		this.propertyName = propertyName_p;
		this.propertyValue = propertyValue_p;
		this.propertyDataType = propertyDataType_p;
	}

	public Criterion(String operation_p, Criterion leftCriterion_p, Criterion rightCriterion_p) {
		this(operation_p, null, null, null);
		// The two children go into a fresh list, left first then right, so a null argument still
		// takes a slot.
		this.criterion = new ArrayList<Criterion>();
		this.criterion.add(leftCriterion_p);
		this.criterion.add(rightCriterion_p);

	}

	public Criterion(String operation_p, List<Criterion> criterionList_p) {
		this(operation_p, null, null, null);
		// The caller's list is stored as is, so later changes to that list show up in this
		// criterion.
		this.criterion = criterionList_p;

	}

	/**
	 * @return the operation
	 */
	public String getOperation() {
		return operation;
	}

	/**
	 * @return the propertyName
	 */
	public String getPropertyName() {
		return propertyName;
	}

	/**
	 * @return the propertyValue
	 */
	public Object getPropertyValue() {
		return propertyValue;
	}

	/**
	 * @return the propertyDataType
	 */
	public String getPropertyDataType() {
		return propertyDataType;
	}

	public List<Criterion> getCriterion() {
		return criterion;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(" operation: " + getOperation() + " propertyName: " + getPropertyName() + " propertyValue: " + getPropertyValue());
		// Only this node and its direct children are printed, one line each, without data types.
		// An AND of two leaves gives three lines, and grandchildren never appear.
		if (getCriterion() != null) {
			for (Criterion iterator : getCriterion()) {
				sb.append("\n");
				sb.append(" operation: " + iterator.getOperation() + " propertyName: " + iterator.getPropertyName() + " propertyValue: "
						+ iterator.getPropertyValue());
			}
		}
		return sb.toString();
	}

}
