/*
 * Stand-in for the maker's net.obsalio.ext.types library, which no registry serves: the
 * property ids that every resource carries.
 */
package net.obsalio.ext.types;

public interface IResource {

	public interface IResourcePropertyIds {
		IProperty<String> ResourceId = new PropertyImpl<String>("resourceId");
		IProperty<String> ManagedDomainResourceId = new PropertyImpl<String>("managedDomainResourceId");
	}
}
