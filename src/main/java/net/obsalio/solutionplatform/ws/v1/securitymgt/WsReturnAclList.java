/*
 * Typed list result for Acl resources. Both constructors pass straight through to
 * WsReturnValueList.
 */
package net.obsalio.solutionplatform.ws.v1.securitymgt;

import java.util.List;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

public class WsReturnAclList extends WsReturnValueList<Acl>
{
    public WsReturnAclList()
    {
    }

    public WsReturnAclList(List<Acl> resourceList_p, Long totalCount_p)
    {
        super(resourceList_p, totalCount_p);
    }
}
