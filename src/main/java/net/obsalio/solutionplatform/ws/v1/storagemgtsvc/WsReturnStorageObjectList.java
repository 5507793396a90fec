/*
 * Binds WsReturnValueList to StorageObject, giving JAXB a concrete root-element class for a list
 * of storage objects and its total count; both constructors only forward to the superclass.
 */
package net.obsalio.solutionplatform.ws.v1.storagemgtsvc;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnStorageObjectList extends WsReturnValueList<StorageObject> {

    public WsReturnStorageObjectList() {
    }

    public WsReturnStorageObjectList(final List<StorageObject> resourceList_p, final Long totalCount_p) {
        super(resourceList_p, totalCount_p);
    }

}
