/*
 * Typed list result for notification registrations. It fixes the element type, and both
 * constructors simply pass through to WsReturnValueList.
 */
package net.obsalio.solutionplatform.ws.v1.notificationmgt;

import java.util.List;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

public class WsReturnNotificationRegistrationList extends WsReturnValueList<NotificationRegistration>
{
    public WsReturnNotificationRegistrationList()
    {
    }

    public WsReturnNotificationRegistrationList(List<NotificationRegistration> resourceList_p, Long totalCount_p)
    {
        super(resourceList_p, totalCount_p);
    }
}
