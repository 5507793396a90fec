/*
 * Gives a list of XoaSite resources and their total count a concrete JAXB root type; the empty
 * constructor lets JAXB instantiate it.
 */
package net.obsalio.solutionplatform.ws.v1.xoacommmgt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnXoaSiteList extends WsReturnValueList<XoaSite> {
    public WsReturnXoaSiteList() {
    }

    public WsReturnXoaSiteList(List<XoaSite> resourceList_p, Long totalCount_p) {
        super(resourceList_p, totalCount_p);
    }
}
