/*
 * Supplies the service collection name shared by the notification model types.
 */
package net.obsalio.solutionplatform.ws.v1.notificationmgt;

interface IServiceCollection
{
    final String SERVICE_COLLECTION = "notificationmgtsvc";
}
