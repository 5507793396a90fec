package net.obsalio.solutionplatform.ws.v1.tonerprovidermgt;

import java.util.List;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

/**
 * This is a return list of product family info resources.
 */
public class WsReturnProductFamilyInfoList extends WsReturnValueList<ProductFamilyInfo>
{

    public WsReturnProductFamilyInfoList()
    {
    }

    public WsReturnProductFamilyInfoList(List<ProductFamilyInfo> resourceList_p, Long totalCount_p)
    {
        // Hands the list and total count to WsReturnValueList unchanged. totalCount is a boxed
        // Long, so it may be null.
        super(resourceList_p, totalCount_p);
    }
}
