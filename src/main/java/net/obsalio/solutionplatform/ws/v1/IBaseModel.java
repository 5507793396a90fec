/*
 * Common contract for resource models that expose their resource, managed-domain and
 * service-provider ids, with property keys for those ids.
 */
package net.obsalio.solutionplatform.ws.v1;

import net.obsalio.ext.types.IProperty;
import net.obsalio.ext.types.IResource;
import net.obsalio.ext.types.PropertyImpl;

public interface IBaseModel {

	String	TOTALS_RESOURCE_NAME	= "totals";

	public interface IPropertyIds {
		/**
		 * The first two keys reuse the ids defined in IResource, so their names stay the same as
		 * there; the third is a literal.
		 */
		public static final IProperty<String>	ResourceId					= new PropertyImpl<String>(IResource.IResourcePropertyIds.ResourceId.getId());
		public static final IProperty<String>	ManagedDomainResourceId		= new PropertyImpl<String>(IResource.IResourcePropertyIds.ManagedDomainResourceId.getId());
		public static final IProperty<String>	ServiceProviderResourceId	= new PropertyImpl<String>("serviceProviderResourceId");
	}

	String getResourceId();
	String getManagedDomainResourceId();
	String getServiceProviderResourceId();

}
