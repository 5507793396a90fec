package net.obsalio.solutionplatform.ws.v1.idmmgt;

/**
 * Supplies the second path segment of every RESOURCE_URL in this package.
 */
interface IServiceCollection 
{
	/**
     * the name of the service collection
     */
  public static final String SERVICE_COLLECTION = "idmmgtsvc";

}
