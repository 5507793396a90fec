/*
 * Gives a list of Authority resources and their total count a concrete JAXB root type; the empty
 * constructor lets JAXB instantiate it.
 */
package net.obsalio.solutionplatform.ws.v1.usermgt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnAuthorityList extends WsReturnValueList<Authority> {
    public WsReturnAuthorityList() {
    }

    public WsReturnAuthorityList(List<Authority> resourceList_p, Long totalCount_p) {
        super(resourceList_p, totalCount_p);
    }
}
