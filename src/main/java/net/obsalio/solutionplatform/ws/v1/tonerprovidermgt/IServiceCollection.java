package net.obsalio.solutionplatform.ws.v1.tonerprovidermgt;

/**
 * General toner provider management service collection values that needs to be
 * shared in the implementation.
 */
interface IServiceCollection
{
    /**
     * Path segment that every implementing class inherits and puts into its RESOURCE_URL.
     */
    public static final String SERVICE_COLLECTION = "tonerprovidermgtsvc";
}
