package net.obsalio.solutionplatform.ws.v1.servicemgt;

/**
 * Provides the logical id's for any service setting the application relies on. The identifiers are used to lookup any
 * service connection details (in the case of the public cloud API this is the name of the scaling group)
 */
public interface IServiceConnectionSettingIds
{

   /**
    * The id of the public cloud API scaling group or cluster
    */
   String PublicCloudApiScalingGroup = "xoa.public.cloudapi.server";

   /**
    * The id of the private (on premise) cloud API scaling group or cluster
    */
   String PrivateCloudApiScalingGroup = "xoa.private.cloudapi.server";

   /**
    * The id of the managed storage resource
    */
   String StorageService = "xoa.storage.service";

   /**
    * The id of the managed non relational data store
    */
   String NoSqlDatabaseService = "xoa.db.nosql.service";

   /**
    * The id of the shared relational database
    */
   String SqlDatabaseService = "xoa.db.service";

   /**
    * The id of the service which handles email notifications
    */
   String EmailNotificationService = "xoa.emailnotification.service";

   /**
    * The id of the service responsible for sending messages to information to one or more client device
    */
   String MessagingService = "xoa.messaging.service";

   /**
    * The id of the service responsible for processing events in order to generate notifications e.g. administrative UI
    * event, Self Care Portal etc.
    */
   String NotificationService = "xoa.notification.service";

}
