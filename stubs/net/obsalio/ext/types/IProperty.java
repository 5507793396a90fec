/*
 * Stand-in for the maker's net.obsalio.ext.types library, which no registry serves: a typed
 * property key, of which the models read only the id.
 */
package net.obsalio.ext.types;

public interface IProperty<T> {

	/** @return the property id, the name under which the property travels */
	String getId();
}
