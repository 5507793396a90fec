/*
 * Supplies the service collection name for the security management model types.
 */
package net.obsalio.solutionplatform.ws.v1.securitymgt;

interface IServiceCollection
{
    final String SERVICE_COLLECTION = "securitymgtsvc";
}
