/*
 * Stand-in for the maker's net.obsalio.ext.types library, which no registry serves: the plain
 * property key that the models create by id.
 */
package net.obsalio.ext.types;

public class PropertyImpl<T> implements IProperty<T> {

	private final String id;

	public PropertyImpl(String id_p) {
		this.id = id_p;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String toString() {
		return id;
	}
}
