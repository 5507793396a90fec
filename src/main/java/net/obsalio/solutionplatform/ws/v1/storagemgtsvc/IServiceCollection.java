/*
 * Package-private constant holder giving this package's model classes their shared service
 * collection name.
 */
package net.obsalio.solutionplatform.ws.v1.storagemgtsvc;

interface IServiceCollection {
	public static final String SERVICE_COLLECTION = "storagemgtsvc";
}
