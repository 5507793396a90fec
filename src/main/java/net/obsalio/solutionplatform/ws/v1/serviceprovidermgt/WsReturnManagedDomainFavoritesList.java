package net.obsalio.solutionplatform.ws.v1.serviceprovidermgt;

import java.util.List;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

/**
 * This concrete subclass fixes the element type to ManagedDomainFavorites. The no-arg constructor
 * lets serializers instantiate it.
 */
public class WsReturnManagedDomainFavoritesList extends WsReturnValueList<ManagedDomainFavorites>
{

   /**
    * Default no-arg constructor
    */
   public WsReturnManagedDomainFavoritesList()
   {
      super();
   }
   
   /**
    * Creates a new instance of return list for managed domain favorites
    */
   public WsReturnManagedDomainFavoritesList(List<ManagedDomainFavorites> resourceList_p, Long totalCount_p)
   {
      super(resourceList_p, totalCount_p);
   }
     
}
