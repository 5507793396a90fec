package net.obsalio.solutionplatform.ws.v1.tonerprovidermgt;

import java.util.List;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

/**
 * This is a return list of ATO order resources.
 */
public class WsReturnAtoOrderList extends WsReturnValueList<AtoOrder>
{

    public WsReturnAtoOrderList()
    {
    }

    public WsReturnAtoOrderList(List<AtoOrder> resourceList_p, Long totalCount_p)
    {
        // Passes the order list and total count straight to WsReturnValueList. The boxed Long
        // count may be null.
        super(resourceList_p, totalCount_p);
    }
}
